/*
 * Loads page one of the match list for the view and reports the outcome through the base loading
 * view and the two view callbacks. On success it attaches a page bean set to page 1 before handing
 * the data on, which gives the adapter's load-more its starting point; on error it only switches
 * the loading state and stops the spinner.
 */
package com.cyretor.news.match.forth;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchFollowEntity;

public class MatchImmediatePresenter extends BaseLoadPresenter<MatchImmediateContract.View>
                        implements MatchImmediateContract.Presenter{
    NewsRequestBusiness mRequestBusiness =  new NewsRequestBusiness();

    public MatchImmediatePresenter(Activity activity, @NonNull MatchImmediateContract.View view) {
        super(activity, view);
    }

    @Override
    protected void release() {

    }
    @Override
    protected void requestData() {
            // Always page 1, with the same other arguments the adapter uses for later pages, so
            // both parts read from one list.
            mRequestBusiness.getMatchList(1,1,"", new BaseSubscriber<BaseResponse<MatchFollowEntity>>(mActivity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable ex) {
                    mLoadingView.setCurState(2);
                    mView.onRefreshFinish();
                }

                @Override
                public void onSuccess(BaseResponse<MatchFollowEntity> object, boolean isCache) {
                    MatchFollowEntity data = object.getData(MatchFollowEntity.class);
                    PageBean pageBean = new PageBean();
                    pageBean.setCurrentPage(1);
                    data.setPageBean(pageBean);
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(data);
                    mView.onRefreshFinish();
                }
            });
    }
}
