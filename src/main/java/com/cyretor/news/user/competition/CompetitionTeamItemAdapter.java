/*
 * Shows the teams of one competition as tappable tiles, each with a name, a logo and a selection
 * mark. Tapping a tile flips the team's isSelect in place and shows or hides the mark at once. It
 * then reports the team id and the new state to the OnSelectChangeListener, if one is set.
 */
package com.cyretor.news.user.competition;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.CompetitionEntity;

import java.util.List;

public class CompetitionTeamItemAdapter extends BaseAdapter<CompetitionEntity.TeamDataEntity> {

    /**
     * Optional. When it is null, taps still toggle the tile but no one is told.
     */
    OnSelectChangeListener mListener;

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        mListener = listener;
    }

    public CompetitionTeamItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so the type is fixed.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup viewGroup, int itemType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_competition_team_item, viewGroup, false);
        return new CompetitionTeamItemViewHolder(mActivity, view);
    }

    class CompetitionTeamItemViewHolder extends BaseViewHolder<CompetitionEntity.TeamDataEntity> {
        @BindView(R.id.follow_team_title)
        TextView mTitle;
        @BindView(R.id.follow_team_icon)
        ImageView mIcon;
        @BindView(R.id.follow_team_select)
        ImageView mSelect;
        /**
         * Kept so that the whole tile, not only the name or logo, receives taps.
         */
        View mRootView;

        public CompetitionTeamItemViewHolder(Activity activity, View view) {
            super(activity, view);
            mRootView = view;
        }

        @Override
        public void bind(int position, List<CompetitionEntity.TeamDataEntity> dataList) {
            if (position > dataList.size() - 1)
                return;
            final CompetitionEntity.TeamDataEntity dataEntity = dataList.get(position);
            mTitle.setText(dataEntity.name_zh);
            GlideUtil.loadImage(mActivity, dataEntity.logo, mIcon, R.drawable.team_icon, R.drawable.team_icon);
            mSelect.setVisibility(dataEntity.isSelect ? View.VISIBLE : View.GONE);

            // A new listener is set on each bind and captures this row's entity, so a recycled
            // view toggles the team it currently shows. Example: with isSelect false, a tap makes
            // it true, shows mSelect and calls onChange(team_id, true).
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataEntity.isSelect = !dataEntity.isSelect;
                    mSelect.setVisibility(dataEntity.isSelect ? View.VISIBLE : View.GONE);
                    if (mListener != null) {
                        mListener.onChange(dataEntity.team_id, dataEntity.isSelect);
                    }
                }
            });
        }
    }

    /**
     * Receives the team id and its state after a tap. CompetitionTeamAdapter uses it to apply the
     * same state to that team in every competition.
     */
    public interface OnSelectChangeListener {
        void onChange(int teamId, boolean select);
    }
}
