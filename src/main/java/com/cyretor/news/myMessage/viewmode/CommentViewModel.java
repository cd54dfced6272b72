/*
 * Loads the user's comment messages one page at a time by requesting pcMsg with the inherited page
 * number, then routes the result to the base class's LiveData. The first load reports through the
 * page status. A refresh reports through the loading-finish flag and the main entity, and a
 * load-more through the load-more flag and its own entity.
 */
package com.cyretor.news.myMessage.viewmode;

import android.app.Activity;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.net.entity.message.MyMessageEntity;

/**
 *  评论
 */
public class CommentViewModel extends AbsLoadMoreViewModel<MyMessageEntity> {
    @Override
    void requestApi(final Activity activity, final boolean first, final boolean isMore) {
        ApiService.wrap(
                NewsApplication.getServiceInterface().pcMsg(mCurrentPage),
                MyMessageEntity.class
        ).subscribe(new ApiBaseSubscribe<ApiBaseResponse<MyMessageEntity>>(activity) {
            @Override
            protected void onSuccess(ApiBaseResponse<MyMessageEntity> result, boolean cached) {
                if (first){
                    mStatusMutableLiveData.setValue(PageStatusView.Status.SUCCESS);
                    mEntityMutableLiveData.postValue(result.getEntity());
                } else {
                    // An empty or missing data list on a load-more steps the page back. For
                    // example, page 3 returns nothing, so mCurrentPage becomes 2 and the next
                    // load-more asks for page 3 again.
                    if (isMore && (result.getEntity().getData() == null || result.getEntity().getData().size() ==0)) {
                        mCurrentPage--;
                    }
                    if (!isMore){
                        // The flag is set synchronously while the entity is posted, so observers
                        // receive the finish flag before the new data.
                        mLoadingFinishMutableLiveData.setValue(true);
                        mEntityMutableLiveData.postValue(result.getEntity());
                    }else {
                        mLoadMoreFinishMutableLiveData.setValue(true);
                        mLoadMoreEntityMutableLiveData.setValue(result.getEntity());
                    }
                }
            }

            @Override
            protected void onError(ApiServiceException e) {
                if (first){
                    mStatusMutableLiveData.setValue(PageStatusView.Status.FAILURE);
                }else {
                    if (!isMore){
                        mLoadingFinishMutableLiveData.setValue(true);
                    }else {
                        mLoadMoreFinishMutableLiveData.setValue(true);
                        // A failed load-more undoes the increment made in requestData; a failed
                        // refresh needs no rollback because the page was already reset to 1.
                        mCurrentPage --;
                    }
                }
            }
        });
    }
}
