/*
 * Hosts one fragment that lists the replies to a single comment. start puts the post and comment
 * ids in the intent, and getData reads them back, with 0 when an id is absent. setViews then sets
 * the title and adds the fragment built from those ids, but only on a fresh start.
 */
package com.cyretor.news.main.community.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.king.common.base.ui.BaseActivity;
import com.cyretor.news.R;
import com.cyretor.news.constant.IntentExtra;
import com.cyretor.news.main.community.fragment.OneCommentAndAllReplyFragment;

/**
 * 全部回复 of one comment under a post, opened from the post's comment list.
 */
public class OneCommentAndAllReplyActivity extends BaseActivity {

    /**
     * Only start writes this extra; the post id uses the shared IntentExtra key.
     */
    private static final String COMMENT_ID = "comment_id";

    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    private int mPostId;
    private int mCommentId;

    public static void start(Context context, int postId, int commentId) {
        Intent intent = new Intent(context, OneCommentAndAllReplyActivity.class);
        intent.putExtra(IntentExtra.POST_ID, postId);
        intent.putExtra(COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Runs before setViews, so both ids are ready when the fragment is built.
        mPostId = getIntent().getIntExtra(IntentExtra.POST_ID, 0);
        mCommentId = getIntent().getIntExtra(COMMENT_ID, 0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_one_comment_all_reply;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setViews() {
        setNeedNavigate();
        setMyTitle(getString(R.string.message_reply_all));
        // A restored activity keeps the fragment the system put back.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            // commit runs asynchronously, and the fragment is made from the two ids read in
            // getData.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, OneCommentAndAllReplyFragment.getMsgInstance(mPostId, mCommentId, 0))
                    .commit();
        }
    }
}
