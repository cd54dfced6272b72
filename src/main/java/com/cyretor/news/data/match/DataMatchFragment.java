/*
 * Lists the matches of one round for the competition passed in through newInstance, and lets the
 * user step between rounds and switch match reminders on or off. DataMatchPresenter reports the
 * stages through onRefreshRound, which wraps them in a CompetitionStageEntityWrapper and a
 * CompetitionStageDialog. The wrapper reports each selection through selected, which redraws the
 * round bar and, for a user's choice, asks the presenter for that round. The matches come back
 * through onRefreshView, which flattens the groups into one list of rows and sets a fresh
 * StageMatchAdapter. Two RxBus subscriptions, taken in initPresenter and dropped in onDestroy,
 * apply reminder changes and reload the screen on a season change.
 */
package com.cyretor.news.data.match;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.king.common.ui.view.LoadingView;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.RingEvent;
import com.cyretor.news.event.SeasonEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.CompetitionStageEntity;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.StageMatchEntity;
import com.cyretor.news.ui.dialog.CompetitionStageDialog;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程: the matches of one round of the competition's current season. The bar above the list
 * steps to the previous / next round, and its middle opens the stage and round picker.
 */
public class DataMatchFragment extends BaseLoadFragment<DataMatchPresenter>
        implements DataMatchContract.View, CompetitionStageEntityWrapper.OnCurSelectedChangedListener {

    /**
     * These are the row view types. getItemType returns TYPE_GROUP for a String row and TYPE_MATCH
     * for any other row.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_MATCH = 2;

    @BindView(R.id.data_match_up)
    TextView mRoundUp;
    @BindView(R.id.data_match_round)
    TextView mRound;
    @BindView(R.id.data_match_next)
    TextView mRoundNext;
    @BindView(R.id.data_match_layout)
    RelativeLayout mRoundLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Set only from the arguments in onCreate. It is passed to the presenter and compared with
     * each SeasonEvent.
     */
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;
    /**
     * Replaced on every onRefreshRound. While it is still null, the arrow taps do nothing.
     */
    CompetitionStageEntityWrapper mStageEntityWrapper;
    /**
     * Rebuilt together with each wrapper. The previous dialog is released before it is replaced,
     * and again in onDestroy.
     */
    CompetitionStageDialog mStageDialog;
    /**
     * Replaced by every onRefreshView. While it is null, ring events are dropped.
     */
    StageMatchAdapter mAdapter;

    /**
     * The "CompetitionEntity" key must match the one read in onCreate. The entity travels as a
     * Serializable.
     */
    public static DataMatchFragment newInstance(SeasonMenuEntity.CompetitionEntity competitionEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompetitionEntity", competitionEntity);
        DataMatchFragment fragment = new DataMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, which creates the presenter through initPresenter.
        Bundle bundle = getArguments();
        // Without arguments, mCompetitionEntity stays null and the presenter is built with null.
        if (null != bundle) {
            mCompetitionEntity = (SeasonMenuEntity.CompetitionEntity) bundle.getSerializable("CompetitionEntity");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DataMatchPresenter(getActivity(), this, mCompetitionEntity);
        // start is what loads the stages. The SeasonEvent handler below calls it again to reload
        // them.
        mPresenter.start();
        // A reminder switched on the match detail screen is shown on the same match here.
        RxBus.getDefault().register(DataMatchFragment.class, new Consumer<RingEvent>() {
            @Override
            public void accept(RingEvent ringEvent) throws Exception {
                // A reminder event that arrives before the first list is dropped. The list that
                // loads later takes is_push from the server.
                if (mAdapter != null) {
                    mAdapter.refreshRing(ringEvent);
                }
            }
        });
        // A season change of this competition reloads its stages and the current round.
        RxBus.getDefault().register(SeasonEvent.class, new Consumer<SeasonEvent>() {
            @Override
            public void accept(SeasonEvent seasonEvent) throws Exception {
                // Seasons changed for other competitions are ignored; only a matching
                // competition_id restarts the presenter.
                if (seasonEvent.competition_id.equals(mCompetitionEntity.competition_id)) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are removed under the same keys they were registered with, so no
        // handler runs against a destroyed fragment.
        super.onDestroy();
        RxBus.getDefault().unregister(DataMatchFragment.class);
        RxBus.getDefault().unregister(SeasonEvent.class);
        // Each dialog is released exactly once: either when onRefreshRound replaces it or here.
        if (mStageDialog != null) {
            mStageDialog.release();
            mStageDialog = null;
        }
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_data_match;
    }

    @Override
    protected void initSuccessViews() {
        // The arrow and round listeners check for null, because they read the wrapper and dialog
        // only at tap time, and those may not exist yet.
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRoundUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStageEntityWrapper != null) {
                    mStageEntityWrapper.switchToPrev();
                }
            }
        });
        mRoundNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStageEntityWrapper != null) {
                    mStageEntityWrapper.switchToNext();
                }
            }
        });
        mRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStageDialog != null) {
                    mStageDialog.show();
                }
            }
        });
        // Fills in the bar for a round that arrived before these views existed.
        refreshRoundView();
    }

    /**
     * Arrives before the success layout exists (the presenter shows it only with the round's
     * matches), so the round bar is filled again in initSuccessViews.
     */
    @Override
    public void onRefreshRound(CompetitionStageEntity entity) {
        // A response that lands after the fragment has detached is skipped, so no dialog is built
        // without an activity.
        if (getActivity() == null) {
            return;
        }
        mStageEntityWrapper = new CompetitionStageEntityWrapper(entity, this);
        // The old dialog is released before a new one is made, so only the current wrapper has a
        // dialog.
        if (mStageDialog != null) {
            mStageDialog.release();
        }
        mStageDialog = new CompetitionStageDialog(getActivity());
        mStageDialog.setStageEntityWrapper(mStageEntityWrapper);
        // While the success views are not yet bound, this returns early, and initSuccessViews
        // fills the bar later.
        refreshRoundView();
        // Without a current stage the presenter requests no matches, so nothing more arrives.
        if (entity == null || entity.getCur_stage() == null) {
            getLoadingView().setCurState(LoadingView.STATE_NODATA_EMPTY);
        }
    }

    /**
     * Called by the wrapper for the initial selection (clickByUser false; the presenter already
     * asks for that round) and for every change by the arrows or the picker, which loads the
     * chosen round.
     */
    @Override
    public void selected(String selected1Name, CompetitionStageEntity.StagesBean stagesBean, boolean clickByUser) {
        // The bar is redrawn for every selection, including the initial one.
        refreshRoundView();
        // Only a selection made by the user loads matches here, so the initial round is not
        // requested twice.
        if (clickByUser) {
            mPresenter.requestMatch(stagesBean.getStage_id(), stagesBean.getRound_id());
        }
    }

    private void refreshRoundView() {
        // mRound is null until the success views are bound, and the wrapper is null until the
        // stages arrive. In either case the bar is left unchanged.
        if (mRound == null || mStageEntityWrapper == null) {
            return;
        }
        CompetitionStageEntity.StagesBean current = mStageEntityWrapper.getCurSelectedStagesBean();
        if (current == null) {
            mRound.setText("");
        } else {
            // The stage name comes first. For example, stage "A组" and round "第3轮" give "A组 第3轮",
            // and an empty stage name gives just "第3轮".
            String stageName = mStageEntityWrapper.getCurrentSelected1Name();
            mRound.setText(TextUtils.isEmpty(stageName) ? current.getName() : stageName + " " + current.getName());
        }
        // When there is no current round, both arrows are disabled. Otherwise the wrapper decides
        // whether an earlier or a later round exists.
        boolean hasPrev = current != null && !mStageEntityWrapper.isFirstRound();
        boolean hasNext = current != null && !mStageEntityWrapper.isLastRound();
        mRoundUp.setEnabled(hasPrev);
        // A disabled arrow is dimmed to 30% opacity; an enabled one is fully opaque.
        mRoundUp.setAlpha(hasPrev ? 1f : 0.3f);
        mRoundNext.setEnabled(hasNext);
        mRoundNext.setAlpha(hasNext ? 1f : 0.3f);
    }

    /**
     * Lists each group's name (when it has one) followed by its matches.
     */
    @Override
    public void onRefreshView(StageMatchEntity data) {
        if (getActivity() == null) {
            return;
        }
        // Rows mix Strings (group names) with MatchListBean objects. getItemType tells them apart
        // by type alone.
        List<Object> rows = new ArrayList<>();
        // Null data or null groups give an empty list, and that empty list still replaces the
        // adapter below.
        if (data != null && data.getStage_match() != null) {
            for (StageMatchEntity.StageMatchBean group : data.getStage_match()) {
                // For example, group "A" with 2 matches followed by an unnamed group with 1 match
                // gives the rows "A", m1, m2, m3.
                if (!TextUtils.isEmpty(group.getGroup_name())) {
                    rows.add(group.getGroup_name());
                }
                if (group.getMatch_list() != null) {
                    rows.addAll(group.getMatch_list());
                }
            }
        }
        // A new adapter is built on every refresh, so refreshRing always works on the list
        // currently shown.
        mAdapter = new StageMatchAdapter(getActivity());
        mAdapter.setDataList(rows);
        rvContent.setAdapter(mAdapter);
    }

    class StageMatchAdapter extends BaseAdapter<Object> {

        public StageMatchAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemType(int position) {
            // Any row that is not a String is treated as a match and is cast in
            // MatchViewHolder.bind.
            return mDataList.get(position) instanceof String ? TYPE_GROUP : TYPE_MATCH;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            // A group row uses viewholder_group_title and a match row uses viewholder_data_match.
            // The holders bind to these layouts' ids.
            if (viewType == TYPE_GROUP) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_group_title, parent, false);
                return new GroupViewHolder(mActivity, itemView);
            }
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_data_match, parent, false);
            return new MatchViewHolder(mActivity, itemView);
        }

        /**
         * Takes over the reminder state of the event's match.
         */
        void refreshRing(RingEvent ringEvent) {
            // Every row is checked, so an event for a match that is not in the list changes
            // nothing.
            for (Object row : mDataList) {
                if (row instanceof StageMatchEntity.StageMatchBean.MatchListBean) {
                    StageMatchEntity.StageMatchBean.MatchListBean match = (StageMatchEntity.StageMatchBean.MatchListBean) row;
                    // The int id is compared as text; for example, 123 becomes "123" and is
                    // matched against the event's match_id.
                    if ((match.getMatch_id() + "").equals(ringEvent.match_id)) {
                        match.setIs_push(ringEvent.is_push);
                    }
                }
            }
            // The whole list is redrawn, because the positions of the changed rows are not kept.
            notifyDataSetChanged();
        }
    }

    class GroupViewHolder extends BaseViewHolder<Object> {
        @BindView(R.id.group_title)
        TextView mTitle;

        public GroupViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<Object> data) {
            // This cast holds because only String rows get TYPE_GROUP.
            mTitle.setText((String) data.get(position));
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
        public void bind(int position, List<Object> data) {
            // The match object is captured as final, so the click handlers below act on the same
            // object this row was bound with.
            final StageMatchEntity.StageMatchBean.MatchListBean match = (StageMatchEntity.StageMatchBean.MatchListBean) data.get(position);
            mTime.setText(match.getMatch_time_zh());
            mStatus.setText(MatchUtil.getMatchStatus(match.getStatus_id()));
            mHomeName.setText(match.getHome_team_name());
            GlideUtil.loadImage(mActivity, match.getHome_team_logo(), mHomeLogo, R.color.transparent, R.drawable.team_icon);
            mAwayName.setText(match.getAway_team_name());
            GlideUtil.loadImage(mActivity, match.getAway_team_logo(), mAwayLogo, R.color.transparent, R.drawable.team_icon);
            // Status 1 shows "VS". Any other status shows the two scores, so 2 and 1 give "2-1".
            mScore.setText(match.getStatus_id() == 1 ? "VS" : match.getHome_scores_0() + "-" + match.getAway_scores_0());

            mRing.setVisibility(match.getStatus_id() == 1 ? View.VISIBLE : View.GONE);
            // is_push 0 uses bs_small_bell_1, and any other value uses bs_small_bell_2. onSuccess
            // below follows the same rule.
            mRing.setBackgroundResource(match.getIs_push() == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
            // The tag records which match this recycled view currently shows, so a late server
            // answer can check it.
            mRing.setTag(match);
            mRing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty token means there is no login, so the tap goes to the login screen
                    // and no request is sent.
                    if (TextUtils.isEmpty(SystemValue.token)) {
                        ActivityUtil.gotoLoginActivity(mActivity);
                        return;
                    }
                    // If the system has notifications turned off for the app, the tap only opens
                    // the settings dialog and sends no request.
                    if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                        MatchRingUtil.showPushSettingDialog(mActivity);
                        return;
                    }
                    // The row changes only when the server has taken the new value.
                    new NewsRequestBusiness().setMatchPush(match.getMatch_id() + "", match.getIs_push() == 0 ? 1 : 0, new BaseSubscriber<BaseResponse<String>>(mActivity) {
                        @Override
                        public void onError(ExceptionHandle.RespondThrowable ex) {
                            ToastUtil.showToast(ex);
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response, boolean cache) {
                            // The local value flips only after success, so it stays in step with
                            // what the server accepted.
                            match.setIs_push(match.getIs_push() == 0 ? 1 : 0);
                            // By the time the answer comes back, the view may have been reused for
                            // another match. The bell is redrawn only if it still shows this one.
                            if (mRing.getTag() == match) {
                                mRing.setBackgroundResource(match.getIs_push() == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                            }
                            // The toast names the competition and says whether its reminder was
                            // set or cancelled.
                            ToastUtil.showToast((match.getIs_push() == 0 ? "已取消" : "已设置") + match.getCompetition_name() + "赛事提醒");
                        }
                    });
                }
            });
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row opens the match detail, passing the id as text.
                    ActivityUtil.gotoMatchDetailActivity(mActivity, match.getMatch_id() + "");
                }
            });
        }
    }
}
