/*
 * Fetches page 1 of team statistics through NewsRequestBusiness and reports the result as a
 * loading-view state. When there are rows, it also passes them to the view's onRefreshView. The
 * competition is fixed at construction, and the season id is read again on each request.
 * setIdentification swaps the identification and calls start again so the table is fetched anew.
 */
package com.cyretor.news.data.team;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.StatsTeamEntity;

/**
 * Loads the first page of team stats for one competition, season and identification. Loading
 * states used: 2 on error, 7 when there is no data, 6 when data is shown.
 */
public class DataTeamPresenter extends BaseLoadPresenter<DataTeamContract.View>
        implements DataTeamContract.Presenter {
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;
    String mIdentification;

    public DataTeamPresenter(AppCompatActivity activity, @NonNull DataTeamContract.View view, SeasonMenuEntity.CompetitionEntity competitionEntity, String identification) {
        super(activity, view);
        mCompetitionEntity = competitionEntity;
        mIdentification = identification;
    }

    /**
     * Replaces the identification and reloads from the start.
     */
    public void setIdentification(String identification) {
        mIdentification = identification;
        start();
    }

    @Override
    protected void requestData() {
        // Always asks for page 1; later pages are fetched by the fragment's adapter.
        new NewsRequestBusiness().getStatsTeam(mCompetitionEntity.competition_id, mCompetitionEntity.getSeasonid(), mIdentification, 1, new BaseSubscriber<BaseResponse<StatsTeamEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // Any request failure shows the error state, and the view's table is not touched.
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<StatsTeamEntity> baseResponse, boolean b) {
                StatsTeamEntity statsTeamEntity = baseResponse.getData(StatsTeamEntity.class);
                // The page is set to 1, so the fragment's load-more requests page 2 next.
                PageBean pageBean = new PageBean();
                pageBean.setCurrentPage(1);
                // A null entity gets no page bean, and the check below sends it to the empty
                // state.
                if (null != statsTeamEntity) {
                    statsTeamEntity.setPageBean(pageBean);
                }
                // A null entity, a null list and an empty list all count as no data (state 7), and
                // in those cases onRefreshView is not called.
                if (null == statsTeamEntity
                        || null == statsTeamEntity.data
                        || statsTeamEntity.data.size() <= 0) {
                    mLoadingView.setCurState(7);
                } else {
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(statsTeamEntity);
                }
            }
        });
    }

    @Override
    protected void release() {

    }
}
