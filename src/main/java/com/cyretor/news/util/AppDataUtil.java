/*
 * Display helpers that turn a price string into text and a level number into one of seven level
 * icons, large or 36-sized.
 */
package com.cyretor.news.util;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.cyretor.news.R;

public class AppDataUtil {

    /**
     * Null, empty and exactly "0" become "0.00"; other text such as "0.0" or "12" is returned
     * unchanged.
     */
    public static String convertPrice(String price){
        if(TextUtils.isEmpty(price) || price.equals("0")){
            return "0.00";
        }else {
            return price;
        }
    }


    /**
     * Levels 0 to 6 map to their own icon; any other value, for example -1 or 7, falls back to the
     * level 0 icon.
     */
    @DrawableRes
    public static int getLevelResource(int level) {
        int[] resList = new int[]{
                R.drawable.icon_level_0,
                R.drawable.icon_level_1,
                R.drawable.icon_level_2,
                R.drawable.icon_level_3,
                R.drawable.icon_level_4,
                R.drawable.icon_level_5,
                R.drawable.icon_level_6,
        };

        if(level >= 0 && level <= (resList.length - 1)){
            return resList[level];
        }else {
            return resList[0];
        }
    }


    /**
     * Same mapping and fallback as getLevelResource, using the _36 icon set.
     */
    @DrawableRes
    public static int getLevelSmallResource(int level) {
        int[] resList = new int[]{
                R.drawable.icon_level_0_36,
                R.drawable.icon_level_1_36,
                R.drawable.icon_level_2_36,
                R.drawable.icon_level_3_36,
                R.drawable.icon_level_4_36,
                R.drawable.icon_level_5_36,
                R.drawable.icon_level_6_36,
        };

        if(level >= 0 && level <= (resList.length - 1)){
            return resList[level];
        }else {
            return resList[0];
        }
    }

}
