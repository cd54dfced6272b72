package com.cyretor.news.main.match.utils;

import static org.junit.Assert.assertEquals;

import com.cyretor.news.TestApp;
import com.cyretor.news.main.match.entity.FilterComListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The competition filter file: the cached copy is shown, and a download replaces it only with a newer version. */
@RunWith(RobolectricTestRunner.class)
public class FilterComListEntityCacheHelperTest {

    private final FilterComListEntityCacheHelper helper = FilterComListEntityCacheHelper.getInstance();

    @Before
    public void setUp() {
        // the helper keeps the context of the application it was first made in
        AbsFilterComListEntityCacheHelper.sContext = RuntimeEnvironment.getApplication();
        // the helper's work runs in the call, so each call has downloaded and saved when it returns
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        new File(helper.getSavePath()).delete();
        RxJavaPlugins.reset();
    }

    @Test
    public void aDownloadReplacesTheCachedFileOnlyWhenItsVersionIsNewer() {
        serve(2, "英超");
        assertEquals("英超", shown());
        assertEquals(2, helper.getVersion());

        serve(1, "西甲");
        assertEquals("英超", shown());
        assertEquals(2, helper.getVersion());

        serve(3, "中超");
        assertEquals("英超", shown());
        assertEquals(3, helper.getVersion());
        assertEquals("中超", shown());
    }

    private static void serve(int version, String competition) {
        TestApp.server("{\"match_filter\":[{\"ball\":\"football\",\"version\":" + version + "}],\"match_competition\":"
                + "[{\"id\":1,\"name\":\"" + competition + "\",\"k\":\"Y\",\"ball\":\"football\"}]}");
    }

    /** The name of the first competition of the list the helper gives. */
    private String shown() {
        FilterComListEntity[] got = new FilterComListEntity[1];
        helper.getEntity(new Observer<FilterComListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FilterComListEntity entity) {
                got[0] = entity;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        TestApp.waitFor(() -> got[0] != null);
        return got[0].getFilter_list().get(0).getC().get(0).getL().get(0).getN();
    }
}
