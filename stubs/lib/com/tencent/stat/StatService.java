// Stand-in for Tencent MTA (com.tencent.stat.StatService): analytics that records nothing.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}
