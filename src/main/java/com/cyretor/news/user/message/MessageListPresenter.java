/*
 * Loads the first page of messages and drives the loading view's states. With no token, it
 * switches the loading view to state 4 and sends no request. Otherwise it asks for page 1. An
 * error sets state 2. A result with items sets state 6 and passes the wrapper to the view. An
 * empty result, or a failure while unpacking, shows the empty-state text instead.
 */
package com.cyretor.news.user.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.data.constant.SystemValue;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MessageListEntity;

public class MessageListPresenter extends BaseLoadPresenter<MessageListContract.View> implements MessageListContract.Presenter {

    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    public MessageListPresenter(@NonNull AppCompatActivity activity, @NonNull MessageListContract.View view) {
        super(activity, view);
    }

    @Override
    protected void requestData() {
        // An empty or null token stops here, so the list request is sent only when a token is set.
        if(TextUtils.isEmpty(SystemValue.token)){
            mLoadingView.setCurState(4);
            return;
        }
        mRequestBusiness.getMessageList(1,new BaseSubscriber<BaseResponse<MessageListEntity>>(mActivity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<MessageListEntity> response, boolean isCache) {
                try {
                    MessageListEntity wrapper = response.getData(MessageListEntity.class);
                    // The response's page info is replaced by a fresh one set to page 1. The
                    // adapter's first load-more therefore asks for page 2.
                    PageBean pageBean = new PageBean();
                    pageBean.setCurrentPage(1);
                    wrapper.setPageBean(pageBean);
                    // If data is null, size() throws, and the catch below shows the same empty
                    // state as a list with no items.
                    if(wrapper.data.size() == 0) {
                        mLoadingView.setEmptyState("暂无数据");
                    } else {
                        mLoadingView.setCurState(6);
                        // The view is called only after the loading view has switched state, and
                        // only when there is at least one item.
                        mView.onRefreshView(wrapper);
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
