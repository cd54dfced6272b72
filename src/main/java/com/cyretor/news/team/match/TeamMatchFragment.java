/*
 * Shows one team's schedule as a single list of month headers and match rows. initPresenter
 * creates the presenter with the team id and registers an RxBus listener for reminder changes. The
 * presenter's result arrives in onRefreshView, which keeps the entity, flattens it with buildRows
 * and installs a fresh adapter. Rows are the entity's own month and match objects, so header taps
 * (isOpen) and bell toggles (is_push) change the entity, and the list is rebuilt or refreshed from
 * it. onDestroy unregisters the listener.
 */
package com.cyretor.news.team.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseViewHolder;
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
import com.cyretor.news.net.entity.TeamMatchEntity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程 tab of the team detail: the team's matches under month headers; tapping a header folds or
 * unfolds its month.
 */
@SuppressLint("ValidFragment")
public class TeamMatchFragment extends BaseLoadFragment<TeamMatchPresenter> implements TeamMatchContract.View {

    /**
     * Row types for the adapter: a MatchDataEntity row is a month header, and every other row is
     * drawn as a match (see getItemType).
     */
    private static final int TYPE_MONTH = 1;
    private static final int TYPE_MATCH = 2;

    /**
     * Set by the constructor, or from the arguments in onCreate when the fragment is recreated, and
     * passed to the presenter in initPresenter.
     */
    String mTeamID;
    /**
     * The last loaded schedule; flags changed on its objects show once the list is rebuilt or
     * notified.
     */
    TeamMatchEntity mEntity;
    /**
     * Replaced on each onRefreshView and null until the first load, which the RxBus listener
     * checks.
     */
    TeamMatchAdapter mAdapter;

    @BindView(R.id.team_match_recyclerview)
    RecyclerView mRecyClerView;

    /**
     * No-argument constructor for recreation; the team id then comes from the arguments in
     * onCreate.
     */
    public TeamMatchFragment() {
    }

    @SuppressLint("ValidFragment")
    public TeamMatchFragment(String teamID) {
        mTeamID = teamID;
        // Stored under "TeamID" so onCreate can read it back when only the no-argument constructor
        // ran.
        Bundle bundle = new Bundle();
        bundle.putString("TeamID", teamID);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A fragment built with the one-argument constructor already has mTeamID; otherwise it
        // comes from the "TeamID" argument, and stays null with no arguments.
        if (null == mTeamID && null != bundle) {
            mTeamID = bundle.getString("TeamID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_team_match;
    }

    @Override
    protected void initSuccessViews() {
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamMatchPresenter(getActivity(), this, mTeamID);
        mPresenter.start();
        // A reminder switched on the match detail screen is shown on the same match here.
        RxBus.getDefault().register(TeamMatchFragment.class, new Consumer<RingEvent>() {
            @Override
            public void accept(RingEvent ringEvent) throws Exception {
                // An event that arrives before the first load is dropped, not kept for later.
                if (mEntity == null || mAdapter == null) {
                    return;
                }
                // Every match with the event's match_id gets the new is_push, folded months
                // included, so a month opened later shows the right bell.
                for (TeamMatchEntity.MatchDataEntity month : mEntity.matches) {
                    if (month.match_list == null) continue;
                    for (TeamMatchEntity.MatchListEntity match : month.match_list) {
                        if (match.match_id != null && match.match_id.equals(ringEvent.match_id)) {
                            match.is_push = ringEvent.is_push;
                        }
                    }
                }
                // One full refresh, since the changed rows are not tracked.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same class key as the register call in initPresenter.
        RxBus.getDefault().unregister(TeamMatchFragment.class);
    }

    @Override
    public void onRefreshView(TeamMatchEntity entity) {
        // A result that arrives after the fragment has left its activity is ignored, since the
        // adapter and layout manager need the activity.
        if (getActivity() == null) {
            return;
        }
        mEntity = entity;
        // A new adapter and layout manager are set on every load instead of updating the old
        // adapter.
        mAdapter = new TeamMatchAdapter(getActivity());
        mAdapter.setDataList(buildRows());
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    /**
     * Each month header, followed by its matches while the month is open.
     */
    private List<Object> buildRows() {
        // Example: month A (open, 2 matches) and month B (folded) give [A, match1, match2, B]; a
        // month with a null match_list adds only its header.
        List<Object> rows = new ArrayList<>();
        for (TeamMatchEntity.MatchDataEntity month : mEntity.matches) {
            rows.add(month);
            if (month.isOpen && month.match_list != null) {
                rows.addAll(month.match_list);
            }
        }
        return rows;
    }

    class TeamMatchAdapter extends BaseAdapter<Object> {

        public TeamMatchAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemType(int position) {
            // Any row that is not a MatchDataEntity is treated as a match, so buildRows must add
            // only these two types.
            return mDataList.get(position) instanceof TeamMatchEntity.MatchDataEntity ? TYPE_MONTH : TYPE_MATCH;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_MONTH) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_group_title, parent, false);
                return new MonthViewHolder(mActivity, view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_data_match, parent, false);
            return new MatchViewHolder(mActivity, view);
        }
    }

    class MonthViewHolder extends BaseViewHolder<Object> {
        @BindView(R.id.group_title)
        TextView mTitle;

        public MonthViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<Object> dataList) {
            // Final so the click listener toggles this same month object held in mEntity.
            final TeamMatchEntity.MatchDataEntity month = (TeamMatchEntity.MatchDataEntity) dataList.get(position);
            mTitle.setText((month.isOpen ? "▼ " : "▶ ") + month.manth);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping isOpen and rebuilding all rows from mEntity is what inserts or
                    // removes this month's matches.
                    month.isOpen = !month.isOpen;
                    mAdapter.setDataList(buildRows());
                }
            });
        }
    }

