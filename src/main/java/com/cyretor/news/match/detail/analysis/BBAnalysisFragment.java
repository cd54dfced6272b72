/*
 * Renders a match analysis screen: a head-to-head history section with win/draw/loss bars and a
 * match table, plus recent-match tables for the home and away sides. The match id arrives through
 * the arguments bundle, is read in onCreate and is handed to the presenter in initPresenter; the
 * presenter later calls onRefreshView with the loaded entity. onRefreshView stores that entity in
 * mEntity, resets the three filter toggles and draws the default lists. onViewClicked then redraws
 * a section from mEntity whenever a toggle flips, without another load. Every table row is built
 * by genAnalysisItemView, and the empty-state helpers replace a section's rows with a placeholder
 * view.
 */
package com.cyretor.news.match.detail.analysis;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.bb.BBMatchAnalysisEntity;

@SuppressLint("ValidFragment")
public class BBAnalysisFragment extends BaseLoadFragment<BBAnalysisPresenter> implements BBAnalysisContract.View {
    /**
     * Arguments key under which getInstance stores the match id and onCreate reads it back.
     */
    public final static String EXTRA_MATCH_ID = "extra_match_id";
    /**
     * Match id as given to getInstance, or null if the fragment has no arguments; it is passed
     * unparsed to the presenter, which converts it.
     */
    String mMatchID;
    @BindView(R.id.tv_same_team)
    TextView tvSameTeam;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.tv_won)
    TextView tvWon;
    @BindView(R.id.tv_draw)
    TextView tvDraw;
    @BindView(R.id.tv_lost)
    TextView tvLost;
    @BindView(R.id.history_data_layout)
    LinearLayout historyDataLayout;
    @BindView(R.id.tv_same_match)
    TextView tvSameMatch;
    @BindView(R.id.tv_same_team2)
    TextView tvSameTeam2;
    @BindView(R.id.iv_recent_home)
    ImageView ivRecentHome;
    @BindView(R.id.tv_recent_home)
    TextView tvRecentHome;
    @BindView(R.id.tv_recent_home_tips)
    TextView tvRecentHomeTips;
    @BindView(R.id.ll_recent_home)
    LinearLayout llRecentHome;
    @BindView(R.id.iv_recent_away)
    ImageView ivRecentAway;
    @BindView(R.id.tv_recent_away)
    TextView tvRecentAway;
    @BindView(R.id.tv_recent_away_tips)
    TextView tvRecentAwayTips;
    @BindView(R.id.ll_recent_away)
    LinearLayout llRecentAway;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    /**
     * Last entity given to onRefreshView; the click handlers read their alternative lists from it
     * and do nothing while it is null.
     */
    BBMatchAnalysisEntity mEntity;

    /**
     * Puts the match id in the arguments bundle rather than a field, so the framework restores it
     * whenever it recreates the fragment.
     */
    public static BBAnalysisFragment getInstance(String matchID) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MATCH_ID,matchID);
        BBAnalysisFragment fragment= new BBAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set for anything the base class
        // runs during its own onCreate.
        Bundle bundle = getArguments();
        if(bundle!=null){
            mMatchID = bundle.getString(EXTRA_MATCH_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initSuccessViews() {

    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_bb_match_analysis;
    }

    @Override
    protected void initPresenter() {
        // The hosting activity must be an AppCompatActivity, or this cast throws
        // ClassCastException; the presenter receives this fragment as its view along with the raw
        // id string.
        mPresenter = new BBAnalysisPresenter((AppCompatActivity) getActivity(),this,mMatchID);
        mPresenter.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRefreshView(BBMatchAnalysisEntity mBBMatchAnalysisEntity) {
        // Exceptions thrown while filling the views are printed and swallowed, so the screen keeps
        // whatever was drawn before the failure.
        try {
            // Rendering is skipped once the fragment has no activity, because Glide and the
            // inflaters below need one.
            if (getActivity() == null) return;
            // The entity is stored before drawing, so the toggles work on this data even if
            // drawing later throws.
            this.mEntity = mBBMatchAnalysisEntity;
            // Resetting the history toggle makes the check below always pick getAll_match_list, so
            // each new entity starts on the unfiltered history.
            tvSameTeam.setSelected(false);
            if (mBBMatchAnalysisEntity.getHistory_data() != null) {
                BBMatchAnalysisEntity.HistoryDataBean historydata = mBBMatchAnalysisEntity.getHistory_data();
                Glide.with(this).load(historydata.getHome_team_logo()).into(ivHome);
                Glide.with(this).load(historydata.getAway_team_logo()).into(ivAway);
                tvHome.setText(historydata.getHome_team_name());
                tvAway.setText(historydata.getAway_team_name());
                if (mBBMatchAnalysisEntity.getHistory_data() != null) {
                    setHistoryMatch(tvSameTeam.isSelected() ? mBBMatchAnalysisEntity.getHistory_data().getSame_match_list() :
                            mBBMatchAnalysisEntity.getHistory_data().getAll_match_list());
                }
            } else {
               // With no history block at all, the section header is hidden and the table shows
               // only the empty placeholder.
               setHistoryEmpty();
            }

            // Both recent toggles return to unselected, so their state matches the all-match lists
            // drawn below; onViewClicked derives the list pair from these two flags.
            tvSameMatch.setSelected(false);
            tvSameTeam2.setSelected(false);
            if (mBBMatchAnalysisEntity.getRecent_data() != null) {
                BBMatchAnalysisEntity.RecentDataBean recentDataBean = mBBMatchAnalysisEntity.getRecent_data();
                Glide.with(this).load(recentDataBean.getHome_team_logo()).into(ivRecentHome);
                Glide.with(this).load(recentDataBean.getAway_team_logo()).into(ivRecentAway);
                tvRecentHome.setText(recentDataBean.getHome_team_name());
                tvRecentAway.setText(recentDataBean.getAway_team_name());
                setRecentMatch(mBBMatchAnalysisEntity.getRecent_data().getHome_all_match_list(), mBBMatchAnalysisEntity.getRecent_data().getAway_all_match_list());

            } else {
                // Without recent data, both sides get a title row plus the empty placeholder.
                setRecentEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws both recent tables from scratch. Each side is cleared, then gets a title row
     * followed by one row per non-null match. It shows only the empty placeholder when its bean is
     * null or its list is null or empty. A non-empty remark appears in parentheses in that side's
     * tips view; an empty remark leaves the tips text unchanged.
     */
    private void setRecentMatch(BBMatchAnalysisEntity.RecentDataBean.RecentMatchItemBean homeDataBean, BBMatchAnalysisEntity.RecentDataBean.RecentMatchItemBean awayDataBean) {
        // Clearing first keeps repeated toggling from stacking old rows under the new ones.
        llRecentHome.removeAllViews();
        llRecentAway.removeAllViews();
        if (homeDataBean != null) {
            if (!TextUtils.isEmpty(homeDataBean.getRemark())) {
                tvRecentHomeTips.setText("("+homeDataBean.getRemark()+")");
            }
            if (homeDataBean.getMatch_list() != null && homeDataBean.getMatch_list().size() > 0) {
                View view = View.inflate(getActivity(),R.layout.view_bb_match_analysis_data_title,null);
                llRecentHome.addView(view);
                for (BBMatchAnalysisEntity.MatchItemBean matchItemBean : homeDataBean.getMatch_list()) {
                    if(matchItemBean!=null){
                        llRecentHome.addView(genAnalysisItemView(matchItemBean));
                    }
                }
            } else {
               View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty,null);
               llRecentHome.addView(view);
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty,null);
            llRecentHome.addView(view);
        }



        // Same steps as the home side, applied to the away table.
        if (awayDataBean != null) {
            if (!TextUtils.isEmpty(awayDataBean.getRemark())) {
                tvRecentAwayTips.setText("("+awayDataBean.getRemark()+")");
            }
            if (awayDataBean.getMatch_list() != null&&awayDataBean.getMatch_list().size()>0) {

                View view = View.inflate(getActivity(),R.layout.view_bb_match_analysis_data_title,null);
                llRecentAway.addView(view);
                for (BBMatchAnalysisEntity.MatchItemBean matchItemBean : awayDataBean.getMatch_list()) {
                    if(matchItemBean!=null) {
                        llRecentAway.addView(genAnalysisItemView(matchItemBean));
                    }
                }
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty,null);
                llRecentAway.addView(view);
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty,null);
            llRecentAway.addView(view);
        }
    }

    /**
     * Fills the history section from one list bean; a null bean or a missing or empty match list
     * falls back to setHistoryEmpty.
     */
    private void setHistoryMatch(BBMatchAnalysisEntity.HistoryDataBean.HistoryMatchItemBean itemBean) {
        if (itemBean != null && (itemBean.getMatch_list() != null && itemBean.getMatch_list().size() > 0)) {
            llHistory.setVisibility(View.VISIBLE);
            // The header shows history_num, the bean's total count, not the size of the match
            // list.
            tvHistory.setText("共" + itemBean.getHistory_num() + "场");

            int home_win = itemBean.getHome_win();
            // Draws are derived, not read: with history_num 10, home_win 6 and away_win 3, the
            // draw count is 10 - 6 - 3 = 1.
            int draw = itemBean.getHistory_num() - itemBean.getHome_win() - itemBean.getAway_win();
            int away_win = itemBean.getAway_win();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvWon.getLayoutParams();
            // Bar weights are count + 2, so a side with zero wins still gets a share; for 6 home
            // wins, 1 draw and 3 away wins the weights are 8, 3 and 5.
            layoutParams.weight = home_win + 2;
            layoutParams = (LinearLayout.LayoutParams) tvDraw.getLayoutParams();
            // A draw count of 0 gets weight 0 instead of 2, so the draw bar claims no share of the
            // spare width when there were no draws.
            layoutParams.weight = draw == 0 ? 0 : (draw + 2);
            layoutParams = (LinearLayout.LayoutParams) tvLost.getLayoutParams();
            layoutParams.weight = away_win + 2;
            tvWon.setText(home_win + "胜");
            tvDraw.setText(draw + "平");
            tvLost.setText(away_win + "胜");
            // Old rows are removed before the title and the new rows are added, because this
            // container is refilled on every toggle.
            historyDataLayout.removeAllViews();
            View view = View.inflate(getActivity(),R.layout.view_bb_match_analysis_data_title,null);
            historyDataLayout.addView(view);
            if (itemBean.getMatch_list() != null) {

                for (BBMatchAnalysisEntity.MatchItemBean item : itemBean.getMatch_list()) {

                    View child = genAnalysisItemView(item);

                    historyDataLayout.addView(child);
                }
            }
        } else {
            setHistoryEmpty();
        }
    }

    /**
     * Inflates one four-column row: the competition name with the match time beneath it, the home
     * team, the score and the away team. The row has no parent yet; the caller adds it to a
     * container.
     */
    private View genAnalysisItemView(BBMatchAnalysisEntity.MatchItemBean item) {
        View child = View.inflate(getActivity(), R.layout.view_bb_match_analysis_data, null);
        TextView tvData1 = child.findViewById(R.id.match_data_1);
        TextView tvData2 = child.findViewById(R.id.match_data_2);
        TextView tvData3 = child.findViewById(R.id.match_data_3);
        TextView tvData4 = child.findViewById(R.id.match_data_4);
        tvData1.setText(item.getCompetition_name() + "\n" + item.getMatch_time_zh());
        tvData2.setText(item.getHome_team_name());
        tvData3.setText(item.getScore());
        tvData4.setText(item.getAway_team_name());
        return child;
    }

    /**
     * Hides the history header block and leaves only the placeholder in the table.
     */
    private void setHistoryEmpty() {
        llHistory.setVisibility(View.GONE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
        historyDataLayout.removeAllViews();
        historyDataLayout.addView(view);
    }

    private void setRecentEmpty() {
        // Unlike the empty branches of setRecentMatch, this keeps the title row above the
        // placeholder.
        View view_title = View.inflate(getActivity(),R.layout.view_bb_match_analysis_data_title,null);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
        llRecentHome.removeAllViews();
        llRecentHome.addView(view_title);
        llRecentHome.addView(view);

        // a view can only have one parent, so the away list gets its own copies
        View awayTitle = View.inflate(getActivity(),R.layout.view_bb_match_analysis_data_title,null);
        View awayEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
        llRecentAway.removeAllViews();
        llRecentAway.addView(awayTitle);
        llRecentAway.addView(awayEmpty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The history toggle swaps between the same-match and all-match history lists. The two recent
     * toggles act as independent flags: tvSameMatch selects the comp lists and tvSameTeam2 the
     * same lists. Both on gives the same_comp pair, only tvSameMatch the comp pair, only
     * tvSameTeam2 the same pair, and neither the all pair. A click does nothing, not even flip its
     * toggle, until mEntity holds the section it belongs to.
     */
    @OnClick({R.id.tv_same_match, R.id.tv_same_team, R.id.tv_same_team2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_same_match:
                if (mEntity != null && mEntity.getRecent_data() != null) {
                    // The flag is flipped first, so the lookup below reads the new state.
                    tvSameMatch.setSelected(!tvSameMatch.isSelected());
                    boolean selected = tvSameMatch.isSelected();
                    boolean selected2 = tvSameTeam2.isSelected();
                    BBMatchAnalysisEntity.RecentDataBean.RecentMatchItemBean home = null;
                    BBMatchAnalysisEntity.RecentDataBean.RecentMatchItemBean away = null;
                    if (selected) {
                        if (selected2) {
                            home = mEntity.getRecent_data().getHome_same_comp_match_list();
                            away = mEntity.getRecent_data().getAway_same_comp_match_list();
                        } else {
                            home = mEntity.getRecent_data().getHome_comp_match_list();
                            away = mEntity.getRecent_data().getAway_comp_match_list();
                        }
                    } else {
                        if (selected2) {
                            home = mEntity.getRecent_data().getHome_same_match_list();
                            away = mEntity.getRecent_data().getAway_same_match_list();
                        } else {
                            home = mEntity.getRecent_data().getHome_all_match_list();
                            away = mEntity.getRecent_data().getAway_all_match_list();
                        }
                    }
                    setRecentMatch(home, away);
                }
                break;
            case R.id.tv_same_team:
                if (mEntity != null && mEntity.getHistory_data() != null) {
                    tvSameTeam.setSelected(!tvSameTeam.isSelected());
                    if (tvSameTeam.isSelected()) {
                        setHistoryMatch(mEntity.getHistory_data().getSame_match_list());
                    } else {
                        setHistoryMatch(mEntity.getHistory_data().getAll_match_list());
                    }
                }
                break;
            // Same lookup as the tv_same_match case; only the flag that flips differs.
            case R.id.tv_same_team2:
                if (mEntity != null && mEntity.getRecent_data() != null) {
                    tvSameTeam2.setSelected(!tvSameTeam2.isSelected());
                    boolean selected = tvSameMatch.isSelected();
                    boolean selected2 = tvSameTeam2.isSelected();
                    BBMatchAnalysisEntity.RecentDataBean.RecentMatchItemBean home = null;
                    BBMatchAnalysisEntity.RecentDataBean.RecentMatchItemBean away = null;
                    if (selected) {
                        if (selected2) {
                            home = mEntity.getRecent_data().getHome_same_comp_match_list();
                            away = mEntity.getRecent_data().getAway_same_comp_match_list();
                        } else {
                            home = mEntity.getRecent_data().getHome_comp_match_list();
                            away = mEntity.getRecent_data().getAway_comp_match_list();
                        }
                    } else {
                        if (selected2) {
                            home = mEntity.getRecent_data().getHome_same_match_list();
                            away = mEntity.getRecent_data().getAway_same_match_list();
                        } else {
                            home = mEntity.getRecent_data().getHome_all_match_list();
                            away = mEntity.getRecent_data().getAway_all_match_list();
                        }
                    }
                    setRecentMatch(home, away);
                }
                break;
        }
    }

}
