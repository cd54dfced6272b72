/*
 * RecyclerView adapter base for paged data held in a BaseWrapper, with one extra last row. That
 * row is a load-more footer, or an empty placeholder when the list is empty and needEmpty is true.
 * The count is the wrapper's list size plus one; getItemViewType gives 0 or 3 for the last row and
 * asks getItemType for the rest. Binding the footer while pages remain and its state is 0 calls
 * the footer's loadMore, whose onLoadMore override forwards to onLoadMoreData. On the last page
 * the footer goes to state 3. setdataList swaps in a new wrapper, redraws and resets the footer.
 */
package com.king.common.base.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.king.common.R;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.base.wrapper.BaseWrapper;
import com.king.common.ui.viewholder.FooterViewHolder;

public abstract class BaseLoadMoreAdapter<T extends BaseWrapper> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Must be set through setdataList before RecyclerView asks for the count, because getItemCount
     * and getItemViewType read it without a null check.
     */
    protected T mWrapper;

    /**
     * Holds the most recently created footer holder; binding and setdataList act on this one.
     */
    protected FooterViewHolder mFooterViewHolder;

    /**
     * 无数据时的提示内容
     */
    protected String mEmptyTip;

    /**
     * 无数据时是否显示空白提示
     */
    protected boolean needEmpty = true;

    protected Activity mActivity;

    public BaseLoadMoreAdapter(Activity activity) {
        mActivity = activity;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 is reserved for the footer and 3 for the empty row, so subclass item types must
        // differ from both.
        if (viewType == 0) {
            View view = View.inflate(mActivity, R.layout.view_loadmore, null);
            // The override connects the footer's onLoadMore to this adapter's onLoadMoreData.
            mFooterViewHolder = new FooterViewHolder(view) {
                @Override
                public void onLoadMore() throws Exception {
                    BaseLoadMoreAdapter.this.onLoadMoreData();
                }
            };
            mFooterViewHolder.setNeedEmpty(true);

            return mFooterViewHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.view_adapter_empty, viewGroup, false);
            return new BaseEmptyHolder(mActivity, view);
        } else {
            return creatViewHolder(viewGroup, viewType);
        }
    }

    public abstract BaseLoadMoreViewHolder creatViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        // Example: 4 items give count 5, so position 4 is the footer with type 0; 0 items with
        // needEmpty true give count 1 and position 0 has type 3. With needEmpty false an empty
        // list still shows the footer.
        if (position == getItemCount() - 1) {
            //最后一条
            if (0 == mWrapper.getDataList().size() && needEmpty) {
                //无数据，显示空白
                return 3;
            } else {
                //有数据，显示加载更多
                return 0;
            }
        } else {
            return getItemType(position);
        }
    }

    public abstract int getItemType(int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == 0) {
            // Loading starts only while more pages remain and the footer is in state 0, so
            // rebinding while it is in any other state starts nothing.
            if (hasLoadMore() && mFooterViewHolder.getState() == 0) {
                mFooterViewHolder.loadMore();
            } else if (!hasLoadMore() && mFooterViewHolder != null) {
                mFooterViewHolder.refreshUI(3);
            }
        } else if (itemType == 3){
            // The empty row is left as inflated; nothing is bound to it here.
            return;
        } else {
            BaseLoadMoreViewHolder holder = (BaseLoadMoreViewHolder) viewHolder;
            // Data rows get the raw position and the whole wrapper; no offset is needed because
            // the extra row is last.
            holder.bind(position, mWrapper);
        }
    }

    @Override
    public int getItemCount() {
        return mWrapper.getDataList().size()+1;
    }

    /**
     * 获取数据后刷新
     */
    public void setdataList(T wrapper) {
        mWrapper = wrapper;
        // After the redraw, the existing footer's state is reset; before the first footer is
        // created there is nothing to reset.
        notifyDataSetChanged();
        if (mFooterViewHolder != null) {
            mFooterViewHolder.resetState();
        }
    }

    public int getDataSize() {
        // A missing wrapper or a missing list both count as size 0.
        if (mWrapper == null) {
            return 0;
        } else if (mWrapper.getDataList() == null) {
            return 0;
        } else {
            return mWrapper.getDataList().size();
        }
    }

    /**
     * 是否需要加载更多
     */
    public boolean hasLoadMore() {
        if (mWrapper != null) {
            // The wrapper's atLastPage flag decides paging; with no wrapper there is nothing more
            // to load.
            return !mWrapper.atLastPage;
        } else {
            return false;
        }
    }

    /**
     * 加载更多数据
     */
    public abstract void onLoadMoreData() throws Exception;

    public void setEmptyTip(String tip) {
        mEmptyTip = tip;
    }

    public void setNeedEmpty(boolean needEmpty) {
        this.needEmpty = needEmpty;
    }

    public class BaseEmptyHolder extends BaseLoadMoreViewHolder {

        TextView mTip;

        public BaseEmptyHolder(Activity activity, @NonNull View itemView) {
            super(activity, itemView);
            mTip = itemView.findViewById(R.id.common_empty_tip);
        }

        @Override
        public void bind(int position, BaseWrapper wrapper) {
            // A null or empty tip leaves the default text from the layout in place.
            if (!TextUtils.isEmpty(mEmptyTip)) {
                mTip.setText(mEmptyTip);
            }
        }
    }

}
