/*
 * A bare RecyclerView holder for rows that need no binding.
 */
package com.king.common.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空布局
 */

public class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View itemView) {
        super(itemView);
    }

}
