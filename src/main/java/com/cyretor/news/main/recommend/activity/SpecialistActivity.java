/*
 * Shows one user's page: a collapsing header filled from view-model data, a pager of one or two
 * item fragments, and a toolbar whose colours follow the app bar's scroll. init reads the user id
 * from the intent, starts the view-model request and picks the page titles and default sport from
 * GlobalCacheUtil. setViews reads mUserId, mTitles and mFootBallType, so init must run before it.
 * Follow clicks in the header are posted on the EventBus and come back through the subscriber,
 * which updates the header for any poster of the same event.
 */
package com.cyretor.news.main.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.king.common.base.ui.BaseActivity;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.SpecialistFollowNotifyEvent;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanUserEntity;
import com.cyretor.news.main.recommend.fragment.SpecialistItemFragment;
import com.cyretor.news.main.recommend.view.SpecialistHeaderView;
import com.cyretor.news.main.recommend.viewmodel.SpecialistViewModel;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.ui.view.ChartContainerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:    大咖主页界面
 */
public class SpecialistActivity extends BaseActivity {
    /**
     * Key of the user id extra; start writes it and init reads it back, with 0 as the default.
     */
    private static final String EXTRA_ID = "extra_id";
    @BindView(R.id.common_index_activity_view_status_bar)
    View viewStatusBar;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctl_bar)
    CollapsingToolbarLayout ctlBar;
    @BindView(R.id.view_header)
    SpecialistHeaderView viewHeader;
    @BindView(R.id.abl_content)
    AppBarLayout ablContent;
    @BindView(R.id.vp_content)
    ChartContainerViewPager vpContent;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.cl_content)
    CoordinatorLayout clContent;
    //足球或者篮球
    String[] mTitles = new String[]{"足球", "篮球"};

    /**
     * True selects page 0 (football) and false selects page 1 (basketball), unless only football
     * is shown.
     */
    boolean mFootBallType;
    /**
     * Id of the user whose page is shown; stays 0 when the intent has no extra.
     */
    int mUserId;
    ViewPagerAdapter mAdapter;
    /**
     * Measured in setViews and used as the height of the status bar placeholder.
     */
    int statusBarHeight;
    SpecialistViewModel mSpecialistViewModel;

    /**
     * Opens the page for userId, passing the id as an int extra under EXTRA_ID.
     */
    public static void start(Activity activity, int userId) {
        Intent intent = new Intent(activity, SpecialistActivity.class);
        intent.putExtra(EXTRA_ID, userId);
        activity.startActivity(intent);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_specialist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place during the base class's
        // creation steps.
        mNeedLightStausBar = false;
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void init() {
        if (getIntent() != null) {
            mUserId = getIntent().getIntExtra(EXTRA_ID, 0);
        }
        // The request made in initViewModel uses mUserId, so the id has to be read first.
        initViewModel();
        // With only football, one title makes getCount return 1, so only the type-1 fragment is
        // ever created.
        if (GlobalCacheUtil.getInstance().isOnlyFootball()) {
            mTitles = new String[]{"足球"};
        } else {
            mTitles = new String[]{"足球", "篮球"};
        }
        mFootBallType = GlobalCacheUtil.getInstance().isRecommendFootballType();
    }

    private void initViewModel() {
        mSpecialistViewModel = ViewModelProviders.of(this).get(SpecialistViewModel.class);
        // Each entity posted to the LiveData refills the header; observing with this activity ties
        // the observer to its lifecycle.
        mSpecialistViewModel.getPlanUserEntityMutableLiveData().observe(this, new Observer<RecommendSpecialistPlanUserEntity>() {
            @Override
            public void onChanged(RecommendSpecialistPlanUserEntity recommendSpecialistPlanUserEntity) {
                viewHeader.loadData(recommendSpecialistPlanUserEntity);
            }
        });
        // The result is delivered through the LiveData observed above, not returned here; the
        // third argument is passed as 1.
        mSpecialistViewModel.recommendSpecialistPlanUser(this, mUserId, 1);
    }

    @Override
    protected void setViews() {
        // Starts with the expanded look: white back icon and white title over the transparent
        // toolbar.
        setToolbarBg(false);
        statusBarHeight = getStatusBarHeight(this);
        // Gives the placeholder the status bar's height so the title row sits below the status
        // bar.
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        leftIcon.setOnClickListener(v -> finish());
        title.setText("大咖主页");
        viewHeader.setCallback(new SpecialistHeaderView.Callback() {
            @Override
            public void onFollowClick(int userId, boolean attention) {
                // The follow change is not applied here; it returns through
                // onSpecialistFollowNotifyEvent like any other poster's event.
                EventBus.getDefault().post(new SpecialistFollowNotifyEvent(userId, attention));
            }
        });
        ablContent.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and negative while collapsing, so its
                // absolute value is compared with a 25dp threshold in pixels.
                int scrollRange = ScreenUtil.dip2px(25f);
                if (Math.abs(verticalOffset) > scrollRange) {
                    StatusBarUtil.setWindowLightStatusBar(mActivity, true);
                } else {
                    StatusBarUtil.setWindowLightStatusBar(mActivity, false);
                }

                // Three cases: past the threshold the toolbar is opaque white with dark controls,
                // at 0 it is fully transparent with light controls, and in between the alpha grows
                // with the offset.
                int color;
                if (Math.abs(verticalOffset) > scrollRange) {
                    setToolbarBg(true);
                    color = Color.argb(255, 255, 255, 255);
                } else if (Math.abs(verticalOffset) == 0) {
                    setToolbarBg(false);
                    color = Color.argb(0, 0, 0, 0);
                } else {
                    // alpha = 255 × (|offset| / range) × 0.8, so it peaks near 204 at the
                    // threshold; for a 50px range and offset -30 it is 255 × 0.6 × 0.8 = 122.4,
                    // truncated to 122.
                    int alpha = (int) (255 * (Math.abs(verticalOffset) / (scrollRange * 1.0f)) * 0.8f);
                    // Controls turn dark once alpha passes 178.5, which is about 87.5% of the
                    // threshold; for a 50px range and offset -44, alpha = 179, so they turn dark.
                    if (alpha > 255 * 0.7f) {
                        setToolbarBg(true);
                    } else {
                        setToolbarBg(false);
                    }
                    color = Color.argb(alpha, 255, 255, 255);
                }
                toolbar.setBackgroundColor(color);
            }
        });

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mAdapter);

        // With one page only index 0 exists; otherwise the cached type picks football (0) or
        // basketball (1).
        if (GlobalCacheUtil.getInstance().isOnlyFootball()) {
            vpContent.setCurrentItem(0);
        } else {
            vpContent.setCurrentItem(mFootBallType ? 0 : 1);
        }
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from holding this activity and delivering events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates the header view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialistFollowNotifyEvent(SpecialistFollowNotifyEvent event) {
        viewHeader.setFollow(event.getUserId(), event.isFollow());
    }


    /**
     * true gives a black back icon and black title for the light toolbar; false gives white ones
     * for the transparent toolbar.
     */
    private void setToolbarBg(boolean hasBg) {
        if (!hasBg) {
            leftIcon.setImageResource(R.drawable.return_white);
            title.setTextColor(getResources().getColor(R.color.white));

        } else {
            leftIcon.setImageResource(R.drawable.return_black);
            title.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * Both the page count and the titles come from mTitles, so they always match.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Position 0 maps to type 1 and any other position to type 2; with two titles that is
            // football, then basketball.
            return SpecialistItemFragment.getInstance(mUserId, i == 0 ? 1 : 2);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // getCount keeps position below mTitles.length.
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }


}
