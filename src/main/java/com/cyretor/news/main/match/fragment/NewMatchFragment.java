/*
 * Runs the match list screen: a header with a ball type label, a tab strip, filter and settings
 * buttons, and a content frame that swaps child fragments. Tabs 0–3 all show one shared
 * NewMatchAllFragment, and tab 4 shows the follow container. Before each switch the tab's lottery
 * type is written into the MatchParamConst singleton, which the list reads. The ball type comes
 * from the view model's ball list, or a fallback if that request fails. It is stored in
 * MatchParamConst, which also decides whether the filter tag shows. EventBus handlers, registered
 * from onCreate to onDestroy, handle logout, the follow unread badge, ball type sync from the
 * recommend page, refresh requests, and push notifications, which are added as views to the push
 * container with optional sound and vibration.
 */
package com.cyretor.news.main.match.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.king.common.base.ui.BaseActivity;
import com.king.common.base.ui.BaseStatusBarFragment;
import com.king.common.data.constant.Statistics;
import com.king.common.data.constant.SystemValue;
import com.cyretor.news.R;
import com.cyretor.news.event.LogoutNotifyEvent;
import com.cyretor.news.event.MatchBallTypeNotifyEvent;
import com.cyretor.news.event.MatchFollowTagNotifyEvent;
import com.cyretor.news.event.NewMatchRefreshEvent;
import com.cyretor.news.event.PushBbMatchNotifyEvent;
import com.cyretor.news.event.PushFbMatchNotifyEvent;
import com.cyretor.news.event.RecommendBallTypeNotifyEvent;
import com.cyretor.news.main.match.activity.NewMatchFilterActivity;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.BallListEntity;
import com.cyretor.news.main.match.entity.FilterComListEntity;
import com.cyretor.news.main.match.view.BallSettingContentView;
import com.cyretor.news.main.match.view.NewMatchTabView;
import com.cyretor.news.main.match.viewmodel.NewMatchViewModel;
import com.cyretor.news.more.settings.AccountSettingsActivity;
import com.cyretor.news.net.entity.notification.BbNotifacationEntity;
import com.cyretor.news.net.entity.notification.FbNotificationEntity;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.ui.view.push.PushBbDefView;
import com.cyretor.news.ui.view.push.PushBbGoalView;
import com.cyretor.news.ui.view.push.PushContainerView;
import com.cyretor.news.ui.view.push.PushFbDefView;
import com.cyretor.news.ui.view.push.PushFbGoalView;
import com.cyretor.news.util.PopupMenuUtil;
import com.cyretor.news.util.PromptUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMatchFragment extends BaseStatusBarFragment {
    @BindView(R.id.abl_content)
    AppBarLayout ablContent;
    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_new_match_tab)
    NewMatchTabView viewNewMatchTab;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.view_filter_tag)
    View viewFilterTag;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * 推送消息控件
     */
    @BindView(R.id.view_push_container)
    PushContainerView viewPushContainer;
    /**
     * Created in setViews and shared by every settings popup; the settings callback dismisses it
     * after a choice.
     */
    PopupMenuUtil mPopupMenuUtil;
    /**
     * Built on the first settings click and reused after that; its bindData is called again before
     * every show.
     */
    BallSettingContentView mBallSettingContentView;

    /**
     * 中间的内容区域
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Kept across tab switches so tabs 0–3 reuse this one instance. A fragment already registered
     * in the child manager under the class's simple name takes precedence over this field.
     */
    NewMatchAllFragment mNewMatchAllFragment;
    NewMatchFollowContainerFragment mNewMatchFollowContainerFragment;
    /**
     * The fragment currently shown in fl_content. It stays null until the first switchPage, so
     * that first switch hides nothing.
     */
    Fragment mCurrentFragment;

    NewMatchViewModel mNewMatchViewModel;
    /**
     * Maps ball_type to ball_name. It stays null until the first ball list arrives. While it is
     * null, setBallType falls back to fixed names, and clickBallType requests the list again
     * instead of switching.
     */
    Map<String, String> mBallTypeMap;

    /**
     * 是否要切换球类型
     */
    boolean mSwitchBallType = false;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_match_new;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        super.setViews();
        // The observers are attached and the ball list requested first. The tab callback must also
        // be set before selectedTab(0), so that the initial selection goes through onSelectTab and
        // switchPage.
        initDataObserve();
        mPopupMenuUtil = new PopupMenuUtil(getActivity());
        setFilterTagShow();
        viewNewMatchTab.setCallback(new NewMatchTabView.Callback() {
            @Override
            @SuppressLint("WrongConstant")
            public void onSelectTab(int position) {
                // The header is the app bar's first child. Its scroll flags decide whether it
                // collapses with the content.
                View childAt = ablContent.getChildAt(0);
                AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
                //关注页页头固定展开，不准滑动；其他页页头正常滑动
                int vertical = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
                if (position != 4) {
                    param.setScrollFlags(vertical);
                } else {
                    param.setScrollFlags(0);
                    ablContent.setExpanded(true);
                }
                // The flags are set on the LayoutParams object, so that object is assigned back to
                // the child for the new scroll behaviour to take effect.
                childAt.setLayoutParams(param);

                switchPage(position);
            }
        });
        // Selecting tab 0 runs the callback above, which sets the lottery type to empty and shows
        // NewMatchAllFragment as the first page.
        viewNewMatchTab.selectedTab(0);
        // Restores the follow tab's unread badge from the cached flag, which the event handlers
        // below keep up to date.
        viewNewMatchTab.showFollowTag(GlobalCacheUtil.getInstance().getShowMatchFollowUnread());
    }

    /**
     * 切换分页
     *
     * @param position 标签位置，4 为关注
     */
    public void switchPage(int position) {
        // Despite its name, this flag only decides whether the current fragment is hidden before
        // the new one is shown.
        boolean showProgress;
        Fragment newFragment = null;
        if (position == 4) {
            if (mNewMatchFollowContainerFragment == null) {
                mNewMatchFollowContainerFragment = NewMatchFollowContainerFragment.getInstance();
            }
            // The fragment found by its tag in the child manager is preferred over the field, so a
            // fragment the manager already holds, such as one restored with saved state, is not
            // added again.
            newFragment = getChildFragmentManager().findFragmentByTag(NewMatchFollowContainerFragment.class.getSimpleName());
            if (!(newFragment instanceof NewMatchFollowContainerFragment)) {
                newFragment = mNewMatchFollowContainerFragment;
            }
        } else {
            //换页之前更新彩种
            if (position == 0) {
                // Tab 0 clears the lottery type. Tabs 1–3 set the codes below, and any other
                // position leaves the previous value in place but still shows NewMatchAllFragment.
                MatchParamConst.getInstance().setLottery_type("");
            } else if (position == 1) {
                MatchParamConst.getInstance().setLottery_type("bd");
            } else if (position == 2) {
                MatchParamConst.getInstance().setLottery_type("jczq");
            } else if (position == 3) {
                MatchParamConst.getInstance().setLottery_type("zc");
            }
            if (mNewMatchAllFragment == null) {
                mNewMatchAllFragment = new NewMatchAllFragment();
            }
            newFragment = getChildFragmentManager().findFragmentByTag(NewMatchAllFragment.class.getSimpleName());
            if (!(newFragment instanceof NewMatchAllFragment)) {
                newFragment = mNewMatchAllFragment;
            }
        }

        // For example, moving from tab 0 to tab 2 yields the same fragment, so nothing is hidden
        // and it is simply shown again. Moving from tab 2 to tab 4 hides NewMatchAllFragment.
        showProgress = mCurrentFragment != null && mCurrentFragment != newFragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (showProgress) {
            transaction.hide(mCurrentFragment);
        }

        if (newFragment.isAdded()) {
            transaction.show(newFragment);
        } else {
            // The tag is the class's simple name, matching the lookups above. That is how a later
            // switch finds this fragment in the manager.
            transaction.add(R.id.fl_content, newFragment, newFragment.getClass().getSimpleName());
        }

        // commitAllowingStateLoss lets the switch run even after the host's state has been saved,
        // but that change may then be lost on restore. The commit is asynchronous, while
        // mCurrentFragment is updated right away.
        transaction.commitAllowingStateLoss();

        mCurrentFragment = newFragment;
    }

    /**
     * The tag is visible only when competition ids are stored for the current ball type: the
     * football ids for football, and the BB ids otherwise. For example, an empty football id
     * string hides it.
     */
    private void setFilterTagShow() {
        if (MatchParamConst.getInstance().isFootballType()) {
            if (TextUtils.isEmpty(MatchParamConst.getInstance().getCompetition_ids())) {

                viewFilterTag.setVisibility(View.GONE);
            } else {
                viewFilterTag.setVisibility(View.VISIBLE);
            }

        } else {
            if (TextUtils.isEmpty(MatchParamConst.getInstance().getBBCompetition_ids())) {
                viewFilterTag.setVisibility(View.GONE);
            } else {
                viewFilterTag.setVisibility(View.VISIBLE);
            }

        }
    }

    private void initDataObserve() {
        // The view model is scoped to this fragment. Every observer below uses the fragment as its
        // lifecycle owner, so updates stop once it is destroyed.
        mNewMatchViewModel = ViewModelProviders.of(this).get(NewMatchViewModel.class);
        // Shows or dismisses the host activity's loading indicator, and only when the host is a
        // BaseActivity.
        mNewMatchViewModel.getShowProgressMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoading();
                }
            } else {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoading();
                }

            }
        });
        //请求球类型信息出错时，采用默认球类名称
        mNewMatchViewModel.getBallListErrorMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                // The fallback keeps whatever ball type MatchParamConst already holds and only
                // refreshes the label and filter tag for it.
                boolean isFbType = MatchParamConst.getInstance().isFootballType();
                setBallType(isFbType ? "football" : "basketball");
            }
        });
        mNewMatchViewModel.getBallListEntityMutableLiveData().observe(this, new Observer<BallListEntity>() {
            @Override
            public void onChanged(BallListEntity allBallEntity) {
                // Skips the update when the fragment is no longer attached to a context.
                if (getContext() == null) {
                    return;
                }
                // Only the first delivery builds the map, and later deliveries are ignored.
                // Entries with an empty ball_type are skipped, and for a repeated type the last
                // name wins. Each entry is put into the map before setBallType runs in the same
                // loop pass, so the title lookup finds it even if later entries are not yet added.
                if (mBallTypeMap == null) {
                    mBallTypeMap = new HashMap<>();
                    for (BallListEntity.BallBean entity : allBallEntity.getBall()) {
                        if (entity == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(entity.getBall_type())) {
                            mBallTypeMap.put(entity.getBall_type(), entity.getBall_name());
                        }
                        if (MatchParamConst.getInstance().isFootballType()) {
                            if ("football".equals(entity.getBall_type())) {
                                setBallType(entity.getBall_type());
                            }
                        } else {
                            if ("basketball".equals(entity.getBall_type())) {
                                setBallType(entity.getBall_type());
                            }
                        }
                    }
                }
            }
        });
        mNewMatchViewModel.getFilterComListEntityMutableLiveData().observe(this, new Observer<FilterComListEntity>() {
            @Override
            public void onChanged(FilterComListEntity filterComListEntity) {

            }
        });
        // Starts the ball list request; its result or error comes back through the observers
        // above.
        mNewMatchViewModel.getBallList(mActivity);
    }

    /**
     * 传入球类字符串
     *
     * @param type football basketball
     */
    private void setBallType(final String type) {
        // The type is stored first, then read back through isFootballType for the fallback title.
        // With the map loaded, the title is the ball_name for that type; otherwise it is "足球" or
        // "篮球". The filter tag is then refreshed because the competition ids depend on the ball
        // type.
        MatchParamConst.getInstance().setBallType(type);
        boolean isFootball = MatchParamConst.getInstance().isFootballType();
        String title;
        if (mBallTypeMap == null) {
            title = isFootball ? "足球" : "篮球";
        } else {
            title = mBallTypeMap.get(type);
        }
        tvType.setText(title);
        setFilterTagShow();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscriptions cover the
        // whole fragment lifetime, including while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean statusBarLight() {
        return false;
    }

    @Override
    public View statusBarView() {
        return commonIndexActivityViewStatusBar;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the ball type only when the fragment becomes visible with a pending sync. It
        // uses the recommend page's choice cached in GlobalCacheUtil.
        if (!hidden && mSwitchBallType) {
            mSwitchBallType = false;
            setBallType(GlobalCacheUtil.getInstance().isRecommendFootballType() ? "football" : "basketball");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutNotifyEvent(LogoutNotifyEvent event) {
        // Selecting tab 0 goes through the tab callback, so logout also moves the content back to
        // the default list. The badge is then cleared in both the cache and the view.
        viewNewMatchTab.selectedTab(0);
        /*缓存关注的未读消息*/
        GlobalCacheUtil.getInstance().setShowMatchFollowUnread(false);
        viewNewMatchTab.showFollowTag(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchFollowTagNotifyEvent(MatchFollowTagNotifyEvent event) {
        // Cached so the badge can be restored the next time setViews runs.
        GlobalCacheUtil.getInstance().setShowMatchFollowUnread(event.isVisible());
        viewNewMatchTab.showFollowTag(event.isVisible());
    }

    /**
     * 推荐页切换了球类，下次显示时同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendBallTypeNotifyEvent(RecommendBallTypeNotifyEvent event) {
        mSwitchBallType = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMatchRefreshEvent(NewMatchRefreshEvent event) {
        setFilterTagShow();
    }

    /**
     * 篮球推送事件
     * 判断响铃和震动，添加view到viewPushContainer
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushBbMatchNotifyEvent(PushBbMatchNotifyEvent event) {
        BbNotifacationEntity entity = event.getEntity();
        // The event is dropped before any sound or vibration if the fragment has no activity or
        // the entity, its push type or its push data is missing.
        if (getActivity() == null || entity == null || entity.getPush_type() == null) {
            return;
        }
        if (entity.getPush_data() == null) {
            return;
        }
        // Only a value of exactly 1 turns sound or vibration on; any other value leaves it off.
        boolean vo = entity.getPush_data().getVo() == 1;//0：不响铃；1：响铃
        boolean sh = entity.getPush_data().getSh() == 1;//0：不震动 1：震动

        if (vo) {//是否响铃
            PromptUtil.playPushSound();
        }
        if (sh) {
            // Vibrates for 500 milliseconds.
            PromptUtil.vibrate(getActivity(), 500L);
        }

        // "bb_sections" gets the goal style view, and every other push type gets the default view.
        // Each event adds a new view to the container.
        switch (entity.getPush_type()) {
            //赛区通知类型
            case "bb_sections":
                PushBbGoalView pushBbGoalView = new PushBbGoalView(getActivity());
                pushBbGoalView.initData(entity);
                viewPushContainer.addView(pushBbGoalView);
                break;

            //默认
            default:
                PushBbDefView pushBbDefView = new PushBbDefView(getActivity());
                pushBbDefView.initData(entity);
                viewPushContainer.addView(pushBbDefView);
                break;
        }


    }

    /**
     * 足球推送事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushFbMatchNotifyEvent(PushFbMatchNotifyEvent event) {
        FbNotificationEntity entity = event.getEntity();
        if (getActivity() == null || entity == null || entity.getPush_type() == null) {
            return;
        }
        if (entity.getPush_data() == null) {
            return;
        }
        boolean vo = entity.getPush_data().getVo() == 1;//0：不响铃；1：响铃
        boolean sh = entity.getPush_data().getSh() == 1;//0：不震动 1：震动

        if (vo) {//是否响铃
            PromptUtil.playPushSound();
        }
        if (sh) {
            PromptUtil.vibrate(getActivity(), 500L);
        }

        // "fb_goal" gets the goal style view, and every other push type gets the default view.
        // Each event adds a new view to the container.
        switch (entity.getPush_type()) {
            //直播中的进球
            case "fb_goal":
                PushFbGoalView pushFbGoalView = new PushFbGoalView(getActivity());
                pushFbGoalView.initData(entity);
                viewPushContainer.addView(pushFbGoalView);
                break;
            //默认
            default:
                PushFbDefView pushFbDefView = new PushFbDefView(getActivity());
                pushFbDefView.initData(entity);
                viewPushContainer.addView(pushFbDefView);
                break;
        }


    }


    @OnClick({R.id.iv_filter, R.id.iv_setting})
    public void onViewClicked(View view) {
        // Both icons are wired to this method by the generated binding class, so the view id tells
        // them apart.
        switch (view.getId()) {
            case R.id.iv_filter:
                NewMatchFilterActivity.start(mActivity);
                Statistics.buttonClick(mContext,"Match_list_choose");
                break;

            case R.id.iv_setting:
                // The content view and its callback are created only once. The callback dismisses
                // the popup before acting: "more" opens account settings, and any other type is
                // stored as the ball index type.
                if (mBallSettingContentView == null) {
                    mBallSettingContentView = new BallSettingContentView(getContext());
                    mBallSettingContentView.setCallback(new BallSettingContentView.Callback() {
                        @Override
                        public void onSelected(String type) {
                            mPopupMenuUtil.dismiss();
                            if ("more".equals(type)) {
                                // Passes 2 when no login token is set and 1 otherwise.
                                AccountSettingsActivity.start(getActivity(), TextUtils.isEmpty(SystemValue.token) ? 2 : 1);
                            } else {
                                MatchParamConst.getInstance().setBallIndexType(type);
                            }

                        }

                        @Override
                        public void onSwitchScheme() {
                            mPopupMenuUtil.dismiss();
                        }
                    });
                }
                mBallSettingContentView.bindData();
                mPopupMenuUtil.showShadowPopup(ivSetting, mBallSettingContentView);
                Statistics.buttonClick(mContext,"Match_list_setting");
                break;
        }
    }
    

    /**
     * 点击球种类切换事件
     */
    private void clickBallType() {
        // Until the ball list has loaded, a click re-requests it instead of switching. The list
        // observer then sets the ball type for the current kind.
        if (mBallTypeMap == null) {
            mNewMatchViewModel.getBallList(mActivity);
            return;
        }
        switchBallType();
    }

    /**
     * 直接转换球种类
     */
    private void switchBallType() {
        // Flips the current ball type, for example from football to basketball. It then posts
        // MatchBallTypeNotifyEvent so other subscribers can follow the change.
        final boolean isCurrentFootball = MatchParamConst.getInstance().isFootballType();
        String ballName = isCurrentFootball ? "basketball" : "football";
        setBallType(ballName);

        EventBus.getDefault().post(new MatchBallTypeNotifyEvent());
    }
}
