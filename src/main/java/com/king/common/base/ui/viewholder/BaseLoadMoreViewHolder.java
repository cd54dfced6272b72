/*
 * Abstract RecyclerView holder for the load-more row: it keeps the host activity and row view,
 * binds ButterKnife fields once at construction, and leaves bind to subclasses, which get a single
 * wrapper item.
 */
package com.king.common.base.ui.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.king.common.base.wrapper.BaseWrapper;

public abstract class BaseLoadMoreViewHolder<T extends BaseWrapper> extends RecyclerView.ViewHolder {
    protected View mRootView;
    protected Activity mActivity;

    public BaseLoadMoreViewHolder(Activity activity,View itemView) {
        super(itemView);
        this.mActivity = activity;
        this.mRootView = itemView;
        ButterKnife.bind(this,mRootView);
    }

    public abstract void bind(int position,T data);
}
