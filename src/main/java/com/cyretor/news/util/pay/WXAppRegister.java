/*
 * Broadcast receiver that registers the app id with WeChat through the open SDK whenever it
 * receives a broadcast. It ignores the intent's action and extras.
 */
package com.cyretor.news.util.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 广播接收器，收到广播时将应用注册到微信
 */
public class WXAppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
