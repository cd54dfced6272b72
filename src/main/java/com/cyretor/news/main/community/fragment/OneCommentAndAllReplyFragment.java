/*
 * Shows one comment above its paged replies and posts new replies, either to the comment or to a
 * tapped reply. getMsgInstance packs the post, comment and scroll-to ids into the arguments that
 * initView reads. Requests hand their responses to CommentDetailViewModel, and the observers
 * registered in initView draw them: the header from the comment, and the rows from the reply list.
 * Paging follows the view model's current and last page. mReplyToId picks the target of the next
 * reply and returns to the comment after each successful send.
 */
package com.cyretor.news.main.community.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.base.ApiBaseFragment;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.main.community.activity.UpdateDetailActivity;
import com.cyretor.news.main.community.beans.CommentDetailsEntity;
import com.cyretor.news.main.community.beans.ReplyItemBean;
import com.cyretor.news.main.community.event.OneCommentAndAllReplyNotifyEvent;
import com.cyretor.news.myMessage.viewmode.CommentDetailViewModel;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.net.entity.message.CommentDetailsItemEntity;
import com.cyretor.news.util.ActivityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One comment with all of its replies, page by page, and a box to reply. A tapped reply becomes the
 * one answered; a long press on one's own reply offers to delete it. The host hears the reply count
 * through OneCommentAndAllReplyNotifyEvent. from_cid names a reply to bring into view.
 */
public class OneCommentAndAllReplyFragment extends ApiBaseFragment {

    /**
     * Argument keys shared by getMsgInstance and initView.
     */
    private static final String POST_ID = "post_id";
    private static final String COMMENT_ID = "comment_id";
    private static final String FROM_CID = "from_cid";

    private int mPostId;
    private int mCommentId;
    private int mFromCid;
    /**
     * The comment or reply the box answers; the comment itself until a reply is tapped.
     */
    private int mReplyToId;

    private CommentDetailViewModel mViewModel;
    private CommunityBusiness mBusiness;
    private UpdateDetailActivity.CommentAdapter mAdapter;

    private CircleImageView civAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private SmartRefreshLayout srlReply;
    private RecyclerView rvReply;
    private EditText editReply;
    private Button btnSend;

    /**
     * The ids go into the arguments, which Android keeps when it recreates the fragment; fromCid 0
     * means no reply to scroll to.
     */
    public static OneCommentAndAllReplyFragment getMsgInstance(int postId, int commentId, int fromCid) {
        OneCommentAndAllReplyFragment fragment = new OneCommentAndAllReplyFragment();
        Bundle args = new Bundle();
        args.putInt(POST_ID, postId);
        args.putInt(COMMENT_ID, commentId);
        args.putInt(FROM_CID, fromCid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_one_comment_all_reply;
    }

    @Override
    protected void initView() {
        // Expects arguments set by getMsgInstance.
        Bundle args = getArguments();
        mPostId = args.getInt(POST_ID);
        mCommentId = args.getInt(COMMENT_ID);
        mFromCid = args.getInt(FROM_CID);
        // Replies answer the comment itself until a row is tapped.
        mReplyToId = mCommentId;
        mBusiness = new CommunityBusiness();

        // The views are looked up through getView, so the fragment's view must already exist here.
        View root = getView();
        civAvatar = root.findViewById(R.id.civ_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvTime = root.findViewById(R.id.tv_time);
        tvContent = root.findViewById(R.id.tv_content);
        srlReply = root.findViewById(R.id.srl_reply);
        rvReply = root.findViewById(R.id.rv_reply);
        editReply = root.findViewById(R.id.edit_reply);
        btnSend = root.findViewById(R.id.btn_send);

        mAdapter = new UpdateDetailActivity.CommentAdapter(mActivity);
        // The tapped reply becomes the target, and the hint names its writer.
        mAdapter.setItemClickCallback((itemView, reply, position) -> {
            mReplyToId = reply.getPc_id();
            editReply.setHint("回复 " + reply.getUser_nickname());
        });
        // A long press goes to confirmDelete, which ignores replies the user did not write.
        mAdapter.setItemLongClickCallback((itemView, reply, position) -> confirmDelete(reply));
        rvReply.setLayoutManager(new LinearLayoutManager(mActivity));
        rvReply.setAdapter(mAdapter);
        srlReply.setOnRefreshListener(refreshLayout -> {
            loadComment();
            loadReplies(1);
        });
        // Asks for the page after the view model's current one; e.g. current page 2 asks for page
        // 3.
        srlReply.setOnLoadMoreListener(refreshLayout -> loadReplies(mViewModel.getCurrentPage().getValue() + 1));
        btnSend.setOnClickListener(v -> sendReply());

        // Set before the first requests below, whose results are passed to it.
        mViewModel = ViewModelProviders.of(this).get(CommentDetailViewModel.class);
        mViewModel.getCommentDetails().observe(this, this::showComment);
        mViewModel.getCommentDetailsList().observe(this, list -> {
            // Page 1 replaces the rows, later pages are appended.
            if (mViewModel.getCurrentPage().getValue() <= 1) {
                mAdapter.getDataHolder().setList(list);
            } else {
                mAdapter.getDataHolder().addAll(list);
            }
            // Load more stays on while the current page is below the last; e.g. 2 of 3 keeps it
            // on, and 3 of 3 turns it off.
            srlReply.setEnableLoadMore(mViewModel.getCurrentPage().getValue() < mViewModel.getLastPage().getValue());
            // Runs after each page, so a reply on a later page is found when that page arrives.
            scrollToFromReply();
        });

        loadComment();
        loadReplies(1);
    }

    /**
     * Draws the header and posts the total reply count each time the comment arrives, which
     * includes after every sent reply.
     */
    private void showComment(CommentDetailsEntity comment) {
        Glide.with(this).load(comment.getUser_avatar()).placeholder(R.drawable.me_face).error(R.drawable.me_face).into(civAvatar);
        tvName.setText(comment.getUser_nickname());
        tvTime.setText(comment.getTime());
        tvContent.setText(comment.getContent());
        civAvatar.setOnClickListener(v -> ActivityUtil.gotoPersonalPageActivity(mActivity, comment.getUser_id()));
        // false marks a count update, not a removal.
        EventBus.getDefault().post(new OneCommentAndAllReplyNotifyEvent(false, comment.getReply_num()));
    }

    private void loadComment() {
        mBusiness.getCommentDetail(mCommentId, new BaseSubscriber<BaseResponse<CommentDetailsEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Both outcomes stop the refresh spinner.
                srlReply.finishRefresh();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<CommentDetailsEntity> response, boolean fromCache) {
                srlReply.finishRefresh();
                // Drawing is left to the observer on getCommentDetails.
                mViewModel.setCommentDetailsSuccess(response);
            }
        });
    }

