package com.cyretor.news.match.detail.real;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchRealEntitiy;

/**
 * Loads the technical figures of one football match. The first load drives the loading view; a
 * silent refresh only shows new figures and leaves errors and empty answers unseen.
 */
public class RealDataPresenter extends BaseLoadPresenter<RealDataContract.View> implements RealDataContract.Presenter {

    NewsRequestBusiness mRequestBusiness;
    String mMatchID;

    public RealDataPresenter(Activity activity, @NonNull RealDataContract.View view, String matchID) {
        super(activity, view);
        mMatchID = matchID;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        requestData(true);
    }

    public void requestData(final boolean progress) {
        mRequestBusiness.getMatchRealData(mMatchID, new BaseSubscriber<BaseResponse<MatchRealEntitiy>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                if (progress) {
                    // error state
                    mLoadingView.setCurState(2);
                }
            }

            @Override
            public void onSuccess(BaseResponse<MatchRealEntitiy> response, boolean isCache) {
                MatchRealEntitiy entity = response.getData(MatchRealEntitiy.class);
                if (entity == null || entity.realtime == null || entity.realtime.isEmpty()) {
                    if (progress) {
                        mLoadingView.setDataEmptyState("暂无相关数据");
                    }
                } else {
                    // Also after an empty first load, so figures that start to come in are shown.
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
