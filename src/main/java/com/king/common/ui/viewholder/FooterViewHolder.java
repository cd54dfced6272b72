/*
 * Footer row of a paged RecyclerView that shows a loading container or a retry container. The
 * state field holds 0 loading, 1 retry, 2 no more and 3 empty. loadMore shows loading and calls
 * the subclass's onLoadMore. The caller then reports back through onLoadMoreDataSuccess or
 * onLoadMoreDataFailed, which set the state and redraw. Tapping retry runs loadMore again.
 */
package com.king.common.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.common.R;
import com.king.common.base.wrapper.BaseWrapper;

/**
 * 更多的布局处理器
 */
public abstract class FooterViewHolder extends RecyclerView.ViewHolder {
    public View loadmoreContainerLoading;
    public View loadmoreContainerRetry;
    private View mItemView;
    public TextView mTvRetry;
    private boolean isNeedEmpty = false; //数据是否为空为完成状态
    private boolean isNeedEndTip = false; //是否需要完成提示
    private int state  = 0;

    public FooterViewHolder(View view) {
        super(view);
        mItemView = view;
        // Full width, so the footer spans the list whatever layout params it was inflated with.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        loadmoreContainerLoading = view.findViewById(R.id.item_loadmore_container_loading);
        loadmoreContainerRetry = view.findViewById(R.id.item_loadmore_container_retry);
        mTvRetry = (TextView) view.findViewById(R.id.item_loadmore_tv_retry);
        loadmoreContainerRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
    }

    /**
     * This takes the state as a parameter and does not store it, so getState only changes through
     * the other methods. Both containers are hidden first, which makes states 2 and 3 look the
     * same: nothing shown.
     */
    public void refreshUI(int state) {
        loadmoreContainerLoading.setVisibility(View.GONE);
        loadmoreContainerRetry.setVisibility(View.GONE);

        switch (state) {
            case 0: // 加载中
                loadmoreContainerLoading.setVisibility(View.VISIBLE);
                break;
            case 1: // 重试
                loadmoreContainerRetry.setVisibility(View.VISIBLE);
                break;
            case 2: // 没有更多
                loadmoreContainerLoading.setVisibility(View.GONE);
                loadmoreContainerRetry.setVisibility(View.GONE);
                break;
            case 3: // 空数据
                loadmoreContainerLoading.setVisibility(View.GONE);
                loadmoreContainerRetry.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading first. If onLoadMore throws, the error is printed and the footer switches to
     * the retry view with state 1.
     */
    public void loadMore() {
        refreshUI(0);
        try {
            onLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
            onLoadMoreDataFailed();
        }
    }

    /**
     * Example: a non-null wrapper with atLastPage true and isNeedEmpty false gives state 2. With
     * atLastPage false it gives state 0, which keeps the loading container visible. A null wrapper
     * gives 1 (retry).
     */
    public void onLoadMoreDataSuccess(BaseWrapper baseWrapper) {
        try {
            if(baseWrapper != null){
                this.state = 0;
            }
            if (null != baseWrapper && baseWrapper.atLastPage) {
                if (isNeedEmpty) {
                    this.state = 3;
                } else {
                    this.state = 2;
                }
            }
            if (baseWrapper == null) {
                this.state = 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.state = 1;
        }
       refreshUI(this.state);
    }

    // 网络加载数据失败
    public void onLoadMoreDataFailed() {
        this.state = 1;
        refreshUI(this.state);
    }

    public abstract void onLoadMore() throws Exception;

    /**
     * 获取当前状态
     */
    public int getState(){
        return this.state;
    }

    /**
     * 重置状态
     */
    public void resetState(){
        // Only the field is reset; the view keeps showing its old state until refreshUI is called.
        this.state = 0;
    }

    public void setNeedEmpty(boolean needEmpty) {
        isNeedEmpty = needEmpty;
    }

    public void setNeedEndTip(boolean needEndTip){
        isNeedEndTip = needEndTip;
    }
}
