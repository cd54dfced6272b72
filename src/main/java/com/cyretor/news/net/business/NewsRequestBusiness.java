/*
 * Builds and sends every backend request the news, match, account and recommendation screens use.
 * Apart from the static chatroomLog, each method makes a fresh RequestBusiness and a
 * RequestProtocol for one endpoint path, puts the parameters, calls build, and hands the protocol
 * to post (or to upload, for images) with the caller's subscriber. No instance fields exist, so
 * callers may use any instance. Shared state comes from outside: the push token in SystemValue,
 * the competition filter and ball-type cache in preferences, and the MatchParamConst singleton,
 * which both picks football or basketball paths and is written by userSet. The match-list methods
 * wrap the caller's subscriber, re-shape the parsed payload on an io thread, and deliver it on the
 * main thread.
 */
package com.cyretor.news.net.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.net.gson.MGson;
import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.bean.BannerListEntity;
import com.cyretor.news.bean.CompetitionBaseEntity;
import com.cyretor.news.bean.CompetitionMenuEntity;
import com.cyretor.news.bean.MatchMenuEntity;
import com.cyretor.news.bean.NewListEntity;
import com.cyretor.news.bean.NewsChanDetailEntity;
import com.cyretor.news.bean.NewsChanListEntity;
import com.cyretor.news.bean.NewsDetailEntity;
import com.cyretor.news.bean.NewsZanEntity;
import com.cyretor.news.bean.RecommendPlanUserEntity;
import com.cyretor.news.bean.SMSCodeEntity;
import com.cyretor.news.bean.UpdUserSetBean;
import com.cyretor.news.bean.UserSetBean;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.BallListEntity;
import com.cyretor.news.main.match.entity.EntityUtil;
import com.cyretor.news.main.match.entity.FilterComListEntity;
import com.cyretor.news.main.match.entity.FollowMatchListArrayEntity;
import com.cyretor.news.main.match.entity.FollowMatchListEntity;
import com.cyretor.news.main.match.entity.MatchCompListEntity;
import com.cyretor.news.main.match.entity.MatchCompObbsEntity;
import com.cyretor.news.main.match.entity.MatchObbsListEntity;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;
import com.cyretor.news.main.match.entity.NewMatchListArrayEntity;
import com.cyretor.news.main.match.entity.NewMatchListEntity;
import com.cyretor.news.main.match.entity.bb.BBEntityUtil;
import com.cyretor.news.main.match.entity.bb.BBFollowMatchListEntity;
import com.cyretor.news.main.match.entity.bb.BBMatchAnalysisEntity;
import com.cyretor.news.main.match.entity.bb.BBMatchCompListEntity;
import com.cyretor.news.main.match.entity.bb.BBMatchCompObbsEntity;
import com.cyretor.news.main.match.entity.bb.BBMatchObbsListEntity;
import com.cyretor.news.main.match.entity.bb.BBMatchRealTimeEntity;
import com.cyretor.news.main.match.entity.bb.BBNewMatchDetailEntity;
import com.cyretor.news.main.match.entity.bb.BBNewMatchListEntity;
import com.cyretor.news.main.match.entity.bb.BBTLiveEntity;
import com.cyretor.news.main.me.CenterMenuEntity;
import com.cyretor.news.main.recommend.entity.AndroidMarkRechargeAlipayEntity;
import com.cyretor.news.main.recommend.entity.AndroidMarkRechargeWechatEntity;
import com.cyretor.news.main.recommend.entity.BuyPlanEntity;
import com.cyretor.news.main.recommend.entity.BuyPlanInquireEntity;
import com.cyretor.news.main.recommend.entity.FollowTabCntEntity;
import com.cyretor.news.main.recommend.entity.RechargeListEntity;
import com.cyretor.news.main.recommend.entity.RecommendBean;
import com.cyretor.news.main.recommend.entity.RecommendFollowListEntity;
import com.cyretor.news.main.recommend.entity.RecommendMatchPlanListEntity;
import com.cyretor.news.main.recommend.entity.RecommendPlanGoodsEntity;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanHistoryEntity;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanUserEntity;
import com.cyretor.news.main.recommend.entity.RecommendUserBuyPlanEntity;
import com.cyretor.news.net.entity.CancelAccountUserInfoEntity;
import com.cyretor.news.net.entity.CompetitionEntity;
import com.cyretor.news.net.entity.CompetitionStageEntity;
import com.cyretor.news.net.entity.FeedListEntity;
import com.cyretor.news.net.entity.FeedTypeEntity;
import com.cyretor.news.net.entity.FollowHomeEntity;
import com.cyretor.news.net.entity.FollowTeamEntity;
import com.cyretor.news.net.entity.GetMatchLiveEntity;
import com.cyretor.news.net.entity.HtmlContentEntity;
import com.cyretor.news.net.entity.HtmlEntity;
import com.cyretor.news.net.entity.ImEntity;
import com.cyretor.news.net.entity.MatchAnalysisEntity;
import com.cyretor.news.net.entity.MatchDateEntity;
import com.cyretor.news.net.entity.MatchDetailEntity;
import com.cyretor.news.net.entity.MatchFollowEntity;
import com.cyretor.news.net.entity.MatchLineupEntity;
import com.cyretor.news.net.entity.MatchLiveSwichEntity;
import com.cyretor.news.net.entity.MatchRealEntitiy;
import com.cyretor.news.net.entity.MatchScreenEntity;
import com.cyretor.news.net.entity.MessageListEntity;
import com.cyretor.news.net.entity.NoticeIndexEntity;
import com.cyretor.news.net.entity.NoticeListEntity;
import com.cyretor.news.net.entity.PlayerEntity;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.SeasonTableBSEntity;
import com.cyretor.news.net.entity.SeasonTableEntity;
import com.cyretor.news.net.entity.StageMatchEntity;
import com.cyretor.news.net.entity.StatsMenuEntity;
import com.cyretor.news.net.entity.StatsPlayerEntity;
import com.cyretor.news.net.entity.StatsTeamEntity;
import com.cyretor.news.net.entity.TeamDetailEntity;
import com.cyretor.news.net.entity.TeamHonorEntity;
import com.cyretor.news.net.entity.TeamMatchEntity;
import com.cyretor.news.net.entity.UploadImageEntity;
import com.cyretor.news.net.entity.UserEntity;
import com.cyretor.news.net.protocol.RequestProtocol;
import com.cyretor.news.repository.cache.GlobalCacheConst;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * Stateless facade over RequestBusiness: every method builds its own request objects, so
 * concurrent calls on one instance share nothing but the global state they read (SystemValue,
 * preferences, MatchParamConst).
 */
public class NewsRequestBusiness {

    /**
     * Delegates to the full overload with a null validate_code; TextUtils.isEmpty treats null as
     * empty, so that field is simply left out of the request.
     */
    public void getSmsCode(String username,
                           int sms_type,
                           String open_type,
                           String open_id,
                           BaseSubscriber<BaseResponse<SMSCodeEntity>> subscriber) {
        getSmsCode(username, sms_type, open_type, open_id, null, subscriber);
    }

