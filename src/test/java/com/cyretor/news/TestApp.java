package com.cyretor.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyretor.news.splash.SplashActivityI;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the app's tests share: the backend stand-in with the test's data, starting screens as the app starts them,
 * and waiting on the main looper for what arrives from the network.
 */
public final class TestApp {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private TestApp() {
    }

    /** The backend stand-in, holding only the given data (a JSON object of tables). */
    public static BackendServer server(String json) {
        BackendServer server = BackendServer.shared();
        server.load(json);
        return server;
    }

    /** Runs what is due on the main thread; network answers posted there arrive while this runs. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the app's clock on, running the delayed work that falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds; fails after 20 seconds (a loaded machine answers slowly). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 20 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** Starts the screen of the Intent and keeps it for closeAll; the controller drives its later lifecycle. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        enableClicks();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
        STARTED.add(controller);
        return controller;
    }

    /**
     * Destroys the screens started so far, as the system would when they close: what they registered on the event
     * buses (EventBus, RxBus), which outlive a test, is then undone.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            Activity activity = controller.get();
            // Screens of earlier tests belong to an application that is gone.
            if (activity.getApplication() == RuntimeEnvironment.getApplication() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /**
     * ButterKnife's click debounce is one static flag that a posted task sets again after each click; a test that
     * ended before that task ran (a screen clicks its own tab while it starts) would leave every later click dead.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app again from the launcher as a later launch (after the consent and the guide): the splash renews
     * the logged-in user's token, as every later start does.
     */
    public static void relaunch() {
        String old = SystemValue.token;
        launchedBefore();
        start(SplashActivityI.class);
        waitFor(() -> !old.equals(SystemValue.token));
    }

    /** Marks the consent and the guide as done, so that the next start of the splash is a later launch. */
    public static void launchedBefore() {
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "KEY_FIRST_ENTER", false);
        PreferenceUtil.putInteger(RuntimeEnvironment.getApplication(), "KEY_VERSION_CODE", 1091);
    }

    /** The Intent the app last asked to start, or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen of the Intent the app last asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = null;
        for (Intent i; (i = nextIntent()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        if (intent == null) {
            throw new AssertionError("the app did not start " + cls.getSimpleName());
        }
        return start(cls, intent);
    }

    /** Waits until the app asks to start the screen (after a network answer, say), then starts it as the system would. */
    public static <T extends Activity> T awaitNext(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = nextIntent()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return start(cls, found[0]);
    }

    /** The texts that are shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static String text(View view) {
        return String.join(" | ", texts(view));
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
