/*
 * Adapts a list of MyMessageViewHolder.MyMessageBean to rows. It creates a MyMessageViewHolder for
 * every view type and hands it the bean at each position to bind.
 */
package com.cyretor.news.myMessage.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.cyretor.news.myMessage.adapter.viewholder.MyMessageViewHolder;

public class MyMessageAdapter extends BaseRecyclerViewAdapter<MyMessageViewHolder.MyMessageBean> {


    public MyMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new MyMessageViewHolder(parent);
    }

    @Override
    public void loadViewHolder(BaseViewHolder holder, int position) {
        // position must be inside the data holder's list; the holder does all of the drawing.
        MyMessageViewHolder.MyMessageBean myMessageBean = getDataHolder().getList().get(position);
        holder.bind(myMessageBean);


    }
}
