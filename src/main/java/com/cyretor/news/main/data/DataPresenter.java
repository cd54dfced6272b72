/*
 * Fetches the season menu and hands it to the data screen, switching the loading view's state as
 * the request ends. release holds no resources, so it does nothing.
 */
package com.cyretor.news.main.data;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.SeasonMenuEntity;

public class DataPresenter extends BaseLoadPresenter<DataContract.View> implements DataContract.Presenter {

    public DataPresenter(Activity activity, @NonNull DataContract.View view) {
        super(activity, view);
    }

    @Override
    protected void release() {

    }

    @Override
    protected void requestData() {
        // The subscriber gets the activity, and its callbacks update mLoadingView and mView.
        new NewsRequestBusiness().getSeasonMenu(new BaseSubscriber<BaseResponse<SeasonMenuEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // On failure the loading view is set to state 2 and onRefreshView is not called.
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<SeasonMenuEntity> response, boolean fromCache) {
                // The state is set before the body is parsed into SeasonMenuEntity; fromCache is
                // ignored, so cached and fresh responses refresh the view alike.
                mLoadingView.setCurState(6);
                SeasonMenuEntity menuEntity = response.getData(SeasonMenuEntity.class);
                mView.onRefreshView(menuEntity);
            }
        });
    }
}
