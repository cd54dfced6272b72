/*
 * Loads the user's follow home data and sends home-team, push and follow changes for a team
 * through NewsRequestBusiness. requestData() keeps the last loaded entity in mEntity and hides the
 * loading dialog on both success and error. setHomeTeam and setStoreFollow show the dialog and
 * then call requestData() after their request, so that reload is what dismisses it. setPush
 * dismisses the dialog itself and reports its outcome through an OnRequestCallback.
 */
package com.cyretor.news.user.follow;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.FollowHomeEntity;

public class FollowPresenter extends BaseLoadPresenter<FollowContract.View> implements FollowContract.Presenter {
    NewsRequestBusiness mRequestBusiness;
    /**
     * Last entity loaded by requestData(); setStoreFollow reads it to tell whether the changed
     * team is the home team, and it stays null until the first load succeeds.
     */
    FollowHomeEntity mEntity;
    public FollowPresenter(AppCompatActivity activity, @NonNull FollowContract.View view) {
        super(activity, view);
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        mRequestBusiness.getFollowHomeList(new BaseSubscriber<BaseResponse<FollowHomeEntity>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.cannelLoadingDialog();
                // An error sets loading state 2; a success below sets state 6.
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<FollowHomeEntity> response, boolean handled) {
                mView.cannelLoadingDialog();
                mLoadingView.setCurState(6);
                FollowHomeEntity entity = response.getData(FollowHomeEntity.class);
                mEntity = entity;
                mView.onRefreshView(entity);

            }
        });

    }

    @Override
    public void setPush(String team_id, int pos,final OnRequestCallback callback) {
        mView.showLoadingDialog();
        mRequestBusiness.setPush(team_id, pos, new BaseSubscriber<BaseResponse<String>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mView.cannelLoadingDialog();
                callback.onRequestError();
                ToastUtil.showToast(e);

            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean handled) {
                mView.cannelLoadingDialog();
                callback.onRequestSuccess();

            }
        });
    }

    @Override
    public void setHomeTeam(String team_id, int pos) {
        mView.showLoadingDialog();
        mRequestBusiness.setHomeTeam(team_id, pos, new BaseSubscriber<BaseResponse<String>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // The list also reloads on failure, and the reload's callbacks dismiss the dialog
                // opened above.
                requestData();

            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean handled) {
                // The cached user info is refreshed before the reload because it carries the home
                // team.
                UserHelper.getInstance().getUserInfo(mActivity);
                requestData();

            }
        });
    }

    @Override
    public void setStoreFollow(String team_id, int pos) {
        mView.showLoadingDialog();
        mRequestBusiness.setStoreFollow(team_id, pos, new BaseSubscriber<BaseResponse<String>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                requestData();

            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean handled) {
                // If mEntity is still null, this check throws; the exception is caught and
                // printed, and the finally block still reloads the list and dismisses the dialog.
                try {
                    // refresh the cached user info when the changed team is the home team
                    if (mEntity.home_team!=null&&!TextUtils.isEmpty(mEntity.home_team.team_id)&&mEntity.home_team.team_id.equals(team_id)) {
                        UserHelper.getInstance().getUserInfo(mActivity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    requestData();
                }

            }
        });
    }

    @Override
    protected void release() {

    }

    /**
     * setPush calls this after dismissing the dialog: onRequestSuccess on success, and
     * onRequestError on failure before the error toast.
     */
    public interface OnRequestCallback {
        void onRequestSuccess();
        void onRequestError();
    }
}
