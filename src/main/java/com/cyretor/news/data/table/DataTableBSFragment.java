/*
 * Shows the group standings of a cup competition as one scrolling list. The fragment reads the
 * competition from its arguments and builds a DataTableBSPresenter that fetches the groups. The
 * groups arrive in onRefreshView, which turns them into a flat list of group-name strings and team
 * rows. GroupTableAdapter tells the two kinds apart by type and inflates a title row or a
 * standings row for each, and tapping a team row opens that team's detail screen. A SeasonEvent
 * for the same competition makes the presenter load again.
 */
package com.cyretor.news.data.table;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.SeasonEvent;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.SeasonTableBSEntity;
import com.cyretor.news.net.entity.SeasonTableEntity;
import com.cyretor.news.util.ActivityUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分榜 of a competition that is not a league: one table per group, each under its group name.
 */
public class DataTableBSFragment extends BaseLoadFragment<DataTableBSPresenter> implements DataTableBSContract.View {

    /**
     * Item types returned by getItemType: a String in the list is a group title, and anything else
     * is a team row.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_TEAM = 2;

    @BindView(R.id.table_recycler)
    RecyclerView mRecyClerView;

    /**
     * Read from the "CompetitionEntity" argument in onCreate and stays null without arguments; the
     * presenter's request and the season-event filter both depend on it.
     */
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;

    GroupTableAdapter mAdapter;

    /**
     * Puts the competition in the argument bundle, where onCreate reads it back under the same
     * key, so it is present again when the system recreates the fragment.
     */
    public static DataTableBSFragment newInstance(SeasonMenuEntity.CompetitionEntity competitionEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompetitionEntity", competitionEntity);
        DataTableBSFragment fragment = new DataTableBSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, which creates the presenter through initPresenter.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mCompetitionEntity = (SeasonMenuEntity.CompetitionEntity) bundle.getSerializable("CompetitionEntity");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DataTableBSPresenter(getActivity(), this, mCompetitionEntity);
        mPresenter.start();
        // A season change of this competition reloads the tables.
        RxBus.getDefault().register(SeasonEvent.class, new Consumer<SeasonEvent>() {
            @Override
            public void accept(SeasonEvent seasonEvent) throws Exception {
                // Only events whose competition_id equals this fragment's are acted on, so events
                // for other competitions do not reload this one.
                if (seasonEvent.competition_id.equals(mCompetitionEntity.competition_id)) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and removes the SeasonEvent subscription, so a destroyed
        // fragment stops reloading on season changes.
        RxBus.getDefault().unregister(SeasonEvent.class);
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_data_table_bs;
    }

    @Override
    protected void initSuccessViews() {
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Flattens the groups into one list: each group's name (when it has one) followed by its rows.
     */
    @Override
    public void onRefreshView(SeasonTableBSEntity data) {
        // The response can arrive after the fragment has left its activity; in that case nothing
        // is drawn.
        if (getActivity() == null)
            return;

        // Example: a group "A" with two teams followed by an unnamed group with one team gives
        // ["A", team1, team2, team3].
        List<Object> rows = new ArrayList<>();
        for (SeasonTableBSEntity.GroupEntity group : data.data) {
            // A null or empty group name adds no title row, so that group's teams follow the
            // previous group's rows directly.
            if (group.group_name != null && group.group_name.length() > 0) {
                rows.add(group.group_name);
            }
            if (group.team_list != null) {
                rows.addAll(group.team_list);
            }
        }
        // A new adapter replaces the old one on every refresh, so a reload after a season change
        // never mixes in rows from before.
        mAdapter = new GroupTableAdapter(getActivity());
        mAdapter.setDataList(rows);
        mRecyClerView.setAdapter(mAdapter);
    }

    class GroupTableAdapter extends BaseAdapter<Object> {

        public GroupTableAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemType(int position) {
            // The list holds only group-name Strings and team rows, so this instanceof check alone
            // picks the row layout.
            return mDataList.get(position) instanceof String ? TYPE_GROUP : TYPE_TEAM;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_GROUP) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_group_title, parent, false);
                return new GroupViewHolder(mActivity, itemView);
            }
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_data_table, parent, false);
            return new TeamViewHolder(mActivity, itemView);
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
            // The cast holds because getItemType returns TYPE_GROUP only for String items.
            mTitle.setText((String) data.get(position));
        }
    }

    class TeamViewHolder extends BaseViewHolder<Object> {
        @BindView(R.id.table_color)
        View mColor;
        @BindView(R.id.table_position)
        TextView mPosition;
        @BindView(R.id.table_team_logo)
        ImageView mLogo;
        @BindView(R.id.table_team_name)
        TextView mTeamName;
        @BindView(R.id.table_record)
        TextView mRecord;
        @BindView(R.id.table_goals)
        TextView mGoals;
        @BindView(R.id.table_points)
        TextView mPoints;

        public TeamViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<Object> data) {
            // Items of TYPE_TEAM are the team_list entries added in onRefreshView, and they are
            // read here as standings rows.
            final SeasonTableEntity.SeasonDataEntity row = (SeasonTableEntity.SeasonDataEntity) data.get(position);
            // Uses the shared parser from DataTableFragment, so a missing or malformed colour
            // leaves the marker transparent.
            mColor.setBackgroundColor(DataTableFragment.parseColor(row.color, Color.TRANSPARENT));
            mPosition.setText(row.position);
            GlideUtil.loadImage(mActivity, row.team_logo, mLogo, R.color.transparent, R.drawable.team_icon);
            mTeamName.setText(row.team_name);
            // Played, then won/drawn/lost, e.g. "3  2/1/0".
            mRecord.setText(row.total + "  " + row.won + "/" + row.draw + "/" + row.loss);
            // Goals for and against: for example, 7 and 3 give "7:3".
            mGoals.setText(row.goals + ":" + row.goals_against);
            mPoints.setText(row.points);
            // The listener is set again on each bind because holders are reused, and the final row
            // captures the team of the row bound last.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, row.team_id);
                }
            });
        }
    }
}
