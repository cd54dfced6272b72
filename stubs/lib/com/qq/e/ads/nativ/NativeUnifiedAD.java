/* Stand-in for the Tencent GDT native ad SDK (com.qq.e.union:union), which is not served. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/**
 * Loads native ads for an ad position. No ad service can be reached here, so every load answers,
 * on the main thread, that there is no ad.
 */
public class NativeUnifiedAD {

    /** The SDK's code for "no ad to return". */
    public static final int ERROR_NO_AD = 5004;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final NativeADUnifiedListener mListener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadData(int count) {
        mHandler.post(() -> mListener.onNoAD(new AdError(ERROR_NO_AD, "no ad for position " + mPosId)));
    }
}
