/*
 * Shows the matches returned by the follow-list request as a pull-to-refresh list, with paging and
 * a reminder bell on each match. MatchFollowPresenter loads the first page and hands it to
 * onRefreshView, which builds a fresh MatchFollowAdapter. The adapter then fetches later pages
 * itself and appends them to the same list. A swipe, the refresh button and events posted on RxBus
 * all route back to the presenter. Each row's MatchFollowViewHolder reads its item from the shared
 * entity by position and toggles its reminder through a network call that updates that item in
 * place.
 */
package com.cyretor.news.match.follow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cyretor.news.event.FilterEvent;
import com.cyretor.news.event.FollowEvent;
import com.cyretor.news.event.RingEvent;
import com.cyretor.news.event.UserEvent;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.match.list.MatchListFragment;
import com.cyretor.news.match.screen.MatchScreenActivity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchFollowEntity;
import com.cyretor.news.user.competition.CompetitionFollowActivity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.DateFormatUtils;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import io.reactivex.functions.Consumer;

public class MatchFollowFragment extends BaseLoadFragment<MatchFollowPresenter> implements MatchFollowContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.follow_recyclerview)
    RecyclerView mRecyClerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh)
    ImageView mRefresh;

    /**
     * Replaced by a new instance on every first-page load, so pages appended by load-more are
     * dropped at that point.
     */
    MatchFollowAdapter mAdapter;

    /**
     * Each RxBus subscription below is keyed by a class used only as a tag, and onDestroy
     * unregisters the same keys, so any new subscription needs a matching unregister there. Every
     * handler just restarts the presenter. The null check covers events that arrive before
     * onResume creates it.
     */
    @Override
    protected void initPresenter() {
        RxBus.getDefault().register(MainActivity.class, new Consumer<UserEvent>() {

            @Override
            public void accept(UserEvent userEvent) throws Exception {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
        RxBus.getDefault().register(CompetitionFollowActivity.class, new Consumer<FollowEvent>() {

            @Override
            public void accept(FollowEvent followEventt) throws Exception {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
        RxBus.getDefault().register(RingEvent.class, new Consumer<RingEvent>() {

            @Override
            public void accept(RingEvent ringEvent) throws Exception {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
        // Uses the same RingEvent consumer type as the previous registration but under a different
        // key, so a reload can be reached through either key.
        RxBus.getDefault().register(MatchListFragment.class, new Consumer<RingEvent>() {

            @Override
            public void accept(RingEvent ringEvent) throws Exception {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    /**
     * The presenter is created lazily here rather than in initPresenter, and start() is called
     * again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter == null) {
            mPresenter = new MatchFollowPresenter(getActivity(), this);
        }
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        mRefreshLayout.setOnRefreshListener(this);
        // Registered here rather than in initPresenter; it is removed with the other keys in
        // onDestroy.
        RxBus.getDefault().register(MatchScreenActivity.class, new Consumer<FilterEvent>() {

            @Override
            public void accept(FilterEvent filterEvent) throws Exception {
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    /**
     * post() defers the work to the UI thread's queue. The spinner is then shown and the same
     * onRefresh path as a swipe runs.
     */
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

    /**
     * Unregisters all five keys used above. Without this the anonymous consumers, each of which
     * holds this fragment, would stay registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(MatchScreenActivity.class);
        RxBus.getDefault().unregister(CompetitionFollowActivity.class);
        RxBus.getDefault().unregister(MainActivity.class);
        RxBus.getDefault().unregister(RingEvent.class);
        RxBus.getDefault().unregister(MatchListFragment.class);
    }

    /**
     * The presenter calls this with a non-empty first page whose currentPage it has set to 1.
     * Example: a response of 3 matches gives a new adapter whose first load-more asks for page 2.
     */
    @Override
    public void onRefreshView(MatchFollowEntity matchFollowEntity) {
        mAdapter = new MatchFollowAdapter(getActivity());
        mAdapter.setdataList(matchFollowEntity);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefreshFinish() {
        // Guards against a call that arrives after unbind has cleared the view fields.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shared by the swipe gesture and the refresh button, and it always asks for page one rather
     * than the next page.
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.requestData();
        }
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_match_follow;
    }

    /**
     * Keeps the page number and last-page flag in mWrapper, which load-more reads and updates;
     * rows index into the entity held there.
     */
    class MatchFollowAdapter extends BaseLoadMoreAdapter<MatchFollowEntity> {

        public MatchFollowAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_match_follow, viewGroup, false);
            return new MatchFollowViewHolder(mActivity, inflate);
        }


        /**
         * Every row uses the same view type, so creatViewHolder ignores its type argument.
         */
        @Override
        public int getItemType(int i) {
            return 1;
        }

        @Override
        public void onLoadMoreData() throws Exception {
            // Requests the page after the one last stored. After the first load (page 1) this asks
            // for 2, and each success stores the requested index so the next call asks for one
            // more.
            final int index = mWrapper.getPageBean().getCurrentPage() + 1;
            new NewsRequestBusiness().getFollowMatchList(index, new BaseSubscriber<BaseResponse<MatchFollowEntity>>(mActivity) {

                @Override
                public void onError(ExceptionHandle.RespondThrowable e) {
                    // An error with code -1 and an empty message is not reported as a failure.
                    // Instead the wrapper is marked as at its last page and the footer is told the
                    // load succeeded.
                    if (e.code == -1 && TextUtils.isEmpty(e.message)) {//最后一页
                        mWrapper.atLastPage = true;
                        mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                    } else {
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<MatchFollowEntity> body, boolean forceUpdate) {
                    try {
                        MatchFollowEntity response = body.getData(MatchFollowEntity.class);
                        // Overwrites the response's page number with the requested index, since
                        // that is the value the next load-more increments.
                        response.getPageBean().setCurrentPage(index);
                        // An empty batch ends paging even if the server did not flag it. Example:
                        // 0 items with atLastPage false still sets atLastPage true, so load-more
                        // does not keep asking for empty pages.
                        mWrapper.atLastPage = response.data.size() == 0 ? true : response.atLastPage;
                        mWrapper.setPageBean(response.getPageBean());
                        // Appends to the list that bind() reads by position, then redraws the
                        // whole list. Any exception in this block, such as a null data list,
                        // reports the load as failed.
                        mWrapper.getDataList().addAll(response.data);
                        mFooterViewHolder.onLoadMoreDataSuccess(response);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }

                }
            });
        }
    }

    /**
     * Rows read their item from the shared entity by position, so the adapter's list and the
     * positions it passes must agree.
     */
    class MatchFollowViewHolder extends BaseLoadMoreViewHolder<MatchFollowEntity> {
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

        /**
         * The row's root view, kept so the open-details click can be attached to it.
         */
        View mRootview;

        public MatchFollowViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootview = itemView;
        }

        /**
         * Each bind sets the visibility of every view, because holders are reused for other rows.
         */
        @Override
        public void bind(int position, final MatchFollowEntity model) {
            final MatchFollowEntity.MatchDataEntity data = model.data.get(position);
            mTitle.setText(data.match_time_zh + " " + data.competition_name);
            // match_time is in seconds.
            String newtime = DateFormatUtils.long2Str(data.match_time * 1000, false);
            // The time header is shown by default. It is hidden only when the previous row formats
            // to the same string, so consecutive matches with equal text share one header; the row
            // at position 0 always shows it.
            mTime.setText(newtime);
            mTime.setVisibility(View.VISIBLE);
            if (position - 1 >= 0) {
                MatchFollowEntity.MatchDataEntity matchDataEntity = model.data.get(position - 1);
                String previousTime = DateFormatUtils.long2Str(matchDataEntity.match_time * 1000, false);
                if (newtime.equals(previousTime)) {
                    mTime.setVisibility(View.GONE);
                } else {
                    mTime.setVisibility(View.VISIBLE);
                }

            }
            mStart.setText(MatchUtil.getMatchStatus(data.status_id));
            mHomeTitle.setText(data.home_team_name);
            GlideUtil.loadImage(mActivity, data.home_team_logo, mHomeIcon, R.color.transparent, R.drawable.team_icon);
            mVisitingTitle.setText(data.away_team_name);
            GlideUtil.loadImage(mActivity, data.away_team_logo, mVisitingIcon, R.color.transparent, R.drawable.team_icon);
            // When status_id is 1 the row shows "VS", the bell and the function area, and hides
            // the status and the half score. Any other value shows the score as home-away; for
            // example, 2 and 1 give "2-1".
            mScore.setText(data.status_id == 1 ? "VS" : data.home_scores_0 + "-" + data.away_scores_0);
            mStatus.setVisibility(data.status_id == 1 ? View.GONE : View.VISIBLE);
            mRingLayout.setVisibility(data.status_id == 1 ? View.VISIBLE : View.GONE);
            mHalfScore.setVisibility(data.status_id == 1 ? View.GONE : View.VISIBLE);
            mFuncation.setVisibility(data.status_id == 1 ? View.VISIBLE : View.GONE);
            // The tag records which item this holder currently shows. The async reminder callback
            // compares it by identity, so a holder that was recycled to another match keeps that
            // match's bell.
            mRing.setTag(data);
            if (data.status_id == 1) {
                // is_push 0 shows one bell image and any other value shows the other; the same
                // rule picks the value sent below.
                mRing.setBackgroundResource(data.is_push == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                mRingLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Without a token the tap opens login. If notifications are off for the
                        // app, it opens the push settings dialog. Only when both checks pass is
                        // the request sent.
                        if (TextUtils.isEmpty(SystemValue.token)) {
                            ActivityUtil.gotoLoginActivity(mActivity);
                            return;
                        }
                        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                            MatchRingUtil.showPushSettingDialog(mActivity);
                            return;
                        }
                        // Sends the opposite of the current flag: 0 sends 1, and anything else
                        // sends 0. The local flag changes only after the server reports success.
                        new NewsRequestBusiness().setMatchPush(data.match_id, data.is_push == 0 ? 1 : 0, new BaseSubscriber<BaseResponse<String>>(mActivity) {

                            @Override
                            public void onError(ExceptionHandle.RespondThrowable e) {
                                ToastUtil.showToast(e);
                            }

                            @Override
                            public void onSuccess(BaseResponse<String> resetPasswordBussinessBean, boolean forceUpdate) {
                                // Flips the item held in the shared list, so later binds of this
                                // row show the new state.
                                data.is_push = data.is_push == 0 ? 1 : 0;
                                if (mRing.getTag() == data) {
                                    mRing.setBackgroundResource(data.is_push == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                                }
                                // The toast says the reminder was cancelled when the flag is now 0
                                // and set otherwise, followed by the competition name.
                                ToastUtil.showToast((data.is_push == 0 ? "已取消" : "已设置") + data.competition_name + "赛事提醒");
                            }
                        });
                    }
                });
            } else {
                mStatus.setText(MatchUtil.getMatchStatus(data.status_id));
                // Joins the first score pair and, unless home_scores_4 is -1, a second pair.
                // Example: home_scores_1 1, away_scores_1 0 and home_scores_4 -1 give only
                // "半（1:0）".
                mHalfScore.setText("半（" + data.home_scores_1 + ":" + data.away_scores_1 + "）" + (data.home_scores_4 == -1 ? "" : " 角（" + data.home_scores_4 + ":" + data.away_scores_4 + "）"));

            }
            // Tapping anywhere on the row opens the match detail screen for this match_id.
            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoMatchDetailActivity(mActivity, data.match_id);
                }
            });

        }


    }
}
