/*
 * Fetches the list of recharge options and exposes it, a loading flag and a failure flag as
 * LiveData. Unlike its sibling view models it goes through ApiService.wrap over the application's
 * service interface rather than NewsRequestBusiness. Its result arrives as an ApiBaseResponse,
 * read with getEntity.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.main.recommend.entity.RechargeListEntity;

public class RechargeViewModel extends ViewModel {
    private MutableLiveData<Boolean> mShowProgressMutableLiveData;
    private MutableLiveData<RechargeListEntity> mRechargeListEntityMutableLiveData;
    /**
     * Set to true when the request fails; a later success never resets it to false, so an observer
     * should react to the notification rather than to the stored value.
     */
    private MutableLiveData<Boolean> mLoadFailureMutableLiveData;

    public RechargeViewModel() {
        mShowProgressMutableLiveData = new MutableLiveData<>();
        mRechargeListEntityMutableLiveData = new MutableLiveData<>();
        mLoadFailureMutableLiveData = new MutableLiveData<>();
    }

    /**
     * 充值列表
     *
     * @param context
     */
    public void rechargeList(Activity context) {
        mShowProgressMutableLiveData.setValue(true);
        // wrap is given the raw call from the application's service interface together with the
        // entity class, so the subscriber receives a response typed as RechargeListEntity.
        ApiService.wrap(NewsApplication.getServiceInterface().rechargeList(), RechargeListEntity.class)
                .subscribe(new ApiBaseSubscribe<ApiBaseResponse<RechargeListEntity>>(context) {
                    @Override
                    protected void onError(ApiServiceException e) {
                        // The loader is cleared before the failure flag is raised, so an observer
                        // reacting to the failure already sees the loader hidden.
                        mShowProgressMutableLiveData.setValue(false);
                        mLoadFailureMutableLiveData.setValue(true);
                    }

                    @Override
                    protected void onSuccess(ApiBaseResponse<RechargeListEntity> response, boolean b) {
                        RechargeListEntity entity = response.getEntity();
                        mShowProgressMutableLiveData.setValue(false);
                        mRechargeListEntityMutableLiveData.postValue(entity);
                    }
                });
    }

    public MutableLiveData<Boolean> getShowProgressMutableLiveData() {
        return mShowProgressMutableLiveData;
    }

    public MutableLiveData<RechargeListEntity> getRechargeListEntityMutableLiveData() {
        return mRechargeListEntityMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadFailureMutableLiveData() {
        return mLoadFailureMutableLiveData;
    }
}
