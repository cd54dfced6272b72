/*
 * Displays the lineup of one match: team names and logos, each side's formation text, a formation
 * chart, and one row for each starting player and each substitute on both teams. The match id
 * comes in through the fragment arguments, and onResume builds a LineupPresenter with it. The
 * presenter fetches the lineup and calls back into onRefreshView with the result. onRefreshView is
 * the only place that writes data into the views, and it clears each player column before
 * refilling it, so it can run again on every resume. LineupFragment_ViewBinding fills and clears
 * the bound view fields.
 */
package com.cyretor.news.match.detail.lineup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.MatchLineupEntity;
import com.cyretor.news.net.entity.TeamPlayerEntity;
import com.cyretor.news.util.ActivityUtil;
import com.tencent.stat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Serves as the LineupContract.View for LineupPresenter, whose success callback is what drives
 * onRefreshView.
 */
@SuppressLint("ValidFragment")
public class LineupFragment extends BaseLoadFragment<LineupPresenter> implements LineupContract.View {

    @BindView(R.id.civ_home)
    CircleImageView civHome;
    @BindView(R.id.civ_away)
    CircleImageView civAway;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.tv_home_formation)
    TextView tvHomeFormation;
    @BindView(R.id.tv_away_formation)
    TextView tvAwayFormation;
    @BindView(R.id.view_lineup_formation_chart)
    LineupFormationChartView viewLineupFormationChart;
    /**
     * The views ending in First show the starting players; the loops over first_formation fill
     * lineupHomeLayoutFirst and lineupAwayLayoutFirst.
     */
    @BindView(R.id.lineup_home_team_icon_first)
    ImageView lineupHomeTeamIconFirst;
    @BindView(R.id.lineup_away_team_icon_first)
    ImageView lineupAwayTeamIconFirst;
    @BindView(R.id.lineup_home_team_name_first)
    TextView lineupHomeTeamNameFirst;
    @BindView(R.id.lineup_away_team_name_first)
    TextView lineupAwayTeamNameFirst;
    @BindView(R.id.lineup_home_layout_first)
    LinearLayout lineupHomeLayoutFirst;
    @BindView(R.id.lineup_away_layout_first)
    LinearLayout lineupAwayLayoutFirst;
    /**
     * These m-prefixed views show the substitutes; the loops over alternate_formation fill
     * mHomeLayout and mAwayLayout.
     */
    @BindView(R.id.lineup_home_team_icon)
    ImageView mHomeTeamIcon;
    @BindView(R.id.lineup_away_team_icon)
    ImageView mAwayTeamIcon;
    @BindView(R.id.lineup_home_team_name)
    TextView mHomeTeamName;
    @BindView(R.id.lineup_away_team_name)
    TextView mAwayTeamName;
    @BindView(R.id.lineup_home_layout)
    LinearLayout mHomeLayout;
    @BindView(R.id.lineup_away_layout)
    LinearLayout mAwayLayout;
    /**
     * Match id read from the arguments in onCreate and handed to the presenter when onResume
     * creates it.
     */
    String mMatchID;

    /**
     * Stores the id under the key mMatchID, the same key onCreate reads. Keeping it in the
     * arguments rather than in a constructor parameter lets it come back when the system recreates
     * the fragment.
     */
    public static LineupFragment newInstance(String matchID) {
        Bundle args = new Bundle();
        args.putString("mMatchID", matchID);
        LineupFragment fragment = new LineupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set while the base class's onCreate
        // runs. Without arguments the id stays null, and the presenter is then built with null.
        if (getArguments() != null) {
            mMatchID = getArguments().getString("mMatchID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_match_lineup;
    }

    /**
     * Left empty because the presenter is created lazily in onResume instead.
     */
    @Override
    protected void initPresenter() {
    }

    /**
     * True until the first onResume has run; it decides whether a resume starts the presenter or
     * only asks it to reload.
     */
    private boolean mFirstInit = true;

    @Override
    protected void initSuccessViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is built once and then kept, so later resumes reuse it with the same match
        // id.
        if (mPresenter == null) {
            mPresenter = new LineupPresenter(getActivity(), this, mMatchID);
        }
        // The first resume calls start(). Every later resume calls requestData(false), which
        // reloads without touching the loading view's state. The old lineup therefore stays on
        // screen until a non-empty result replaces it, and a failed reload leaves the screen as it
        // was.
        if (mFirstInit) {
            mPresenter.start();
            mFirstInit = false;
        } else {
            mPresenter.requestData(false);
        }
        // Opens a timed StatService event named match_details_lineup; onPause ends the same event,
        // so each visible period is measured between the two calls.
        StatService.trackCustomBeginEvent(getContext(), "match_details_lineup", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(getContext(), "match_details_lineup", "onPause");
    }

    @Override
    public void onRefreshView(MatchLineupEntity lineupEntity) {
        // The lineup arrives asynchronously. If the fragment is no longer attached by then, the
        // update is dropped, because the image loads and row inflation below all need
        // getActivity().
        if (getActivity() == null) {
            return;
        }
        tvHomeName.setText(lineupEntity.home_team_name);
        tvAwayName.setText(lineupEntity.away_team_name);
        GlideUtil.loadImageCircle(getActivity(), lineupEntity.home_team_logo, civHome);
        GlideUtil.loadImageCircle(getActivity(), lineupEntity.away_team_logo, civAway);

        // Each formation string gets a fixed home or away label in front of it; a null formation
        // would appear as the text null after the label.
        tvHomeFormation.setText("主队阵型：" + lineupEntity.home_formation);
        tvAwayFormation.setText("客队阵型：" + lineupEntity.away_formation);

        // When first_formation is null, the chart is hidden.
        if (lineupEntity.first_formation != null) {
            // The chart is also hidden when both starting lists are null. It is shown as soon as
            // one side has a list, and loadData then receives the other side's list as it is,
            // which may be null.
            if (lineupEntity.first_formation.home_first == null && lineupEntity.first_formation.away_first == null) {
                viewLineupFormationChart.setVisibility(View.GONE);
            } else {
                viewLineupFormationChart.setVisibility(View.VISIBLE);
                viewLineupFormationChart.loadData(lineupEntity.first_formation.home_first, lineupEntity.first_formation.away_first);
            }
        } else {
            viewLineupFormationChart.setVisibility(View.GONE);
        }

        lineupHomeTeamNameFirst.setText(lineupEntity.home_team_name);
        lineupAwayTeamNameFirst.setText(lineupEntity.away_team_name);

        GlideUtil.loadImageCircle(getActivity(), lineupEntity.home_team_logo, lineupHomeTeamIconFirst);
        GlideUtil.loadImageCircle(getActivity(), lineupEntity.away_team_logo, lineupAwayTeamIconFirst);

        // Both starter columns are emptied before any rows are added, so repeated refreshes
        // replace the rows instead of appending duplicates. If first_formation is null, the
        // columns simply stay empty.
        lineupHomeLayoutFirst.removeAllViews();
        lineupAwayLayoutFirst.removeAllViews();
        if (lineupEntity.first_formation != null && lineupEntity.first_formation.home_first != null) {
            // Each home starter gets a row inflated from view_lineup_item_player; away starters
            // use view_lineup_item_player_right.
            for (MatchLineupEntity.FirstListEntity listEntity : lineupEntity.first_formation.home_first) {
                View view = View.inflate(getActivity(), R.layout.view_lineup_item_player, null);
                TextView tvNum = view.findViewById(R.id.tv_num);
                ImageView ivPlayerNum = view.findViewById(R.id.lineup_item_player_num);
                TextView tvPlayerName = view.findViewById(R.id.lineup_item_player_name);

                ImageView ivState = view.findViewById(R.id.lineup_item_sate);
                TextView tvTime = view.findViewById(R.id.lineup_item_time);

                // The arrow and time appear only when a substitution time is present, and the in
                // time takes priority. With in_player_time 60 the row shows 60' with linup_up;
                // with only out_player_time 75 it shows 75' with linup_down; with both set it
                // shows the in time. GONE also removes the space these views would take.
                if (TextUtils.isEmpty(listEntity.in_player_time) && TextUtils.isEmpty(listEntity.out_player_time)) {
                    ivState.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(!TextUtils.isEmpty(listEntity.in_player_time) ? listEntity.in_player_time + "'" : listEntity.out_player_time + "'");
                    ivState.setBackgroundResource(!TextUtils.isEmpty(listEntity.in_player_time) ? R.drawable.linup_up : R.drawable.linup_down);
                }

                // Only starter rows set the shirt number; substitute rows leave tv_num as the
                // layout defines it. Home rows clear the selected state here and away rows set it.
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setSelected(false);
                tvNum.setText(listEntity.player_shirt_number);

                // The params object belongs to the photo view, so changing its margins in place
                // takes effect when the row is laid out after addView. Home rows get a 13dp left
                // margin, and away rows get the same on the right.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPlayerNum.getLayoutParams();
                layoutParams.setMargins(ScreenUtil.dip2px(13), 0, 0, 0);

                tvPlayerName.setText(listEntity.player_name);

                GlideUtil.loadImageCircle(getActivity(), listEntity.player_logo, ivPlayerNum);

                // Copies only id, name and logo into a new PlayerListEntity and opens the player
                // detail screen with it. getActivity() is read at click time, not when the row was
                // built.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeamPlayerEntity.PlayerListEntity entity = new TeamPlayerEntity.PlayerListEntity();
                        entity.player_id = listEntity.player_id;
                        entity.player_name = listEntity.player_name;
                        entity.player_logo = listEntity.player_logo;
                        ActivityUtil.gotoPlayerDetailActivity(getActivity(), entity);
                    }
                });

                lineupHomeLayoutFirst.addView(view);
            }
        }
        // Mirrors the home loop, using the right-hand row layout, a selected number view and a
        // right margin.
        if (lineupEntity.first_formation != null && lineupEntity.first_formation.away_first != null) {
            for (MatchLineupEntity.FirstListEntity listEntity : lineupEntity.first_formation.away_first) {
                View view = View.inflate(getActivity(), R.layout.view_lineup_item_player_right, null);
                TextView tvNum = view.findViewById(R.id.tv_num);
                ImageView ivPlayerNum = view.findViewById(R.id.lineup_item_player_num);
                TextView tvPlayerName = view.findViewById(R.id.lineup_item_player_name);

                ImageView ivState = view.findViewById(R.id.lineup_item_sate);
                TextView tvTime = view.findViewById(R.id.lineup_item_time);

                if (TextUtils.isEmpty(listEntity.in_player_time) && TextUtils.isEmpty(listEntity.out_player_time)) {
                    ivState.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(!TextUtils.isEmpty(listEntity.in_player_time) ? listEntity.in_player_time + "'" : listEntity.out_player_time + "'");
                    ivState.setBackgroundResource(!TextUtils.isEmpty(listEntity.in_player_time) ? R.drawable.linup_up : R.drawable.linup_down);
                }

                tvNum.setVisibility(View.VISIBLE);
                tvNum.setSelected(true);
                tvNum.setText(listEntity.player_shirt_number);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPlayerNum.getLayoutParams();
                layoutParams.setMargins(0, 0, ScreenUtil.dip2px(13), 0);

                tvPlayerName.setText(listEntity.player_name);

                GlideUtil.loadImageCircle(getActivity(), listEntity.player_logo, ivPlayerNum);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeamPlayerEntity.PlayerListEntity entity = new TeamPlayerEntity.PlayerListEntity();
                        entity.player_id = listEntity.player_id;
                        entity.player_name = listEntity.player_name;
                        entity.player_logo = listEntity.player_logo;
                        ActivityUtil.gotoPlayerDetailActivity(getActivity(), entity);
                    }
                });
                lineupAwayLayoutFirst.addView(view);
            }
        }

        // The substitute section repeats the team names and logos in its own header views.
        mHomeTeamName.setText(lineupEntity.home_team_name);
        mAwayTeamName.setText(lineupEntity.away_team_name);

        GlideUtil.loadImageCircle(getActivity(), lineupEntity.home_team_logo, mHomeTeamIcon);
        GlideUtil.loadImageCircle(getActivity(), lineupEntity.away_team_logo, mAwayTeamIcon);

        // The substitute columns are cleared before the null check. When alternate_formation is
        // missing, the old substitute rows disappear and the method returns with the starter
        // section already filled.
        mHomeLayout.removeAllViews();
        mAwayLayout.removeAllViews();
        if (lineupEntity.alternate_formation == null) {
            return;
        }
        if (lineupEntity.alternate_formation.home_alternate != null) {
            for (MatchLineupEntity.AlternateListEntity alternateEntity : lineupEntity.alternate_formation.home_alternate) {
                View view = View.inflate(getActivity(), R.layout.view_lineup_item_player, null);
                ImageView ivPlayerNum = view.findViewById(R.id.lineup_item_player_num);
                TextView tvPlayerName = view.findViewById(R.id.lineup_item_player_name);
                ImageView ivState = view.findViewById(R.id.lineup_item_sate);
                TextView tvTime = view.findViewById(R.id.lineup_item_time);
                tvPlayerName.setText(alternateEntity.player_name);
                GlideUtil.loadImageCircle(getActivity(), alternateEntity.player_logo, ivPlayerNum);
                // Unlike starter rows, substitutes without a time use INVISIBLE, so the arrow and
                // time keep their space and rows with and without a substitution stay aligned.
                if (TextUtils.isEmpty(alternateEntity.in_player_time) && TextUtils.isEmpty(alternateEntity.out_player_time)) {
                    ivState.setVisibility(View.INVISIBLE);
                    tvTime.setVisibility(View.INVISIBLE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(!TextUtils.isEmpty(alternateEntity.in_player_time) ? alternateEntity.in_player_time + "'" : alternateEntity.out_player_time + "'");
                    ivState.setBackgroundResource(!TextUtils.isEmpty(alternateEntity.in_player_time) ? R.drawable.linup_up : R.drawable.linup_down);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeamPlayerEntity.PlayerListEntity entity = new TeamPlayerEntity.PlayerListEntity();
                        entity.player_id = alternateEntity.player_id;
                        entity.player_name = alternateEntity.player_name;
                        entity.player_logo = alternateEntity.player_logo;
                        ActivityUtil.gotoPlayerDetailActivity(getActivity(), entity);
                    }
                });

                mHomeLayout.addView(view);
            }
        }

        // Away substitutes use the right-hand row layout; their image load also passes
        // R.drawable.player_icon to GlideUtil.
        if (lineupEntity.alternate_formation.away_alternate != null) {
            for (MatchLineupEntity.AlternateListEntity alternateEntity : lineupEntity.alternate_formation.away_alternate) {
                View view = View.inflate(getActivity(), R.layout.view_lineup_item_player_right, null);
                ImageView ivPlayerNum = view.findViewById(R.id.lineup_item_player_num);
                TextView tvPlayerName = view.findViewById(R.id.lineup_item_player_name);
                ImageView ivState = view.findViewById(R.id.lineup_item_sate);
                TextView tvTime = view.findViewById(R.id.lineup_item_time);
                tvPlayerName.setText(alternateEntity.player_name);
                GlideUtil.loadImageCircle(getActivity(), alternateEntity.player_logo, ivPlayerNum, R.drawable.player_icon);
                if (TextUtils.isEmpty(alternateEntity.in_player_time) && TextUtils.isEmpty(alternateEntity.out_player_time)) {
                    ivState.setVisibility(View.INVISIBLE);
                    tvTime.setVisibility(View.INVISIBLE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(!TextUtils.isEmpty(alternateEntity.in_player_time) ? alternateEntity.in_player_time + "'" : alternateEntity.out_player_time + "'");
                    ivState.setBackgroundResource(!TextUtils.isEmpty(alternateEntity.in_player_time) ? R.drawable.linup_up : R.drawable.linup_down);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TeamPlayerEntity.PlayerListEntity entity = new TeamPlayerEntity.PlayerListEntity();
                        entity.player_id = alternateEntity.player_id;
                        entity.player_name = alternateEntity.player_name;
                        entity.player_logo = alternateEntity.player_logo;
                        ActivityUtil.gotoPlayerDetailActivity(getActivity(), entity);
                    }
                });

                mAwayLayout.addView(view);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
