/*
 * Keeps one process-wide logged-in user. The private constructor restores the cached user and
 * token from preferences. setUserEntity and refreshToken write them back, getUserInfo refreshes
 * the user from the server, and clearData wipes everything. A non-null setUserEntity and clearData
 * each update the field, the preferences and the SystemValue statics that requests read, all
 * together.
 */
package com.cyretor.news.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.cyretor.news.NewsApplication;
import com.cyretor.news.event.LogoutNotifyEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.UserEntity;
import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.net.gson.MGson;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the logged-in user. The user and the token are kept in preferences (USER_DATA_CACHE, TOKEN), so a later
 * start is still logged in; SystemValue carries the token and IM account for the requests.
 */
public class UserHelper {

    private static final String USER_DATA_CACHE = "USER_DATA_CACHE";
    private static final String TOKEN = "TOKEN";

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UserHelper sInstance;
    private UserEntity mUserEntity;

    private UserHelper() {
        String json = PreferenceUtil.getString(NewsApplication.getContext(), USER_DATA_CACHE);
        // An empty or missing cache leaves the user null. Unparseable JSON is caught and also
        // gives null.
        if (!TextUtils.isEmpty(json)) {
            try {
                mUserEntity = MGson.newGson().fromJson(json, UserEntity.class);
            } catch (RuntimeException e) {
                mUserEntity = null;
            }
        }
        // The token is read separately from the user, so a cached token without a cached user
        // still counts as logged in for getUserInfo and clearData.
        SystemValue.token = PreferenceUtil.getString(NewsApplication.getContext(), TOKEN, "");
        // The IM fields are set only when a user was restored. Otherwise SystemValue keeps
        // whatever it already held.
        if (mUserEntity != null) {
            SystemValue.imid = mUserEntity.imid;
            SystemValue.imtoken = mUserEntity.imtoken;
        }
    }

    public static UserHelper getInstance() {
        if (sInstance == null) {
            synchronized (UserHelper.class) {
                if (sInstance == null) {
                    sInstance = new UserHelper();
                }
            }
        }
        return sInstance;
    }

    public UserEntity getUserEntity() {
        return mUserEntity;
    }

    /**
     * Stores the user; a user that carries a token also replaces the stored token.
     */
    public void setUserEntity(UserEntity userEntity, Activity activity) {
        mUserEntity = userEntity;
        // A null user is stored only in memory. The preferences, the token and SystemValue keep
        // their earlier values.
        if (userEntity == null) {
            return;
        }
        // An empty token in the new user leaves the stored token unchanged.
        if (!TextUtils.isEmpty(userEntity.token)) {
            refreshToken(userEntity.token);
        }
        SystemValue.imid = userEntity.imid;
        SystemValue.imtoken = userEntity.imtoken;
        PreferenceUtil.putString(NewsApplication.getContext(), USER_DATA_CACHE, MGson.newGson().toJson(userEntity));
    }

    public void refreshToken(String token) {
        // null is stored as an empty string, which getUserInfo and clearData treat as logged out.
        SystemValue.token = token == null ? "" : token;
        PreferenceUtil.putString(NewsApplication.getContext(), TOKEN, SystemValue.token);
    }

    /**
     * Asks the server for the user of the stored token and stores it.
     */
    public void getUserInfo(Activity activity) {
        if (TextUtils.isEmpty(SystemValue.token)) {
            return;
        }
        new NewsRequestBusiness().getUserInfo(new BaseSubscriber<BaseResponse<UserEntity>>(activity) {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response, boolean fromCache) {
                UserEntity entity = response.getData(UserEntity.class);
                if (entity != null) {
                    // The server's user may arrive without a token. The current token is copied in
                    // so that the cached user keeps it.
                    if (TextUtils.isEmpty(entity.token)) {
                        entity.token = SystemValue.token;
                    }
                    setUserEntity(entity, activity);
                }
            }

            // Failures are ignored, and the cached user stays as it was.
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
            }
        });
    }

    /**
     * Forgets the user and the token, and tells the screens that show the user's data.
     */
    public void clearData(Activity activity) {
        // Read before the token is wiped. The logout event is posted only when a token was
        // present, so clearing twice posts it once.
        boolean wasLoggedIn = !TextUtils.isEmpty(SystemValue.token);
        mUserEntity = null;
        SystemValue.token = "";
        SystemValue.imid = null;
        SystemValue.imtoken = null;
        PreferenceUtil.putString(NewsApplication.getContext(), TOKEN, "");
        PreferenceUtil.putString(NewsApplication.getContext(), USER_DATA_CACHE, "");
        if (wasLoggedIn) {
            EventBus.getDefault().post(new LogoutNotifyEvent());
        }
    }
}
