/*
 * Settings live in a single private SharedPreferences file; each getter reads one key with a
 * fallback default, and each setter saves one key in its own edit.
 */
package com.king.common.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one SharedPreferences file. A key that was never written
 * reads as the given default ("" for getString without one).
 */
public final class PreferenceUtil {

    /**
     * Renaming this file name loses every value written under the old one.
     */
    private static final String FILE_NAME = "king_common_preferences";

    private PreferenceUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defValue) {
        // Reading a key that holds another type, such as a string, throws ClassCastException
        // instead of returning the default.
        return preferences(context).getInt(key, defValue);
    }

    public static void putInteger(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return preferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