    private void loadReplies(int page) {
        mBusiness.getCommentReplyList(mCommentId, page, new BaseSubscriber<BaseResponse<CommentDetailsItemEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                srlReply.finishLoadMore();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<CommentDetailsItemEntity> response, boolean fromCache) {
                srlReply.finishLoadMore();
                // The observer on getCommentDetailsList places the rows.
                mViewModel.setCommentDetailsListSuccess(response);
            }
        });
    }

    /**
     * Brings the reply named by from_cid into view, once, when its page has arrived.
     */
    private void scrollToFromReply() {
        if (mFromCid == 0) {
            return;
        }
        List<ReplyItemBean> list = mAdapter.getDataHolder().getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPc_id() == mFromCid) {
                // Cleared first so later pages and refreshes do not scroll again.
                mFromCid = 0;
                // Here the RecyclerView scrolls itself, unlike the detail page, which scrolls its
                // outer NestedScrollView.
                rvReply.scrollToPosition(i);
                return;
            }
        }
    }

    private void sendReply() {
        final String content = editReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        // An empty token means signed out, so the login screen opens instead of sending.
        if (TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(mActivity);
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot send twice.
        btnSend.setEnabled(false);
        // mReplyToId is the comment id or the tapped reply's id; the detail page sends 0 for a
        // top-level comment.
        mBusiness.publishComment(mPostId, mReplyToId, content, new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                btnSend.setEnabled(true);
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                btnSend.setEnabled(true);
                editReply.setText("");
                // The hint and target go back to the comment, so the next reply answers the
                // comment unless another row is tapped.
                editReply.setHint("回复");
                mReplyToId = mCommentId;
                ToastUtil.showToast("回复成功");
                // The comment brings the new reply count, the list the new reply.
                loadComment();
                loadReplies(1);
            }
        });
    }

    /**
     * Only the writer of a reply may delete it.
     */
    private void confirmDelete(ReplyItemBean reply) {
        // Returns without a dialog when signed out or when the reply belongs to someone else.
        if (UserHelper.getInstance().getUserEntity() == null
                || UserHelper.getInstance().getUserEntity().user_id != reply.getUser_id()) {
            return;
        }
        new CommonDialog(mActivity, "确定删除这条回复？", new CommonDialog.onSubmitListener() {
            @Override
            public void onClickSubmit(Dialog dialog) {
                dialog.dismiss();
                deleteReply(reply);
            }
        }, new CommonDialog.onCancelListener() {
            @Override
            public void onClickCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    private void deleteReply(ReplyItemBean reply) {
        mBusiness.deleteComment(reply.getPc_id(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                // Removes this very row object, since ReplyItemBean keeps Object's equals. No
                // reload follows; the notify redraws the list without it.
                mAdapter.getDataHolder().getList().remove(reply);
                mAdapter.notifyDataSetChanged();
                // true marks a removal, so the count 0 here is not a total.
                EventBus.getDefault().post(new OneCommentAndAllReplyNotifyEvent(true, 0));
            }
        });
    }
}
