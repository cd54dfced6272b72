/*
 * Shows the screen reached after an account cancellation request, with a back title in the toolbar
 * and a back control in the layout. Both the system back key and the tv_back click start
 * AccountSettingsActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities stacked above
 * an existing instance of it, and then finish this screen.
 */
package com.cyretor.news.more.settings;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;

public class CancelAccountResultActivity extends BaseActivity {
    /**
     * Starts this screen from the given activity; it carries no extras.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, CancelAccountResultActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cancel_account_result;
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackTitle(mActivity,R.string.user_cancel_account_title);
    }

    @Override
    protected void setViews() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(mActivity, AccountSettingsActivity.class);
        // CLEAR_TOP drops whatever sits above AccountSettingsActivity in the task, so the user
        // lands back on account settings rather than on a deeper screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        // Same return path as the back key, reached from the tv_back view bound to this method.
        Intent intent = new Intent(mActivity, AccountSettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        finish();
    }
}
