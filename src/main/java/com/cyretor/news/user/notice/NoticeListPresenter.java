/*
 * Loads the notice list for its view and routes the outcome to the shared loading view.
 * requestData asks NewsRequestBusiness for page 1. A non-empty result updates the loading view's
 * state and is passed to onRefreshView. An empty list, or any exception thrown while reading the
 * response, shows the "暂无数据" empty state instead.
 */
package com.cyretor.news.user.notice;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.NoticeListEntity;

public class NoticeListPresenter extends BaseLoadPresenter<NoticeListContract.View> implements NoticeListContract.Presenter{


    /**
     * Request helper created with the presenter and reused for every list load.
     */
    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    public NoticeListPresenter(AppCompatActivity mActivity, @NonNull NoticeListContract.View mView) {
        super(mActivity, mView);
    }



    @Override
    protected void requestData() {

        // Always requests page 1, so each call reloads the first page rather than paging further.
        mRequestBusiness.getNoticeList(1, new BaseSubscriber<BaseResponse<NoticeListEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {

                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<NoticeListEntity> response, boolean sucess) {
                try {
                    NoticeListEntity noticeListEntity = response.getData(NoticeListEntity.class);
                    // The entity is tagged with a PageBean for page 1, matching the request
                    // argument above.
                    PageBean pageBean = new PageBean();
                    pageBean.setCurrentPage(1);
                    noticeListEntity.setPageBean(pageBean);
                    // A null data list throws here and lands in the catch, so it shows the same
                    // empty state as a zero-length list.
                    if (noticeListEntity.data.size()==0){
                        mLoadingView.setEmptyState("暂无数据");
                    }else {
                        mLoadingView.setCurState(6);
                        mView.onRefreshView(noticeListEntity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mLoadingView.setEmptyState("暂无数据");
                }

            }
        });
    }

    @Override
    protected void release() {

    }
}
