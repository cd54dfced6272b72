/*
 * Shows a paged list of match items fetched through BBNewMatchViewModel.followMatchList, with a
 * header drawn over the top of the list for the first visible item. The refresh layout's listener
 * sets mCurPage and mIsMore and asks the view model for a page. The list-entity observer then
 * either replaces the list or appends to it, marks the first item of each match date as top, and
 * hands the result to the adapter. EventBus events drive reloads: login and the refresh event
 * restart loading, logout empties the list, an unfollow removes the matching item in place, and a
 * follow sets mRefresh so onResume or onHiddenChanged reloads.
 */
package com.cyretor.news.main.match.fragment;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gavin.com.library.StickyDecoration;
import com.king.common.base.ui.BaseFragment;
import com.king.common.data.constant.SystemValue;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.cyretor.news.R;
import com.cyretor.news.event.LoginNotifyEvent;
import com.cyretor.news.event.LogoutNotifyEvent;
import com.cyretor.news.event.MatchFollowNotifyEvent;
import com.cyretor.news.event.NewMatchRefreshEvent;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.match.adapter.BBNewMatchItemAdapter;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.bb.BBFollowMatchListEntity;
import com.cyretor.news.main.match.entity.bb.BBNewMatchItemBean;
import com.cyretor.news.main.match.viewmodel.BBNewMatchViewModel;
import com.cyretor.news.match.detail.BBMatchDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BBNewMatchFollowFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.trl_content)
    TwinklingRefreshLayout trlContent;
    BBNewMatchViewModel mNewMatchViewModel;
    private BBNewMatchItemAdapter mNewMatchItemAdapter;
    /**
     * Page requested last: onRefresh resets it to 1 and onLoadMore increments it. The observer
     * steps it back when an appended page comes back empty, e.g. an empty page 3 leaves 2, so the
     * next load-more asks for 3 again.
     */
    private int mCurPage = 1;
    /**
     * Set by the refresh listener just before each request; the observer reads it to choose
     * between replacing the list (false) and appending the response to the adapter's current items
     * (true).
     */
    private boolean mIsMore = false;
    /**
     * True until the first onResume, which starts the initial load.
     */
    private boolean mIsFirst = true;
    /**
     * Set when a match is followed; the next onResume, or the next showing of the page, then
     * refreshes, because the event carries no item data to insert.
     */
    private boolean mRefresh = false;

    public static BBNewMatchFollowFragment getInstance() {
        return new BBNewMatchFollowFragment();
    }

    /**
     * Refreshes only when SystemValue.token is non-empty; with no token the current list is left
     * as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMatchRefreshEvent(NewMatchRefreshEvent event) {
        if (!TextUtils.isEmpty(SystemValue.token)) {
            trlContent.startRefresh();
        }
    }

    /**
     * Always starts a refresh, which goes through onRefresh and loads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginNotifyEvent(LoginNotifyEvent event) {
        trlContent.startRefresh();
    }

    /**
     * Empties the list locally without a request; mCurPage and mIsMore keep their values until the
     * next refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutNotifyEvent(LogoutNotifyEvent event) {
        mNewMatchItemAdapter.setItemBeansNotify(new ArrayList<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchFollowNotifyEvent(MatchFollowNotifyEvent event) {
        // An unfollow removes at most one item here and redraws, while a follow is left to the
        // next refresh through mRefresh.
        if (!event.isFollow()) {
            if (mNewMatchItemAdapter != null && mNewMatchItemAdapter.getMatchItemBeans() != null) {
                List<BBNewMatchItemBean> bbNewMatchItems = mNewMatchItemAdapter.getMatchItemBeans();
                // The scan starts at the end and stops after the first matching id it finds, so at
                // most one item is removed.
                for (int i = bbNewMatchItems.size() - 1; i >= 0; i--) {
                    BBNewMatchItemBean itemBean = bbNewMatchItems.get(i);
                    if (itemBean != null && itemBean.getMatch_id() == event.getMatchId()) {
                        if (i < mNewMatchItemAdapter.getItemCount()) {
                            // Removal shifts the following items down, so index i now holds the
                            // item that came after the removed one, which the next line checks.
                            bbNewMatchItems.remove(itemBean);
                            // The next match of the same date takes over the date heading.
                            if (itemBean.isTop() && i < bbNewMatchItems.size() && TextUtils.equals(bbNewMatchItems.get(i).getMatch_date(), itemBean.getMatch_date()))
                                bbNewMatchItems.get(i).setTop(true);
                            break;
                        }
                    }
                }
                // Runs even when no item matched, redrawing the list unchanged.
                mNewMatchItemAdapter.notifyDataSetChanged();
            }
        } else mRefresh = true;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_bb_new_match_follow;
    }

    @Override
    protected void setViews() {
        /*添加刷新头部*/
        trlContent.setHeaderView(new ProgressLayout(mActivity));
        mNewMatchItemAdapter = new BBNewMatchItemAdapter(getActivity(), 1);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mNewMatchItemAdapter);
        mNewMatchItemAdapter.setOnItemClickListener(new BBNewMatchItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BBNewMatchItemBean itemBean) {
                // The adapter's callback passes the clicked bean, and its match id is turned into
                // a string for the detail screen.
                BBMatchDetailActivity.start(mActivity, itemBean.getMatch_id() + "");
            }
        });

        mNewMatchViewModel = ViewModelProviders.of(this).get(BBNewMatchViewModel.class);
        // Only false ends the pull-down animation; true leaves it running.
        mNewMatchViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    trlContent.finishRefreshing();
                }
            }
        });
        // Only true ends the load-more animation at the bottom.
        mNewMatchViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    trlContent.finishLoadmore();
                }
            }
        });
        // Builds a fresh list each time: the response alone after a refresh, or the adapter's
        // current items with the response appended after a load-more. The combined list is then
        // regrouped by date before it goes to the adapter.
        mNewMatchViewModel.getFollowMatchListEntityMutableLiveData().observe(this, new Observer<BBFollowMatchListEntity>() {
            @Override
            public void onChanged(BBFollowMatchListEntity listEntity) {
                List<BBNewMatchItemBean> itemBeans = new ArrayList<>();
                if (!mIsMore) {
                    addToBBNewItemBeans(itemBeans, listEntity.getData());
                } else {
                    // When the adapter has no list yet, an empty one stands in, so the appended
                    // page becomes the whole list.
                    List<BBNewMatchItemBean> oldBeans = mNewMatchItemAdapter.getMatchItemBeans() != null ? mNewMatchItemAdapter.getMatchItemBeans() : new ArrayList<>();
                    oldBeans.addAll(listEntity.getData());

                    // Regrouping the whole combined list keeps top flags right when a date
                    // continues across a page boundary: a first item of page 2 with the same date
                    // as the last item of page 1 is marked not top.
                    addToBBNewItemBeans(itemBeans, oldBeans);
                }
                mNewMatchItemAdapter.setItemBeansNotify(itemBeans);
                showRvSticky(rvContent, mNewMatchItemAdapter);
                // An empty appended page means no more data, so the page counter goes back to the
                // last page that had items.
                if (mIsMore && (listEntity.getData() == null || listEntity.getData().size() == 0))
                    mCurPage--;
            }
        });
        trlContent.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always starts from page 1 and replaces the list.
                mCurPage = 1;
                mIsMore = false;
                mNewMatchViewModel.followMatchList(mActivity, MatchParamConst.getInstance().getLottery_type(), MatchParamConst.getInstance().getBBCompetition_ids(), mCurPage, mIsMore);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advances the page before the request; the observer undoes this if the page comes
                // back empty.
                mCurPage++;
                mIsMore = true;
                mNewMatchViewModel.followMatchList(getActivity(), MatchParamConst.getInstance().getLottery_type(), MatchParamConst.getInstance().getBBCompetition_ids(), mCurPage, mIsMore);
            }
        });
        // Registered last, after the adapter and refresh layout are set up, since every handler
        // uses one of them; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Marks, in the given order, the first item of each non-empty match_date as top and every
     * later item of that date as not top, without reordering. Items with an empty date keep their
     * flag. E.g. dates A, A, B, A give top true, false, true, false. All items are then appended
     * to itemBeans in their original order, and a null source adds nothing.
     */
    private void addToBBNewItemBeans(List<BBNewMatchItemBean> itemBeans, List<BBNewMatchItemBean> dataBeans) {
        if (dataBeans != null) {
            Map<String , List<BBNewMatchItemBean>> map = new HashMap<>();
            List<BBNewMatchItemBean> children ;
            for (BBNewMatchItemBean matchItemBean : dataBeans) {
                // Type 3 makes the drawn header show the item's match date.
                matchItemBean.setMatchType(3);
                if (!TextUtils.isEmpty(matchItemBean.getMatch_date())) {
                    children =  map.get(matchItemBean.getMatch_date());
                    if (children == null) {
                        children = new ArrayList<>();
                        matchItemBean.setTop(true);
                        children.add(matchItemBean);
                    }else {
                        children.add(matchItemBean);
                        matchItemBean.setTop(false);
                    }
                    map.put(matchItemBean.getMatch_date(), children);
                }
            }
        }
        itemBeans.addAll(dataBeans == null ? new ArrayList<>() : dataBeans);
    }

    public void showRvSticky(RecyclerView rvContent, BBNewMatchItemAdapter adapter) {
        if (rvContent == null || adapter == null) {
            return;
        }
        StickyDecoration.Builder.init(position -> {
            try {
                return String.valueOf(adapter.getMatchItemBeans().get(position).getMatchType());
            }catch (Exception e) {
                e.printStackTrace();
            }
            return String.valueOf(0);
        }).build();
        // Draws a 30dp header at the top of the list for the first visible item; the view is
        // inflated and rendered to a bitmap on every draw pass.
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                List<BBNewMatchItemBean> dataList = adapter.getMatchItemBeans();
                View stickyView = getLayoutInflater().inflate(R.layout.layout_match_sticky, null, false);
                // Stays -1 with any other layout manager. findFirstVisibleItemPosition also gives
                // -1 when no item is visible, and in either case nothing is drawn.
                int pos = -1;
                if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                }
                if (dataList != null && pos >= 0 && pos < dataList.size()) {
                    BBNewMatchItemBean itemBean = dataList.get(pos);
                    TextView tvTop = stickyView.findViewById(R.id.tv_top);
                    if (itemBean != null) {
                        // Items from this fragment all have type 3 after addToBBNewItemBeans, so
                        // the date branch is the one normally taken. Types 0 to 2 show fixed
                        // labels, and only type 0 gets a leading drawable.
                        switch (itemBean.getMatchType()) {
                            case 0:
                                tvTop.setText("正在进行");
                                tvTop.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.bg_circle_main_3dp_size_6dp), null, null, null);
                                break;
                            case 1:
                                tvTop.setText("已结束");
                                tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                            case 2:
                                tvTop.setText("未开始");
                                tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                            case 3:
                                String data = !TextUtils.isEmpty(itemBean.getMatch_date()) ? itemBean.getMatch_date() : "";
                                tvTop.setText(data);
                                tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                            default:
                                tvTop.setText("");
                                tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                        }
                    }
                    stickyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(30f)));
                    stickyView.setDrawingCacheEnabled(true);
                    // Measured with no constraints, then laid out to explicit bounds of the list's
                    // width minus its right padding by 30dp, so the drawing cache has a known
                    // size.
                    stickyView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    stickyView.layout(0, 0, right, Utils.dp2px(30f));
                    stickyView.buildDrawingCache();
                    // Drawn at y 0 on the canvas, so the header stays pinned at the top while the
                    // items scroll beneath it.
                    c.drawBitmap(stickyView.getDrawingCache(), left, 0, null);
                }
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on the first resume and on any resume after a follow, and clears both flags so
        // later resumes do nothing.
        if (mIsFirst || mRefresh) {
            trlContent.startRefresh();
            mIsFirst = false;
            mRefresh = false;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume again, so a follow refreshes here.
        if (!hidden && mRefresh) {
            trlContent.startRefresh();
            mRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of setViews.
        EventBus.getDefault().unregister(this);
    }
}
