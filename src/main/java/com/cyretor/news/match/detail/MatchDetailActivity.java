/*
 * Hosts a football match detail screen: a header view with match info and live data sits above a
 * tab strip and a pager whose pages come from a menu the server sends. The presenter loads the tab
 * menu and then the match detail, and each result arrives in onRefreshView. The first result
 * builds the tabs and pager once, and every result updates the header and the chat page. A Timer
 * asks for both again every five seconds while the last load succeeded. An RxBus subscription
 * keeps the header's ring icon in step with push-setting changes for this match.
 */
package com.cyretor.news.match.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.data.constant.Statistics;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.R;
import com.cyretor.news.event.RingEvent;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;
import com.cyretor.news.main.match.fragment.NewMatchIndexFragment;
import com.cyretor.news.main.recommend.fragment.SchemeFragment;
import com.cyretor.news.match.detail.analysis.AnalysisFragment;
import com.cyretor.news.match.detail.data.MatchDataLiveFragment;
import com.cyretor.news.match.detail.lineup.LineupFragment;
import com.cyretor.news.match.detail.live.LiveFragment;
import com.cyretor.news.match.detail.real.RealDataFragment;
import com.cyretor.news.repository.cache.GlobalCacheConst;
import com.cyretor.news.ui.view.header.MatchDetailHeaderView;
import com.cyretor.news.uim.ChatRoomFragment;
import com.cyretor.news.util.AndroidBug5497Workaround;
import com.cyretor.news.util.MatchUtil;

import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 赛事详情页
 */
public class MatchDetailActivity extends BaseLoadActivity<MatchDetailPresenter> implements MatchDetailContract.View {
    /**
     * Intent extra key under which the caller passes the match id as a String.
     */
    public static final String EXTAR_MATCH_DATA = "EXTAR_MATCH_DATA";
    String mMatchId;

