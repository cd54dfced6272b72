package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * Holds the list of feedback types, each with an id, a name and a selection flag.
 */
public class FeedTypeEntity implements UnProguard {

    public ArrayList<FeedDataEntity> feedbacktype;

    public static class FeedDataEntity implements UnProguard {
        public String feedback_type_id;
        public String feedback_type_name;


        /**
         * Starts false and is never set by the code here.
         */
        public boolean isSelelct = false;
    }
}
