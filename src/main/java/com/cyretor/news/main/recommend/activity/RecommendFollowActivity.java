/*
 * Starts a screen that inflates activity_recommend_follow, calls setNeedNavigate and sets its
 * title, with no views or data of its own.
 */
package com.cyretor.news.main.recommend.activity;

import android.app.Activity;
import android.content.Intent;

import com.king.common.base.ui.BaseActivity;
import com.cyretor.news.R;

/**
 * 类描述：关注
 */
public class RecommendFollowActivity extends BaseActivity {

    /**
     * Launches the screen from the given activity with no extras.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, RecommendFollowActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_follow;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void init() {
        setNeedNavigate();
        setMyTitle("关注");
    }
}
