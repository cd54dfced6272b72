/*
 * Shows the user's comment messages in a pull-to-refresh list backed by CommentViewModel. initView
 * builds the adapter and wires the refresh and load-more gestures to requestData. It then observes
 * the ViewModel's LiveData: a status stream toggles the page-status view, two finish streams stop
 * the refresh animations, and two entity streams replace or extend the adapter's list. A
 * NoticeEvent on the RxBus marks every loaded item read, and the registration keyed by this class
 * is removed in onDestroy.
 */
package com.cyretor.news.myMessage.comment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.event.RxBus;
import com.king.common.fast.base.ApiBaseFragment;
import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.cyretor.news.main.community.event.NoticeEvent;
import com.cyretor.news.myMessage.adapter.CommentFAdapter;
import com.cyretor.news.myMessage.viewmode.CommentViewModel;
import com.cyretor.news.net.entity.message.MyMessageEntity;
import com.cyretor.news.net.entity.message.MyMessageItemEntity;
import com.cyretor.news.ui.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

public class CommentFragment extends ApiBaseFragment {
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.view_page_status)
    PageStatusView viewPageStatus;
    CommentFAdapter mAdapter;


    private CommentViewModel mCommentViewModel;

    @Override
    public int layoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView() {
        mAdapter = new CommentFAdapter(mActivity, 0);
        mAdapter.setEmptyView(new EmptyView(mActivity, "还没有评论呢"));
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(mAdapter);
        // The listeners read mCommentViewModel only when a gesture fires, which is after it is
        // assigned below; pull-down passes false and pull-up passes true, so the flag tells the
        // ViewModel which gesture asked.
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCommentViewModel.requestData(mActivity, false);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCommentViewModel.requestData(mActivity, true);
            }
        });
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes while the fragment lives.
        mCommentViewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
        //加载状态提示
        mCommentViewModel.getStatusMutableLiveData().observe(this, new Observer<PageStatusView.Status>() {
            @Override
            public void onChanged(PageStatusView.Status status) {
                // LOADING and FAILURE hide the refresh layout so only the page-status view shows;
                // only SUCCESS brings the list back.
                switch (status) {
                    case LOADING:
                        viewPageStatus.loading();
                        srlContent.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        viewPageStatus.failure();
                        srlContent.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        viewPageStatus.success();
                        srlContent.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        //刷新 加载监听
        mCommentViewModel.getLoadingFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                // The Boolean is ignored; any emission stops the pull-down animation.
                srlContent.finishRefresh();
            }
        });
        mCommentViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                srlContent.finishLoadMore();
            }
        });
        mCommentViewModel.getEntityMutableLiveData().observe(this, new Observer<MyMessageEntity>() {
            @Override
            public void onChanged(MyMessageEntity entity) {
                // A refresh result replaces the whole list, while the load-more observer below
                // appends, so a first page followed by a second leaves both in order.
                mAdapter.getDataHolder().setList(entity.getData());
            }
        });
        //加载更多
        mCommentViewModel.getLoadMoreEntityMutableLiveData().observe(this, new Observer<MyMessageEntity>() {
            @Override
            public void onChanged(MyMessageEntity entity) {
                mAdapter.getDataHolder().addAll(entity.getData());
            }
        });
        //接受订阅将消息列表设置为已读
        RxBus.getDefault().register(CommentFragment.class, new Consumer<NoticeEvent>() {
            @Override
            public void accept(NoticeEvent noticeEvent) throws Exception {
                // The event can arrive before any data is loaded, so a null adapter or list is
                // skipped; otherwise every item gets is_read 1 and the whole list is redrawn,
                // since any row may change.
                if (mAdapter != null) {
                    if (mAdapter.getDataHolder().getList() != null) {
                        for (MyMessageItemEntity entity : mAdapter.getDataHolder().getList()) {
                            entity.setIs_read(1);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Runs after every observer is attached, so each first result reaches them.
        mCommentViewModel.firstRequestData(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Begins a timed custom stat event named comment; onPause ends it, so each visible period
        // is measured.
        StatService.trackCustomBeginEvent(getContext(), "comment", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(getContext(), "comment", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initView, so the bus stops calling into this fragment's
        // adapter.
        RxBus.getDefault().unregister(CommentFragment.class);
    }
}