    @BindView(R.id.abl_content)
    AppBarLayout ablContent;
    @BindView(R.id.view_match_detail_header)
    MatchDetailHeaderView viewMatchDetailHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_tab_container)
    RelativeLayout rlTabContainer;
    @BindView(R.id.stl_content)
    SlidingTabLayout stlContent;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.fl_full)
    FrameLayout flFull;

    /**
     * Titles and identifiers are filled in parallel by initTabData, so index i of each describes
     * page i; mTitles starts empty and mTitleTags null until a non-empty menu arrives.
     */
    String[] mTitles = new String[]{};
    String[] mTitleTags = null;

    /**
     * Pager fragments keyed by page position, filled by getItem and instantiateItem and read by
     * initChatRoomData.
     */
    SparseArrayCompat<Fragment> mHomeSparse = new SparseArrayCompat<>();

    /**
     * True until the first onRefreshView builds the tabs, so the pager and header scroll mode are
     * set up only once.
     */
    boolean mIsFirstRefresh = true;
    /**
     * Gates the polling timer: a successful onRefreshView sets it and onLoadError clears it.
     */
    boolean mIsRefreshData = false;
    /**
     * Set in onDestroy so a response that lands afterwards stops before touching any views.
     */
    boolean mIsDestroy = false;
    /**
     * Chooses between a pinned header and a collapsing one, in onRefreshView and in
     * onPageSelected.
     */
    boolean mFixedHeader = true;
    Timer mTimer;
    TimerTask mTimerTask;

    boolean mIsExpanded = true;
    MatchDetailAppBarListenerImpl mAppBarListener;
    NewMatchDetailEntity mEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        mNeedLightStausBar = false;
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
    }

    @Override
    protected void getExtraDatas() {
        super.getExtraDatas();
        if (getIntent() != null){
            // Stays null when the extra is absent; the presenter then fails to parse it and
            // requests with id 0.
            mMatchId = getIntent().getStringExtra(EXTAR_MATCH_DATA);
        }
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_match_detail;
    }
    @Override
    protected void initSuccessViews() {
        // The base class's toolbar layout is hidden; this screen uses the toolbar bound from its
        // own layout.
        mToolbarLayout.setVisibility(View.GONE);

        toolbar.setOnClickListener(v -> clickToolbar());
        viewMatchDetailHeader.setLiveData(flFull);
        // Only events whose match_id equals this screen's id update is_push. Any exception in the
        // check is printed and dropped so it does not escape the callback, for example when no
        // detail has loaded yet and mEntity is null.
        RxBus.getDefault().register(RingEvent.class, new Consumer<RingEvent>() {
            @Override
            public void accept(RingEvent ringEvent) throws Exception {
                    try {
                        if (ringEvent.match_id.equals(mMatchId)&&mEntity.getMatch_info()!=null) {
                            mEntity.getMatch_info().setIs_push(ringEvent.is_push);
                            viewMatchDetailHeader.setRingResource(mEntity.getMatch_info().getIs_push() == 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    @Override
    protected void initPresenter() {
        // The presenter keeps the id given here, so mMatchId must already have been read from the
        // intent.
        mPresenter = new MatchDetailPresenter(mActivity, this, mMatchId);
        mPresenter.start();

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mIsRefreshData) {
                    mPresenter.requestRefreshData();
                }
            }
        };
        // The first tick comes after 5 s, then one every 5 s on the Timer's own thread. A tick
        // only requests data when the previous load succeeded, so after a failed request polling
        // pauses until onRefreshView sets the flag again.
        mTimer.schedule(mTimerTask,5000,5000);
    }

    @Override
    protected void onResume() {
        // A saved value of 0 counts as nothing saved, so the first resume leaves the window's
        // flags alone.
        if (mSystemUiVisibility!=0){
            getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        }
        super.onResume();
    }

    int mSystemUiVisibility;
    @Override
    protected void onPause() {
        super.onPause();
        // Captures the system UI flags as they are when the screen is left, for the next onResume
        // to restore.
        mSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Live playback in the header is paused whenever the screen stops being visible.
        viewMatchDetailHeader.pauseLive();
    }

    @Override
    public void onDestroy() {
        // The header's live player is released before super.onDestroy. The flag set after it makes
        // later onRefreshView calls return early. Cancelling the timer stops new refresh requests,
        // and the ring subscription is dropped.
        viewMatchDetailHeader.releaseLive();
        super.onDestroy();
        mIsDestroy = true;
        if (mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        RxBus.getDefault().unregister(RingEvent.class);
    }

    @Override
    public void onLoadError(ExceptionHandle.RespondThrowable throwable) {
        // Stops polling: the timer skips ticks until the next successful onRefreshView.
        mIsRefreshData = false;
    }

    @Override
    public void onRefreshView(MatchTabEntity tabEntity, NewMatchDetailEntity entity) {
        // The entity and the polling flag are stored even after destruction; the destroy check
        // only guards the view work below.
        if (mActivity == null) return;
        mEntity = entity;
        mIsRefreshData = true;
        if (mIsDestroy) {
            return;
        }
        // Tabs, pager and header scroll mode are set up from the first result only; later results
        // reuse them, even if a new tabEntity lists a different menu.
        if (mIsFirstRefresh) {
            initTabData(tabEntity, entity);

            if (mFixedHeader) {
                // Gives the app bar's first child SCROLL_FLAG_NO_SCROLL so the header stays fully
                // shown while the pages scroll.
                View mContentView = ablContent.getChildAt(0);
                AppBarLayout.LayoutParams mLayoutParams = (AppBarLayout.LayoutParams) mContentView.getLayoutParams();
                mLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
            } else {
                getMatchDetailAppBarListenerImpl();
                ablContent.addOnOffsetChangedListener(mAppBarListener);
            }

            mIsFirstRefresh = false;
        }

        // Header data, ring state and ring visibility are refreshed on every result, and all three
        // are skipped when match_info is absent.
        final NewMatchDetailEntity.MatchInfoBean bean = entity.getMatch_info();
        if (bean != null) {
            viewMatchDetailHeader.loadData(bean,entity.getLive_list());
            viewMatchDetailHeader.setRingResource(bean.getIs_push() == 1);
            viewMatchDetailHeader.setRingVisibility(MatchUtil.isFBVisibleRing(bean.getStatus_id()));
        }
        // Pushes the latest room status and mute time into the chat page if it already exists.
        initChatRoomData(entity);
    }

    private void initTabData(MatchTabEntity tabEntity, NewMatchDetailEntity entity) {
        // An empty or missing menu leaves mTitles empty and mTitleTags null, which gives a pager
        // with no pages and an unbound tab strip. A null name or identifier becomes "", so neither
        // array holds null, and an empty identifier later gets the default page in getItem.
        if (tabEntity != null && tabEntity.getMenu_list() != null && tabEntity.getMenu_list().size() != 0) {
            mTitles = new String[tabEntity.getMenu_list().size()];
            mTitleTags = new String[tabEntity.getMenu_list().size()];

            int position = 0;
            for (MatchTabEntity.MenuListBean bean : tabEntity.getMenu_list()) {
                if (bean != null && bean.getMenu_name() != null) {
                    mTitles[position] = bean.getMenu_name();
                } else {
                    mTitles[position] = "";
                }

                if (bean != null && bean.getMenu_ident() != null) {
                    mTitleTags[position] = bean.getMenu_ident();
                } else {
                    mTitleTags[position] = "";
                }
                position++;
            }
        }

        // Picks the first page whose identifier equals jump_tab, else page 0; e.g. identifiers
        // ["tlive","analysis","odds"] with jump_tab "odds" select index 2.
        int selectTab = 0;
        if (entity.getJump_tab() != null && mTitleTags != null) {
            for (int i = 0; i < mTitleTags.length; i++) {
                if (entity.getJump_tab().equals(mTitleTags[i])) {
                    selectTab = i;
                    break;
                }
            }
        }

        // 设置vp委托
        if (mTitles != null && mTitles.length > 0) {
            // With every page kept alive, switching tabs destroys no fragment, so the entries
            // cached in mHomeSparse stay the live ones.
            vpContent.setOffscreenPageLimit(mTitles.length);
        }
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!mFixedHeader) {
                    // Only the "imlive" page turns collapsing off; any other page turns it back
                    // on.
                    resetRectRegion(!"imlive".equals(mTitleTags[position]));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is attached before the tab strip is bound and the start page set, because
        // setViewPager and setCurrentItem both work on the pager's pages.
        vpContent.setAdapter(getAdapter(entity));
        if (mTitles.length != 0) {
            stlContent.setViewPager(vpContent, mTitles);
            vpContent.setCurrentItem(selectTab);
        }
    }

    /**
     * 设置聊天室数据
     *
     * @param entity
     */
    private void initChatRoomData(NewMatchDetailEntity entity) {
        // Every position whose identifier is "imlive" is updated. A fragment not yet created is
        // null and fails the instanceof check, so it is skipped.
        if (mTitleTags != null && mTitleTags.length != 0) {
            for (int i = 0; i < mTitleTags.length; i++) {
                if ("imlive".equals(mTitleTags[i])) {
                    Fragment fragment = mHomeSparse.get(i);
                    if (fragment instanceof ChatRoomFragment) {
                        ((ChatRoomFragment) fragment).refreshRoomData(entity.getRoom_status(), entity.getMute_time());
                    }
                }
            }
        }
    }

    /**
     * Records the header state and redraws the ring icon from mEntity, so mEntity and its match
     * info must be non-null when this runs. Each call also applies the translucent status bar and
     * logs a "match_details_follow" click statistic.
     */
    private void isExpanded(boolean expanded) {
        mIsExpanded = expanded;
        viewMatchDetailHeader.setRingResource(mEntity.getMatch_info().getIs_push() == 1);
        StatusBarUtil.setStatusBarTranslucentStatus(this);
            Statistics.buttonClick(mActivity, "match_details_follow");
    }

    /**
     * A toolbar tap first dismisses the soft keyboard if it is showing; only a tap with no
     * keyboard open expands the app bar.
     */
    private void clickToolbar() {
        if (isShowInput()) {
            hideInput();
        } else {
            ablContent.setExpanded(true);
        }
    }

    /**
     * Each page is created from its identifier once and then served from mHomeSparse.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state.
     */
    private FragmentPagerAdapter getAdapter(NewMatchDetailEntity entity) {
        return new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {

                Fragment fragment = mHomeSparse.get(position);

                if (fragment == null) {
                    // After initTabData mTitleTags holds no nulls, so the string switch never
                    // meets null; an unknown or empty identifier gets the live page.
                    String tag = mTitleTags[position];

                    switch (tag) {
                        case "imlive":
                            // room_id is turned into a String by concatenating it with "".
                            fragment = ChatRoomFragment.getInstance(entity.getRoom_id() + "", entity.getRoom_status(),entity.getMute_time());
                            break;

                        case "tlive":
                            // A missing match_info gives the live-data page status 0.
                            fragment = MatchDataLiveFragment.getInstance(mMatchId, entity.getMatch_info() != null ? entity.getMatch_info().getStatus_id() : 0);
                            break;

                        case "analysis":
                            fragment = AnalysisFragment.newInstance(mMatchId);
                            break;

                        case "odds":
                            int id = 0;
                            // A match id that is null or not a decimal integer is logged, and the
                            // odds page receives 0.
                            try {
                                id = Integer.valueOf(mMatchId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fragment = NewMatchIndexFragment.getInstance(id, GlobalCacheConst.BallType.FOOTBALL.getType());
                            break;
                        case "plan":
                            fragment = SchemeFragment.getInstance(mMatchId, 1);
                            break;
                        case "lineup":
                            fragment = LineupFragment.newInstance(mMatchId);
                            break;
                        case "realtime":
                            fragment = RealDataFragment.newInstance(mMatchId);
                            // The realtime page gets the match status only when match_info is
                            // present.
                            if (entity.getMatch_info() != null) {
                                ((RealDataFragment) fragment).setMatchStatus(entity.getMatch_info().getStatus_id());
                            }
                            break;
                        default:
                            fragment = LiveFragment.newInstance(mMatchId);
                            break;

                    }
                    mHomeSparse.put(position, fragment);
                }

                return fragment;
            }

            @Override
            public int getCount() {
                // With no titles the pager shows zero pages.
                return mTitles != null ? mTitles.length : 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page restored with the activity is not built by getItem, so it is kept here too.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mHomeSparse.put(position, fragment);
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
    }

    /**
     * With enable true the header collapses as the pages scroll (scroll plus
     * exit-until-collapsed), and the offset listener is attached. With false the listener is
     * removed, the header is marked expanded, the tab strip's colour and background are restored
     * and the header is pinned.
     */
    @SuppressLint("WrongConstant")
    public void resetRectRegion(boolean enable) {
        View mContentView = ablContent.getChildAt(0);
        AppBarLayout.LayoutParams mLayoutParams = (AppBarLayout.LayoutParams) mContentView.getLayoutParams();

        if (enable) {
            mLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            getMatchDetailAppBarListenerImpl();
            ablContent.addOnOffsetChangedListener(mAppBarListener);
        } else {
            StatusBarUtil.setStatusBarTranslucentStatus(this);
            getMatchDetailAppBarListenerImpl();
            ablContent.removeOnOffsetChangedListener(mAppBarListener);
            isExpanded(true);
            stlContent.setTextUnselectColor(getResources().getColor(R.color.color_999999));
            rlTabContainer.setBackgroundResource(R.drawable.bs_xq_background_title);
            mLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }

        // The new scroll flags only take effect once the layout params are set back on the view.
        mContentView.setLayoutParams(mLayoutParams);
    }


    /**
     * Creates the listener once and reuses it, so removeOnOffsetChangedListener receives the same
     * instance that was added.
     */
    public MatchDetailAppBarListenerImpl getMatchDetailAppBarListenerImpl() {
        if (mAppBarListener == null){
            mAppBarListener = new MatchDetailAppBarListenerImpl();
        }
        return mAppBarListener;
    }


    /**
     * Switches the expanded state at a scroll threshold and fades the header background as the app
     * bar moves.
     */
    public class MatchDetailAppBarListenerImpl implements AppBarLayout.OnOffsetChangedListener {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            // The header counts as collapsed once it has moved past 40% of its range. With a total
            // range of 250 px the threshold is 100, so offset -120 calls isExpanded(false) and -80
            // calls isExpanded(true), on every offset change.
            if (Math.abs(verticalOffset) > ablContent.getTotalScrollRange() / 2.5) {

                    isExpanded(false);

            } else {
                isExpanded(true);

            }

            if (Math.abs(verticalOffset) >= ablContent.getTotalScrollRange()) {
                stlContent.setTextUnselectColor(getResources().getColor(R.color.color_999999));
                rlTabContainer.setBackgroundResource(R.drawable.bs_xq_background_title);
            } else {
                stlContent.setTextUnselectColor(getResources().getColor(R.color.color_999999));
                rlTabContainer.setBackgroundResource(R.drawable.bs_xq_background_title);
            }
            toolbar.setBackgroundResource(R.color.transparent);
            //头部隐藏
            float alpha = 1 - (float) (1 + Math.abs(verticalOffset)) / (float) (ablContent.getTotalScrollRange() + 1);

            // The +1 on both sides keeps the division defined when the range is 0. With range 199,
            // offset 0 gives 1 - 1/200 = 0.995 and offset -199 gives 1 - 200/200 = 0; with range
            // 0, offset 0 gives 0.
            viewMatchDetailHeader.setBackgroundAlpha(alpha);
        }
    }
}
