/*
 * Displays a match's real-time statistics: a team table, an MVP table, and for the home and away
 * sides two player tables each, along with team names and logos. Data arrives by two paths: the
 * presenter's first load reaches onRefreshView and then loadData, and afterwards a Timer asks the
 * view model every few seconds, whose LiveData feeds refreshData. The six adapters are built in
 * onCreate, so both paths and initSuccessViews share the same instances. Each side switches
 * between its player layout and an empty placeholder depending on whether it has any player rows.
 */
package com.cyretor.news.match.detail.real;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.cyretor.news.R;
import com.cyretor.news.main.match.adapter.BBRealDataMvpAdapter;
import com.cyretor.news.main.match.adapter.BBRealDataPlayerAdapter;
import com.cyretor.news.main.match.adapter.BBRealDataPlayerOtherAdapter;
import com.cyretor.news.main.match.adapter.BBRealDataTeamAdapter;
import com.cyretor.news.main.match.entity.bb.BBMatchRealTimeEntity;
import com.cyretor.news.main.match.viewmodel.BBNewMatchViewModel;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BBRealDataFragment extends BaseLoadFragment<BBRealDataPresenter> implements BBRealDataContract.View {

    /**
     * Argument key under which getInstance stores the match id and initPresenter reads it back.
     */
    public static final String EXTRA_MATCH_ID = "extra_match_id";

    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.rv_mvp)
    RecyclerView rvMvp;

    @BindView(R.id.iv_home2)
    ImageView ivHome2;
    @BindView(R.id.rv_player_left)
    RecyclerView rvPlayerLeft;
    @BindView(R.id.iv_away2)
    ImageView ivAway2;
    @BindView(R.id.rv_player_right)
    RecyclerView rvPlayerRight;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.tv_home2)
    TextView tvHome2;
    @BindView(R.id.tv_away2)
    TextView tvAway2;
    @BindView(R.id.rv_player_player_left)
    RecyclerView rvPlayerPlayerLeft;
    @BindView(R.id.rv_player_player_right)
    RecyclerView rvPlayerPlayerRight;

    @BindView(R.id.nsl_content)
    NestedScrollView nslContent;
    @BindView(R.id.fl_player_left_empty)
    FrameLayout flPlayerLeftEmpty;
    @BindView(R.id.ll_play_left)
    LinearLayout llPlayLeft;
    @BindView(R.id.fl_player_right_empty)
    FrameLayout flPlayerRightEmpty;
    @BindView(R.id.ll_play_right)
    LinearLayout llPlayRight;

    /**
     * Created once in onCreate and reused, so rows pushed by either loadData or refreshData go
     * into the same instances that are attached to the lists.
     */
    private BBRealDataTeamAdapter mTeamAdapter;
    private BBRealDataMvpAdapter mMvpAdapter;
    private BBRealDataPlayerAdapter mPlayerLeftAdapter;
    private BBRealDataPlayerAdapter mPlayerRightAdapter;
    private BBRealDataPlayerOtherAdapter mPlayerPlayerLeftAdapter;
    private BBRealDataPlayerOtherAdapter mPlayerPlayerRightAdapter;


    /**
     * Stays 0 when the fragment has no arguments; the presenter's request and every poll use this
     * value.
     */
    private int mMatchId;

    /**
     * Runs the polling task on its own background thread until onDestroy cancels it.
     */
    private Timer mTimer;

    private BBNewMatchViewModel mNewMatchViewModel;

    /**
     * Bound to the looper of the thread that constructs the fragment; timer ticks post through it
     * so the view-model call does not run on the timer thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Puts the match id into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so callers should use this factory rather than setting the id some other way.
     */
    public static BBRealDataFragment getInstance(int matchId) {
        BBRealDataFragment fragment = new BBRealDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, and observed with the fragment as lifecycle owner, so updates
        // stop reaching refreshData once that lifecycle ends.
        mNewMatchViewModel = ViewModelProviders.of(this).get(BBNewMatchViewModel.class);
        mNewMatchViewModel.getBBMatchRealTimeEntityMutableLiveData().observe(this, new Observer<BBMatchRealTimeEntity>() {
            @Override
            public void onChanged(BBMatchRealTimeEntity bbMatchRealTimeEntity) {
                // Poll results go through refreshData, not loadData, so empty results are ignored
                // and row counts are compared before rebinding.
                refreshData(bbMatchRealTimeEntity);
            }
        });
        mTeamAdapter = new BBRealDataTeamAdapter(getActivity());
        mMvpAdapter = new BBRealDataMvpAdapter(getActivity());
        mPlayerLeftAdapter = new BBRealDataPlayerAdapter(getActivity());
        mPlayerRightAdapter = new BBRealDataPlayerAdapter(getActivity());
        mPlayerPlayerLeftAdapter = new BBRealDataPlayerOtherAdapter(getActivity());
        mPlayerPlayerRightAdapter = new BBRealDataPlayerOtherAdapter(getActivity());
        // Poll real-time data every 5s after a 10s delay, only while the fragment is resumed
        mTimer = new Timer();
        // This schedule is fixed-delay, so each tick is timed from when the previous one actually
        // ran, not from a fixed clock.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on the timer thread, so a paused or stopped fragment skips the tick
                // instead of queueing a request.
                if (isResumed()){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // mMatchId is read when this runnable runs, not when the task was
                            // scheduled in onCreate.
                            mNewMatchViewModel.bbMatchRealTime(getActivity(), mMatchId);
                        }
                    });
                }

            }
        }, 10000, 5000);
    }

    @Override
    protected void initPresenter() {
        // Without arguments mMatchId keeps its default 0, and the presenter is still created and
        // started with it.
        if (getArguments() != null) {
            mMatchId = getArguments().getInt(EXTRA_MATCH_ID);
        }
        mPresenter = new BBRealDataPresenter(getActivity(), this, mMatchId);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        // Each list gets its own vertical LinearLayoutManager because a layout manager can belong
        // to only one RecyclerView.
        rvTeam.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMvp.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlayerLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlayerRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlayerPlayerLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlayerPlayerRight.setLayoutManager(new LinearLayoutManager(getActivity()));

        // These are the adapters from onCreate, so any rows already pushed into them appear as
        // soon as the views exist.
        rvTeam.setAdapter(mTeamAdapter);
        rvMvp.setAdapter(mMvpAdapter);
        rvPlayerLeft.setAdapter(mPlayerLeftAdapter);
        rvPlayerRight.setAdapter(mPlayerRightAdapter);
        rvPlayerPlayerLeft.setAdapter(mPlayerPlayerLeftAdapter);
        rvPlayerPlayerRight.setAdapter(mPlayerPlayerRightAdapter);

        // Only logs scroll offsets and changes no state.
        nslContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("统计滚动", "scrollX:" + scrollX + " scrollY:" + scrollY + " oldScrollX:" + oldScrollX + " oldScrollY:" + oldScrollY);
            }
        });
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_bb_real_data;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops view-model requests that were posted but not yet run; the timer keeps ticking
        // while paused and relies on the isResumed check to stay idle.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling discards all future ticks and lets the timer thread end after any tick that
        // is running.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onRefreshView(BBMatchRealTimeEntity entity) {
        // Returns early when the presenter's callback arrives after the fragment has been
        // detached, at which point getActivity is null.
        if (getActivity() == null) return;
        loadData(entity);

    }

    /**
     * Fills every section through setDataList without its own hasData test, because the presenter
     * calls onRefreshView only after that test passes.
     */
    private void loadData(BBMatchRealTimeEntity entity) {
        if (getActivity() == null) return;
        if (entity.getTeam_data() != null) {
            // Passes getReal_date as it is, whereas refreshData skips the update when that list is
            // null.
            mTeamAdapter.setDataList(entity.getTeam_data().getReal_date());
        }
        if (entity.getMvp_data() != null) {
            mMvpAdapter.setDataList(entity.getMvp_data());
        }

        if (entity.getPlayer_data() != null) {
            String home = entity.getPlayer_data().getHome_team_name();
            String away = entity.getPlayer_data().getAway_team_name();
            String homeLogo = entity.getPlayer_data().getHome_team_logo();
            String awayLogo = entity.getPlayer_data().getAway_team_logo();
            // Each side's name is written to both of that side's TextViews from a single builder.
            StringBuilder homeNameSb = new StringBuilder();
            homeNameSb.append(home);
            StringBuilder awayNameSb = new StringBuilder();
            awayNameSb.append(away);
            tvHome.setText(homeNameSb);
            tvHome2.setText(homeNameSb);
            tvAway.setText(awayNameSb);
            tvAway2.setText(awayNameSb);
            // Both logo views of a side load the same URL, and Glide shows team_icon when the load
            // fails.
            Glide.with(this).load(homeLogo).error(R.drawable.team_icon).into(ivHome);
            Glide.with(this).load(homeLogo).error(R.drawable.team_icon).into(ivHome2);
            Glide.with(this).load(awayLogo).error(R.drawable.team_icon).into(ivAway);
            Glide.with(this).load(awayLogo).error(R.drawable.team_icon).into(ivAway2);
        }
        if (entity.getPlayer_data() != null) {
            // The home list drives both left adapters and the away list drives both right
            // adapters, so the two tables of a side always hold the same rows through different
            // adapter classes.
            mPlayerLeftAdapter.setDataList(entity.getPlayer_data().getHome_player_date());
            mPlayerRightAdapter.setDataList(entity.getPlayer_data().getAway_player_date());
            mPlayerPlayerLeftAdapter.setDataList(entity.getPlayer_data().getHome_player_date());
            mPlayerPlayerRightAdapter.setDataList(entity.getPlayer_data().getAway_player_date());

            // A side shows its table only when it has at least one row. For example, 0 home rows
            // and 12 away rows show the left placeholder and the right table.
            if (entity.getPlayer_data().getHome_player_date() != null && entity.getPlayer_data().getHome_player_date().size() > 0) {
                setShowPlayerLeft(true);
            } else {
                setShowPlayerLeft(false);
            }

            if (entity.getPlayer_data().getAway_player_date() != null && entity.getPlayer_data().getAway_player_date().size() > 0) {
                setShowPlayerRight(true);
            } else {
                setShowPlayerRight(false);
            }
        } else {
            // With no player_data at all, both sides fall back to their placeholders.
            setShowPlayerLeft(false);
            setShowPlayerRight(false);
        }
    }

    /**
     * Applies a polled entity over what is already shown: a null sub-list leaves that adapter's
     * previous rows untouched, while the player-section visibility is still recomputed.
     */
    private void refreshData(BBMatchRealTimeEntity entity) {
        // This is the same test the presenter uses, so an entity whose only content is an empty
        // MVP list is dropped and the screen keeps its last state.
        boolean hasData = (entity.getMvp_data() != null && entity.getMvp_data().size() != 0) ||
                entity.getPlayer_data() != null || entity.getTeam_data() != null;
        if (!hasData) return;

        if (entity.getTeam_data() != null) {
            if (entity.getTeam_data().getReal_date() != null) {
                List<BBMatchRealTimeEntity.TeamDataBean.RealDateBean> teamList = entity.getTeam_data().getReal_date();
                // The second argument is true only when the row count changed. For example, 8
                // shown and 8 received gives false, while 8 shown and 9 received gives true.
                mTeamAdapter.bindDataRefresh(teamList, mTeamAdapter.getItemCount() != teamList.size());
            }

        }
        if (entity.getMvp_data() != null) {
            List<BBMatchRealTimeEntity.MvpDataBean> mvpDataBeans = entity.getMvp_data();
            mMvpAdapter.bindDataRefresh(mvpDataBeans, mMvpAdapter.getItemCount() != mvpDataBeans.size());
        }

        if (entity.getPlayer_data() != null) {
            if (entity.getPlayer_data().getHome_player_date() != null) {
                List<List<String>> playerLeft = entity.getPlayer_data().getHome_player_date();
                mPlayerLeftAdapter.bindDataRefresh(playerLeft, mPlayerLeftAdapter.getItemCount() != playerLeft.size());
                // Each adapter compares against its own current count, because the two adapters of
                // a side are updated separately.
                mPlayerPlayerLeftAdapter.bindDataRefresh(playerLeft, mPlayerPlayerLeftAdapter.getItemCount() != playerLeft.size());
            }
            if (entity.getPlayer_data().getAway_player_date() != null) {
                List<List<String>> playerRight = entity.getPlayer_data().getAway_player_date();
                mPlayerRightAdapter.bindDataRefresh(playerRight, mPlayerRightAdapter.getItemCount() != playerRight.size());
                mPlayerPlayerRightAdapter.bindDataRefresh(playerRight, mPlayerPlayerRightAdapter.getItemCount() != playerRight.size());
            }

            // Visibility is decided from the new lists, so a side whose list is now null or empty
            // shows its placeholder even though its adapters kept their old rows.
            if (entity.getPlayer_data().getHome_player_date() != null && entity.getPlayer_data().getHome_player_date().size() > 0) {
                setShowPlayerLeft(true);
            } else {
                setShowPlayerLeft(false);
            }

            if (entity.getPlayer_data().getAway_player_date() != null && entity.getPlayer_data().getAway_player_date().size() > 0) {
                setShowPlayerRight(true);
            } else {
                setShowPlayerRight(false);
            }
        } else {
            setShowPlayerLeft(false);
            setShowPlayerRight(false);
        }
    }

    /**
     * Switches the home side between the placeholder and the player layout, leaving exactly one of
     * the two visible.
     */
    public void setShowPlayerLeft(boolean isShow) {
        if (isShow) {
            flPlayerLeftEmpty.setVisibility(View.GONE);
            llPlayLeft.setVisibility(View.VISIBLE);
        } else {
            flPlayerLeftEmpty.setVisibility(View.VISIBLE);
            llPlayLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same as setShowPlayerLeft for the away side.
     */
    public void setShowPlayerRight(boolean isShow) {
        if (isShow) {
            flPlayerRightEmpty.setVisibility(View.GONE);
            llPlayRight.setVisibility(View.VISIBLE);
        } else {
            flPlayerRightEmpty.setVisibility(View.VISIBLE);
            llPlayRight.setVisibility(View.GONE);
        }
    }
}
