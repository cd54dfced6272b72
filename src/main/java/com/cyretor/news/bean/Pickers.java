package com.cyretor.news.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.king.common.proguard.UnProguard;

import java.io.Serializable;

/**
 * One row of an options picker: the text shown, an id and the row's index in its list.
 */
public class Pickers implements UnProguard, Serializable, IPickerViewData {

    private String showConetnt;
    private String showId;
    private int index;

    public Pickers(String showConetnt, String showId, int index) {
        this.showConetnt = showConetnt;
        this.showId = showId;
        this.index = index;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    @Override
    public String getPickerViewText() {
        return showConetnt;
    }
}
