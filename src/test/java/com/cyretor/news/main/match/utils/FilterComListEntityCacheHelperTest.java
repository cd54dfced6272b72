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

import io.reactivex.observers.TestObserver;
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
        // each call has downloaded and saved when it returns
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
        assertEquals("英超 2", shown());
        serve(1, "西甲");
        assertEquals("英超 2", shown());
        serve(3, "中超");
        assertEquals("英超 3", shown());
        assertEquals("中超 3", shown());
    }

    private static void serve(int version, String competition) {
        TestApp.server("{match_filter:[{ball:'football',version:" + version + "}],"
                + "match_competition:[{id:1,name:'" + competition + "',ball:'football'}]}");
    }

    /** The first competition of the list the helper gives, and the version it has saved. */
    private String shown() {
        TestObserver<FilterComListEntity> got = new TestObserver<>();
        helper.getEntity(got);
        TestApp.waitFor(() -> got.valueCount() == 1);
        return got.values().get(0).getFilter_list().get(0).getC().get(0).getL().get(0).getN() + " " + helper.getVersion();
    }
}
