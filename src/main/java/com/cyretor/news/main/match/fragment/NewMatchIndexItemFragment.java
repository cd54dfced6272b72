/*
 * Shows the live odds of one type for a match, with a header chosen by the odds type, and
 * refreshes them every five seconds while the fragment is resumed. The first load comes from an
 * automatic pull-to-refresh. After that, whenever the view model reports that loading has ended,
 * the refresh indicator closes and the next request is scheduled on a Handler. Pausing cancels any
 * pending request and drops data that arrives while paused. Resuming restarts the timer, except on
 * the first resume. Tapping a company row opens the detail screen for that company and this odds
 * type.
 */
package com.cyretor.news.main.match.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.main.match.activity.NewMatchIndexDetailActivity;
import com.cyretor.news.main.match.adapter.NewMatchIndexItemAdapter;
import com.cyretor.news.main.match.entity.MatchObbsListEntity;
import com.cyretor.news.main.match.viewmodel.NewMatchViewModel;
import com.cyretor.news.repository.cache.GlobalCacheConst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMatchIndexItemFragment extends BaseFragment {

    public static final String EXTRA_MATCH_ID = "extra_match_id";
    public static final String EXTRA_OBBS_TYPES = "extra_obbs_types";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_BALL_TYPE = "extra_ball_type";
    /**
     * 5 * 1000 = 5000 ms between the end of one load and the next request.
     */
    public static final int REFRESH_DELAY_TIME = 5 * 1000;
    @BindView(R.id.fl_title)
    FrameLayout mFlTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    NewMatchIndexItemAdapter mAdapter;
    NewMatchViewModel mNewMatchViewModel;
    int mMatchId;
    int mType;
    int mBallType;
    String mObbsTypes;
    /**
     * Runs the delayed refreshes. Each schedule first clears all pending posts, so at most one
     * refresh is waiting.
     */
    Handler mHandler = new Handler();
    /**
     * True between onPause and the next onResume. While set, it blocks scheduling, cancels the
     * pending refresh and causes list updates to be ignored.
     */
    boolean mIsCancelTimer;
    /**
     * Skips the first onResume, because the first load comes from autoRefresh in setViews.
     */
    boolean mFirst = true;


    /**
     * The type argument is the row layout index passed to the adapter: 0, 1 or 2 in the tab host.
     */
    public static NewMatchIndexItemFragment getInstance(int matchId, String obbsTypes, int type, int ballType) {
        NewMatchIndexItemFragment newMatchIndexItemFragment = new NewMatchIndexItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_ID, matchId);
        bundle.putString(EXTRA_OBBS_TYPES, obbsTypes);
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_BALL_TYPE, ballType);

        newMatchIndexItemFragment.setArguments(bundle);
        return newMatchIndexItemFragment;
    }


    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_index_item;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void setViews() {
        initParams();
        srlContent.setEnableLoadMore(false);
        // This runs before the view model is assigned, but the listener only fires on a refresh,
        // and the first one starts after the assignment with autoRefresh below.
        srlContent.setOnRefreshListener(layout -> {
            mNewMatchViewModel.matchObbsList(mActivity, mMatchId, mObbsTypes);
        });


        mNewMatchViewModel = ViewModelProviders.of(this).get(NewMatchViewModel.class);

        mNewMatchViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
               // The end of a load both closes the pull-to-refresh spinner and schedules the next
               // poll, so each finished request leads to one more five seconds later.
               if (!isShow) {
                   srlContent.finishRefresh();
                   execSchedule();
               }
            }
        });


        mNewMatchViewModel.getMatchObbsListEntityMutableLiveData().observe(this, new Observer<MatchObbsListEntity>() {
            @Override
            public void onChanged(MatchObbsListEntity matchObbsListEntity) {
                if (!mIsCancelTimer) {
                    // Only the first odds entry's info is shown. An empty or partly null response
                    // leaves the list as it was.
                    if (matchObbsListEntity.getObbs() != null && matchObbsListEntity.getObbs().size() > 0 && matchObbsListEntity.getObbs().get(0) != null && matchObbsListEntity.getObbs().get(0).getObbs_info() != null) {
                        mAdapter.setItemBeansNotify(matchObbsListEntity.getObbs().get(0).getObbs_info());
                    }
                }
            }
        });

        mAdapter = new NewMatchIndexItemAdapter(getActivity(), mType, mBallType);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, index, bean) -> {
            // A row without company data opens the detail screen with company id 0.
            int compId = bean.getComp() != null ? bean.getComp().getComp_id() : 0;
            NewMatchIndexDetailActivity.start(mActivity, mMatchId, mObbsTypes, compId, mBallType);
        });


        // Starts the refresh animation, and its listener sends the first request.
        srlContent.autoRefresh();
    }


    /**
     * Clears any pending refresh and posts one new request after REFRESH_DELAY_TIME. The flag is
     * checked again when it runs, in case the fragment paused in between.
     */
    private void execSchedule() {
        if (!mIsCancelTimer) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsCancelTimer && mNewMatchViewModel != null) {
                        mNewMatchViewModel.matchObbsList(mActivity, mMatchId, mObbsTypes);
                    }
                }
            }, REFRESH_DELAY_TIME);
        }

    }


    private void initParams() {
        if (getArguments() != null) {
            mMatchId = getArguments().getInt(EXTRA_MATCH_ID);
            mObbsTypes = getArguments().getString(EXTRA_OBBS_TYPES);
            mType = getArguments().getInt(EXTRA_TYPE);
            mBallType = getArguments().getInt(EXTRA_BALL_TYPE);
        }

        // A null odds type adds no header; each known type inflates its own header layout into the
        // title container.
        View view = null;
        if (mObbsTypes != null) {
            switch (mObbsTypes) {
                case "asia":
                    view = LayoutInflater.from(getContext()).inflate(R.layout.viewholder_new_match_index_item_aisa_title, mFlTitle, false);
                    break;
                case "eu":
                    view = LayoutInflater.from(getContext()).inflate(R.layout.viewholder_new_match_index_item_eu_title, mFlTitle, false);
                    TextView tvCenter = view.findViewById(R.id.tv_center);
                    // European odds hide the centre column for basketball and show it for other
                    // ball types.
                    if (mBallType == GlobalCacheConst.BallType.BASKETBALL.getType()) {
                        tvCenter.setVisibility(View.GONE);
                    } else {
                        tvCenter.setVisibility(View.VISIBLE);
                    }
                    break;
                case "bs":
                    view = LayoutInflater.from(getContext()).inflate(R.layout.viewholder_new_match_index_item_bs_title, mFlTitle, false);
                    break;
            }
            mFlTitle.addView(view);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before scheduling lets execSchedule post again after a pause.
        mIsCancelTimer = false;
        if (mFirst) {
            mFirst = false;
        } else {
            execSchedule();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsCancelTimer = true;
        // Drops the pending refresh so a paused or hidden tab sends no requests.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
