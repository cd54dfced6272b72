/*
 * Declares the view and presenter interfaces for the football match analysis screen, where the
 * view receives loaded analysis data.
 */
package com.cyretor.news.match.detail.analysis;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.main.match.entity.GetMatchAnalysisWithGoalEntity;

public class AnalysisContract {
    interface View extends BaseLoadContract.View {
        void onRefreshView(GetMatchAnalysisWithGoalEntity entity);
    }

    interface Presenter extends BaseLoadContract.Presenter {
    }
}
