/*
 * Immutable pairing of a RecommendBean with one of nine Type constants; both are set only in the
 * constructor and exposed through getters, and neither argument is null-checked.
 */
package com.cyretor.news.main.recommend.entity;

public class RecommendBeanWrapper {

    public enum Type {
        FB_GAIN, FB_HIT, FB_COMBO, FB_FREE, FB_FOLLOW_SCHEME_LIST, BB_HIT, BB_COMBO, BB_FREE, BB_FOLLOW_SCHEME_LIST
    }

    private RecommendBean mBean;
    private Type mType;

    public RecommendBeanWrapper(RecommendBean bean, Type type) {
        mBean = bean;
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public RecommendBean getBean() {
        return mBean;
    }
}
