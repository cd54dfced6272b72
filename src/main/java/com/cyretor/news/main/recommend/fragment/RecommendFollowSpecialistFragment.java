/*
 * Shows a pull-to-refresh, paged list of followed specialists for one int type and keeps it in
 * step with follow changes. The refresh and load-more listeners set the page and the append flag,
 * then ask RecommendViewModel.followList for that page. LiveData observers close the refresh or
 * load-more indicator and either replace or extend the adapter's list. A follow event marks the
 * list for reload on the next onResume, while an unfollow event removes that user's rows at once
 * and posts a tab count event 50 ms later. onDestroy cancels that post and unregisters from
 * EventBus.
 */
package com.cyretor.news.main.recommend.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.event.SpecialistFollowNotifyEvent;
import com.cyretor.news.event.SpecialistFollowTabCountNotifyEvent;
import com.cyretor.news.main.recommend.adapter.RecommendFollowAdapter;
import com.cyretor.news.main.recommend.entity.RecommendFollowListEntity;
import com.cyretor.news.main.recommend.viewmodel.RecommendViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFollowSpecialistFragment extends BaseFragment {

    /**
     * Bundle key under which getInstance stores the type and setViews reads it back.
     */
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Values for getInstance; setViews passes the chosen int unchanged to followList as mType.
     */
    public static final int FB_TYPE = 1;
    public static final int BB_TYPE = 2;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    private int mType;
    private RecommendFollowAdapter mAdapter;

    /**
     * Page number to request, starting at 1; refresh resets it, load-more raises it, and an empty
     * appended page lowers it again.
     */
    private int mCurPage = 1;
    /**
     * True while the latest request is a load-more, so the list observer appends instead of
     * replacing.
     */
    private boolean mIsMore = false;
/**
 * Runs the delayed tab count post; onDestroy drops its pending callbacks so none fire after the
 * fragment is destroyed.
 */
private Handler mHandler;

RecommendViewModel mRecommendViewModel;

    /**
     * The type goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static RecommendFollowSpecialistFragment getInstance(int type) {

        RecommendFollowSpecialistFragment fragment = new RecommendFollowSpecialistFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_follow_specialist;
    }

    @Override
    protected void setViews() {
        mHandler = new Handler();
        // Without arguments mType keeps its default of 0.
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRA_TYPE);
        }

        // Creates the view model and attaches its observers before any listener below can call
        // followList.
        initViewModel();

        // The cast on the next line assumes the RecyclerView still has a DefaultItemAnimator;
        // turning off change animations stops rows redrawn by notifyDataSetChanged from
        // cross-fading.
        mAdapter = new RecommendFollowAdapter(getActivity());
        ((DefaultItemAnimator) rvContent.getItemAnimator()).setSupportsChangeAnimations(false);

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mAdapter);

        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 in replace mode and also asks for the tab count to
                // be updated.
                mCurPage = 1;
                mIsMore = false;

                EventBus.getDefault().post(new SpecialistFollowTabCountNotifyEvent());

                mRecommendViewModel.followList(getActivity(), mType, mCurPage, mIsMore);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if it comes back empty the list observer
                // steps back, e.g. an empty page 3 returns mCurPage to 2 so the next load-more
                // asks for 3 again.
                mCurPage++;
                mIsMore = true;

                mRecommendViewModel.followList(getActivity(), mType, mCurPage, mIsMore);

            }
        });

        // Starts the first load by driving the refresh listener above; EventBus registration comes
        // after the adapter exists, because the event handler uses it.
        srlContent.autoRefresh();
        EventBus.getDefault().register(this);
    }
    @Override
    protected void setListeners() {

    }

    /**
     * Set by a follow event and consumed by onResume, which reloads the list once and clears the
     * flag.
     */
    private boolean mNotifyRefresh;
    @Override
    public void onResume() {
        super.onResume();
        if (mNotifyRefresh) {
            srlContent.autoRefresh();
            mNotifyRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // Pairs with the register call at the end of setViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 专家关注或取消关注事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialistFollowNotifyEvent(SpecialistFollowNotifyEvent event) {
        // A new follow can add rows, so a full reload is deferred; an unfollow only removes rows,
        // so it is applied in place.
        if (event.isFollow()) {
            mNotifyRefresh = true;
        } else if (mAdapter != null && mAdapter.getDataList() != null) {
            // The tab count event is posted 50 ms later rather than at once; onDestroy cancels it
            // if it is still pending.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SpecialistFollowTabCountNotifyEvent());
                }
            },50);
            // Walks from the end so a removal does not shift indices still to be visited; every
            // non-null row whose user id matches the event is dropped.
            for (int i = mAdapter.getDataList().size() - 1; i >= 0; i--) {
                RecommendFollowListEntity.DataBean dataBean = mAdapter.getDataList().get(i);
                if (dataBean != null && event.getUserId() == dataBean.getUser_id()) {
                    mAdapter.getDataList().remove(dataBean);
                }
            }
            // Redraws the whole list since several rows may have been removed.
            mAdapter.notifyDataSetChanged();
        }

    }

    private void initViewModel() {
        mRecommendViewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        mRecommendViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only false, meaning progress is over, closes the refresh indicator.
                if (!aBoolean) {
                    srlContent.finishRefresh();
                }
            }
        });
        mRecommendViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true closes the load-more indicator.
                if (aBoolean) {
                    srlContent.finishLoadMore();
                }
            }
        });
        mRecommendViewModel.getRecommendFollowListEntityMutableLiveData().observe(this, new Observer<RecommendFollowListEntity>() {
            @Override
            public void onChanged(RecommendFollowListEntity recommendFollowListEntity) {
                List<RecommendFollowListEntity.DataBean> dataList = recommendFollowListEntity.getData();
                // For a load-more the new page is appended to the adapter's current list and that
                // combined list is set back; after a refresh the page replaces the list.
                if (mIsMore) {
                    List<RecommendFollowListEntity.DataBean> list = mAdapter.getDataList();
                    list.addAll(dataList);
                    dataList = list;
                }
                mAdapter.setDataList(dataList);
                // An empty appended page undoes the increment from onLoadMore, so the same page
                // number is requested next time.
                if (mIsMore && (recommendFollowListEntity.getData() == null || recommendFollowListEntity.getData().size() == 0)) {
                    mCurPage--;
                }
            }
        });

    }
}
