package com.cyretor.news.repository.cache;

import android.text.TextUtils;

import com.cyretor.news.NewsApplication;
import com.cyretor.news.bean.MatchListTabEntity;
import com.cyretor.news.main.match.entity.BallListEntity;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.fast.net.gson.MGson;

/**
 * Values shared by the screens for the life of the app. The ball list and the plans tab's ball type are kept in
 * preferences, so they survive a restart.
 */
public class GlobalCacheUtil {

    private static final String SP_BALL_TYPE_CACHE = "SP_BALL_TYPE_CACHE";
    private static final String SP_RECOMMEND_FOOTBALL_TYPE = "SP_RECOMMEND_FOOTBALL_TYPE";

    private static volatile GlobalCacheUtil sInstance;

    /**
     * Starts with every flag off, so the match tab can be built before the server answers.
     */
    private MatchListTabEntity mMatchListTabEntity = new MatchListTabEntity();
    private boolean mShowMatchFollowUnread;

    public static GlobalCacheUtil getInstance() {
        if (sInstance == null) {
            synchronized (GlobalCacheUtil.class) {
                if (sInstance == null) {
                    sInstance = new GlobalCacheUtil();
                }
            }
        }
        return sInstance;
    }

    public MatchListTabEntity getMatchListTabEntity() {
        return mMatchListTabEntity;
    }

    public void setMatchListTabEntity(MatchListTabEntity matchListTabEntity) {
        if (matchListTabEntity != null) {
            mMatchListTabEntity = matchListTabEntity;
        }
    }

    /**
     * The ball list the server last sent (stored by NewsRequestBusiness.getBallList), or null.
     */
    public BallListEntity getBallListEntity() {
        String json = PreferenceUtil.getString(NewsApplication.getContext(), SP_BALL_TYPE_CACHE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MGson.newGson().fromJson(json, BallListEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean getShowMatchFollowUnread() {
        return mShowMatchFollowUnread;
    }

    public void setShowMatchFollowUnread(boolean showMatchFollowUnread) {
        mShowMatchFollowUnread = showMatchFollowUnread;
    }

    /**
     * True when the known ball list offers football alone.
     */
    public boolean isOnlyFootball() {
        BallListEntity entity = getBallListEntity();
        if (entity == null || entity.getBall() == null || entity.getBall().isEmpty()) {
            return false;
        }
        for (BallListEntity.BallBean bean : entity.getBall()) {
            if (!GlobalCacheConst.BallType.FOOTBALL.getEnglishName().equals(bean.getBall_type())) {
                return false;
            }
        }
        return true;
    }

    public boolean isRecommendFootballType() {
        return PreferenceUtil.getBoolean(NewsApplication.getContext(), SP_RECOMMEND_FOOTBALL_TYPE, true);
    }

    public void setRecommendFootballType(boolean footballType) {
        PreferenceUtil.putBoolean(NewsApplication.getContext(), SP_RECOMMEND_FOOTBALL_TYPE, footballType);
    }
}
