/*
 * Shows one community post with its pictures, its like state and a paged list of comments, and
 * lets the user like it, comment on it or block it. getData reads the extras, init creates the
 * request helper, and setViews wires the views and starts the first loads. setViews relies on
 * mBusiness, so init must have run before it. The post request fills mPost, which the like methods
 * read and change in place. Comment pages fill mAdapter and move mPage, and a successful comment
 * reloads page 1 so the new row appears.
 */
package com.cyretor.news.main.community.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.king.common.base.ui.BaseActivity;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ScreenUtil;
import com.king.common.utils.ToastUtil;
import com.previewlibrary.GPreviewBuilder;
import com.cyretor.news.R;
import com.cyretor.news.constant.IntentExtra;
import com.cyretor.news.main.community.adapters.UpdatesAdapter;
import com.cyretor.news.main.community.beans.ReplyItemBean;
import com.cyretor.news.main.community.beans.SquareListsEntity;
import com.cyretor.news.main.community.utils.PostFilterCacheConst;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.net.entity.message.CommentDetailsItemEntity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.image.GPreviewCustomFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 动态详情: the post with its pictures, the like button, the comments page by page and the comment
 * box. Extras: the post id, the author's id, and from_cid, a comment to bring into view once it is
 * loaded (0 for none).
 */
public class UpdateDetailActivity extends BaseActivity {

