/*
 * RecyclerView adapter base that shows list data or a one-row empty placeholder. When mDataList is
 * empty and needEmpty is true, getItemCount reports 1 and getItemViewType reports 3, and
 * onCreateViewHolder builds a holder for that row from the custom mEmptyView or from the default
 * layout. In every other case subclasses supply the item types and holders. onBindViewHolder
 * passes data rows to BaseViewHolder.bind and attaches a click listener that sends the position
 * and its item to mBaseOnItemClickListener. setDataList and addDataList replace or append data and
 * redraw the whole list.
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
import com.king.common.base.ui.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected BaseOnItemClickListener<T> mBaseOnItemClickListener;

    /**
     * Null input to setDataList or addDataList is replaced by an empty list, so this field stays
     * non-null there. setDataList keeps the caller's list object itself.
     */
    protected List<T> mDataList = new ArrayList<>();

    /**
     * 提示内容，隐藏条件时
     */
    protected String mEmptyTip;

    /**
     * 是否控制提示部分
     */
    protected boolean needEmpty = true;

    /**
     * 空白处提示
     */
    protected View mEmptyView;

    protected Activity mActivity;

    public BaseAdapter(Activity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3 is reserved for the empty placeholder, so subclasses must not use 3 for their own
        // item types.
        if (viewType == 3) {
            if (mEmptyView == null) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.view_adapter_empty, parent, false);
                return new BaseEmptyHolder(mActivity, view);
            } else {
                // RecyclerView.ViewHolder is abstract, so the custom empty view is wrapped in an
                // anonymous subclass.
                return new RecyclerView.ViewHolder(mEmptyView) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }
        } else {
            return creatViewHolder(parent, viewType);
        }
    }

    public abstract RecyclerView.ViewHolder creatViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        // Example: an empty list with needEmpty true gives count 1 and type 3 at position 0; with
        // needEmpty false the count is 0 and no row is drawn.
        if (0 == mDataList.size() && needEmpty) {
            return 3;
        }
        return getItemType(position);
    }

    public abstract int getItemType(int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast means creatViewHolder must return BaseViewHolder instances for data rows.
        if (getItemViewType(position) != 3) {
            BaseViewHolder holder = (BaseViewHolder) viewHolder;
            holder.bind(position, mDataList);

            if (mBaseOnItemClickListener != null) {
                // The listener captures the position from this bind; the click checks bounds again
                // so a list that has shrunk since binding does not throw.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDataList != null && position < mDataList.size()
                                && mDataList.get(position) != null) {
                            mBaseOnItemClickListener.onItemClick(v, position,
                                    mDataList.get(position));
                        }
                    }
                });
            }
        } else {
            // The placeholder is bound only when it is a BaseViewHolder, which the default
            // BaseEmptyHolder is and the plain wrapper around mEmptyView is not.
            if (viewHolder instanceof BaseViewHolder) {
                ((BaseViewHolder) viewHolder).bind(position, mDataList);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (0 == mDataList.size() && needEmpty) {
            return 1;
        } else {
            return mDataList.size();
        }
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    public void addDataList(List<T> dataList) {
        dataList = dataList == null ? new ArrayList<>() : dataList;
        // Appends to the current list object, which after setDataList is the caller's own list, so
        // that list grows as well.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setEmptyTip(String tip) {
        mEmptyTip = tip;
    }

    public void setNeedEmpty(boolean needEmpty) {
        this.needEmpty = needEmpty;
    }

    /**
     * @param emptyView 没有数据时 空白占位图
     * @param matchAll  是否占满全屏
     */
    public void setEmptyView(View emptyView, boolean matchAll) {
        // matchAll only chooses the height; the width fills the parent in both cases.
        mEmptyView = emptyView;
        if (matchAll) {
            mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(emptyView, false);
    }

    public class BaseEmptyHolder extends BaseViewHolder {

        TextView mTip;

        public BaseEmptyHolder(Activity activity, @NonNull View itemView) {
            super(activity, itemView);
            mTip = itemView.findViewById(R.id.common_empty_tip);
        }

        @Override
        public void bind(int position, List list) {
            // A null or empty tip leaves the default text from the layout in place.
            if (!TextUtils.isEmpty(mEmptyTip)) {
                mTip.setText(mEmptyTip);
            }
        }
    }

    public interface BaseOnItemClickListener<T> {
        void onItemClick(View view, int position, T bean);
    }

    public void setOnItemClickListener(BaseOnItemClickListener<T> onItemClickListener) {
        this.mBaseOnItemClickListener = onItemClickListener;
    }

}
