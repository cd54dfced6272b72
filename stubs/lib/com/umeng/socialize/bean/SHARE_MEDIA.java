/* Stand-in for Umeng share / third-party sign-in (com.umeng.umsdk:share-core), which is not served. */
package com.umeng.socialize.bean;

/**
 * The third-party platforms the app signs in with, by their platform names.
 */
public enum SHARE_MEDIA {
    QQ("qq"),
    WEIXIN("wxsession");

    private final String mName;

    SHARE_MEDIA(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
