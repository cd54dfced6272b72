/*
 * Opens a web page in the in-app screen from any Context: the static starter puts the URL and
 * title into the intent, getData reads them back, init puts the title on the back-button toolbar,
 * and setViews links the progress bar to the AppWebView and loads the URL.
 */
package com.cyretor.news.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.king.common.base.ui.IBaseActivity;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.AppWebView;

/**
 * Shows a web page: the title bar carries the given title and the page loads in an AppWebView.
 * Back goes back in the page's history first, then closes the screen.
 */
public class WebViewActivityI extends IBaseActivity {

    /**
     * Extra keys shared by startActivity and getData; renaming one side alone makes the read
     * return null.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";

    @BindView(R.id.wv_content)
    AppWebView wvContent;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    String mUrl;
    String mTitle;

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivityI.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // a new task; an Activity caller stays in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void getData() {
        super.getData();
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra(EXTRA_URL);
            mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        }
    }

    @Override
    protected void init() {
        // getStringExtra gives null for a missing extra, so the title falls back to "".
        ToolbarUtility.initBackBtn(mActivity, mTitle == null ? "" : mTitle);
    }

    @Override
    protected void setViews() {
        wvContent.setProgressBar(pbLoading);
        wvContent.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        if (wvContent.canGoBack()) {
            wvContent.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
