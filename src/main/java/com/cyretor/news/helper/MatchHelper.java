package com.cyretor.news.helper;

import com.cyretor.news.net.entity.MatchDateEntity;

/**
 * Keeps the date lists of the schedule (match type 2) and of the results, so the date pager
 * need not request them again. Each is null until stored.
 */
public class MatchHelper {

    private static volatile MatchHelper sInstance;
    private MatchDateEntity mScheduleDate;
    private MatchDateEntity mFruitDate;

    public static MatchHelper getInstance() {
        if (sInstance == null) {
            synchronized (MatchHelper.class) {
                if (sInstance == null) {
                    sInstance = new MatchHelper();
                }
            }
        }
        return sInstance;
    }

    public MatchDateEntity getScheduleDate() {
        return mScheduleDate;
    }

    public void setScheduleDate(MatchDateEntity scheduleDate) {
        mScheduleDate = scheduleDate;
    }

    public MatchDateEntity getFruitDate() {
        return mFruitDate;
    }

    public void setFruitDate(MatchDateEntity fruitDate) {
        mFruitDate = fruitDate;
    }
}
