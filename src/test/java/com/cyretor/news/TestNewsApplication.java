package com.cyretor.news;

import com.cyretor.news.helper.CityHelper;
import com.cyretor.news.helper.MatchHelper;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.community.utils.PostFilterCacheConst;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.event.RxBus;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;

/**
 * The application of the tests (robolectric.properties): the real NewsApplication, started after the app's own
 * process-wide state is put back as a fresh process has it. Robolectric starts a new Application for every test but
 * keeps the app's static fields, so without this a test would meet the logged-in user, the event-bus subscribers
 * and the singletons that earlier tests left behind.
 */
public class TestNewsApplication extends NewsApplication {

    @Override
    public void onCreate() {
        fresh();
        super.onCreate();
        try {
            // made again once the context is there: it reads its settings from the (fresh) preferences
            Field param = MatchParamConst.class.getDeclaredField("sMatchParamConst");
            param.setAccessible(true);
            Constructor<MatchParamConst> create = MatchParamConst.class.getDeclaredConstructor();
            create.setAccessible(true);
            param.set(null, create.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fresh() {
        SystemValue.token = "";
        SystemValue.imid = null;
        SystemValue.imtoken = null;
        SystemValue.uploadToken = null;
        SystemValue.pushToken = "";
        NewsApplication.setMainActivityShow(false);
        try {
            for (Class<?> singleton : new Class<?>[]{EventBus.class, UserHelper.class, GlobalCacheUtil.class,
                    CityHelper.class, MatchHelper.class, PostFilterCacheConst.class}) {
                for (Field f : singleton.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == singleton && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
            Field subscriptions = RxBus.class.getDeclaredField("mSubscriptions");
            subscriptions.setAccessible(true);
            for (Object key : new ArrayList<>(((Map<?, ?>) subscriptions.get(RxBus.getDefault())).keySet())) {
                RxBus.getDefault().unregister(key);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
