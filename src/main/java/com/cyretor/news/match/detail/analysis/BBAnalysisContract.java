/*
 * Declares the view and presenter interfaces for the basketball match analysis screen, where the
 * view receives basketball analysis data.
 */
package com.cyretor.news.match.detail.analysis;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.main.match.entity.bb.BBMatchAnalysisEntity;

public class BBAnalysisContract {

    interface View extends BaseLoadContract.View {
        void onRefreshView(BBMatchAnalysisEntity entity);
    }

    interface Presenter extends BaseLoadContract.Presenter {
    }

}
