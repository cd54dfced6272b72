/*
 * Loads one page of the message exchange with a given user and reports the result. getMsgWithUser
 * can show the view's loading state first. It then asks CommunityBusiness for the page and
 * registers the subscription through addSubscribe. On success the response goes to the view model,
 * and the activity observes its list. On failure the view gets getMsgWithUserError followed by
 * onLoadError. mView must be attached before any call, because each path uses it directly.
 */
package com.cyretor.news.myMessage.messageDetail;

import android.app.Activity;

import com.king.common.base.ui.rx.RxPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.myMessage.viewmode.MessageDetailViewModel;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.net.entity.MsgListEntity;

import io.reactivex.disposables.Disposable;

public class MessageDetailPresenter extends RxPresenter<MessageDetailContract.View> implements MessageDetailContract.Presenter {

    MessageDetailViewModel myMessageViewModel;
    Activity               activity;

    public MessageDetailPresenter(Activity activity, MessageDetailViewModel myMessageViewModel) {
        this.myMessageViewModel = myMessageViewModel;
        this.activity = activity;
    }

    @Override
    public void getMsgWithUser(int userId, int page, boolean showLoading) {
        // Only the first load passes true. Refresh and load-more rely on the pull layout's own
        // animation.
        if(showLoading)
            mView.onStartLoad();
        new CommunityBusiness().getMsgWithUser(userId, page, new BaseSubscriber<BaseResponse<MsgListEntity>>(activity) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addSubscribe(d);
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.getMsgWithUserError();
                mView.onLoadError();
            }

            @Override
            public void onSuccess(BaseResponse<MsgListEntity> baseResponse, boolean verifyCode) {
                // The view model is updated before onLoadSuccess, so list observers already hold
                // the new page when the view is told loading ended.
                myMessageViewModel.setMsgWithUserListSuccess(baseResponse);
                mView.onLoadSuccess();
            }
        });
    }

}
