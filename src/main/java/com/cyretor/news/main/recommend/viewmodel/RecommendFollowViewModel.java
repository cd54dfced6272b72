/*
 * Requests the number of followed people for one sport and publishes the result as LiveData. It
 * keeps no progress or error state; a failed request leaves the last published count in place.
 */
package com.cyretor.news.main.recommend.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.recommend.entity.FollowTabCntEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class RecommendFollowViewModel extends ViewModel {
    private MutableLiveData<FollowTabCntEntity> mFollowTabCntEntityMutableLiveData;

    public RecommendFollowViewModel() {
        mFollowTabCntEntityMutableLiveData = new MutableLiveData<>();
    }

    /**
     * 关注的人数量
     *
     * @param context
     * @param isFootball
     */
    public void followTabCNT(Activity context, boolean isFootball) {
        NewsRequestBusiness business = new NewsRequestBusiness();
        // The boolean becomes a string code: true sends "1" and false sends "2", so
        // followTabCNT(activity, false) makes the request with "2".
        business.followTabCNT(isFootball ? "1" : "2", new BaseSubscriber<BaseResponse<FollowTabCntEntity>>(context) {
            @Override
            public void onSuccess(BaseResponse<FollowTabCntEntity> response, boolean b) {
                FollowTabCntEntity entity = response.getData(FollowTabCntEntity.class);
                mFollowTabCntEntityMutableLiveData.postValue(entity);
            }

            // A failure publishes nothing, so observers keep any earlier count.
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {

            }
        });
    }

    public MutableLiveData<FollowTabCntEntity> getFollowTabCntEntityMutableLiveData() {
        return mFollowTabCntEntityMutableLiveData;
    }
}
