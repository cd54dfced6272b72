/*
 * Loads the first page of the user's feedback for FeedListFragment. Without a login token it sets
 * loading state 4 and sends nothing. Otherwise it requests page 1, attaches a PageBean at page 1
 * so the adapter's load-more continues from page 2, and either shows the empty-state prompt or
 * passes the entity to the view with state 6. Network errors set state 2.
 */
package com.cyretor.news.user.feedback.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.bean.PageBean;
import com.king.common.base.ui.load.BaseLoadPresenter;
import com.king.common.data.constant.SystemValue;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.FeedListEntity;

public class FeedListPresenter extends BaseLoadPresenter<FeedListContract.View> implements FeedListContract.Presenter {
    NewsRequestBusiness mRequestBusiness = new NewsRequestBusiness();

    public FeedListPresenter(AppCompatActivity activity, @NonNull FeedListContract.View view) {
        super(activity, view);
    }

    @Override
    protected void requestData() {
        // The token is read from the global SystemValue, so the check reflects the login state at
        // the time of each start() call.
        if (TextUtils.isEmpty(SystemValue.token)) {
            mLoadingView.setCurState(4);
            return;
        }
        mRequestBusiness.getFeedList(1, new BaseSubscriber<BaseResponse<FeedListEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                mLoadingView.setCurState(2);
            }

            @Override
            public void onSuccess(BaseResponse<FeedListEntity> res, boolean isFromCach) {
                try {
                    FeedListEntity entity = res.getData(FeedListEntity.class);
                    // A new PageBean replaces whatever the response carried, starting paging at 1.
                    PageBean pageBean = new PageBean();
                    pageBean.setCurrentPage(1);
                    entity.setPageBean(pageBean);
                    // An empty first page shows the empty-state prompt instead of an empty list.
                    if (entity.data.size() == 0) {
                        mLoadingView.setEmptyState("期待你提出宝贵的建议");
                    } else {
                        mLoadingView.setCurState(6);
                        mView.onRefreshView(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.setEmptyState("期待你提出宝贵的建议");
                }


            }
        });
    }

    @Override
    protected void release() {

    }
}
