package com.king.common.data.constant;

/**
 * Values of the running session and device, shared by every screen. An empty token means no user
 * is logged in.
 */
public class SystemValue {

    public static String token = "";

    public static String imid;

    public static String imtoken;

    public static String pushToken = "";

    public static String uploadToken;

    public static String versionName = "";

    public static int versionCode;

    /**
     * Screen width in px.
     */
    public static int sysWidth;
}
