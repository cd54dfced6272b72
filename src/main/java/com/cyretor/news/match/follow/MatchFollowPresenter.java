/*
 * Loads the first page of the follow list and sets the loading view's state from the result. With
 * no token it stops before making any request. Otherwise it fetches page 1 and stamps a fresh
 * PageBean at page 1 for load-more to continue from. It then either shows the empty state or
 * passes the data to the view. Every path, success or error, ends with onRefreshFinish() so the
 * spinner stops.
 */
package com.cyretor.news.match.follow;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.data.constant.SystemValue;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchFollowEntity;

public class MatchFollowPresenter extends BaseLoadPresenter<MatchFollowContract.View> implements MatchFollowContract.Presenter {

    /**
     * One request helper, reused by every refresh.
     */
    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    public MatchFollowPresenter(Activity activity, @NonNull MatchFollowContract.View view) {
        super(activity, view);
    }


    @Override
    protected void release() {

    }

    @Override
    protected void requestData() {
        // Without a token no request is made: the loading view is put in state 4 and the spinner
        // is stopped.
        if (TextUtils.isEmpty(SystemValue.token)) {
            mLoadingView.setCurState(4);
            mView.onRefreshFinish();
            return;
        }
        mRequestBusiness.getFollowMatchList(1, new BaseSubscriber<BaseResponse<MatchFollowEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Error code 10001 gets state 5; any other error gets state 2.
                if (e.code == 10001) {
                    mLoadingView.setCurState(5);
                } else {
                    mLoadingView.setCurState(2);
                }
                mView.onRefreshFinish();
            }

            @Override
            public void onSuccess(BaseResponse<MatchFollowEntity> body, boolean forceUpdate) {
                MatchFollowEntity response = body.getData(MatchFollowEntity.class);
                // A new PageBean replaces whatever paging came back, so the adapter's next
                // load-more asks for page 2.
                PageBean pageBean = new PageBean();
                pageBean.setCurrentPage(1);
                response.setPageBean(pageBean);
                // A null or empty list shows the empty-state text and skips onRefreshView, so any
                // previous adapter stays in place.
                if (response.data == null || response.data.size() == 0) {
                    mLoadingView.setEmptyState("暂无赛程");
                } else {
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(response);
                }
                mView.onRefreshFinish();
            }
        });
    }

}
