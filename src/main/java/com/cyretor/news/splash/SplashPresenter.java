/*
 * Issues the splash screen's background requests: token refresh, home tabs and match-list tabs,
 * each through a different network helper. Token and home tab results reach the view as onNext or
 * onError. Home tab JSON is cached in preferences under SP_HOME_TAB, and match tabs go to
 * GlobalCacheUtil. No method waits for another, so callers may fire them together.
 */
package com.cyretor.news.splash;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.application.BaseApplication;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.bean.MatchListTabEntity;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheUtil;

import org.json.JSONObject;

public class SplashPresenter implements SplashContract.Presenter {
    NewsRequestBusiness mRequestBusiness;
    AppCompatActivity mActivity;
    SplashContract.View mView;

    public SplashPresenter(AppCompatActivity activity, SplashContract.View view) {
        mActivity = activity;
        mView = view;
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    public void refreshToken() {
        mRequestBusiness.refreshToken(new BaseSubscriber<BaseResponse<String>>(mActivity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.onError();
            }

            @Override
            public void onSuccess(BaseResponse<String> res, boolean isEmpty) {
                // The new token comes from the "token" field of the data JSON; an empty value or a
                // parse exception leads to onError rather than onNext.
                try {
                    String string = new JSONObject(res.getDataJson()).optString("token");
                    if (!TextUtils.isEmpty(string)) {
                        // The token is stored first, then user info is requested, and the view is
                        // told to continue.
                        UserHelper.getInstance().refreshToken(string);
                        UserHelper.getInstance().getUserInfo(mActivity);
                        mView.onNext();
                    } else {
                        mView.onError();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mView.onError();
                }
            }
        });
    }

    @Override
    public void getTab() {
        new CommunityBusiness().getTad(new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // On failure the cached tab JSON is overwritten with an empty string rather than
                // kept, so readers find no tabs instead of older ones.
                PreferenceUtil.putString(BaseApplication.getContext(),"SP_HOME_TAB", "");
                mView.onError();
            }

            @Override
            public void onSuccess(BaseResponse<String> res, boolean isEmpty) {

                // The raw data JSON is stored unparsed, leaving parsing to whoever reads
                // SP_HOME_TAB.
                PreferenceUtil.putString(BaseApplication.getContext(),"SP_HOME_TAB", res.getDataJson());
                LogUtil.e("SP_HOME_TAB",res.getDataJson());
                mView.onNext();
            }
        });
    }
    @Override
    public void matchListTab() {
        // A failure leaves GlobalCacheUtil unchanged and is not reported to the view.
        ApiService.wrap(NewsApplication.getServiceInterface().matchListTab(), MatchListTabEntity.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<MatchListTabEntity>>() {
            @Override
            protected void onSuccess(ApiBaseResponse<MatchListTabEntity> response, boolean isEmpty) {
                GlobalCacheUtil.getInstance().setMatchListTabEntity(response.getEntity());
            }

            @Override
            protected void onError(ApiServiceException exception) {
            }
        });
    }

    /**
     * Does nothing; the activity calls the request methods directly.
     */
    @Override
    public void start() {

    }
}
