/*
 * Shows a swipe-refreshable list of matches and keeps it current. The presenter is created on
 * first resume and started on every resume and on filter, follow and user events from RxBus; a
 * pull or a tap on the refresh icon asks it for page one, and it answers through onRefreshView,
 * which builds a fresh adapter over the result, then onRefreshFinish, which stops the spinner. The
 * inner adapter fetches later pages itself and appends them, and each row's holder draws one match
 * and can switch that match's reminder on the server.
 */
package com.cyretor.news.match.forth;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.adapter.BaseLoadMoreAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.data.constant.SystemValue;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.FilterEvent;
import com.cyretor.news.event.FollowEvent;
import com.cyretor.news.event.UserEvent;
import com.cyretor.news.main.MainActivity;
import com.cyretor.news.match.screen.MatchScreenActivity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MatchFollowEntity;
import com.cyretor.news.user.competition.CompetitionFollowActivity;
import com.cyretor.news.util.ActivityUtil;

import io.reactivex.functions.Consumer;

public class MatchImmediateFragment extends BaseLoadFragment<MatchImmediatePresenter>
        implements MatchImmediateContract.View, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.immediate_recyclerview)
    RecyclerView mRecyClerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh)
    ImageView mRefresh;

    /**
     * Replaced on every onRefreshView, so pages appended by load-more are dropped when page one is
     * fetched again.
     */
    MatchImmediateAdapter mAdapter;

    @Override
    protected void initPresenter() {
        // Both listeners below are keyed by the sender's class and restart the presenter, which
        // stays null until the first onResume, hence the null checks.
        RxBus.getDefault().register(MainActivity.class, new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent ret) throws Exception {
                if(null!= mPresenter){
                    mPresenter.start();
                }
            }
        });

        RxBus.getDefault().register(CompetitionFollowActivity.class, new Consumer<FollowEvent>() {
            @Override
            public void accept(FollowEvent ret) throws Exception {
                if(null!= mPresenter){
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created lazily here because initPresenter only registers listeners; from then on every
        // resume restarts loading.
        if(null == mPresenter){
            mPresenter = new MatchImmediatePresenter(getActivity(),this);
        }
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        mRefreshLayout.setOnRefreshListener(this);

        // Registered along with the success views, so filter changes made on the screening page
        // reload the list.
        RxBus.getDefault().register(MatchScreenActivity.class, new Consumer<FilterEvent>() {
            @Override
            public void accept(FilterEvent ret) throws Exception {
                if(null!= mPresenter){
                    mPresenter.start();
                }
            }
        });
   }

    @OnClick(R.id.refresh)
    public void OnRefreshClick(){
        // Posting to the refresh layout runs the body later on the UI thread, so the spinner is
        // switched on before onRefresh starts the request; onRefreshFinish turns it off again.
        mRefreshLayout.post(new Runnable() {
            @Override public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(MatchScreenActivity.class);
        RxBus.getDefault().unregister(CompetitionFollowActivity.class);
    }

    @Override
    public void onRefreshView(MatchFollowEntity data) {

        // A new adapter and layout manager for each result resets the list to page one and to its
        // top.
        mAdapter = new MatchImmediateAdapter(getActivity());
        mAdapter.setdataList(data);

        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefreshFinish() {
        // The view may already be unbound when a late network reply arrives, so the null check
        // keeps this call harmless.
        if(null != mRefreshLayout){
            mRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_match_immediate;
    }

    @Override
    public void onRefresh() {
        // Reloads page one only; ignored before the first resume has created the presenter.
        if(null != mPresenter)
        mPresenter.requestData();
    }

    /**
     * Row holder; bind receives the whole result wrapper plus a position and draws the entry at
     * that position, so the position must lie inside wrapper.data.
     */
    class MatchImmediateViewHolder extends BaseLoadMoreViewHolder<MatchFollowEntity>{
        View mRootview;
        @BindView(R.id.match_follow_title)
        TextView  mTitle;
        @BindView(R.id.match_follow_statue)
        TextView  mStatus;
        @BindView(R.id.match_follow_ring)
        ImageView mRing;
        @BindView(R.id.match_follow_ring_layout)
        RelativeLayout mRingLayout;
        @BindView(R.id.match_follow_time)
        TextView mTime;
        @BindView(R.id.match_follow_start)
        TextView mStart;
        @BindView(R.id.match_home_title)
        TextView mHomeTitle;
        @BindView(R.id.match_home_icon)
        ImageView mHomeIcon;
        @BindView(R.id.match_follow_score)
        TextView mScore;
        @BindView(R.id.match_visiting_title)
        TextView mVisitingTitle;
        @BindView(R.id.match_visiting_icon)
        ImageView mVisitingIcon;
        @BindView(R.id.match_follow_half_score)
        TextView mHalfScore;
        @BindView(R.id.match_follow_function)
        LinearLayout mFuncation;

        public MatchImmediateViewHolder(Activity activity, View rootView) {
            super(activity, rootView);
            mRootview  = rootView;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(int position, MatchFollowEntity wrapper) {
            final MatchFollowEntity.MatchDataEntity dataEntity = wrapper.data.get(position);

            mTitle.setText(dataEntity.competition_name);
            mTime.setVisibility(View.GONE);
            // Shows open_time_zh with a trailing apostrophe, e.g. 35 becomes 35', and hides it
            // entirely when the value is 0.
            mStart.setText(dataEntity.open_time_zh+"'");
            mStart.setVisibility(dataEntity.open_time_zh == 0? View.GONE:View.VISIBLE);

            mHomeTitle.setText(dataEntity.home_team_name);
            GlideUtil.loadImage(mActivity, dataEntity.home_team_logo, mHomeIcon, R.color.transparent, R.drawable.team_icon);
            mVisitingTitle.setText(dataEntity.away_team_name);
            GlideUtil.loadImage(mActivity, dataEntity.away_team_logo, mVisitingIcon, R.color.transparent, R.drawable.team_icon);

            // When status_id is 1 the score reads VS; otherwise it joins the two first scores,
            // e.g. 2 and 1 give 2-1.
            mScore.setText(dataEntity.status_id == 1?"VS":dataEntity.home_scores_0+"-"+dataEntity.away_scores_0);

            // The same status_id test splits the row into two layouts: for 1 the bell and function
            // area show while status and half-time text hide, and for any other value the reverse.
            mStatus.setVisibility(dataEntity.status_id == 1?View.GONE:View.VISIBLE);
            mRingLayout.setVisibility(dataEntity.status_id == 1?View.VISIBLE:View.GONE);
            mHalfScore.setVisibility(dataEntity.status_id == 1? View.GONE:View.VISIBLE);
            mFuncation.setVisibility(dataEntity.status_id == 1?View.VISIBLE:View.GONE);
            // The tag records which entry this recycled row currently shows; the push callback
            // compares against it before redrawing the bell.
            mRing.setTag(dataEntity);

            if(dataEntity.status_id == 1){
                mRing.setBackgroundResource(dataEntity.is_push == 0? R.drawable.bs_small_bell_1:R.drawable.bs_small_bell_2);
                mRingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a token the user is sent to login and no request is made.
                        if(TextUtils.isEmpty(SystemValue.token)){
                            ActivityUtil.gotoLoginActivity(mActivity);
                            return;
                        }

                            // Asks the server for the opposite of the current flag: 0 requests 1
                            // and any other value requests 0; the local flag changes only after
                            // success.
                            new NewsRequestBusiness().setMatchPush(dataEntity.match_id, dataEntity.is_push == 0?1:0, new BaseSubscriber<BaseResponse<String>>(mActivity) {
                                @Override
                                public void onError(ExceptionHandle.RespondThrowable ex) {
                                    ToastUtil.showToast(ex);
                                }

                                @Override
                                public void onSuccess(BaseResponse<String> object, boolean isCache) {
                                    // Flips the entry itself, so a later rebind shows the new
                                    // state even if this row now holds another match.
                                    dataEntity.is_push = dataEntity.is_push == 0? 1:0;
                                    // Identity check against the tag: if the row was recycled for
                                    // another match while the request ran, its bell is left alone.
                                    if (mRing.getTag() == dataEntity) {
                                        mRing.setBackgroundResource(dataEntity.is_push == 0? R.drawable.bs_small_bell_1:R.drawable.bs_small_bell_2);
                                    }
                                    // The toast picks one message for a new flag of 0 and another
                                    // for 1, then appends the competition name.
                                    ToastUtil.showToast((dataEntity.is_push == 0?"已取消":"已设置")+dataEntity.competition_name+"赛事提醒");
                                }
                            });
                    }
                });

            }else{
                mStatus.setText("直播中");
                mStatus.setTextColor(mActivity.getResources().getColor(R.color.common_blue));

                // Builds half-time and corner text, e.g. scores 1 and 0 with corners 3 and 5 give
                // 半（1:0） 角（3:5）; a home_scores_4 of -1 drops the corner part, leaving 半（1:0）.
                mHalfScore.setText("半（"+ dataEntity.home_scores_1+":"+dataEntity.away_scores_1+"）"+(dataEntity.home_scores_4 == -1?"":(" 角（"+dataEntity.home_scores_4+":"+dataEntity.away_scores_4+"）")));
            }
            // The whole row opens the detail page for this match, in either layout.
            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoMatchDetailActivity(mActivity,dataEntity.match_id);
                }
            });
        }
    }
    /**
     * Starts from the presenter's page-one result and appends later pages whenever the base
     * adapter calls onLoadMoreData.
     */
    class MatchImmediateAdapter extends BaseLoadMoreAdapter<MatchFollowEntity> {

        public MatchImmediateAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_match_follow, parent, false);
            return new MatchImmediateViewHolder(mActivity, itemView);
        }

        @Override
        public void onLoadMoreData() throws Exception {
            // The next page is one past the stored one; after a fresh load the stored page is 1,
            // so the first request asks for page 2.
            final int currentPage = mWrapper.getPageBean().getCurrentPage() + 1;
            new NewsRequestBusiness().getMatchList(currentPage,1,"", new BaseSubscriber<BaseResponse<MatchFollowEntity>>(mActivity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable ex) {
                    // A code of -1 with an empty message is treated as no more pages, so the list
                    // ends normally; any other error marks the footer as failed.
                    if (ex.code == -1 && TextUtils.isEmpty(ex.message)) {
                        mWrapper.atLastPage = true;
                        mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                    } else {
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<MatchFollowEntity> object, boolean isCache) {
                    try {
                        MatchFollowEntity newWrapper = object.getData(MatchFollowEntity.class);
                        // Stamps the reply with the requested page so the next call asks for the
                        // page after it.
                        newWrapper.getPageBean().setCurrentPage(currentPage);
                        // An empty page ends paging even when the reply's own flag says otherwise.
                        boolean atLastPage = newWrapper.data.size()==0?true:newWrapper.atLastPage;
                        mWrapper.atLastPage = atLastPage;
                        mWrapper.setPageBean(newWrapper.getPageBean());
                        // New rows go to the end of the existing list and the whole list is
                        // redrawn.
                        mWrapper.getDataList().addAll(newWrapper.data);
                        mFooterViewHolder.onLoadMoreDataSuccess(newWrapper);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        // A parse failure is logged and the footer shows the load as failed.
                        e.printStackTrace();
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }
                }
            });
        }

        @Override
        public int getItemType(int position) {
            // Every row uses one type, since all entries share the same match layout.
            return 1;
        }
    }
}
