/*
 * Starts a recharge payment for an order through one of two payment channels and reports the
 * outcome through LiveData that a screen observes. Each call raises the shared progress flag,
 * builds a new NewsRequestBusiness and hands it a subscriber. When the request ends the subscriber
 * clears the flag. Only a success publishes the parsed entity, to that channel's own LiveData.
 * Both channels share the progress LiveData, so it reflects whichever call finished last.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.recommend.entity.AndroidMarkRechargeAlipayEntity;
import com.cyretor.news.main.recommend.entity.AndroidMarkRechargeWechatEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class PayWayViewModel extends ViewModel {
    /**
     * Busy flag shared by both payment calls: true while a request is in flight, false once it
     * succeeds or fails.
     */
    private MutableLiveData<Boolean> mShowProgressMutableLiveData;
    /**
     * Receives the entity parsed from a successful response for this channel; a failure leaves it
     * unchanged, so observers keep any earlier value.
     */
    private MutableLiveData<AndroidMarkRechargeAlipayEntity> mAndroidMarkRechargeAlipayEntityMutableLiveData;
    private MutableLiveData<AndroidMarkRechargeWechatEntity> mAndroidMarkRechargeWechatEntityMutableLiveData;

    public PayWayViewModel() {
        mShowProgressMutableLiveData = new MutableLiveData<>();
        mAndroidMarkRechargeAlipayEntityMutableLiveData = new MutableLiveData<>();
        mAndroidMarkRechargeWechatEntityMutableLiveData = new MutableLiveData<>();


    }

    /**
     * 支付宝支付
     *
     * @param context
     * @param orderId
     */
    public void androidMarkRechargeAlipay(Activity context, String orderId) {
        // setValue is synchronous and must run on the main thread, so this method has to be called
        // from the UI thread.
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.androidMarkRechargeAlipay(orderId, new BaseSubscriber<BaseResponse<AndroidMarkRechargeAlipayEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<AndroidMarkRechargeAlipayEntity> response, boolean b) {
                // The class token tells getData which entity type to convert the response payload
                // into.
                AndroidMarkRechargeAlipayEntity entity = response.getData(AndroidMarkRechargeAlipayEntity.class);
                // The flag is cleared synchronously, but postValue defers the entity to the main
                // loop, so observers see the loader hide before the payment data arrives.
                mShowProgressMutableLiveData.setValue(false);
                mAndroidMarkRechargeAlipayEntityMutableLiveData.postValue(entity);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param context
     * @param orderId
     */
    public void androidMarkRechargeWechat(Activity context, String orderId) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.androidMarkRechargeWechat(orderId, new BaseSubscriber<BaseResponse<AndroidMarkRechargeWechatEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // A failure only hides the loader and publishes no error value.
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<AndroidMarkRechargeWechatEntity> response, boolean b) {
                AndroidMarkRechargeWechatEntity entity = response.getData(AndroidMarkRechargeWechatEntity.class);
                mShowProgressMutableLiveData.setValue(false);
                mAndroidMarkRechargeWechatEntityMutableLiveData.postValue(entity);
            }
        });
    }


    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<AndroidMarkRechargeAlipayEntity> getAndroidMarkRechargeAlipayEntityMutableLiveData() {
        return mAndroidMarkRechargeAlipayEntityMutableLiveData;
    }

    public MutableLiveData<AndroidMarkRechargeWechatEntity> getAndroidMarkRechargeWechatEntityMutableLiveData() {
        return mAndroidMarkRechargeWechatEntityMutableLiveData;
    }
}
