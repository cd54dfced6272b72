/*
 * Holds the match-list filter settings in one process-wide instance: ball type, odds index type,
 * lottery type, competition ids per ball type, red/yellow card display and a scheme flag. Ids,
 * card flags and the scheme flag are loaded from preferences and written back by their setters;
 * ball type is only loaded, and index and lottery type start from fixed defaults. Setters save the
 * old value into a matching last field, and all but the two single card setters then call
 * setNotify. setNotify compares old with new and posts an EventBus event on the main thread only
 * when they differ.
 */
package com.cyretor.news.main.match.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.king.common.base.application.BaseApplication;
import com.king.common.data.cache.PreferenceUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.event.BallTypeSwitchEvent;
import com.cyretor.news.event.NewMatchRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局参数类
 */
public class MatchParamConst {
    /**
     * Created eagerly when the class loads, so the constructor's preference reads need the
     * application context to be ready before the first reference.
     */
    private static MatchParamConst sMatchParamConst = new MatchParamConst();

    public static MatchParamConst getInstance() {
        return sMatchParamConst;
    }

    public static class BallTypeConst {
        public static final String FB_TYPE = "football";
        public static final String BB_TYPE = "basketball";
    }

    public static class LotteryTypeConst {
        public static final String BD = "bd";
        public static final String ZC = "zc";
        public static final String JC = "jczq";
        public static final String ALL = "";
    }

    public static class BallIndexTypeConst {
        public static final String ASIA_TYPE = "asia";
        public static final String EU_TYPE = "eu";
        public static final String BS_TYPE = "bs";

        public static final String ASIA_TYPE_NAME = "亚指";
        public static final String EU_TYPE_NAME = "欧指";
        public static final String BS_TYPE_NAME = "大小球";
    }

    private String mBallType;//球类型
    /**
     * Index type and lottery type are never read from or written to preferences, so each process
     * starts with ASIA_TYPE and ALL.
     */
    private String mBallIndexType = BallIndexTypeConst.ASIA_TYPE;//指数类型
    private String mLottery_type = LotteryTypeConst.ALL;//彩类型

    private String mCompetition_ids;//赛事ID

    private String mBBCompetition_ids;//赛事ID

    private boolean mShowRedCard;//显示红牌

    private boolean mShowYellowCard;//显示黄牌

    private boolean mHasScheme;//推荐方案

    /**
     * Bound to the main looper, so every event is posted on the main thread whichever thread calls
     * a setter, and only after the current main-thread message finishes.
     */
    private Handler mHandler;

    /**
     * Previous value of each setting, saved by its setter just before overwriting it, so setNotify
     * can compare old and new.
     */
    private String mLastLottery_type;
    private String mLastBallIndexType;
    private String mLastBallType;
    private String mLastCompetition_ids;


    private String mLastBBCompetition_ids;

    private boolean mLastShowRedCard;
    private boolean mLastShowYellowCard;
    private boolean mLastHasScheme;

    private MatchParamConst() {
        mHandler = new Handler(Looper.getMainLooper());
        mCompetition_ids = PreferenceUtil.getString(BaseApplication.getContext(), "SP_COMPETITION_IDS_CACHE", "");
        mBBCompetition_ids = PreferenceUtil.getString(BaseApplication.getContext(), "SP_BB_COMPETITION_IDS_CACHE", "");
        mShowRedCard = PreferenceUtil.getBoolean(BaseApplication.getContext(), "SP_RED_CARD_CACHE", true);
        mShowYellowCard = PreferenceUtil.getBoolean(BaseApplication.getContext(), "SP_YELLOW_CARD_CACHE", true);
        mHasScheme = PreferenceUtil.getBoolean(BaseApplication.getContext(), "SP_HAS_SCHEME", false);

        // Read with the NewsApplication context and no default; an empty or missing value falls
        // back to football. This class never writes this key.
        mBallType = PreferenceUtil.getString(NewsApplication.getContext(), "SP_MATCH_DEF_BALL_TYPE");
        if (TextUtils.isEmpty(mBallType)) {
            mBallType = BallTypeConst.FB_TYPE;
        }

        // Starting the last fields equal to the loaded values makes the first setter call compare
        // against what was loaded, not null.
        mLastBallType = mBallType;
        mLastBallIndexType = mBallIndexType;
        mLastLottery_type = mLottery_type;
        mLastCompetition_ids = mCompetition_ids;

        mLastBBCompetition_ids = mBBCompetition_ids;

        mLastShowRedCard = mShowRedCard;
        mLastShowYellowCard = mShowYellowCard;
        mLastHasScheme = mHasScheme;
    }


