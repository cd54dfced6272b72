/*
 * Shows one date's match list in a pull-to-refresh RecyclerView, loaded through NewMatchViewModel
 * and rendered by a NewMatchItemAdapterWrapper. setViews reads the date, decides whether it is
 * today, picks a grouped expandable adapter (today) or a flat one, wires the LiveData observers
 * and starts the first load with autoRefresh. Every load arrives in the list observer, which
 * flattens the three result lists and binds them to the wrapper. Only for today, the fragment
 * binds WebSocketService, polls it with a timer while resumed, applies live data events and draws
 * a sticky group header. EventBus, registered in onCreate and unregistered in onDestroy, delivers
 * reload and follow-state events.
 */
package com.cyretor.news.main.match.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.king.common.base.ui.BaseFragment;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.WebSoket.WebSocketService;
import com.cyretor.news.event.GamingLiveDataEvent;
import com.cyretor.news.event.LogoutNotifyEvent;
import com.cyretor.news.event.MatchFollowNotifyEvent;
import com.cyretor.news.event.NewMatchRefreshEvent;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.match.adapter.NewMatchItemAdapter;
import com.cyretor.news.main.match.adapter.expanded.NewMatchItemExpandedAdapter;
import com.cyretor.news.main.match.adapter.expanded.NewMatchItemGroup;
import com.cyretor.news.main.match.adapter.wrapper.NewMatchItemAdapterWrapper;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.NewMatchItemBean;
import com.cyretor.news.main.match.entity.NewMatchListEntity;
import com.cyretor.news.main.match.viewmodel.NewMatchViewModel;
import com.cyretor.news.util.DateFormatUtils;
import com.cyretor.news.util.OffsetLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部列表 one fragment
 */
public class NewMatchAllItemFragment extends BaseFragment {

    /**
     * Bundle key that getInstance writes and setViews reads back into mDate.
     */
    private final static String EXTRA_DATE_STR = "EXTRA_DATE_STR";

    /**
     * Delay and period of the today-only timer in milliseconds: the first send comes 5 s after
     * onResume, then one every 5 s.
     */
    private final int DELAY_REFRESH_TIME = 5000;

    /**
     * Binder received through conn; the timer uses it to send match ids to the service.
     */
    WebSocketService.MsgBinder msgBinder;

