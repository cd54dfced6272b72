/*
 * Drives a plan detail screen with three requests: loading the plan's goods, a purchase inquiry by
 * plan id, and a purchase by order id. Each call raises the shared progress flag and clears it on
 * every outcome. On success it publishes the parsed entity to a LiveData of its own. Only the
 * inquiry looks at failure codes: code 201 is shown at once in a dialog, code 40001 forwards the
 * server message to its own LiveData, and any other code only hides the loader. A failed goods
 * load also raises a failure flag for the screen.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.dialog.CommonDialog;
import com.cyretor.news.main.recommend.entity.BuyPlanEntity;
import com.cyretor.news.main.recommend.entity.BuyPlanInquireEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.main.recommend.entity.RecommendPlanGoodsEntity;

public class SchemeDetailViewModel extends ViewModel {
    private MutableLiveData<Boolean> mShowProgressMutableLiveData;
    private MutableLiveData<RecommendPlanGoodsEntity> mRecommendPlanGoodsEntityMutableLiveData;
    /**
     * Set only when loading the plan goods fails; the inquiry and purchase calls never touch it.
     */
    private MutableLiveData<Boolean> mLoadFailureMutableLiveData;
    private MutableLiveData<BuyPlanInquireEntity> mBuyPlanInquireEntityMutableLiveData;
    private MutableLiveData<BuyPlanEntity> mBuyPlanEntityMutableLiveData;
    /**
     * Carries the server message of an inquiry that failed with code 40001, leaving it to the
     * screen to decide how to present it.
     */
    private MutableLiveData<String> mErrorCode40001MutableLiveData;

    public SchemeDetailViewModel() {
        mShowProgressMutableLiveData = new MutableLiveData<>();
        mLoadFailureMutableLiveData = new MutableLiveData<>();
        mErrorCode40001MutableLiveData = new MutableLiveData<>();
        mRecommendPlanGoodsEntityMutableLiveData = new MutableLiveData<>();
        mBuyPlanInquireEntityMutableLiveData = new MutableLiveData<>();
        mBuyPlanEntityMutableLiveData = new MutableLiveData<>();
    }

    /**
     * 方案商品
     *
     * @param context
     */
    public void recommendPlanGoods(Activity context, String planId) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();

        business.recommendPlanGoods(planId, new BaseSubscriber<BaseResponse<RecommendPlanGoodsEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.setValue(false);
                mLoadFailureMutableLiveData.setValue(true);
            }

            @Override
            public void onSuccess(BaseResponse<RecommendPlanGoodsEntity> response, boolean b) {
                RecommendPlanGoodsEntity entity = response.getData(RecommendPlanGoodsEntity.class);
                // The loader is cleared synchronously, but the goods entity is posted to the main
                // loop, so observers see the loader hide before the goods arrive.
                mShowProgressMutableLiveData.setValue(false);
                mRecommendPlanGoodsEntityMutableLiveData.postValue(entity);
            }
        });
    }

    /**
     * 购买询问
     *
     * @param context
     */
    public void buyPlanInquire(Activity context, String planId) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.buyPlanInquire(planId, new BaseSubscriber<BaseResponse<BuyPlanInquireEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mShowProgressMutableLiveData.setValue(false);
                // Code 201 is handled in place: a one-button dialog shows the server message, and
                // no LiveData besides the progress flag changes.
                if (throwable.code == 201) {
                    // The dialog is built only while the activity exists and is not finishing;
                    // otherwise the message is dropped without any signal.
                    if (context != null && !context.isFinishing()) {
                        new CommonDialog(context)
                                .setSimply(true)
                                .setContent(throwable.message)
                                .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                                    @Override
                                    public void onClickSubmit(Dialog dialog) {
                                        // The button only dismisses the dialog; nothing else
                                        // happens when it is pressed.
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } else if (throwable.code == 40001) {
                    // setValue hands the message at once to active observers.
                    mErrorCode40001MutableLiveData.setValue(throwable.message);
                }

            }

            @Override
            public void onSuccess(BaseResponse<BuyPlanInquireEntity> response, boolean b) {
                BuyPlanInquireEntity entity = response.getData(BuyPlanInquireEntity.class);
                mShowProgressMutableLiveData.setValue(false);
                mBuyPlanInquireEntityMutableLiveData.postValue(entity);
            }
        });
    }

    /**
     * 购买方案
     *
     * @param context
     */
    public void buyPlan(Activity context, String orderId) {
        mShowProgressMutableLiveData.setValue(true);
        NewsRequestBusiness business = new NewsRequestBusiness();
        business.buyPlan(orderId, new BaseSubscriber<BaseResponse<BuyPlanEntity>>(context) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // A failed purchase only hides the loader; the purchase LiveData keeps its
                // previous value, so observers learn of a completed purchase only through a new
                // entity.
                mShowProgressMutableLiveData.setValue(false);
            }

            @Override
            public void onSuccess(BaseResponse<BuyPlanEntity> response, boolean b) {
                BuyPlanEntity entity = response.getData(BuyPlanEntity.class);
                mShowProgressMutableLiveData.setValue(false);
                mBuyPlanEntityMutableLiveData.postValue(entity);
            }
        });
    }

    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<RecommendPlanGoodsEntity> getRecommendPlanGoodsEntityMutableLiveData() {
        return mRecommendPlanGoodsEntityMutableLiveData;
    }

    public MutableLiveData<BuyPlanInquireEntity> getBuyPlanInquireEntityMutableLiveData() {
        return mBuyPlanInquireEntityMutableLiveData;
    }

    public MutableLiveData<BuyPlanEntity> getBuyPlanEntityMutableLiveData() {
        return mBuyPlanEntityMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadFailureMutableLiveData() {
        return mLoadFailureMutableLiveData;
    }

    public MutableLiveData<String> getErrorCode40001MutableLiveData() {
        return mErrorCode40001MutableLiveData;
    }
}
