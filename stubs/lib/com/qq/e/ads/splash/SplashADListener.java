/* Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union), which is not served: the splash ad's listener. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError error);
}
