package com.king.common.net.interior;

import android.os.Build;

import com.king.common.data.constant.SystemValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Values every request carries as headers: the login token ("token", empty when nobody is logged
 * in), the app version ("version"), the platform ("platform") and the device model ("device").
 */
public class CommonAttributes {

    private final Map<String, String> mCommonParams = new HashMap<>();

    public Map<String, String> getCommonParams() {
        return mCommonParams;
    }

    /**
     * Adds the common values; a value already put under the same key stays.
     */
    public void initCommonAttributes() {
        putDefault("token", SystemValue.token);
        putDefault("version", SystemValue.versionName);
        putDefault("platform", "android");
        putDefault("device", Build.MODEL);
    }

    private void putDefault(String key, String value) {
        if (!mCommonParams.containsKey(key)) {
            mCommonParams.put(key, value == null ? "" : value);
        }
    }
}
