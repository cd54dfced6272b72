/*
 * Lists rows that each compare a home value and an away value under a title, showing the values as
 * text and as two progress bars scaled against their sum. BaseAdapter drives holder creation
 * through creatViewHolder and binding through onBindViewHolder. Every holder is made
 * non-recyclable and recorded by position in mHolderSparseArray. bindDataRefresh either redraws
 * the whole list or, without a refresh, pushes the new list straight into the recorded holders so
 * rows update in place without notifyDataSetChanged.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.bb.BBMatchRealTimeEntity;
import com.cyretor.news.main.match.view.RoundRectProgressBar;

import java.util.List;

public class BBRealDataTeamAdapter extends BaseAdapter<BBMatchRealTimeEntity.TeamDataBean.RealDateBean> {

    /**
     * Maps an adapter position to the last holder bound there; only onBindViewHolder fills it and
     * only bindDataRefresh reads it.
     */
    private SparseArray<BaseViewHolder> mHolderSparseArray = new SparseArray<>();

    public BBRealDataTeamAdapter(Activity context) {
        super(context);
        // Inflated with no parent, so no container layout params are applied before it is handed
        // to BaseAdapter's setEmptyView.
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_list_data_empty2, null));
    }

    /**
     * Stores the given list reference itself. With isRefresh true the RecyclerView rebinds
     * everything; otherwise only positions that already have a recorded holder are rebound, and
     * other positions are left untouched.
     */
    public void bindDataRefresh(List<BBMatchRealTimeEntity.TeamDataBean.RealDateBean> mDataList, boolean isRefresh) {
        this.mDataList = mDataList;
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            // A null list is accepted and just skips the in-place pass.
            if (this.mDataList != null) {
                for (int i = 0; i < this.mDataList.size(); i++) {
                    BaseViewHolder baseViewHolder = mHolderSparseArray.get(i);
                    if (baseViewHolder != null) {
                        baseViewHolder.bind(i, this.mDataList);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof BaseViewHolder) {
            // A later bind at the same position overwrites the entry.
            mHolderSparseArray.put(position, (BaseViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bb_real_data_team, parent, false);
        RecyclerView.ViewHolder holder = new BBRealDataTeamViewHolder(mActivity, view);
        // Non-recyclable holders stay tied to one row each, which keeps the position-to-holder
        // entries used by bindDataRefresh pointing at the row shown there.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same view type.
        return 1000;
    }

    /**
     * Binds one row: the title, the two raw value strings, and two bars whose lengths come from
     * those strings parsed as integers.
     */
    class BBRealDataTeamViewHolder extends BaseViewHolder<BBMatchRealTimeEntity.TeamDataBean.RealDateBean> {
        @BindView(R.id.tv_home_score)
        TextView tvHomeScore;
        @BindView(R.id.pb_home)
        RoundRectProgressBar pbHome;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.pb_away)
        RoundRectProgressBar pbAway;
        @BindView(R.id.tv_away_score)
        TextView tvAwayScore;

        public BBRealDataTeamViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<BBMatchRealTimeEntity.TeamDataBean.RealDateBean> list) {
            // Guards in-place rebinds against a position past the end of a shorter new list.
            if (position > list.size() - 1) {
                return;
            }
            BBMatchRealTimeEntity.TeamDataBean.RealDateBean realDateBean = list.get(position);
            // Null or unparseable values count as 0 through convertToInt.
            int sum = convertToInt(realDateBean.getHome()) + convertToInt(realDateBean.getAway());
            int home = convertToInt(realDateBean.getHome());
            int away = convertToInt(realDateBean.getAway());
            String h = realDateBean.getHome();
            String a = realDateBean.getAway();
            String t = realDateBean.getName();
            // Pad the values so a side with zero still shows a short bar
            if (sum != 0 && (home == 0 || away == 0)) {
                // Example: home 12 and away 0 give sum 32, home 17 and away 5, so the bars fill
                // 17/32 and 5/32 instead of one being empty.
                sum += 20;
                home += 5;
                away += 5;
            }
            // When both values are 0 or unparseable, both bars get a fixed 20 of 100 and no fill
            // color is set in that branch.
            if (sum != 0) {
                pbHome.setMax(sum);
                pbAway.setMax(sum);
                // Padding adds 5 to both sides, so it never changes which side counts as larger:
                // the larger side is green, the other gray, and a tie makes both green.
                if (home > away) {
                    pbHome.setFillProgressColor(mActivity.getResources().getColor(R.color.bg_pb_green));
                    pbAway.setFillProgressColor(mActivity.getResources().getColor(R.color.bg_pb_gray2));
                } else if (home < away) {
                    pbHome.setFillProgressColor(mActivity.getResources().getColor(R.color.bg_pb_gray2));
                    pbAway.setFillProgressColor(mActivity.getResources().getColor(R.color.bg_pb_green));
                } else {
                    pbHome.setFillProgressColor(mActivity.getResources().getColor(R.color.bg_pb_green));
                    pbAway.setFillProgressColor(mActivity.getResources().getColor(R.color.bg_pb_green));
                }
                pbHome.setProgress(home);
                pbAway.setProgress(away);
            } else {
                pbHome.setMax(100);
                pbAway.setMax(100);
                pbHome.setProgress(20);
                pbAway.setProgress(20);
            }
            tvTitle.setText(t);
            tvHomeScore.setText(h);
            tvAwayScore.setText(a);
        }

        /**
         * Returns 0 for null, non-numeric or out-of-int-range input, because any exception from
         * Integer.valueOf is swallowed.
         */
        public int convertToInt(String score) {
            int result = 0;
            try {
                result = Integer.valueOf(score);
            } catch (Exception e) {
            }
            return result;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BBMatchRealTimeEntity.TeamDataBean.RealDateBean realDateBean);
    }
}
