/*
 * Fetches a match's live feed for one match id and reports the result through a loading view and
 * the contract's view. requestData issues one request. On error the loading view goes to state 2,
 * and a response with no tlive list sets state 7. Otherwise state 6 is set before the entity is
 * handed to the view's onRefreshView.
 */
package com.cyretor.news.match.detail.live;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.GetMatchLiveEntity;

public class LivePresenter extends BaseLoadPresenter<LiveContract.View> implements LiveContract.Presenter{

    String mMatchID;

    NewsRequestBusiness mRequestBusiness;


    public LivePresenter(Activity mActivity, @NonNull LiveContract.View mView, String mMatchID) {
        super(mActivity, mView);
        this.mMatchID = mMatchID;
        // One request helper is created per presenter and reused by every requestData call.
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {

        mRequestBusiness.getMatchLive(mMatchID, new BaseSubscriber<BaseResponse<GetMatchLiveEntity>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<GetMatchLiveEntity> response, boolean isCache) {
                GetMatchLiveEntity entity = response.getData(GetMatchLiveEntity.class);
                // Only null is checked here; an empty tlive list still takes the state 6 branch
                // and reaches the view.
                if(entity.tlive == null){
                    mLoadingView.setCurState(7);
                }else{
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(entity);
                }
            }


        });
    }

    @Override
    protected void release() {

    }


}
