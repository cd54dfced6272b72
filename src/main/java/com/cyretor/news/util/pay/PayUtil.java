/*
 * Starts an in-app WeChat payment. wechat copies the fields of a signature bundle into a PayReq
 * and sends it to the installed WeChat app through the open SDK. If WeChat is not installed, it
 * shows a short toast asking the user to install it instead.
 */
package com.cyretor.news.util.pay;

import android.content.Context;
import android.widget.Toast;

import com.cyretor.news.main.recommend.entity.AndroidMarkRechargeWechatEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtil {

    public static void wechat(Context context, AndroidMarkRechargeWechatEntity.SignBean signBean) {
        // A null bundle ends the call silently, with no request sent and no toast shown.
        if (signBean == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        if (api.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId = signBean.getAppid();
            req.partnerId = signBean.getPartnerid();
            req.prepayId = signBean.getPrepayid();
            req.timeStamp = signBean.getTimestamp();
            req.nonceStr = signBean.getNoncestr();
            req.packageValue = signBean.getPackageX();
            req.sign = signBean.getSign();
            api.sendReq(req);
        } else {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
