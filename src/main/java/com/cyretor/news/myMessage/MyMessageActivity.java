package com.cyretor.news.myMessage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.king.common.base.ui.BaseActivity;
import com.king.common.event.RxBus;
import com.cyretor.news.R;
import com.cyretor.news.event.MyMessageNotifyEvent;
import com.cyretor.news.main.community.event.NoticeEvent;
import com.cyretor.news.main.me.MeFragment;
import com.cyretor.news.myMessage.adapter.MyMessageAdapter;
import com.cyretor.news.myMessage.adapter.viewholder.MyMessageViewHolder;
import com.cyretor.news.myMessage.comment.CommentFragment;
import com.cyretor.news.myMessage.like.LikeFragment;
import com.cyretor.news.myMessage.message.MessageFragment;
import com.cyretor.news.myMessage.viewmode.MyMessageViewModel;
import com.cyretor.news.net.entity.MsgUnReadEntity;

import io.reactivex.functions.Consumer;

/**
 * 消息中心: one row per category (comments, likes, private letters) with its unread count, and the
 * chosen category's list below. "全部已读" clears every unread mark.
 */
public class MyMessageActivity extends BaseActivity {

    private static final int COMMENT = 0;
    private static final int LIKE = 1;
    private static final int LETTER = 2;
    private static final String[] TAGS = {"comment", "like", "letter"};

    private MyMessageViewModel mViewModel;
    private MyMessageAdapter mAdapter;
    private final Fragment[] mFragments = new Fragment[3];
    private int mCurrent = -1;
    /**
     * Set while "全部已读" waits for the server; the lists are told once the counts come back empty.
     */
    private boolean mReadAllPending;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void init() {
        mViewModel = ViewModelProviders.of(this).get(MyMessageViewModel.class);
        // Any row read in a list sends this event, and the counts are reloaded from the server.
        RxBus.getDefault().register(MyMessageActivity.class, new Consumer<MyMessageNotifyEvent>() {
            @Override
            public void accept(MyMessageNotifyEvent event) throws Exception {
                if (event.isRefresh()) {
                    mViewModel.msgUnRead();
                }
            }
        });
    }

    @Override
    protected void setViews() {
        setNeedNavigate();
        setMyTitle("消息");

        mAdapter = new MyMessageAdapter(this);
        mAdapter.getDataHolder().getList().add(new MyMessageViewHolder.MyMessageBean(R.drawable.ic_message_comment, "评论", "评论和回复我的"));
        mAdapter.getDataHolder().getList().add(new MyMessageViewHolder.MyMessageBean(R.drawable.ic_message_like, "赞", "赞过我的"));
        mAdapter.getDataHolder().getList().add(new MyMessageViewHolder.MyMessageBean(R.drawable.ic_message_letter, "私信", "我的私信"));
        mAdapter.setItemClickCallback((itemView, data, position) -> showFragment(position));
        RecyclerView rvMenu = findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(mAdapter);

        // The toolbar's right text is the "all read" button.
        findViewById(R.id.right_tip_layout).setVisibility(View.VISIBLE);
        TextView readAll = findViewById(R.id.right_tip);
        readAll.setText("全部已读");
        readAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReadAllPending = true;
                mViewModel.setRead(MyMessageActivity.this);
            }
        });

        mViewModel.getMsgUnReadEntity().observe(this, new Observer<MsgUnReadEntity>() {
            @Override
            public void onChanged(MsgUnReadEntity entity) {
                mAdapter.getDataHolder().getList().get(COMMENT).setNum(entity.getComment_un_read());
                mAdapter.getDataHolder().getList().get(LIKE).setNum(entity.getZan_un_read());
                mAdapter.getDataHolder().getList().get(LETTER).setNum(entity.getMsg_un_read());
                mAdapter.notifyDataSetChanged();
                if (mReadAllPending && entity.getComment_un_read() == 0 && entity.getZan_un_read() == 0
                        && entity.getMsg_un_read() == 0) {
                    mReadAllPending = false;
                    // The lists mark their loaded rows read; the Me page refreshes its badge.
                    RxBus.getDefault().post(CommentFragment.class, new NoticeEvent());
                    RxBus.getDefault().post(LikeFragment.class, new NoticeEvent());
                    RxBus.getDefault().post(MessageFragment.class, new NoticeEvent());
                    RxBus.getDefault().post(MeFragment.class, new NoticeEvent());
                }
            }
        });

        // lists the system brought back after the screen was recreated
        for (int i = 0; i < TAGS.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
        }
        showFragment(COMMENT);
        mViewModel.msgUnRead();
    }

    /**
     * A list is added (hidden, then shown) the first time its row is chosen: the comment and like lists load as
     * they are created, the letter list when it is first shown.
     */
    private void showFragment(int position) {
        if (position == mCurrent) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (mFragments[position] == null) {
            mFragments[position] = position == COMMENT ? new CommentFragment() : position == LIKE ? new LikeFragment() : new MessageFragment();
            manager.beginTransaction().add(R.id.fl_message_content, mFragments[position], TAGS[position])
                    .hide(mFragments[position]).commitNow();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != position && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.show(mFragments[position]);
        transaction.commitAllowingStateLoss();
        mCurrent = position;
        for (int i = 0; i < mAdapter.getDataHolder().getList().size(); i++) {
            mAdapter.getDataHolder().getList().get(i).setSelected(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(MyMessageActivity.class);
    }
}
