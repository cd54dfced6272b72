/*
 * Loads live entries for one match through the load-presenter base: requestData parses the id,
 * calls NewsRequestBusiness with the shared BBTLiveEntity.PARAMS cursor, reports the outcome as a
 * loading-view state, and hands non-empty results to the view's onRefreshView. Unlike the
 * fragment, it schedules no follow-up request.
 */
package com.cyretor.news.match.detail.live;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.bb.BBTLiveEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class BBLivePresenter extends BaseLoadPresenter<BBLiveContract.View> implements BBLiveContract.Presenter {

    public BBLivePresenter(Activity activity, @NonNull BBLiveContract.View view, String matchId) {
        super(activity, view);
        mMatchID = matchId;
        mRequestBusiness = new NewsRequestBusiness();
        // Resets the static cursor it shares with BBLiveFragment, so the first request starts from
        // 0.
        BBTLiveEntity.PARAMS = 0;
    }

    NewsRequestBusiness mRequestBusiness;
    String mMatchID;

    @Override
    protected void release() {
    }

    @Override
    protected void requestData() {
        int matchId = 0;
        try {
            // A null or non-numeric id is caught and the request uses id 0.
            matchId = Integer.valueOf(mMatchID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRequestBusiness.bbMatchTLitve(matchId, BBTLiveEntity.PARAMS, new BaseSubscriber<BaseResponse<BBTLiveEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // An error sets loading state 2; an empty result sets 7 and skips the view, while
                // a non-empty one sets 6 before the view refreshes.
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<BBTLiveEntity> response, boolean hasData) {
                BBTLiveEntity bbTLiveEntity = response.getData(BBTLiveEntity.class);
                if (bbTLiveEntity.size() == 0) {
                    mLoadingView.setCurState(7);
                } else {
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(bbTLiveEntity);
                }
            }
        });
    }

}
