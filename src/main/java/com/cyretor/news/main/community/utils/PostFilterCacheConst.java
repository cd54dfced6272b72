/*
 * One lazily created instance holds a Cache of two id lists. getInstance builds it under the class
 * lock, and the constructor fills it from the stored JSON or starts empty. Each add that changes a
 * list writes the whole cache back.
 */
package com.cyretor.news.main.community.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.PreferenceConst;
import com.cyretor.news.NewsApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The authors and posts the user has blocked. Lists of posts leave them out. The ids are kept in
 * the preference SP_POST_FILTER_CACHE as JSON, read once on first use.
 */
public class PostFilterCacheConst {

    private static PostFilterCacheConst sInstance;

    private Cache mCache;

    private PostFilterCacheConst() {
        String json = PreferenceUtil.getString(NewsApplication.getContext(), PreferenceConst.SP_POST_FILTER_CACHE, "");
        if (!TextUtils.isEmpty(json)) {
            // Gson returns null for JSON text that is only null; that case and an empty preference
            // both fall through to the empty Cache below.
            mCache = new Gson().fromJson(json, Cache.class);
        }
        if (mCache == null) {
            mCache = new Cache();
        }
    }

    /**
     * The lock keeps two threads from each building an instance and each reading the preference.
     */
    public static synchronized PostFilterCacheConst getInstance() {
        if (sInstance == null) {
            sInstance = new PostFilterCacheConst();
        }
        return sInstance;
    }

    /**
     * Blocked authors.
     */
    public List<Integer> getUserIds() {
        // This returns the live list, not a copy: changes made through it reach storage only on
        // the next save.
        return mCache.user_ids;
    }

    /**
     * Blocked posts.
     */
    public List<Integer> getPostIds() {
        return mCache.post_ids;
    }

    public void addUserId(int userId) {
        // contains boxes the int and compares by equals, so a repeated id changes neither the list
        // nor the stored JSON.
        if (!mCache.user_ids.contains(userId)) {
            mCache.user_ids.add(userId);
            save();
        }
    }

    public void addPostId(int postId) {
        if (!mCache.post_ids.contains(postId)) {
            mCache.post_ids.add(postId);
            save();
        }
    }

    /**
     * After addUserId(7) on an empty cache this stores {"user_ids":[7],"post_ids":[]}.
     */
    private void save() {
        PreferenceUtil.putString(NewsApplication.getContext(), PreferenceConst.SP_POST_FILTER_CACHE, new Gson().toJson(mCache));
    }

    private static class Cache {
        List<Integer> user_ids = new ArrayList<>();
        List<Integer> post_ids = new ArrayList<>();
    }
}
