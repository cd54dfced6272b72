/*
 * Shows a pull-to-refresh, paged list of predictions from followed specialists for the FB or BB
 * list type and keeps it in step with follow changes. The refresh and load-more listeners set the
 * page and the append flag, then call RecommendViewModel.schemeList. LiveData observers close the
 * indicators and replace or extend the list kept in the adapter's data holder. A follow event
 * defers a full reload to the next onResume, while an unfollow removes that specialist's items at
 * once and posts a tab count event 50 ms later. onDestroy cancels that post and unregisters from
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
import com.cyretor.news.main.recommend.adapter.RecommendFollowSchemeAdapter;
import com.cyretor.news.main.recommend.entity.RecommendBean;
import com.cyretor.news.main.recommend.entity.RecommendBeanWrapper;
import com.cyretor.news.main.recommend.viewmodel.RecommendViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐底分/篮分 我关注的专家中的预测 Fragment
 */

public class RecommendFollowSpecialistSchemeFragment extends BaseFragment {

    /**
     * Bundle key under which getInstance stores the int type and setViews reads it back.
     */
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * setViews maps 0 to FB_FOLLOW_SCHEME_LIST and any other value to BB_FOLLOW_SCHEME_LIST; these
     * values differ from the 1 and 2 used by RecommendFollowSpecialistFragment.
     */
    public static final int FB_TYPE = 0;
    public static final int BB_TYPE = 1;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    /**
     * Stays null when there are no arguments, and is then passed as null to the adapter and to
     * schemeList.
     */
    private RecommendBeanWrapper.Type mType;
    private RecommendFollowSchemeAdapter mAdapter;

    /**
     * Page number to request, starting at 1; refresh resets it, load-more raises it, and an empty
     * appended page lowers it again.
     */
    private int mCurPage = 1;
    /**
     * True while the latest request is a load-more, so the wrapper observer appends instead of
     * replacing.
     */
    private boolean mIsMore = false;
/**
 * Runs the delayed tab count post; onDestroy removes its pending callbacks.
 */
private Handler mHandler;

RecommendViewModel mRecommendViewModel;

    /**
     * Keeps the raw int in the arguments; the conversion to RecommendBeanWrapper.Type happens in
     * setViews.
     */
    public static RecommendFollowSpecialistSchemeFragment getInstance(int type) {

        RecommendFollowSpecialistSchemeFragment fragment = new RecommendFollowSpecialistSchemeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_item;
    }

    @Override
    protected void setViews() {
        mHandler = new Handler();
        if (getArguments() != null) {
            int tmpType = getArguments().getInt(EXTRA_TYPE);
            // Any value other than 0, e.g. 1 or 2, selects the BB list.
            if (tmpType == 0) {
                mType = RecommendBeanWrapper.Type.FB_FOLLOW_SCHEME_LIST;
            } else {
                mType = RecommendBeanWrapper.Type.BB_FOLLOW_SCHEME_LIST;
            }
        }
        // Observers are attached before any listener below can call schemeList.
        initViewModel();

        // The adapter is given the same list type as the requests; the cast on the next line
        // assumes a DefaultItemAnimator and turns off change cross-fades.
        mAdapter = new RecommendFollowSchemeAdapter(getActivity(), mType);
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

                mRecommendViewModel.schemeList(getActivity(), mType, mCurPage, mIsMore);

            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; an empty result steps it back, e.g. an
                // empty page 4 returns mCurPage to 3 so page 4 is asked for again.
                mCurPage++;
                mIsMore = true;

                mRecommendViewModel.schemeList(getActivity(), mType, mCurPage, mIsMore);

            }
        });

        // Triggers the refresh listener for the first load; EventBus registration comes after the
        // adapter exists, because the event handler uses it.
        srlContent.autoRefresh();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Set by a follow event; onResume then reloads once and clears it.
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
        // A follow can add items, so the reload waits for onResume; an unfollow only removes
        // items, so it is applied here.
        if (event.isFollow()) {
            mNotifyRefresh = true;
        } else if (mAdapter != null && mAdapter.getDataHolder().getList() != null) {
            // Posts the tab count event 50 ms later; onDestroy cancels it if it has not run yet.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SpecialistFollowTabCountNotifyEvent());
                }
            },50);
            // Iterates backward so removing an item does not skip the next one; every non-null
            // item whose user id matches the event is removed from the holder's list.
            for (int i = mAdapter.getDataHolder().getList().size() - 1; i >= 0; i--) {
                RecommendBean.DataBean dataBean = mAdapter.getDataHolder().getList().get(i);
                if (dataBean != null && event.getUserId() == dataBean.getUser_id()) {
                    mAdapter.getDataHolder().getList().remove(dataBean);
                }
            }
            // Full redraw, since any number of items may have been removed.
            mAdapter.notifyDataSetChanged();
        }

    }

    private void initViewModel() {
        mRecommendViewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        mRecommendViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only false, meaning progress has ended, closes the refresh indicator.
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
        mRecommendViewModel.getRecommendBeanWrapperMutableLiveData().observe(this, new Observer<RecommendBeanWrapper>() {
            @Override
            public void onChanged(RecommendBeanWrapper wrapper) {
                List<RecommendBean.DataBean> dataList = wrapper.getBean().getData();
                // Emptiness is taken from the fetched page before dataList is replaced by the
                // combined list, so the check below reflects only the new page.
                boolean pageEmpty = dataList == null || dataList.size() == 0;
                // For a load-more the new page is appended to the holder's current list and that
                // list is set back; after a refresh the page replaces it.
                if (mIsMore) {
                    List<RecommendBean.DataBean> list = mAdapter.getDataHolder().getList();
                    list.addAll(dataList);
                    dataList = list;
                }
                mAdapter.getDataHolder().setList(dataList);
                // An empty appended page undoes the increment from onLoadMore.
                if (mIsMore && pageEmpty){
                    mCurPage --;
                }
            }
        });

    }

}
