/*
 * Loads the level growth history page by page and handles three kinds of request: a first load
 * with a full-page status, a reload, and a load-more. mCurrentPage holds the page last requested
 * and is shared by all three, so first load and reload reset it to 1 and load-more advances it.
 * Each kind ends with its own signal: the status for a first load, mLoadingFinishMutableLiveData
 * for a reload and mLoadMoreFinishMutableLiveData for a load-more. A first load and a reload
 * publish to the main entity holder, while a load-more publishes only the new page to its own
 * holder so the screen can append it.
 */
package com.cyretor.news.main.me.userLevel.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.main.me.userLevel.entity.LevelFlowEntity;

public class LevelGrowDetailViewModel extends ViewModel {
    private MutableLiveData<PageStatusView.Status> mStatusMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoadingFinishMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoadMoreFinishMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<LevelFlowEntity> mLevelFlowEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<LevelFlowEntity> mLoadMoreLevelFlowEntityMutableLiveData = new MutableLiveData<>();

    /**
     * Number of the most recent page requested, starting at 1; it is stepped back when a load-more
     * fails or returns no rows.
     */
    private int mCurrentPage;

    public void firstLevelFlow(Activity activity){
        levelFlow(activity,true,false);
    }

    public void levelFlow(Activity activity ,boolean isMore){
        levelFlow(activity,false,isMore);
    }

    /**
     * first takes priority over isMore: when first is true the page resets to 1 and isMore is
     * ignored.
     */
    private void levelFlow(Activity activity,boolean first ,boolean isMore){
        if (first){
            mStatusMutableLiveData.setValue(PageStatusView.Status.LOADING);
            mCurrentPage = 1;
        }else {
            if (!isMore)
                mCurrentPage = 1;
            else
                mCurrentPage += 1;
        }
        ApiService.wrap(NewsApplication.getServiceInterface().levelFlow(mCurrentPage), LevelFlowEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<LevelFlowEntity>>(activity) {
            @Override
            protected void onError(ApiServiceException e) {
                if (first){
                    mStatusMutableLiveData.setValue(PageStatusView.Status.FAILURE);
                }else {
                    if (!isMore)
                        mLoadingFinishMutableLiveData.setValue(true);
                    else {
                        mLoadMoreFinishMutableLiveData.setValue(true);
                        // Undoing the increment makes the next load-more ask for the same page
                        // again; for example, page 3 fails, the counter goes back to 2, and the
                        // retry asks for 3.
                        mCurrentPage -= 1;
                    }
                }

            }

            @Override
            protected void onSuccess(ApiBaseResponse<LevelFlowEntity> apiBaseResponse, boolean isCache) {
                if (first){
                    mStatusMutableLiveData.setValue(PageStatusView.Status.SUCCESS);
                    mLevelFlowEntityMutableLiveData.postValue(apiBaseResponse.getEntity());
                }else {
                    // A null or empty page on load-more means no further rows. Stepping back keeps
                    // the counter on the last page that had data; for example, page 4 comes back
                    // empty, the counter returns to 3, and the next load-more asks for 4 again.
                    if (isMore && (apiBaseResponse.getEntity().getData() == null || apiBaseResponse.getEntity().getData().size() == 0))
                        mCurrentPage -= 1;

                    // The finish flag is set before the data is published, so the list's loading
                    // indicator stops even when the page is empty.
                    if (!isMore){
                        mLoadingFinishMutableLiveData.setValue(true);
                        mLevelFlowEntityMutableLiveData.postValue(apiBaseResponse.getEntity());
                    }else {
                        mLoadMoreFinishMutableLiveData.setValue(true);
                        mLoadMoreLevelFlowEntityMutableLiveData.setValue(apiBaseResponse.getEntity());
                    }
                }
            }
        });
    }

    public MutableLiveData<PageStatusView.Status> getStatusMutableLiveData() {
        return mStatusMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadingFinishMutableLiveData() {
        return mLoadingFinishMutableLiveData;
    }

    public MutableLiveData<Boolean> getLoadMoreFinishMutableLiveData() {
        return mLoadMoreFinishMutableLiveData;
    }

    public MutableLiveData<LevelFlowEntity> getLevelFlowEntityMutableLiveData() {
        return mLevelFlowEntityMutableLiveData;
    }

    public MutableLiveData<LevelFlowEntity> getLoadMoreLevelFlowEntityMutableLiveData() {
        return mLoadMoreLevelFlowEntityMutableLiveData;
    }
}
