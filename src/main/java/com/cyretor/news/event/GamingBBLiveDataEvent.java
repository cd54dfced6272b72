package com.cyretor.news.event;

/**
 * A live odds frame of the basketball list, the JSON after its prefix.
 */
public class GamingBBLiveDataEvent {
    private String jsonArray;

    public String getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(String jsonArray) {
        this.jsonArray = jsonArray;
    }
}
