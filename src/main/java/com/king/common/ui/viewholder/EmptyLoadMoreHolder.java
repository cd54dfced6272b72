/*
 * A BaseLoadMoreViewHolder whose bind ignores the position and wrapper, leaving the item view as
 * inflated.
 */
package com.king.common.ui.viewholder;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.base.wrapper.BaseWrapper;

/**
 * Description:没有更新数据的itemView
 */

public class EmptyLoadMoreHolder extends BaseLoadMoreViewHolder {
    public EmptyLoadMoreHolder(AppCompatActivity context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(int pos, BaseWrapper data) {

    }
}