    /**
     * Intent extra key read in getData; a value of 0 means there is no comment to scroll to.
     */
    public static final String FROM_CID = "from_cid";

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.srl_update_detail)
    SmartRefreshLayout srl_update_detail;
    @BindView(R.id.txt_likenum)
    TextView txtLikenum;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerUpdateDetail;
    @BindView(R.id.layout_content_detail)
    LinearLayout layoutContentDetail;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.edit_comment_content)
    EditText editCommentContent;
    @BindView(R.id.cb_like)
    CheckBox cbLike;
    @BindView(R.id.layout_like)
    LinearLayout layoutLike;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.view_lottie_zan)
    LottieAnimationView viewLottieZan;

    /**
     * Post id used by every request of this page; it is 0 when the extra is missing.
     */
    private int mPostId;
    /**
     * Author id: it comes first from the extras and is then replaced by the loaded post's user_id.
     * The avatar tap and the block-user action read it.
     */
    private int mUserId;
    /**
     * Comment id to scroll to. scrollToFromComment sets it to 0 once it finds the row, so the
     * scroll happens at most once.
     */
    private int mFromCid;
    /**
     * Last comment page that arrived; load more asks for mPage + 1. It only moves on success, so a
     * failed page is asked for again next time.
     */
    private int mPage = 1;
    /**
     * Null until the post request succeeds. likeClick returns early while it is null, and setLiked
     * changes it in place.
     */
    private SquareListsEntity.PostListBean mPost;
    private CommentAdapter mAdapter;
    /**
     * Issues every network request of the page; it is created in init, before setViews starts
     * loading.
     */
    private CommunityBusiness mBusiness;

    @Override
    protected void getData() {
        // getIntExtra returns the default 0 for any extra that is absent.
        mPostId = getIntent().getIntExtra(IntentExtra.POST_ID, 0);
        mUserId = getIntent().getIntExtra(IntentExtra.USER_ID, 0);
        mFromCid = getIntent().getIntExtra(FROM_CID, 0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_update_detail;
    }

    @Override
    protected void init() {
        mBusiness = new CommunityBusiness();
    }

    @Override
    protected void setViews() {
        viewLottieZan.setAnimation(R.raw.lottie_zan);
        // Hidden until a like starts the burst.
        viewLottieZan.setVisibility(View.GONE);
        // The like burst shows only while it plays.
        viewLottieZan.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewLottieZan.setVisibility(View.GONE);
            }
        });

        // Tapping a comment opens its page with all its replies, keyed by the post id and the
        // comment's pc_id.
        mAdapter = new CommentAdapter(this);
        mAdapter.setItemClickCallback((itemView, reply, position) ->
                OneCommentAndAllReplyActivity.start(this, mPostId, reply.getPc_id()));
        recyclerUpdateDetail.setLayoutManager(new LinearLayoutManager(this));
        // The list scrolls with the post inside the NestedScrollView.
        recyclerUpdateDetail.setNestedScrollingEnabled(false);
        recyclerUpdateDetail.setAdapter(mAdapter);

        // Refresh reloads both the post and page 1 of comments. The post request ends the refresh
        // spinner, while the comment request ends load more.
        srl_update_detail.setOnRefreshListener(refreshLayout -> {
            loadPost();
            loadComments(1);
        });
        // Asks for the page after the last one received, e.g. mPage 2 asks for page 3.
        srl_update_detail.setOnLoadMoreListener(refreshLayout -> loadComments(mPage + 1));

        // The first load runs once the views and listeners are ready.
        loadPost();
        loadComments(1);
    }

    private void loadPost() {
        // On error the old content stays and a toast shows; a null body leaves the screen
        // unchanged.
        mBusiness.getPostDetail(mPostId, new BaseSubscriber<BaseResponse<SquareListsEntity.PostListBean>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Both outcomes stop the refresh spinner; without this call it would keep
                // spinning.
                srl_update_detail.finishRefresh();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<SquareListsEntity.PostListBean> response, boolean fromCache) {
                srl_update_detail.finishRefresh();
                SquareListsEntity.PostListBean post = response.getData(SquareListsEntity.PostListBean.class);
                if (post != null) {
                    showPost(post);
                }
            }
        });
    }

    /**
     * Rebuilds the post body on every load: the time, then the text, then one full-width 200dp
     * picture per image address. Each picture opens the preview at its own index.
     */
    private void showPost(SquareListsEntity.PostListBean post) {
        mPost = post;
        // The loaded author replaces the id taken from the extras.
        mUserId = post.getUser_id();
        Glide.with(this).load(post.getUser_avatar()).placeholder(R.drawable.me_face).error(R.drawable.me_face).into(civAvatar);
        tvName.setText(post.getUser_nickname());
        showLike();

        // Clearing first keeps a refresh from stacking a second copy of the body below the first.
        layoutContentDetail.removeAllViews();
        TextView time = new TextView(this);
        time.setTextColor(getResources().getColor(R.color.common_gray));
        time.setText(post.getTime());
        layoutContentDetail.addView(time);
        TextView content = new TextView(this);
        content.setTextColor(getResources().getColor(R.color.common_content_333333));
        content.setTextSize(16);
        content.setPadding(0, ScreenUtil.dip2px(8), 0, 0);
        content.setText(post.getContent());
        layoutContentDetail.addView(content);
        // A null list shows no pictures. imageViews is filled by the loop and read by
        // previewImages only at tap time, when it holds every picture.
        List<String> images = post.getImages();
        if (images != null) {
            List<ImageView> imageViews = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(200));
                params.topMargin = ScreenUtil.dip2px(8);
                layoutContentDetail.addView(imageView, params);
                Glide.with(this).load(images.get(i)).into(imageView);
                imageViews.add(imageView);
                // Each listener keeps its own copy of the index; e.g. the third picture opens the
                // preview at index 2.
                final int index = i;
                imageView.setOnClickListener(v -> previewImages(images, imageViews, index));
            }
        }
    }

    /**
     * Previews all pictures of the post, starting at the tapped one.
     */
    private void previewImages(List<String> images, List<ImageView> imageViews, int index) {
        // Reads each thumbnail's on-screen bounds at tap time, so the preview starts from where
        // the pictures sit now. images and imageViews share indexes.
        List<UpdatesAdapter.UserViewInfo> infoList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Rect rect = new Rect();
            imageViews.get(i).getGlobalVisibleRect(rect);
            infoList.add(new UpdatesAdapter.UserViewInfo(images.get(i), rect));
        }
        // Opens the preview with the custom fragment, starting at the tapped picture.
        GPreviewBuilder.from(this)
                .setUserFragment(GPreviewCustomFragment.class)
                .setData(infoList)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setDrag(true)
                .start();
    }

    private void showLike() {
        // Only is_zan 1 shows as liked. The count goes through the shared number formatter.
        cbLike.setChecked(mPost.getIs_zan() == 1);
        txtLikenum.setText(ApiViewUtil.convertZanComment(mPost.getZan_num()));
    }

    private void loadComments(int page) {
        // Loads one comment page. Page 1 replaces the rows and a later page is appended.
        mBusiness.getPostCommentList(mPostId, page, new BaseSubscriber<BaseResponse<CommentDetailsItemEntity>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                srl_update_detail.finishLoadMore();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<CommentDetailsItemEntity> response, boolean fromCache) {
                srl_update_detail.finishLoadMore();
                CommentDetailsItemEntity entity = response.getData(CommentDetailsItemEntity.class);
                // A null body yields a null list for the holder.
                List<ReplyItemBean> list = entity == null ? null : entity.getData();
                // mPage advances only here, on success.
                mPage = page;
                if (page == 1) {
                    mAdapter.getDataHolder().setList(list);
                } else {
                    mAdapter.getDataHolder().addAll(list);
                }
                // Load more stays on while page is below last_page. With last_page 3, page 2 keeps
                // it on and page 3 turns it off. A null body turns it off.
                srl_update_detail.setEnableLoadMore(entity != null && page < entity.getLast_page());
                // The empty message shows when no rows are left after this update.
                tv_no_data.setVisibility(mAdapter.getDataHolder().getList().isEmpty() ? View.VISIBLE : View.GONE);
                // This runs after every page, so a from_cid comment on a later page is found when
                // that page arrives.
                scrollToFromComment();
            }
        });
    }

    /**
     * Scrolls the comment named by from_cid into view, once, when its page has arrived.
     */
    private void scrollToFromComment() {
        if (mFromCid == 0) {
            return;
        }
        List<ReplyItemBean> list = mAdapter.getDataHolder().getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPc_id() == mFromCid) {
                // Cleared before scrolling, so later pages and refreshes do not scroll again.
                mFromCid = 0;
                final int position = i;
                // Posted so the row is looked up after the list has laid out the new rows. The
                // outer NestedScrollView does the scrolling, so the row's top is offset by the
                // list's own top.
                recyclerUpdateDetail.post(() -> {
                    View row = recyclerUpdateDetail.getLayoutManager().findViewByPosition(position);
                    // findViewByPosition returns null when the row has no view yet; nothing
                    // scrolls then.
                    if (row != null) {
                        scrollView.smoothScrollTo(0, recyclerUpdateDetail.getTop() + row.getTop());
                    }
                });
                return;
            }
        }
    }

    /**
     * An empty token counts as signed out: it opens the login screen and returns false.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(this);
            return false;
        }
        return true;
    }

    /**
     * Likes or unlikes at once on screen; a failed request puts the old state back.
     */
    public void likeClick() {
        if (mPost == null || !checkLogin()) {
            return;
        }
        // The request asks for the opposite of the current state. is_zan 1 becomes an unlike (0),
        // and any other value becomes a like (1).
        final boolean like = mPost.getIs_zan() != 1;
        setLiked(like);
        if (like) {
            // The burst plays only for a like, not for an unlike.
            viewLottieZan.setVisibility(View.VISIBLE);
            viewLottieZan.playAnimation();
        }
        mBusiness.postZan(mPostId, like ? 1 : 0, new BaseSubscriber<BaseResponse<String>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                // Reverts by applying the opposite change; e.g. a like moved the count from 5 to
                // 6, and the revert moves it back to 5.
                setLiked(!like);
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
            }
        });
    }

    /**
     * Sets is_zan and moves zan_num by one, never below 0, then redraws. An unlike at 0 stays at
     * 0.
     */
    private void setLiked(boolean like) {
        mPost.setIs_zan(like ? 1 : 0);
        mPost.setZan_num(Math.max(0, mPost.getZan_num() + (like ? 1 : -1)));
        showLike();
    }

    /**
     * Sends a top-level comment with parent id 0, whereas the replies page passes a comment or
     * reply id. Blank text is rejected before the login check.
     */
    public void sendComment() {
        final String content = editCommentContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        if (!checkLogin()) {
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot post the same
        // text twice.
        btnSend.setEnabled(false);
        mBusiness.publishComment(mPostId, 0, content, new BaseSubscriber<BaseResponse<String>>(this) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                btnSend.setEnabled(true);
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                btnSend.setEnabled(true);
                editCommentContent.setText("");
                hideKeyboard(editCommentContent);
                ToastUtil.showToast("评论成功");
                // Reloads page 1 so the new comment appears in the list.
                loadComments(1);
            }
        });
    }

    /**
     * The avatar opens the author's page via mUserId, the left bar closes the page, and the right
     * bar opens the block menu.
     */
    @OnClick({R.id.civ_avatar, R.id.rl_left, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_avatar:
                ActivityUtil.gotoPersonalPageActivity(this, mUserId);
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                showBlockMenu();
                break;
        }
    }

    /**
     * Blocking the post or its author hides it from the lists from now on and leaves the page.
     */
    private void showBlockMenu() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"屏蔽此动态", "屏蔽该用户"}, (dialog, which) -> {
                    if (which == 0) {
                        PostFilterCacheConst.getInstance().addPostId(mPostId);
                    } else {
                        PostFilterCacheConst.getInstance().addUserId(mUserId);
                    }
                    ToastUtil.showToast("屏蔽成功");
                    finish();
                })
                .show();
    }

    /**
     * Static and package-private, so any view can close the keyboard. The window token ties the
     * request to that view's window.
     */
    static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; nothing is hidden then.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Comment rows: avatar, name, time, text ("回复 X：" first for a reply to a reply) and the
     * number of replies. The avatar opens the writer's page.
     */
    public static class CommentAdapter extends BaseRecyclerViewAdapter<ReplyItemBean> {

        /**
         * Long-press handler; it is null unless set, and rows then take no long press.
         */
        private OnItemClickCallback<ReplyItemBean> mLongClickCallback;

        public CommentAdapter(Context context) {
            super(context);
        }

        public void setItemLongClickCallback(OnItemClickCallback<ReplyItemBean> callback) {
            mLongClickCallback = callback;
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // There is only one row type, so viewType is ignored.
            return new CommentViewHolder(parent);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            // Binds the row, then adds a long-press handler when one is set.
            ReplyItemBean reply = getDataHolder().getList().get(position);
            holder.bind(reply);
            if (mLongClickCallback != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    // The position is looked up again at press time with indexOf, since rows may
                    // have moved since binding.
                    mLongClickCallback.onItemClick(v, reply, getDataHolder().getList().indexOf(reply));
                    // Returning true consumes the long press.
                    return true;
                });
            }
        }
    }

    static class CommentViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<ReplyItemBean> {
        final CircleImageView civAvatar;
        final TextView tvName;
        final TextView tvTime;
        final TextView tvContent;
        final TextView tvReplyNum;

        CommentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_update_comment);
            civAvatar = itemView.findViewById(R.id.civ_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
        }

        @Override
        public void bind(ReplyItemBean reply) {
            Glide.with(civAvatar.getContext()).load(reply.getUser_avatar())
                    .placeholder(R.drawable.me_face).error(R.drawable.me_face).into(civAvatar);
            tvName.setText(reply.getUser_nickname());
            tvTime.setText(reply.getTime());
            // A non-empty to_user_nickname marks a reply to a reply; e.g. to_user_nickname "X" and
            // content "ok" show as "回复 X：ok".
            tvContent.setText(TextUtils.isEmpty(reply.getTo_user_nickname()) ? reply.getContent()
                    : "回复 " + reply.getTo_user_nickname() + "：" + reply.getContent());
            // The reply count shows only when it is above 0; otherwise the view is hidden, even in
            // a recycled row.
            if (reply.getReply_num() > 0) {
                tvReplyNum.setVisibility(View.VISIBLE);
                tvReplyNum.setText(ApiViewUtil.convertZanComment(reply.getReply_num()) + "条回复");
            } else {
                tvReplyNum.setVisibility(View.GONE);
            }
            civAvatar.setOnClickListener(v -> ActivityUtil.gotoPersonalPageActivity(v.getContext(), reply.getUser_id()));
        }
    }
}
