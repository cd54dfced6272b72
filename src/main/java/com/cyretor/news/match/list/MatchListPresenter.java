package com.cyretor.news.match.list;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchFollowEntity;

/**
 * Loads page 1 of the matches of one match type on one date for MatchListFragment.
 */
public class MatchListPresenter extends BaseLoadPresenter<MatchListContract.View>
        implements MatchListContract.Presenter {

    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    int mMatchType;
    String mDate;

    public MatchListPresenter(Activity activity, @NonNull MatchListContract.View view, int matchType, String date) {
        super(activity, view);
        mMatchType = matchType;
        mDate = date;
    }

    @Override
    protected void release() {

    }

    @Override
    protected void requestData() {
        // Later pages are fetched by the fragment's adapter with the same type and date.
        mRequestBusiness.getMatchList(1, mMatchType, mDate, new BaseSubscriber<BaseResponse<MatchFollowEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                mLoadingView.setCurState(2);
                mView.onRefreshFinish();
            }

            @Override
            public void onSuccess(BaseResponse<MatchFollowEntity> object, boolean isCache) {
                MatchFollowEntity data = object.getData(MatchFollowEntity.class);
                if (data == null || data.data == null || data.data.size() == 0) {
                    mLoadingView.setEmptyState("暂无赛程");
                } else {
                    // Page 1 is stored so the adapter's load-more asks for page 2 next.
                    PageBean pageBean = new PageBean();
                    pageBean.setCurrentPage(1);
                    data.setPageBean(pageBean);
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(data);
                }
                mView.onRefreshFinish();
            }
        });
    }
}