    /**
     * Only username and sms_type are always sent; the three optional strings are added one by one,
     * so a plain phone request carries just two fields while a third-party bind flow adds
     * open_type and open_id.
     */
    public void getSmsCode(String username,
                           int sms_type,
                           String open_type,
                           String open_id,
                           String validate_code,
                           BaseSubscriber<BaseResponse<SMSCodeEntity>> subscriber) {
        // A new RequestBusiness per call keeps requests independent; the same pattern repeats in
        // every method below.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.SMS_URL);
        rp.put("username", username);
        // The int is turned into a decimal string, e.g. 2 becomes "2"; later methods sometimes
        // pass ints straight to put instead, which put accepts as well since updUserSet passes an
        // Object.
        rp.put("sms_type", sms_type + "");
        // Null and "" both count as absent here, so a caller can pass either to skip open_type;
        // the same rule holds for open_id and validate_code.
        if (!TextUtils.isEmpty(open_type)) {
            rp.put("open_type", open_type);
        }
        if (!TextUtils.isEmpty(open_id)) {
            rp.put("open_id", open_id);
        }
        if (!TextUtils.isEmpty(validate_code)) {
            rp.put("validate_code", validate_code);
        }
        // Every method in this class calls build after its last put and before post or upload, so
        // any parameter added after build is outside this ordering.
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * The caller's flagCode is sent under the key "code", the same key login uses for its SMS
     * code, but on a different endpoint.
     */
    public void getImInfo(String flagCode, BaseSubscriber<BaseResponse<ImEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.DO_IMTOKEN);
        rp.put("code", flagCode);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Both arguments are sent even when null or empty; no empty check is made here, unlike
     * getSmsCode.
     */
    public void login(String username,
                      String code,
                      BaseSubscriber<BaseResponse<UserEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.USER_LOGIN_URL);
        rp.put("username", username);
        rp.put("code", code);
        // The push token is read at the moment of the call, so a token assigned to
        // SystemValue.pushToken after this line is not part of this login.
        rp.put("umeng_token", SystemValue.pushToken);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Third-party sign-in: the three credentials go out unchecked, plus the same push token that
     * login sends.
     */
    public void thridLogin(String third_type,
                      String open_id,
                      String access_token,
                      BaseSubscriber<BaseResponse<UserEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.USER_THIRD_LOGIN_URL);
        rp.put("third_type", third_type);
        rp.put("open_id", open_id);
        rp.put("access_token", access_token);
        rp.put("umeng_token", SystemValue.pushToken);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Links a phone number to a third-party account; it carries the SMS code and the
     * open_type/open_id pair together with the push token, unlike bindMobile and bindThird, which
     * send no push token.
     */
    public void thridBindPhone(String username,
                      String code,
                      String open_type,
                      String open_id,
                      BaseSubscriber<BaseResponse<UserEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.USER_BIND_PHONE_URL);
        rp.put("username", username);
        rp.put("code", code);
        rp.put("open_type", open_type);
        rp.put("open_id", open_id);
        rp.put("umeng_token", SystemValue.pushToken);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * No parameters are added, so nothing in this method identifies the user; the endpoint alone
     * selects the data.
     */
    public void getUserInfo(BaseSubscriber<BaseResponse<UserEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.USER_INFO_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged notice list; page is sent as a string, e.g. page 3 becomes "3", and no range check is
     * made on zero or negative pages.
     */
    public void getNoticeList(int page,
                              BaseSubscriber<BaseResponse<NoticeListEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.NOTICE_LIST_URL);
        rp.put("page", page + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * The detail response is typed with the same NoticeListEntity as the list, so callers parse
     * one notice through the list entity.
     */
    public void getNoticeDetail(String notice_id,
                              BaseSubscriber<BaseResponse<NoticeListEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.NOTICE_DETAIL_URL);
        rp.put("notice_id", notice_id);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Parameterless request for the notice index; the response arrives through the caller's
     * subscriber unchanged.
     */
    public void getNoticeIndex(BaseSubscriber<BaseResponse<NoticeIndexEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.NOTICE_INDEX_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged message list, with page converted to a string just as in getNoticeList.
     */
    public void getMessageList(int page,
                              BaseSubscriber<BaseResponse<MessageListEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MESSAGE_LIST_URL);
        rp.put("page", page + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * As with notices, the detail reuses MessageListEntity as its response type.
     */
    public void getMessageDetail(String message_id,
                               BaseSubscriber<BaseResponse<MessageListEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MESSAGE_DETAIL_URL);
        rp.put("message_id", message_id);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Sends the logout request only; nothing here clears SystemValue, preferences or
     * MatchParamConst, so any local sign-out state must be reset by the caller.
     */
    public void loginOut(BaseSubscriber<BaseResponse<String>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.USER_LOGINOUT_URL);
        rp.build();
        rb.post(rp, subscriber);
    }
    /**
     * Parameterless request whose response carries CancelAccountUserInfoEntity, fetched before the
     * actual cancellation call.
     */
    public void userCancelApply(BaseSubscriber<BaseResponse<CancelAccountUserInfoEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.USER_CANCEL_APPLY);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Posts to the same USER_CANCEL path as cancelAccount but with no mobile or code fields.
     */
    public void userCancel(BaseSubscriber<BaseResponse<String>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.USER_CANCEL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * The argument matchtype is sent under the key match_type as a decimal string.
     */
    public void getMatchDate(int matchtype,
                              BaseSubscriber<BaseResponse<MatchDateEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_DATE_URL);
        rp.put("match_type", matchtype + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Builds the match list request from page, type, an optional date and the saved competition
     * filter.
     */
    public void getMatchList(int page,
                             int matchType,
                             String matchDate,
                             BaseSubscriber<BaseResponse<MatchFollowEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_LIST_URL);
        rp.put("page", page + "");
        rp.put("match_type", matchType + "");
        // A null or empty date omits match_date entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(matchDate)) {
            rp.put("match_date", matchDate);
        }

        // The competition filter is read from preferences under SCREEN_DATA_CACHE with "" as
        // default; an empty value leaves competition_ids out, so an unset filter requests every
        // competition. getFollowMatchList reads the same key, so one saved filter narrows both
        // lists.
        String cacheMenuStr = PreferenceUtil.getString(NewsApplication.getContext(), "SCREEN_DATA_CACHE", "");
        if (!TextUtils.isEmpty(cacheMenuStr)) {
            rp.put("competition_ids", cacheMenuStr);
        }

        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 关注的比赛
     *
     * @param page
     * @param subscriber
     */
    public void getFollowMatchList(int page, BaseSubscriber<BaseResponse<MatchFollowEntity>> subscriber) {
        // Sends only page plus the shared SCREEN_DATA_CACHE filter; unlike getMatchList there is
        // no match type or date.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.FOLLOW_MATCH_LIST_URL);
        rp.put("page", page + "");


        String cacheMenuStr = PreferenceUtil.getString(NewsApplication.getContext(), "SCREEN_DATA_CACHE", "");
        if (!TextUtils.isEmpty(cacheMenuStr)) {
            rp.put("competition_ids", cacheMenuStr);
        }
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 设置比赛推送开启或者关闭
     *
     * @param matchId
     * @param isPush
     * @param subscriber
     */
    public void setMatchPush(String matchId,
                             int isPush,
                             BaseSubscriber<BaseResponse<String>> subscriber) {
        // isPush is sent as its decimal string without checking its range, so the server receives
        // whatever int the caller passes.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_PUSH_URL);
        rp.put("match_id", matchId);
        rp.put("is_push", isPush + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Parameterless request; the response type MatchLiveSwichEntity is passed through to the
     * caller.
     */
    public void getLiveSwtch(BaseSubscriber<BaseResponse<MatchLiveSwichEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_LIVE_SWICH_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Parameterless request for the match filter data that the screen filter is built from.
     */
    public void getFilterList(BaseSubscriber<BaseResponse<MatchScreenEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_FILTER_URL);
        rp.build();
        rb.post(rp, subscriber);
    }



    /**
     * Fetches live data for one match id, sent as given, even if null.
     */
    public void getMatchLive(String matchId,
                             BaseSubscriber<BaseResponse<GetMatchLiveEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_LIVE_URL);
        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 获取比赛资料
     *
     * @param matchId
     * @param subscriber
     */
    public void getMatchInfo(String matchId, BaseSubscriber<BaseResponse<MatchDetailEntity>> subscriber) {
        // Single-field request keyed by match_id; the result is delivered unchanged to the
        // subscriber.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_INFO_URL);
        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 阵容
     *
     * @param matchId
     * @param subscriber
     */
    public void getMatchLineup(String matchId, BaseSubscriber<BaseResponse<MatchLineupEntity>> subscriber) {
        // Same shape as getMatchInfo, on the lineup endpoint.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_LINEUP_URL);
        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 赛事分析
     *
     * @param matchId
     * @param dayNumber 时间
     * @param subscriber
     */
    public void getMatchAnalysis(String matchId, String dayNumber, BaseSubscriber<BaseResponse<MatchAnalysisEntity>> subscriber) {
        // dayNumber is a string passed through as given, so its format is entirely the caller's
        // choice; null is not filtered out here.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_ANALYSIS_URL);
        rp.put("match_id", matchId);
        rp.put("day_number", dayNumber);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 实时数据
     *
     * @param matchId
     * @param subscriber
     */
    public void getMatchRealData(String matchId, BaseSubscriber<BaseResponse<MatchRealEntitiy>> subscriber) {
        // Same match_id-only shape, on the real-time data endpoint.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.MATCH_REAL_DATA_URL);
        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 球队信息
     *
     * @param teamId
     * @param subscriber
     */
    public void getTeamInfo(String teamId, BaseSubscriber<BaseResponse<TeamDetailEntity>> subscriber) {
        // Team requests from here on send just team_id on their own endpoints.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.TEAM_DETAIL_URL);
        rp.put("team_id", teamId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 球队赛程
     *
     * @param teamId
     * @param subscriber
     */
    public void getTeamMatch(String teamId, BaseSubscriber<BaseResponse<TeamMatchEntity>> subscriber) {
        // team_id only; the schedule response is typed as TeamMatchEntity.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.TEAM_MATCH_URL);
        rp.put("team_id", teamId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 球队球员列表
     *
     * @param teamId
     * @param subscriber
     */
    public void getTeamPlayer(String teamId, BaseSubscriber<BaseResponse<String>> subscriber) {
        // The response is typed as a raw String, so the caller parses the player list itself.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.TEAM_PLAYER_URL);
        rp.put("team_id", teamId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 球队荣誉
     *
     * @param teamId
     * @param subscriber
     */
    public void getTeamHonor(String teamId, BaseSubscriber<BaseResponse<TeamHonorEntity>> subscriber) {
        // team_id only, on the honour endpoint.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.TEAM_HONOR_URL);
        rp.put("team_id", teamId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 球员资料
     *
     * @param playerId
     * @param subscriber
     */
    public void getPlayerInfo(String playerId, BaseSubscriber<BaseResponse<PlayerEntity>> subscriber) {
        // Single player_id field, passed through unchanged.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.PLAYER_DETAIL_URL);
        rp.put("player_id", playerId);
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 赛程左边菜单
     *
     * @param subscriber
     */
    public void getSeasonMenu(BaseSubscriber<BaseResponse<SeasonMenuEntity>> subscriber) {
        // Parameterless request for the schedule side menu.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.SEASON_MENU_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 积分榜
     *
     * @param competitionId
     * @param subscriber
     */
    public void getSeasonTable(int page,
                               String competitionId,
                               String seasonId,
                               BaseSubscriber<BaseResponse<SeasonTableEntity>> subscriber) {
        // Note the argument order (page first) differs from the order of the fields put; page is
        // added last as a string.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.SEASON_TABLE_URL);
        rp.put("competition_id", competitionId);
        rp.put("season_id", seasonId);
        rp.put("page", page + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 数据中心左边菜单
     */
    public void getStatsMenu(String statsType, BaseSubscriber<BaseResponse<StatsMenuEntity>> subscriber) {
        // statsType picks which menu the server returns; it is forwarded as is.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.STATS_MENU_URL);
        rp.put("stats_type", statsType);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 数据中心球员数据
     */
    public void getStatsPlayer(String competitionId,
                               String seasonId,
                               String identification,
                               int page,
                               BaseSubscriber<BaseResponse<StatsPlayerEntity>> subscriber) {
        // Four fields; identification and the ids pass through as strings while page is converted,
        // the same shape getStatsTeam uses on its own endpoint.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.STATS_PLAYER_URL);
        rp.put("competition_id", competitionId);
        rp.put("season_id", seasonId);
        rp.put("identification", identification);
        rp.put("page", page + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 数据中心队伍数据
     *
     * @param competitionId
     * @param seasonId
     * @param identification
     * @param page
     * @param subscriber
     */
    public void getStatsTeam(String competitionId,
                             String seasonId,
                             String identification,
                             int page,
                             BaseSubscriber<BaseResponse<StatsTeamEntity>> subscriber) {
        // Identical field set to getStatsPlayer; only the endpoint and response type differ.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.STATS_TEAM_URL);
        rp.put("competition_id", competitionId);
        rp.put("season_id", seasonId);
        rp.put("identification", identification);
        rp.put("page", page + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 阶段流程
     *
     * @param seasonId
     * @param subscriber
     */
    public void getCompetitionStage(String seasonId, BaseSubscriber<BaseResponse<CompetitionStageEntity>> subscriber) {
        // One season_id field, on the stage endpoint.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.COMPETITION_STAGE_URL);
        rp.put("season_id", seasonId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Both ids are passed as ints straight to put rather than converted with + "" as most older
     * methods do.
     */
    public void getStageMatch(int stageId, int roundId, BaseSubscriber<BaseResponse<StageMatchEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.STAGE_MATCH_URL);
        rp.put("stage_id", stageId);
        rp.put("round_id", roundId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 赛程筛选的列表
     *
     * @param subscriber
     */
    public void getCompetitionList(BaseSubscriber<BaseResponse<CompetitionEntity>> subscriber) {
        // Parameterless request for the competition list used by schedule filtering.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.COMPETITION_LIST_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 关注属性值
     *
     * @param subscriber
     */
    public void getFollowHomeList(BaseSubscriber<BaseResponse<FollowHomeEntity>> subscriber) {
        // Parameterless request; response typed as FollowHomeEntity.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.FOLLOW_HOME_LIST_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 已经关注的列表
     *
     * @param subscriber
     */
    public void getFollowTeamList(BaseSubscriber<BaseResponse<FollowTeamEntity>> subscriber) {
        // Parameterless request for the teams already followed.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.FOLLOW_LIST_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 关注或者取消
     *
     * @param teamIds
     * @param is_follow
     * @param subscriber
     */
    public void setStoreFollow(String teamIds,
                               int is_follow,
                               BaseSubscriber<BaseResponse<String>> subscriber) {
        // teamIds is one string passed under team_ids as given, so any joining of several ids is
        // the caller's job; is_follow is sent as a decimal string.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.FOLLOW_STORE_URL);
        rp.put("team_ids", teamIds);
        rp.put("is_follow", is_follow + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 置顶或者取消
     *
     * @param teamId
     * @param is_follow
     * @param subscriber
     */
    public void setHomeTeam(String teamId,
                            int is_follow,
                            BaseSubscriber<BaseResponse<String>> subscriber) {
        // The argument named is_follow is sent under the key is_home, so its value selects the
        // home-team setting, not following.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.HIME_SET_URL);
        rp.put("team_id", teamId);
        rp.put("is_home", is_follow + "");
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 开关推送
     *
     * @param teamId
     * @param is_follow
     * @param subscriber
     */
    public void setPush(String teamId,
                        int is_follow,
                        BaseSubscriber<BaseResponse<String>> subscriber) {
        // Again the is_follow argument is sent under a different key, here is_push.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.TEAM_PUSH_SET_URL);
        rp.put("team_id", teamId);
        rp.put("is_push", is_follow + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 意见反馈类型
     *
     * @param subscriber
     */
    public void getFeedType(BaseSubscriber<BaseResponse<FeedTypeEntity>> subscriber) {
        // Parameterless request for the feedback categories offered to the user.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.FEEDBACK_TYPE_URL);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 提交意见反馈
     */
    public void feedBack(String feedback_type_id,
                         String feedback_content,
                         String feedback_contact,
                         String feedback_image_url,
                         BaseSubscriber<BaseResponse<String>> subscriber) {
        // Type, content and contact are always sent; the image URL is included only when
        // non-empty, typically the URL returned earlier by uploadFile.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.FEEDBACK_URL);
        rp.put("feedback_type_id", feedback_type_id);
        rp.put("feedback_content", feedback_content);
        rp.put("feedback_contact", feedback_contact);
        if (!TextUtils.isEmpty(feedback_image_url)) {
            rp.put("feedback_image_url", feedback_image_url);
        }
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 意见反馈列表
     *
     * @param subscriber
     */
    public void getFeedList(int page,
                            BaseSubscriber<BaseResponse<FeedListEntity>> subscriber) {
        // Paged feedback history, page sent as a string.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.FEEDBACK_LIST_URL);
        rp.put("page", page + "");
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * The path is a literal rather than a UrlConst entry; type selects which page URL the server
     * returns.
     */
    public void getHtemlUrl(String type, BaseSubscriber<BaseResponse<HtmlEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/get_html_url");
        rp.put("type", type);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Same type parameter as getHtemlUrl, but this path returns the page content instead of its
     * URL.
     */
    public void getHtemlContent(String type, BaseSubscriber<BaseResponse<HtmlContentEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/get_html_content");
        rp.put("type", type);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 刷新Token
     *
     * @param subscriber
     */
    public void refreshToken(BaseSubscriber<BaseResponse<String>> subscriber) {
        // Parameterless request; the new token comes back in the String response for the caller to
        // handle.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.REFRESH_OKEN_URL);
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 上传图片
     *
     * @param files
     * @param subscriber
     */
    public void uploadFile(ArrayList<File> files,
                           BaseSubscriber<BaseResponse<UploadImageEntity>> subscriber) {
        // The only method here that calls upload instead of post.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.UPLOAD_IMAGE_URL);
        // All files go under the single field name "image[]"; an empty list still builds and sends
        // the request.
        rp.putFile("image[]",files);
        rp.build();
        rb.upload(rp, subscriber);
    }


    /**
     * 体育种类列表
     *
     */
    public void getBallList(BaseSubscriber<BaseResponse<BallListEntity>> subscriber) {
        // Fetches the sport list and, on success, caches it in preferences before passing it on.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/get_ball_list");
        rp.build();
        // The caller's subscriber is wrapped rather than passed through, and it may be null; the
        // wrapper still runs so the cache is written either way.
        rb.post(rp, new BaseSubscriber<BaseResponse<BallListEntity>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                if (subscriber != null) {
                    subscriber.onError(ex);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BallListEntity> response, boolean fromCache) {
                // The raw data JSON is stored under SP_BALL_TYPE_CACHE before the caller is told,
                // so a subscriber reading that key sees the new value; on error the previously
                // cached value is left in place.
                PreferenceUtil.putString(NewsApplication.getContext(),
                        "SP_BALL_TYPE_CACHE", response.getDataJson());
                if (subscriber != null) {
                    subscriber.onNext(response);
                }

            }
        });
    }

    /**
     * 筛选菜单
     *
     * @param subscriber
     */
    public void getFilterComList(BaseSubscriber<BaseResponse<FilterComListEntity>> subscriber) {
        // Parameterless request for the competition filter menu.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/get_filter_com_list");
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 足球比赛列表，结果在后台线程转换后回调
     *
     * @param activity
     * @param date
     * @param competitionIds
     * @param subscriber
     */
    public void newMatchList(Activity activity,
                             String lotterytype,
                             final String date,
                             String competitionIds,
                             final BaseSubscriber<BaseResponse<NewMatchListEntity>> subscriber) {
        // Posts the football match list request, then converts the array-shaped payload into
        // NewMatchListEntity before the caller sees it.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/match_list");
        rp.put("lotterytype", lotterytype);
        rp.put("date", date);
        rp.put("competition_ids", competitionIds);
        // has_plan is 1 when MatchParamConst reports isHasScheme true and 0 otherwise, read at
        // call time.
        rp.put("has_plan", MatchParamConst.getInstance().isHasScheme() ? 1:0);
        rp.build();
        // The wrapper is built with the activity; the caller's subscriber must be non-null because
        // every path below calls it without a check.
        rb.post(rp, new BaseSubscriber<BaseResponse<NewMatchListArrayEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                // Network and server errors skip the conversion and reach the caller unchanged.
                subscriber.onError(ex);
            }

            @Override
            public void onSuccess(final BaseResponse<NewMatchListArrayEntity> baseResponse, boolean fromCache) {
                // The conversion runs on Schedulers.io and the result is observed on the Android
                // main thread, so the caller's onNext and onError run on the main thread.
                Observable.create(new ObservableOnSubscribe<BaseResponse<NewMatchListEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseResponse<NewMatchListEntity>> e) throws Exception {
                        try {
                            // Parses the payload as NewMatchListArrayEntity, hands it to
                            // EntityUtil.convert, and copies msg and code from the original
                            // response.
                            NewMatchListArrayEntity listArrayEntity = baseResponse.getData(NewMatchListArrayEntity.class);
                            BaseResponse<NewMatchListEntity> response = new BaseResponse<>();
                            response.setMsg(baseResponse.getMsg());
                            response.setCode(baseResponse.getCode());
                            // The converted object is serialised back to JSON and stored with
                            // setData, so the data passes through JSON twice: parsed as the array
                            // entity here, then parsed again as NewMatchListEntity by whoever
                            // reads this response.
                            response.setData(MGson.newGson().toJson(EntityUtil.convert(listArrayEntity)));
                            e.onNext(response);
                            e.onComplete();
                        } catch (Exception e1) {
                            // Any failure while parsing or converting is sent to the error
                            // consumer, which forwards it to the caller's onError.
                            e.onError(e1);
                        }

                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse<NewMatchListEntity>>() {
                            // Runs on the main thread because of observeOn above; the converted
                            // response is forwarded as is.
                            @Override
                            public void accept(BaseResponse<NewMatchListEntity> newMatchListEntityBaseResponse) throws Exception {
                                subscriber.onNext(newMatchListEntityBaseResponse);
                            }
                        }, new Consumer<Throwable>() {
                            // Receives only conversion failures; request errors already went
                            // through the wrapper's onError.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                subscriber.onError(throwable);
                            }
                        });
            }
        });
    }

    /**
     * 足球关注比赛列表，结果在后台线程转换后回调
     *
     * @param activity
     * @param lotterytype
     * @param competitionIds
     * @param subscriber
     */
    public void followMatchList(Activity activity,
                             String lotterytype,
                             String competitionIds,
                                final int page,
                             final BaseSubscriber<BaseResponse<FollowMatchListEntity>> subscriber) {
        // Same flow as newMatchList but for followed matches, with a page field and no date.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/follow_match_list");
        rp.put("lotterytype", lotterytype);
        rp.put("competition_ids", competitionIds);
        rp.put("has_plan", MatchParamConst.getInstance().isHasScheme() ? 1:0);
        // page is put as an int, unlike the string pages of the older methods.
        rp.put("page", page);
        rp.build();
        // The wrapper passes false as a second constructor argument, which newMatchList does not.
        rb.post(rp, new BaseSubscriber<BaseResponse<FollowMatchListArrayEntity>>(activity, false) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                subscriber.onError(ex);
            }

            @Override
            public void onSuccess(final BaseResponse<FollowMatchListArrayEntity> baseResponse, boolean fromCache) {
                // Same io-thread conversion as newMatchList, with FollowMatchListArrayEntity as
                // input and EntityUtil.convert producing the followed-match entity.
                Observable.create(new ObservableOnSubscribe<BaseResponse<FollowMatchListEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseResponse<FollowMatchListEntity>> e) throws Exception {
                        try {
                            FollowMatchListArrayEntity listArrayEntity = baseResponse.getData(FollowMatchListArrayEntity.class);
                            BaseResponse<FollowMatchListEntity> response = new BaseResponse<>();
                            response.setMsg(baseResponse.getMsg());
                            response.setCode(baseResponse.getCode());
                            response.setData(MGson.newGson().toJson(EntityUtil.convert(listArrayEntity)));
                            e.onNext(response);
                            e.onComplete();
                        } catch (Exception e1) {
                            e.onError(e1);
                        }

                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse<FollowMatchListEntity>>() {
                            @Override
                            public void accept(BaseResponse<FollowMatchListEntity> entityBaseResponse) throws Exception {
                                subscriber.onNext(entityBaseResponse);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                subscriber.onError(throwable);
                            }
                        });
            }
        });
    }

    /**
     * The match_type value comes from ballType.getEnglishName(), so the enum decides the text the
     * server receives.
     */
    public void matchTab(GlobalCacheConst.BallType ballType,
                         BaseSubscriber<BaseResponse<MatchTabEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/match_tab");
        rp.put("match_type", ballType.getEnglishName());
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * The int match id is put directly.
     */
    public void newMatchDetail(int matchId,
                               BaseSubscriber<BaseResponse<NewMatchDetailEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/match_detail");
        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * One method serves both sports; the path is picked below from the global sport setting.
     */
    public void matchObbsList(int matchId,
                              String obbsTypes,
                              BaseSubscriber<BaseResponse<MatchObbsListEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp;
        // isFootballType is read at call time, so a screen that changes the global sport before
        // this call gets the basketball path, the same one bbMatchObbsList uses.
        if (MatchParamConst.getInstance().isFootballType()) {
            rp = new RequestProtocol("/api/match_obbs_list");
        } else {
            rp = new RequestProtocol("/api/bb_match_odds");
        }

        // Both sports share the same two field names, so only the path changes between branches.
        rp.put("match_id", matchId);
        rp.put("obbs_types", obbsTypes);
        rp.build();
        rb.post(rp, subscriber);
    }


    public void matchCompList(int matchId,
                              String obbsType,
                              BaseSubscriber<BaseResponse<MatchCompListEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp ;

        // Same sport switch as matchObbsList; the basketball branch hits the same path as
        // bbMatchCompList.
        if (MatchParamConst.getInstance().isFootballType()) {
            rp = new RequestProtocol("/api/match_comp_list");
        } else {
            rp = new RequestProtocol("/api/bb_match_comp_list");
        }

        rp.put("match_id", matchId);
        rp.put("obbs_type", obbsType);
        rp.build();
        rb.post(rp, subscriber);
    }

    public void matchCompObbs(int matchId,
                              String obbsType,
                              int compId,
                              BaseSubscriber<BaseResponse<MatchCompObbsEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp ;
        // Same sport switch; the basketball branch matches bbMatchCompObbs, and both send
        // match_id, obbs_type and comp_id.
        if (MatchParamConst.getInstance().isFootballType()) {
            rp = new RequestProtocol("/api/match_comp_obbs");
        } else {
            rp = new RequestProtocol("/api/bb_match_comp_obbs");
        }

        rp.put("match_id", matchId);
        rp.put("obbs_type", obbsType);
        rp.put("comp_id", compId);
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 篮球比赛列表，结果在后台线程转换后回调
     *
     * @param lotterytype
     * @param date
     * @param competitionIds
     * @param subscriber
     */
    public void newBBMatchList(Activity activity,
                                      String lotterytype,
                                      final String date,
                                      String competitionIds,
                                      final BaseSubscriber<BaseResponse<BBNewMatchListEntity>> subscriber) {
        // Basketball counterpart of newMatchList: same fields and wrapper, but the conversion uses
        // BBEntityUtil.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/bb_match_list");
        rp.put("lotterytype", lotterytype);
        rp.put("date", date);
        rp.put("competition_ids", competitionIds);
        rp.put("has_plan", MatchParamConst.getInstance().isHasScheme() ? 1:0);
        rp.build();
        // The payload is still parsed as the football NewMatchListArrayEntity; only the converter
        // and output type differ.
        rb.post(rp, new BaseSubscriber<BaseResponse<NewMatchListArrayEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                subscriber.onError(ex);
            }

            @Override
            public void onSuccess(final BaseResponse<NewMatchListArrayEntity> baseResponse, boolean fromCache) {
                // Conversion on Schedulers.io and delivery on the main thread, as in newMatchList;
                // failures reach the caller's onError.
                Observable.create(new ObservableOnSubscribe<BaseResponse<BBNewMatchListEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseResponse<BBNewMatchListEntity>> e) throws Exception {
                        try {
                            NewMatchListArrayEntity listArrayEntity = baseResponse.getData(NewMatchListArrayEntity.class);
                            BaseResponse<BBNewMatchListEntity> response = new BaseResponse<>();
                            response.setMsg(baseResponse.getMsg());
                            response.setCode(baseResponse.getCode());
                            // BBEntityUtil turns the shared array entity into
                            // BBNewMatchListEntity, which is serialised back to JSON for the
                            // caller to parse.
                            response.setData(MGson.newGson().toJson(BBEntityUtil.convert(listArrayEntity)));
                            e.onNext(response);
                            e.onComplete();
                        } catch (Exception e1) {
                            e.onError(e1);
                        }

                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse<BBNewMatchListEntity>>() {
                            @Override
                            public void accept(BaseResponse<BBNewMatchListEntity> newMatchListEntityBaseResponse) throws Exception {
                                subscriber.onNext(newMatchListEntityBaseResponse);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                subscriber.onError(throwable);
                            }
                        });
            }
        });
    }


    /**
     * 篮球关注比赛列表
     *
     * @param activity
     * @param lotterytype
     * @param competitionIds
     * @param subscriber
     */
    public void bbFollowList(Activity activity,
                             String lotterytype,
                             String competitionIds,
                             final int page,
                             final BaseSubscriber<BaseResponse<BBFollowMatchListEntity>> subscriber) {
        // Basketball counterpart of followMatchList, with the same fields and the same false
        // constructor flag on the wrapper.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/bb_follow_list");
        rp.put("lotterytype", lotterytype);
        rp.put("competition_ids", competitionIds);
        rp.put("has_plan", MatchParamConst.getInstance().isHasScheme()? 1: 0);
        rp.put("page", page);
        rp.build();
        rb.post(rp, new BaseSubscriber<BaseResponse<FollowMatchListArrayEntity>>(activity, false) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                subscriber.onError(ex);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(final BaseResponse<FollowMatchListArrayEntity> baseResponse, boolean fromCache) {
                // Parses FollowMatchListArrayEntity and converts it with BBEntityUtil, then
                // serialises the result, on the same io-to-main-thread chain as the other list
                // methods.
                Observable.create(new ObservableOnSubscribe<BaseResponse<BBFollowMatchListEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseResponse<BBFollowMatchListEntity>> e) throws Exception {
                        try {
                            FollowMatchListArrayEntity listArrayEntity = baseResponse.getData(FollowMatchListArrayEntity.class);
                            BaseResponse<BBFollowMatchListEntity> response = new BaseResponse<>();
                            response.setMsg(baseResponse.getMsg());
                            response.setCode(baseResponse.getCode());
                            response.setData(MGson.newGson().toJson(BBEntityUtil.convert(listArrayEntity)));
                            e.onNext(response);
                            e.onComplete();
                        } catch (Exception e1) {
                            e.onError(e1);
                        }

                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse<BBFollowMatchListEntity>>() {
                            @Override
                            public void accept(BaseResponse<BBFollowMatchListEntity> entityBaseResponse) throws Exception {
                                subscriber.onNext(entityBaseResponse);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                subscriber.onError(throwable);
                            }
                        });
            }
        });
    }

    /**
     * 篮球比赛推送开关
     *
     * @param matchId
     * @param isPush
     * @param subscriber
     */
    public void bbMatchPush(String matchId,
                             int isPush,
                             BaseSubscriber<BaseResponse<String>> subscriber) {
        // Basketball match push switch; isPush is sent as a decimal string, as in setMatchPush.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/bb_match_push");
        rp.put("match_id", matchId);
        rp.put("is_push", isPush + "");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 篮球比赛详情
     *
     * @param matchId
     * @param subscriber
     */
    public void bbMatchDetail(int matchId,
                              BaseSubscriber<BaseResponse<BBNewMatchDetailEntity>> subscriber) {
        // Basketball detail; unlike newMatchDetail it always uses the bb_ path regardless of
        // MatchParamConst.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/bb_match_detail");

        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 篮球实时数据
     *
     * @param matchId
     * @param subscriber
     */
    public void bbMatchRealTime(int matchId,
                                BaseSubscriber<BaseResponse<BBMatchRealTimeEntity>> subscriber) {
        // match_id only, on the basketball real-time path.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/bb_match_realtime");

        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 篮球比赛分析
     *
     * @param matchId
     * @param subscriber
     */
    public void bbMatchAnalysis(int matchId,
                                        BaseSubscriber<BaseResponse<BBMatchAnalysisEntity>> subscriber) {
        // Unlike getMatchAnalysis, no day count is sent.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/bb_match_analysis");

        rp.put("match_id", matchId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 篮球赔率列表
     *
     * @param matchId
     * @param subscriber
     */
    public void bbMatchObbsList(int matchId, String obbsTypes,
                                BaseSubscriber<BaseResponse<BBMatchObbsListEntity>> subscriber) {
        // Always the basketball odds path, the same one matchObbsList reaches when the global
        // sport is not football.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/bb_match_odds");

        rp.put("match_id", matchId);
        rp.put("obbs_types", obbsTypes);
        rp.build();
        rb.post(rp, subscriber);
    }


    public void bbMatchCompList(int matchId,
                                  String obbsType,
                                  BaseSubscriber<BaseResponse<BBMatchCompListEntity>> subscriber) {
        // Fixed basketball path; field names match matchCompList.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp  = new RequestProtocol("/api/bb_match_comp_list");

        rp.put("match_id", matchId);
        rp.put("obbs_type", obbsType);
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 篮球文字直播
     *
     * @param matchId
     * @param subscriber
     */
    public void bbMatchTLitve(int matchId, int count,
                              BaseSubscriber<BaseResponse<BBTLiveEntity>> subscriber) {
        // count is put as an int alongside the match id; the server decides how many live entries
        // it returns for it.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/bb_match_tlive");

        rp.put("match_id", matchId);
        rp.put("count", count);
        rp.build();
        rb.post(rp, subscriber);
    }
    /**
     * Fixed basketball path with the same three fields as matchCompObbs.
     */
    public void bbMatchCompObbs(int matchId,
                                String obbsType,
                                int compId,
                                BaseSubscriber<BaseResponse<BBMatchCompObbsEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp  = new RequestProtocol("/api/bb_match_comp_obbs");

        rp.put("match_id", matchId);
        rp.put("obbs_type", obbsType);
        rp.put("comp_id", compId);
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * Loads user settings and mirrors the card flags into MatchParamConst before the caller is
     * notified.
     */
    public void userSet(final BaseSubscriber<BaseResponse<UserSetBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/user_set");

        rp.build();
        // The wrapper forwards onSubscribe, onError, onSuccess (as onNext) and onComplete, each
        // guarded so a null caller subscriber is allowed.
        rb.post(rp, new BaseSubscriber<BaseResponse<UserSetBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // super runs first so the wrapper's own subscription handling happens before the
                // caller gets the Disposable.
                super.onSubscribe(d);
                if (subscriber != null) {
                    subscriber.onSubscribe(d);
                }
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {
                if (subscriber != null) {
                    subscriber.onError(ex);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserSetBean> response, boolean fromCache) {
                // The data is parsed here as UserSetBean so the flags can be applied even when no
                // caller subscriber is given.
                UserSetBean userSetBean = response.getData(UserSetBean.class);
                // Only the value 1 turns a flag on; 0, 2 or any other value turns it off, e.g.
                // red_card 1 and yellow_card 0 shows red cards and hides yellow.
                MatchParamConst.getInstance().setShowRedCard(userSetBean.getRed_card() == 1);
                MatchParamConst.getInstance().setShowYellowCard(userSetBean.getYellow_card() == 1);
                if (subscriber != null) {
                    subscriber.onNext(response);
                }
            }

            @Override
            public void onComplete() {
                // Completion is forwarded after super, matching the order used in onSubscribe.
                super.onComplete();
                if (subscriber != null) {
                    subscriber.onComplete();
                }
            }
        });
    }

    /**
     * 修改单项用户设置
     *
     * @param key
     * @param value
     * @param subscriber
     */
    public void updUserSet(final String key, final Object value,
                           BaseSubscriber<BaseResponse<UpdUserSetBean>> subscriber) {
        // Changes one setting: the caller supplies both the field name and its value, so any key
        // can be sent.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/upd_user_set");

        // The key is not checked against the fields listed in the other overload.
        rp.put(key, value);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Sends only the settings the caller wants changed; ints use -1 as "leave out" and strings use
     * null.
     */
    public void updUserSet(int red_card,
                           int yellow_card,
                           int fb_notice_list,
                           int bb_notice_list,
                           int sys_notice,
                           String sys_notice_str,
                           String sys_notice_end,
                           int app_notice,
                           int app_voice,
                           int app_shock,
                           BaseSubscriber<BaseResponse<UpdUserSetBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/upd_user_set");

        // Each -1 check drops one field, e.g. red_card 1 with every other int -1 and both strings
        // null sends only red_card=1, so -1 itself can never be sent.
        if (red_card != -1) {
            rp.put("red_card", red_card);
        }
        if (yellow_card != -1) {
            rp.put("yellow_card", yellow_card);
        }
        if (fb_notice_list != -1) {
            rp.put("fb_notice_list", fb_notice_list );
        }
        if (bb_notice_list != -1) {
            rp.put("bb_notice_list", bb_notice_list);
        }
        if (sys_notice != -1) {
            rp.put("sys_notice", sys_notice);
        }
        // Strings are skipped only on null; an empty string is still sent, unlike the isEmpty
        // checks elsewhere.
        if (sys_notice_str != null) {
            rp.put("sys_notice_str", sys_notice_str);
        }
        if (sys_notice_end != null) {
            rp.put("sys_notice_end", sys_notice_end);
        }

        if (app_notice != -1) {
            rp.put("app_notice", app_notice);
        }
        if (app_voice != -1) {
            rp.put("app_voice", app_voice);
        }

        if (app_shock != -1) {
            rp.put("app_shock", app_shock);
        }
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 解绑定三方
     * @param third_type
     * @param subscriber
     */
    public void unbindThird(String third_type,BaseSubscriber<BaseResponse<String>> subscriber) {
        // Only the third-party type is sent to unbind it.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/un_bind_openid");

        rp.put("third_type", third_type);
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 解绑手机号
     * @param code 短信Code
     * @param subscriber
     */
    public void unbindMobile(String code,
                             BaseSubscriber<BaseResponse<String>> subscriber) {
        // Unbinding the phone sends only the SMS code; the number itself is not included.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/un_bind_mobile");

        rp.put("code", code);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 绑定手机号
     * @param mobile 欲绑定的手机号
     * @param code 短信Code
     * @param subscriber
     */
    public void bindMobile(String mobile,String code, BaseSubscriber<BaseResponse<String>> subscriber) {
        // Sends the new number with its SMS code; no push token is attached, unlike
        // thridBindPhone.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol("/api/bind_mobile");

        rp.put("mobile", mobile);
        rp.put("code", code);
        rp.build();
        rb.post(rp, subscriber);
    }
    

    /**
     * 三方绑定
     * @param third_type 绑定三方类型
     * @param open_id 三方ID
     * @param access_token 三方Access Token
     * @param subscriber
     */
    public void bindThird(String third_type, String open_id,
                          String access_token,BaseSubscriber<BaseResponse<String>> subscriber) {
        // Same three credential fields as thridLogin but without the push token.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/bind_openid");
        rp.put("third_type", third_type);
        rp.put("open_id", open_id);
        rp.put("access_token", access_token);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 注销账号
     */
    public void cancelAccount(String mobile,String code,BaseSubscriber<BaseResponse<String>> subscriber){
        // Shares the USER_CANCEL path with userCancel but adds mobile and code, so the two calls
        // send different bodies to one path.
        RequestBusiness rb = new RequestBusiness();
        RequestProtocol rp = new RequestProtocol(UrlConst.USER_CANCEL);
        rp.put("mobile",mobile);
        rp.put("code",code);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Parameterless request on the center_menu_n path.
     */
    public void centerMenu( BaseSubscriber<BaseResponse<CenterMenuEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/center_menu_n");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * The recommendation lists from here to footballFreeList share one shape: a page int on its
     * own path and a RecommendBean response.
     */
    public void basketballComboList( int page, BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/basketball_combo_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged basketball hit list, same shape as basketballComboList.
     */
    public void basketballHitList( int page, BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/basketball_hit_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged basketball free list.
     */
    public void basketballFreeList( int page, BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/basketball_free_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged football gain list.
     */
    public void footballGainList( int page, BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/football_gain_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged football combo list.
     */
    public void footballComboList( int page, BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/football_combo_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged football hit list.
     */
    public void footballHitList( int page, BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/football_hit_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Paged football free list.
     */
    public void footballFreeList( int page, BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/football_free_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * @param planGoodsId 推荐红单ID
     * @param subscriber
     */
    public void buyPlanInquire(String planGoodsId,
                               BaseSubscriber<BaseResponse<BuyPlanInquireEntity>> subscriber) {
        // Queries a plan before buying it; buyPlan sends the same plan_goods_id to its own path.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/buy_plan_inquire");
        rp.put("plan_goods_id", planGoodsId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 购买红单
     *
     * @param planGoodsId 推荐红单ID
     * @param subscriber
     */
    public void buyPlan(String planGoodsId,
                               BaseSubscriber<BaseResponse<BuyPlanEntity>> subscriber) {
        // Same single field as buyPlanInquire, on the purchase path.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/buy_plan");
        rp.put("plan_goods_id", planGoodsId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 关注
     *
     * @param userId 欲关注的专家ID
     * @param subscriber
     */
    public void recommendFollow(String userId,
                                BaseSubscriber<BaseResponse<String>> subscriber) {
        // Follow and cancel send the same user_id field to paths that differ only in the last
        // segment.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/follow/follow");
        rp.put("user_id", userId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 取消关注
     *
     * @param userId 欲取消关注的专家ID
     * @param subscriber
     */
    public void recommendFollowCancel(String userId,
                                      BaseSubscriber<BaseResponse<String>> subscriber) {
        // Mirror of recommendFollow on the cancel path.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/follow/cancel");
        rp.put("user_id", userId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 关注列表
     *
     * @param sport_id 体育种类
     * @param page 第几页
     * @param subscriber
     */
    public void recommendFollowList(int sport_id, int page,
                                      BaseSubscriber<BaseResponse<RecommendFollowListEntity>> subscriber) {
        // sport_id is forwarded as an int; no path choice depends on it here.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/follow/follow_list");
        rp.put("sport_id", sport_id);
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 篮球推荐的方案列表
     *
     * @param page 第几页
     * @param subscriber
     */
    public void recommendFollowBasketballPlanList(int page,
                                      BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        // Paged plans from followed experts, basketball path.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/follow/basketball_plan_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 足球推荐的方案列表
     *
     * @param page 第几页
     * @param subscriber
     */
    public void recommendFollowFootballPlanList(int page,
                                                      BaseSubscriber<BaseResponse<RecommendBean>> subscriber) {
        // Football counterpart of the method above.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/follow/football_plan_list");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 推荐专家历史方案
     *
     * @param user_id 推荐专家ID
     * @param sport_id 体育类型
     * @param page 第几页
     * @param subscriber
     */
    public void recommendSpecialistPlanHistory(int user_id, int sport_id, int page,
                                               BaseSubscriber<BaseResponse<RecommendSpecialistPlanHistoryEntity>> subscriber) {
        // sport_id only picks the path and is not sent itself.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp;
        // Exactly 1 selects the football history; any other value, including 0 or a negative
        // number, selects basketball.
        if (sport_id == 1) {
            rp = new RequestProtocol("/api/football_plan_history");
        } else {
            rp = new RequestProtocol("/api/basketball_plan_history");
        }
        rp.put("user_id", user_id);
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }


    /**
     * 推荐专家首页
     *
     * @param user_id 推荐专家ID
     * @param subscriber
     */
    public void recommendSpecialistPlanUser(int user_id, int sport_id,
                                                   BaseSubscriber<BaseResponse<RecommendSpecialistPlanUserEntity>> subscriber) {
        // Unlike the history method, sport_id is sent as a field and the path is fixed.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp;

        rp = new RequestProtocol("/api/plan_user_index");
        rp.put("user_id", user_id);
        rp.put("sport_id", sport_id);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 推荐专家比赛方案列表
     *
     * @param match_id 比赛ID
     * @param page 页数
     * @param subscriber
     */
    public void recommendMatchPlanList(boolean isFootball, String match_id, int page,
                                            BaseSubscriber<BaseResponse<RecommendMatchPlanListEntity>> subscriber) {
        // The boolean picks the football or basketball path; match_id and page are sent the same
        // way on both.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp;
        if (isFootball) {
            rp = new RequestProtocol("/api/football_match_plan_list");
        } else {
            rp = new RequestProtocol("/api/basketball_match_plan_list");
        }

        rp.put("match_id", match_id);
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 我的红单
     *
     * @param page 页数
     * @param subscriber
     */
    public void recommendUserBuyPlan(int page,
                                       BaseSubscriber<BaseResponse<RecommendUserBuyPlanEntity>> subscriber) {
        // Paged list of the user's purchased plans.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp  = new RequestProtocol("/api/user_buy_plan");
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 红单详情
     *
     * @param plan_goods_id 购买的红单ID
     * @param subscriber
     */
    public void recommendPlanGoods(String plan_goods_id,
                                     BaseSubscriber<BaseResponse<RecommendPlanGoodsEntity>> subscriber) {
        // Detail of one purchased plan by its plan_goods_id.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp  = new RequestProtocol("/api/plan_goods");
        rp.put("plan_goods_id", plan_goods_id);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 充值列表
     *
     * @param subscriber
     */
    public void rechargeList(BaseSubscriber<BaseResponse<RechargeListEntity>> subscriber) {
        // Parameterless request for the recharge options; their codes feed the two recharge
        // methods below.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/recharge_list");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 生成充值记录 微信
     *
     * @param recharge_code 充值ID
     * @param subscriber
     */
    public void androidMarkRechargeWechat(String recharge_code,
                                    BaseSubscriber<BaseResponse<AndroidMarkRechargeWechatEntity>> subscriber) {
        // Both recharge methods post to the same path and differ only in the fixed payment string
        // and the response type.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/android_make_recharge");
        rp.put("recharge_code", recharge_code);
        rp.put("payment", "wechat");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 生成充值记录 支付宝
     *
     * @param recharge_code 充值ID
     * @param subscriber
     */
    public void androidMarkRechargeAlipay(String recharge_code,
                                              BaseSubscriber<BaseResponse<AndroidMarkRechargeAlipayEntity>> subscriber) {
        // Same request as androidMarkRechargeWechat with payment "alipay", so the response parses
        // as the other entity.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/android_make_recharge");
        rp.put("recharge_code", recharge_code);
        rp.put("payment", "alipay");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 关注tab 数量
     * @param sport_id
     * @param subscriber
     */
    public void followTabCNT(String sport_id,
                             BaseSubscriber<BaseResponse<FollowTabCntEntity>> subscriber) {
        // sport_id is a String here, while other follow calls take it as an int.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/follow/tab_cnt");
        rp.put("sport_id", sport_id);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 获取赛季的排名
     * @param competition_id
     * @param season_id
     * @param subscriber
     */
    public void getSeasonTableBS(String competition_id,
                                 String season_id,
                                 BaseSubscriber<BaseResponse<SeasonTableBSEntity>> subscriber) {
        // Competition and season ids only, with no page, unlike getSeasonTable.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol(UrlConst.SEASON_TABLE_BS_URL);
        rp.put("competition_id", competition_id);
        rp.put("season_id", season_id);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 聊天记录
     *
     * @param subscriber
     */
    private void chatroomLog(BaseSubscriber<BaseResponse<String>> subscriber) {
        // Parameterless chat-room log request, reachable from outside only through the static
        // chatroomLog.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/chatroom_log");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * Fire-and-forget call: it makes its own instance and a subscriber that ignores both success
     * and error, so callers get no result.
     */
    public static void chatroomLog() {
        NewsRequestBusiness rb = new NewsRequestBusiness();

        rb.chatroomLog(new BaseSubscriber<BaseResponse<String>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {

            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {

            }
        });
    }


    /**
     * 赛事左边菜单
     *
     * @param subscriber
     */
    @Deprecated
    public void findCompetitionMenu(BaseSubscriber<BaseResponse<CompetitionMenuEntity>> subscriber) {
        // Parameterless request for the competition side menu.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/competition_menu");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 资讯频道列表
     *
     * @param subscriber
     */
    public void findNewsChanList(BaseSubscriber<BaseResponse<NewsChanListEntity>> subscriber) {
        // Parameterless request for the news channels.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/news_chan_list");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 资讯频道详情
     *
     * @param chanId
     * @param subscriber
     */
    public void findNewsChanDetail(int chanId, BaseSubscriber<BaseResponse<NewsChanDetailEntity>> subscriber) {
        // The int channel id is put directly as chan_id.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/news_chan_detail");
        rp.put("chan_id", chanId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 资讯列表
     *
     * @param chanId
     * @param page
     * @param subscriber
     */
    public void findNewsList(int chanId, int page, BaseSubscriber<BaseResponse<NewListEntity>> subscriber) {
        // Paged channel news from the news_list_ad path, with chan_id and page both sent as ints.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/news_list_ad");
        rp.put("chan_id", chanId);
        rp.put("page", page);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 资讯详情
     *
     * @param newsId
     * @param subscriber
     */
    public void findNewsDetail(int newsId, BaseSubscriber<BaseResponse<NewsDetailEntity>> subscriber) {
        // Single news_id field for the article detail.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/news_detail");
        rp.put("news_id", newsId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 推荐专家排行榜
     *
     * @param subscriber
     */
    public void recommendPlanUser(BaseSubscriber<BaseResponse<RecommendPlanUserEntity>> subscriber) {
        // Parameterless request for the expert ranking.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/recommend_plan_user");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 资讯点赞
     *
     * @param newsId
     * @param subscriber
     */
    public void findNewsZan(int newsId, BaseSubscriber<BaseResponse<NewsZanEntity>> subscriber) {
        // Sends the article id on the zan path; the response type NewsZanEntity comes back
        // unchanged.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/news_zan");
        rp.put("news_id", newsId);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 轮播图列表
     *
     * @param subscriber
     */
    public void findBannerList(BaseSubscriber<BaseResponse<BannerListEntity>> subscriber) {
        // Parameterless request for the banner list.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/banner_list");
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * 赛季基本信息
     *
     * @param subscriber
     */
    public void competitionBase(String season_id, BaseSubscriber<BaseResponse<CompetitionBaseEntity>> subscriber) {
        // season_id only, on the competition_base path.
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/competition_base");
        rp.put("season_id", season_id);
        rp.build();
        rb.post(rp, subscriber);
    }

    /**
     * The argument is sent under the key soprt_id, spelled exactly as the parameter.
     */
    public void match_menu(int soprt_id, BaseSubscriber<BaseResponse<MatchMenuEntity>> subscriber) {
        RequestBusiness rb = new RequestBusiness();

        RequestProtocol rp = new RequestProtocol("/api/match_menu");
        rp.put("soprt_id", soprt_id);
        rp.build();
        rb.post(rp, subscriber);
    }

}