    /**
     * 设置球的类型
     *
     * @param mBallType
     */
    public MatchParamConst setBallType(String mBallType) {
        // Ball type is not saved to preferences here, and a change posts BallTypeSwitchEvent
        // rather than the refresh event. Returns this so setters can be chained.
        setLastBallType(this.mBallType);
        this.mBallType = mBallType;
        setNotify(0);
        return this;
    }

    /**
     * 设置球的指数类型
     *
     * @param mBallIndexType
     * @return
     */
    public MatchParamConst setBallIndexType(String mBallIndexType) {
        setLastBallIndexType(this.mBallIndexType);
        this.mBallIndexType = mBallIndexType;
        setNotify(1);
        return this;
    }

    /**
     * 设置彩种
     *
     * @param mLottery_type
     * @return
     */
    public MatchParamConst setLottery_type(String mLottery_type) {
        setLastLottery_type(this.mLottery_type);
        this.mLottery_type = mLottery_type;
        setNotify(2);
        return this;
    }

    /**
     * 赛事的ID，多个以,分割
     *
     * @param mCompetition_ids
     * @return
     */
    public MatchParamConst setCompetition_ids(String mCompetition_ids) {
        // The new ids are saved before comparing, so they are written even when unchanged and no
        // event follows.
        PreferenceUtil.putString(BaseApplication.getContext(), "SP_COMPETITION_IDS_CACHE", mCompetition_ids);
        setLastCompetition_ids(this.mCompetition_ids);
        this.mCompetition_ids = mCompetition_ids;
        setNotify(3);
        return this;
    }

    /**
     * 赛事的ID，多个以,分割
     *
     * @param mCompetition_ids
     */
    public void setBBCompetition_ids(String mCompetition_ids) {
        // Same rules as setCompetition_ids but for the basketball ids; returns nothing, so it
        // cannot be chained.
        PreferenceUtil.putString(BaseApplication.getContext(), "SP_BB_COMPETITION_IDS_CACHE", mCompetition_ids);
        setLastBBCompetition_ids(this.mBBCompetition_ids);
        this.mBBCompetition_ids = mCompetition_ids;
        setNotify(4);
    }

    /**
     * 显示红牌
     *
     * @param mShowRedCard
     */
    public void setShowRedCard(boolean mShowRedCard) {
        // Saves and records the flag but posts nothing; only setShowRedYellowCardAndNotify posts.
        // Calling this first with a new value makes a later pair call with the same value see no
        // change and post nothing.
        PreferenceUtil.putBoolean(BaseApplication.getContext(), "SP_RED_CARD_CACHE", mShowRedCard);
        setLastShowRedCard(this.mShowRedCard);
        this.mShowRedCard = mShowRedCard;
    }

    /**
     * 显示黄牌
     *
     * @param mShowYellowCard
     */
    public void setShowYellowCard(boolean mShowYellowCard) {
        PreferenceUtil.putBoolean(BaseApplication.getContext(), "SP_YELLOW_CARD_CACHE", mShowYellowCard);
        setLastShowYellowCard(this.mShowYellowCard);
        this.mShowYellowCard = mShowYellowCard;
    }

    /**
     * 显示红黄牌
     *
     * @param mShowRedCard
     * @param mShowYellowCard
     */
    public void setShowRedYellowCardAndNotify(boolean mShowRedCard, boolean mShowYellowCard) {
        // Both flags are stored first, then one refresh is posted if either changed; e.g. red
        // going from true to false with yellow unchanged posts once.
        setShowRedCard(mShowRedCard);
        setShowYellowCard(mShowYellowCard);
        setNotify(5);
    }

    /**
     * 有推荐方案
     *
     * @param mHasScheme
     */
    public void setHasScheme(boolean mHasScheme) {
        PreferenceUtil.putBoolean(BaseApplication.getContext(), "SP_HAS_SCHEME", mHasScheme);
        setLastHasScheme(this.mHasScheme);
        this.mHasScheme = mHasScheme;
        setNotify(6);
    }

    public boolean isHasScheme() {
        return mHasScheme;
    }

    public boolean isShowYellowCard() {
        return mShowYellowCard;
    }

