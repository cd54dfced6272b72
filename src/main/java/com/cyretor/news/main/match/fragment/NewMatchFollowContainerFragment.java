/*
 * Hosts the follow screen and shows either the football child fragment or the other ball type's
 * child fragment, depending on the type stored in the shared MatchParamConst. The child is chosen
 * when the views are set up and chosen again whenever a ball-type switch event arrives on the
 * event bus. The fragment listens from onCreate until onDestroy, and it passes its hidden state
 * down to whichever child is showing.
 */
package com.cyretor.news.main.match.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.event.BallTypeSwitchEvent;
import com.cyretor.news.main.match.data.MatchParamConst;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMatchFollowContainerFragment extends BaseFragment {
    public static NewMatchFollowContainerFragment getInstance() {
        return new NewMatchFollowContainerFragment();
    }


    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_follow_container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the fragment, so a type switch is picked up even while
        // its views are hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, because it replaces a child fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallTypeSwitchEvent(BallTypeSwitchEvent event) {
        initContainer(MatchParamConst.getInstance().isFootballType());
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void setViews() {
        initContainer(MatchParamConst.getInstance().isFootballType());
    }


    /**
     * Always creates a new child, so any state held by the previous child is dropped. Because
     * commitAllowingStateLoss is used, a switch that arrives after the state is saved does not
     * throw.
     */
    private void initContainer(boolean isFootballType) {
        Fragment fragment;
        if (isFootballType) {
            fragment = NewMatchFollowFragment.getInstance();
        } else {
            fragment = BBNewMatchFollowFragment.getInstance();
        }

        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments are not told when their parent is shown or hidden, so the change is
        // passed on to the current child by hand.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null) {
            fragment.onHiddenChanged(hidden);
        }
    }
}
