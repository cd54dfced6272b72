/*
 * Shows one day's basketball match list and keeps it updated. The refresh layout asks the view
 * model for the list, and the list observer joins the in-progress, finished and upcoming groups
 * into one adapter list in that order. When the date argument equals today's formatted date, the
 * fragment also binds the WebSocket service. It then runs a timer that sends a time-section
 * request on each tick and an odds request every fifth tick, and writes the EventBus pushes back
 * into the leading in-progress beans. A header drawn over the list names the group of the first
 * visible row.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.king.common.base.ui.BaseFragment;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.cyretor.news.R;
import com.cyretor.news.WebSoket.WebSocketService;
import com.cyretor.news.event.GamingBBLiveDataEvent;
import com.cyretor.news.event.GamingBBLiveTimeSecDataEvent;
import com.cyretor.news.event.MatchFollowNotifyEvent;
import com.cyretor.news.event.NewMatchRefreshEvent;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.match.adapter.BBNewMatchItemAdapter;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.bb.BBNewMatchItemBean;
import com.cyretor.news.main.match.entity.bb.BBNewMatchListEntity;
import com.cyretor.news.main.match.viewmodel.BBNewMatchViewModel;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.util.DateFormatUtils;
import com.cyretor.news.util.MatchUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对阵 item fragment
 */
