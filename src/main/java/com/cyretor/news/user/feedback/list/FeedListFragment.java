/*
 * Shows the user's submitted feedback as a paged list. FeedListPresenter loads page 1 and calls
 * onRefreshView, which builds a fresh FeedListAdapter around the result. The adapter's
 * onLoadMoreData fetches each following page and appends it to the same wrapper, updating its page
 * bean and last-page flag for the footer. A FeedbackEvent on RxBus, registered under the
 * FeedContentFragment class key, restarts the presenter so a new submission reloads the list.
 * release removes that registration.
 */
package com.cyretor.news.user.feedback.list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseLoadMoreAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.R;
import com.cyretor.news.event.FeedbackEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.FeedListEntity;
import com.cyretor.news.user.feedback.content.FeedContentFragment;

import io.reactivex.functions.Consumer;

public class FeedListFragment extends BaseLoadFragment<FeedListPresenter> implements FeedListContract.View {
    @BindView(R.id.feed_recyclerview)
    RecyclerView mRecyClerView;
    FeedListAdapter mAdapter;

    @Override
    protected void initSuccessViews() {}

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_feedback_list;
    }

    @Override
    protected void initPresenter() {
        // start() triggers the first load before the event listener is registered.
        mPresenter = new FeedListPresenter((AppCompatActivity) getActivity(), this);
        mPresenter.start();
        // The subscription is keyed by FeedContentFragment.class, and release unregisters that
        // same key.
        RxBus.getDefault().register(FeedContentFragment.class, new Consumer<FeedbackEvent>() {
            @Override
            public void accept(FeedbackEvent feedbackEvent) throws Exception {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void onRefreshView(FeedListEntity result) {
        // A new adapter is created on every refresh, so paging restarts from the page bean the
        // presenter set.
        mAdapter = new FeedListAdapter((AppCompatActivity) getActivity());
        mAdapter.setdataList(result);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    @Override
    protected void release() {
        super.release();
        RxBus.getDefault().unregister(FeedContentFragment.class);
    }

    class FeedListAdapter extends BaseLoadMoreAdapter<FeedListEntity> {
        public FeedListAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_feedlist, parent, false);
            return new NoneImageViewHolder(mActivity, view);
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }

        @Override
        public void onLoadMoreData() throws Exception {
            // The next page is one past the page stored in the wrapper; after the first load that
            // is page 2.
            int index = mWrapper.getPageBean().getCurrentPage() + 1;
            NewsRequestBusiness newsRequestBusiness = new NewsRequestBusiness();
            newsRequestBusiness.getFeedList(index, new BaseSubscriber<BaseResponse<FeedListEntity>>(mActivity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable e) {
                    // An error with code -1 and an empty message is taken as the end of the list:
                    // the wrapper is marked as the last page and the footer reports success.
                    if (e.code == -1 && TextUtils.isEmpty(e.message)) {
                        mWrapper.atLastPage = true;
                        mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                    } else {
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<FeedListEntity> res, boolean isFromCach) {
                    try {
                        FeedListEntity newWrapper = res.getData(FeedListEntity.class);
                        // The server's page bean is overwritten with the requested index so the
                        // following call asks for index + 1.
                        newWrapper.getPageBean().setCurrentPage(index);
                        // An empty page marks the end even if the server did not flag atLastPage.
                        mWrapper.atLastPage = newWrapper.data.size() == 0 ? true : newWrapper.atLastPage;
                        mWrapper.setPageBean(newWrapper.getPageBean());
                        // New rows are appended to the existing wrapper's list, which is what the
                        // holders index by position.
                        mWrapper.getDataList().addAll(newWrapper.data);
                        mFooterViewHolder.onLoadMoreDataSuccess(newWrapper);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }
                }
            });
        }
    }

    class NoneImageViewHolder extends BaseLoadMoreViewHolder<FeedListEntity> {

        @BindView(R.id.feed_list_icon)
        ImageView mIcon;
        @BindView(R.id.feed_list_time)
        TextView mTime;
        @BindView(R.id.feed_list_title)
        TextView mTitle;
        @BindView(R.id.feed_list_status)
        TextView mStatus;
        View mRootview;

        public NoneImageViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootview = itemView;
        }

        @Override
        public void bind(int position, FeedListEntity dataEntity) {
            // Positions past the loaded rows are skipped.
            if (position > dataEntity.data.size() - 1) {
                return;
            }
            FeedListEntity.FeedDataEntity t = dataEntity.data.get(position);
            mTitle.setText(t.feedback_content);
            mTime.setText(t.feedback_time);
            // Status 1 shows the processed label; any other value shows the in-progress label.
            mStatus.setText(t.feedback_status == 1 ? "已处理" : "处理中");
            try {
                // Every row shows the current user's avatar; if reading the user entity throws,
                // the default face drawable is loaded instead.
                GlideUtil.loadImage(mActivity, UserHelper.getInstance().getUserEntity().avatar, mIcon, R.color.common_bg, R.drawable.me_face);
            }catch (Exception e){
                GlideUtil.loadImage(mActivity,R.drawable.me_face,mIcon);
            }
            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
