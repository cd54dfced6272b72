/*
 * Shows a list of competitions followed by one footer row. Each competition row holds a title and
 * a three-column grid of its teams. Each grid uses an inner CompetitionTeamItemAdapter, which is
 * created on the first bind of that row and cached in a sparse array keyed by row position. When a
 * team is toggled in any grid, that adapter's listener calls dataChange. dataChange copies the new
 * state onto every team with that id in all competitions and refreshes the outer list.
 */
package com.cyretor.news.user.competition;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.ui.viewholder.EmptyBaseHolder;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.CompetitionEntity;

import java.util.List;

public class CompetitionTeamAdapter extends BaseAdapter<CompetitionEntity.CompetitionDataEntity> {

    /**
     * Inner adapters keyed by outer row position. An entry is made once per position and reused on
     * later binds, so its team list is the one set when it was created.
     */
    SparseArrayCompat<BaseAdapter> mTeamAdapterSparse;

    public CompetitionTeamAdapter(Activity activity) {
        super(activity);
        mTeamAdapterSparse = new SparseArrayCompat<>();
    }

    @Override
    public int getItemType(int position) {
        // the extra row after the data items is the footer
        if (position == mDataList.size()) {
            // Type 7 marks the footer, which creatViewHolder inflates as an empty holder. For
            // example, with 4 competitions, position 4 is the footer.
            return 7;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // One extra row beyond the data, for the footer that getItemType places at index
        // mDataList.size().
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup viewGroup, int itemType) {
        View view;
        switch (itemType) {
            case 1:
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_competition_team, viewGroup, false);
                return new CompetitionTeamViewHolder(mActivity, view);
            case 7:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_follow_footer, viewGroup, false);
                return new EmptyBaseHolder(mActivity, view);
        }
    }

    class CompetitionTeamViewHolder extends BaseViewHolder<CompetitionEntity.CompetitionDataEntity> {
        @BindView(R.id.team_item_title)
        TextView mTitle;
        @BindView(R.id.team_item_recycler)
        RecyclerView mRecyclerView;

        CompetitionTeamItemAdapter mAdapter;

        public CompetitionTeamViewHolder(Activity activity, View view) {
            super(activity, view);
        }

        @Override
        public void bind(int position, List<CompetitionEntity.CompetitionDataEntity> dataList) {
            // Skips positions past the last data item, such as the footer index, without touching
            // the views.
            if (position > dataList.size() - 1)
                return;
            final CompetitionEntity.CompetitionDataEntity dataEntity = dataList.get(position);
            mTitle.setText(dataEntity.short_name_zh);
            // Reusing the cached grid adapter keeps its team list and listener across rebinds
            // instead of building a new one each time.
            mAdapter = (CompetitionTeamItemAdapter) mTeamAdapterSparse.get(position);
            if (mAdapter == null) {
                mAdapter = new CompetitionTeamItemAdapter(mActivity);
                mAdapter.setDataList(dataEntity.teams);
                mAdapter.setOnSelectChangeListener(new CompetitionTeamItemAdapter.OnSelectChangeListener() {
                    @Override
                    public void onChange(int teamId, boolean select) {
                        dataChange(teamId, select);
                    }
                });
                mTeamAdapterSparse.put(position, mAdapter);
            }

            // The grid is laid out in three columns and does not scroll on its own, leaving
            // scrolling to the outer list.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemViewCacheSize(200);
            mRecyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
            gridLayoutManager.setInitialPrefetchItemCount(5);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * A team id may appear under several competitions, and every match gets the same isSelect. For
     * example, selecting team 12 in one grid also marks team 12 in every other competition. The
     * loop runs under a class-wide lock, then notifyDataSetChanged rebinds the outer rows.
     */
    private void dataChange(int teamId, boolean select) {
        synchronized (CompetitionTeamAdapter.class) {
            for (CompetitionEntity.CompetitionDataEntity entity : mDataList) {
                List<CompetitionEntity.TeamDataEntity> teamDataEntities = entity.teams;
                for (CompetitionEntity.TeamDataEntity dataEntity : teamDataEntities) {
                    if (dataEntity.team_id == teamId) {
                        dataEntity.isSelect = select;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
