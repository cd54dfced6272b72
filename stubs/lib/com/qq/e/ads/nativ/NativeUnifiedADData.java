/* Stand-in for the Tencent GDT native ad SDK (com.qq.e.union:union), which is not served. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/**
 * One loaded native ad.
 */
public interface NativeUnifiedADData {

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickableViews);

    String getDesc();

    String getImgUrl();

    void destroy();
}
