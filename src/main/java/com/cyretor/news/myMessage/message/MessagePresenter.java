/*
 * Fetches one page of private messages through CommunityBusiness and routes the result. Success is
 * stored in the shared MyMessageViewModel, which observing views read, and failure is reported to
 * the attached view. Each request's Disposable is kept through addSubscribe from the RxPresenter
 * base.
 */
package com.cyretor.news.myMessage.message;

import android.app.Activity;

import com.king.common.base.ui.rx.RxPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.myMessage.viewmode.MyMessageViewModel;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.net.entity.MsgListEntity;

import io.reactivex.disposables.Disposable;

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {

    MyMessageViewModel myMessageViewModel;

    public MessagePresenter(MyMessageViewModel myMessageViewModel) {
        this.myMessageViewModel = myMessageViewModel;
    }

    @Override
    public void getMsgList(Activity activity,int page,boolean isLoad) {
        // Only a first load, with isLoad true, puts the view into its loading state.
        if(isLoad){
            mView.onStartLoad();
        }
        CommunityBusiness cb = new CommunityBusiness();
        cb.getMsgList(page, new BaseSubscriber<BaseResponse<MsgListEntity>>(activity) {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                addSubscribe(disposable);
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                // The view's own error layout is set up before the base onLoadError callback runs.
                mView.getMsgListError();
                mView.onLoadError();
            }

            @Override
            public void onSuccess(BaseResponse<MsgListEntity> baseResponse, boolean b) {
                // The data goes to the view model rather than straight to the view; the fragment
                // picks it up through its LiveData observer.
                myMessageViewModel.setMsgListEntitySuccess(baseResponse);
                mView.onLoadSuccess();
            }
        });
    }

}
