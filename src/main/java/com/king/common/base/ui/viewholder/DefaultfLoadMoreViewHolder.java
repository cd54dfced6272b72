/*
 * Concrete load-more holder whose bind does nothing, so the row keeps its inflated layout; it
 * accepts only an AppCompatActivity host.
 */
package com.king.common.base.ui.viewholder;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.wrapper.BaseWrapper;

public class DefaultfLoadMoreViewHolder extends BaseLoadMoreViewHolder<BaseWrapper> {
    public DefaultfLoadMoreViewHolder(AppCompatActivity activity, View itemView) {
        super(activity, itemView);
    }

    @Override
    public void bind(int position, BaseWrapper data) {

    }
}
