/*
 * Shows a match's live text commentary in a RecyclerView and keeps polling while the match is in
 * progress. setViews builds the adapter and timer and makes the first request with the loading
 * overlay shown. Each successful response goes to onRefreshView, which swaps in the list only when
 * it grew. If setMatchStatus has stored a status from 2 to 7, onRefreshView also schedules another
 * silent request five seconds later, so polling runs as a chain of one-shot timer tasks. onDestroy
 * sets isDestroy and cancels the timer, which ends the chain. Rows use one of two holders chosen
 * by each entry's type, plus a footer row.
 */
package com.cyretor.news.match.detail.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseFragment;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.viewholder.EmptyBaseHolder;
import com.cyretor.news.R;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.GetMatchLiveEntity;
import com.tencent.stat.StatService;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class LiveFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreate and passed unchanged to every getMatchLive request.
     */
    String mMatchID;

    @BindView(R.id.live_recyclerview)
    RecyclerView mRecyClerView;

    @BindView(R.id.fl_loading)
    FrameLayout flLoading;

    LiveAdapter mAdapter;
    /**
     * Created in setViews and shared by all polling rounds; cancelled and nulled in onDestroy.
     */
    Timer mTimer;
    /**
     * Stays -1 until setMatchStatus is called, and -1 never triggers polling; only 2 through 7 do.
     */
    int mStatus = -1;
    /**
     * Set in onDestroy so that a response arriving afterwards is dropped by onRefreshView.
     */
    boolean isDestroy = false;


    public static LiveFragment newInstance(String mMatchID) {
        Bundle bundle = new Bundle();
        // Stored under the key "mMatchID", the same key onCreate reads back.
        bundle.putString("mMatchID", mMatchID);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so mMatchID is already set when the base class
        // runs; with no arguments it stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMatchID = bundle.getString("mMatchID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_match_live;
    }

    @Override
    protected void setViews() {

        mAdapter = new LiveAdapter(getActivity());
        mAdapter.setNeedEmpty(true);
        // The timer must exist before the first request, because onRefreshView schedules the next
        // poll on it.
        mTimer = new Timer();
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
        // The first load shows the loading overlay; later polls pass false.
        requestData(true);
    }

    @Override
    protected void setListeners() {

    }


    /**
     * isShow decides whether the overlay is shown now and hidden again when the response or error
     * arrives; with false the overlay is hidden at once and stays hidden. Each call builds a new
     * NewsRequestBusiness.
     */
    protected void requestData(final boolean isShow) {

        if(isShow){
            flLoading.setVisibility(View.VISIBLE);
        }else{
            flLoading.setVisibility(View.GONE);
        }
        NewsRequestBusiness requestBusiness = new NewsRequestBusiness();
        requestBusiness.getMatchLive(mMatchID, new BaseSubscriber<BaseResponse<GetMatchLiveEntity>>(mActivity){
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // Errors only hide the overlay and schedule nothing, so a failed poll ends the
                // polling chain.
                if(isShow){
                    flLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(BaseResponse<GetMatchLiveEntity> response, boolean isCache) {
                GetMatchLiveEntity entity = response.getData(GetMatchLiveEntity.class);
                if(isShow){
                    flLoading.setVisibility(View.GONE);
                }
                // The overlay is hidden before the data is applied.
                onRefreshView(entity);
            }


        });
    }

    public void onRefreshView(GetMatchLiveEntity entity){

        // Any exception in here is caught and printed, so a bad response ends polling without
        // crashing the screen.
        try {
            // Responses that land after the host activity is gone or after onDestroy are ignored
            // and schedule nothing.
            if (getActivity() == null || isDestroy) {
                return;
            }
            if (entity.tlive != null && entity.tlive.size() > 0) {
                // The list is replaced only when the new one is strictly longer than what is
                // shown. With 10 rows shown, 12 entries replace them, while 10 or fewer do
                // nothing. A null adapter list also skips the update.
                if ( mAdapter.getDataList() != null && entity.tlive.size() > mAdapter.getDataList().size()) {
                    // Reverses the response's own list in place before handing it to the adapter,
                    // so rows appear in the opposite order from the response.
                    Collections.reverse(entity.tlive);
                    mAdapter.setDataList(entity.tlive);
                }
            }
            // Status values 2 through 7 inclusive keep polling; any other value, including the
            // initial -1, lets the chain stop after this response.
            if(mStatus == 2 || mStatus == 3 || mStatus == 4 || mStatus == 5 || mStatus == 6 || mStatus == 7){

                // Each call adds one task that fires once after 5000 ms (1000 * 5) on the timer's
                // own thread and calls requestData(false).
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        requestData(false);
                    }
                }, 1000 * 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 统计一段代码的执行时间
        StatService.trackCustomBeginEvent(mContext, "match_details_live","onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 统计一段代码的执行时间
        StatService.trackCustomEndEvent(mContext, "match_details_live","onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either this flag or the cancelled timer stops further polling; the flag also covers
        // requests already in flight.
        isDestroy = true;
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }


    public void setMatchStatus(int mStatus) {
        // Only read by onRefreshView, so a new status takes effect at the next response.
        this.mStatus = mStatus;
    }

    /**
     * Adapter over the live entries with three row types: 1000 for the icon row, 1001 for entries
     * of type 0, and 7 for the footer.
     */
    class LiveAdapter extends BaseAdapter<GetMatchLiveEntity.LiveEntity> {

        public LiveAdapter(Activity context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {

            View view;
            // Any unknown view type falls through to the same layout and holder as 1000.
            switch (viewType) {
                case 1000:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_match_live, parent, false);
                    return new LiveViewHolder(mActivity, view);
                case 1001:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_match_live_customer, parent, false);
                    return new LiveCustomerViewHolder(mActivity, view);
                // 7 is the footer view type returned by getItemType and is unrelated to match
                // status 7.
                case 7:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_live_footer, parent, false);
                    return new EmptyBaseHolder(mActivity, view);
            }
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_match_live, parent, false);
            return new LiveViewHolder(mActivity, view);
        }

        @Override
        public int getItemType(int position) {

            // the position after the last item is the footer row
            if (position == mDataList.size()) {
                return 7;
            } else {
                // Entries of type 0 use the holder that also shows a time; every other type uses
                // the icon row.
                if(mDataList.get(position).type == 0){
                    return 1001;
                }else{
                    return 1000;
                }
            }
        }
    }


    /**
     * Plain event row: content text plus an icon picked from the entry's type.
     */
    class LiveViewHolder extends BaseViewHolder<GetMatchLiveEntity.LiveEntity> {
        @BindView(R.id.live_content)
        TextView mContent;

        @BindView(R.id.live_icon)
        ImageView mIcon;

        public LiveViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<GetMatchLiveEntity.LiveEntity> list) {

            GetMatchLiveEntity.LiveEntity entity = list.get(position);

            mContent.setText(entity.data);
            // The icon is applied as the view's background, not as its image source.
            mIcon.setBackgroundResource(getLiveTypeIcon(entity.type));
        }


        /**
         * Maps event type codes to drawables. Codes with no case, such as 14, 18, 20, anything
         * above 27 or negatives, fall to a transparent color resource, so the icon shows nothing.
         */
        private int getLiveTypeIcon(int type) {

            switch (type) {
                case 0:
                    return R.drawable.live_0_broadcast;
                case 1:
                    return R.drawable.live_1_goal;
                case 2:
                    return R.drawable.live_2_corner;
                case 3:
                    return R.drawable.live_3_a_yellow_card;
                case 4:
                    return R.drawable.live_4_the_red_card;
                case 5:
                    return R.drawable.live_5_the_batter;
                case 6:
                    return R.drawable.live_6_a_free_kick;
                case 7:
                    return R.drawable.live_7_the_goal_the_ball;
                case 8:
                    return R.drawable.live_8_a_penalty;
                case 9:
                    return R.drawable.live_9_substitutions;
                case 10:
                    return R.drawable.live_10_the_race_had_begun;
                case 11:
                    return R.drawable.live_11_the_midfield;
                case 12:
                    return R.drawable.live_12_end;
                case 13:
                    return R.drawable.live_13_half_court_score;
                case 15:
                    return R.drawable.live_15_two_yellows_turn_red;
                case 16:
                    return R.drawable.live_16_not_enter;
                case 17:
                    return R.drawable.live_17_oolong_ball;
                case 19:
                    return R.drawable.live_19_injury_stoppage_time;
                case 21:
                    return R.drawable.live_21_shoot_positive;
                case 22:
                    return R.drawable.live_22_deflection;
                case 23:
                    return R.drawable.live_23_attack;
                case 24:
                    return R.drawable.live_24_dangerous_attack;
                case 25:
                    return R.drawable.live_25_ball_control_rate;
                case 26:
                    return R.drawable.live_26_the_end_of_overtime;
                case 27:
                    return R.drawable.live_27_end_of_penalty_kick;

            } //end of switch

            return R.color.transparent;
        }


    }

    /**
     * Row for type 0 entries: shows the entry's time and text with a fixed broadcast icon.
     */
    class LiveCustomerViewHolder extends BaseViewHolder<GetMatchLiveEntity.LiveEntity> {

        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;

        @BindView(R.id.live_content)
        TextView mContent;

        @BindView(R.id.live_icon)
        ImageView mIcon;

        @BindView(R.id.view_line_bottom)
        View view_line_bottom;


        public LiveCustomerViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<GetMatchLiveEntity.LiveEntity> list) {

            GetMatchLiveEntity.LiveEntity entity = list.get(position);
            tvLiveTime.setText(entity.time);
            mContent.setText(entity.data);
            // This holder always uses the type 0 drawable, set as the image rather than as a
            // background as in LiveViewHolder.
            mIcon.setImageResource(R.drawable.live_0_broadcast);

        }
    }

}
