/*
 * Shows one web page inside a pull-to-refresh container. getIntance stores the URL in the fragment
 * arguments, and setViews reads it and loads it with the loading bar attached. Pulling down
 * reloads the same URL without the loading bar. The back key steps through the web view's history
 * before falling back to normal handling.
 */
package com.cyretor.news.main.find;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.ui.view.AppWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 发现模块 Webview
 */

public class FindWebViewFragment extends BaseFragment {

    /**
     * Key under which getIntance stores the URL and setViews reads it back.
     */
    public static final String EXTRA_URL = "extra_url";
    String mUrl;

    @BindView(R.id.wv_content)
    AppWebView wvContent;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    /**
     * The URL travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static FindWebViewFragment getIntance(String url) {
        FindWebViewFragment findWebViewFragment = new FindWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        findWebViewFragment.setArguments(bundle);
        return findWebViewFragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_find_webview;
    }

    @Override
    protected void setViews() {
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Detaches and hides the loading bar for reloads; nothing attaches it again, so
                // every load after the first refresh runs without it. finishRefresh is called
                // right after loadUrl, so the refresh header closes without waiting for the page.
                wvContent.setProgressBar(null);
                pbLoading.setVisibility(View.GONE);
                wvContent.loadUrl(mUrl);
                srlContent.finishRefresh();
            }
        });

        wvContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN makes one press go back one page, rather than twice
                // for the down and up events.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (wvContent.canGoBack()) {
                        wvContent.goBack();
                        return true;
                    }
                }
                // Returning false when there is no history lets the host handle back as usual.
                return false;
            }
        });
        wvContent.setProgressBar(pbLoading);
        // Without arguments mUrl stays null and is still passed to loadUrl.
        if (getArguments() != null) {
            mUrl = getArguments().getString(EXTRA_URL);
        }
        wvContent.loadUrl(mUrl);
    }

    @Override
    protected void setListeners() {

    }

    public static class JSInvoke {
    }
}
