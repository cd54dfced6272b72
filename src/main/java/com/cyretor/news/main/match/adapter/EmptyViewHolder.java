/*
 * Inflates a standalone empty-state row into the given parent and binds its tip text with
 * ButterKnife. bind replaces the tip only for non-empty content, so null or empty content keeps
 * the text already shown.
 */
package com.cyretor.news.main.match.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;

public  class EmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.common_empty_tip)
    TextView mCommonEmptyTip;

    public EmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_adapter_empty, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String content) {
        if (!TextUtils.isEmpty(content)) {
            mCommonEmptyTip.setText(content);
        }
    }
}
