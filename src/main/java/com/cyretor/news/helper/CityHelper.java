package com.cyretor.news.helper;

import com.cyretor.news.NewsApplication;
import com.cyretor.news.bean.CityBean;
import com.king.common.fast.net.gson.MGson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the province and city list of the city picker, read from the bundled asset city.json.
 */
public class CityHelper {

    private static final String CITY_ASSET = "city.json";

    private static volatile CityHelper sInstance;
    private CityBean mCityBean;

    public static CityHelper getInstance() {
        if (sInstance == null) {
            synchronized (CityHelper.class) {
                if (sInstance == null) {
                    sInstance = new CityHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the asset into the CityBean; a failed read leaves the earlier data in place.
     */
    public void initCityData() {
        try (Reader reader = new InputStreamReader(NewsApplication.getContext().getAssets().open(CITY_ASSET), StandardCharsets.UTF_8)) {
            mCityBean = MGson.newGson().fromJson(reader, CityBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until initCityData has run.
     */
    public CityBean getCityBean() {
        return mCityBean;
    }
}
