/*
 * Keys for intent extras that carry a post id, user id and tag.
 */
package com.cyretor.news.constant;

public class IntentExtra {
    public final static String POST_ID = "post_id";
    public final static String USER_ID = "user_id";
    public final static String TAG = "tag";
}
