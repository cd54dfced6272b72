/*
 * Shows the user's private messages as a paged, pull-to-refresh RecyclerView driven by a presenter
 * and a view model. init creates MyMessageViewModel and a MessagePresenter over it. onLazyLoad
 * subscribes to the view model's list LiveData and then asks the presenter for the current page.
 * The presenter writes successful responses into the view model, which reaches the observer here,
 * while failures come back through getMsgListError. Refresh, load-more and any NoticeEvent on
 * RxBus all go through getMsgList, each with a page number taken from the view model.
 */
package com.cyretor.news.myMessage.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.IBaseFragment;
import com.king.common.event.RxBus;
import com.cyretor.news.R;
import com.cyretor.news.main.community.event.NoticeEvent;
import com.cyretor.news.myMessage.adapter.MessageFAdapter;
import com.cyretor.news.myMessage.viewmode.MyMessageViewModel;
import com.cyretor.news.net.entity.MsgListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MessageFragment extends IBaseFragment<MessagePresenter> implements MessageContract.View,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.rv_body)
    RecyclerView rvBody;
    @BindView(R.id.tv_no_more)
    TextView tvNoMore;
    @BindView(R.id.rl_no_more)
    RelativeLayout rlNoMore;
    @BindView(R.id.sv_body)
    NestedScrollView svBody;
    @BindView(R.id.srl_body)
    SmartRefreshLayout srlBody;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private MyMessageViewModel myMessageViewModel;
    private MessagePresenter messagePresenter;
    private MessageFAdapter mAdapter;


    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_common_refresh_rv;
    }

    @Override
    protected void init() {
        myMessageViewModel = ViewModelProviders.of(this).get(MyMessageViewModel.class);
        // The presenter shares this fragment's view model, so the responses it stores are what the
        // observer in onLazyLoad receives. attachView must run before any getMsgList call, because
        // the presenter calls back into the view.
        messagePresenter = new MessagePresenter(myMessageViewModel);
        messagePresenter.attachView(this);

        //注册全局事件
        RxBus.getDefault().register(MessageFragment.class, new Consumer<NoticeEvent>() {
            @Override
            public void accept(NoticeEvent noticeEvent) throws Exception {

                // On a NoticeEvent the current page is fetched again without the loading state.
                // This happens only if the presenter exists and the view model exposes a
                // current-page LiveData.
                if (null != messagePresenter &&
                        null != myMessageViewModel.getMsgListCurrentPage()) {
                    messagePresenter.getMsgList(getActivity(), myMessageViewModel.getMsgListCurrentPage().getValue(), false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same class key as the register call in init, so the subscription ends together
        // with the fragment.
        RxBus.getDefault().unregister(MessageFragment.class);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        rootView.setVisibility(View.GONE);

        mAdapter = new MessageFAdapter();
        rvBody.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBody.setAdapter(mAdapter);

        srlBody.setOnRefreshListener(this);
        srlBody.setOnLoadMoreListener(this);
    }

    @Override
    protected void onLazyLoad() {


        // Each list update first ends any running refresh or load-more, re-enables load-more, and
        // shows the list while hiding the no-data text and the no-more bar. It then adjusts that
        // state based on the page counters and the list size.
        myMessageViewModel.getMsgListEntity().observe(this, new Observer<List<MsgListEntity.MsgItemEntity>>() {
            @Override
            public void onChanged(List<MsgListEntity.MsgItemEntity> msgListEntity) {

                srlBody.finishRefresh();
                srlBody.finishLoadMore();
                srlBody.setEnableLoadMore(true);
                rvBody.setVisibility(View.VISIBLE);

                tv_no_data.setVisibility(View.GONE);
                rlNoMore.setVisibility(View.GONE);

                // For example, with current page 3 and total 3 the last page has been reached.
                // Load-more is then turned off and the no-more bar shown, but only when
                // tv_no_data's isCursorVisible check also passes.
                if (myMessageViewModel.getMsgListCurrentPage().getValue() >= myMessageViewModel.getMsgListTotal().getValue()) {
                    if (tv_no_data.isCursorVisible()) {
                        srlBody.setEnableLoadMore(false);
                        rlNoMore.setVisibility(View.VISIBLE);
                    }
                }

                // A non-empty list goes to the adapter together with the current page number. An
                // empty list on page 1 replaces the list with the no-private-letter text, while an
                // empty list on a later page leaves the rows already shown.
                if (null != msgListEntity && msgListEntity.size() > 0) {
                    mAdapter.setData(msgListEntity, myMessageViewModel.getMsgListCurrentPage().getValue());
                } else {
                    if (myMessageViewModel.getMsgListCurrentPage().getValue() == 1) {
                        rvBody.setVisibility(View.GONE);
                        rlNoMore.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        tv_no_data.setText(R.string.message_no_private_letter);
                    }
                }

            }
        });
        // Passing true makes the presenter call onStartLoad for this first fetch only; every other
        // call site passes false.
        messagePresenter.getMsgList(getActivity(), myMessageViewModel.getMsgListCurrentPage().getValue(), true);

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Requests the page after the current one, for example page 2 when page 1 is loaded; the
        // page counter itself is not changed here.
        messagePresenter.getMsgList(getActivity(), myMessageViewModel.getMsgListCurrentPage().getValue() + 1, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The current page is read after setMsgListCurrentPageReduction runs, so the request uses
        // whatever value that call leaves.
        myMessageViewModel.setMsgListCurrentPageReduction();
        messagePresenter.getMsgList(getActivity(), myMessageViewModel.getMsgListCurrentPage().getValue(), false);
    }


    @Override
    public void getMsgListError() {
        // Both indicators are ended because the failed request may have come from either a refresh
        // or a load-more. The list is then replaced by the network-error text.
        srlBody.finishRefresh();
        srlBody.finishLoadMore();
        rvBody.setVisibility(View.GONE);
        rlNoMore.setVisibility(View.GONE);
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText(R.string.network_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached here, when the views go away, while the bus subscription lasts
        // until onDestroy.
        messagePresenter.detachView();
    }
}
