/* Stand-in for Umeng share / third-party sign-in (com.umeng.umsdk:share-core), which is not served. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in. No QQ or WeChat app can be reached here, so every sign-in starts and then
 * answers that it was cancelled, and there is never an authorisation to delete.
 */
public class UMShareAPI {

    /** The action code of a platform-info request. */
    public static final int ACTION_GET_PLATFORM_INFO = 2;

    private static UMShareAPI sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, ACTION_GET_PLATFORM_INFO);
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** Results of a platform's sign-in screen; none is ever opened here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
