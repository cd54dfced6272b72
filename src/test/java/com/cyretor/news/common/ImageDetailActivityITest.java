/*
 * Drives the image viewer through ActivityUtil's helper. The helper asks for the screen with three
 * titles, start index 1 and three URLs; the test then starts that Intent. It pages the ViewPager
 * and checks that the title follows the page.
 */
package com.cyretor.news.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyretor.news.R;
import com.cyretor.news.TestApp;
import com.cyretor.news.util.ActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The image viewer pages through the images it is given, each with its title, from the one asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityITest {

    @Test
    public void pagesThroughItsImagesWithTheirTitles() {
        ActivityUtil.gotoImgShowActivity(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("one", "two", "three")),
                1, Arrays.asList("http://i/1.png", "http://i/2.png", "http://i/3.png"));
        // This fails unless the helper asked to start this screen.
        ImageDetailActivityI viewer = TestApp.next(ImageDetailActivityI.class);
        ViewPager pager = viewer.findViewById(R.id.viewpager_banner);
        TextView title = viewer.findViewById(R.id.image_title);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("two", title.getText().toString());

        // Idling lets the page-change callback update the title before it is read.
        pager.setCurrentItem(2);
        TestApp.idle();
        assertEquals("three", title.getText().toString());
        pager.setCurrentItem(0);
        TestApp.idle();
        assertEquals("one", title.getText().toString());

        viewer.findViewById(R.id.image_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
