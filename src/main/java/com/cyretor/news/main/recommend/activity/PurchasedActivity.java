/*
 * Shows the purchased-plans screen with a title, a back control and a light gray navigation bar;
 * start opens it without any extras. initCreateAfterView sizes the status bar spacer view after
 * the layout is in place.
 */
package com.cyretor.news.main.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.king.common.fast.base.ApiBaseActivity;
import com.cyretor.news.R;

public class PurchasedActivity extends ApiBaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PurchasedActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;

    @Override
    protected int layoutId() {
        return R.layout.activity_purchased;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the base class reads the new value during its own creation.
        mNeedInsetStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initCreateAfterView(Bundle savedInstanceState) {
        setNeedNavigate();
        setMyTitle("已购方案");
        // The spacer view is bound by the view binding, so it is only available from this point
        // on.
        setStatusBarHeight(commonIndexActivityViewStatusBar);
        setNavigateBackgroundColor(Color.parseColor("#F7F8FA"));
    }
}
