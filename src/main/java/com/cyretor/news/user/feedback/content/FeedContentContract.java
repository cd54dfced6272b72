/*
 * Pairs the feedback-form view with its presenter: the presenter loads types and submits feedback,
 * and the view shows the types, resets after success and toggles a loading dialog.
 */
package com.cyretor.news.user.feedback.content;

import com.king.common.base.ui.load.BaseLoadContract;
import com.cyretor.news.net.entity.FeedTypeEntity;

import java.util.ArrayList;

public class FeedContentContract {

    interface View extends BaseLoadContract.View {
        void onRefreshView(FeedTypeEntity entity);
        void onNext();

        void showLoadingDialog();

        void cannelLoadingDialog();
    }

    interface Presenter extends BaseLoadContract.Presenter {
        void feedback();
        /**
         * type is the comma-joined id string built by the fragment's getFeedType, for example
         * "2,5".
         */
        void commitFeedback(String type, String content, String contact, ArrayList<String> imagePaths);

        void uploadImage(ArrayList<String> imagePaths);
    }

}
