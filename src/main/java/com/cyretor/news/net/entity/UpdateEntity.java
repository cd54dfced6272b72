/*
 * Parses an update-check JSON object into fields and exposes some of them through accessors.
 */
package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.io.Serializable;

import org.json.JSONObject;

public class UpdateEntity implements Serializable, UnProguard {

    /**
     * The constructor never sets this field, so it stays 0 unless setVersion is called.
     */
    public int version;
    public String version_str;
    public String downurl;
    public String remark;
    public int isupload;
    public int is_need;
    public String title;

    /**
     * Maps JSON keys onto differently named fields: version_new to version_str, content to remark,
     * download_url to downurl, enforce to isupload, is_need to is_need, and remark to title.
     * optString and optInt give an empty string or 0 for missing keys. Malformed JSON is caught
     * and printed, which leaves every field null or 0.
     */
    public UpdateEntity(String info) {
        try {
            JSONObject json = new JSONObject(info);
            version_str = json.optString("version_new");
            remark = json.optString("content");
            downurl = json.optString("download_url");
            isupload = json.optInt("enforce");
            is_need = json.optInt("is_need");
            title = json.optString("remark");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersion_str() {
        return version_str;
    }

    public void setVersion_str(String version_str) {
        this.version_str = version_str;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsupload() {
        return isupload;
    }

    public void setIsupload(int isupload) {
        this.isupload = isupload;
    }
}
