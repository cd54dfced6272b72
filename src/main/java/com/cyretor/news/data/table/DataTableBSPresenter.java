/*
 * Fetches the group standings of one competition's season through NewsRequestBusiness and hands
 * them to the fragment. The competition passed in supplies competition_id and the season id for
 * the request. The response sets the loading view's state before onRefreshView is called, so the
 * view is only ever given a non-empty group list.
 */
package com.cyretor.news.data.table;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.SeasonTableBSEntity;

/**
 * Loads the group standings of the competition's current season. Loading states used: 2 on
 * error, 7 when there is no group, 6 when the groups are shown.
 */
public class DataTableBSPresenter extends BaseLoadPresenter<DataTableBSContract.View> implements DataTableBSContract.Presenter {

    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;

    public DataTableBSPresenter(Activity activity, @NonNull DataTableBSContract.View view, SeasonMenuEntity.CompetitionEntity competitionEntity) {
        super(activity, view);
        mCompetitionEntity = competitionEntity;
    }

    @Override
    protected void requestData() {
        // getSeasonid is read each time a request starts, so a reload after a season change asks
        // for whatever season the entity holds at that moment.
        new NewsRequestBusiness().getSeasonTableBS(mCompetitionEntity.competition_id, mCompetitionEntity.getSeasonid(), new BaseSubscriber<BaseResponse<SeasonTableBSEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<SeasonTableBSEntity> respond, boolean cache) {
                SeasonTableBSEntity data = respond.getData(SeasonTableBSEntity.class);
                // A missing body, a missing group list and an empty one all end in the empty
                // state, and the view is not called.
                if (data == null || data.data == null || data.data.size() == 0) {
                    mLoadingView.setCurState(7);
                    return;
                }
                mLoadingView.setCurState(6);
                mView.onRefreshView(data);
            }
        });
    }

    @Override
    protected void release() {

    }
}
