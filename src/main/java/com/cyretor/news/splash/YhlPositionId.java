package com.cyretor.news.splash;

/**
 * Ad position ids of the ad SDK: the splash position and the native ad positions of the news
 * list (one is picked at random per list).
 */
public class YhlPositionId {

    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";

    public static final String[] INFORMATION_POS_ID = {
            "YOUR_INFORMATION_POS_ID_1",
            "YOUR_INFORMATION_POS_ID_2",
            "YOUR_INFORMATION_POS_ID_3"
    };
}