    NewMatchViewModel mNewMatchViewModel;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.tv_float)
    TextView tvFloat;
    @BindView(R.id.view_sticky)
    View viewSticky;

    /**
     * Holds the grouped expandable adapter for today or the flat adapter for other dates; for
     * today it is replaced on every list update.
     */
    private NewMatchItemAdapterWrapper mAdapterWrapper;
    /**
     * Shared by every wrapper so that a wrapper can ask for a reload of mDate with the current
     * filter parameters.
     */
    private NewMatchItemAdapterWrapper.Callback mAdapterWrapperCallback;

    private String mDate;
    /**
     * Set in setViews; gates service binding, the timer, live data updates, the float button and
     * the sticky header.
     */
    private boolean mIsToday;
    /**
     * A cancelled Timer cannot be scheduled again, so onResume always creates a new one.
     */
    private Timer mRefreshTimer;

    /**
     * Pixel offset summed from onScrolled deltas; reset when the float button is tapped and
     * resynced after a collapse toggle.
     */
    int mScrollDistance = 0;
    /**
     * Scroll offset in pixels from which the float button may be shown.
     */
    final int MAX_DISTANCE = 1080;
    /**
     * Last header bitmap drawn, kept so the next draw pass can recycle it.
     */
    Bitmap mCacheBitmap;


    /**
     * Passes the date through arguments rather than a constructor, so the fragment can be rebuilt
     * with its date after recreation.
     */
    public static NewMatchAllItemFragment getInstance(String dateStr) {
        NewMatchAllItemFragment newMatchAllItemFragment = new NewMatchAllItemFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATE_STR, dateStr);
        newMatchAllItemFragment.setArguments(args);
        return newMatchAllItemFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribers below all run on the main thread, so they can touch views directly.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsToday) {
            if (mRefreshTimer != null) {
                // Cancels a leftover timer so that two onResume calls with no onStop in between do
                // not leave two timers sending.
                mRefreshTimer.cancel();
            }
            mRefreshTimer = new Timer();
            mRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread; sends the fixed prefix with the ids of the
                    // wrapper's type 0 matches.
                    if (null != msgBinder)
                        msgBinder.sendMessage("ODDSLIVE::", mAdapterWrapper.getMatchIdsByMatchType(0));
                }
            }, DELAY_REFRESH_TIME, DELAY_REFRESH_TIME);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling while the fragment is not visible; onResume starts it again.
        if (mIsToday) {
            if (mRefreshTimer != null) {
                mRefreshTimer.cancel();
                mRefreshTimer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is bound only for today's list.
        if (mIsToday)
            mActivity.unbindService(conn);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 被踢下线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutNotifyEvent(LogoutNotifyEvent logoutNotifyEvent) {
        // autoRefresh runs the refresh listener, so the list is reloaded from the view model.
        srlContent.autoRefresh();
    }

    /**
     * 关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchFollowNotifyEvent(MatchFollowNotifyEvent matchFollowNotifyEvent) {
        // Updates the follow flag of one match in place, without a reload.
        mAdapterWrapper.refreshMatchItemFollow(matchFollowNotifyEvent.getMatchId(), matchFollowNotifyEvent.isFollow());
    }


    /**
     * 刷新新赛事列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMatchRefreshEvent(NewMatchRefreshEvent newMatchRefreshEvent) {
        srlContent.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamingLiveDataEvent(GamingLiveDataEvent gamingLiveDataEvent) {
        if (!mIsToday) {
            //如果fragment不是当天，不现实实况和赔率
            return;
        }
        // Hands the raw JSON array to the wrapper, which applies it to the shown items.
        mAdapterWrapper.refreshGamingLiveData(gamingLiveDataEvent.getJsonArray());
    }


    public NewMatchAllItemFragment() {
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_all_item;
    }

    @Override
    protected void setViews() {
        // With no arguments mDate stays null and mIsToday false, so the fragment acts as a list
        // for another date.
        if (getArguments() != null) {
            mDate = getArguments().getString(EXTRA_DATE_STR);
            // Compares today's date, formatted by DateFormatUtils, with the argument string; any
            // other date or format gives false.
            mIsToday = DateFormatUtils.getDateFormat_YYYY_MM_DD(Calendar.getInstance()).equals(mDate);
        }

        mAdapterWrapperCallback = new NewMatchItemAdapterWrapper.Callback() {
            @Override
            public void refreshMatchList() {
                // Same request as the pull-to-refresh listener, so reloads asked for by the
                // wrapper also arrive through the list observer.
                mNewMatchViewModel.newMatchList(mActivity,
                        MatchParamConst.getInstance().getLottery_type(),
                        mDate,
                        MatchParamConst.getInstance().getCompetition_ids());
            }
        };


        // The whole day's list comes in one response, so paging is turned off.
        srlContent.setEnableLoadMore(false);
        // The sticky click handler checks for OffsetLinearLayoutManager before it reads an item
        // height to correct the scroll.
        OffsetLinearLayoutManager layoutManager = new OffsetLinearLayoutManager(mContext);
        rvContent.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        rvContent.getItemAnimator().setChangeDuration(0);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summing deltas only tracks the offset approximately; the sticky click handler
                // resyncs it from the real offset.
                mScrollDistance += dy;
                if (mIsToday) {
                    // Example: after 1200 px of scrolling on today's list the button shows only
                    // when the type 1 group has matches; below 1080 px, or on other dates, it is
                    // hidden.
                    if (mScrollDistance >= MAX_DISTANCE) {
                        if (mAdapterWrapper != null && mAdapterWrapper.getMatchListByMatchType(1).size() > 0) {
                            tvFloat.setVisibility(View.VISIBLE);
                        } else {
                            tvFloat.setVisibility(View.GONE);
                        }
                    } else {
                        tvFloat.setVisibility(View.GONE);
                    }
                } else {
                    tvFloat.setVisibility(View.GONE);
                }

            }
        });

        if (mIsToday) {
            // Groups for types 0, 1 and 2 start empty in that order; the list observer replaces
            // them with only the non-empty groups.
            viewSticky.setVisibility(View.VISIBLE);
            List<NewMatchItemGroup> groups = new ArrayList<>();
            groups.add(new NewMatchItemGroup("正在进行", 0, new ArrayList<>()));
            groups.add(new NewMatchItemGroup("已结束", 1, new ArrayList<>()));
            groups.add(new NewMatchItemGroup("未开始", 2, new ArrayList<>()));
            mAdapterWrapper = new NewMatchItemAdapterWrapper(new NewMatchItemExpandedAdapter(groups, 0), mAdapterWrapperCallback);
        } else {
            viewSticky.setVisibility(View.GONE);
            // Other dates get a flat adapter without group headers or collapsing.
            mAdapterWrapper = new NewMatchItemAdapterWrapper(new NewMatchItemAdapter(getActivity(), 0), mAdapterWrapperCallback);
        }

        mAdapterWrapper.setupWithRecyclerView(rvContent);

        // Scoped to this fragment, so the view model and its LiveData live as long as the fragment
        // does.
        mNewMatchViewModel = ViewModelProviders.of(this).get(NewMatchViewModel.class);

        mNewMatchViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a false value (loading done) ends the refresh animation; true is ignored.
                if (!aBoolean) {
                    srlContent.finishRefresh();
                }
            }
        });

        mNewMatchViewModel.getNewMatchListEntityMutableLiveData().observe(this, new Observer<NewMatchListEntity>() {
            @Override
            public void onChanged(NewMatchListEntity newMatchListEntity) {

                // Appends now, finished and next in that order with types 0, 1 and 2, so list
                // positions follow the group order.
                List<NewMatchItemBean> list = new ArrayList<>();
                addToNewItemBeans(list, newMatchListEntity.getNow(), 0);
                addToNewItemBeans(list, newMatchListEntity.getFinish(), 1);
                addToNewItemBeans(list, newMatchListEntity.getNext(), 2);

                // Rebuilds the grouped wrapper with only the groups that have matches; for example
                // no live matches gives just the type 1 and type 2 groups.
                if (mIsToday){
                    List<NewMatchItemGroup> groups = new ArrayList<>();
                    if (newMatchListEntity.getNow() != null && newMatchListEntity.getNow().size() > 0) {
                        groups.add(new NewMatchItemGroup("正在进行", 0, new ArrayList<>()));
                    }
                    if (newMatchListEntity.getFinish() != null && newMatchListEntity.getFinish().size() > 0) {
                        groups.add(new NewMatchItemGroup("已结束", 1, new ArrayList<>()));
                    }
                    if (newMatchListEntity.getNext() != null && newMatchListEntity.getNext().size() > 0) {
                        groups.add(new NewMatchItemGroup("未开始", 2, new ArrayList<>()));
                    }
                    mAdapterWrapper = new NewMatchItemAdapterWrapper(new NewMatchItemExpandedAdapter(groups, 0), mAdapterWrapperCallback);
                    mAdapterWrapper.setupWithRecyclerView(rvContent);
                }


                // Binds to the current wrapper, then reinstalls the header decoration on the
                // RecyclerView.
                mAdapterWrapper.bindMatchData(list);
                showRvSticky(rvContent, mAdapterWrapper);
            }
        });

        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mNewMatchViewModel.newMatchList(mActivity,
                        MatchParamConst.getInstance().getLottery_type(),
                        mDate,
                        MatchParamConst.getInstance().getCompetition_ids());
            }
        });

        // Starts the first load by showing the refresh header and running the refresh listener.
        srlContent.autoRefresh();


    }

    /**
     * For today, stamps the match type on each bean and marks only the first bean of the list as
     * top; for example 3 live matches give top true, false, false, all type 0. Other dates append
     * the beans unchanged, and a null list appends nothing.
     */
    private void addToNewItemBeans(List<NewMatchItemBean> data, List<NewMatchItemBean> list, int matchType) {

        if (list != null && mIsToday) {
            boolean isCurrentTop = true;
            for (NewMatchItemBean bean : list) {
                bean.setTop(isCurrentTop);
                bean.setMatchType(matchType);
                if (isCurrentTop) {
                    isCurrentTop = false;
                }
            }
        }

        data.addAll(list != null ? list : new ArrayList<>());
    }

    @Override
    protected void setListeners() {
        if (mIsToday) {
            Intent intent = new Intent(mContext, WebSocketService.class);
            // BIND_AUTO_CREATE starts the service if it is not running; msgBinder arrives later
            // through conn.
            mActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Does nothing unless the list is today's and both arguments are set; otherwise it installs a
     * decoration that draws a header for the first visible item's group on every draw pass.
     */
    public void showRvSticky(RecyclerView recyclerView, NewMatchItemAdapterWrapper wrapper) {
        if (!mIsToday) {
            return;
        }
        if (recyclerView == null || wrapper == null) {
            return;
        }

        GroupListener groupListener = new GroupListener() {
            @Override
            public String getGroupName(int position) {
                try {
                    return String.valueOf(wrapper.getMatchType(position));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return String.valueOf(0);
                }
            }
        };

        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        StickyDecoration decoration = StickyDecoration.Builder
                .init(groupListener)
                .build();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);

                // Header is drawn from the left padding; its layout width is the parent width
                // minus the right padding.
                int clipLeft = parent.getPaddingLeft();
                int clipRight = parent.getWidth() - parent.getPaddingRight();
                // A fresh header view is inflated and built off screen on every draw pass.
                View childInContact = getLayoutInflater().inflate(R.layout.layout_match_sticky, null, false);
                ImageView ivArrow = childInContact.findViewById(R.id.iv_arrow);

                ivArrow.setVisibility(View.VISIBLE);

                // pos stays -1 when the layout manager is not a LinearLayoutManager or nothing is
                // visible; a negative match type for the position skips drawing.
                int pos = -1;

                if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                }

                if (wrapper.getMatchType(pos) < 0)
                    return;

                TextView tvTop = childInContact.findViewById(R.id.tv_top);
                // Types 0 to 2 show their group titles, with a dot drawable only for type 0; type
                // 3 shows the item's date or an empty string; any other value shows empty text.
                switch (wrapper.getMatchType(pos)) {
                    case 0:
                        tvTop.setText("正在进行");
                        tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                mActivity.getResources().getDrawable(R.drawable.bg_circle_main_3dp_size_6dp),
                                null);
                        break;
                    case 1:
                        tvTop.setText("已结束");
                        tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                null,
                                null);
                        break;
                    case 2:
                        tvTop.setText("未开始");
                        tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                null,
                                null);
                        break;
                    case 3:
                        String date = wrapper.getMatchDate(pos);
                        tvTop.setText(TextUtils.isEmpty(date) ? "" : date);
                        tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                null,
                                null);
                        break;
                    default:
                        tvTop.setText("");
                        tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                null,
                                null);
                        break;
                }

                // The arrow rotation follows the collapse state of the first visible group, and
                // only when the wrapper uses collapsing.
                if (wrapper.needCollapsed()) {
                    if (wrapper.isCollapsed(pos)) {
                        animateExpand(ivArrow);
                    } else {
                        animateCollapse(ivArrow);
                    }
                }


                // Header height is fixed at 35 dp; the view is measured unspecified, then laid out
                // to the clip width.
                childInContact.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.dp2px(35)));
                childInContact.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                childInContact.layout(0, 0, clipRight, Utils.dp2px(35));

                // Renders the header into a screen-wide bitmap and draws it at the top of the
                // RecyclerView, so it stays pinned while the list scrolls.
                Bitmap bitmap = Bitmap.createBitmap(ScreenUtil.getScreenWidth(mContext), Utils.dp2px(35), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap);
                childInContact.draw(canvas1);

                c.drawBitmap(bitmap, clipLeft, 0, null);
                // The previous pass's bitmap is recycled only after the new one has been drawn.
                if (mCacheBitmap != null) {
                    mCacheBitmap.recycle();
                }
                mCacheBitmap = bitmap;
            }
        });


    }

    /**
     * Rotates from 360 to 180 degrees about the view's centre over 300 ms; fillAfter keeps the end
     * angle.
     */
    private void animateExpand(ImageView iv) {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF,
                        0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        iv.setAnimation(rotate);
    }

    /**
     * Reverse of animateExpand: 180 to 360 degrees, 300 ms, end angle kept.
     */
    private void animateCollapse(ImageView iv) {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF,
                        0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        iv.setAnimation(rotate);
    }

    /**
     * Used by bindService in setListeners and unbindService in onDestroy; a disconnect does not
     * clear msgBinder.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stays null until the service connects, and the timer checks it.
            msgBinder = (WebSocketService.MsgBinder) service;//获取MsgBinder通讯服务
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @OnClick({R.id.tv_float, R.id.view_sticky})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_float:
                // Jumps to the top; the summed distance is reset by hand to match the new offset.
                rvContent.scrollToPosition(0);
                mScrollDistance = 0;
                tvFloat.setVisibility(View.GONE);
                break;
            case R.id.view_sticky:
                // Tapping the sticky view toggles collapse of the group at the first visible
                // position.
                int position = -1;
                if (rvContent != null && rvContent.getLayoutManager() instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) (rvContent.getLayoutManager())).findFirstVisibleItemPosition();
                }
                if (position >= 0) {
                    // Before collapsing an open group, scrolls up by (children - 1) times the
                    // first visible item's height; for example 5 children of 100 px scroll by -400
                    // px.
                    if (!mAdapterWrapper.isCollapsed(position)) {
                        int childCount = mAdapterWrapper.getGroupByPositionChildCount(position);
                        if (rvContent.getLayoutManager() instanceof OffsetLinearLayoutManager
                                && rvContent.getLayoutManager().findViewByPosition(position) != null) {
                            int itemHeight = ((OffsetLinearLayoutManager) (rvContent.getLayoutManager())).findViewByPosition(position).getHeight();
                            rvContent.scrollBy(0, -(childCount - 1) * itemHeight);
                        }
                    }
                    mAdapterWrapper.switchCollapsed(position);
                    // Posted so the offset is read after the collapse has been laid out; it only
                    // hides the button, it never shows it.
                    rvContent.post(new Runnable() {
                        @Override
                        public void run() {
                            if (rvContent != null) {
                                mScrollDistance = rvContent.computeVerticalScrollOffset();
                                if (mScrollDistance < MAX_DISTANCE) {
                                    tvFloat.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }

                break;
        }
    }

}
