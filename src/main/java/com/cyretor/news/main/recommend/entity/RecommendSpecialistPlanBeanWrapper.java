/*
 * Bundles a RecommendSpecialistPlanUserEntity, a list of
 * RecommendSpecialistPlanHistoryEntity.DataBean items and an isMore flag, all fixed by the
 * constructor and only read back through getters. The list reference is stored as given, so later
 * changes to the caller's list show through getDataBeans, and a null list is returned as null.
 */
package com.cyretor.news.main.recommend.entity;

import java.util.List;

public class RecommendSpecialistPlanBeanWrapper {
    private RecommendSpecialistPlanUserEntity mUserEntity;
    private List<RecommendSpecialistPlanHistoryEntity.DataBean> mDataBeans;
    private boolean mIsMore;

    public RecommendSpecialistPlanBeanWrapper(RecommendSpecialistPlanUserEntity userEntity, List<RecommendSpecialistPlanHistoryEntity.DataBean> dataBeans, boolean isMore) {
        mUserEntity = userEntity;
        mDataBeans = dataBeans;
        mIsMore = isMore;
    }

    public RecommendSpecialistPlanUserEntity getUserEntity() {
        return mUserEntity;
    }

    public List<RecommendSpecialistPlanHistoryEntity.DataBean> getDataBeans() {
        return mDataBeans;
    }

    public boolean isMore() {
        return mIsMore;
    }
}
