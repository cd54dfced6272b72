/*
 * Shows a single-choice list of competitions followed by one footer row. The selected item is
 * tracked by its isSelect flag and by mLastPostion. setSelectPostion and the title click handler
 * both move the selection: they mark the new item, unmark the previous one and refresh the list.
 * Clicks are also passed on to the OnItemClickListener.
 */
package com.cyretor.news.user.competition;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.ui.viewholder.EmptyBaseHolder;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.CompetitionEntity;

import java.util.List;

public class CompetitionTypeAdapter extends BaseAdapter<CompetitionEntity.CompetitionDataEntity> {

    /**
     * Index of the item currently treated as selected. It starts at 0, so the first item is the
     * one unmarked when a different position is first chosen.
     */
    int mLastPostion;

    public CompetitionTypeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup viewGroup, int itemType) {
        View view;
        switch (itemType) {
            case 1:
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_competition_type, viewGroup, false);
                return new CompetitionTypeViewHolder(mActivity, view);
            case 7:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_team_type_footer, viewGroup, false);
                return new EmptyBaseHolder(mActivity, view);
        }
    }

    @Override
    public int getItemType(int position) {
        // the extra row after the data items is the footer
        if (position == mDataList.size()) {
            return 7;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Counts the footer row on top of the data rows.
        return super.getItemCount() + 1;
    }

    /**
     * Selects an item from code. For example, with mLastPostion 0 and position 2, item 2 gets
     * isSelect true, item 0 gets false, and mLastPostion becomes 2. Passing the same position
     * changes no flags but still refreshes the list. Both indices must be within mDataList.
     */
    public void setSelectPostion(int position) {
        if (mLastPostion != position) {
            mDataList.get(position).isSelect = true;
            mDataList.get(mLastPostion).isSelect = false;
        }
        mLastPostion = position;
        notifyDataSetChanged();
    }

    class CompetitionTypeViewHolder extends BaseViewHolder<CompetitionEntity.CompetitionDataEntity> {
        @BindView(R.id.type_red)
        TextView mRed;
        @BindView(R.id.type_title)
        TextView mTitle;

        public CompetitionTypeViewHolder(Activity activity, View view) {
            super(activity, view);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(final int position, final List<CompetitionEntity.CompetitionDataEntity> dataList) {
            if (position > dataList.size() - 1)
                return;
            final CompetitionEntity.CompetitionDataEntity dataEntity = dataList.get(position);
            mTitle.setText(dataEntity.short_name_zh);
            // Selected rows get main-color text, the type_select background and a visible red
            // marker. Other rows get the normal text color and background, with the marker hidden.
            mTitle.setTextColor(dataEntity.isSelect
                    ? mActivity.getResources().getColor(R.color.common_main)
                    : mActivity.getResources().getColor(R.color.follow_type_normal));
            mTitle.setBackgroundResource(dataEntity.isSelect ? R.color.type_select : R.color.type_nomarl);
            mRed.setVisibility(dataEntity.isSelect ? View.VISIBLE : View.GONE);
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataEntity.isSelect = true;
                    // Only a change of position clears the old item and refreshes the list. The
                    // listener is told on every click, including a repeat click on the same item.
                    if (mLastPostion != position) {
                        dataList.get(mLastPostion).isSelect = false;
                        mLastPostion = position;
                        notifyDataSetChanged();
                    }
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Optional. When it is null, clicks still change the selection.
     */
    OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
