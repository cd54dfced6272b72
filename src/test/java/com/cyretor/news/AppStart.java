package com.cyretor.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyretor.news.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import backend.BackendServer;

/**
 * The program's start on Robolectric (not a test: run it with
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}). The backend stand-in runs on its
 * default data (-Dnews.data names other data); the manifest's launcher activity starts through the real Application
 * as on a first launch: consent dialog, guide, the main screen and each of its tabs, and the screens the main screen
 * opens by itself. Each screen's texts are printed; with -Dnews.png=DIR (x86 only: NATIVE graphics) a PNG of each
 * screen is written there.
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = NewsApplication.class)
public class AppStart {

    /** Switches Robolectric to NATIVE graphics for this run when PNGs are asked for. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(graphics(testClass));
        }

        private static Class<?> graphics(Class<?> testClass) {
            if (System.getProperty("news.png") != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return testClass;
        }
    }

    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer.shared().load(BackendServer.readData(System.getProperty("news.data", BackendServer.DEFAULT_DATA)));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== launcher: " + launch.getComponent().getClassName() + ", backend " + BackendServer.shared().baseUrl());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();

        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent dialog", consent.getWindow().getDecorView());
        click(consent.getWindow().getDecorView(), "同意并继续");

        for (int page = 1; !splash.isFinishing(); page++) {
            show("guide page " + page, splash.getWindow().getDecorView());
            splash.findViewById(R.id.tv_next).performClick();
            settle();
        }

        MainActivity main = TestApp.next(MainActivity.class);
        settle();
        int[] tabs = {R.id.tv_tab_match, R.id.tv_tab_data, R.id.tv_tab_plans, R.id.tv_tab_news, R.id.tv_tab_me};
        for (int tab : tabs) {
            TextView label = main.findViewById(tab);
            try {
                label.performClick();
                settle();
                show("main screen, tab " + label.getText(), main.getWindow().getDecorView());
            } catch (RuntimeException e) {
                System.out.println("== main screen, tab " + label.getText() + " FAILED: " + e);
                e.printStackTrace(System.out);
            }
        }

        // What the main screen opened by itself (notice pop-up, update prompt ...).
        for (Intent next; (next = TestApp.nextIntent()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("== asked to open " + next);
                continue;
            }
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            settle();
            show(next.getComponent().getShortClassName(), screen.getWindow().getDecorView());
        }
        BackendServer.shared().received().forEach(r -> System.out.println("   server got " + r.path + " " + r.params));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets network answers arrive and the screen's timers run for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            TestApp.idle();
            Thread.sleep(25);
        }
        TestApp.advance(500);
    }

    private void show(String name, View root) throws IOException {
        System.out.println("== " + name + ": " + TestApp.text(root));
        String dir = System.getProperty("news.png");
        if (dir == null || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^\\p{L}\\p{N}]+", "_")));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   png " + file);
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        view.performClick();
        TestApp.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
