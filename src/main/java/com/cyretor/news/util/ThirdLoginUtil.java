/*
 * Runs third-party authorization through the UMeng share SDK and broadcasts the resulting
 * credentials. auth asks UMShareAPI for platform info. For QQ or WeChat it posts a ThirdLoginEvent
 * on both RxBus and EventBus, plus a MeThirdLoginEvent when the caller sets isMeFragment. Failures
 * and cancellation become toasts.
 */
package com.cyretor.news.util;

import android.app.Activity;

import com.king.common.event.RxBus;
import com.king.common.utils.LogUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.event.MeThirdLoginEvent;
import com.cyretor.news.event.ThirdLoginEvent;
import com.cyretor.news.user.login.LoginActivityI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginUtil {

    public static void auth(Activity activity, final SHARE_MEDIA share_media,final boolean isMeFragment){
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e("onStart", share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                // The login type comes from the share_media argument passed to auth, not from this
                // callback's media parameter; any other platform returns without posting or
                // toasting. openid or token is null if that key is absent from the map.
                if (map != null) {
                    String openid = map.get("openid");
                    String token = map.get("access_token");
                    String thirdType = null;
                    if (share_media == SHARE_MEDIA.QQ) {
                        thirdType = "qq";
                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                        thirdType = "wechat";
                    }else{
                        return;
                    }
                    // The RxBus post is addressed by LoginActivityI's class, while the EventBus
                    // post reaches every registered ThirdLoginEvent subscriber.
                    RxBus.getDefault().post(LoginActivityI.class, new ThirdLoginEvent(thirdType, openid, token));
                    EventBus.getDefault().post(new ThirdLoginEvent(thirdType, openid, token));
                    if(isMeFragment) {
                        EventBus.getDefault().post(new MeThirdLoginEvent(thirdType, openid, token));
                    }
                } else {
                    ToastUtil.showToast("授权失败");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Only a wxsession error whose message starts with the 2008 code gets the fixed
                // toast; every other error shows the throwable's message unchanged.
                if(share_media.getName().equals("wxsession")&&throwable.getMessage().startsWith("错误码：2008")){
                    ToastUtil.showToast("没有安装微信应用");
                }else{
                ToastUtil.showToast(throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("授权取消");
            }
        });
    }
    /**
     * Same as auth with isMeFragment false, so no MeThirdLoginEvent is posted.
     */
    public static void auth(Activity activity, final SHARE_MEDIA share_media){
      auth(activity,share_media,false);
    }
    public static void deleteOauth(Activity activity,SHARE_MEDIA share_media){
        // Passing null as the listener means the result of revoking is not reported.
        UMShareAPI.get(activity).deleteOauth(activity,share_media,null);
    }
}
