/*
 * Declares the app's server calls as Retrofit methods. Every call is a POST whose answer is an
 * Observable<ApiBaseResponse<Object>>, and the request is sent when that Observable is subscribed.
 * Methods with @Field parameters carry @FormUrlEncoded, which Retrofit requires for form fields.
 * Methods without parameters send an empty POST body.
 */
package com.cyretor.news.net;

import com.king.common.fast.net.ApiBaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server calls of the fast network stack (NewsApplication.getServiceInterface()). Each answer is wrapped with
 * ApiService.wrap or ApiServiceWrapper.wrap, which parses its data into the entity the caller names.
 */
public interface NewsService {

    @POST("/api/init_app")
    Observable<ApiBaseResponse<Object>> initApp();

    @POST("/api/match_list_tab")
    Observable<ApiBaseResponse<Object>> matchListTab();

    /**
     * id takes an ad's id, such as InitAppEntity.AdInfoBean.getId().
     */
    @FormUrlEncoded
    @POST("/api/ad_click")
    Observable<ApiBaseResponse<Object>> adClick(@Field("id") int id);

    @POST("/api/upload_token")
    Observable<ApiBaseResponse<Object>> uploadToken();

    @POST("/api/coin_index")
    Observable<ApiBaseResponse<Object>> coinIndex();

    /**
     * type is sent as a string, unlike setRead's int type.
     */
    @FormUrlEncoded
    @POST("/api/coin_flow")
    Observable<ApiBaseResponse<Object>> coinFlow(@Field("type") String type);

    @POST("/api/level_index")
    Observable<ApiBaseResponse<Object>> levelIndex();

    /**
     * page is an int page number sent as the form field "page".
     */
    @FormUrlEncoded
    @POST("/api/level_flow")
    Observable<ApiBaseResponse<Object>> levelFlow(@Field("page") int page);

    @POST("/api/recharge_list")
    Observable<ApiBaseResponse<Object>> rechargeList();

    /**
     * Both fields are sent as strings; day_number is not converted to a number here.
     */
    @FormUrlEncoded
    @POST("/api/match_analysis_goal")
    Observable<ApiBaseResponse<Object>> getMatchAnalysisWithGoal(@Field("match_id") String matchId,
                                                                @Field("day_number") String dayNumber);

    /**
     * Paged like zanMsg and levelFlow through the same "page" field.
     */
    @FormUrlEncoded
    @POST("/api/pc_msg")
    Observable<ApiBaseResponse<Object>> pcMsg(@Field("page") int page);

    @FormUrlEncoded
    @POST("/api/zan_msg")
    Observable<ApiBaseResponse<Object>> zanMsg(@Field("page") int page);

    @POST("/api/msg_un_read")
    Observable<ApiBaseResponse<Object>> msgUnRead();

    /**
     * type is an int; the values the server accepts are not defined in this interface.
     */
    @FormUrlEncoded
    @POST("/api/set_read")
    Observable<ApiBaseResponse<Object>> setRead(@Field("type") int type);

    @POST("/api/match_live_min5")
    Observable<ApiBaseResponse<Object>> matchLiveMin5();

    /**
     * matchId is a String, as in getMatchAnalysisWithGoal.
     */
    @FormUrlEncoded
    @POST("/api/match_tlive")
    Observable<ApiBaseResponse<Object>> matchTlive(@Field("match_id") String matchId);

    /**
     * Saves the profile edited in UserInfoActivity and answers the updated user. sex: 1 male, 2 female, 0 not
     * told; birthday "yyyy-MM-dd"; avatar the address an uploaded image got.
     */
    @FormUrlEncoded
    @POST("/api/upd_user_info")
    Observable<ApiBaseResponse<Object>> updUserInfo(@Field("nickname") String nickname,
                                                    @Field("sex") int sex,
                                                    @Field("province_id") String provinceId,
                                                    @Field("city_id") String cityId,
                                                    @Field("birthday") String birthday,
                                                    @Field("avatar") String avatar);
}
