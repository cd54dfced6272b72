/*
 * Settings presenter that sends logout and version-check requests and passes their results to the
 * view. start runs requestUpdate, whose response becomes an UpdateEntity handed to
 * setUpdateDotVisible. loginOut shows the server message, removes the push alias of the stored
 * user if there is one, and then calls refreshLoginOut. A failed logout only shows a toast.
 */
package com.cyretor.news.more.settings;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.application.BaseApplication;
import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.UpdateEntity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.net.protocol.RequestProtocol;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 设置presenter
 */
public class SettingsPresenter implements SettingsContract.Presenter {

    AppCompatActivity mActivity;

    SettingsContract.View mView;

    NewsRequestBusiness mRequestBusiness;

    public SettingsPresenter(AppCompatActivity activity, SettingsContract.View mView) {
        this.mActivity = activity;
        this.mView = mView;

        // A single request helper serves loginOut for the presenter's lifetime.
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    public void loginOut() {
        mRequestBusiness.loginOut(new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<String> response, boolean isEmptyData) {
                ToastUtil.showToast(response.getMsg());
                // The user entity is read before refreshLoginOut clears user data; reversing the
                // order would lose the alias.
                UserEntity userEntity = UserHelper.getInstance().getUserEntity();
                if (userEntity != null) {
                    // Alias removal is asynchronous and its callback only logs the outcome.
                    // refreshLoginOut runs without waiting for it.
                    PushAgent.getInstance(BaseApplication.getContext()).deleteAlias(userEntity.alias, "2048", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            Log.i("友盟推送", "重置别名为空：isSuccess=" + isSuccess + ",message=" + message);
                        }
                    });
                }
                mView.refreshLoginOut();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                ToastUtil.showToast(throwable);
            }
        });
    }

    @Override
    public void requestUpdate() {
        // A fresh protocol is built for each check and posted to the version endpoint.
        RequestProtocol protocol = new RequestProtocol("/api/version_check");
        protocol.build();
        new RequestBusiness().post(protocol, new BaseSubscriber<BaseResponse<UpdateEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<UpdateEntity> response, boolean isEmptyData) {
                // The entity is built from the response's data JSON and passed to the view as is.
                // The view decides from is_need whether to show the dot.
                UpdateEntity mUpdateEntity = new UpdateEntity(response.getDataJson());
                TextUtils.isEmpty(mUpdateEntity.getDownurl());
                SettingsPresenter.this.mView.setUpdateDotVisible(mUpdateEntity);
            }

            // Errors are ignored, so the update row keeps its default behaviour.
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {

            }
        });
    }

    @Override
    public void start() {
        requestUpdate();
    }
}
