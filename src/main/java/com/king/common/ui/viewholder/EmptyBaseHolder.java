/*
 * A BaseViewHolder whose bind does nothing, so its item view shows only what its layout already
 * holds.
 */
package com.king.common.ui.viewholder;

import android.app.Activity;
import android.view.View;

import com.king.common.base.ui.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 空布局
 */

public class EmptyBaseHolder extends BaseViewHolder {
    public EmptyBaseHolder(Activity context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bind(int pos, List data) {

    }

}
