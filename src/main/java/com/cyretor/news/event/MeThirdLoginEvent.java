package com.cyretor.news.event;

/**
 * A WeChat or QQ sign-in started from the Me tab answered: type is "wechat" or "qq".
 */
public class MeThirdLoginEvent {
    public String type;
    public String open_id;
    public String access_token;

    public MeThirdLoginEvent(String type, String open_id, String access_token) {
        this.type = type;
        this.open_id = open_id;
        this.access_token = access_token;
    }
}
