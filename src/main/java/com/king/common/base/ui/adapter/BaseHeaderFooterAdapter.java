/*
 * Extends BaseAdapter with an optional header row at position 0 and an optional footer row at the
 * end. Each view that is set adds one to the count from BaseAdapter. getItemViewType checks the
 * header and footer first and gives them the reserved types 64 and 128, and onCreateViewHolder
 * wraps those views in plain holders. Data rows are bound through getDataPosition, which moves
 * positions back by one when a header exists, so binding and click callbacks see list indexes
 * rather than adapter positions.
 */
package com.king.common.base.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.king.common.base.ui.viewholder.BaseViewHolder;

public abstract class BaseHeaderFooterAdapter<T> extends BaseAdapter<T> {


    /**
     * 头部
     */
    public final static int HEADER_TYPE = 64;

    /**
     * 尾部
     */
    public final static int FOOTER_TYPE = 128;

    /**
     * 头部内容
     */
    private View mHeaderView;

    /**
     * 尾部内容
     */
    private View mFooterView;

    public BaseHeaderFooterAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 赋值头部内容
     */
    public void setHeaderView(View headerView) {
        // Only stores the view; unlike setHeaderViewAndNotify, the list is not redrawn until a
        // notify call happens.
        mHeaderView = headerView;
    }

    public void setHeaderViewAndNotify(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    /**
     * 赋值尾部内容
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
    }

    public void setFooterViewAndNotify(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    /**
     * 是否存在头部
     */
    private boolean isExistHeaderView() {
        return mHeaderView != null;
    }

    /**
     * 是否存在尾部
     */
    private boolean isExistFooterView() {
        return mFooterView != null;
    }

    public int getDataPosition(int position) {
        // Example: with a header, adapter position 3 maps to data index 2; without one it stays 3.
        return isExistHeaderView() ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer are checked before the base type, so subclasses must not use 64 or 128
        // for data rows. The footer test uses getItemCount, which already includes both extra
        // rows.
        if (isExistHeaderView() && position == 0) {
            return HEADER_TYPE;
        } else if (isExistFooterView() && (position == getItemCount() - 1)) {
            return FOOTER_TYPE;
        } else {
            // Remaining positions go to BaseAdapter, which gives 3 for an empty list when
            // needEmpty is true; otherwise getItemType receives the adapter position, not the
            // shifted one.
            return super.getItemViewType(position);
        }
    }


    @Override
    public int getItemCount() {
        int index = 0;
        if (isExistHeaderView()) {
            index++;
        }
        if (isExistFooterView()) {
            index++;
        }
        // Example: 5 items with a header and a footer give 7; an empty list with needEmpty true
        // gives 1 + 2 = 3.
        return super.getItemCount() + index;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            // Wraps the stored view directly without inflating, so the view must be set before a
            // row of this type is created.
            return new RecyclerView.ViewHolder(mHeaderView) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        } else if (viewType == FOOTER_TYPE) {
            return new RecyclerView.ViewHolder(mFooterView) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int itemType = getItemViewType(position);
        // 3 为无数据时的空白占位
        if (itemType != 3 && itemType != HEADER_TYPE && itemType != FOOTER_TYPE) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            // Final copy, so the click listener keeps the data index from this bind.
            final int dataPosition = getDataPosition(position);
            holder.bind(dataPosition, mDataList);

            if (mBaseOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDataList != null && dataPosition < mDataList.size()
                                && mDataList.get(dataPosition) != null) {
                            mBaseOnItemClickListener.onItemClick(v, dataPosition,
                                    mDataList.get(dataPosition));
                        }
                    }
                });
            }
        } else {
            // Header, footer and placeholder rows end here; only BaseViewHolder ones are bound,
            // and they get the raw adapter position.
            if (viewHolder instanceof BaseViewHolder) {
                ((BaseViewHolder) viewHolder).bind(position, mDataList);
            }
        }
    }
}
