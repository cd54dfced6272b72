/*
 * Loads a match screen's data in two network steps. requestData fetches the competition's stage
 * list by season id and hands it to the view. When the response names a current stage, it
 * immediately requests that round's matches. requestMatch can also be called later for any stage
 * and round. A failure of either request sets loading state 2; a successful match load sets state
 * 6 before the data reaches the view.
 */
package com.cyretor.news.data.match;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.CompetitionStageEntity;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.StageMatchEntity;

public class DataMatchPresenter extends BaseLoadPresenter<DataMatchContract.View> implements DataMatchContract.Presenter {

    /**
     * Must be non-null, since requestData reads its season id.
     */
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;
    CompetitionStageEntity mCompetitionStageEntity;

    public DataMatchPresenter(Activity activity, @NonNull DataMatchContract.View view,
                              SeasonMenuEntity.CompetitionEntity competitionEntity) {
        super(activity, view);
        mCompetitionEntity = competitionEntity;
    }

    @Override
    protected void requestData() {
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.getCompetitionStage(mCompetitionEntity.getSeasonid(), new BaseSubscriber<BaseResponse<CompetitionStageEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<CompetitionStageEntity> respond, boolean cache) {
                mCompetitionStageEntity = respond.getData(CompetitionStageEntity.class);
                // The round list reaches the view before any match request starts.
                mView.onRefreshRound(mCompetitionStageEntity);
                // Without a current stage, no match request is made and this callback leaves the
                // loading state unchanged.
                if (mCompetitionStageEntity.getCur_stage() != null) {
                    /* 最近一轮在加载完联赛轮次时就需要加载 */
                    requestMatch(mCompetitionStageEntity.getCur_stage().getStage_id(),
                            mCompetitionStageEntity.getCur_stage().getRound_id());
                }

            }
        });

    }

    @Override
    public void requestMatch(int stageId, int roundId) {
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.getStageMatch(stageId, roundId, new BaseSubscriber<BaseResponse<StageMatchEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<StageMatchEntity> respond, boolean cache) {
                StageMatchEntity data = respond.getData(StageMatchEntity.class);
                // The state is set before onRefreshView, so the view's content is already in place
                // when the data is filled in.
                mLoadingView.setCurState(6);
                mView.onRefreshView(data);
            }
        });
    }

    @Override
    protected void release() {

    }
}
