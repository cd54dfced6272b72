/*
 * Builds a match analysis screen from one response object: a header with both teams' goal
 * distributions, a head-to-head summary and list, league table rows for each side, each team's
 * recent results, injured and suspended players, and upcoming fixtures. newInstance puts the match
 * id into the fragment arguments and onCreate reads it back. initPresenter then hands the id to
 * AnalysisPresenter and starts it, and the response reaches onRefreshView, which clears and
 * rebuilds each section. Four toggle views call setDayNumber, which changes the shared mDayNumber,
 * passes it to the presenter and starts it again. The next onRefreshView reads mDayNumber to
 * highlight the chosen toggle and to weight the win/draw/loss bar.
 */
package com.cyretor.news.match.detail.analysis;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.GetMatchAnalysisWithGoalEntity;
import com.cyretor.news.net.entity.MatchAnalysisEntity;
import com.tencent.stat.StatService;

import java.util.ArrayList;

/**
 * Fragment for the analysis tab. It receives its match id only through the arguments Bundle
 * written by newInstance, and the ValidFragment lint check is suppressed for the class. It
 * implements AnalysisContract.View, so the presenter renders through onRefreshView, and
 * BaseLoadFragment drives the order of initPresenter, provideSuccessViewLayoutId and
 * initSuccessViews.
 */
@SuppressLint("ValidFragment")
public class AnalysisFragment extends BaseLoadFragment<AnalysisPresenter> implements AnalysisContract.View {

