/*
 * Shows one paged list of recommendation schemes for the type passed in its arguments, with
 * pull-to-refresh and load-more. Refresh, login and logout go back to page 1, and load-more asks
 * for the next page. The shared flag mIsMore tells the result observer whether to replace the list
 * or append to it. A specialist follow change is written into matching rows in place, without a
 * reload.
 */
package com.cyretor.news.main.recommend.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.event.LoginNotifyEvent;
import com.cyretor.news.event.LogoutNotifyEvent;
import com.cyretor.news.event.SpecialistFollowNotifyEvent;
import com.cyretor.news.main.recommend.adapter.RecommendAllAdapter;
import com.cyretor.news.main.recommend.entity.RecommendBean;
import com.cyretor.news.main.recommend.entity.RecommendBeanWrapper;
import com.cyretor.news.main.recommend.viewmodel.RecommendViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendItemFragment extends BaseFragment {
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    private RecommendAllAdapter mAdapter;
    RecommendViewModel mRecommendViewModel;

    private RecommendBeanWrapper.Type mType;
    /**
     * The last requested page number, counted from 1.
     */
    private int mCurPage = 1;
    /**
     * True while the latest request is a load-more. The result observer reads it, so it is set
     * before each schemeList call.
     */
    private boolean mIsMore = false;

    /**
     * The type travels as a Serializable argument so it survives recreation. setViews reads it
     * back.
     */
    public static RecommendItemFragment getInstance(RecommendBeanWrapper.Type type) {
        RecommendItemFragment recommendItemFragment = new RecommendItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_TYPE, type);
        recommendItemFragment.setArguments(bundle);
        return recommendItemFragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_item;
    }

    @Override
    protected void setViews() {
        // Without arguments, mType stays null and is passed unchanged to the adapter and to every
        // request.
        if (getArguments() != null) {
            mType = (RecommendBeanWrapper.Type) getArguments().getSerializable(EXTRA_TYPE);
        }

        initViewModel();

        mAdapter = new RecommendAllAdapter(getActivity(), mType);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mAdapter);
        //防止闪烁
        ((DefaultItemAnimator) rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        rvContent.getItemAnimator().setChangeDuration(0);

        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurPage = 1;
                mIsMore = false;
                mRecommendViewModel.schemeList(getActivity(), mType, mCurPage, mIsMore);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurPage++;
                mIsMore = true;
                mRecommendViewModel.schemeList(getActivity(), mType, mCurPage, mIsMore);
            }
        });
        // autoRefresh fires the refresh listener above, which loads page 1.
        srlContent.autoRefresh();

        // Registered only after the adapter and view model exist, because the handlers use both.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginNotifyEvent(LoginNotifyEvent e) {
        // The list is reloaded from page 1 and replaced after login.
        mCurPage = 1;
        mIsMore = false;
        mRecommendViewModel.schemeList(getActivity(), mType, mCurPage, mIsMore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutNotifyEvent(LogoutNotifyEvent e) {
        mCurPage = 1;
        mIsMore = false;
        mRecommendViewModel.schemeList(getActivity(), mType, mCurPage, mIsMore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialistFollowNotifyEvent(SpecialistFollowNotifyEvent e) {
        // Every row with that user id is updated, so several schemes from one specialist change
        // together. is_fans becomes 1 when followed and 0 otherwise.
        if (mAdapter != null && mAdapter.getDataList() != null) {
            for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                RecommendBean.DataBean dataBean = mAdapter.getDataList().get(i);
                if (dataBean != null && e.getUserId() == dataBean.getUser_id()) {
                    dataBean.setIs_fans(e.isFollow() ? 1 : 0);
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void initViewModel() {
        mRecommendViewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        mRecommendViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Ends the refresh animation when loading turns off. Load-more ends through its
                // own signal below.
                if (!show) {
                    srlContent.finishRefresh();
                }
            }
        });
        mRecommendViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finish) {
                if (finish) {
                    srlContent.finishLoadMore();
                }
            }
        });
        mRecommendViewModel.getRecommendBeanWrapperMutableLiveData().observe(this, new Observer<RecommendBeanWrapper>() {
            @Override
            public void onChanged(RecommendBeanWrapper recommendBeanWrapper) {
                List<RecommendBean.DataBean> dataList = new ArrayList<>();
                dataList = recommendBeanWrapper.getBean().getData();
                // A null page is treated as empty.
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // On load-more the new rows are appended to the adapter's current list, otherwise
                // the page replaces it. Example: 10 rows are shown and page 2 brings 10, so the
                // adapter then holds 20.
                if (mIsMore) {
                    List<RecommendBean.DataBean> newData = dataList;
                    dataList = mAdapter.getDataList();
                    dataList.addAll(newData);
                }
                mAdapter.setDataList(dataList);
                // An empty load-more page undoes the increment, so the next load-more asks for the
                // same page. For example, an empty page 2 leaves mCurPage at 1.
                if (mIsMore && (recommendBeanWrapper.getBean().getData() == null || recommendBeanWrapper.getBean().getData().size() == 0)) {
                    mCurPage--;
                }
            }
        });
    }
}
