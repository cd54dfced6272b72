/*
 * Chooses which child fragment fills R.id.fl_content from two inputs. The football flag picks
 * between the football and basketball follow pages, and an empty SystemValue.token replaces either
 * one with NoLoginFragment. switchPage makes that choice, running from setViews and again on every
 * LoginNotifyEvent or LogoutNotifyEvent, so the page follows the current login state. The bus
 * registration made in setViews is dropped in onDestroy.
 */
package com.cyretor.news.main.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.king.common.base.ui.BaseFragment;
import com.king.common.data.constant.SystemValue;
import com.cyretor.news.R;
import com.cyretor.news.event.LoginNotifyEvent;
import com.cyretor.news.event.LogoutNotifyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐--关注--容器，未登录时显示未登录页
 */
public class RecommendContainerFollowFragment extends BaseFragment {
    private static final String EXTRA_IS_FOOTBALL_TYPE = "EXTRA_IS_FOOTBALL_TYPE";

    private boolean mFootballType;//false:篮球， true：足球

    RecommendFbFollowFragment mRecommendFbFollowFragment;
    RecommendBbFollowFragment mRecommendBbFollowFragment;
    NoLoginFragment mNoLoginFragment;

    public static RecommendContainerFollowFragment getInstance(boolean isFootballType) {
        RecommendContainerFollowFragment fragment = new RecommendContainerFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_FOOTBALL_TYPE, isFootballType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_container_follow;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        if (getArguments() != null) {
            mFootballType = getArguments().getBoolean(EXTRA_IS_FOOTBALL_TYPE);
        }
        // Registration happens before the first switchPage, so any login or logout event posted
        // after this point re-runs the choice.
        EventBus.getDefault().register(this);
        switchPage(mFootballType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginNotifyEvent(LoginNotifyEvent event) {
        switchPage(mFootballType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutNotifyEvent(LogoutNotifyEvent event) {
        switchPage(mFootballType);
    }

    public void switchPage(boolean footballType) {
        mFootballType = footballType;
        BaseFragment fragment;
        if (mFootballType) {
            //false:篮球，true：足球
            if (mRecommendFbFollowFragment == null) {
                mRecommendFbFollowFragment = new RecommendFbFollowFragment();
            }
            fragment = mRecommendFbFollowFragment;
        } else {
            if (mRecommendBbFollowFragment == null) {
                mRecommendBbFollowFragment = new RecommendBbFollowFragment();
            }
            fragment = mRecommendBbFollowFragment;
        }

        // The token check comes after the sport choice and overrides it: with no token the
        // no-login page is shown whatever the flag is.
        if (TextUtils.isEmpty(SystemValue.token)) {
            if (mNoLoginFragment == null) {
                mNoLoginFragment = new NoLoginFragment();
            }
            fragment = mNoLoginFragment;
        }

        // The new page is tagged by its class's simple name, and the commit goes through even if
        // state has already been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
