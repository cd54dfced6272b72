/*
 * Abstract RecyclerView row holder that keeps the host activity and row view, binds ButterKnife
 * fields on construction, and has subclasses draw a row from the whole list plus its position.
 */
package com.king.common.base.ui.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected View mRootView;
    protected Activity mActivity;

    public BaseViewHolder(Activity activity,View rootView) {
        super(rootView);
        this.mActivity = activity;
        this.mRootView = rootView;
        ButterKnife.bind(this,mRootView);
    }

    public abstract void bind(int position,List<T> data);

    public int str2Int(String value){
        return str2Int(value,0);
    }

    /**
     * Parses through Float and truncates, so "3.7" gives 3; null or unparsable text is caught, its
     * stack trace printed, and defaultValue returned.
     */
    public int str2Int(String value,int defaultValue){
        try {
            return Float.valueOf(value).intValue();
        }catch (Exception e){
            e.printStackTrace();
        }
        return defaultValue;
    }

}
