/*
 * Declares the contract between the basketball match detail screen and its presenter, adding error
 * reporting, refresh callbacks and a match request to the base load contract.
 */
package com.cyretor.news.match.detail;

import com.king.common.base.ui.load.BaseLoadContract;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.bb.BBNewMatchDetailEntity;

public class BBMatchDetailContract {

    public interface View extends BaseLoadContract.View {

        public void onLoadError(ExceptionHandle.RespondThrowable throwable);

        /**
         * Gets the tab data together with the match detail, so both arrive in one call.
         */
        public void onRefreshView(MatchTabEntity matchTabEntity, BBNewMatchDetailEntity entity);
    }

	public interface Presenter extends BaseLoadContract.Presenter {
        public void requestMatchData();
    }
}
