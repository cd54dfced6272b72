/*
 * Shows the user's followed matches in a pull-to-refresh list grouped by match date, with a
 * floating jump button and a sticky header drawn over the top row. Pull-to-refresh and load-more
 * call the view model's followMatchList with mCurPage. The list observer then marks the first item
 * of each date as a group head, finds today's rows, rebuilds the adapter wrapper and reinstalls
 * the header decoration. EventBus handlers mostly set flags (mRefresh, mFollowTagNotify) that
 * refresh() acts on when the fragment resumes or is shown again, so those reloads wait until the
 * list is visible. Scroll and click handlers read mExistToday and mTodayPositionScope, which only
 * the list observer sets.
 */
package com.cyretor.news.main.match.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.king.common.base.ui.BaseFragment;
import com.king.common.data.constant.Statistics;
import com.king.common.data.constant.SystemValue;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.LoginNotifyEvent;
import com.cyretor.news.event.MatchFollowNotifyEvent;
import com.cyretor.news.event.MatchFollowTagNotifyEvent;
import com.cyretor.news.event.NewMatchRefreshEvent;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.match.adapter.NewMatchItemAdapter;
import com.cyretor.news.main.match.adapter.expanded.NewMatchItemExpandedAdapter;
import com.cyretor.news.main.match.adapter.expanded.NewMatchItemGroup;
import com.cyretor.news.main.match.adapter.wrapper.NewMatchItemAdapterWrapper;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.FollowMatchListEntity;
import com.cyretor.news.main.match.entity.NewMatchItemBean;
import com.cyretor.news.main.match.viewmodel.NewMatchViewModel;
import com.cyretor.news.util.DateFormatUtils;
import com.cyretor.news.util.OffsetLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMatchFollowFragment extends BaseFragment {

    /**
     * Page number sent to followMatchList. It is reset to 1 on refresh, incremented before each
     * load-more, and decremented again when a load-more page comes back empty.
     */
    private int mCurPage = 1;

    //是否是加载更多
    private boolean mIsMore = false;
    /**
     * Stays true until the first refresh() call, so the first onResume always triggers the initial
     * load.
     */
    private boolean mIsFirst = true;
    /**
     * Set by the login event and by follow events; refresh() turns it into an autoRefresh and
     * clears it.
     */
    private boolean mRefresh = false;
    /**
     * Set when a match is unfollowed; refresh() clears it and posts
     * MatchFollowTagNotifyEvent(false).
     */
    private boolean mFollowTagNotify = false;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    NewMatchViewModel mNewMatchViewModel;

    private NewMatchItemAdapterWrapper mAdapterWrapper;

    @BindView(R.id.tv_float)
    TextView tvFloat;
    @BindView(R.id.view_sticky)
    View viewSticky;
    /**
     * Holds the most recent header bitmap drawn by the sticky decoration, so the next draw can
     * recycle it.
     */
    Bitmap mCacheBitmap;

    /**
     * True when the last loaded list holds at least one item dated today; it decides which mode
     * scrollFloat uses.
     */
    private boolean mExistToday;
    /**
     * First and last adapter positions of today's items. Both are set to 0 when today is absent,
     * so scrollToPosition still gets a valid index.
     */
    private int[] mTodayPositionScope = new int[2];
    /**
     * Scroll offset in pixels past which the back-to-top button appears when the list has no today
     * section.
     */
    final int MAX_DISTANCE = 1080;

    public static NewMatchFollowFragment getInstance() {
        return new NewMatchFollowFragment();
    }

    /**
     * Reloads right away, but only when SystemValue.token is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMatchRefreshEvent(NewMatchRefreshEvent event) {
        if (!TextUtils.isEmpty(SystemValue.token)) {
            srlContent.autoRefresh();
        }
    }

    /**
     * Login does not reload at once; the flag makes the next refresh() (on resume or unhide) call
     * autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginNotifyEvent(LoginNotifyEvent event) {
        mRefresh = true;
    }


    /**
     * A new follow defers a full reload to refresh(). An unfollow removes the match from the
     * current list at once and only flags that a tag event be posted later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchFollowNotifyEvent(MatchFollowNotifyEvent event) {
        if (event.isFollow()) {
            mRefresh = true;
        } else {
            mFollowTagNotify = true;
            mAdapterWrapper.removeFollowMatchAndRefresh(event.getMatchId());
        }
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_follow;
    }

    @Override
    protected void setViews() {

        rvContent.setLayoutManager(new OffsetLinearLayoutManager(getContext()));
        // Each scroll re-evaluates the floating button against the current visible positions.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollFloat();
            }
        });
        // Gives the list an adapter before any data arrives; the observer replaces this wrapper
        // whenever follow data is delivered.
        mAdapterWrapper = new NewMatchItemAdapterWrapper(new NewMatchItemAdapter(getActivity(), 1), null);

        mAdapterWrapper.setupWithRecyclerView(rvContent);

        //Viewmodel
        mNewMatchViewModel = ViewModelProviders.of(this).get(NewMatchViewModel.class);
        // Ends the pull-to-refresh animation when the view model reports that progress is hidden.
        mNewMatchViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowing) {
                if (!isShowing) {
                    srlContent.finishRefresh();
                }
            }
        });
        mNewMatchViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinished) {
                if (isFinished) {
                    srlContent.finishLoadMore();
                }
            }
        });
        // On refresh the new page alone becomes the list. On load-more the page is appended to the
        // wrapper's current list and the whole list is reprocessed, so group heads are recomputed
        // across pages. Example: page 1 dates A,A,B plus page 2 dates B,C give heads at A, B and C
        // only.
        mNewMatchViewModel.getFollowMatchListEntityMutableLiveData().observe(this, new Observer<FollowMatchListEntity>() {
            @Override
            public void onChanged(FollowMatchListEntity newMatchListEntity) {
                ArrayList<NewMatchItemBean> newMatchItemBeans = new ArrayList<>();
                if (!mIsMore) {
                    addToNewMatchItemBeans(newMatchItemBeans, newMatchListEntity.getData());
                } else {
                    List<NewMatchItemBean> adapterList = mAdapterWrapper.getMatchList();
                    //拿到最新的数据集合
                    adapterList.addAll(newMatchListEntity.getData());
                    addToNewMatchItemBeans(newMatchItemBeans, adapterList);
                }
                // The sticky bar is shown only when there is at least one item.
                int size = newMatchItemBeans.size();
                if (size > 0) {
                    viewSticky.setVisibility(View.VISIBLE);
                } else {
                    viewSticky.setVisibility(View.GONE);
                }

                //获取今天悬浮窗位置
                mTodayPositionScope = getTodayPosition(newMatchItemBeans);
                mExistToday = mTodayPositionScope[0] != -1;
                // Both bounds fall back to 0 when today is missing; mExistToday already records
                // whether it was found.
                mTodayPositionScope[0] = mTodayPositionScope[0] != -1 ? mTodayPositionScope[0] : 0;
                mTodayPositionScope[1] = mTodayPositionScope[1] != -1 ? mTodayPositionScope[1] : 0;

                //使用项目内部使用的分割组的方式获取data
                List<NewMatchItemGroup> newMatchItemGroups = getFollowNewMatchItemGroups(newMatchItemBeans);
                // A new expanded adapter and wrapper are built for every delivery and replace the
                // RecyclerView's adapter. The flat list is then bound, and the header decoration
                // is reinstalled against the new wrapper.
                mAdapterWrapper = new NewMatchItemAdapterWrapper(new NewMatchItemExpandedAdapter(newMatchItemGroups, 1), null);
                mAdapterWrapper.setupWithRecyclerView(rvContent);
                mAdapterWrapper.bindMatchData(newMatchItemBeans);
                showRvSticky(rvContent, mAdapterWrapper);

                //仅适用于往下滑,优化无数据情况
                if (mIsMore && (newMatchListEntity.getData() == null || newMatchListEntity.getData().size() == 0)) {
                    mCurPage--;
                }
            }

            // Records the first and last index of items whose match_date equals today formatted as
            // YYYY_MM_DD. Both bounds are then shifted by today's index among the head dates plus
            // one. Example: head dates [D1, today] and today's items at 3..4 give indexOf 1 and a
            // shift of 2, so the result is 5..6. When today is absent both stay -1, no shift
            // applies, and null items are skipped.
            public int[] getTodayPosition(List<NewMatchItemBean> matchList) {
                int[] positionTemp = {-1, -1};
                boolean isFirst = true;
                List<String> topMatchDateList = new ArrayList<>();
                if (matchList != null && matchList.size() > 0) {
                    for (int i = 0; i < matchList.size(); i++) {
                        if (matchList.get(i) != null) {
                            if (matchList.get(i).isTop())
                                topMatchDateList.add(matchList.get(i).getMatch_date());
                            if (DateFormatUtils.getDateFormat_YYYY_MM_DD(Calendar.getInstance()).equals(matchList.get(i).getMatch_date())) {
                                if (isFirst) {
                                    positionTemp[0] = i;
                                    isFirst = false;
                                }
                                positionTemp[1] = i;
                            }
                        }
                    }
                }
                if (topMatchDateList.contains(DateFormatUtils.getDateFormat_YYYY_MM_DD(Calendar.getInstance()))) {
                    int tempDis = topMatchDateList.indexOf(DateFormatUtils.getDateFormat_YYYY_MM_DD(Calendar.getInstance()));
                    positionTemp[0] += tempDis + 1;
                    positionTemp[1] += tempDis + 1;
                }
                return positionTemp;
            }
        });

        // Hides the floating button and restarts from page 1 with mIsMore false, so the observer
        // replaces the list instead of appending.
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //隐藏float
                tvFloat.setVisibility(View.GONE);

                mCurPage = 1;
                mIsMore = false;
                mNewMatchViewModel.followMatchList(mActivity, MatchParamConst.getInstance().getLottery_type(), MatchParamConst.getInstance().getCompetition_ids(), mCurPage, mIsMore);
            }
        });

        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and mIsMore is set, so the observer
                // appends the result to the existing list.
                mCurPage++;
                mIsMore = true;
                mNewMatchViewModel.followMatchList(mActivity, MatchParamConst.getInstance().getLottery_type(), MatchParamConst.getInstance().getCompetition_ids(), mCurPage, mIsMore);
            }
        });

        // Registers for events only once the views exist; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * 判断今天可见的状态
     */
    private void scrollFloat() {
        // With today present, the label is set and the go_back_to_2 icon is used when today's last
        // row lies above the first visible row. The go_back_to_1 icon is used when today's first
        // row lies below the last visible row. The button is hidden while today's range overlaps
        // the visible rows. Example: scope 10..12 and visible rows 0..6 show the button with
        // go_back_to_1. Without today, the top label appears once the scroll offset reaches
        // MAX_DISTANCE.
        if (mExistToday) {
            //在一个滚动范围里
            if (rvContent.getChildCount() > 0 && rvContent.getLayoutManager() instanceof LinearLayoutManager) {

                int topItemPosition = ((LinearLayoutManager) rvContent.getLayoutManager()).findFirstVisibleItemPosition();
                int bottomItemPosition = ((LinearLayoutManager) rvContent.getLayoutManager()).findLastVisibleItemPosition();
                tvFloat.setText("今天");
                if (mTodayPositionScope[1] < topItemPosition) {
                    tvFloat.setVisibility(View.VISIBLE);
                    tvFloat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ss_go_back_to_2), null, null, null);
                } else if (mTodayPositionScope[0] > bottomItemPosition) {
                    tvFloat.setVisibility(View.VISIBLE);
                    tvFloat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ss_go_back_to_1), null, null, null);
                } else {
                    tvFloat.setVisibility(View.GONE);
                }
            }
        } else {
            //RecyclerView滚动的距离，超出固定高度，则显示float按钮
            if (rvContent.computeVerticalScrollOffset() >= MAX_DISTANCE) {
                tvFloat.setText("顶部");
                tvFloat.setVisibility(View.VISIBLE);
                tvFloat.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ss_go_back_to_2), null, null, null);
            } else {
                tvFloat.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one group per item flagged top, labelled with that item's date, each with an empty
     * child list.
     */
    private List<NewMatchItemGroup> getFollowNewMatchItemGroups(ArrayList<NewMatchItemBean> newMatchItemBeans) {
        List<NewMatchItemGroup> newMatchItemGroups = new ArrayList<>();
        if (newMatchItemBeans != null) {
            for (int i = 0; i < newMatchItemBeans.size(); i++) {
                if (newMatchItemBeans.get(i).isTop()) {
                    newMatchItemGroups.add(new NewMatchItemGroup(newMatchItemBeans.get(i).getMatch_date(), 3, new ArrayList<>()));
                }
            }
        }
        return newMatchItemGroups;
    }

    /**
     * Sets type 3 on every item and mutates the items in place without reordering them. The first
     * item of each non-empty date in list order becomes top, and later items with that date do
     * not. Items with an empty date keep their existing top flag. A null list adds nothing.
     */
    private void addToNewMatchItemBeans(List<NewMatchItemBean> matchListTotal, List<NewMatchItemBean> matchList) {
        //每个日期的第一条数据标记为组头
        if (matchList != null) {
            Map<String, List<NewMatchItemBean>> matchItemsMap = new HashMap<>();
            for (NewMatchItemBean matchItem : matchList) {
                matchItem.setMatchType(3);
                if (!TextUtils.isEmpty(matchItem.getMatch_date())) {
                    List<NewMatchItemBean> temp = matchItemsMap.get(matchItem.getMatch_date());
                    if (temp == null) {
                        temp = new ArrayList<>();
                        matchItem.setTop(true);
                        temp.add(matchItem);
                    } else {
                        matchItem.setTop(false);
                        temp.add(matchItem);
                    }
                    matchItemsMap.put(matchItem.getMatch_date(), temp);
                }
            }
        }
        //最后合并得到所有数据
        matchListTotal.addAll(matchList != null ? matchList : new ArrayList<>());
    }

    //吸顶布局
    public void showRvSticky(RecyclerView rvContent, NewMatchItemAdapterWrapper adapterExpandedWrapper) {
        // Does nothing unless both the list and the wrapper are given.
        if (rvContent == null || adapterExpandedWrapper == null)
            return;
        //创建StickyDecoration
        StickyDecoration
                .Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        try {
                            // The group name is the wrapper's match type as a string; any
                            // exception falls back to "0".
                            return String.valueOf(adapterExpandedWrapper.getMatchType(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return String.valueOf(0);
                    }
                })
                .build();
        // 移除其他的Decoration
        for (int i = 0; i < rvContent.getItemDecorationCount(); i++) {
            rvContent.removeItemDecorationAt(i);
        }
        // 添加新的Decoration
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);

                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                View header = getLayoutInflater().inflate(R.layout.layout_match_sticky, null, false);
                //设置数据
                ImageView ivArrow = header.findViewById(R.id.iv_arrow);
                ivArrow.setVisibility(View.VISIBLE);

                // pos stays -1 when the layout manager is not a LinearLayoutManager.
                int pos = -1;
                if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                }

                // The header is drawn only when the wrapper reports a non-negative type for pos.
                if (adapterExpandedWrapper.getMatchType(pos) >= 0) {
                    TextView textView = header.findViewById(R.id.tv_top);
                    // Type 0 shows the in-progress label with a dot drawable, 1 the ended label
                    // and 2 the not-started label. Type 3 shows pos's match date, or blank if it
                    // has none, and any other value shows a blank label.
                    switch (adapterExpandedWrapper.getMatchType(pos)) {
                        case 0://正在进行中
                            textView.setText("正在进行");
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                    mActivity.getResources().getDrawable(R.drawable.bg_circle_main_3dp_size_6dp),
                                    null,
                                    null,
                                    null);
                            break;
                        case 1://已结束
                            textView.setText("已结束");
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            break;
                        case 2://未开始
                            textView.setText("未开始");
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            break;
                        case 3://按日期分组
                            String matchDate = adapterExpandedWrapper.getMatchDate(pos);
                            textView.setText(TextUtils.isEmpty(matchDate) ? "" : matchDate);
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            break;
                        default:
                            textView.setText("");
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            break;
                    }

                    //折叠状态，使用箭头动画样式替代(360 、180)
                    if (adapterExpandedWrapper.needCollapsed()) {
                        if (adapterExpandedWrapper.isCollapsed(pos)) {
                            animateCollapse(ivArrow);
                        } else {
                            animateExpand(ivArrow);
                        }
                    }

                    //固定高度值
                    header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(35)));
                    header.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    header.layout(0, 0, right, Utils.dp2px(35));
                    Bitmap bitmap = Bitmap.createBitmap(ScreenUtil.getScreenWidth(mContext), Utils.dp2px(35), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    header.draw(canvas);
                    c.drawBitmap(bitmap, left, 0, null);

                    //内存优化，释放之前的bitmap
                    if (mCacheBitmap != null) {
                        mCacheBitmap.recycle();
                    }

                    mCacheBitmap = bitmap;
                }
            }
        });
    }

    /**
     * Rotates about the view's centre from 360 to 180 over 300ms. fillAfter keeps the final angle
     * after the animation ends.
     */
    private void animateExpand(ImageView ivArrow) {
        RotateAnimation rotate = new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ivArrow.setAnimation(rotate);
    }

    /**
     * The reverse of animateExpand: 180 to 360 over 300ms, keeping the end angle.
     */
    private void animateCollapse(ImageView ivArrow) {
        RotateAnimation rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ivArrow.setAnimation(rotate);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume runs refresh(), which reloads only on first display or when a flag is
        // pending.
        refresh();
    }

    /**
     * autoRefresh starts the refresh listener, which reloads page 1. If both a reload and an
     * unfollow are pending, MatchFollowTagNotifyEvent(false) is posted twice. Each flag is cleared
     * once used, so repeated resumes do not reload again.
     */
    private void refresh() {
        if (mIsFirst || mRefresh) {
            EventBus.getDefault().post(new MatchFollowTagNotifyEvent(false));
            srlContent.autoRefresh();
            mIsFirst = false;
            mRefresh = false;
        }
        if (mFollowTagNotify) {
            mFollowTagNotify = false;
            EventBus.getDefault().post(new MatchFollowTagNotifyEvent(false));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_float, R.id.view_sticky})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_float:
                // Scrolls to the first of today's rows. When today is absent this index is 0, so
                // the button acts as back-to-top.
                rvContent.scrollToPosition(mTodayPositionScope[0]);
                tvFloat.setVisibility(View.GONE);
                Statistics.buttonClick(mContext, "Match_list_today");
                break;
            case R.id.view_sticky:
                //折叠、展开
                int pos = -1;
                if (rvContent != null && rvContent.getLayoutManager() instanceof LinearLayoutManager) {
                    pos = ((LinearLayoutManager) rvContent.getLayoutManager()).findFirstVisibleItemPosition();
                }
                if (pos >= 0) {
                    mAdapterWrapper.switchCollapsed(pos);
                    rvContent.post(new Runnable() {
                        @Override
                        public void run() {
                            if (rvContent != null) {
                                scrollFloat();
                            }
                        }
                    });
                }
                break;
        }
    }
}
