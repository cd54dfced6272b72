/*
 * Shows a basketball match detail screen: a pager of three match header views, a collapsing app
 * bar, and a tab pager whose fragments are chosen by server-sent menu identifiers. The presenter
 * is built with the match id from the intent and delivers data through onRefreshView. The first
 * delivery builds the tabs and attaches the toolbar and app bar listeners; every delivery
 * refreshes the headers, the reminder bell and the chat room page. A five-second timer asks the
 * presenter for new data only while mIsRefreshData is true. The bell toggles a match reminder at
 * once and rolls it back if the request fails.
 */
package com.cyretor.news.match.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.data.constant.SystemValue;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.event.MatchFollowNotifyEvent;
import com.cyretor.news.event.RingEvent;
import com.cyretor.news.main.match.adapter.MatchDetailHeaderPageAdapter;
import com.cyretor.news.main.match.entity.MatchTabEntity;
import com.cyretor.news.main.match.entity.bb.BBNewMatchDetailEntity;
import com.cyretor.news.main.match.fragment.NewMatchIndexFragment;
import com.cyretor.news.main.match.view.BBMatchDetailHeader2View;
import com.cyretor.news.main.match.view.BBMatchDetailHeader3View;
import com.cyretor.news.main.match.view.BBMatchDetailHeaderView;
import com.cyretor.news.main.recommend.fragment.SchemeFragment;
import com.cyretor.news.match.detail.analysis.BBAnalysisFragment;
import com.cyretor.news.match.detail.lineup.LineupFragment;
import com.cyretor.news.match.detail.live.BBLiveFragment;
import com.cyretor.news.match.detail.real.BBRealDataFragment;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheConst;
import com.cyretor.news.uim.ChatRoomFragment;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.AndroidBug5497Workaround;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class BBMatchDetailActivity extends BaseLoadActivity<BBMatchDetailPresenter> implements BBMatchDetailContract.View, View.OnClickListener {

    /**
     * Intent extra key for the match id string; getExtraDatas reads it and the id is passed on to
     * the presenter and to every tab fragment.
     */
    public static final String EXTAR_MATCH_DATA = "EXTAR_MATCH_DATA";

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.left_icon)
    ImageView mBackIcon;

    @BindView(R.id.match_follow_ring)
    ImageView mRing;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.match_detail_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.match_detail_tab_content)
    RelativeLayout mTabBgLayout;
    @BindView(R.id.match_detail_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.common_index_activity_view_status_bar)
    View viewStatusBar;


    /**
     * The three indicator dots under the header pager, in the same order as the pages in mViews;
     * initVpHeader's page listener highlights one at a time.
     */
    @BindView(R.id.iv_index0)
    ImageView mIvIndex0;

    @BindView(R.id.iv_index1)
    ImageView mIvIndex1;

    @BindView(R.id.iv_index2)
    ImageView mIvIndex2;
    @BindView(R.id.vp_header)
    ViewPager mVpHeader;
    /**
     * Header pages in display order: index 0 is mMatchDetailHeaderView, 1 is the second view, 2
     * the third, matching mIvIndex0..2.
     */
    List<View> mViews=new ArrayList<>();
    MatchDetailHeaderPageAdapter mMatchDetailHeaderAdapter;
    BBMatchDetailHeaderView mMatchDetailHeaderView;
    BBMatchDetailHeader2View mMatchDetailHeader2View;
    BBMatchDetailHeader3View mMatchDetailHeader3View;

    /**
     * mTitles and mTitleTags are parallel arrays filled by initTabData: index i holds the shown
     * name and the identifier that picks the fragment for page i. Both stay null when no non-empty
     * tab list arrives.
     */
    String[] mTitles = null;
    String[] mTitleTags = null;

    /**
     * Tab fragments keyed by page position, filled by getItem and instantiateItem;
     * refreshChatRoomFragment finds the chat page here by the position of its "imlive" tag.
     */
    SparseArrayCompat<Fragment> mHomeSparse = new SparseArrayCompat<>();

    String matchid;
    int statusBarHeight;
    Timer mTimer;
    TimerTask mTimerTask;


    /**
     * Without a login token the user is sent to the login screen and the detail screen is not
     * opened.
     */
    public static void start(Activity activity, String matchid){
        if (TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(activity);
            return;
        }
        Intent intent = new Intent(activity, BBMatchDetailActivity.class);
        intent.putExtra(EXTAR_MATCH_DATA, matchid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class setup already sees it as false.
        mNeedLightStausBar = false;
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
    }

    @Override
    protected void getExtraDatas() {
        super.getExtraDatas();
        // If there is no intent, matchid stays null and that null is what the presenter and the
        // fragments receive.
        if (getIntent() != null) {
            matchid = getIntent().getStringExtra(EXTAR_MATCH_DATA);
        }
    }

    @Override
    protected void initPresenter() {
        mToolbarLayout.setVisibility(View.GONE);
        // Uses matchid, so getExtraDatas has to run before this method.
        mPresenter = new BBMatchDetailPresenter(mActivity,this,matchid);
        mPresenter.start();

        // The task first runs 5000 ms after scheduling and then every 5000 ms on the Timer's own
        // thread. It only requests data while mIsRefreshData is true. For example, if data arrives
        // at 2 s, the tick at 5 s refreshes. If a load error at 12 s clears the flag, the ticks
        // from 15 s on skip until onRefreshView sets it again.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (BBMatchDetailActivity.this.mIsRefreshData){
                    BBMatchDetailActivity.this.mPresenter.requestRefreshData();
                }
            }
        };

        mTimer.schedule(mTimerTask,5000,5000);

    }

    @Override
    protected void initSuccessViews() {
        mBackIcon.setOnClickListener(view -> finish());
        // The spacer view takes the status bar height so the content below starts under the status
        // bar.
        statusBarHeight = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        // A RingEvent for this match, sent from elsewhere, copies its push flag into the current
        // data and swaps the bell background. Before the first data, mEntity is null and the
        // resulting exception is caught and printed. onDestroy removes the subscription by event
        // class.
        RxBus.getDefault().register(RingEvent.class, new Consumer<RingEvent>() {
            @Override
            public void accept(RingEvent ringEvent)throws Exception {
                try {
                    if (ringEvent.match_id.equals(matchid) && mEntity.getMatch_info()!=null) {
                        mEntity.getMatch_info().setIs_push(ringEvent.is_push);
                        mRing.setBackgroundResource(mEntity.getMatch_info().getIs_push() == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        initVpHeader();
    }

    @Override
    public void onLoadError(ExceptionHandle.RespondThrowable responeThrowable) {
        // Stops the timer from requesting again until the next onRefreshView sets the flag back to
        // true.
        mIsRefreshData = false;
    }

    /**
     * Latest match data, replaced on each refresh and null until the first one. The bell, the
     * toolbar title and onClick all read it.
     */
    BBNewMatchDetailEntity mEntity;

    /**
     * mIsFirstRefresh makes the tab setup run once. mIsDestroy is set in onDestroy so that
     * presenter callbacks arriving later leave the views alone.
     */
    boolean mIsFirstRefresh = true;
    boolean mIsRefreshData = false;
    boolean mIsDestroy = false;
    @Override
    public void onRefreshView(MatchTabEntity tabEntity, BBNewMatchDetailEntity entity) {
        if (mActivity == null) {
            return;
        }
        mEntity = entity;
        mIsRefreshData = true;
        // Only the first delivery builds the pager, so the tab list and the entity captured by
        // getAdapter both come from the first response. Later refreshes never rebuild the pages.
        if (mIsFirstRefresh && !mIsDestroy) {
            initTabData(tabEntity,mEntity);
            mToolbar.setOnClickListener(view -> clickToolbar());
            // The shared listener instance is added so that resetRectRegion can later remove the
            // very same object.
            mAppbar.addOnOffsetChangedListener(getMatchDetailAppBarListenerImpl());
            mIsFirstRefresh = false;
        }
        if (!mIsDestroy) {
            BBNewMatchDetailEntity.MatchInfoBean matchBean = entity.getMatch_info();
            if (matchBean != null) {
                mMatchDetailHeaderView.loadData(matchBean);
                mMatchDetailHeader2View.loadData(matchBean);
                mMatchDetailHeader3View.loadData(matchBean);
                // Off uses bell_1 whatever the app bar state; isExpanded switches it to bell_3 on
                // the next offset change while collapsed.
                mRing.setImageResource(matchBean.getIs_push() == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
                // For status ids 10 and 12 the bell is INVISIBLE, which keeps its space in the
                // layout; any other status shows it.
                mRing.setVisibility(matchBean.getStatus_id()==10||matchBean.getStatus_id()==12?View.INVISIBLE:View.VISIBLE);
                mRing.setOnClickListener(view -> clickRingLayout());
            }
            refreshChatRoomFragment(entity);
        }
    }

    /**
     * Looks up every page tagged "imlive" and passes the new room status and mute time to it. This
     * only works when that page's fragment already sits in mHomeSparse. A chat fragment created
     * later gets the values from the entity captured by getAdapter.
     */
    private void refreshChatRoomFragment(BBNewMatchDetailEntity entity) {
        if (mTitleTags!=null) {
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
     * Null entries or null fields become "", so neither array ever holds null. For example, a list
     * [{"Live","tlive"}, null] gives titles ["Live",""] and tags ["tlive",""]. Because the tags
     * are never null, the switch in getItem cannot be handed a null value.
     */
    private void initTabData(MatchTabEntity tabResult,BBNewMatchDetailEntity entity){
        int index = 0;
        if (tabResult!=null&&(tabResult.getMenu_list()!=null)&&(tabResult.getMenu_list().size()!=0)) {

            mTitles = new String[tabResult.getMenu_list().size()];
            mTitleTags = new String[tabResult.getMenu_list().size()];

            for (MatchTabEntity.MenuListBean b : tabResult.getMenu_list()) {
                if (b != null && b.getMenu_name() != null) {
                    mTitles[index] = b.getMenu_name();
                } else {
                    mTitles[index] = "";
                }
                if (b != null && b.getMenu_ident() != null) {
                    mTitleTags[index] = b.getMenu_ident();
                } else {
                    mTitleTags[index] = "";
                }
                index++;
            }
        }

        // jump_tab is matched against the shown names, not the tags; the first equal name wins and
        // no match keeps page 0. For example, jump_tab "Analysis" with titles ["Live","Analysis"]
        // gives 1.
        int jumpItem = 0;
        if ((entity.getJump_tab()!=null) && (mTitles!=null)) {
            for (int i = 0; i < mTitles.length; i++) {
                if (entity.getJump_tab().equals(mTitles[i])) {
                    jumpItem = i;
                    break;
                }
            }
        }

        // A limit equal to the page count keeps every fragment alive, so mHomeSparse can hold each
        // page and the chat page stays reachable for refreshes.
        if (mTitles!=null && mTitles.length>0) {
            // 缓存全部页面
            mViewPager.setOffscreenPageLimit(mTitles.length);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving the chat page turns app bar scrolling back on; selecting the chat page
                // pins the app bar open through resetRectRegion(false).
                resetRectRegion(!"imlive".equals(mTitleTags[position]));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setAdapter(getAdapter(entity));

        // Titles are handed to the tab strip after the adapter is set, so tab i shows mTitles[i].
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.setCurrentItem(jumpItem);
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed and the kept
     * offscreen pages stop at started. The entity parameter is captured and used for every page
     * built later.
     */
    private FragmentPagerAdapter getAdapter(BBNewMatchDetailEntity entity) {

        return new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mTitles != null ? mTitles.length : 0;
            }

            @Override
            public Fragment getItem(int position) {
                // The cache is consulted first, so each position gets one fragment. A tag with no
                // case, including "", falls back to the live fragment.
                Fragment fragment = mHomeSparse.get(position);
                if (fragment == null) {
                    switch (mTitleTags[position]) {
                        case "tlive":
                            fragment = BBLiveFragment.newInstance(matchid);
                            if(entity.getMatch_info()!=null){
                                ((BBLiveFragment) fragment).setMatchStatus(entity.getMatch_info().getStatus_id());
                            }
                            break;
                        case "imlive":
                            fragment = ChatRoomFragment.getInstance("" + entity.getRoom_id(), entity.getRoom_status(), entity.getMute_time());
                            break;
                        case "realtime":
                            // matchid is parsed to an int; a null or non-numeric id throws, the
                            // exception is printed, and 0 is used. For example, "12345" gives
                            // 12345 and "abc" gives 0.
                            int realTimeMid=0;
                            try{
                                realTimeMid = Integer.valueOf(matchid);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            fragment = BBRealDataFragment.getInstance(realTimeMid);
                            break;
                        case "lineup":
                            fragment = LineupFragment.newInstance(matchid);
                            break;
                        case "odds":
                            // Same parsing as the realtime case: an id that cannot be parsed gives
                            // order 0. The page is built for the basketball ball type.
                            int order = 0;
                            try{
                                order = Integer.valueOf(matchid);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            fragment = NewMatchIndexFragment.getInstance(order, GlobalCacheConst.BallType.BASKETBALL.getType());
                            break;
                        case "analysis":
                            fragment = BBAnalysisFragment.getInstance(matchid);
                            break;
                        case "plan":
                            fragment = SchemeFragment.getInstance(matchid, 2);
                            break;
                        default:
                            fragment = BBLiveFragment.newInstance(matchid);
                            break;
                    }
                    mHomeSparse.put(position, fragment);
                }
                return fragment;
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
                // Only delegates; the mHomeSparse entry is kept, so a page built again at that
                // position gets the same fragment back from getItem.
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Reads mTitles directly; it is only asked for positions below getCount, which is
                // 0 while mTitles is null.
                return mTitles[position];
            }
        };
    }

    /**
     * A toolbar tap first hides the soft input when isShowInput reports it shown; otherwise it
     * fully expands the app bar.
     */
    private void clickToolbar() {
        if (isShowInput()) {
            hideInput();
        } else {
            mAppbar.setExpanded(true);
        }
    }

    /**
     * Checks run in order: network, login token, notification permission (which shows a settings
     * dialog), then loaded match data. Any early return leaves the push flag and the icon as they
     * were.
     */
    private void clickRingLayout() {
        if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
            ToastUtil.showToast("网络未连接");
            return;
        }
        if (TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(mActivity);
            return;
        }

        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
            MatchRingUtil.showPushSettingDialog(mActivity);
            return;
        }

        if (mEntity == null || mEntity.getMatch_info() == null) {
            return;
        }
        // The flag is flipped locally before the request is sent. The icon, toast and
        // MatchFollowNotifyEvent all use the new value; onError shows a toast and restores them.
        final BBNewMatchDetailEntity.MatchInfoBean bean = mEntity.getMatch_info();
        final int previousPush = bean.getIs_push();
        mEntity.getMatch_info().setIs_push(mEntity.getMatch_info().getIs_push() == 0 ? 1 : 0);

        // Expanded shows bell_1 for off, collapsed shows bell_3 for off; on is bell_2 in both
        // states, the same choice isExpanded makes.
        if (mIsExpanded){
            mRing.setImageResource(mEntity.getMatch_info().getIs_push() == 0 ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_2);
        }else {
            mRing.setImageResource(mEntity.getMatch_info().getIs_push() == 0 ? R.drawable.bs_small_bell_3 : R.drawable.bs_small_bell_2);
        }

        ToastUtil.showToast((mEntity.getMatch_info().getIs_push() == 0 ? "已取消" : "已设置") + mEntity.getMatch_info().getCompetition_name() + "赛事提醒");
        EventBus.getDefault().post(new MatchFollowNotifyEvent(mEntity.getMatch_info().getMatch_id(), mEntity.getMatch_info().getIs_push()==1));
        NewsRequestBusiness business = new NewsRequestBusiness();
        // The new flag is what gets sent. The match id is turned into a string by concatenation.
        // onSuccess is empty because the icon, the toast and the event were already updated.
        business.bbMatchPush("" + mEntity.getMatch_info().getMatch_id(), mEntity.getMatch_info().getIs_push(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse, boolean isCache) {
            }

            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                ToastUtil.showToast(e);
                bean.setIs_push(previousPush);
                // The icon is restored only when no refresh has replaced the match info since the
                // tap; otherwise the newer data has already set the icon.
                if (bean == mEntity.getMatch_info()) {
                    mRing.setImageResource(previousPush == 0 ? (mIsExpanded ? R.drawable.bs_small_bell_1 : R.drawable.bs_small_bell_3) : R.drawable.bs_small_bell_2);
                }
                EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), previousPush == 1));
            }
        });
    }

    // lazily creates the single app bar listener shared by add/remove calls
    public MatchDetailAppBarListenerImpl getMatchDetailAppBarListenerImpl() {
        if (mAppBarListener == null) mAppBarListener = new MatchDetailAppBarListenerImpl();
        return mAppBarListener;
    }

    MatchDetailAppBarListenerImpl mAppBarListener;

    public class MatchDetailAppBarListenerImpl implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Past 1/2.5 of the scroll range the toolbar switches to the collapsed look. For
            // example, with a range of 500 the threshold is 200: an offset of -250 collapses it
            // and -150 keeps it expanded. The check runs on every offset change.
            if (Math.abs(verticalOffset) > ((double) mAppbar.getTotalScrollRange()) / 2.5){
                isExpanded(false);
            }else{
                isExpanded(true);
            }

            // Only a fully scrolled bar (|offset| >= range, e.g. -500 of 500) gets the white tab
            // background and dark unselected tab text.
            if (Math.abs(verticalOffset) >= mAppbar.getTotalScrollRange()) {
                mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_333333));
                mTabBgLayout.setBackgroundResource(R.color.common_white);
            } else {
                mTabLayout.setTextUnselectColor(getResources().getColor(R.color.white));
                mTabBgLayout.setBackgroundResource(R.drawable.lq_background_title_lq);
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void resetRectRegion(boolean hasAppBarLayoutOffsetChangedListener) {
        View tool_bar_container = mAppbar.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tool_bar_container.getLayoutParams();
        if (hasAppBarLayoutOffsetChangedListener) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppbar.addOnOffsetChangedListener(getMatchDetailAppBarListenerImpl());
        } else {
            StatusBarUtil.setStatusBarTranslucentStatus(mActivity);
            mAppbar.removeOnOffsetChangedListener(getMatchDetailAppBarListenerImpl());
            isExpanded(true);
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.white));
            mTabBgLayout.setBackgroundResource(R.drawable.lq_background_title_lq);
            params.setScrollFlags(0);
        }
        tool_bar_container.setLayoutParams(params);
    }


    /**
     * Also read by clickRingLayout and its error rollback to choose the bell image.
     */
    boolean mIsExpanded = true;  //记录当前是否展开
    /**
     * Collapsed: white toolbar, dark text and back icon, team names around the score (or " VS "
     * before the start), dark status bar icons. Expanded: transparent toolbar, white text, empty
     * titles. The bell is only swapped when the reminder is off.
     */
    private void isExpanded(boolean boo) {
        if (!boo){
            mIsExpanded = false;
            mToolbar.setBackgroundResource(R.color.common_white);

            tvLeftTitle.setTextColor(getResources().getColor(R.color.common_title));
            tvRightTitle.setTextColor(getResources().getColor(R.color.common_title));
            mTitle.setTextColor(getResources().getColor(R.color.common_title));
            mBackIcon.setImageResource(R.drawable.return_black);
            if (mEntity!=null&&mEntity.getMatch_info()!=null) {
                if (MatchUtil.isBBMatchStart(mEntity.getMatch_info().getStatus_id()) || MatchUtil.isBBMatchFinish(mEntity.getMatch_info().getStatus_id())) {
                    tvLeftTitle.setText(mEntity.getMatch_info().getHome_team_name());
                    // For example, a home score of 88 and an away score of 92 give " 88-92 "; the
                    // spaces pad it between the team names.
                    mTitle.setText(" " + mEntity.getMatch_info().getHome_all_score() + "-" + mEntity.getMatch_info().getAway_all_score() + " ");
                    tvRightTitle.setText(mEntity.getMatch_info().getAway_team_name());
                } else {

                    tvLeftTitle.setText(mEntity.getMatch_info().getHome_team_name());
                    mTitle.setText(" VS ");
                    tvRightTitle.setText(mEntity.getMatch_info().getAway_team_name());
                }
            }

            StatusBarUtil.setWindowLightStatusBar(mActivity,true);
            if (mEntity!=null&&mEntity.getMatch_info()!=null&&mEntity.getMatch_info().getIs_push()==0) {
                mRing.setImageResource(R.drawable.bs_small_bell_3);
            }
        }else{
            mIsExpanded = true;
            if (mEntity!=null&&mEntity.getMatch_info()!=null&&mEntity.getMatch_info().getIs_push()==0) {
                mRing.setImageResource(R.drawable.bs_small_bell_1);
            }
            tvLeftTitle.setTextColor(getResources().getColor(R.color.common_white));
            tvRightTitle.setTextColor(getResources().getColor(R.color.common_white));
            mTitle.setTextColor(getResources().getColor(R.color.common_white));
            mToolbar.setBackgroundResource(R.color.transparent);
            mBackIcon.setImageResource(R.drawable.return_white);
            tvRightTitle.setText("");
            tvLeftTitle.setText("");
            mTitle.setText("");
            StatusBarUtil.setWindowLightStatusBar(mActivity,false);
        }
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_bb_match_detail;
    }

    /**
     * Builds the three header views, which onRefreshView fills on every refresh. In the page
     * listener, any position other than 0 or 1 lights the third dot.
     */
    private void initVpHeader() {
        mMatchDetailHeaderView = new BBMatchDetailHeaderView(this);
        mMatchDetailHeader2View = new BBMatchDetailHeader2View(this);
        mMatchDetailHeader3View = new BBMatchDetailHeader3View(this);
        mViews.add(mMatchDetailHeaderView);
        mViews.add(mMatchDetailHeader2View);
        mViews.add(mMatchDetailHeader3View);

        mMatchDetailHeaderAdapter = new MatchDetailHeaderPageAdapter(this,mViews);
        mVpHeader.setAdapter(mMatchDetailHeaderAdapter);
        mVpHeader.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i==0){
                    mIvIndex0.setImageResource(R.drawable.shape_indicator_press);
                    mIvIndex1.setImageResource(R.drawable.shape_indicator_nor);
                    mIvIndex2.setImageResource(R.drawable.shape_indicator_nor);
                }else if (i == 1){
                    mIvIndex0.setImageResource(R.drawable.shape_indicator_nor);
                    mIvIndex1.setImageResource(R.drawable.shape_indicator_press);
                    mIvIndex2.setImageResource(R.drawable.shape_indicator_nor);
                }else{
                    mIvIndex0.setImageResource(R.drawable.shape_indicator_nor);
                    mIvIndex1.setImageResource(R.drawable.shape_indicator_nor);
                    mIvIndex2.setImageResource(R.drawable.shape_indicator_press);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * mIsDestroy makes later presenter callbacks skip the views. Cancelling the timer stops
     * further refresh ticks, and the RingEvent subscription is dropped by class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        RxBus.getDefault().unregister(RingEvent.class);
    }

    /**
     * The home icon and home name both open the home team's detail, and the away icon and away
     * name open the away team's detail. Each uses the team id from the latest match data, turned
     * into a string.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_icon:
                if (mEntity.getMatch_info()!=null) {
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, "" + mEntity.getMatch_info().getHome_team_id());
                }
                break;
            case R.id.home_name:
                if (mEntity.getMatch_info()!=null) {
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, "" + mEntity.getMatch_info().getHome_team_id());
                }
                break;
            case R.id.away_icon:
                if (mEntity.getMatch_info()!=null) {
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, "" + mEntity.getMatch_info().getAway_team_id());
                }
                break;
            case R.id.away_name:
                if (mEntity.getMatch_info()!=null) {
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, "" + mEntity.getMatch_info().getAway_team_id());
                }
                break;
        }
    }

}
