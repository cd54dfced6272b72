package com.cyretor.news.event;

/**
 * The events to notify of changed for one ball type (key fb_notice_list or bb_notice_list).
 */
public class MatchNotifySettingsEvent {
    private String key;
    private String extra;
    private int noticeCount;

    public MatchNotifySettingsEvent(String key, String extra, int noticeCount) {
        this.key = key;
        this.extra = extra;
        this.noticeCount = noticeCount;
    }

    public String getKey() {
        return key;
    }

    public String getExtra() {
        return extra;
    }

    public int getNoticeCount() {
        return noticeCount;
    }
}
