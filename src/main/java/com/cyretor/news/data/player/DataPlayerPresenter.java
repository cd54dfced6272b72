/*
 * Loads player statistics for one competition, season and selected menu entry, and moves a loading
 * view through states as the request ends. requestData asks NewsRequestBusiness for page 1 of the
 * stats, keyed by the competition id, its season id and mIdentification. A non-empty result
 * reaches the view through onRefreshView; otherwise the loading view is marked empty or failed.
 * setIdentification swaps the key and then calls start() to load again with it.
 */
package com.cyretor.news.data.player;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.StatsPlayerEntity;

public class DataPlayerPresenter extends BaseLoadPresenter<DataPlayerContract.View>
        implements DataPlayerContract.Presenter{
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;
    /**
     * Key of the selected menu entry, sent as the third request argument and replaced by
     * setIdentification.
     */
    String mIdentification;
    public DataPlayerPresenter(AppCompatActivity activity, @NonNull DataPlayerContract.View view, SeasonMenuEntity.CompetitionEntity competitionEntity, String identification) {
        super(activity, view);
        mCompetitionEntity = competitionEntity;
        mIdentification = identification;
    }

    public void setIdentification(String identification) {
        // The key is stored before start() so that the next request already carries it.
        mIdentification = identification;
        start();
    }

    @Override
    protected void requestData() {
        new NewsRequestBusiness().getStatsPlayer(mCompetitionEntity.competition_id, mCompetitionEntity.getSeasonid(), mIdentification, 1, new BaseSubscriber<BaseResponse<StatsPlayerEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // Any failed request sets loading state 2, and the view is not called.
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<StatsPlayerEntity> baseResponse, boolean b) {
                StatsPlayerEntity statsPlayerEntity=baseResponse.getData(StatsPlayerEntity.class);
                // Every non-null result gets a new PageBean with current page 1, matching the
                // fixed page argument 1 in the request.
                PageBean pageBean=new PageBean();
                pageBean.setCurrentPage(1);
                if(null!=statsPlayerEntity){
                    statsPlayerEntity.setPageBean(pageBean);
                }
                // A null result, a null data list and an empty list all set state 7. Only a list
                // with at least one item sets state 6 and is passed to onRefreshView.
                if(null==statsPlayerEntity
                        || null==statsPlayerEntity.data
                        ||statsPlayerEntity.data.size()<=0
                ){
                    mLoadingView.setCurState(7);
                }else{
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(statsPlayerEntity);
                }
            }
        });
    }

    @Override
    protected void release() {

    }
}
