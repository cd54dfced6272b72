/*
 * Concrete list holder whose bind does nothing, so each row keeps its inflated layout; it accepts
 * only an AppCompatActivity host.
 */
package com.king.common.base.ui.viewholder;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.base.wrapper.BaseWrapper;

import java.util.List;

public class DefaultfViewHolder extends BaseViewHolder<BaseWrapper> {
    public DefaultfViewHolder(AppCompatActivity activity, View itemView) {
        super(activity, itemView);
    }

    @Override
    public void bind(int position, List<BaseWrapper> data) {

    }
}
