/*
 * Lists the user's conversations, one MsgListEntity.MsgItemEntity per row, fed page by page
 * through setData. Each row shows the sender's avatar and name, the content and an unread-count
 * badge. Tapping a row zeroes that count and opens MessageDetailActivity for the sender and
 * message. It then tells MyMessageActivity through RxBus and redraws the whole list so the badge
 * disappears.
 */
package com.cyretor.news.myMessage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.base.application.BaseApplication;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideApp;
import com.cyretor.news.R;
import com.cyretor.news.event.MyMessageNotifyEvent;
import com.cyretor.news.myMessage.MyMessageActivity;
import com.cyretor.news.myMessage.messageDetail.MessageDetailActivity;
import com.cyretor.news.net.entity.MsgListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表  适配器
 */
public class MessageFAdapter extends RecyclerView.Adapter<MessageFAdapter.ViewHolder> {
    /**
     * 消息列表 消息数据信息
     */
    List<MsgListEntity.MsgItemEntity> msgItemEntities;

    /**
     * Same paging rule as in the detail list: page 1 clears the list and any other page appends to
     * it. data must not be null.
     */
    public void setData(List<MsgListEntity.MsgItemEntity> data, int currentPage) {
        if (msgItemEntities == null) {
            msgItemEntities = new ArrayList<>();
        }

        if (currentPage == 1) {
            msgItemEntities.clear();
        }
        msgItemEntities.addAll(data);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.item_rv_message_fragment, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 个人头像需要 使用 Glide 库进行显示
        MsgListEntity.MsgItemEntity msgItemEntity = msgItemEntities.get(position);
        GlideApp.with(BaseApplication.getContext())
                .load(msgItemEntity.getFrom_avatar())
                .into(holder.head_image);
        holder.tv_name.setText(msgItemEntity.getFrom_uname());
        holder.tv_body.setText(msgItemEntity.getContent());
        // Appending "" turns the int count into text, so read_num 3 shows "3". A count of 0 hides
        // the badge instead.
        holder.tv_num.setText(msgItemEntity.getRead_num() + "");
        holder.tv_num.setVisibility(msgItemEntity.getRead_num() == 0 ? View.GONE : View.VISIBLE);

        // The listener captures this row's entity, and it is replaced on each bind of a recycled
        // holder.
        holder.rl_father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is zeroed on the entity itself, so the redraw at the end hides this
                // row's badge.
                msgItemEntity.setRead_num(0);
                MessageDetailActivity.startActivity(msgItemEntity.getFrom_uid(), msgItemEntity.getMsg_id());
                // 需要 更新界面信息
                RxBus.getDefault().post(MyMessageActivity.class, new MyMessageNotifyEvent(true));

                MessageFAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData first runs.
        return msgItemEntities != null ? msgItemEntities.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_image)
        CircleImageView head_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_body)
        TextView tv_body;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.rl_father)
        RelativeLayout rl_father;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
