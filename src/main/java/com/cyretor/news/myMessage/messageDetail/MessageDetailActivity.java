/*
 * Shows the private-message conversation with one user as a paged list inside a pull-to-refresh
 * layout. The sender's user id and a message id arrive as intent extras. init builds the view
 * model and presenter, then setViews wires the list and starts loading page data through the
 * presenter. Each list the view model publishes is handed to the adapter, and the layout switches
 * between list, empty, no-more and network-error states. After the first data change, the scroll
 * view jumps to the row whose message id matches the one passed in.
 */
package com.cyretor.news.myMessage.messageDetail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.application.BaseApplication;
import com.king.common.base.ui.IBaseActivity;
import com.cyretor.news.R;
import com.cyretor.news.myMessage.adapter.MessageDetailAAdapter;
import com.cyretor.news.myMessage.viewmode.MessageDetailViewModel;
import com.cyretor.news.net.entity.message.MsgWithUserEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageDetailActivity extends IBaseActivity<MessageDetailPresenter> implements MessageDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    @BindView(R.id.title)
    TextView     title;
    @BindView(R.id.tv_no_more)
    TextView     tvNoMore;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.rl_no_more)
    RelativeLayout      rlNoMore;
    @BindView(R.id.sv_body)
    NestedScrollView    svBody;
    @BindView(R.id.srl_body)
    SmartRefreshLayout  srlBody;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private MessageDetailViewModel   myMessageViewModel;
    private MessageDetailPresenter   messageDetailPresenter;
    private MessageDetailAAdapter    mAdapter;
    private RecyclerView.AdapterDataObserver mAdapterDataObserver;

    /**
     * Both ids default to -1 when the matching extra is missing.
     */
    int user_id;
    int msg_id;
    public static String INTENT_USER_ID = "user_id";
    public static String INTENT_MSG_ID = "msg_id";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_detail;
    }

    public static void startActivity(int userId, int msgId) {
        Intent intent = new Intent(BaseApplication.getContext(), MessageDetailActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        intent.putExtra(INTENT_MSG_ID,msgId);
        //非activity中启动，需要设置
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }

    /**
     * Makes the jump to the requested message happen on the first adapter change only, not on
     * every later page or refresh.
     */
    boolean mFirstLocationMsg = true;
    @Override
    protected void init() {
        mFirstLocationMsg =true;
        myMessageViewModel = ViewModelProviders.of(this).get(MessageDetailViewModel.class);
        messageDetailPresenter = new MessageDetailPresenter(mActivity, myMessageViewModel);
        messageDetailPresenter.attachView(this);

        user_id = getIntent().getIntExtra(INTENT_USER_ID,-1);
        msg_id = getIntent().getIntExtra(INTENT_MSG_ID,-1);

    }

    @Override
    protected void setViews() {
        // The root view stays hidden here; nothing in this class makes it visible again.
        rootView.setVisibility(View.GONE);

        mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if(mFirstLocationMsg) {
                    mFirstLocationMsg = false;

                    List<MsgWithUserEntity.MsgWithUserItemEntity> list = mAdapter.getMsgItemEntities();
                    // target stays 0 when the list is null or no row has msg_id, so no scroll
                    // happens.
                    int target = 0;
                    if(list != null) {

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMsg_id() == msg_id) {
                                target = i;
                                break;
                            }
                        }
                    }

                    // Index 0 is skipped because that row is already at the top.
                    if (rvBody != null && target > 0) {
                        moveToPosition(target);
                    }
                }
            }
        };

        mAdapter = new MessageDetailAAdapter();
        mAdapter.registerAdapterDataObserver(mAdapterDataObserver);

        rvBody.setLayoutManager(new LinearLayoutManager(this));
        rvBody.setAdapter(mAdapter);
        srlBody.setOnRefreshListener(this);
        srlBody.setOnLoadMoreListener(this);

        // Each emission ends any running refresh or load-more, resets the views to the list state,
        // then picks the no-more, empty or filled state.
        myMessageViewModel.getMsgWithUserDetailsList().observe(this, new Observer<List<MsgWithUserEntity.MsgWithUserItemEntity>>() {
            @Override
            public void onChanged(List<MsgWithUserEntity.MsgWithUserItemEntity> myMessage) {
                srlBody.finishRefresh();
                srlBody.finishLoadMore();
                srlBody.setEnableLoadMore(true);
                rvBody.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);

                rlNoMore.setVisibility(View.GONE);
                // Load-more is turned off and the no-more row shown only when the current page has
                // reached the last page and tv_no_data reports its cursor visible.
                if (myMessageViewModel.getCurrentPage().getValue() >= myMessageViewModel.getLastPage().getValue() && tv_no_data.isCursorVisible()) {
                    srlBody.setEnableLoadMore(false);
                    rlNoMore.setVisibility(View.VISIBLE);
                }

                // An empty result on page 1 shows the no-letters text. On a later page it leaves
                // the rows already shown.
                if (myMessage == null || myMessage.size() <= 0) {
                    if (myMessageViewModel.getCurrentPage().getValue() == 1) {
                        rvBody.setVisibility(View.GONE);
                        rlNoMore.setVisibility(View.GONE);

                        tv_no_data.setVisibility(View.VISIBLE);
                        tv_no_data.setText(R.string.message_no_private_letter);
                    }
                }else{
                    mAdapter.setData(myMessage, myMessageViewModel.getCurrentPage().getValue());
                    // The title is taken from the sender name of the first row in the list.
                    title.setText(myMessage.get(0).getFrom_uname());
                }
            }
        });
        // The first load starts from the view model's current page and passes true so the
        // presenter shows the loading state.
        messageDetailPresenter.getMsgWithUser(user_id, myMessageViewModel.getCurrentPage().getValue(),true);
    }

    /**
     * 滑动到指定位置
     */
    public void moveToPosition(final int position) {
        // Posting delays the scroll until the scroll view has been laid out.
        svBody.post(() -> {
            // The offset is estimated as one freshly measured row height times the position. For
            // example, a 120 px row at position 3 scrolls to y = 360.
            View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.item_rv_message_detail,null);
            view.measure(0,0);
            svBody.scrollTo(0, view.getMeasuredHeight() * position);
        });

    }

    @OnClick(R.id.left_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the current one and does not change the view model's page
        // counter here.
        messageDetailPresenter.getMsgWithUser(user_id, myMessageViewModel.getCurrentPage().getValue()+1,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Adjusts the view model's page counter first, then reloads whatever page it then holds,
        // without the loading state.
        myMessageViewModel.setListCurrentPageReduction();
        messageDetailPresenter.getMsgWithUser(user_id, myMessageViewModel.getCurrentPage().getValue(),false);
    }

    @Override
    public void getMsgWithUserError() {
        // Stops both refresh animations and replaces the list with the network-error text.
        srlBody.finishRefresh();
        srlBody.finishLoadMore();
        rvBody.setVisibility(View.GONE);
        rlNoMore.setVisibility(View.GONE);

        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText(R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and unregistering the observer keep callbacks from reaching this
        // activity after it is destroyed.
        messageDetailPresenter.detachView();
        mAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
    }
}
