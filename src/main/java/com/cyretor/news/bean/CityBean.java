/*
 * Holds a province list for a picker; each province carries its cities, and both levels show their
 * name as the picker text.
 */
package com.cyretor.news.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.king.common.proguard.UnProguard;

import java.io.Serializable;
import java.util.ArrayList;

public class CityBean {
    public ArrayList<ProvinceData> item;

    public static class ProvinceData implements UnProguard, Serializable, IPickerViewData {
        public String id;
        public String provinceid;
        public String province;
        /**
         * Cities are wrapped in an object with its own item list rather than held directly.
         */
        public CitysData cities;

        @Override
        public String getPickerViewText() {
            return province;
        }
    }

    public static class CitysData implements UnProguard, Serializable {
        public ArrayList<CityData> item;
    }

    public static class CityData implements UnProguard, Serializable, IPickerViewData {
        public String id;
        public String provinceid;
        public String cityid;
        public String city;

        @Override
        public String getPickerViewText() {
            return city;
        }
    }
}
