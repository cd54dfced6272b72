package com.cyretor.news.match.list;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.adapter.BaseLoadMoreAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.data.constant.SystemValue;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.RingEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchFollowEntity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import io.reactivex.functions.Consumer;

/**
 * The matches of one match type on one date, with pull-to-refresh, a refresh button and
 * load-more paging. It reloads whenever it resumes.
 */
public class MatchListFragment extends BaseLoadFragment<MatchListPresenter>
        implements MatchListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.immediate_recyclerview)
    RecyclerView mRecyClerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh)
    ImageView mRefresh;

    int mMatchType;
    String mDate;

    MatchListAdapter mAdapter;

    /**
     * Type and date are kept in the arguments, which survive the fragment being recreated.
     */
    public static MatchListFragment newInstance(int matchType, String date) {
        Bundle args = new Bundle();
        args.putInt("mMatchType", matchType);
        args.putString("mDate", date);
        MatchListFragment fragment = new MatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg != null) {
            mMatchType = arg.getInt("mMatchType");
            mDate = arg.getString("mDate");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        // A reminder switched on the match detail screen is shown on the same match here.
        RxBus.getDefault().register(MatchListFragment.class, new Consumer<RingEvent>() {
            @Override
            public void accept(RingEvent ringEvent) throws Exception {
                if (mAdapter != null) {
                    mAdapter.refreshRing(ringEvent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created on the first resume; every resume loads page 1 again.
        if (null == mPresenter) {
            mPresenter = new MatchListPresenter(getActivity(), this, mMatchType, mDate);
        }
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.refresh)
    public void OnRefreshClick() {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(MatchListFragment.class);
    }

    @Override
    public void onRefreshView(MatchFollowEntity data) {
        mAdapter = new MatchListAdapter(getActivity());
        mAdapter.setdataList(data);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefreshFinish() {
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_match_immediate;
    }

    @Override
    public void onRefresh() {
        if (null != mPresenter)
            mPresenter.requestData();
    }

    /**
     * One match row. A match that has not started (status 1) shows "VS" and the reminder bell;
     * any other shows its status, score and half/corner figures.
     */
    class MatchListViewHolder extends BaseLoadMoreViewHolder<MatchFollowEntity> {
        View mRootview;
        @BindView(R.id.match_follow_title)
        TextView mTitle;
        @BindView(R.id.match_follow_statue)
        TextView mStatus;
        @BindView(R.id.match_follow_ring)
        ImageView mRing;
        @BindView(R.id.match_follow_ring_layout)
        RelativeLayout mRingLayout;
        @BindView(R.id.match_follow_time)
        TextView mTime;
        @BindView(R.id.match_follow_start)
        TextView mStart;
        @BindView(R.id.match_home_title)
        TextView mHomeTitle;
        @BindView(R.id.match_home_icon)
        ImageView mHomeIcon;
        @BindView(R.id.match_follow_score)
        TextView mScore;
        @BindView(R.id.match_visiting_title)
        TextView mVisitingTitle;
        @BindView(R.id.match_visiting_icon)
        ImageView mVisitingIcon;
        @BindView(R.id.match_follow_half_score)
        TextView mHalfScore;
        @BindView(R.id.match_follow_function)
        LinearLayout mFuncation;

        public MatchListViewHolder(Activity activity, View rootView) {
            super(activity, rootView);
            mRootview = rootView;
        }

        @Override
        public void bind(int position, MatchFollowEntity wrapper) {
            final MatchFollowEntity.MatchDataEntity data = wrapper.data.get(position);

            mTitle.setText(data.match_time_zh + " " + data.competition_name);
            // Every row of this list has the same date, so no date header is shown.
            mTime.setVisibility(View.GONE);
            mStart.setText(MatchUtil.getMatchStatus(data.status_id));
            mHomeTitle.setText(data.home_team_name);
            GlideUtil.loadImage(mActivity, data.home_team_logo, mHomeIcon, R.color.transparent, R.drawable.team_icon);
            mVisitingTitle.setText(data.away_team_name);
            GlideUtil.loadImage(mActivity, data.away_team_logo, mVisitingIcon, R.color.transparent, R.drawable.team_icon);
            mScore.setText(data.status_id == 1 ? "VS" : data.home_scores_0 + "-" + data.away_scores_0);
            mStatus.setVisibility(data.status_id == 1 ? View.GONE : View.VISIBLE);
            mRingLayout.setVisibility(data.status_id == 1 ? View.VISIBLE : View.GONE);
            mHalfScore.setVisibility(data.status_id == 1 ? View.GONE : View.VISIBLE);
            mFuncation.setVisibility(data.status_id == 1 ? View.VISIBLE : View.GONE);
            mRing.setTag(data);
            if (data.status_id == 1) {
                mRing.setBackgroundResource(data.is_push == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                mRingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(SystemValue.token)) {
                            ActivityUtil.gotoLoginActivity(mActivity);
                            return;
                        }
                        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                            MatchRingUtil.showPushSettingDialog(mActivity);
                            return;
                        }
                        // The row changes only when the server has taken the new value.
                        new NewsRequestBusiness().setMatchPush(data.match_id, data.is_push == 0 ? 1 : 0, new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable ex) {
                                ToastUtil.showToast(ex);
                            }

                            @Override
                            public void onSuccess(BaseResponse<String> object, boolean isCache) {
                                data.is_push = data.is_push == 0 ? 1 : 0;
                                if (mRing.getTag() == data) {
                                    mRing.setBackgroundResource(data.is_push == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                                }
                                ToastUtil.showToast((data.is_push == 0 ? "已取消" : "已设置") + data.competition_name + "赛事提醒");
                            }
                        });
                    }
                });
            } else {
                mStatus.setText(MatchUtil.getMatchStatus(data.status_id));
                // e.g. "半（1:0） 角（3:2）"; a home_scores_4 of -1 leaves the corner part out.
                mHalfScore.setText("半（" + data.home_scores_1 + ":" + data.away_scores_1 + "）" + (data.home_scores_4 == -1 ? "" : (" 角（" + data.home_scores_4 + ":" + data.away_scores_4 + "）")));
            }
            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoMatchDetailActivity(mActivity, data.match_id);
                }
            });
        }
    }

    /**
     * Pages the list. Page 1 comes from the presenter; later pages are fetched here and appended.
     */
    class MatchListAdapter extends BaseLoadMoreAdapter<MatchFollowEntity> {

        public MatchListAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_match_follow, parent, false);
            return new MatchListViewHolder(mActivity, itemView);
        }

        @Override
        public void onLoadMoreData() throws Exception {
            final int currentPage = mWrapper.getPageBean().getCurrentPage() + 1;
            new NewsRequestBusiness().getMatchList(currentPage, mMatchType, mDate, new BaseSubscriber<BaseResponse<MatchFollowEntity>>(mActivity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable ex) {
                    // Code -1 with an empty message means there is no more data.
                    if (ex.code == -1 && TextUtils.isEmpty(ex.message)) {
                        mWrapper.atLastPage = true;
                        mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                    } else {
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<MatchFollowEntity> object, boolean isCache) {
                    try {
                        MatchFollowEntity newWrapper = object.getData(MatchFollowEntity.class);
                        newWrapper.getPageBean().setCurrentPage(currentPage);
                        // An empty page ends paging.
                        mWrapper.atLastPage = newWrapper.data.size() == 0 ? true : newWrapper.atLastPage;
                        mWrapper.setPageBean(newWrapper.getPageBean());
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

        @Override
        public int getItemType(int position) {
            return 1;
        }

        /**
         * Takes over the reminder state of the event's match.
         */
        void refreshRing(RingEvent ringEvent) {
            if (getDataSize() == 0) {
                return;
            }
            for (MatchFollowEntity.MatchDataEntity data : mWrapper.data) {
                if (data.match_id != null && data.match_id.equals(ringEvent.match_id)) {
                    data.is_push = ringEvent.is_push;
                }
            }
            notifyDataSetChanged();
        }
    }
}