    /**
     * Writes the id under the key "mMatchID", the same key onCreate reads. The arguments Bundle is
     * restored by the framework when the fragment is re-created, so the id survives that. A null
     * id is stored as it is and reaches the presenter as null.
     */
    public static AnalysisFragment newInstance(String mMatchID) {
        Bundle bundle = new Bundle();
        bundle.putString("mMatchID", mMatchID);
        AnalysisFragment fragment = new AnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Selected history length, either "6" or "12", starting at "6". setDayNumber is the only
     * method that changes it, and onRefreshView reads it on every refresh. Both bar weighting and
     * toggle styling depend on it, so any new value needs a matching case in both places.
     */
    String mDayNumber = "6";
    /**
     * Set in onCreate from the arguments. It stays null when the fragment was built without
     * arguments, and initPresenter passes it on unchanged.
     */
    String mMatchID;

    /**
     * Header view that receives the team names, the home and away goal distribution lists, and
     * their shared maximum through loadData.
     */
    @BindView(R.id.view_match_analysis_header)
    MatchAnalysisHeaderView viewMatchAnalysisHeader;
    @BindView(R.id.history_name)
    TextView mHistoryName;
    @BindView(R.id.history_12)
    TextView mHistory12;
    @BindView(R.id.history_6)
    TextView mHistory6;
    @BindView(R.id.won_text)
    TextView mWon;
    @BindView(R.id.draw_text)
    TextView mDraw;
    @BindView(R.id.lost_text)
    TextView mLost;
    @BindView(R.id.history_data_6)
    TextView mHistoryData6;
    @BindView(R.id.history_data_12)
    TextView mHistoryData12;
    /**
     * Holds the head-to-head rows. It is emptied and refilled only when the response has a
     * head-to-head match list; otherwise the rows from the last refresh remain.
     */
    @BindView(R.id.history_data_layout)
    LinearLayout mHostoryDataLayout;
    @BindView(R.id.home_team_name)
    TextView mHomeName;
    @BindView(R.id.away_team_name)
    TextView mAwayName;
    @BindView(R.id.competition_home_team_name)
    TextView mCompetitionHomeName;
    @BindView(R.id.competition_away_team_name)
    TextView mCompetitionAwayName;
    @BindView(R.id.competition_home_layout)
    LinearLayout mCompetitionHomeLayout;
    @BindView(R.id.competition_away_layout)
    LinearLayout mCompetitionAwayLayout;
    /**
     * Outer league-table section. When the away table is present but has no total, home or away
     * row, every child is removed and a single empty-data view is shown instead.
     */
    @BindView(R.id.competition_layout)
    LinearLayout mCompetitionLayout;

    @BindView(R.id.competition_home_team_icon)
    ImageView mCompetitionHomeIcon;
    @BindView(R.id.competition_away_team_icon)
    ImageView mCompetitionAwayIcon;
    @BindView(R.id.history_home_team_name)
    TextView mHistoryHomeName;
    @BindView(R.id.history_away_team_name)
    TextView mHistoryAwayName;
    @BindView(R.id.history_home_layout)
    LinearLayout mHistoryHomeLayout;
    @BindView(R.id.history_away_layout)
    LinearLayout mHistoryAwayLayout;
    @BindView(R.id.history_home_team_icon)
    ImageView mHistoryHomeIcon;
    @BindView(R.id.history_away_team_icon)
    ImageView mHistoryAwayIcon;
    @BindView(R.id.injury_home_team_name)
    TextView mInjuryHomeName;

    @BindView(R.id.injury_away_team_name)
    TextView mInjuryAwayName;
    @BindView(R.id.injury_home_layout)
    LinearLayout mInjuryHomeLayout;
    @BindView(R.id.injury_away_layout)
    LinearLayout mInjuryAwayLayout;
    /**
     * Outer injury section. It is replaced by the empty-data view when injury data is missing or
     * both player lists are empty.
     */
    @BindView(R.id.injury_layout)
    LinearLayout mInjuryLayout;
    @BindView(R.id.injury_home_team_icon)
    ImageView mInjuryHomeIcon;
    @BindView(R.id.injury_away_team_icon)
    ImageView mInjuryAwayIcon;
    @BindView(R.id.after_home_team_name)
    TextView mAfterHomeName;
    @BindView(R.id.after_away_team_name)
    TextView mAfterAwayName;
    @BindView(R.id.after_home_layout)
    LinearLayout mAfterHomeLayout;
    @BindView(R.id.after_away_layout)
    LinearLayout mAfterAwayLayout;
    @BindView(R.id.after_layout)
    LinearLayout mAfterLayout;
    @BindView(R.id.after_home_team_icon)
    ImageView mAfterHomeIcon;
    @BindView(R.id.after_away_team_icon)
    ImageView mAfterAwayIcon;



    /**
     * Reads the match id before calling super.onCreate, so mMatchID is already set during the base
     * class's creation steps. It is set there if those steps create the presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMatchID = bundle.getString("mMatchID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_match_analysis;
    }

    /**
     * Casts the host to AppCompatActivity, so a host that is not an AppCompatActivity throws
     * ClassCastException here. start() is called right after construction, so the first load
     * begins as soon as the presenter exists, using the id read in onCreate.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new AnalysisPresenter((AppCompatActivity) getActivity(),this,mMatchID);
        mPresenter.start();
    }

    /**
     * Attaches four click listeners in two pairs: both "6" views set "6" and both "12" views set
     * "12". Both toggle rows stay consistent because onRefreshView styles all four from the one
     * mDayNumber value.
     */
    @Override
    protected void initSuccessViews() {
        mHistoryData6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDayNumber("6");
            }
        });
        mHistoryData12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDayNumber("12");
            }
        });
        mHistory6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDayNumber("6");
            }
        });
        mHistory12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDayNumber("12");
            }
        });
    }

    /**
     * Redraws the whole screen in a fixed order: header, toggles, team labels, head-to-head,
     * league tables, home results, away results, injuries, then upcoming fixtures. Each section
     * clears its container before adding rows, so a second call, such as after a toggle change,
     * replaces rows instead of stacking them. Any exception is caught at the end and printed. The
     * sections drawn before the failing one keep their new content, and the sections after it keep
     * their old content.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRefreshView(GetMatchAnalysisWithGoalEntity response) {
        try {
            // A fragment without an activity has no context for resources, inflation or image
            // loading, so the refresh is dropped.
            if (getActivity() == null) {
                return;
            }

            // Missing team_info gives empty names, and missing goal_distribution gives empty home
            // and away lists with a maximum of 0, so the header is always loaded even from a
            // partial response.
            viewMatchAnalysisHeader.loadData(response.team_info != null ? response.team_info.home_team_name : "",
                    response.goal_distribution != null ? response.goal_distribution.home : new ArrayList<>(),
                    response.team_info != null ? response.team_info.away_team_name : "",
                    response.goal_distribution != null ? response.goal_distribution.away : new ArrayList<>(),
                    response.goal_distribution != null ? response.goal_distribution.max : 0);

            // The toggle matching mDayNumber gets the solid red shape and color_333333 text, and
            // the other gets a transparent background and color_999999 text. The same rule is
            // applied to the second pair of toggles below.
            mHistoryData6.setBackgroundResource(mDayNumber == "6" ? R.drawable.shape_match_solid_red : R.color.transparent);
            mHistoryData6.setTextColor(mDayNumber == "6" ? getActivity().getResources().getColor(R.color.color_333333) : getActivity().getResources().getColor(R.color.color_999999));
            mHistoryData12.setBackgroundResource(mDayNumber == "12" ? R.drawable.shape_match_solid_red : R.color.transparent);
            mHistoryData12.setTextColor(mDayNumber == "12" ? getActivity().getResources().getColor(R.color.color_333333) : getActivity().getResources().getColor(R.color.color_999999));
            mHistory6.setBackgroundResource(mDayNumber == "6" ? R.drawable.shape_match_solid_red : R.color.transparent);
            mHistory6.setTextColor(mDayNumber == "6" ? getActivity().getResources().getColor(R.color.color_333333) : getActivity().getResources().getColor(R.color.color_999999));
            mHistory12.setBackgroundResource(mDayNumber == "12" ? R.drawable.shape_match_solid_red : R.color.transparent);
            mHistory12.setTextColor(mDayNumber == "12" ? getActivity().getResources().getColor(R.color.color_333333) : getActivity().getResources().getColor(R.color.color_999999));
            // The team names and logos are copied into the headers of four sections. Logos are
            // loaded as circles with team_icon as the placeholder. If team_info is null, these
            // labels keep whatever they showed before.
            if (response.team_info != null) {
                mHomeName.setText(response.team_info.home_team_name);
                mAwayName.setText(response.team_info.away_team_name);
                mCompetitionHomeName.setText(response.team_info.home_team_name);
                mCompetitionAwayName.setText(response.team_info.away_team_name);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.home_team_logo, mCompetitionHomeIcon, R.drawable.team_icon);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.away_team_logo, mCompetitionAwayIcon, R.drawable.team_icon);
                mHistoryHomeName.setText(response.team_info.home_team_name);
                mHistoryAwayName.setText(response.team_info.away_team_name);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.home_team_logo, mHistoryHomeIcon, R.drawable.team_icon);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.away_team_logo, mHistoryAwayIcon, R.drawable.team_icon);
                mInjuryHomeName.setText(response.team_info.home_team_name);
                mInjuryAwayName.setText(response.team_info.away_team_name);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.home_team_logo, mInjuryHomeIcon, R.drawable.team_icon);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.away_team_logo, mInjuryAwayIcon, R.drawable.team_icon);
                mAfterHomeName.setText(response.team_info.home_team_name);
                mAfterAwayName.setText(response.team_info.away_team_name);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.home_team_logo, mAfterHomeIcon, R.drawable.team_icon);
                GlideUtil.loadImageCircle(getActivity(), response.team_info.away_team_logo, mAfterAwayIcon, R.drawable.team_icon);
            }
            //最近交锋
            if (response.history_vs != null) {
                // The title reads "recent head-to-head" plus history_vs_curr plus the word for
                // matches. For example, a value of 6 gives "最近交锋6场".
                mHistoryName.setText("最近交锋" + response.history_vs.history_vs_curr + "场");
                // The won, drawn and lost labels sit in one LinearLayout row, and their layout
                // weights share its width to form a proportional bar.
                LinearLayout.LayoutParams wonLayoutParams = (LinearLayout.LayoutParams) mWon.getLayoutParams();
                // A win count of 0 or 1 is raised to a minimum weight of 1 in "6" mode or 2 in
                // "12" mode; larger counts are used as they are. For example, 0 wins in "12" mode
                // gives weight 2, 1 win in "6" mode gives weight 1, and 4 wins gives weight 4 in
                // either mode.
                wonLayoutParams.weight = response.history_vs.history_vs_win == 0 || response.history_vs.history_vs_win == 1 ? (mDayNumber.equals("6") ? 1 : 2) : response.history_vs.history_vs_win;
                mWon.setLayoutParams(wonLayoutParams);
                // The label shows the raw count, not the adjusted weight. For example, 0 wins
                // still reads "0胜" even though its segment has weight 1 or 2.
                mWon.setText(response.history_vs.history_vs_win + "胜");
                LinearLayout.LayoutParams drawLayoutParams = (LinearLayout.LayoutParams) mDraw.getLayoutParams();
                // Draws follow a different rule from wins and losses: 0 draws always gives weight
                // 0, which collapses the segment. In "12" mode, a single draw is widened to weight
                // 2. For example, 1 draw gives weight 2 in "12" mode and weight 1 in "6" mode, and
                // 3 draws gives 3 in either mode.
                if (mDayNumber.equals("12")) {
                    if (response.history_vs.history_vs_draw == 1) {
                        drawLayoutParams.weight = 2;
                    } else {
                        drawLayoutParams.weight = response.history_vs.history_vs_draw == 0 ? 0 : response.history_vs.history_vs_draw;
                    }
                } else {
                    drawLayoutParams.weight = response.history_vs.history_vs_draw == 0 ? 0 : response.history_vs.history_vs_draw;
                }
                mDraw.setLayoutParams(drawLayoutParams);
                mDraw.setText(response.history_vs.history_vs_draw + "平");
                LinearLayout.LayoutParams lostLayoutParams = (LinearLayout.LayoutParams) mLost.getLayoutParams();
                // Losses use the same rule as wins: 0 or 1 becomes 1 in "6" mode or 2 in "12"
                // mode, and larger counts are used as they are.
                lostLayoutParams.weight = response.history_vs.history_vs_lost == 0 || response.history_vs.history_vs_lost == 1 ? (mDayNumber.equals("6") ? 1 : 2) : response.history_vs.history_vs_lost;
                mLost.setLayoutParams(lostLayoutParams);
                mLost.setText(response.history_vs.history_vs_lost + "负");
            }
            // The container is rebuilt only when a match list exists. An empty list leaves just
            // the leading row.
            if (response.history_vs != null && response.history_vs.history_vs_matches != null) {
                mHostoryDataLayout.removeAllViews();
                // The leading row comes from the same layout as the match rows. No text is set on
                // it, and all six columns are recolored gray, so it keeps the layout's own text
                // and lines up with the rows below.
                View view = View.inflate(getActivity(), R.layout.view_match_history_data, null);
                TextView matchData1 = view.findViewById(R.id.match_data_1);
                TextView matchData2 = view.findViewById(R.id.match_data_2);
                TextView matchData3 = view.findViewById(R.id.match_data_3);
                TextView matchData4 = view.findViewById(R.id.match_data_4);
                TextView matchData5 = view.findViewById(R.id.match_data_5);
                TextView matchData6 = view.findViewById(R.id.match_data_6);
                matchData1.setTextColor(getResources().getColor(R.color.color_999999));
                matchData2.setTextColor(getResources().getColor(R.color.color_999999));
                matchData3.setTextColor(getResources().getColor(R.color.color_999999));
                matchData4.setTextColor(getResources().getColor(R.color.color_999999));
                matchData5.setTextColor(getResources().getColor(R.color.color_999999));
                matchData6.setTextColor(getResources().getColor(R.color.color_999999));
                mHostoryDataLayout.addView(view);
                // Each head-to-head match adds one row with a new inflated view, in list order.
                for (GetMatchAnalysisWithGoalEntity.HistoryVsBean.HistoryVsMatchesBean item : response.history_vs.history_vs_matches) {
                    View view1 = View.inflate(getActivity(), R.layout.view_match_history_data, null);
                    TextView matchData11 = view1.findViewById(R.id.match_data_1);
                    TextView matchData22 = view1.findViewById(R.id.match_data_2);
                    TextView matchData33 = view1.findViewById(R.id.match_data_3);
                    TextView matchData44 = view1.findViewById(R.id.match_data_4);
                    TextView matchData55 = view1.findViewById(R.id.match_data_5);
                    TextView matchData552 = view1.findViewById(R.id.match_data_5_2);
                    TextView matchData66 = view1.findViewById(R.id.match_data_6);
                    TextView matchData662 = view1.findViewById(R.id.match_data_6_2);
                    // Competition name and match time share one cell on two lines.
                    matchData11.setText(item.competition_name + "\n" + item.match_time);
                    matchData22.setText(item.home_team_name);
                    // The colour field is sent without a leading "#", so one is prepended before
                    // parsing. An empty value skips parsing. A value Color.parseColor rejects is
                    // swallowed, so the cell keeps the layout's default colour instead of aborting
                    // the whole refresh.
                    if (!TextUtils.isEmpty(item.home_team_color)) {
                        try {
                            matchData22.setTextColor(Color.parseColor("#" + item.home_team_color));
                        } catch (Exception e) {

                        }
                    }
                    // The score is shown as home then away score, joined by a hyphen. For example,
                    // 2 and 1 gives "2-1".
                    matchData33.setText(item.home_scores_0 + "-" + item.away_scores_0);
                    matchData44.setText(item.away_team_name);
                    if (!TextUtils.isEmpty(item.away_team_color)) {
                        try {
                            matchData44.setTextColor(Color.parseColor("#" + item.away_team_color));
                        } catch (Exception e) {

                        }
                    }
                    // The Asian odds value and its text sit in two adjacent views. The two
                    // trailing spaces separate the value from the text, and the colour is applied
                    // to the text only.
                    matchData55.setText(item.asia_odds + "  ");
                    matchData552.setText(item.asia_text);
                    if (!TextUtils.isEmpty(item.asia_color)) {
                        try {
                            matchData552.setTextColor(Color.parseColor("#" + item.asia_color));
                        } catch (Exception e) {

                        }
                    }
                    // For the over/under column the order is reversed: the text goes in the first
                    // view and gets the colour, and the odds value with two trailing spaces goes
                    // in the second.
                    matchData66.setText(item.bs_text);
                    matchData662.setText(item.bs_odds + "  ");
                    if (!TextUtils.isEmpty(item.bs_color)) {
                        try {
                            matchData66.setTextColor(Color.parseColor("#" + item.bs_color));
                        } catch (Exception e) {

                        }
                    }
                    // Each match row is added after the leading row, so the container holds one
                    // more view than the list has entries.
                    mHostoryDataLayout.addView(view1);
                }
            }
            //联赛积分
            if (response.competition_away_table != null && response.competition_away_table.all == null && response.competition_away_table.home == null && response.competition_away_table.away == null) {
                // Only the away table's three rows are tested for this empty case. When all three
                // are null, the whole section is replaced by the empty-data view and no table row
                // is drawn.
                mCompetitionLayout.removeAllViews();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
                mCompetitionLayout.addView(view);
            } else {
                // The home team block is rebuilt only when its table exists. It starts with a gray
                // leading row, then adds up to three rows for total, home and away, each only when
                // that row is non-null.
                if (response.competition_home_table != null) {
                    mCompetitionHomeLayout.removeAllViews();
                    View view = View.inflate(getActivity(), R.layout.view_match_history, null);
                    TextView matchData1 = view.findViewById(R.id.match_data_1);
                    TextView matchData2 = view.findViewById(R.id.match_data_2);
                    TextView matchData3 = view.findViewById(R.id.match_data_3);
                    TextView matchData4 = view.findViewById(R.id.match_data_4);
                    TextView matchData5 = view.findViewById(R.id.match_data_5);
                    TextView matchData6 = view.findViewById(R.id.match_data_6);
                    TextView matchData7 = view.findViewById(R.id.match_data_7);
                    TextView matchData8 = view.findViewById(R.id.match_data_8);
                    // All eight columns of the leading row are recolored gray, matching the column
                    // count of the data rows below.
                    matchData1.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData2.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData3.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData4.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData5.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData6.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData7.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData8.setTextColor(getResources().getColor(R.color.color_999999));
                    mCompetitionHomeLayout.addView(view);
                    if (response.competition_home_table.all != null) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_history, null);
                        TextView matchData11 = view1.findViewById(R.id.match_data_1);
                        TextView matchData22 = view1.findViewById(R.id.match_data_2);
                        TextView matchData33 = view1.findViewById(R.id.match_data_3);
                        TextView matchData44 = view1.findViewById(R.id.match_data_4);
                        TextView matchData55 = view1.findViewById(R.id.match_data_5);
                        TextView matchData66 = view1.findViewById(R.id.match_data_6);
                        TextView matchData77 = view1.findViewById(R.id.match_data_7);
                        TextView matchData88 = view1.findViewById(R.id.match_data_8);
                        // The first cell is labelled "total". The columns after it, in order, are
                        // played, won, lost, drawn, points, position and win rate, so lost comes
                        // before drawn.
                        matchData11.setText("总");
                        matchData22.setText(response.competition_home_table.all.played);
                        matchData33.setText(response.competition_home_table.all.won);
                        matchData44.setText(response.competition_home_table.all.lost);
                        matchData55.setText(response.competition_home_table.all.drawn);
                        matchData66.setText(response.competition_home_table.all.pts);
                        matchData77.setText(response.competition_home_table.all.position);
                        matchData88.setText(response.competition_home_table.all.won_rate);
                        mCompetitionHomeLayout.addView(view1);
                    }
                    if (response.competition_home_table.home != null) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_history, null);
                        TextView matchData11 = view1.findViewById(R.id.match_data_1);
                        TextView matchData22 = view1.findViewById(R.id.match_data_2);
                        TextView matchData33 = view1.findViewById(R.id.match_data_3);
                        TextView matchData44 = view1.findViewById(R.id.match_data_4);
                        TextView matchData55 = view1.findViewById(R.id.match_data_5);
                        TextView matchData66 = view1.findViewById(R.id.match_data_6);
                        TextView matchData77 = view1.findViewById(R.id.match_data_7);
                        TextView matchData88 = view1.findViewById(R.id.match_data_8);
                        // The row labelled "home" takes its values from the home split of the
                        // table, with the same column order as the total row.
                        matchData11.setText("主");
                        matchData22.setText(response.competition_home_table.home.played);
                        matchData33.setText(response.competition_home_table.home.won);
                        matchData44.setText(response.competition_home_table.home.lost);
                        matchData55.setText(response.competition_home_table.home.drawn);
                        matchData66.setText(response.competition_home_table.home.pts);
                        matchData77.setText(response.competition_home_table.home.position);
                        matchData88.setText(response.competition_home_table.home.won_rate);
                        mCompetitionHomeLayout.addView(view1);
                    }
                    if (response.competition_home_table.away != null) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_history, null);
                        TextView matchData11 = view1.findViewById(R.id.match_data_1);
                        TextView matchData22 = view1.findViewById(R.id.match_data_2);
                        TextView matchData33 = view1.findViewById(R.id.match_data_3);
                        TextView matchData44 = view1.findViewById(R.id.match_data_4);
                        TextView matchData55 = view1.findViewById(R.id.match_data_5);
                        TextView matchData66 = view1.findViewById(R.id.match_data_6);
                        TextView matchData77 = view1.findViewById(R.id.match_data_7);
                        TextView matchData88 = view1.findViewById(R.id.match_data_8);
                        // The row labelled "away" takes its values from the away split of the
                        // table, with the same column order.
                        matchData11.setText("客");
                        matchData22.setText(response.competition_home_table.away.played);
                        matchData33.setText(response.competition_home_table.away.won);
                        matchData44.setText(response.competition_home_table.away.lost);
                        matchData55.setText(response.competition_home_table.away.drawn);
                        matchData66.setText(response.competition_home_table.away.pts);
                        matchData77.setText(response.competition_home_table.away.position);
                        matchData88.setText(response.competition_home_table.away.won_rate);
                        mCompetitionHomeLayout.addView(view1);
                    }
                }
                // Unlike the home block, the away container is cleared even when the away table is
                // null, which leaves it empty in that case.
                mCompetitionAwayLayout.removeAllViews();
                if (response.competition_away_table != null) {
                    // Builds the same structure as the home block: a gray leading row followed by
                    // up to three optional rows for total, home and away.
                    View view = View.inflate(getActivity(), R.layout.view_match_history, null);
                    TextView matchData1 = view.findViewById(R.id.match_data_1);
                    TextView matchData2 = view.findViewById(R.id.match_data_2);
                    TextView matchData3 = view.findViewById(R.id.match_data_3);
                    TextView matchData4 = view.findViewById(R.id.match_data_4);
                    TextView matchData5 = view.findViewById(R.id.match_data_5);
                    TextView matchData6 = view.findViewById(R.id.match_data_6);
                    TextView matchData7 = view.findViewById(R.id.match_data_7);
                    TextView matchData8 = view.findViewById(R.id.match_data_8);
                    matchData1.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData2.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData3.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData4.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData5.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData6.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData7.setTextColor(getResources().getColor(R.color.color_999999));
                    matchData8.setTextColor(getResources().getColor(R.color.color_999999));
                    mCompetitionAwayLayout.addView(view);
                    if (response.competition_away_table.all != null) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_history, null);
                        TextView matchData11 = view1.findViewById(R.id.match_data_1);
                        TextView matchData22 = view1.findViewById(R.id.match_data_2);
                        TextView matchData33 = view1.findViewById(R.id.match_data_3);
                        TextView matchData44 = view1.findViewById(R.id.match_data_4);
                        TextView matchData55 = view1.findViewById(R.id.match_data_5);
                        TextView matchData66 = view1.findViewById(R.id.match_data_6);
                        TextView matchData77 = view1.findViewById(R.id.match_data_7);
                        TextView matchData88 = view1.findViewById(R.id.match_data_8);
                        // Total row for the away team, with the same eight columns and order as
                        // the home team's total row.
                        matchData11.setText("总");
                        matchData22.setText(response.competition_away_table.all.played);
                        matchData33.setText(response.competition_away_table.all.won);
                        matchData44.setText(response.competition_away_table.all.lost);
                        matchData55.setText(response.competition_away_table.all.drawn);
                        matchData66.setText(response.competition_away_table.all.pts);
                        matchData77.setText(response.competition_away_table.all.position);
                        matchData88.setText(response.competition_away_table.all.won_rate);
                        mCompetitionAwayLayout.addView(view1);
                    }
                    if (response.competition_away_table.home != null) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_history, null);
                        TextView matchData11 = view1.findViewById(R.id.match_data_1);
                        TextView matchData22 = view1.findViewById(R.id.match_data_2);
                        TextView matchData33 = view1.findViewById(R.id.match_data_3);
                        TextView matchData44 = view1.findViewById(R.id.match_data_4);
                        TextView matchData55 = view1.findViewById(R.id.match_data_5);
                        TextView matchData66 = view1.findViewById(R.id.match_data_6);
                        TextView matchData77 = view1.findViewById(R.id.match_data_7);
                        TextView matchData88 = view1.findViewById(R.id.match_data_8);
                        // Home-split row for the away team's table.
                        matchData11.setText("主");
                        matchData22.setText(response.competition_away_table.home.played);
                        matchData33.setText(response.competition_away_table.home.won);
                        matchData44.setText(response.competition_away_table.home.lost);
                        matchData55.setText(response.competition_away_table.home.drawn);
                        matchData66.setText(response.competition_away_table.home.pts);
                        matchData77.setText(response.competition_away_table.home.position);
                        matchData88.setText(response.competition_away_table.home.won_rate);
                        mCompetitionAwayLayout.addView(view1);
                    }
                    if (response.competition_away_table.away != null) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_history, null);
                        TextView matchData11 = view1.findViewById(R.id.match_data_1);
                        TextView matchData22 = view1.findViewById(R.id.match_data_2);
                        TextView matchData33 = view1.findViewById(R.id.match_data_3);
                        TextView matchData44 = view1.findViewById(R.id.match_data_4);
                        TextView matchData55 = view1.findViewById(R.id.match_data_5);
                        TextView matchData66 = view1.findViewById(R.id.match_data_6);
                        TextView matchData77 = view1.findViewById(R.id.match_data_7);
                        TextView matchData88 = view1.findViewById(R.id.match_data_8);
                        // Away-split row for the away team's table.
                        matchData11.setText("客");
                        matchData22.setText(response.competition_away_table.away.played);
                        matchData33.setText(response.competition_away_table.away.won);
                        matchData44.setText(response.competition_away_table.away.lost);
                        matchData55.setText(response.competition_away_table.away.drawn);
                        matchData66.setText(response.competition_away_table.away.pts);
                        matchData77.setText(response.competition_away_table.away.position);
                        matchData88.setText(response.competition_away_table.away.won_rate);
                        mCompetitionAwayLayout.addView(view1);
                    }
                }
            }
            //主队战绩
            mHistoryHomeLayout.removeAllViews();
            // The container is cleared just before this check. With a non-empty result list, it
            // gets a gray leading row plus one row per match; a null or empty list shows only the
            // empty-data view.
            if (response.history_home != null && response.history_home.history_home_matches != null && response.history_home.history_home_matches.size() > 0) {
                View view = View.inflate(getActivity(), R.layout.view_match_history_data, null);
                TextView matchData1 = view.findViewById(R.id.match_data_1);
                TextView matchData2 = view.findViewById(R.id.match_data_2);
                TextView matchData3 = view.findViewById(R.id.match_data_3);
                TextView matchData4 = view.findViewById(R.id.match_data_4);
                TextView matchData5 = view.findViewById(R.id.match_data_5);
                TextView matchData6 = view.findViewById(R.id.match_data_6);
                matchData1.setTextColor(getResources().getColor(R.color.color_999999));
                matchData2.setTextColor(getResources().getColor(R.color.color_999999));
                matchData3.setTextColor(getResources().getColor(R.color.color_999999));
                matchData4.setTextColor(getResources().getColor(R.color.color_999999));
                matchData5.setTextColor(getResources().getColor(R.color.color_999999));
                matchData6.setTextColor(getResources().getColor(R.color.color_999999));
                mHistoryHomeLayout.addView(view);
                // Rows use the same cell layout and colouring rules as the head-to-head rows,
                // including the "#" prefix and swallowed parse failures.
                for (GetMatchAnalysisWithGoalEntity.HistoryHomeBean.HistoryHomeMatchesBean item : response.history_home.history_home_matches) {
                    View view1 = View.inflate(getActivity(), R.layout.view_match_history_data, null);
                    TextView matchData11 = view1.findViewById(R.id.match_data_1);
                    TextView matchData22 = view1.findViewById(R.id.match_data_2);
                    TextView matchData33 = view1.findViewById(R.id.match_data_3);
                    TextView matchData44 = view1.findViewById(R.id.match_data_4);
                    TextView matchData55 = view1.findViewById(R.id.match_data_5);
                    TextView matchData552 = view1.findViewById(R.id.match_data_5_2);
                    TextView matchData66 = view1.findViewById(R.id.match_data_6);
                    TextView matchData662 = view1.findViewById(R.id.match_data_6_2);
                    matchData11.setText(item.competition_name + "\n" + item.match_time);
                    matchData22.setText(item.home_team_name);
                    if (!TextUtils.isEmpty(item.home_team_color)) {
                        try {
                            matchData22.setTextColor(Color.parseColor("#" + item.home_team_color));
                        } catch (Exception e) {

                        }
                    }
                    matchData33.setText(item.home_scores_0 + "-" + item.away_scores_0);
                    matchData44.setText(item.away_team_name);
                    if (!TextUtils.isEmpty(item.away_team_color)) {
                        try {
                            matchData44.setTextColor(Color.parseColor("#" + item.away_team_color));
                        } catch (Exception e) {

                        }
                    }
                    matchData55.setText(item.asia_odds + "  ");
                    matchData552.setText(item.asia_text);
                    if (!TextUtils.isEmpty(item.asia_color)) {
                        try {
                            matchData552.setTextColor(Color.parseColor("#" + item.asia_color));
                        } catch (Exception e) {

                        }
                    }
                    matchData66.setText(item.bs_text);
                    matchData662.setText(item.bs_odds + "  ");
                    if (!TextUtils.isEmpty(item.bs_color)) {
                        try {
                            matchData66.setTextColor(Color.parseColor("#" + item.bs_color));
                        } catch (Exception e) {

                        }
                    }
                    mHistoryHomeLayout.addView(view1);
                }
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
                mHistoryHomeLayout.addView(view);
            }
            //客队战绩
            mHistoryAwayLayout.removeAllViews();
            // The away team's results follow the same rules as the home team's: clear, then either
            // a leading row plus match rows or the empty-data view.
            if (response.history_away != null && response.history_away.history_away_matches != null && response.history_away.history_away_matches.size() > 0) {
                View view = View.inflate(getActivity(), R.layout.view_match_history_data, null);
                TextView matchData1 = view.findViewById(R.id.match_data_1);
                TextView matchData2 = view.findViewById(R.id.match_data_2);
                TextView matchData3 = view.findViewById(R.id.match_data_3);
                TextView matchData4 = view.findViewById(R.id.match_data_4);
                TextView matchData5 = view.findViewById(R.id.match_data_5);
                TextView matchData6 = view.findViewById(R.id.match_data_6);
                matchData1.setTextColor(getResources().getColor(R.color.color_999999));
                matchData2.setTextColor(getResources().getColor(R.color.color_999999));
                matchData3.setTextColor(getResources().getColor(R.color.color_999999));
                matchData4.setTextColor(getResources().getColor(R.color.color_999999));
                matchData5.setTextColor(getResources().getColor(R.color.color_999999));
                matchData6.setTextColor(getResources().getColor(R.color.color_999999));
                mHistoryAwayLayout.addView(view);
                // Builds each match row exactly like the home team's rows.
                for (GetMatchAnalysisWithGoalEntity.HistoryAwayBean.HistoryAwayMatchesBean item : response.history_away.history_away_matches) {
                    View view1 = View.inflate(getActivity(), R.layout.view_match_history_data, null);
                    TextView matchData11 = view1.findViewById(R.id.match_data_1);
                    TextView matchData22 = view1.findViewById(R.id.match_data_2);
                    TextView matchData33 = view1.findViewById(R.id.match_data_3);
                    TextView matchData44 = view1.findViewById(R.id.match_data_4);
                    TextView matchData55 = view1.findViewById(R.id.match_data_5);
                    TextView matchData552 = view1.findViewById(R.id.match_data_5_2);
                    TextView matchData66 = view1.findViewById(R.id.match_data_6);
                    TextView matchData662 = view1.findViewById(R.id.match_data_6_2);
                    matchData11.setText(item.competition_name + "\n" + item.match_time);
                    matchData22.setText(item.home_team_name);
                    if (!TextUtils.isEmpty(item.home_team_color)) {
                        try {
                            matchData22.setTextColor(Color.parseColor("#" + item.home_team_color));
                        } catch (Exception e) {

                        }
                    }
                    matchData33.setText(item.home_scores_0 + "-" + item.away_scores_0);
                    matchData44.setText(item.away_team_name);
                    if (!TextUtils.isEmpty(item.away_team_color)) {
                        try {
                            matchData44.setTextColor(Color.parseColor("#" + item.away_team_color));
                        } catch (Exception e) {

                        }
                    }
                    matchData55.setText(item.asia_odds + "  ");
                    matchData552.setText(item.asia_text);
                    if (!TextUtils.isEmpty(item.asia_color)) {
                        try {
                            matchData552.setTextColor(Color.parseColor("#" + item.asia_color));
                        } catch (Exception e) {

                        }
                    }
                    matchData66.setText(item.bs_text);
                    matchData662.setText(item.bs_odds + "  ");
                    if (!TextUtils.isEmpty(item.bs_color)) {
                        try {
                            matchData66.setTextColor(Color.parseColor("#" + item.bs_color));
                        } catch (Exception e) {

                        }
                    }
                    mHistoryAwayLayout.addView(view1);
                }
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
                mHistoryAwayLayout.addView(view);
            }
            //伤停
            if (response.injury == null) {
                // With no injury object at all, the entire section is cleared and the empty-data
                // view is shown.
                mInjuryLayout.removeAllViews();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
                mInjuryLayout.addView(view);
            } else {
                // Both lists are read by size without a null check. The empty view is used only
                // when both are empty; if only one list is empty, its side is simply left blank.
                if (response.injury.injury_home.size() == 0 && response.injury.injury_away.size() == 0) {
                    mInjuryLayout.removeAllViews();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
                    mInjuryLayout.addView(view);
                } else {
                    // Each side is cleared before being filled. Home players use the left layout
                    // and away players use the mirrored _right layout.
                    mInjuryHomeLayout.removeAllViews();
                    mInjuryAwayLayout.removeAllViews();
                    for (MatchAnalysisEntity.InjuryListEntity injuryListEntity : response.injury.injury_home) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_injury_player, null);
                        ImageView imageView = view1.findViewById(R.id.lineup_alternate_player_num);
                        TextView nameView = view1.findViewById(R.id.lineup_alternate_player_name);
                        TextView reasonView = view1.findViewById(R.id.lineup_alternate_player_reason);
                        // A reason_type of 1 shows "injured", and any other value, including 0,
                        // shows "suspended".
                        reasonView.setText(injuryListEntity.reason_type == 1 ? "受伤" : "停赛");
                        nameView.setText(injuryListEntity.player_name);
                        // The player photo is loaded as a circle, with player_icon shown while
                        // loading or when no image is available.
                        GlideUtil.loadImageCircle(getActivity(), injuryListEntity.player_logo, imageView, R.drawable.player_icon);
                        mInjuryHomeLayout.addView(view1);
                    }
                    // Away players get the same fields and rules as home players, added in list
                    // order.
                    for (MatchAnalysisEntity.InjuryListEntity injuryListEntity : response.injury.injury_away) {
                        View view1 = View.inflate(getActivity(), R.layout.view_match_injury_player_right, null);
                        ImageView imageView = view1.findViewById(R.id.lineup_alternate_player_num);
                        TextView nameView = view1.findViewById(R.id.lineup_alternate_player_name);
                        TextView reasonView = view1.findViewById(R.id.lineup_alternate_player_reason);
                        reasonView.setText(injuryListEntity.reason_type == 1 ? "受伤" : "停赛");
                        nameView.setText(injuryListEntity.player_name);
                        GlideUtil.loadImageCircle(getActivity(), injuryListEntity.player_logo, imageView, R.drawable.player_icon);
                        mInjuryAwayLayout.addView(view1);
                    }
                }
            }
            //赛后
            mAfterHomeLayout.removeAllViews();
            // A non-empty list of the home team's fixtures adds a gray five-column leading row and
            // then one row per fixture; otherwise only the empty-data view is shown.
            if (response.after_match != null && response.after_match.home_after_match != null && response.after_match.home_after_match.size() > 0) {
                View view = View.inflate(getActivity(), R.layout.view_match_after, null);
                TextView matchData1 = view.findViewById(R.id.match_data_1);
                TextView matchData2 = view.findViewById(R.id.match_data_2);
                TextView matchData3 = view.findViewById(R.id.match_data_3);
                TextView matchData4 = view.findViewById(R.id.match_data_4);
                TextView matchData5 = view.findViewById(R.id.match_data_5);
                matchData1.setTextColor(getResources().getColor(R.color.color_999999));
                matchData2.setTextColor(getResources().getColor(R.color.color_999999));
                matchData3.setTextColor(getResources().getColor(R.color.color_999999));
                matchData4.setTextColor(getResources().getColor(R.color.color_999999));
                matchData5.setTextColor(getResources().getColor(R.color.color_999999));
                mAfterHomeLayout.addView(view);
                for (MatchAnalysisEntity.AfterListEntity afterListEntity : response.after_match.home_after_match) {
                    View view1 = View.inflate(getActivity(), R.layout.view_match_after, null);
                    TextView matchData11 = view1.findViewById(R.id.match_data_1);
                    TextView matchData22 = view1.findViewById(R.id.match_data_2);
                    TextView matchData33 = view1.findViewById(R.id.match_data_3);
                    TextView matchData44 = view1.findViewById(R.id.match_data_4);
                    TextView matchData55 = view1.findViewById(R.id.match_data_5);
                    // The five columns are match time, competition, home team, away team, and the
                    // interval followed by the word for days. For example, an interval of 3 shows
                    // "3天".
                    matchData11.setText(afterListEntity.match_time);
                    matchData22.setText(afterListEntity.competition_name);
                    matchData33.setText(afterListEntity.match_home_team_name);
                    matchData44.setText(afterListEntity.match_away_team_name);
                    matchData55.setText(afterListEntity.interval + "天");
                    mAfterHomeLayout.addView(view1);
                }
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
                mAfterHomeLayout.addView(view);
            }
            //客队赛后
            mAfterAwayLayout.removeAllViews();
            // The away team's fixtures follow the same rules as the home team's list.
            if (response.after_match != null && response.after_match.away_after_match != null && response.after_match.away_after_match.size() > 0) {
                View view = View.inflate(getActivity(), R.layout.view_match_after, null);
                TextView matchData1 = view.findViewById(R.id.match_data_1);
                TextView matchData2 = view.findViewById(R.id.match_data_2);
                TextView matchData3 = view.findViewById(R.id.match_data_3);
                TextView matchData4 = view.findViewById(R.id.match_data_4);
                TextView matchData5 = view.findViewById(R.id.match_data_5);
                matchData1.setTextColor(getResources().getColor(R.color.color_999999));
                matchData2.setTextColor(getResources().getColor(R.color.color_999999));
                matchData3.setTextColor(getResources().getColor(R.color.color_999999));
                matchData4.setTextColor(getResources().getColor(R.color.color_999999));
                matchData5.setTextColor(getResources().getColor(R.color.color_999999));
                mAfterAwayLayout.addView(view);
                // Builds each away fixture row with the same five columns.
                for (MatchAnalysisEntity.AfterListEntity afterListEntity : response.after_match.away_after_match) {
                    View view1 = View.inflate(getActivity(), R.layout.view_match_after, null);
                    TextView matchData11 = view1.findViewById(R.id.match_data_1);
                    TextView matchData22 = view1.findViewById(R.id.match_data_2);
                    TextView matchData33 = view1.findViewById(R.id.match_data_3);
                    TextView matchData44 = view1.findViewById(R.id.match_data_4);
                    TextView matchData55 = view1.findViewById(R.id.match_data_5);
                    matchData11.setText(afterListEntity.match_time);
                    matchData22.setText(afterListEntity.competition_name);
                    matchData33.setText(afterListEntity.match_home_team_name);
                    matchData44.setText(afterListEntity.match_away_team_name);
                    matchData55.setText(afterListEntity.interval + "天");
                    mAfterAwayLayout.addView(view1);
                }
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_data_empty, null);
                mAfterAwayLayout.addView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Starts a StatService custom event. It is paired with the end event in onPause by the same
     * event id, so time spent visible on this tab is measured between the two.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.trackCustomBeginEvent(getContext(), "match_details_analysis", "onResume");
    }

    /**
     * Ends the event started in onResume. The event id must match that call for the pair to close.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(getContext(), "match_details_analysis", "onPause");
    }
    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ignores a value equal to the current one, so tapping the already-selected toggle does not
     * reload. On a change, it stores the value first, then passes it to the presenter and calls
     * start() again, so the next refresh uses the new length for styling and bar weights.
     */
    private void setDayNumber(String dayNumber) {
        if (!dayNumber.equals(mDayNumber)) {
            mDayNumber = dayNumber;
            mPresenter.setDayNumber(mDayNumber);
            mPresenter.start();
        }
    }
}
