/*
 * Loads the followable teams, marks the user's current home team as selected and saves a new home
 * team. requestData() passes the list to the view and sets the loading state. setHomeTeam() shows
 * the loading dialog and, on success, hands control back through onNext().
 */
package com.cyretor.news.user.home;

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
import com.cyretor.news.net.entity.FollowTeamEntity;
import com.cyretor.news.net.entity.UserEntity;

public class HomeTeamPresenter extends BaseLoadPresenter<HomeTeamContract.View> implements HomeTeamContract.Presenter {
    NewsRequestBusiness mRequestBusiness;
    public HomeTeamPresenter(AppCompatActivity activity, @NonNull HomeTeamContract.View view) {
        super(activity, view);
        mRequestBusiness = new NewsRequestBusiness();
    }

    @Override
    protected void requestData() {
        mRequestBusiness.getFollowTeamList(new BaseSubscriber<BaseResponse<FollowTeamEntity>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // An error sets loading state 2; below, a non-empty list gives state 6 and an
                // empty one gives state 5.
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<FollowTeamEntity> response, boolean handled) {
                FollowTeamEntity entity = response.getData(FollowTeamEntity.class);
                UserEntity userEntity = UserHelper.getInstance().getUserEntity();
                // pre-select the user's current home team
                if (userEntity!=null&&userEntity.home_team!=null&&!TextUtils.isEmpty(userEntity.home_team.name_zh)){
                    // Every team whose id matches is flagged and reported to the view, so if
                    // several match, the last match becomes the selected position.
                    for (int i=0;i<entity.follow_teams.size();i++){
                        FollowTeamEntity.TeamDataEntity teamDataEntity = entity.follow_teams.get(i);
                        if (teamDataEntity.team_id==userEntity.home_team.team_id){
                            teamDataEntity.isSelect = true;
                            mView.onSelectPostion(i);
                        }
                    }
                }
                // With no teams, onRefreshView is not called.
                if (entity.follow_teams.size() > 0){
                    mLoadingView.setCurState(6);
                    mView.onRefreshView(entity);
                }else {
                    mLoadingView.setCurState(5);
                }

            }
        });

    }

    @Override
    public void setHomeTeam(String team_id) {
        mView.showLoadingDialog();
        // The position argument is always 1 here.
        mRequestBusiness.setHomeTeam(team_id, 1, new BaseSubscriber<BaseResponse<String>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // On failure the error is shown as a toast and the dialog is dismissed, and the
                // screen stays open so the user can try again.
                ToastUtil.showToast(e);
                mView.cannelLoadingDialog();

            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean handled) {
                mView.cannelLoadingDialog();
                // onNext refreshes the user info and closes the screen.
                mView.onNext();

            }
        });
    }




    @Override
    protected void release() {

    }
}
