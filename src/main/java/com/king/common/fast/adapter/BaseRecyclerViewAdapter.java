package com.king.common.fast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter over the list in its DataHolder: row i shows item i. While the list is
 * empty and an empty view was set, a single row shows that view instead.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {

    private static final int TYPE_EMPTY = Integer.MIN_VALUE;

    private final Context mContext;

    private final DataHolder mDataHolder = new DataHolder();

    private View mEmptyView;

    private OnItemClickCallback<T> mItemClickCallback;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public DataHolder getDataHolder() {
        return mDataHolder;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setItemClickCallback(OnItemClickCallback<T> callback) {
        mItemClickCallback = callback;
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

    public abstract void loadViewHolder(BaseViewHolder holder, int position);

    public int loadItemViewType(int position) {
        return 0;
    }

    private boolean showEmptyView() {
        return mEmptyView != null && mDataHolder.getList().isEmpty();
    }

    @Override
    public int getItemCount() {
        return showEmptyView() ? 1 : mDataHolder.getList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmptyView() ? TYPE_EMPTY : loadItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            if (mEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return new EmptyViewHolder(mEmptyView);
        }
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        loadViewHolder(holder, position);
        if (mItemClickCallback != null) {
            holder.itemView.setOnClickListener(v -> {
                // The row's position at click time, which changes when rows are added before it.
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION && current < mDataHolder.getList().size()) {
                    mItemClickCallback.onItemClick(v, mDataHolder.getList().get(current), current);
                }
            });
        }
    }

    /**
     * The adapter's rows. Every change through it refreshes the adapter.
     */
    public class DataHolder {

        private final List<T> mList = new ArrayList<>();

        public List<T> getList() {
            return mList;
        }

        /**
         * Replaces every row; null leaves the list empty.
         */
        public void setList(List<T> list) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Appends rows after the present ones.
         */
        public void addAll(List<T> list) {
            if (list != null) {
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        /**
         * Inflates layoutId for parent and binds its ButterKnife views.
         */
        public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            ButterKnife.bind(this, itemView);
        }

        BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows data; holders that the adapter fills itself in loadViewHolder leave it as it is.
         */
        public void bind(T data) {
        }
    }

    private static class EmptyViewHolder extends BaseViewHolder<Object> {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickCallback<T> {
        void onItemClick(View itemView, T data, int position);
    }
}
