/*
 * Loads one player's info by id through the news request business and hands the result to the
 * view. The base load presenter calls requestData, which fires a single request. Success and error
 * both first set the loading view's state to 6. Success then passes the parsed entity to
 * onRefreshView; error calls onRefreshEmptyView.
 */
package com.cyretor.news.team.player.detail;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.PlayerEntity;

public class PlayerDetailPresenter extends BaseLoadPresenter<PlayerDetailContract.View> implements PlayerDetailContract.Presenter {

    String mPlayerID;
    NewsRequestBusiness mRequestBusiness;

    public PlayerDetailPresenter(AppCompatActivity activity, @NonNull PlayerDetailContract.View view, String id) {
        super(activity, view);
        mPlayerID = id;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        mRequestBusiness.getPlayerInfo(mPlayerID, new BaseSubscriber<BaseResponse<PlayerEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // A failed request shows the empty layout; the error itself is not passed on to
                // the view.
                mLoadingView.setCurState(6);
                mView.onRefreshEmptyView();
            }

            @Override
            public void onSuccess(BaseResponse<PlayerEntity> value, boolean cache) {
                // The response body is read as a PlayerEntity and passed to the view unchecked.
                PlayerEntity playerEntity = value.getData(PlayerEntity.class);
                mLoadingView.setCurState(6);
                mView.onRefreshView(playerEntity);
            }
        });
    }

    @Override
    protected void release() {
    }
}
