/*
 * Shows a list of MvpDataBean comparison rows, each with a title, the home and away players'
 * avatars and names, and two vertical bars comparing their numbers. creatViewHolder builds holders
 * that are not recyclable, and onBindViewHolder remembers each bound holder by position.
 * bindDataRefresh either rebuilds the whole list or pushes new data straight into those remembered
 * holders. The holder's bind draws one row, using progressValue to turn the two numeric strings
 * into bar heights scaled against 40dp.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.match.entity.bb.BBMatchRealTimeEntity;

import java.util.List;

public class BBRealDataMvpAdapter extends BaseAdapter<BBMatchRealTimeEntity.MvpDataBean> {

    /**
     * Maps each adapter position to the holder last bound there, so bindDataRefresh can rebind
     * rows without notifying the RecyclerView. Entries are only added or overwritten, never
     * removed.
     */
    private SparseArray<BaseViewHolder> mHolderSparseArray = new SparseArray<>();

    public BBRealDataMvpAdapter(Activity activity) {
        super(activity);
        setEmptyView(LayoutInflater.from(activity).inflate(R.layout.view_list_data_empty2, null));
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bb_real_data_mvp, parent, false);
        RecyclerView.ViewHolder viewholder = new BBRealTimeMvpViewHolder(mActivity, view);
        // Keeps holders out of the RecyclerView's reuse pool. The position-keyed cache relies on
        // this, because a cached holder stays tied to the row it was stored for.
        viewholder.setIsRecyclable(false);
        return viewholder;
    }

    /**
     * Stores the caller's list itself as the adapter's data. With isRefresh true it calls
     * notifyDataSetChanged, so everything is rebound. With false it only calls bind on holders
     * already cached for indices below the new size, so values update in place, but rows at
     * positions never bound (such as items beyond the old count) do not appear until a full
     * refresh.
     */
    public void bindDataRefresh(List<BBMatchRealTimeEntity.MvpDataBean> mDataList, boolean isRefresh) {
        this.mDataList = mDataList;
        if (!isRefresh) {
            if (this.mDataList != null) {
                for (int i = 0; i < this.mDataList.size(); i++) {
                    BaseViewHolder viewHolder = mHolderSparseArray.get(i);
                    if (viewHolder != null) {
                        viewHolder.bind(i, this.mDataList);
                    }
                }
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof BaseViewHolder) {
            // The holder is recorded after the base binding so a later in-place refresh can reach
            // it; a newer bind at the same position overwrites the entry.
            mHolderSparseArray.put(position, (BaseViewHolder) holder);
        }
    }

    @Override
    public int getItemType(int position) {
        // Every position reports the same type, so creatViewHolder ignores viewType and always
        // inflates the one row layout.
        return 1000;
    }

    class BBRealTimeMvpViewHolder extends BaseViewHolder<BBMatchRealTimeEntity.MvpDataBean> {

        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_home_head)
        ImageView ivHomeHead;
        @BindView(R.id.tv_home_scores)
        TextView tvHomeScores;
        @BindView(R.id.view_home_scores)
        View viewHomeScores;
        @BindView(R.id.view_away_scores)
        View viewAwayScores;
        @BindView(R.id.tv_away_scores)
        TextView tvAwayScores;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_away_head)
        ImageView ivAwayHead;
        @BindView(R.id.tv_home_name)
        TextView tvHomeName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_away_name)
        TextView tvAwayName;

        public BBRealTimeMvpViewHolder(Activity activity, View view) {
            super(activity, view);
        }

        @Override
        public void bind(int i, List<BBMatchRealTimeEntity.MvpDataBean> dataList) {

            // Returns without touching the views when i is not a valid index of dataList. With an
            // empty list, size-1 is -1, so every index returns here.
            if (i > dataList.size() - 1) {
                return;
            }

            BBMatchRealTimeEntity.MvpDataBean mvpDataBean = dataList.get(i);
            // A row with neither player is hidden and nothing else is updated. If only one side is
            // present, the other side's avatar and name keep whatever they showed before.
            if (mvpDataBean.getAway_player() == null && mvpDataBean.getHome_player() == null) {
                rlContent.setVisibility(View.GONE);
                return;
            } else {
                rlContent.setVisibility(View.VISIBLE);
            }

            if (mvpDataBean.getHome_player() != null) {
                BBMatchRealTimeEntity.MvpDataBean.HomePlayerBean home_player = mvpDataBean.getHome_player();
                // Glide loads the logo asynchronously into the avatar and shows the player_icon
                // drawable if the load fails.
                Glide.with(mActivity).load(home_player.getLogo()).error(R.drawable.player_icon).into(ivHomeHead);
                tvHomeName.setText(home_player.getName());
            }

            if (mvpDataBean.getAway_player() != null) {
                BBMatchRealTimeEntity.MvpDataBean.AwayPlayerBean away_player = mvpDataBean.getAway_player();
                Glide.with(mActivity).load(away_player.getLogo()).error(R.drawable.player_icon).into(ivAwayHead);
                tvAwayName.setText(away_player.getName());
            }

            int dp2px = Utils.dp2px(40);
            int dp20 = Utils.dp2px(20);
            // heightList is {max, home, away}, each bar's height is its share of max scaled to
            // 40dp, and both bars are 20dp wide. Example: home 12 and away 8 give {17, 12, 8}, so
            // the bars get 12/17 and 8/17 of 40dp, about 28dp and 19dp.
            int[] heightList = progressValue(mvpDataBean.getHome_num(), mvpDataBean.getAway_num());
            int homeHeight = (int) (heightList[1] * ((float) dp2px / heightList[0]));
            int awayHeight = (int) (heightList[2] * ((float) dp2px / heightList[0]));
            viewHomeScores.setLayoutParams(new LinearLayout.LayoutParams(dp20, homeHeight));
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(dp20, awayHeight);
            // Only the away bar gets a 5dp start margin, which leaves a gap between the two bars.
            lp1.setMarginStart(Utils.dp2px(5));
            viewAwayScores.setLayoutParams(lp1);

            // This compares the computed heights, not the strings. The taller bar gets
            // bg_circle_main_tl_tr_4dp and the shorter gets shape_rect_corners_d9d9d9, while a tie
            // gives both bars the first.
            if (homeHeight == awayHeight) {
                viewHomeScores.setBackgroundResource(R.drawable.bg_circle_main_tl_tr_4dp);
                viewAwayScores.setBackgroundResource(R.drawable.bg_circle_main_tl_tr_4dp);
            } else if (homeHeight > awayHeight) {
                viewHomeScores.setBackgroundResource(R.drawable.bg_circle_main_tl_tr_4dp);
                viewAwayScores.setBackgroundResource(R.drawable.shape_rect_corners_d9d9d9);
            } else if (homeHeight < awayHeight) {
                viewHomeScores.setBackgroundResource(R.drawable.shape_rect_corners_d9d9d9);
                viewAwayScores.setBackgroundResource(R.drawable.bg_circle_main_tl_tr_4dp);
            }

            // Labels show the raw strings, with null or empty shown as 0, while the bars use
            // parsed values. A non-numeric string is therefore printed as is but drawn as zero.
            tvHomeScores.setText(TextUtils.isEmpty(mvpDataBean.getHome_num()) ? "0" : mvpDataBean.getHome_num());
            tvAwayScores.setText(TextUtils.isEmpty(mvpDataBean.getAway_num()) ? "0" : mvpDataBean.getAway_num());

            tvTitle.setText(mvpDataBean.getName());
        }

        // Returns {max, home, away} used to scale the two score bars.
        private int[] progressValue(String startString, String endString) {
            // Both inputs parse to 0 when missing or not integers. Adding 5 to the maximum keeps
            // the larger bar below full height; for example, 10 and 10 give max 15, so each bar is
            // two thirds of 40dp.
            int start = convertToInt(startString);
            int end = convertToInt(endString);
            int maxValue = Math.max(start, end);
            int temp = 5;
            maxValue += temp;
            int home = convertToInt(startString);
            int away = convertToInt(endString);

            // If either side is zero, both values gain 5 and the maximum gains 20, so a zero side
            // still draws a short stub. Example: 0 and 6 give max 6+5+20 = 31, home 5 and away 11.
            if (maxValue != 0 && (home == 0 || away == 0)) {
                temp = 20;
                maxValue += temp;
                home += 5;
                away += 5;
            }

            // The 100:20:20 ratio applies only when the maximum sums to zero; it draws both bars
            // at a fifth of 40dp, which is 8dp.
            return maxValue == 0 ? new int[]{100, 20, 20} : new int[]{maxValue, home, away};
        }

        private int convertToInt(String number) {
            try {
                // Integer.valueOf throws NumberFormatException on null, empty or non-integer text,
                // including decimals such as 3.5, and all of these become 0.
                return Integer.valueOf(number);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
