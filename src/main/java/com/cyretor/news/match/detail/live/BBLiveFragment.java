/*
 * Fetches the live text entries of one match by numeric id through NewsRequestBusiness and shows
 * them in a RecyclerView built from BBLiveAdapter and BBLiveCustomerViewHolder. Requests carry the
 * static cursor BBTLiveEntity.PARAMS: setViews resets it to 0, a response with cursor 0 replaces
 * the list, and later responses are prepended after onRefreshView stores the next cursor. While
 * MatchUtil.isBBMatchStart(mStatus) holds, each handled response schedules another request 5
 * seconds later on mTimer. onDestroy sets isDestroy and cancels the timer, which ends that chain.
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
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.bb.BBTLiveEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.util.MatchUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class BBLiveFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the match id; onCreate reads it back so the id
     * survives recreation through the no-argument constructor.
     */
    static final String INTENT_xxx = "mMatchID";

    public static BBLiveFragment newInstance(String matchId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_xxx, matchId);
        // The id goes both to the constructor and into the arguments; onCreate overwrites mMatchID
        // from the arguments whenever they are present.
        BBLiveFragment fragment = new BBLiveFragment(matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.live_recyclerview)
    RecyclerView mRecyClerView;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;


    BBLiveAdapter mAdapter;
    String mMatchID;
    /**
     * Set through setMatchStatus; until that call it stays -1, and whether polling runs then
     * depends on what MatchUtil.isBBMatchStart returns for it.
     */
    int mStatus = -1;
    /**
     * Set in onDestroy so that a response arriving afterwards is ignored by onRefreshView.
     */
    boolean isDestroy = false;

    public BBLiveFragment() {
    }

    BBLiveFragment(String match_id) {
        mMatchID = match_id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMatchID = bundle.getString(INTENT_xxx);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_match_live;
    }

    @Override
    protected void setViews() {
        // Resets the shared static cursor so the first request starts from 0 and its result
        // replaces the list instead of being prepended.
        BBTLiveEntity.PARAMS = 0;
        mAdapter = new BBLiveAdapter(getActivity());
        mAdapter.setNeedEmpty(true);
        // The timer must exist before requestData runs, because a handled response schedules the
        // next poll on it.
        mTimer = new Timer();
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
        requestData(true);
    }

    Timer mTimer;


    /**
     * isShow drives the loading overlay: true for the first load shows it and hides it when the
     * request ends, false for polls keeps it hidden.
     */
    private void requestData(final boolean isShow) {
        final NewsRequestBusiness business = new NewsRequestBusiness();
        int matchId = 0;
        try {
            // A null or non-numeric id throws here and is caught, so the request goes out with id
            // 0; for example "12a" gives 0.
            matchId = Integer.valueOf(mMatchID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isShow) {
            flLoading.setVisibility(View.VISIBLE);
        } else {
            flLoading.setVisibility(View.GONE);
        }

        // Sends the cursor that onRefreshView stored from the previous response, or 0 on the first
        // load.
        business.bbMatchTLitve(matchId, BBTLiveEntity.PARAMS, new BaseSubscriber<BaseResponse<BBTLiveEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                // No poll is scheduled on error, so the polling chain stops here.
                if (isShow) {
                    flLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BBTLiveEntity> response, boolean hasData) {
                BBTLiveEntity bbTLiveEntity = response.getData(BBTLiveEntity.class);
                if (isShow) {
                    flLoading.setVisibility(View.GONE);
                }
                onRefreshView(bbTLiveEntity);
            }
        });
    }

    public void onRefreshView(BBTLiveEntity liveEntity) {
        // Any exception while updating is printed and swallowed, and if it is thrown before the
        // schedule call, no further poll follows.
        try {
            // Drops responses once the activity is gone or the fragment is destroyed; since
            // nothing new is scheduled, this also ends polling.
            if (getActivity() == null || isDestroy)
                return;
            // A cursor of 0 marks the first load, whose entries replace the list; any other value
            // means an update, whose entries go to the top.
            if (BBTLiveEntity.PARAMS == 0) {
                mAdapter.setDataList(BBTLiveEntity.convert(liveEntity));
            } else {
                mAdapter.addDataList(BBTLiveEntity.convert(liveEntity));
            }
            // Stores the cursor for the next request, read both by requestData and by the branch
            // above on the next response.
            BBTLiveEntity.PARAMS = BBTLiveEntity.getTLiveParams(liveEntity);
            // Poll again while the match is in progress
            if (MatchUtil.isBBMatchStart(mStatus)) {
                // Schedules a single request 5000 ms later; each handled response schedules the
                // next, so polls form a chain rather than a fixed-rate repeat.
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
    public void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        // The null check covers onDestroy running before setViews created the timer; a cancelled
        // Timer accepts no new tasks, so it is dropped.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setMatchStatus(int status) {
        mStatus = status;
    }

    @Override
    protected void setListeners() {

    }

    class BBLiveAdapter extends BaseAdapter<BBTLiveEntity.BBTLiveBean> {
        public BBLiveAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemType(int postion) {
            // Every row reports the same type, so creatViewHolder always inflates the one live row
            // layout.
            return 1000;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int itemType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bb_match_live, parent, false);
            return new BBLiveCustomerViewHolder(mActivity, view);
        }

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(R.id.tv_scores)
        TextView tvScores;
        @BindView(R.id.fl_top)
        FrameLayout flTop;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fl_line)
        FrameLayout flLine;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        // Newer entries are prepended to the top of the list
        @Override
        public void addDataList(List<BBTLiveEntity.BBTLiveBean> list) {
            if (list != null && list.size() != 0) {
                // Prepends the new batch and redraws every row; a null or empty batch leaves the
                // list untouched.
                mDataList.addAll(0, list);
                notifyDataSetChanged();
            }
        }

    }


    class BBLiveCustomerViewHolder extends BaseViewHolder<BBTLiveEntity.BBTLiveBean> {
        public BBLiveCustomerViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(R.id.tv_scores)
        TextView tvScores;
        @BindView(R.id.fl_top)
        FrameLayout flTop;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fl_line)
        FrameLayout flLine;
        @BindView(R.id.view_padding)
        View view_padding;

        @Override
        public void bind(int itemType, List<BBTLiveEntity.BBTLiveBean> dataList) {
            // The first argument serves as the row index into dataList, not as a view type.
            BBTLiveEntity.BBTLiveBean bean = dataList.get(itemType);
            tvTimeInfo.setText(bean.getTime_info());
            tvScores.setText(bean.getMatch_scores());
            tvContent.setText(bean.getLive_content());

            // Only the last row shows view_padding; every other row hides it, which also resets
            // rows reused from another position.
            if (itemType == dataList.size() -1){
                view_padding.setVisibility(View.VISIBLE);
            }else {
                view_padding.setVisibility(View.GONE);
            }

        }

    }
}
