package com.king.common.net.interior;

/**
 * Normalises a request path: one that is not an absolute address gets a leading "/", so it can be
 * appended to the base address.
 */
public class UrlParse {

    private final String mUrl;

    public UrlParse(String url) {
        if (url != null && !url.contains("://") && !url.startsWith("/")) {
            url = "/" + url;
        }
        mUrl = url;
    }

    @Override
    public String toString() {
        return mUrl;
    }
}