    public boolean isShowRedCard() {
        return mShowRedCard;
    }

    private void setLastShowRedCard(boolean mLastShowRedCard) {
        this.mLastShowRedCard = mLastShowRedCard;
    }

    private void setLastShowYellowCard(boolean mLastShowYellowCard) {
        this.mLastShowYellowCard = mLastShowYellowCard;
    }

    public void setLastHasScheme(boolean mLastHasScheme) {
        this.mLastHasScheme = mLastHasScheme;
    }

    /**
     * Type codes match the setters: 0 ball type, 1 index type, 2 lottery type, 3 football ids, 4
     * basketball ids, 5 card flags, 6 scheme flag. Each case compares the last field with the
     * current one, and unknown codes do nothing.
     */
    private void setNotify(int type) {

        switch (type) {
            case 0:
                // A null previous value never posts, even when a new value is set.
                if (mLastBallType != null && !mLastBallType.equals(mBallType)) {
                    mHandler.post(() -> EventBus.getDefault().post(new BallTypeSwitchEvent()));
                }
                break;
            case 1:
                if (mLastBallIndexType != null && !mLastBallIndexType.equals(mBallIndexType)) {
                    notifyRefresh();
                }
                break;
            case 2:
                if (mLastLottery_type != null && !mLastLottery_type.equals(mLottery_type)) {
                    notifyRefresh();
                }
                break;
            case 3:
                // Null and empty count as the same empty value, so going from null to empty posts
                // nothing. Non-empty lists compare as exact strings, so "1,2" to "2,1" posts a
                // refresh.
                if (TextUtils.isEmpty(mLastCompetition_ids) && TextUtils.isEmpty(mCompetition_ids)) {

                } else {
                    if (TextUtils.isEmpty(mLastCompetition_ids)) {
                        notifyRefresh();
                    } else if (TextUtils.isEmpty(mCompetition_ids)) {
                        notifyRefresh();
                    } else if (!mLastCompetition_ids.equals(mCompetition_ids)) {
                        notifyRefresh();
                    }
                }

                break;
            case 4:
                // Same comparison as case 3, applied to the basketball ids.
                if (TextUtils.isEmpty(mLastBBCompetition_ids) && TextUtils.isEmpty(mBBCompetition_ids)) {

                } else {
                    if (TextUtils.isEmpty(mLastBBCompetition_ids)) {
                        notifyRefresh();
                    } else if (TextUtils.isEmpty(mBBCompetition_ids)) {
                        notifyRefresh();
                    } else if (!mLastBBCompetition_ids.equals(mBBCompetition_ids)) {
                        notifyRefresh();
                    }
                }

                break;
            case 5:
                if (mShowRedCard != mLastShowRedCard || mShowYellowCard != mLastShowYellowCard) {
                    notifyRefresh();
                }
                break;
            case 6:
                if (mHasScheme != mLastHasScheme) {
                    notifyRefresh();
                }
            default:
                break;
        }

    }

    /**
     * Public so callers can force a refresh without changing any setting; it always posts, with no
     * comparison.
     */
    public void notifyRefresh(){
        mHandler.post(() -> EventBus.getDefault().post(new NewMatchRefreshEvent()));
    }

    private void setLastBallType(String mLastBallType) {
        this.mLastBallType = mLastBallType;
    }

    private void setLastBallIndexType(String mLastBallIndexType) {
        this.mLastBallIndexType = mLastBallIndexType;
    }

    private void setLastLottery_type(String mLastLottery_type) {
        this.mLastLottery_type = mLastLottery_type;
    }

    private void setLastCompetition_ids(String mLastCompetition_ids) {
        this.mLastCompetition_ids = mLastCompetition_ids;
    }

    public void setLastBBCompetition_ids(String mLastBBCompetition_ids) {
        this.mLastBBCompetition_ids = mLastBBCompetition_ids;
    }

    public boolean isFootballType() {
        // The constant comes first, so a null ball type gives false rather than throwing.
        if (BallTypeConst.FB_TYPE.equals(mBallType)) {
            return true;
        }
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    public String getBallType() {
        return mBallType;
    }

    public String getBallIndexType() {
        return mBallIndexType;
    }

    public String getLottery_type() {
        return mLottery_type;
    }

    public String getCompetition_ids() {
        return mCompetition_ids;
    }

    public String getBBCompetition_ids() {
        return mBBCompetition_ids;
    }
}
