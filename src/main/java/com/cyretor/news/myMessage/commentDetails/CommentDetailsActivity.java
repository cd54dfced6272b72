/*
 * Hosts the all-replies view for one comment opened from a message, placing
 * OneCommentAndAllReplyFragment in its content area and showing the reply count in the title.
 * startActivity packs the ids into Intent extras. init reads them and registers with EventBus, and
 * setViews builds the fragment from postID, commentID and fromCId. When the activity is reused,
 * onNewIntent repeats the read and setViews. Reply-count events keep the title current until
 * onDestroy unregisters.
 */
package com.cyretor.news.myMessage.commentDetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.cyretor.news.R;
import com.cyretor.news.main.community.event.OneCommentAndAllReplyNotifyEvent;
import com.cyretor.news.main.community.fragment.OneCommentAndAllReplyFragment;
import com.cyretor.news.util.ApiViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentDetailsActivity extends BaseActivity {


    /**
     * Extra keys shared by startActivity and getIntentExtra; both sides must use the same names.
     */
    public static String POST_ID = "post_id";
    public static String MSG_ID = "msg_id";
    public static String PC_TYPE = "pc_type";
    public static String COMMENT_ID = "comment_id";
    public static String MSG_TYPE = "msg_type";
    public static String FROM_CID = "from_cid";


    int postID;
    int msgID;
    String pcType;
    int commentID;
    String msgType;
    int fromCId;

    @BindView(R.id.title)
    TextView title;

    private int mReplyNum;

    /**
     * SINGLE_TOP delivers a launch onto an existing top instance through onNewIntent instead of
     * creating another; NEW_TASK lets callers start it from a context that is not an activity.
     */
    public static void startActivity(Context mContext, int aPostID, int aMsgID, String aPCType, int aCommentID, int aFromCId, String aMsgType) {
        Intent intent = new Intent(mContext, CommentDetailsActivity.class);
        intent.putExtra(POST_ID, aPostID);
        intent.putExtra(MSG_ID, aMsgID);
        intent.putExtra(PC_TYPE, aPCType);
        intent.putExtra(COMMENT_ID, aCommentID);
        intent.putExtra(MSG_TYPE, aMsgType);
        intent.putExtra(FROM_CID, aFromCId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new extras are read before setViews so the replacement fragment is built for the new
        // comment.
        getIntentExtra(intent);
        setViews();
    }

    @Override
    protected void init() {
        getIntentExtra(getIntent());
        EventBus.getDefault().register(this);
    }

    private void getIntentExtra(Intent aIntent) {
        // Absent int extras fall back to 0 and absent strings to null.
        postID = aIntent.getIntExtra(POST_ID, 0);
        msgID = aIntent.getIntExtra(MSG_ID, 0);
        pcType = aIntent.getStringExtra(PC_TYPE);
        commentID = aIntent.getIntExtra(COMMENT_ID, 0);
        msgType = aIntent.getStringExtra(MSG_TYPE);
        fromCId = aIntent.getIntExtra(FROM_CID, 0);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_comments_details;
    }


    @Override
    protected void setViews() {
        title.setText(R.string.message_reply_all);
        OneCommentAndAllReplyFragment msgInstance = OneCommentAndAllReplyFragment.getMsgInstance(postID, commentID, fromCId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the fragment already in layout_content, so repeated calls leave one;
        // commitAllowingStateLoss avoids the exception a normal commit throws after state is
        // saved.
        transaction.replace(R.id.layout_content, msgInstance, msgInstance.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.left_layout, R.id.right_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    /**
     * 查看全部回复页不断调用事件 减一或者刷新回复数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneCommentAndAllReplyNotifyEvent(OneCommentAndAllReplyNotifyEvent notifyEvent) {
        // A removal event lowers the held count by one; any other event sets it to the reported
        // total. With a total of 3 the title gets convertZanComment(3) appended; after three
        // removals the count is 0, the suffix stays empty and only the plain text shows.
        if (notifyEvent.isReplyRemoveNotify()) {
            mReplyNum--;
        } else {
            mReplyNum = notifyEvent.getAllReplyNum();
        }
        String replyNumStr = "";
        if (mReplyNum > 0) {
            replyNumStr = ApiViewUtil.convertZanComment(mReplyNum);
        }
        title.setText("全部回复" + replyNumStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