    /**
     * One match. Only a match that has not started (status 1) shows "VS" and the reminder bell.
     */
    class MatchViewHolder extends BaseViewHolder<Object> {
        @BindView(R.id.match_time)
        TextView mTime;
        @BindView(R.id.match_status)
        TextView mStatus;
        @BindView(R.id.match_ring)
        ImageView mRing;
        @BindView(R.id.match_home_name)
        TextView mHomeName;
        @BindView(R.id.match_home_logo)
        ImageView mHomeLogo;
        @BindView(R.id.match_score)
        TextView mScore;
        @BindView(R.id.match_away_logo)
        ImageView mAwayLogo;
        @BindView(R.id.match_away_name)
        TextView mAwayName;

        public MatchViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<Object> dataList) {
            final TeamMatchEntity.MatchListEntity match = (TeamMatchEntity.MatchListEntity) dataList.get(position);
            mTime.setText(match.match_time_zh + " " + match.competition_name);
            mStatus.setText(MatchUtil.getMatchStatus(match.status_id));
            mHomeName.setText(match.home_team_name);
            GlideUtil.loadImage(mActivity, match.home_team_logo, mHomeLogo, R.color.transparent, R.drawable.team_icon);
            mAwayName.setText(match.away_team_name);
            GlideUtil.loadImage(mActivity, match.away_team_logo, mAwayLogo, R.color.transparent, R.drawable.team_icon);
            // Status 1 shows "VS"; any other status shows the scores, e.g. home 2 and away 1 give
            // "2-1".
            mScore.setText(match.status_id == 1 ? "VS" : match.home_scores_0 + "-" + match.away_scores_0);

            mRing.setVisibility(match.status_id == 1 ? View.VISIBLE : View.GONE);
            // is_push 0 shows bell 1, any other value bell 2; the icon is set even while the bell
            // is hidden.
            mRing.setBackgroundResource(match.is_push == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
            // The tag records which match this recycled holder shows, so the late reply below can
            // tell whether the row still belongs to it.
            mRing.setTag(match);
            mRing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a login token the tap opens the login screen and sends nothing.
                    if (TextUtils.isEmpty(SystemValue.token)) {
                        ActivityUtil.gotoLoginActivity(mActivity);
                        return;
                    }
                    // With notifications off for the app, a push settings dialog is shown and no
                    // request is sent.
                    if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                        MatchRingUtil.showPushSettingDialog(mActivity);
                        return;
                    }
                    // The row changes only when the server has taken the new value.
                    new NewsRequestBusiness().setMatchPush(match.match_id, match.is_push == 0 ? 1 : 0, new BaseSubscriber<BaseResponse<String>>(mActivity) {
                        @Override
                        public void onError(ExceptionHandle.RespondThrowable ex) {
                            ToastUtil.showToast(ex);
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response, boolean cache) {
                            // Flips the local value the same way as the value sent: 0 becomes 1,
                            // anything else 0.
                            match.is_push = match.is_push == 0 ? 1 : 0;
                            // The holder may have been rebound to another match while the request
                            // ran; the match object is updated regardless, the icon only if the
                            // tag still holds this match.
                            if (mRing.getTag() == match) {
                                mRing.setBackgroundResource(match.is_push == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                            }
                            // Wording follows the new value: 0 means the reminder was cancelled.
                            ToastUtil.showToast((match.is_push == 0 ? "已取消" : "已设置") + match.competition_name + "赛事提醒");
                        }
                    });
                }
            });
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoMatchDetailActivity(mActivity, match.match_id);
                }
            });
        }
    }
}
