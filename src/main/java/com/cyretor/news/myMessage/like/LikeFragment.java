/*
 * Shows the user's like notifications in a pull-to-refresh list backed by LikeViewModel. initView
 * sets up the adapter and the refresh callbacks. It then subscribes the views to the view model's
 * LiveData streams for page status, refresh and load-more completion, and list data, and finally
 * fires the first request. A refresh response replaces the adapter list, a load-more response is
 * appended to it, and a NoticeEvent on RxBus marks every loaded item as read. Visible time is
 * reported to StatService between onResume and onPause, and the bus subscription is dropped in
 * onDestroy.
 */
package com.cyretor.news.myMessage.like;

import android.view.View;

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
import com.cyretor.news.myMessage.viewmode.LikeViewModel;
import com.cyretor.news.net.entity.message.MyMessageEntity;
import com.cyretor.news.net.entity.message.MyMessageItemEntity;
import com.cyretor.news.ui.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

public class LikeFragment extends ApiBaseFragment {

    private LikeViewModel mLikeViewModel;

    @BindView(R.id.view_page_status)
    PageStatusView viewPageStatus;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    CommentFAdapter mAdapter;

    @Override
    protected void initView() {
        mAdapter = new CommentFAdapter(mActivity, 1);
        // Gives the adapter a placeholder view carrying the no-likes text, for when there are no
        // rows to show.
        mAdapter.setEmptyView(new EmptyView(mActivity, "还没有点赞呢"));
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(mAdapter);

        // The listeners read mLikeViewModel only when they fire, so assigning it a few lines below
        // is enough. A pull-down refresh passes false to requestData and a load-more passes true.
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mLikeViewModel.requestData(mActivity, false);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mLikeViewModel.requestData(mActivity, true);
            }
        });

        mLikeViewModel = ViewModelProviders.of(this).get(LikeViewModel.class);
        // Page status decides what is visible. While loading or after a failure, only the status
        // view shows and the refresh layout is hidden. On success the refresh layout comes back,
        // and any other status is ignored.
        mLikeViewModel.getStatusMutableLiveData().observe(this, new Observer<PageStatusView.Status>() {
            @Override
            public void onChanged(PageStatusView.Status status) {
                switch (status){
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
                    default:
                        break;
                }
            }
        });
        // This stream and the next one only end the matching refresh or load-more animation; the
        // Boolean they carry is never read.
        mLikeViewModel.getLoadingFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                srlContent.finishRefresh();
            }
        });
        mLikeViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                srlContent.finishLoadMore();
            }
        });
        // A full response replaces the adapter's list, while the load-more stream below appends to
        // it, so a refresh never keeps stale rows.
        mLikeViewModel.getEntityMutableLiveData().observe(this, new Observer<MyMessageEntity>() {
            @Override
            public void onChanged(MyMessageEntity myMessageEntity) {
                mAdapter.getDataHolder().setList(myMessageEntity.getData());
            }
        });
        mLikeViewModel.getLoadMoreEntityMutableLiveData().observe(this, new Observer<MyMessageEntity>() {
            @Override
            public void onChanged(MyMessageEntity myMessageEntity) {
                mAdapter.getDataHolder().addAll(myMessageEntity.getData());
            }
        });
        //注册全局事件
        RxBus.getDefault().register(LikeFragment.class, new Consumer<NoticeEvent>() {
            @Override
            public void accept(NoticeEvent noticeEvent) throws Exception {
                // The null checks skip the update before any list has been loaded. Otherwise every
                // item is flagged with is_read 1 and the whole list is redrawn.
                if (mAdapter != null && mAdapter.getDataHolder().getList() != null) {
                    for (MyMessageItemEntity entity : mAdapter.getDataHolder().getList()) {
                        entity.setIs_read(1);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Runs last so that every observer above is registered before the first response can
        // arrive.
        mLikeViewModel.firstRequestData(mActivity);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_like;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The begin and end events share the key "like", pairing each visible period of this
        // screen in StatService.
        StatService.trackCustomBeginEvent(getContext(), "like", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(getContext(), "like", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same class key as the register call in initView, so events stop reaching this
        // fragment once it is destroyed.
        RxBus.getDefault().unregister(LikeFragment.class);
    }

}
