/*
 * Fetches the stats menu for one type and hands it to the view. requestData calls getStatsMenu
 * with mType, the string given at construction. An error sets loading state 2; a success sets
 * state 6 and then passes the parsed StatsMenuEntity to onRefreshView.
 */
package com.cyretor.news.data.season;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.StatsMenuEntity;

public class DataCommonPresenter extends BaseLoadPresenter<DataCommonContract.View>
        implements DataCommonContract.Presenter{
    /**
     * Menu type sent with every request; the season fragments pass player or team.
     */
    String mType;
    public DataCommonPresenter(AppCompatActivity activity, @NonNull DataCommonContract.View view, String type) {
        super(activity, view);
        mType = type;
    }

    @Override
    protected void requestData() {
        new NewsRequestBusiness().getStatsMenu(mType, new BaseSubscriber<BaseResponse<StatsMenuEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<StatsMenuEntity> baseResponse, boolean b) {
                // State 6 is set for every successful response, even one with no menu entries. The
                // season fragments' onRefreshView returns early on a null or empty menu.
                mLoadingView.setCurState(6);
                StatsMenuEntity statsMenuEntity=baseResponse.getData(StatsMenuEntity.class);
                mView.onRefreshView(statsMenuEntity);
            }
        });
    }

    @Override
    protected void release() {

    }
}
