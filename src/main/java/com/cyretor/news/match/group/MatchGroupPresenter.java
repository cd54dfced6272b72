/*
 * Loads the date list for one match type and hands it to the view. requestData first asks the
 * MatchHelper singleton for dates it already holds: schedule dates for type 2 and fruit dates for
 * any other type. Only when that returns null does it call NewsRequestBusiness.getMatchDate. Both
 * paths set the loading view to state 6 and then call onRefreshView, while a request error sets
 * state 2.
 */
package com.cyretor.news.match.group;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.helper.MatchHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchDateEntity;

public class MatchGroupPresenter extends BaseLoadPresenter<MatchGroupContract.View> implements MatchGroupContract.Presenter {

    NewsRequestBusiness mRequestBusiness;

    int mMatchType;
    public MatchGroupPresenter(Activity activity, @NonNull MatchGroupContract.View view, int matchType) {
        super(activity, view);
        mMatchType = matchType;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void release() {

    }

    @Override
    protected void requestData() {
        MatchDateEntity cacheData;
        if (mMatchType == 2) {
            cacheData = MatchHelper.getInstance().getScheduleDate();
        } else {
            cacheData = MatchHelper.getInstance().getFruitDate();
        }
        // use the dates already held by MatchHelper instead of requesting them again
        if (cacheData != null) {
            // The held-data path skips the network entirely and sets the same state 6 as the
            // success path before the view renders.
            mLoadingView.setCurState(6);
            mView.onRefreshView(cacheData);
            return;
        }
        mRequestBusiness.getMatchDate(mMatchType, new BaseSubscriber<BaseResponse<MatchDateEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<MatchDateEntity> response, boolean fromCache) {
                // Parsing or refresh failures are printed and switch the screen to the error
                // state.
                try {
                    // State 6 is set before rendering, so an exception from getData or
                    // onRefreshView is caught below and overrides it with state 2; the fromCache
                    // flag plays no part.
                    mLoadingView.setCurState(6);
                    MatchDateEntity result = response.getData(MatchDateEntity.class);
                    mView.onRefreshView(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.setCurState(2);
                }
            }
        });
    }
}
