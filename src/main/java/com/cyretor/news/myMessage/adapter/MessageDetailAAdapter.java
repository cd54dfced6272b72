/*
 * Shows the messages of one conversation, paged in through setData. Each row's body is built from
 * a template whose "{%}" markers separate plain text from parameters, and each parameter is
 * appended in its own colour. The time and the sender's avatar fill the rest of the row.
 */
package com.cyretor.news.myMessage.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.base.application.BaseApplication;
import com.king.common.fast.utils.image.GlideApp;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.message.MsgWithUserEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情
 */
public class MessageDetailAAdapter extends RecyclerView.Adapter<MessageDetailAAdapter.ViewHolder> {

    /**
     * 消息列表
     */
    List<MsgWithUserEntity.MsgWithUserItemEntity> msgItemEntities;

    /**
     * Returns the field itself, not a copy, or null before the first setData.
     */
    public List<MsgWithUserEntity.MsgWithUserItemEntity> getMsgItemEntities() {
        return msgItemEntities;
    }

    /**
     * Page 1 replaces the list and any other page number appends, so later pages must arrive in
     * order. For example setData(a,1) then setData(b,2) holds a then b, and a later setData(c,1)
     * leaves only c. data must not be null, since addAll is called on it.
     */
    public void setData(List<MsgWithUserEntity.MsgWithUserItemEntity> data, int currentPage) {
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
        View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.item_rv_message_detail, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 内容显示
        MsgWithUserEntity.MsgWithUserItemEntity entity = msgItemEntities.get(position);
        holder.tv_time.setText(entity.getMsg_time());
        // String.split drops trailing empty pieces but keeps leading ones. For example "A{%}B{%}"
        // splits to ["A","B"], and with params p0 and p1 this builds A p0 B p1. A template "A"
        // with two params builds only A p0, because parameters past the number of pieces are never
        // appended.
        String[] content_tpl = entity.getContent_tpl().split("\\{%\\}");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < content_tpl.length; i++) {
            builder.append(content_tpl[i]);
            if (i < entity.getContent_params().size()) {
                builder.append(entity.getContent_params().get(i).getText());
                // The span covers only the text just appended: it starts at the new length minus
                // the parameter's length. The colour is "#" plus the parameter's color, and
                // Color.parseColor throws IllegalArgumentException if that is not a valid colour.
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the
                // colour but text added at its end does not.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#" + entity.getContent_params().get(i).getColor())), builder.length() - entity.getContent_params().get(i).getText().length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                Log.e("ssh", builder.length() - entity.getContent_params().get(i).getText().length() + "  a");
                Log.e("ssh", builder.toString() + "  b");
                Log.e("ssh", entity.getContent_params().get(i).getText() + "  c");
            }
        }
        holder.tv_body.setText(builder);

        // 显示头像  需要使用 Glide 库
        GlideApp.with(BaseApplication.getContext())
                .load(entity.getFrom_avatar())
                .into(holder.civ_my_head);

    }

    @Override
    public int getItemCount() {
        // Zero rows before the first setData.
        return msgItemEntities != null ? msgItemEntities.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_my_head)
        CircleImageView civ_my_head;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_body)
        TextView tv_body;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
