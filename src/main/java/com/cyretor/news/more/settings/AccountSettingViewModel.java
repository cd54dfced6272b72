/*
 * Holds the account settings screen's state and runs its network requests. Each public request
 * method raises the shared progress flag, then makes one NewsRequestBusiness call with a
 * BaseSubscriber built from the activity. In the callbacks it lowers the flag and publishes any
 * result to that request's own LiveData. The screen observes these through the getters, which
 * return the MutableLiveData objects themselves.
 */
package com.cyretor.news.more.settings;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.bean.SMSCodeEntity;
import com.cyretor.news.bean.UpdUserSetBean;
import com.cyretor.news.bean.UserSetBean;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.util.ThirdLoginUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSettingViewModel extends ViewModel {


    /**
     * One flag shared by all five request methods; it is true while a request is in flight.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mUnBindThirdMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SMSCodeEntity> mSmsCodeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mBindThirdSuccessMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mBindThirdErrorMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<UserSetBean> mUserSetBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<UpdUserSetBean> mUpdUserSetBeanMutableLiveData = new MutableLiveData<>();

    public void userSet(Activity activity) {
        // setValue must run on the main thread and delivers at once. The later methods use
        // postValue instead, which works from any thread and delivers on the main thread
        // afterwards.
        mShowProgressMutableLiveData.setValue(true);

        new NewsRequestBusiness().userSet(new BaseSubscriber<BaseResponse<UserSetBean>>(activity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // On failure only the progress flag is cleared; no value reaches the settings
                // LiveData.
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<UserSetBean> baseResponse, boolean isCache) {
                UserSetBean userSetBean = baseResponse.getData(UserSetBean.class);
                // The bean is posted, so observers receive it after the progress flag has already
                // been set false by setValue on the next line.
                mUserSetBeanMutableLiveData.postValue(userSetBean);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    /**
     * Sends a single setting as a key and value pair and publishes the UpdUserSetBean that comes
     * back; failures only clear the progress flag.
     */
    public void updUserSet(Activity activity, String key, Object value) {
        mShowProgressMutableLiveData.setValue(true);

        new NewsRequestBusiness().updUserSet(key, value, new BaseSubscriber<BaseResponse<UpdUserSetBean>>(activity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<UpdUserSetBean> baseResponse, boolean isCache) {
                UpdUserSetBean userSetBean = baseResponse.getData(UpdUserSetBean.class);
                mUpdUserSetBeanMutableLiveData.postValue(userSetBean);
                mShowProgressMutableLiveData.setValue(false);
            }
        });
    }

    public void unbindThird(Activity activity, String thirdType) {
        mShowProgressMutableLiveData.postValue(true);

        new NewsRequestBusiness().unbindThird(thirdType, new BaseSubscriber<BaseResponse<String>>(activity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.postValue(false);
                // Both outcomes are published as text on mUnBindThirdMutableLiveData; failure uses
                // a fixed message.
                mUnBindThirdMutableLiveData.postValue("解绑失败！");
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse, boolean isCache) {
                // Success text is thirdType followed by the server message. The matching local
                // third-party authorization is then deleted through ThirdLoginUtil, and types
                // other than "wechat" and "qq" delete nothing.
                mUnBindThirdMutableLiveData.postValue(thirdType + baseResponse.getMsg());
                mShowProgressMutableLiveData.postValue(false);

                if (thirdType.equals("wechat")) {
                    ThirdLoginUtil.deleteOauth(activity, SHARE_MEDIA.WEIXIN);
                } else if (thirdType.equals("qq")) {
                    ThirdLoginUtil.deleteOauth(activity, SHARE_MEDIA.QQ);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(Activity activity, String mobile, int smsType) {
        mShowProgressMutableLiveData.postValue(true);

        new NewsRequestBusiness().getSmsCode(mobile, smsType, "", "", new BaseSubscriber<BaseResponse<SMSCodeEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.postValue(false);
                // Errors are shown directly as a toast rather than published through LiveData.
                ToastUtil.showToast(throwable);
            }

            @Override
            public void onSuccess(BaseResponse<SMSCodeEntity> baseResponse, boolean isCache) {
                mShowProgressMutableLiveData.postValue(false);
                // The parsed SMSCodeEntity is delivered after the progress flag is posted false.
                mSmsCodeMutableLiveData.postValue(baseResponse.getData(SMSCodeEntity.class));
            }
        });
    }

    /**
     * 绑定第三方登录
     *
     * @param thirdId    用户ID
     * @param thirdToken 用户token
     */
    public void bindThird(Activity activity, String third_type, String thirdId, String thirdToken) {
        mShowProgressMutableLiveData.postValue(true);

        new NewsRequestBusiness().bindThird(third_type, thirdId, thirdToken, new BaseSubscriber<BaseResponse<String>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.postValue(false);
                // The error's message goes to its own LiveData, kept apart from the success
                // result.
                mBindThirdErrorMutableLiveData.postValue(throwable.message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean isCache) {
                try {
                    // The success payload is parsed as JSON. Only when it has a "value" key is
                    // third_type followed by that value published; without the key, only the
                    // progress flag changes.
                    JSONObject jsonObject = new JSONObject(response.getDataJson());
                    if (jsonObject.has("value")) {
                        mBindThirdSuccessMutableLiveData.postValue(third_type + jsonObject.getString("value"));
                    }
                    mShowProgressMutableLiveData.postValue(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mShowProgressMutableLiveData.postValue(false);
                }
            }
        });
    }

    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<UserSetBean> getUserSetBeanMutableLiveData() {
        return mUserSetBeanMutableLiveData;
    }

    public MutableLiveData<UpdUserSetBean> getUpdUserSetBeanMutableLiveData() {
        return mUpdUserSetBeanMutableLiveData;
    }

    public MutableLiveData<String> getUnBindThirdMutableLiveData() {
        return mUnBindThirdMutableLiveData;
    }

    public MutableLiveData<String> getBindThirdSuccessMutableLiveData() {
        return mBindThirdSuccessMutableLiveData;
    }

    public MutableLiveData<String> getBindThirdErrorMutableLiveData() {
        return mBindThirdErrorMutableLiveData;
    }

    public MutableLiveData<SMSCodeEntity> getSmsCodeMutableLiveData() {
        return mSmsCodeMutableLiveData;
    }
}
