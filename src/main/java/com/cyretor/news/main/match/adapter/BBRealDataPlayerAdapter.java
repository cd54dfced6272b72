/*
 * Lists rows that are each a list of strings, showing columns 3 to 14 as text in one row layout
 * per item. It follows the same flow as BBRealDataMvpAdapter. Holders are not recyclable and are
 * cached by position in onBindViewHolder, and bindDataRefresh either triggers a full rebind or
 * reruns bind on the cached holders in place. Rows without exactly 15 columns are hidden.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;

import java.util.List;

public class BBRealDataPlayerAdapter extends BaseAdapter<List<String>> {

    /**
     * A map from position to holder, filled by onBindViewHolder and read by bindDataRefresh.
     * Entries past the end of a shorter new list stay in the map, but the refresh loop never
     * visits them.
     */
    private SparseArray<BaseViewHolder> mHolderSparseArray = new SparseArray<>();

    public BBRealDataPlayerAdapter(Activity activity) {
        super(activity);
        setEmptyView(LayoutInflater.from(activity).inflate(R.layout.view_list_data_empty2, null));
    }

    /**
     * Keeps a reference to the caller's list. With false, only holders already cached for indices
     * below the new size are rebound, which suits new values for rows already shown; a change in
     * row count needs true, which calls notifyDataSetChanged.
     */
    public void bindDataRefresh(List<List<String>> mDataList, boolean isRefresh) {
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
            // Each bind overwrites the entry for its position, so the map holds the latest holder
            // shown there.
            mHolderSparseArray.put(position, (BaseViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bb_real_data_player, parent, false);
        RecyclerView.ViewHolder viewholder = new BBRealDataPlayerViewHolder(mActivity, view);
        // Not recyclable, so the holder cached for a position is not reused for a different row.
        viewholder.setIsRecyclable(false);
        return viewholder;
    }

    @Override
    public int getItemType(int position) {
        // All positions share one type, and creatViewHolder does not consult viewType.
        return 1000;
    }

    class BBRealDataPlayerViewHolder extends BaseViewHolder<List<String>> {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_shoot)
        TextView tvShoot;
        @BindView(R.id.tv_three_pointer)
        TextView tvThreePointer;
        @BindView(R.id.tv_free_throw)
        TextView tvFreeThrow;
        @BindView(R.id.tv_backboard)
        TextView tvBackboard;
        @BindView(R.id.tv_assist)
        TextView tvAssist;
        @BindView(R.id.tv_steal)
        TextView tvSteal;
        @BindView(R.id.tv_block)
        TextView tvBlock;
        @BindView(R.id.tv_fault)
        TextView tvFault;
        @BindView(R.id.tv_foul)
        TextView tvFoul;
        @BindView(R.id.tv_contribution)
        TextView tvContribution;

        public BBRealDataPlayerViewHolder(Activity activity, View view) {
            super(activity, view);
        }

        @Override
        public void bind(int i, List<List<String>> dataList) {

            // Skips an index outside dataList; with an empty list, every index is skipped.
            if (i > dataList.size() - 1) {
                return;
            }

            // A complete player row has 15 columns.
            List<String> bean = dataList.get(i);
            // The size check is exact, so 14 or 16 columns hide the row just like a short list
            // does. Visibility comes back when a later bind gets a full row.
            if (bean.size() != 15) {
                llContent.setVisibility(View.GONE);
                return;
            } else {
                llContent.setVisibility(View.VISIBLE);
            }

            // Columns 0 to 2 are not shown. Each of columns 3 to 14 goes to one TextView, e.g.
            // column 3 to tvTime and column 14 to tvContribution. If an exception occurs while
            // filling, the row is hidden even though some fields may already be set.
            try {
                tvFault.setText(bean.get(12));
                tvAssist.setText(bean.get(9));
                tvBackboard.setText(bean.get(8));
                tvScore.setText(bean.get(4));
                tvShoot.setText(bean.get(5));
                tvFreeThrow.setText(bean.get(7));
                tvFault.setText(bean.get(12));
                tvTime.setText(bean.get(3));
                tvFoul.setText(bean.get(13));
                tvBlock.setText(bean.get(11));
                tvSteal.setText(bean.get(10));
                tvThreePointer.setText(bean.get(6));
                tvContribution.setText(bean.get(14));
            } catch (Exception e) {
                e.printStackTrace();
                llContent.setVisibility(View.GONE);
            }
        }
    }
}
