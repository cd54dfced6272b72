package com.cyretor.news.event;

/**
 * A live clock frame of the basketball list, the JSON after its prefix.
 */
public class GamingBBLiveTimeSecDataEvent {
    private String jsonArray;

    public String getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(String jsonArray) {
        this.jsonArray = jsonArray;
    }
}
