/*
 * Shows the rows of the message centre's comment and like lists, one MyMessageItemEntity per row,
 * taken from the base adapter's data holder. loadViewHolder hands the entity at a position to
 * ViewHolder.bind. bind fills the sender header, sets the unread dot, picks one of three target
 * panels and installs the click listeners. A tap on the row goes to clickItemContent, which opens
 * comment details or post details, or shows a deleted-content dialog when the target id is 0. A
 * tap on the avatar or name goes to switchToPersonalPage.
 */
package com.cyretor.news.myMessage.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.king.common.event.RxBus;
import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.ui.dialog.CommonDialog;
import com.cyretor.news.R;
import com.cyretor.news.event.MyMessageNotifyEvent;
import com.cyretor.news.myMessage.MyMessageActivity;
import com.cyretor.news.myMessage.commentDetails.CommentDetailsActivity;
import com.cyretor.news.net.entity.message.MyMessageItemEntity;
import com.cyretor.news.util.ActivityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 消息中心界面的 评论和赞的 adapter
 */
public class CommentFAdapter extends BaseRecyclerViewAdapter<MyMessageItemEntity> {
    /**
     * List kinds passed as the constructor's type. clickItemContent turns COMMENT_TYPE into "pc"
     * and any other value into "zan".
     */
    public static final int COMMENT_TYPE = 0;
    public static final int ZAN_TYPE = 1;
    /**
     * List kind given at construction. It is read only to build the last argument for
     * CommentDetailsActivity.
     */
    int mType;
    /**
     * Used to build CommonDialog; when it is null the deleted-content dialogs are skipped.
     */
    Activity activity;

    public CommentFAdapter(Activity activity, int type) {
        super(activity);
        this.mType = type;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup viewGroup, int type) {
        // Every row uses the same layout whatever the view type, because bind switches panels by
        // visibility instead.
        return new ViewHolder(viewGroup);
    }

