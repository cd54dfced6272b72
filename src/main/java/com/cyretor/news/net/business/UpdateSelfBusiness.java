/*
 * Checks the server for a new app version and opens the update screen when one is needed.
 * requestUpdateSelf posts a version check and parses the reply into an UpdateEntity. It starts the
 * update activity when is_need equals 1. compareCondition is a separate rule based on two
 * preference keys: the last version seen and the time of the last prompt. It returns true on a
 * forced update, when the server has a newer version, or when the 24-hour cycle has passed or is
 * not enforced. Each time it returns true, it also updates both stored values.
 */
package com.cyretor.news.net.business;

import android.app.Activity;
import android.util.Log;

import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemConstant;
import com.king.common.data.constant.SystemValue;
import com.king.common.net.RequestBusiness;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.net.entity.UpdateEntity;
import com.cyretor.news.net.protocol.RequestProtocol;
import com.cyretor.news.util.ActivityUtil;

/**
 * 主版本更新
 */
public class UpdateSelfBusiness {


    /**
     * Replaced on every successful response and kept only on this instance.
     */
    private UpdateEntity mUpdateEntity;

    /**
     * Twenty-four times SystemConstant.HOUR. compareCondition compares this against a difference
     * between two currentTimeMillis values.
     */
    private static final long UPDATE_REQUEST_CYCLE = SystemConstant.HOUR * 24;

    /**
     * 请求更新
     *
     * @param isForce 是否是强制更新
     */
    public void requestUpdateSelf(boolean isForce, Activity activity) {
        RequestProtocol protocol = new RequestProtocol("/api/version_check");
        protocol.build();
        RequestBusiness business = new RequestBusiness();
        business.post(protocol, new BaseSubscriber<BaseResponse<UpdateEntity>>(activity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Failures are only logged, so no update screen appears and the caller is not
                // notified.
                Log.i("caicai", "requestUpdateSelf " + e.message);
            }

            @Override
            public void onSuccess(BaseResponse<UpdateEntity> response, boolean fromCache) {
                // The entity is parsed from the raw data JSON instead of through getData.
                mUpdateEntity = new UpdateEntity(response.getDataJson());
                // Any is_need value other than 1 leaves the user where they are.
                if (mUpdateEntity != null && mUpdateEntity.is_need == 1) {
                    ActivityUtil.gotoUpdateActivity(activity, mUpdateEntity);
                }
            }
        });
    }

    /**
     * 比较更新的条件
     *
     * @param updateEntity
     * @param limitByCycle 是否受请求周期限制
     * @return
     */
    private boolean compareCondition(UpdateEntity updateEntity, boolean limitByCycle) {
        // For example, with 10 cached and the server on 12, the method returns true and caches 12.
        // A later check that sees 12 again returns false within 24 hours and true after that, when
        // the cycle applies.
        int version = updateEntity.getVersion();

        //缓存里存的版本号
        int cacheVersionBias = PreferenceUtil.getInteger(NewsApplication.getContext(), "MAIN_VERSION_MYSELT_UPDATE", SystemValue.versionCode);
        //若被强制更新，则必定更新
        if (updateEntity.getIsupload() == 1) {
            PreferenceUtil.putInteger(NewsApplication.getContext(), "MAIN_VERSION_MYSELT_UPDATE", version);
            PreferenceUtil.putLong(NewsApplication.getContext(), "MAIN_REUEST_MYSELT_UPDATE", System.currentTimeMillis());
            return true;
        }

        // The cached version defaults to the running app's versionCode. That means the first check
        // only passes here when the server version is higher than the installed one.
        if (version > cacheVersionBias) {
            PreferenceUtil.putInteger(NewsApplication.getContext(), "MAIN_VERSION_MYSELT_UPDATE", version);
            PreferenceUtil.putLong(NewsApplication.getContext(), "MAIN_REUEST_MYSELT_UPDATE", System.currentTimeMillis());
            return true;
        } else {
            if (limitByCycle) {
                // A missing timestamp reads as 0, so the first cycle check always counts as
                // elapsed.
                if (System.currentTimeMillis() - PreferenceUtil.getLong(NewsApplication.getContext(), "MAIN_REUEST_MYSELT_UPDATE", 0) > UPDATE_REQUEST_CYCLE) {
                    PreferenceUtil.putInteger(NewsApplication.getContext(), "MAIN_VERSION_MYSELT_UPDATE", version);
                    PreferenceUtil.putLong(NewsApplication.getContext(), "MAIN_REUEST_MYSELT_UPDATE", System.currentTimeMillis());
                    return true;
                }
            } else {
                // With no cycle limit, a version that is not newer still returns true and
                // refreshes both stored values.
                PreferenceUtil.putInteger(NewsApplication.getContext(), "MAIN_VERSION_MYSELT_UPDATE", version);
                PreferenceUtil.putLong(NewsApplication.getContext(), "MAIN_REUEST_MYSELT_UPDATE", System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }
}
