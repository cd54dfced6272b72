/*
 * Works on the same 15-column string rows that BBRealDataPlayerAdapter checks for, but shows only
 * column 1 as a name and uses column 2 as a flag for the tvStarting marker. It repeats the other
 * adapters' flow: non-recyclable holders are cached by position in onBindViewHolder.
 * bindDataRefresh then chooses between a full notifyDataSetChanged and in-place rebinding of the
 * cached holders.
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

public class BBRealDataPlayerOtherAdapter extends BaseAdapter<List<String>> {

    private SparseArray<BaseViewHolder> mHolderSparseArray = new SparseArray<>();

    public BBRealDataPlayerOtherAdapter(Activity activity) {
        super(activity);
        // Unlike the other two adapters, this one inflates no empty-state view and instead tells
        // the base adapter not to use one.
        setNeedEmpty(false);
    }

    /**
     * As in the other adapters, false updates only holders cached for indices below the new size
     * and never changes the row count; true triggers notifyDataSetChanged.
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
            mHolderSparseArray.put(position, (BaseViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bb_real_data_player_other, parent, false);
        RecyclerView.ViewHolder viewholder = new BBRealDataPlayerViewHolder(mActivity, view);
        // Not recyclable, so each cached holder keeps showing the position it was stored under.
        viewholder.setIsRecyclable(false);
        return viewholder;
    }

    @Override
    public int getItemType(int position) {
        return 1000;
    }

    class BBRealDataPlayerViewHolder extends BaseViewHolder<List<String>> {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_starting)
        TextView tvStarting;
        @BindView(R.id.tv_name)
        TextView tvName;

        public BBRealDataPlayerViewHolder(Activity activity, View view) {
            super(activity, view);
        }

        @Override
        public void bind(int i, List<List<String>> dataList) {

            if (i > dataList.size() - 1) {
                return;
            }

            List<String> bean = dataList.get(i);
            // A row must have exactly 15 columns even though only columns 1 and 2 are read; any
            // other row is hidden.
            if (bean.size() != 15) {
                llContent.setVisibility(View.GONE);
                return;
            } else {
                llContent.setVisibility(View.VISIBLE);
            }

            try {
                // Only the exact string 1 shows the marker. Anything else, including null, makes
                // it INVISIBLE, which unlike GONE keeps its space in the layout.
                tvStarting.setVisibility("1".equals(bean.get(2)) ? View.VISIBLE : View.INVISIBLE);
                tvName.setText(bean.get(1));
            } catch (Exception e) {
                e.printStackTrace();
                llContent.setVisibility(View.GONE);
            }
        }
    }
}
