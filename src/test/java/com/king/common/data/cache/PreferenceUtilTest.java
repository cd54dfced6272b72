/*
 * Writes one value of each type with PreferenceUtil into the Robolectric application's storage and
 * reads it back, then reads keys never written to check each getter's fallback.
 */
package com.king.common.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesReadBackAsWritten() {
        PreferenceUtil.putString(context, "s", "v");
        PreferenceUtil.putInteger(context, "i", 7);
        // 1234567890123 exceeds the int range (2147483647), so reading it back intact shows the
        // long is not narrowed.
        PreferenceUtil.putLong(context, "l", 1234567890123L);
        // false is stored while the read below passes true as the default, so the assertion can
        // only pass by reading the stored value.
        PreferenceUtil.putBoolean(context, "b", false);

        assertEquals("v", PreferenceUtil.getString(context, "s"));
        assertEquals("v", PreferenceUtil.getString(context, "s", "d"));
        assertEquals(7, PreferenceUtil.getInteger(context, "i", 0));
        assertEquals(1234567890123L, PreferenceUtil.getLong(context, "l", 0));
        assertFalse(PreferenceUtil.getBoolean(context, "b", true));
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        // The getString overload without a default gives an empty string for a missing key.
        assertEquals("", PreferenceUtil.getString(context, "none"));
        assertEquals("d", PreferenceUtil.getString(context, "none", "d"));
        assertEquals(3, PreferenceUtil.getInteger(context, "none", 3));
        assertEquals(0, PreferenceUtil.getLong(context, "none", 0));
        assertTrue(PreferenceUtil.getBoolean(context, "none", true));
    }
}