    @Override
    public void loadViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Reads by position from the base adapter's list, so position must be within that list.
        MyMessageItemEntity myMessageItemEntity = getDataHolder().getList().get(position);
        baseViewHolder.bind(myMessageItemEntity);
    }

    /**
     * Row holder. bind must set every panel's visibility and every text on each call, because a
     * recycled holder still shows whatever entity it displayed before.
     */
    class ViewHolder extends BaseViewHolder<MyMessageItemEntity> {
        /**
         * 来自谁 相关view
         */
        @BindView(R.id.civ_my_head)
        CircleImageView civ_my_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        /**
         * 用户 做了什么事情
         */
        @BindView(R.id.tv_my_do)
        TextView tv_my_do;

        /**
         * 没被删除
         * 整个用户的信息
         */
        @BindView(R.id.ll_type_two)
        LinearLayout ll_type_two;

        /**
         * 没被删除的  头像
         *             作者名称
         *             作者内容
         */
        @BindView(R.id.civ_head_two)
        CircleImageView civ_head_two;
        @BindView(R.id.tv_author_name_two)
        TextView tv_author_name_two;
        @BindView(R.id.tv_author_body_two)
        TextView tv_author_body_two;

        /**
         * 被删除的
         */
        @BindView(R.id.tv_no_data_two)
        TextView tv_no_data_two;

        /**
         * 没被删除的 有数据的 显示的内容
         */
        @BindView(R.id.ll_has_data_two)
        LinearLayout ll_has_data_two;

        /**
         * 动态 作者信息
         */
        @BindView(R.id.ll_type_three)
        LinearLayout ll_type_three;
        @BindView(R.id.civ_head_three)
        CircleImageView civ_head_three;
        @BindView(R.id.tv_author_name_three)
        TextView tv_author_name_three;
        @BindView(R.id.tv_author_body_three)
        TextView tv_author_body_three;
        /**
         * main item
         */
        @BindView(R.id.rl_father)
        RelativeLayout rl_father;

        /**
         * 动态 评论 已删除
         */
        @BindView(R.id.tv_type_one)
        TextView tv_type_one;

        /**
         * 未读 消息 标记
         */
        @BindView(R.id.view_unread)
        View view_unread;

        public ViewHolder(ViewGroup viewGroup) {
            // Inflates item_rv_comment_zan, the layout that holds all of the ids bound below.
            super(viewGroup, R.layout.item_rv_comment_zan);
        }


        @Override
        public void bind(MyMessageItemEntity myMessageItemEntity) {
            // 初步界面  头像 昵称 时间 做了什么
            if (myMessageItemEntity.getFrom() != null) {
                // placeholder and error both use me_face, so a missing or failing avatar URL still
                // shows the default face.
                Glide.with(civ_my_head.getContext())
                        .load(myMessageItemEntity.getFrom().getUser_avatar())
                        .placeholder(R.drawable.me_face)
                        .error(R.drawable.me_face)
                        .into(civ_my_head);

                tv_name.setText(myMessageItemEntity.getFrom().getUser_nickname());
                tv_time.setText(myMessageItemEntity.getFrom().getTime());
                tv_my_do.setText(myMessageItemEntity.getFrom().getContent());
            } else {
                // A null model still goes through Glide, so a recycled row drops its earlier image
                // and shows me_face instead of the previous sender's avatar.
                Glide.with(civ_my_head.getContext())
                        .load((String) null)
                        .placeholder(R.drawable.me_face)
                        .error(R.drawable.me_face)
                        .into(civ_my_head);

                // Empty strings clear any text left over from a recycled row.
                tv_name.setText("");
                tv_time.setText("");
                tv_my_do.setText("");
            }
            // 是否已读
            if (myMessageItemEntity.getIs_read() == 0) {
                view_unread.setVisibility(View.VISIBLE);
            } else {
                view_unread.setVisibility(View.GONE);
            }

            //被评论 或者 点赞的人
            if (myMessageItemEntity.getTo() != null) {
                // 动态 评论 或者 动态 点赞
                if ("post".equals(myMessageItemEntity.getTo().getTo_type())) {
                    ll_type_two.setVisibility(View.GONE);
                    // pc_id 0 marks a deleted target. For a post, 0 shows the tv_type_one notice;
                    // a nonzero id such as 57 shows the author panel instead.
                    if (myMessageItemEntity.getTo().getPc_id() == 0) {
                        //动态 删除
                        tv_type_one.setVisibility(View.VISIBLE);
                        ll_type_three.setVisibility(View.GONE);
                    } else {
                        tv_type_one.setVisibility(View.GONE);
                        ll_type_three.setVisibility(View.VISIBLE);
                        // This avatar load sets no placeholder or error image, unlike the other
                        // two.
                        Glide.with(civ_head_three.getContext()).load(myMessageItemEntity.getTo().getUser_avatar()).into(civ_head_three);
                        tv_author_name_three.setText(myMessageItemEntity.getTo().getUser_nickname());
                        tv_author_body_three.setText(myMessageItemEntity.getTo().getContent());
                    }
                } else {
                    // 评论
                    tv_type_one.setVisibility(View.GONE);
                    ll_type_two.setVisibility(View.VISIBLE);
                    ll_type_three.setVisibility(View.GONE);

                    // Same deletion rule as for posts: 0 swaps the author details for the
                    // tv_no_data_two notice.
                    if (myMessageItemEntity.getTo().getPc_id() == 0) {
                        // 评论 被删除
                        ll_has_data_two.setVisibility(View.GONE);
                        tv_no_data_two.setVisibility(View.VISIBLE);
                    } else {
                        //评论没有被删除
                        ll_has_data_two.setVisibility(View.VISIBLE);
                        tv_no_data_two.setVisibility(View.GONE);
                        Glide.with(civ_head_two.getContext())
                                .load(myMessageItemEntity.getTo().getUser_avatar())
                                .placeholder(R.drawable.me_face)
                                .error(R.drawable.me_face)
                                .into(civ_head_two);
                        tv_author_name_two.setText(myMessageItemEntity.getTo().getUser_nickname());
                        tv_author_body_two.setText(myMessageItemEntity.getTo().getContent());
                    }
                }
            } else {
                // With no target at all, the row shows the same notice as a deleted post.
                ll_type_two.setVisibility(View.GONE);
                tv_type_one.setVisibility(View.VISIBLE);
                ll_type_three.setVisibility(View.GONE);
            }
            // 设置点击事件
            // 整个item
            rl_father.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemContent(myMessageItemEntity);
                }
            });

            // 头像
            civ_my_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Avatar and name share one action, switchToPersonalPage.
                    switchToPersonalPage(myMessageItemEntity);
                }
            });

            // 用户名
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchToPersonalPage(myMessageItemEntity);
                }
            });

        }
    }

    /**
     * 切换到个人页面
     *
     * @param myMessageItemEntity
     */
    private void switchToPersonalPage(MyMessageItemEntity myMessageItemEntity) {
        // Without a sender there is no user id, so the tap does nothing.
        if (myMessageItemEntity.getFrom() != null) {
            // 跳转到个人页面
            ActivityUtil.gotoPersonalPageActivity(getContext(), myMessageItemEntity.getFrom().getUser_id());
        }
    }

    /**
     * 点击整个item之后的 操作内容
     *
     * @param myMessageItemEntity
     */
    private void clickItemContent(MyMessageItemEntity myMessageItemEntity) {
        // pc_id falls back to 0 when there is no target, so such a row is handled as deleted.
        int pc_id;
        if (myMessageItemEntity.getTo() != null) {
            pc_id = myMessageItemEntity.getTo().getPc_id();
        } else {
            pc_id = 0;
        }
        // For example mType 0 gives "pc" and mType 1 gives "zan". Only the comment-details call
        // uses this value.
        String nextId = mType == COMMENT_TYPE ? "pc" : "zan";
        // 点击整个item
        if ("comment".equals(myMessageItemEntity.getPc_type())) {
            // 跳转到评论详情页面之前，判断评论是否已被删除
            if (pc_id != 0) {
                // 需要 是否已读
                if (myMessageItemEntity.getIs_read() == 0) {
                    // The read state is updated before navigating. The event tells
                    // MyMessageActivity to update, is_read becomes 1 so the dot hides, and the
                    // whole list redraws. Items that are already read skip all three steps.
                    RxBus.getDefault().post(MyMessageActivity.class, new MyMessageNotifyEvent(true));
                    myMessageItemEntity.setIs_read(1);
                    notifyDataSetChanged();
                }
                // Which screen opens depends on pc_type, whereas bind chose the panel from the
                // target's to_type.
                CommentDetailsActivity.startActivity(getContext(), pc_id, myMessageItemEntity.getPc_msg_id(), myMessageItemEntity.getPc_type(), myMessageItemEntity.getPc_pc_id(), myMessageItemEntity.getFrom_cid(), nextId);
            } else {
                // Without an activity no dialog is shown, so tapping a deleted comment does
                // nothing.
                if (activity != null)
                    new CommonDialog(activity).setSimply(true).setContent("内容已被删除，无法查看").setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog view) {
                            // The dialog's only button just closes it.
                            view.dismiss();
                        }
                    }).show();
            }
        } else if ("post".equals(myMessageItemEntity.getPc_type())) { // 跳转到动态详情界面之前，判断动态是否已被删除
            if (pc_id != 0) {
                // 需要 判断 是否已读
                if (myMessageItemEntity.getIs_read() == 0) {
                    RxBus.getDefault().post(MyMessageActivity.class, new MyMessageNotifyEvent(true));
                    myMessageItemEntity.setIs_read(1);
                    notifyDataSetChanged();
                }
                // pc_id can be nonzero only when getTo() gave a target above. The post's own id
                // and author come from that target.
                ActivityUtil.gotoUpdateDetailActivity(getContext(), myMessageItemEntity.getTo().getPc_id(), myMessageItemEntity.getTo().getUser_id(), myMessageItemEntity.getFrom_cid());
            } else {
                if (activity != null)
                    new CommonDialog(activity).setSimply(true).setContent("动态已被删除，无法查看").setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog view) {
                            view.dismiss();
                        }
                    }).show();
            }
        }
    }
}
