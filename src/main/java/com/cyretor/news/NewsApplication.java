package com.cyretor.news;

import android.content.Context;

import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.event.PushBbMatchNotifyEvent;
import com.cyretor.news.event.PushFbMatchNotifyEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.NewsService;
import com.cyretor.news.net.business.PushBusiness;
import com.cyretor.news.net.entity.notification.BaseNotificationEntity;
import com.cyretor.news.net.entity.notification.BbNotifacationEntity;
import com.cyretor.news.net.entity.notification.FbNotificationEntity;
import com.cyretor.news.net.entity.notification.PersonLetterNotificationEntity;
import com.cyretor.news.net.entity.notification.PostNotificationEntity;
import com.king.common.base.application.BaseApplication;
import com.king.common.fast.net.convert.ApiCustomGsonConverterFactory;
import com.king.common.fast.net.gson.MGson;
import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.CommonAttributes;
import com.king.common.utils.LogUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NewsApplication extends BaseApplication {

    private static NewsService sServiceInterface;
    private static boolean sMainActivityShow;

    @Override
    public void onCreate() {
        super.onCreate();
        // Brings back the stored login, so that the splash renews its token and the first requests carry it.
        UserHelper.getInstance();
        // The pushes of the app come as custom messages: their text is a notification entity (push_type, title, body,
        // push_data), which the app shows itself.
        PushAgent.getInstance(this).setMessageHandler(new PushMessageHandler());
    }

    /**
     * A live-match push while the main screen is shown becomes a banner of the match tab; every other push goes to
     * PushBusiness, which posts the system notification whose tap opens the screen of its type.
     */
    static class PushMessageHandler extends UmengMessageHandler {
        @Override
        public void dealWithCustomMessage(Context context, UMessage msg) {
            try {
                BaseNotificationEntity entity = entity(msg.custom);
                if (entity instanceof FbNotificationEntity && sMainActivityShow) {
                    EventBus.getDefault().post(new PushFbMatchNotifyEvent((FbNotificationEntity) entity));
                } else if (entity instanceof BbNotifacationEntity && sMainActivityShow) {
                    EventBus.getDefault().post(new PushBbMatchNotifyEvent((BbNotifacationEntity) entity));
                } else {
                    new PushBusiness().notifyMessage(context, entity);
                }
            } catch (Exception e) {
                LogUtil.e("NewsApplication", "push: " + e);
            }
        }

        private static BaseNotificationEntity entity(String json) {
            BaseNotificationEntity base = MGson.newGson().fromJson(json, BaseNotificationEntity.class);
            String type = base.getPush_type() == null ? "" : base.getPush_type();
            Class<? extends BaseNotificationEntity> cls = BaseNotificationEntity.class;
            if (type.startsWith("fb_")) {
                cls = FbNotificationEntity.class;
            } else if (type.startsWith("bb_")) {
                cls = BbNotifacationEntity.class;
            } else if (type.equals(BaseNotificationEntity.Type.ACTION_POST_PERSON_MSG)) {
                cls = PersonLetterNotificationEntity.class;
            } else if (type.equals(BaseNotificationEntity.Type.ACTION_POST_PC) || type.equals(BaseNotificationEntity.Type.ACTION_POST_ZAN)) {
                cls = PostNotificationEntity.class;
            }
            return MGson.newGson().fromJson(json, cls);
        }
    }

    /**
     * The fast stack's server calls. They carry the same common headers as RequestBusiness's requests (the login
     * token among them), read afresh for every call.
     */
    public static synchronized NewsService getServiceInterface() {
        if (sServiceInterface == null) {
            sServiceInterface = new Retrofit.Builder()
                    .baseUrl(UrlConst.BASE_URL + "/")
                    .client(RequestBusiness.getOkHttpClient().newBuilder().addInterceptor(chain -> {
                        CommonAttributes attributes = new CommonAttributes();
                        attributes.initCommonAttributes();
                        Request.Builder builder = chain.request().newBuilder();
                        for (Map.Entry<String, String> entry : attributes.getCommonParams().entrySet()) {
                            builder.header(entry.getKey(), entry.getValue());
                        }
                        return chain.proceed(builder.build());
                    }).build())
                    .addConverterFactory(ApiCustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NewsService.class);
        }
        return sServiceInterface;
    }

    /**
     * Whether the main screen exists: MainActivity sets it while it lives.
     */
    public static boolean isMainActivityShow() {
        return sMainActivityShow;
    }

    public static void setMainActivityShow(boolean show) {
        sMainActivityShow = show;
    }
}
