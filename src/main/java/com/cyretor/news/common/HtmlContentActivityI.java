/*
 * Shows HTML text fetched from the news backend inside a WebView. getData reads a type string from
 * the launching intent, init passes that type to NewsRequestBusiness, and the success callback
 * loads the returned markup straight into the WebView. init depends on mType having been read by
 * getData first, and on the WebView settings from setViews before content arrives.
 */
package com.cyretor.news.common;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.king.common.base.ui.IBaseActivity;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.HtmlContentEntity;

public class HtmlContentActivityI extends IBaseActivity {
    @BindView(R.id.html_text)
    WebView mHtemlView;
    /**
     * Intent extra key whose string value selects which HTML content to request.
     */
    public final static String EXTAR_DATA_TYPE="EXTAR_DATA_TYPE";
    String mType;
    @Override
    protected void getData() {
        super.getData();
        if (getIntent()!=null){
            // Stays null if the extra is absent, and the null is then passed to the request.
            mType=getIntent().getStringExtra(EXTAR_DATA_TYPE);

        }
    }

    @Override
    protected void init() {
        new NewsRequestBusiness().getHtemlContent(mType, new BaseSubscriber<BaseResponse<HtmlContentEntity>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<HtmlContentEntity> response, boolean isEmptyData) {
                try {
                    // Any exception here, such as missing data, is printed and swallowed, so the
                    // page simply stays blank.
                    HtmlContentEntity data = response.getData(HtmlContentEntity.class);
                    // The content is a markup string, not a URL; with a null base URL, relative
                    // links in it have no page address to resolve against.
                    mHtemlView.loadDataWithBaseURL(null,data.content,"text/html", "utf-8", null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable respondThrowable) {

            }
        });
    }

    @Override
    protected void setViews() {
        ToolbarUtility.initBackBtn(mActivity, "");
        // File access is turned off while JavaScript and DOM storage are turned on, so fetched
        // pages can run scripts but cannot read local files.
        WebSettings webSettings = mHtemlView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //支持http和https的混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http images and scripts load inside https content; older releases skip this
            // call because the method does not exist there.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        mHtemlView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_html_content;
    }
}
