package com.cyretor.news.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /**
     * Short display date of a "yyyy-MM-dd" date, e.g. "2020-05-06" gives "05-06". A text in
     * another form is returned as it is.
     */
    public static String getDate(String dateYmd) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat out = new SimpleDateFormat("MM-dd", Locale.getDefault());
            return out.format(in.parse(dateYmd));
        } catch (ParseException e) {
            return dateYmd;
        }
    }
}
