/*
 * Runs the recommendation screen: a header shows the chosen ball type, and a two-tab pager holds
 * the all and follow containers, each created with the current football flag. The chosen type is
 * kept in GlobalCacheUtil. Setup asks the view model for the ball list, and its result or error
 * sets the header label and icon. Tapping the label flips the type, pushes it to both pages
 * through switchPage and posts RecommendBallTypeNotifyEvent. A MatchBallTypeNotifyEvent only marks
 * a pending sync, which onHiddenChanged applies the next time the fragment is shown.
 */
package com.cyretor.news.main.recommend.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.BaseActivity;
import com.king.common.base.ui.BaseFragment;
import com.king.common.base.ui.BaseStatusBarFragment;
import com.cyretor.news.R;
import com.cyretor.news.event.MatchBallTypeNotifyEvent;
import com.cyretor.news.event.RecommendBallTypeNotifyEvent;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.BallListEntity;
import com.cyretor.news.main.recommend.activity.PurchasedActivity;
import com.cyretor.news.main.recommend.viewmodel.RecommendViewModel;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.util.PopupMenuUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseStatusBarFragment {
    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_purchased)
    ImageView ivPurchased;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Tab titles in page order. getCount returns this array's length, so the pager has exactly as
     * many pages as entries here.
     */
    String[] mTitles = new String[]{"全部", "关注"};
    /**
     * Filled as each page is created or restored; switchPage does nothing until both positions are
     * present.
     */
    SparseArray<Fragment> mFragmentSparseArray = new SparseArray<>();

    RecommendViewModel mRecommendViewModel;
    /**
     * Maps a ball type key ("football" or "basketball") to its display name. It is built once from
     * the first ball list result and stays null until then, and while it is null clickBallType
     * refetches instead of switching.
     */
    Map<String, String> mBallTypeMap;
    PopupMenuUtil mPopupMenuUtil;

    /**
     * Set when the match screen's type changed, possibly while this fragment was hidden.
     * onHiddenChanged consumes it.
     */
    boolean mSwitchBallType = false;

    @Override
    public View statusBarView() {
        return commonIndexActivityViewStatusBar;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void setViews() {
        // The view model is started first, so the ball list request is already running when the
        // pages are built.
        super.setViews();
        initViewModel();
        initSwitch();

        mPopupMenuUtil = new PopupMenuUtil(getActivity());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. The other
        // page stays merely started.
        vpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment baseFragment;
                switch (position) {
                    case 0:
                        baseFragment = RecommendContainerAllFragment.getInstance(isFootballType());
                        break;
                    // Position 1, and any other index, falls back to the follow container.
                    case 1:
                    default:
                        baseFragment = RecommendContainerFollowFragment.getInstance(isFootballType());
                        break;
                }
                mFragmentSparseArray.put(position, baseFragment);
                return baseFragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a restore the manager can hand back an existing fragment without calling
                // getItem, so the page is recorded here as well.
                Object item = super.instantiateItem(container, position);
                mFragmentSparseArray.put(position, (Fragment) item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // A transparent ripple removes the press effect on tabs. The tab labels come from
        // getPageTitle.
        tlTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        tlTab.setupWithViewPager(vpContent);
    }

    private void initSwitch() {
        // When only football is offered, the disabled label no longer fires its click listener, so
        // clickBallType cannot run, and the switch arrow is hidden.
        if (GlobalCacheUtil.getInstance().isOnlyFootball()) {
            tvType.setEnabled(false);
            ivSwitch.setVisibility(View.GONE);
        } else {
            tvType.setEnabled(true);
            ivSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so events still arrive while the fragment is
        // hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads the match screen's current type. switchBallType ignores it when it already equals
        // this screen's type.
        if (!hidden && mSwitchBallType) {
            switchBallType(MatchParamConst.getInstance().isFootballType());
            mSwitchBallType = false;
        }
    }

    /**
     * Runs on the main thread and only records the change, so the UI updates when the fragment is
     * next shown. The event is ignored when only football is offered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchBallTypeNotifyEvent(MatchBallTypeNotifyEvent event) {
        if (!GlobalCacheUtil.getInstance().isOnlyFootball()) {
            mSwitchBallType = true;
        }
    }

    @Override
    protected void setListeners() {

    }

    private void initViewModel() {
        mRecommendViewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        mRecommendViewModel.getShowProgressMutableLiveData().observe(this, show -> {
            if (show) {
                // The loading indicator goes through the host activity, and only when that
                // activity is a BaseActivity.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoading();
                }
            } else {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoading();
                }
            }
        });
        mRecommendViewModel.getBallListErrorMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On an error mBallTypeMap may still be null, and then setBallType shows the
                // built-in labels for the cached type.
                setBallType(isFootballType());
            }
        });
        mRecommendViewModel.getBallListEntityMutableLiveData().observe(this, ballListEntity -> {
            // Results that arrive while the fragment has no context are dropped.
            if (getContext() == null) {
                return;
            }

            // Only the first result builds the map. Later results, such as one from a retry in
            // clickBallType, are ignored.
            if (mBallTypeMap == null) {
                mBallTypeMap = new HashMap<>();

                for (BallListEntity.BallBean ballBean : ballListEntity.getBall()) {
                    // Null beans and empty type keys are skipped. If a key repeats, the last name
                    // wins.
                    if (ballBean != null && !TextUtils.isEmpty(ballBean.getBall_type())) {
                        mBallTypeMap.put(ballBean.getBall_type(), ballBean.getBall_name());
                    }
                }

                setBallType(isFootballType());
            }
        });

        mRecommendViewModel.getBallList(mActivity);
    }

    private void switchBallType(boolean footballType) {
        // Does nothing when the requested type matches the cached one. Example: the cached type is
        // football and false is passed, so false is stored, the label comes from the "basketball"
        // entry, and both pages are told.
        if ((isFootballType() != footballType)) {
            setFootballType(footballType);

            String ballTypeName;
            if (mBallTypeMap == null) {
                ballTypeName = footballType ? "足球" : "篮球";
            } else {
                // The display name is looked up by the server's type key.
                ballTypeName = mBallTypeMap.get(footballType ? "football" : "basketball");
            }
            tvType.setText(ballTypeName);

            Drawable drawableLeft = mActivity.getResources().getDrawable(isFootballType() ? R.drawable.bs_football : R.drawable.bs_basketball);
            tvType.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

            switchPage();
        }
    }

    private void switchPage() {
        // Pages created later read the type through isFootballType in getItem instead.
        if (mFragmentSparseArray.size() != 2) {
            return;
        }

        // The instanceof checks also skip a position whose entry is null.
        if (mFragmentSparseArray.get(0) instanceof RecommendContainerAllFragment) {
            ((RecommendContainerAllFragment) mFragmentSparseArray.get(0)).switchPage(isFootballType());
        }
        if (mFragmentSparseArray.get(1) instanceof RecommendContainerFollowFragment) {
            ((RecommendContainerFollowFragment) mFragmentSparseArray.get(1)).switchPage(isFootballType());
        }
    }

    @OnClick({R.id.tv_type, R.id.iv_purchased})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                clickBallType();
                break;
            case R.id.iv_purchased:
                PurchasedActivity.start(mActivity);
                break;
        }
    }

    private void clickBallType() {
        // Until the names are known, a tap only retries the ball list request. The type flips only
        // after the map exists, and the event is posted after the local switch.
        if (mBallTypeMap == null) {
            mRecommendViewModel.getBallList(mActivity);
        } else {
            switchBallType(!isFootballType());
            EventBus.getDefault().post(new RecommendBallTypeNotifyEvent());
        }
    }

    /**
     * Unlike switchBallType, this always stores the type and redraws the header, but it does not
     * notify the pages. It shows the initial state after the ball list loads or fails.
     */
    private void setBallType(boolean footballType) {
        setFootballType(footballType);

        String ballTypeName;
        if (mBallTypeMap == null) {
            ballTypeName = footballType ? "足球" : "篮球";
        } else {
            ballTypeName = mBallTypeMap.get(footballType ? "football" : "basketball");
        }
        tvType.setText(ballTypeName);

        Drawable drawableLeft = mActivity.getResources().getDrawable(footballType ? R.drawable.bs_football : R.drawable.bs_basketball);
        tvType.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    private boolean isFootballType() {
        // Only football is offered: always football
        if (GlobalCacheUtil.getInstance().isOnlyFootball()) {
            return true;
        }
        // Otherwise returns this screen's own cached choice, which is kept apart from the match
        // screen's type read in onHiddenChanged.
        return GlobalCacheUtil.getInstance().isRecommendFootballType();
    }

    private void setFootballType(boolean footballType) {
        // The stored value is what isFootballType returns next and what new pages are created
        // with.
        GlobalCacheUtil.getInstance().setRecommendFootballType(footballType);
    }
}
