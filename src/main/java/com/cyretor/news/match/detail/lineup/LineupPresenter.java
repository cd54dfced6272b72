/*
 * Fetches the lineup of one match through NewsRequestBusiness and passes any non-empty result to
 * the view's onRefreshView. A progress flag decides whether the loading view is moved into its
 * error, empty or success state. The no-argument requestData passes true, and the fragment's later
 * resumes pass false.
 */
package com.cyretor.news.match.detail.lineup;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchLineupEntity;

public class LineupPresenter extends BaseLoadPresenter<LineupContract.View> implements LineupContract.Presenter {

    NewsRequestBusiness mRequestBusiness;
    String mMatchID;

    public LineupPresenter(Activity activity, @NonNull LineupContract.View view, String matchID) {
        super(activity, view);
        mMatchID = matchID;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        requestData(true);
    }

    /**
     * With progress false, errors are ignored and an empty lineup changes nothing, so the screen
     * keeps what it already showed.
     */
    public void requestData(boolean progress) {
        mRequestBusiness.getMatchLineup(mMatchID, new BaseSubscriber<BaseResponse<MatchLineupEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                if (progress) {
                    // error state
                    mLoadingView.setCurState(2);
                }
            }

            @Override
            public void onSuccess(BaseResponse<MatchLineupEntity> response, boolean isCache) {
                MatchLineupEntity lineupEntity = response.getData(MatchLineupEntity.class);
                // The lineup counts as empty only when both formations are null; if either one is
                // present, the view is refreshed.
                if (lineupEntity.first_formation == null && lineupEntity.alternate_formation == null) {
                    if (progress) {
                        // empty state
                        mLoadingView.setCurState(7);
                    }
                } else {
                    if (progress) {
                        // success state
                        mLoadingView.setCurState(6);
                    }
                    mView.onRefreshView(lineupEntity);
                }
            }
        });
    }

    @Override
    protected void release() {

    }

}
