/*
 * Converts between epoch milliseconds, date strings and display labels, and formats second counts
 * as clock-style strings. The boolean-flag entry points pick one of two patterns through
 * getFormatPattern and delegate to private overloads. The calendar formatters force the passed
 * Calendar into GMT+8 before reading its fields, which changes the caller's object. Each call
 * builds its own SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package com.cyretor.news.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * Formats epoch millis with hours and minutes when isDetail is true, and as the date alone
     * otherwise.
     */
    public static String long2Str(long time, boolean isDetail) {
        return long2Str(time, getFormatPattern(isDetail));
    }

    private static String long2Str(long time, String pattern) {
        // No time zone is set here, so the device's default zone applies, unlike parseServerTime,
        // which pins GMT+8.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static long str2Long(String str, boolean isDetail) {
        return str2Long(str, getFormatPattern(isDetail));
    }

    /**
     * Any parse failure, including a null string, is caught and returns 0, so 0 stands for both
     * failure and the epoch itself. No locale is given, so the device default locale is used.
     */
    private static long str2Long(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(str).getTime();
        } catch (Throwable e) {
            return 0;
        }
    }


    /**
     * 将字符串解析为时间（GMT+8）
     *
     * @param time    字符串时间
     * @param pattern 格式，为空时使用 yyyy-MM-dd HH:mm:ss
     * @return 时间，解析失败时为 null
     */
    public static Date parseServerTime(String time, String pattern) {
        Date d = null;
        String ymdhms = pattern;
        if (ymdhms == null || ymdhms.isEmpty()) {
            ymdhms = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(ymdhms, Locale.CHINESE);
        // Times are read as GMT+8 whatever the device zone is, so "2020-01-01 08:00:00" maps to
        // midnight UTC of that day.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            d = sdf.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }


    /**
     * Formats a second count as mm:ss, with the minutes unbounded. For example, 125 gives "02:05"
     * and 3725 gives "62:05", because hours are not split out.
     */
    public static String getDateFormat_mm_ss(int time) {
        //  00:00
        int minu = time / 60;
        String minuS = "";
        if (minu >= 0 && minu <= 9) {
            minuS = minuS + "0" + minu;
        } else {
            minuS = minuS + minu;
        }
        minuS = minuS + ":";
        int miao = time - 60 * minu;
        if (miao >= 0 && miao <= 9) {
            minuS = minuS + "0" + miao;
        } else {
            minuS = minuS + miao;
        }
        return minuS;
    }

    /**
     * Splits seconds into zero-padded hour, minute and second strings. For example, 3725 gives 1
     * hour with 125 left over, which is 2 minutes and 5 seconds: {"01","02","05"}. Hours above 99
     * keep all their digits.
     */
    public static String[] getDateFormatArray_HH_mm_ss(int time) {
        //  00:00:00
        int hour = time / 3600;
        String hourS = "";
        if (hour >= 0 && hour <= 9) {
            hourS = hourS + "0" + hour;
        } else {
            hourS = hourS + hour;
        }

        int surplusMin = (time - (3600 * hour));
        int minu = surplusMin / 60;
        String minuS = "";
        if (minu >= 0 && minu <= 9) {
            minuS = minuS + "0" + minu;
        } else {
            minuS = minuS + minu;
        }
        int miao = surplusMin - 60 * minu;
        String miaoS = "";
        if (miao >= 0 && miao <= 9) {
            miaoS = miaoS + "0" + miao;
        } else {
            miaoS = miaoS + miao;
        }
        return new String[]{hourS, minuS, miaoS};
    }

    /**
     * Joins the three parts with colons, so 3725 becomes "01:02:05".
     */
    public static String getDateFormat_HH_mm_ss(int time) {
        //  00:00:00
        String[] arr = getDateFormatArray_HH_mm_ss(time);
        return arr[0] + ":" + arr[1] + ":" + arr[2];
    }

    public static String getDateFormat_YYYY_MM(Calendar calendar) {//2017-09
        // Setting the zone makes the fields below be read for GMT+8, and the caller's Calendar
        // keeps that zone afterwards.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String preCurDate = "";
        String curYear = String.valueOf(calendar.get(Calendar.YEAR));
        String curMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            curMonth = "0" + curMonth;     //日历的月是从0开始的,必须加1
        } else {
            curMonth = curMonth + "";
        }

        preCurDate = curYear + "-" + curMonth;
        return preCurDate;
    }

    public static String getDateFormat_YYYY_MM_DD(Calendar calendar) {//2017-09-1
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String preCurDate = "";
        String curYear = String.valueOf(calendar.get(Calendar.YEAR));
        String curMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            curMonth = "0" + curMonth;     //日历的月是从0开始的,必须加1
        } else {
            curMonth = curMonth + "";
        }
        // The day is not zero-padded, so the ninth of March 2017 gives "2017-03-9", while the
        // month is padded.
        String curDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        preCurDate = curYear + "-" + curMonth + "-" + curDay;
        return preCurDate;
    }

    /**
     * 周六/今天 换行 24
     *
     * @param calendar
     * @return
     */
    public static String getDateFormat_WEEKLY_DD(Calendar calendar, boolean isToDay) {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String curMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);//日历的月是从0开始的, 必须加1

        String curClandar = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value is replaced by the
        // Chinese day character, with Sunday shown as 天.
        String weeklyCalar = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weeklyCalar)) {
            weeklyCalar = "天";
        } else if ("2".equals(weeklyCalar)) {
            weeklyCalar = "一";
        } else if ("3".equals(weeklyCalar)) {
            weeklyCalar = "二";
        } else if ("4".equals(weeklyCalar)) {
            weeklyCalar = "三";
        } else if ("5".equals(weeklyCalar)) {
            weeklyCalar = "四";
        } else if ("6".equals(weeklyCalar)) {
            weeklyCalar = "五";
        } else if ("7".equals(weeklyCalar)) {
            weeklyCalar = "六";
        }
        // For today the weekday is replaced by 今天. The unpadded day of month always follows after
        // a newline, e.g. "周六\n24".
        if (!isToDay) {
            return "周" + weeklyCalar + "\n" + curClandar;
        } else {
            return "今天" + "\n" + curClandar;
        }
    }

    /**
     * 周六/今天 换行 9-24
     *
     * @param calendar
     * @return
     */
    public static String getDateFormat_WEEKLY_MM_DD(Calendar calendar, boolean isToDay) {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String curMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);//日历的月是从0开始的, 必须加1

        String curClandar = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String weeklyCalar = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weeklyCalar)) {
            weeklyCalar = "天";
        } else if ("2".equals(weeklyCalar)) {
            weeklyCalar = "一";
        } else if ("3".equals(weeklyCalar)) {
            weeklyCalar = "二";
        } else if ("4".equals(weeklyCalar)) {
            weeklyCalar = "三";
        } else if ("5".equals(weeklyCalar)) {
            weeklyCalar = "四";
        } else if ("6".equals(weeklyCalar)) {
            weeklyCalar = "五";
        } else if ("7".equals(weeklyCalar)) {
            weeklyCalar = "六";
        }

        // Neither month nor day is padded, so 5 March on a Tuesday gives "周二\n3-5".
        if (!isToDay) {
            return "周" + weeklyCalar + "\n" + curMonth + "-" + curClandar;
        } else {
            return "今天" + "\n" + curMonth + "-" + curClandar;
        }

    }
    /**
     * 周六/今天 换行 9.24
     *
     * @param calendar
     * @return
     */
    public static String getDateFormat_WEEKLY_MM_DD2(Calendar calendar, boolean isToDay) {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String curMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);//日历的月是从0开始的, 必须加1

        String curClandar = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String weeklyCalar = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weeklyCalar)) {
            weeklyCalar = "天";
        } else if ("2".equals(weeklyCalar)) {
            weeklyCalar = "一";
        } else if ("3".equals(weeklyCalar)) {
            weeklyCalar = "二";
        } else if ("4".equals(weeklyCalar)) {
            weeklyCalar = "三";
        } else if ("5".equals(weeklyCalar)) {
            weeklyCalar = "四";
        } else if ("6".equals(weeklyCalar)) {
            weeklyCalar = "五";
        } else if ("7".equals(weeklyCalar)) {
            weeklyCalar = "六";
        }

        // This matches the hyphen variant except that month and day are joined with a dot.
        if (!isToDay) {
            return "周" + weeklyCalar + "\n" + curMonth + "." + curClandar;
        } else {
            return "今天" + "\n"  + curMonth + "." + curClandar;
        }

    }
    /**
     * long2Str and str2Long both use this, so for a given flag a formatted string parses back with
     * the same pattern, to the minute or to the day.
     */
    private static String getFormatPattern(boolean isDetail) {
        return isDetail ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