public class BBNewMatchAllItemFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.trl_content)
    TwinklingRefreshLayout trlContent;
    /**
     * Obtained in setViews. Its progress LiveData ends the refresh animation and its list LiveData
     * rebuilds the adapter contents.
     */
    BBNewMatchViewModel mNewMatchViewModel;

    private BBNewMatchItemAdapter mNewMatchItemAdapter;

    /**
     * Stays null until onServiceConnected runs, and each timer tick does nothing while it is null.
     */
    WebSocketService.MsgBinder msgBinder;

    private static final String EXTRA_DATE_STR = "EXTRA_DATE_STR";
    /**
     * Left null when the fragment has no arguments, in which case mIsToday stays false and every
     * live-update path is skipped.
     */
    private String mDate;
    private boolean mIsToday;
    /**
     * Records that bindService was called, so that onDestroy unbinds only once and only after a
     * bind.
     */
    private boolean mServiceBound;

    private Timer mRefreshTimer;
    private final int DELAY_REFRESH_TIME = 4000;//4s 进入栈之后才开始执行
    private final int DELAY_PERIOD_TIME = 800;//800ms 执行一次
    /**
     * Counts only ticks on which the binder is present. At 5 it triggers the odds request and is
     * reset, so in each cycle ticks 1 to 4 send only the time-section request.
     */
    private int mRefreshDataCount = 0;// 每5次 更新 全部数据。更新 4次 只更新timesec

    /**
     * Stores the date in the arguments Bundle, which Android keeps with the fragment, so setViews
     * can read it back after the fragment is recreated.
     */
    public static BBNewMatchAllItemFragment getInstance(String date) {
        BBNewMatchAllItemFragment fragment = new BBNewMatchAllItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATE_STR, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_bb_match_all_item;
    }

    @Override
    protected void setViews() {
        if (getArguments() != null) {
            mDate = getArguments().getString(EXTRA_DATE_STR);
            // Plain string equality with today's date formatted by the same helper, so a date
            // passed in any other format never counts as today.
            mIsToday = DateFormatUtils.getDateFormat_YYYY_MM_DD(Calendar.getInstance()).equals(mDate);
        }
        trlContent.setHeaderView(new ProgressLayout(mActivity));
        // 统一取消上拉加载
        trlContent.setEnableLoadmore(false);
        // Adapter
        mNewMatchItemAdapter = new BBNewMatchItemAdapter(getActivity(), 0);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        ((DefaultItemAnimator) rvContent.getItemAnimator()).setSupportsChangeAnimations(false);

        /**
         * 如果同步修改 需要取消 On item clicked 后 的 item change  比如添加 关注  不用闪屏
         */
        rvContent.getItemAnimator().setChangeDuration(0);  // 0

        // Adapter
        rvContent.setAdapter(mNewMatchItemAdapter);
        // 设置 点击事件
        mNewMatchItemAdapter.setOnItemClickListener(new BBNewMatchItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BBNewMatchItemBean item) {
                BBMatchDetailActivity.start(mActivity, item.getMatch_id() + "");
            }
        });

        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes but not the fragment.
        mNewMatchViewModel = ViewModelProviders.of(this).get(BBNewMatchViewModel.class);

        mNewMatchViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean showProgress) {
                // Only a false value ends the pull-refresh animation; a true value leaves it
                // running.
                if (!showProgress) {
                    trlContent.finishRefreshing();
                }
            }
        });

        // 获取数据成功
        mNewMatchViewModel.getNewMatchListEntityMutableLiveData().observe(
                this,
                new Observer<BBNewMatchListEntity>() {
                    @Override
                    public void onChanged(@Nullable BBNewMatchListEntity newMatchListRespEntity) {
                        // 添加到 同一个 数组当中 显示
                        ArrayList<BBNewMatchItemBean> items = new ArrayList<>();
                        // 进行中
                        addToNewItemBeans(items, newMatchListRespEntity.getNow(), 0);
                        // 已结束
                        addToNewItemBeans(items, newMatchListRespEntity.getFinish(), 1);
                        // 未开始
                        addToNewItemBeans(items, newMatchListRespEntity.getNext(), 2);

                        mNewMatchItemAdapter.setItemBeansNotify(items);

                        // Returns at once unless the list is for today.
                        showRvSticky(rvContent, mNewMatchItemAdapter);
                    }
                }
        );

        trlContent.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Every reload, whether pulled, forced by an event or triggered by a match leaving
                // play, goes through this call with the shared lottery type, the date and the
                // competition ids.
                mNewMatchViewModel.newMatchList(mActivity, MatchParamConst.getInstance().getLottery_type(), mDate,
                        MatchParamConst.getInstance().getBBCompetition_ids());
            }
        });

        // Starting the refresh programmatically calls onRefresh, so the first load uses the same
        // path as a manual pull.
        trlContent.startRefresh();
    }

    @Override
    protected void setListeners() {
        if (mIsToday) {
            Intent intent = new Intent(mContext, WebSocketService.class);
            // Binding happens only for today. BIND_AUTO_CREATE starts the service if it is not
            // running, and the binder arrives later through conn.
            mActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            mServiceBound = true;
        }
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Makes the binder visible to the timer thread, which checks it for null on every
            // tick.
            msgBinder = (WebSocketService.MsgBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscribers below keep
        // receiving events while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mIsToday) {
            // Prevents a second timer when onResume runs again before onStop has cleared this one.
            if (mRefreshTimer != null) {
                return;
            }
            mRefreshTimer = new Timer();
            // The first run comes 4000 ms after scheduling and then every 800 ms, on the Timer's
            // own background thread.
            mRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (msgBinder != null) {
                        // Incremented before the empty-list check, so ticks that arrive while the
                        // list is still empty still move toward the fifth-tick odds request.
                        mRefreshDataCount++;
                        List<BBNewMatchItemBean> beans = mNewMatchItemAdapter.getMatchItemBeans();
                        if (beans == null || beans.size() == 0) {
                            return;
                        }
                        StringBuilder matchIds = new StringBuilder();
                        for (BBNewMatchItemBean bean : beans) {
                            // Collects ids only from the leading type-0 beans. For types [0,0,1,2]
                            // with ids 7 and 9 first, the result is "7,9," with a trailing comma.
                            if (bean.getMatchType() != 0) {
                                break;
                            }
                            matchIds.append(bean.getMatch_id() + ",");
                        }

                        // 每次只刷新timesec 每5次 刷新一次全部数据
                        msgBinder.sendMessage("BBTIMESEC::", "0");

                        if (mRefreshDataCount >= 5) {
                            mRefreshDataCount = 0;
                            msgBinder.sendMessage("BBODDSLIVE::", matchIds.toString());
                        }
                    }
                }
            }, DELAY_REFRESH_TIME, DELAY_PERIOD_TIME);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsToday) {
            if (mRefreshTimer != null) {
                // Cancelling and nulling the timer lets the next onResume create a new one. The
                // tick counter is not reset, so the odds cadence continues from where it stopped.
                mRefreshTimer.cancel();
                mRefreshTimer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIsToday) {
            // Unbinding happens whenever bindService was called, even if no binder arrived yet.
            if (mServiceBound) {
                mServiceBound = false;
                mActivity.unbindService(conn);
            }
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMatchRefreshEvent(NewMatchRefreshEvent event) {
        // Lets other screens force a reload by starting the same pull refresh.
        trlContent.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchFollowNotifyEvent(MatchFollowNotifyEvent event) {
        if (mNewMatchItemAdapter == null || mNewMatchItemAdapter.getMatchItemBeans() == null) {
            return;
        }
        List<BBNewMatchItemBean> beans = mNewMatchItemAdapter.getMatchItemBeans();
        for (int i = 0; i < beans.size(); i++) {
            BBNewMatchItemBean bean = beans.get(i);
            // 找到接受到的 消息
            if (bean != null && bean.getMatch_id() == event.getMatchId() && i < mNewMatchItemAdapter.getItemCount()) {
                bean.setIs_push(event.isFollow() ? 1 : 0);
                mNewMatchItemAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamingBBLiveTimeSecDataEvent(GamingBBLiveTimeSecDataEvent event) {
        if (!mIsToday) {
            return;
        }

        JSONObject timeSecObject1;
        try {
            // Despite the getter's name, the payload is parsed as a JSON object keyed by match id
            // as a string.
            timeSecObject1 = new JSONObject(event.getJsonArray());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        List<BBNewMatchItemBean> beans = mNewMatchItemAdapter.getMatchItemBeans();
        if (beans == null) {
            return;
        }

        // Becomes the index of the first bean that is not in progress, so only the leading live
        // rows are redrawn. For types [0,0,1] it becomes 2 and rows 0 and 1 are notified.
        int end = beans.size();
        for (int i = 0, size = beans.size(); i < size; i++) {
            BBNewMatchItemBean bean = beans.get(i);
            if (bean.getMatchType() != 0) {
                end = i;
                break;
            }

            JSONArray lives;

            try {
                lives = timeSecObject1.getJSONArray(String.valueOf(bean.getMatch_id()));
            } catch (JSONException e) {
                e.printStackTrace();
                // A live bean with no entry in this payload keeps its old values.
                continue;
            }

            try {
                // Each entry is [status text, section time]. If an element is not a String or an
                // Integer respectively, the cast fails and the bean is skipped, though a status
                // already set by the first line stays applied.
                bean.setMatch_status_zh((String) lives.get(0));
                bean.setSection_time((Integer) lives.get(1));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }
        mNewMatchItemAdapter.notifyItemRangeChanged(0, end);
    }

    /**
     * Socket 接口 更新完成 指定位置的数据
     *
     * @param event GamingBBLiveDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamingBBLiveDataEvent(GamingBBLiveDataEvent event) {
        if (!mIsToday) {
            return;
        }

        JSONObject oddsObject2;
        try {
            oddsObject2 = new JSONObject(event.getJsonArray());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        List<BBNewMatchItemBean> beans = mNewMatchItemAdapter.getMatchItemBeans();
        if (beans == null) {
            return;
        }

        // Same live-prefix bound as in the time-section handler, used for the final range
        // notification.
        int end = beans.size();
        for (int i = 0, size = beans.size(); i < size; i++) {
            BBNewMatchItemBean bean = beans.get(i);
            if (bean.getMatchType() != 0) {
                end = i;
                break;
            }
            JSONArray odds;
            try {
                odds = oddsObject2.getJSONArray(String.valueOf(bean.getMatch_id()));
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            try {
                // Expected array layout: 0 section type, 1 and 2 total scores, 3 and 4 five
                // per-section scores each, 5 labels, 6 odds values, 7 game status, 9 current
                // section. After the status read the index is 8, which is why the section is read
                // at a fixed position.
                int index = 0;

                int section_type = (int) odds.get(index++);
                bean.setHome_scores(odds.getString(index++));
                bean.setAway_scores(odds.getString(index++));

                // 局分数
                JSONArray scores1 = odds.getJSONArray(index++);
                bean.setHome_score_1((String) scores1.get(0));
                bean.setHome_score_2((String) scores1.get(1));
                bean.setHome_score_3((String) scores1.get(2));
                bean.setHome_score_4((String) scores1.get(3));
                bean.setHome_score_5((String) scores1.get(4));

                JSONArray scores2 = odds.getJSONArray(index++);
                bean.setAway_score_1((String) scores2.get(0));
                bean.setAway_score_2((String) scores2.get(1));
                bean.setAway_score_3((String) scores2.get(2));
                bean.setAway_score_4((String) scores2.get(3));
                bean.setAway_score_5((String) scores2.get(4));

                JSONArray labels = odds.getJSONArray(index++);
                JSONArray exps = odds.getJSONArray(index++);
                int bb_game_special_status = odds.getInt(index++);
                //status_id 由此决定比赛阶段
                bean.setStatus_id(bb_game_special_status);

                /**
                 * 比赛不在进行中时 需要拉接口 更换 数据源
                 */
                boolean isMatchStart = MatchUtil.isBBMatchStart(bb_game_special_status);
                // When a match is no longer in play, the whole list is reloaded and the method
                // returns. Remaining beans are not processed and no range notification is sent,
                // because the observer will replace the list.
                if (!isMatchStart) {
                    mNewMatchViewModel.newMatchList(mActivity, MatchParamConst.getInstance().getLottery_type(),
                            mDate, MatchParamConst.getInstance().getBBCompetition_ids());
                    return;
                }

                // 第几节
                int match_section = (int) odds.get(9);
                bean.setMatch_section(match_section);

                // The odds values and labels are paired by the same index: positions 0 to 2 fill
                // asia, 3 to 5 eu, and 6 to 8 bs. Each label uses itemIndex - 1, the position just
                // consumed, so the first DataBean takes exps[0] with labels[0].
                int itemIndex = 0;
                BBNewMatchItemBean.ExDataBean home_ex1 = new BBNewMatchItemBean.ExDataBean();
                home_ex1.setHome(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                home_ex1.setCenter(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                home_ex1.setAway(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                bean.setAsia_exp(home_ex1);

                BBNewMatchItemBean.ExDataBean home_ex2 = new BBNewMatchItemBean.ExDataBean();
                home_ex2.setHome(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                home_ex2.setCenter(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                home_ex2.setAway(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                bean.setEu_exp(home_ex2);

                BBNewMatchItemBean.ExDataBean bs_exp = new BBNewMatchItemBean.ExDataBean();
                bs_exp.setHome(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                bs_exp.setCenter(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                bs_exp.setAway(new BBNewMatchItemBean.ExDataBean.DataBean((int) exps.get(itemIndex++), labels.getString(itemIndex - 1)));
                bean.setBs_exp(bs_exp);

            } catch (Exception e) {
                // A malformed entry skips only this bean, and setters already applied to it before
                // the failure remain.
                e.printStackTrace();
                continue;
            }
        }
        mNewMatchItemAdapter.notifyItemRangeChanged(0, end);
    }

    /**
     * Only for today does each bean get its group type and a top flag, which is true for the first
     * bean of the group alone; a group of three gets true, false, false. On other days the beans
     * are appended unchanged, and a null group adds nothing.
     */
    private void addToNewItemBeans(ArrayList<BBNewMatchItemBean> allItems,
                                   List<BBNewMatchItemBean> items, int matchType) {
        // 只有今天 才会 置顶 和 刷新
        if (items != null && mIsToday) {
            boolean isTop = true;
            // 设置 第一个 item top
            for (BBNewMatchItemBean item : items) {
                // 设置是否 top
                item.setTop(isTop);
                // 设置 比赛阶段
                item.setMatchType(matchType);
                if (isTop) {
                    isTop = false;
                }
            }
        }
        // 直接添加集合
        if (items != null) {
            allItems.addAll(items);
        }
    }

    public void showRvSticky(RecyclerView recyclerView, BBNewMatchItemAdapter mAdapter) {
        if (!mIsToday || recyclerView == null || mAdapter == null) {
            return;
        }

        final StickyDecoration stickyDecoration = StickyDecoration.Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        try {
                            return String.valueOf(mAdapter.getMatchItemBeans().get(position).getMatchType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return String.valueOf(0);
                        }
                    }
                })
                .build();
        // Runs on every frame after the rows are drawn. It inflates a fresh header, labels it from
        // the first visible bean's matchType, and paints it at the top of the list so the group
        // title appears pinned.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                List<BBNewMatchItemBean> beans = mAdapter.getMatchItemBeans();
                View view = getLayoutInflater().inflate(R.layout.layout_match_sticky, null, false);
                int findFirstVisibleItemPosition = -1;
                if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    findFirstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                }
                // Nothing is drawn until the layout manager reports a visible position that falls
                // inside the current bean list, for example while the list is empty.
                if (beans != null && findFirstVisibleItemPosition >= 0 && findFirstVisibleItemPosition < beans.size()) {
                    BBNewMatchItemBean bean = beans.get(findFirstVisibleItemPosition);
                    TextView tv = view.findViewById(R.id.tv_top);
                    if (bean != null) {
                        switch (bean.getMatchType()) {
                            case 0:
                                tv.setText("正在进行");
                                tv.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.bg_circle_main_3dp_size_6dp), null, null, null);
                                break;
                            case 1:
                                tv.setText("已结束");
                                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                            case 2:
                                tv.setText("未开始");
                                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                            case 3:
                                // Type 3 shows the bean's own match date and shows an empty label
                                // when that date is empty.
                                tv.setText(!TextUtils.isEmpty(bean.getMatch_date()) ? bean.getMatch_date() : "");
                                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                            default:// 不应该存在
                                tv.setText("");
                                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                break;
                        }
                    }

                    // The header is 30 dp tall and as wide as the list minus its right padding;
                    // the same height is used in layout so the cached bitmap has those bounds.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                            , Utils.dp2px(30.0F)));
                    view.setDrawingCacheEnabled(true);
                    // Measuring and laying out the view by hand is needed because it is never
                    // attached to a window. Without this the drawing cache would have no size.
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    view.layout(0, 0, right, Utils.dp2px(30.0F));
                    view.buildDrawingCache();
                    Bitmap bitmap = view.getDrawingCache();
                    // Drawn at the left padding and y = 0, so the header covers the top of
                    // whatever row is scrolled beneath it.
                    c.drawBitmap(bitmap, left, 0, null);
                }
            }
        });
    }
}
