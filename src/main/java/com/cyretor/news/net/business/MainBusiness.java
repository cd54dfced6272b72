package com.cyretor.news.net.business;

import android.app.Activity;
import android.text.TextUtils;

import com.king.common.data.cache.PreferenceUtil;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.bean.QiNiuUploadTokenEntity;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.net.entity.HtmlEntity;
import com.cyretor.news.net.entity.NoticeIndexEntity;
import com.cyretor.news.util.ActivityUtil;

public class MainBusiness {

    /**
     * Created once in the constructor and reused by getHtmlUrl and getNoticeData.
     */
    NewsRequestBusiness requestBusiness;
    /**
     * Used both as the subscribers' context and as the activity that notice dialogs and the update
     * screen start from.
     */
    Activity mActivity;

    public MainBusiness(Activity activity) {
        // The activity must be assigned before the requests below, because their subscribers are
        // built with mActivity.
        mActivity = activity;
        requestBusiness = new NewsRequestBusiness();
        // The constructor starts these requests directly, so each new MainBusiness sends them
        // again.
        getNoticeData();
        getUploadToken();
        new UpdateSelfBusiness().requestUpdateSelf(false, activity);
    }

    /**
     * 请求网页地址(版权网页、关于-网页)
     */
    public void getHtmlUrl() {
        requestBusiness.getHtemlUrl("copyright", new BaseSubscriber<BaseResponse<HtmlEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
            }

            @Override
            public void onSuccess(BaseResponse<HtmlEntity> response, boolean fromCache) {
                HtmlEntity htmlEntity = response.getData(HtmlEntity.class);
                PreferenceUtil.putString(mActivity, "COPYRIGHT_URL", UrlConst.BASE_URL + htmlEntity.url);
            }
        });

        requestBusiness.getHtemlUrl("about", new BaseSubscriber<BaseResponse<HtmlEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
            }

            @Override
            public void onSuccess(BaseResponse<HtmlEntity> response, boolean fromCache) {
                HtmlEntity htmlEntity = response.getData(HtmlEntity.class);
                PreferenceUtil.putString(mActivity, "ABOUT_URL", UrlConst.BASE_URL + htmlEntity.url);
            }
        });
    }

    /**
     * 请求弹窗通知数据
     */
    private void getNoticeData() {
        requestBusiness.getNoticeIndex(new BaseSubscriber<BaseResponse<NoticeIndexEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
            }

            @Override
            public void onSuccess(BaseResponse<NoticeIndexEntity> response, boolean fromCache) {
                NoticeIndexEntity noticeIndexEntity = response.getData(NoticeIndexEntity.class);
                // The dialog opens only when the entity is present and its notice list has at
                // least one element.
                if (noticeIndexEntity != null && noticeIndexEntity.notice_list != null && noticeIndexEntity.notice_list.size() > 0) {
                    ActivityUtil.gotoNoticeDialogActivity(mActivity, noticeIndexEntity);
                }
            }
        });
    }

    /**
     * 获得UploadToken
     */
    private void getUploadToken() {
        // This request goes through the ApiService wrapper and the application's service
        // interface, not through NewsRequestBusiness.
        ApiService.wrap(NewsApplication.getServiceInterface().uploadToken(), QiNiuUploadTokenEntity.class)
                .subscribe(new ApiBaseSubscribe<ApiBaseResponse<QiNiuUploadTokenEntity>>(mActivity) {
                    @Override
                    protected void onError(ApiServiceException e) {
                    }

                    @Override
                    protected void onSuccess(ApiBaseResponse<QiNiuUploadTokenEntity> response, boolean fromCache) {
                        String uploadToken = response.getEntity().getUpload_token();
                        // An empty or null token is ignored, so the last good token stays in
                        // memory and in preferences.
                        if (!TextUtils.isEmpty(uploadToken)) {
                            SystemValue.uploadToken = uploadToken;
                            // The application context is used here, so the saved token does not
                            // depend on mActivity.
                            PreferenceUtil.putString(NewsApplication.getContext(), "UPLOAD_TOKEN", uploadToken);
                        }
                    }
                });
    }
}
