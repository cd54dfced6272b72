package com.cyretor.news.data.table;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.SeasonTableEntity;

/**
 * Loads page 1 of the standings of the competition's current season. Loading states used: 2 on
 * error, 7 when there are no rows, 6 when rows are shown.
 */
public class DataTablePresenter extends BaseLoadPresenter<DataTableContract.View> implements DataTableContract.Presenter {

    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;

    public DataTablePresenter(Activity activity, @NonNull DataTableContract.View view, SeasonMenuEntity.CompetitionEntity competitionEntity) {
        super(activity, view);
        mCompetitionEntity = competitionEntity;
    }

    @Override
    protected void requestData() {
        // The season is read at request time, so a reload after a season change asks for the new
        // one.
        new NewsRequestBusiness().getSeasonTable(1, mCompetitionEntity.competition_id, mCompetitionEntity.getSeasonid(), new BaseSubscriber<BaseResponse<SeasonTableEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<SeasonTableEntity> respond, boolean cache) {
                SeasonTableEntity data = respond.getData(SeasonTableEntity.class);
                if (data == null || data.data == null || data.data.size() == 0) {
                    mLoadingView.setCurState(7);
                    return;
                }
                // Page 1 is stored so the adapter's load-more asks for page 2 next.
                PageBean pageBean = new PageBean();
                pageBean.setCurrentPage(1);
                data.setPageBean(pageBean);
                mLoadingView.setCurState(6);
                mView.onRefreshView(data);
            }
        });
    }

    @Override
    protected void release() {

    }
}
