/* Stand-in for Tencent MTA analytics (com.tencent.stat, mta-sdk), which is not served. */
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

/**
 * Analytics events. There is no analytics service here, so nothing is recorded or sent.
 */
public class StatService {

    private StatService() {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomBeginEvent(Context context, String eventId, String... args) {
    }

    public static void trackCustomEndEvent(Context context, String eventId, String... args) {
    }
}
