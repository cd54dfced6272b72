/*
 * Collects everything one HTTP request needs before a ProtocolWrapper consumer sends it. That
 * covers the fixed base URL, the path given to the constructor, body parameters, headers, file
 * lists and an optional save path. The put methods fill the maps in any order. build() must come
 * last: it initialises the common attributes, copies each common parameter into the headers, and
 * replaces mRealUrl with the UrlParse form of it. The getters hand out the live maps themselves,
 * so changes made after a get are still visible to the holder.
 */
package com.cyretor.news.net.protocol;

import com.king.common.net.ProtocolWrapper;
import com.king.common.net.interior.CommonAttributes;
import com.king.common.net.interior.UrlParse;
import com.cyretor.news.constant.UrlConst;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RequestProtocol implements ProtocolWrapper {
    public static final String KEY = "YOUR_API_KEY";
    private static final String TAG = "RequestProtocol";

    private String mRealUrl;
    private String mSavePath;
    private String mBaseUrl;
    private CommonAttributes attributes;

    /**
     * put to the body of http
     */
    private TreeMap<String, Object> mParams;
    /**
     * put to the head of http
     */
    private HashMap<String, String> mHeader;
    private TreeMap<String, List<File>> mFiles;

    public RequestProtocol(String realUrl) {
        // Every instance uses the same base URL; only the path differs per request.
        this.mBaseUrl = UrlConst.BASE_URL;
        // A TreeMap keeps body parameters in ascending key order, so the key order does not depend
        // on insertion order.
        this.mParams = new TreeMap<>();
        this.mHeader = new HashMap<>();
        this.mFiles = new TreeMap<>();
        this.mRealUrl = realUrl;
        this.attributes = new CommonAttributes();
    }

    @Override
    public String getBaseUrl() {
        return mBaseUrl;
    }

    @Override
    public String getUrl() {
        return mRealUrl;
    }

    @Override
    public String getSavePath() {
        return mSavePath;
    }

    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeader;
    }

    @Override
    public Map<String, List<File>> getFileMap() {
        return mFiles;
    }

    public void putHead(String key, String value) {
        // A repeated key replaces the earlier value.
        mHeader.put(key, value);
    }
    public void putCommon(String key, String value) {
        // Does not touch mHeader directly; the value reaches the headers only when build() copies
        // the common parameters.
        attributes.getCommonParams().put(key, value);
    }

    public void put(String key, Object value) {
        mParams.put(key, value);
    }

    public void putFile(String key, List<File> files) {
        mFiles.put(key, files);
    }

    public void putSavePath(String path) {
        mSavePath = path;
    }

    /**
     * Build copies common values after any putHead calls, so a common key wins. For example,
     * putHead("a","1") followed by build() with common a="2" leaves header a as "2".
     */
    public RequestProtocol build() {
        attributes.initCommonAttributes();

        // UrlParse is given the URL before the loop. The loop only changes headers, so the
        // rewritten URL depends on mRealUrl alone.
        UrlParse urlParse = new UrlParse(mRealUrl);
        // common attributes are sent as request headers
        for (Map.Entry<String, String> entry : attributes.getCommonParams().entrySet()) {
            putHead(entry.getKey(), entry.getValue());
        }
        mRealUrl = urlParse.toString();
        return this;
    }
}
