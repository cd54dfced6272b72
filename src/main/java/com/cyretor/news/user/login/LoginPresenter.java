/*
 * Runs the login requests for a LoginContract.View: SMS code, phone-and-code login, QQ and WeChat
 * login, and binding a phone to a third-party account. Each method shows the view's loading dialog
 * and makes one call through NewsRequestBusiness. On completion it cancels the dialog and passes
 * the result to onNext, or the error message to onError. When a response is a finished login, the
 * user is stored through UserHelper, the raw JSON is cached under USER_DATA_CACHE, and a
 * LoginNotifyEvent is posted on EventBus.
 */
package com.cyretor.news.user.login;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.application.BaseApplication;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.bean.SMSCodeEntity;
import com.cyretor.news.event.LoginNotifyEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.UserEntity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * One request helper per presenter, created in the constructor.
     */
    NewsRequestBusiness mRequestBusiness;
    LoginContract.View mView;
    /**
     * Passed to every BaseSubscriber, and used as the context for preferences and UserHelper.
     */
    AppCompatActivity mActivity;

    public LoginPresenter(AppCompatActivity mActivity,LoginContract.View view){
        this.mActivity = mActivity;
        this.mView = view;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    public void start() {

    }

    @Override
    public void requestSMSCode(String mobile) {
        mView.showLoadingDialog();
        // A successful response carries no user, so onNext receives null, which
        // LoginDialogActivity.onNext handles by closing.
        mRequestBusiness.getSmsCode(mobile, 1, "", "", new BaseSubscriber<BaseResponse<SMSCodeEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<SMSCodeEntity> t, boolean isCache) {
                mView.cannelLoadingDialog();
                mView.onNext(null);
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.cannelLoadingDialog();
                mView.onError(e.message);
            }
        });

    }

    @Override
    public void requestCheckCode(String mobile, String code) {
        mView.showLoadingDialog();
        mRequestBusiness.login(mobile, code, new BaseSubscriber<BaseResponse<UserEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> t, boolean isCache) {
                // Phone login skips the do_type check, so every successful response here is stored
                // as the current user.
                UserEntity entity = t.getData(UserEntity.class);
                UserHelper.getInstance().setUserEntity(entity, mActivity);
                EventBus.getDefault().post(new LoginNotifyEvent());
                PreferenceUtil.putString(mActivity, "USER_DATA_CACHE", t.getDataJson());
                PushAgent mPushAgent = PushAgent.getInstance(BaseApplication.getContext());
                // The alias is the fixed prefix plus user_id, so user 42 gives "2048_42",
                // registered under alias type "2048". The callback only logs the outcome.
                String alias = "2048_" + entity.user_id;
                mPushAgent.setAlias(alias, "2048", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.i("友盟推送","设置别名：isSuccess=" + isSuccess + ",message=" + message);
                    }
                });
                mView.onNext(entity);
                mView.cannelLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.cannelLoadingDialog();
                mView.onError(e.message);
            }
        });
    }

    @Override
    public void onTencentQQLogin(String openId,String authCode) {
        mView.showLoadingDialog();
        mRequestBusiness.thridLogin("qq", openId, authCode, new BaseSubscriber<BaseResponse<UserEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> t, boolean isCache) {
                UserEntity userEntity = t.getData(UserEntity.class);
                // Only do_type "login" is stored. Any other value is passed to onNext unchanged,
                // and LoginDialogActivity then starts phone binding for "qq" or "wechat".
                if(userEntity.do_type.equals("login")){
                    UserHelper.getInstance().setUserEntity(userEntity,mActivity);
                    EventBus.getDefault().post(new LoginNotifyEvent());
                    PreferenceUtil.putString(mActivity, "USER_DATA_CACHE", t.getDataJson());
                }

                mView.onNext(userEntity);
                mView.cannelLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.cannelLoadingDialog();
                mView.onError(e.message);
            }
        });
    }

    @Override
    public void onWechatLogin(String openId,String authCode) {
        mView.showLoadingDialog();
        // Follows the same steps as onTencentQQLogin; only the provider string sent to thridLogin
        // differs.
        mRequestBusiness.thridLogin("wechat", openId, authCode, new BaseSubscriber<BaseResponse<UserEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> t, boolean isCache) {
                UserEntity userEntity = t.getData(UserEntity.class);
                if(userEntity.do_type.equals("login")){
                    UserHelper.getInstance().setUserEntity(userEntity,mActivity);
                    EventBus.getDefault().post(new LoginNotifyEvent());
                    PreferenceUtil.putString(mActivity, "USER_DATA_CACHE", t.getDataJson());
                }
                mView.onNext(userEntity);
                mView.cannelLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.cannelLoadingDialog();
                mView.onError(e.message);
            }
        });
    }

    @Override
    public void onBindPhone(String open_id, String phone, String type,String captcha) {
        mView.showLoadingDialog();
        // A successful bind is stored like a completed login, without checking do_type.
        mRequestBusiness.thridBindPhone(open_id, phone, type, captcha, new BaseSubscriber<BaseResponse<UserEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> t, boolean isCache) {
                UserEntity entity = t.getData(UserEntity.class);
                UserHelper.getInstance().setUserEntity(entity, mActivity);
                EventBus.getDefault().post(new LoginNotifyEvent());
                PreferenceUtil.putString(mActivity, "USER_DATA_CACHE", t.getDataJson());
                mView.onNext(entity);
                mView.cannelLoadingDialog();
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // In every error path the dialog is dismissed before the message reaches the view.
                mView.cannelLoadingDialog();
                mView.onError(e.message);
            }
        });
    }
}
