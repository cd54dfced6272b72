package com.cyretor.news;

import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.NewsService;
import com.king.common.base.application.BaseApplication;
import com.king.common.fast.net.convert.ApiCustomGsonConverterFactory;
import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.CommonAttributes;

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
