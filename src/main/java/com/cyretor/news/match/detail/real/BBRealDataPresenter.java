/*
 * Loads one match's real-time data through the request layer and reports the result to the loading
 * view and the contract view. The match id is fixed at construction, and requestData chooses the
 * error, content or empty state from the response.
 */
package com.cyretor.news.match.detail.real;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.bb.BBMatchRealTimeEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;

public class BBRealDataPresenter extends BaseLoadPresenter<BBRealDataContract.View> implements BBRealDataContract.Presenter {
    /**
     * Created per presenter in the constructor and used by requestData for its single call.
     */
    NewsRequestBusiness mRequestBusiness;
    int mMatchID;



    public BBRealDataPresenter(Activity activity, @NonNull BBRealDataContract.View view, int matchId) {
        super(activity, view);
        this.mMatchID = matchId;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {

        // The subscriber receives mActivity, the activity passed to the constructor.
        mRequestBusiness.bbMatchRealTime(mMatchID, new BaseSubscriber<BaseResponse<BBMatchRealTimeEntity>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // error state
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<BBMatchRealTimeEntity> bbMatchRealTimeEntityBaseResponse, boolean isCache) {
                BBMatchRealTimeEntity entity = bbMatchRealTimeEntityBaseResponse.getData(BBMatchRealTimeEntity.class);
                // An empty MVP list alone does not count as data, but a non-null player_data or
                // team_data does, even when its lists are empty.
                boolean hasData = (entity.getMvp_data() != null && entity.getMvp_data().size() != 0) ||
                        entity.getPlayer_data() != null || entity.getTeam_data() != null;
                if (hasData) {
                    // success state
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(entity);
                } else {
                    // Shows the empty state with a fixed message; onRefreshView is not called, so
                    // the fragment's views keep what they had.
                    mLoadingView.setDataEmptyState("暂无相关资料");
                }
            }
        });
    }

    /**
     * Left empty, since the presenter keeps only the request helper and the match id.
     */
    @Override
    protected void release() {

    }
}
