/*
 * Shows the live text feed of one match as a header plus a list of events, and keeps polling while
 * the status is 2 through 7. setViews reads the id and status, attaches the ViewModel observers,
 * creates the Timer and makes the first request. The progress observer toggles the host's loading
 * dialog and, when a load ends, schedules the next request five seconds later. The data observer
 * refreshes the header and the list. onDestroy drops pending handler posts and cancels the Timer,
 * so no poll follows the fragment's end.
 */
package com.cyretor.news.match.detail.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseActivity;
import com.king.common.base.ui.BaseFragment;
import com.king.common.base.ui.adapter.BaseHeaderFooterAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.ui.viewholder.EmptyBaseHolder;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.MatchLiveEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MatchDataLiveFragment extends BaseFragment {

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_STATUS_ID = "EXTRA_STATUS_ID";

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private MatchDataLiveHeaderView mMatchDataLiveHeaderView;

    private String mMatchId;
    private int mStatusId;
    private MatchDetaLiveAdapter mAdapter;
    private MatchDataLiveViewModel mMatchDataLiveViewModel;

    /**
     * Each poll is a one-shot task on this Timer, and mTimerTask holds the one that may still be
     * pending.
     */
    Timer mTimer;
    TimerTask mTimerTask;
    Handler mHandler = new Handler();

    public static Fragment getInstance(String matchId, int status_id){
        MatchDataLiveFragment instance = new MatchDataLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, matchId);
        bundle.putInt(EXTRA_STATUS_ID, status_id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int provideViewLayoutId(){
        return R.layout.fragment_match_data_live;
    }

    @Override
    protected void setViews(){

        if(getArguments() != null){
            mMatchId = getArguments().getString(EXTRA_ID);
            mStatusId = getArguments().getInt(EXTRA_STATUS_ID);
        }else{
            // Without arguments the status defaults to 2, one of the values that keep polling, and
            // the id stays null.
            mStatusId = 2;
        }
        // The ViewModel must exist before the request below, which goes through it.
        initViewModel();

        mAdapter = new MatchDetaLiveAdapter(mActivity);

        mAdapter.setNeedEmpty(true);
        rvContent.setAdapter(mAdapter);

        // The Timer has to exist before the first load finishes, because the progress observer
        // schedules on it.
        mTimer = new Timer();

        mMatchDataLiveViewModel.requestData(mMatchId, mActivity);

    }

    private void initViewModel(){
        //关联 viewModel
        mMatchDataLiveViewModel = ViewModelProviders.of(this)
                .get(MatchDataLiveViewModel.class);

        //设置监听
        //进度的显示
        mMatchDataLiveViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean isLoading){
                if(isLoading){
                    if(mActivity instanceof BaseActivity){
                        ((BaseActivity) mActivity).showLoading();
                    }
                }else{
                    if(mActivity instanceof BaseActivity){
                        ((BaseActivity) mActivity).dismissLoading();
                    }

                    //进行中的比赛 5 秒后再次请求
                    if(mStatusId == 2 ||
                            mStatusId == 3 ||
                            mStatusId == 4 ||
                            mStatusId == 5 ||
                            mStatusId == 6 ||
                            mStatusId == 7){
                        // Cancelling the previous task keeps at most one poll pending. For
                        // example, loads ending at 0 s and 1 s leave only the poll due at 6 s.
                        if(mTimerTask != null){
                            mTimerTask.cancel();
                            mTimerTask = null;
                        }

                        mTimerTask = new TimerTask(){
                            @Override
                            public void run(){
                                // TimerTask.run executes on the Timer's background thread, so it
                                // posts through mHandler to make the request on the looper thread
                                // where the handler was created.
                                mHandler.post(new Runnable(){
                                    public void run(){
                                        mMatchDataLiveViewModel.requestData(mMatchId, mActivity);
                                    }
                                });
                            }
                        };
                        // This is a single 5000 ms delay. The next poll is scheduled only when
                        // that request's progress turns false, so polling continues one load at a
                        // time.
                        mTimer.schedule(mTimerTask, 5000);
                    }


                }
            }
        });

        //vm 绑定 data
        //网络数据的显示更新
        mMatchDataLiveViewModel.getMatchLiveEntityMutableLiveData().observe(this, new Observer<MatchLiveEntity>(){
            @Override
            public void onChanged(MatchLiveEntity mMatchLiveEntity){
                // The header is built once and reused on later updates. Full-width, wrap-content
                // RecyclerView params let it lay out as a list row.
                if(mMatchDataLiveHeaderView == null){
                    mMatchDataLiveHeaderView = new MatchDataLiveHeaderView(mActivity);
                    mMatchDataLiveHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                }

                // When the entity has no tlive block, the header gets an empty tag name.
                mMatchDataLiveHeaderView.loadData(mMatchLiveEntity.getRealtime(),
                        mMatchLiveEntity.getTlive() != null ?
                                mMatchLiveEntity.getTlive().getTag_name() :
                                "");

                mAdapter.setHeaderViewAndNotify(mMatchDataLiveHeaderView);

                // Stays empty when tlive is absent.
                List<MatchLiveEntity.TliveBean.TliveListBean> list = new ArrayList<>();

                if(mMatchLiveEntity.getTlive() != null){
                    list = mMatchLiveEntity.getTlive().getTlive_list();
                    // Collections.reverse works in place, so the entity's own list is reordered
                    // and the adapter shows events in the opposite order to the one received.
                    Collections.reverse(list);
                }

                mAdapter.setDataList(list);

            }
        });
    }

    @Override
    protected void setListeners(){

    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // A null token removes every pending post, so a timer task that already fired cannot start
        // a request after destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Cancelling stops the Timer thread and discards any scheduled poll.
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Header/footer adapter over live events. Row types are 7 for the row after the last entry,
     * 1001 for entries of type 0, and 1000 for all other entries.
     */
    public static class MatchDetaLiveAdapter extends BaseHeaderFooterAdapter<MatchLiveEntity.TliveBean.TliveListBean> {

        public MatchDetaLiveAdapter(Activity activity){
            super(activity);
        }

        @Override
        public int getItemType(int position){

            // The base class's getDataPosition maps the adapter position to an index in mDataList.
            int dataPosition = getDataPosition(position);


            // The index one past the last entry is the footer. For example, with 3 entries, data
            // index 3 gives type 7.
            if(dataPosition == mDataList.size()){
                return 7;
            }

            //类型 0 使用播报样式
            if(mDataList.get(dataPosition).getType() == 0){
                return LiveViewHolder.VIEW_TYPE_ITEM_CUSTOMER;
            }

            return LiveViewHolder.VIEW_TYPE_ITEM;
        }

        /**
         * Any view type not listed falls through to the standard live row.
         */
        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType){

            RecyclerView.ViewHolder holder = null;
            View view;
            switch(viewType){

                case 7: //尾部

                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_live_footer, parent, false);

                    // The footer only shows its layout; EmptyBaseHolder carries no item data.
                    holder = new EmptyBaseHolder(mActivity, view);
                    break;

                case LiveViewHolder.VIEW_TYPE_ITEM_CUSTOMER:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_match_live_customer, parent, false);
                    holder = new LiveCustomerViewHolder(mActivity, view);
                    break;

                case LiveViewHolder.VIEW_TYPE_ITEM:
                default:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_match_live, parent, false);
                    holder = new LiveViewHolder(mActivity, view);
                    break;
            }
            return holder;

        }

        @Override
        public int getItemCount(){
            return super.getItemCount();
        }

        /**
         * Row for entries of type 0. It sets the broadcast icon as image source whatever the entry
         * holds.
         */
        class LiveCustomerViewHolder extends BaseViewHolder<MatchLiveEntity.TliveBean.TliveListBean> {

            @BindView(R.id.live_content)
            TextView mContent;

            @BindView(R.id.live_icon)
            ImageView mIcon;

            @BindView(R.id.tv_live_time)
            TextView tvLiveTime;

            @BindView(R.id.view_line_bottom)
            View view_line_bottom;

            public LiveCustomerViewHolder(Activity activity, View itemView){
                super(activity, itemView);
            }

            @Override
            public void bind(int position, List<MatchLiveEntity.TliveBean.TliveListBean> dataList){

                MatchLiveEntity.TliveBean.TliveListBean info = dataList.get(position);

                tvLiveTime.setText(info.getTime());
                mContent.setText(info.getData());
                //播报 / 实况
                mIcon.setImageResource(R.drawable.live_0_broadcast);
            }
        }

        /**
         * Standard row. It also owns the two view-type constants that getItemType returns.
         */
        class LiveViewHolder extends BaseViewHolder<MatchLiveEntity.TliveBean.TliveListBean> {

            public final static int VIEW_TYPE_ITEM = 1000;  //普通Item
            public final static int VIEW_TYPE_ITEM_CUSTOMER = 1001;

            @BindView(R.id.live_content)
            TextView mContent;

            @BindView(R.id.live_icon)
            ImageView mIcon;

            @BindView(R.id.tv_live_time)
            TextView tvLiveTime;

            @BindView(R.id.view_line_bottom)
            View view_line_bottom;

            public LiveViewHolder(Activity activity, View itemView){
                super(activity, itemView);
            }

            @Override
            public void bind(int position, List<MatchLiveEntity.TliveBean.TliveListBean> dataList){

                MatchLiveEntity.TliveBean.TliveListBean info = dataList.get(position);

                tvLiveTime.setText(info.getTime());
                mContent.setText(info.getData());

                // The icon is set as background, not as image source. A type without a drawable
                // therefore gets a transparent colour and shows nothing.
                mIcon.setBackgroundResource(getLiveTypeIcon(info.getType()));

            }

            /**
             * Maps an event type to its drawable. For example, 3 gives the yellow card icon. Types
             * 14, 18 and 20, negative values and values above 27 hit default and return
             * R.color.transparent.
             */
            private int getLiveTypeIcon(final int pType){
                switch(pType){
                    case 0:    //播报
                        return R.drawable.live_0_broadcast;
                    case 1:   //进球
                        return R.drawable.live_1_goal;

                    case 2:    //角球
                        return R.drawable.live_2_corner;

                    case 3:  //黄牌
                        return R.drawable.live_3_a_yellow_card;
                    case 4:  //红牌
                        return R.drawable.live_4_the_red_card;
                    case 5:
                        return R.drawable.live_5_the_batter;
                    case 6:   //任意球
                        return R.drawable.live_6_a_free_kick;
                    case 7:   //入球
                        return R.drawable.live_7_the_goal_the_ball;
                    case 8:   //罚球
                        return R.drawable.live_8_a_penalty;
                    case 9:   //替换
                        return R.drawable.live_9_substitutions;
                    case 10:   //比赛开始
                        return R.drawable.live_10_the_race_had_begun;
                    case 11:   //中场
                        return R.drawable.live_11_the_midfield;
                    case 12:   //比赛结束
                        return R.drawable.live_12_end;
                    case 13:   //半场比分
                        return R.drawable.live_13_half_court_score;
                    case 15:   //黄牌转红牌
                        return R.drawable.live_15_two_yellows_turn_red;
                    case 16:   //未入内
                        return R.drawable.live_16_not_enter;
                    case 17:   //乌龙球
                        return R.drawable.live_17_oolong_ball;
                    case 19:   //伤停补时
                        return R.drawable.live_19_injury_stoppage_time;
                    case 21:   //射正
                        return R.drawable.live_21_shoot_positive;
                    case 22:   //偏斜
                        return R.drawable.live_22_deflection;
                    case 23:   //进攻
                        return R.drawable.live_23_attack;
                    case 24:   //危险进攻
                        return R.drawable.live_24_dangerous_attack;
                    case 25:   //控球率
                        return R.drawable.live_25_ball_control_rate;
                    case 26:   //加时结束
                        return R.drawable.live_26_the_end_of_overtime;
                    case 27:   //点球结束
                        return R.drawable.live_27_end_of_penalty_kick;
                    default:
                        return R.color.transparent;
                }
            }



        }





    }


}
