/*
 * Shows a match detail header with the competition name and start time, both team names and logos,
 * a score or "VS", a status text, a live label and a reminder bell. loadData fills the views from
 * a MatchInfoBean and keeps that bean and the two team ids for the click handler. A click on the
 * back arrow finishes the activity, a click on a team logo or name opens that team's detail
 * screen, a click on the live label calls the registered Callback, and a click on the bell toggles
 * the reminder. The toggle updates the bean, the bell, several event listeners and a toast before
 * the server request, and reverts them if the request fails.
 */
package com.cyretor.news.ui.view.header;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.base.application.BaseApplication;
import com.king.common.data.constant.SystemValue;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideRoundTransform;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.data.match.DataMatchFragment;
import com.cyretor.news.event.MatchFollowNotifyEvent;
import com.cyretor.news.event.RingEvent;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;
import com.cyretor.news.match.list.MatchListFragment;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.team.match.TeamMatchFragment;
import com.cyretor.news.ui.view.NumUseTTFTextView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import org.greenrobot.eventbus.EventBus;

public class MatchDetailHeaderLivePageView extends FrameLayout {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_ring)
    ImageView ivRing;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.tv_live)
    TextView tvLive;

    /**
     * Set from the constructor's context, which must be an Activity or the cast throws. It is used
     * to finish the screen, open login and check the notification setting.
     */
    private final Activity mActivity;
    @BindView(R.id.ntv_match_score)
    NumUseTTFTextView mNtvMatchScore;
    @BindView(R.id.tv_competition_name)
    TextView tvCompetitionName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_match_status)
    TextView tvMatchStatus;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_away)
    TextView tvAway;


    public int getHeaderHeight() {
        // 210 dp converted to pixels and truncated; at density 2.75 that gives 577.5, which is
        // returned as 577.
        return (int) (210 * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Top margin in pixels that each loadData gives the competition name.
     */
    int statusBarHeight;


    public MatchDetailHeaderLivePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        init(0);
    }

    public MatchDetailHeaderLivePageView(@NonNull Context context, int statusHeight) {
        // Chaining runs init(0) first, so the real height is stored only after inflation; this is
        // harmless because the height is read only in loadData.
        this(context, (AttributeSet) null);
        statusBarHeight = statusHeight;
    }

    private void init(int statusHeigth) {
        statusBarHeight = statusHeigth;
        // The layout is inflated with no parent and then added as a child, so the bound views sit
        // under that child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_match_detail_header_live_page, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    private MatchDetailHeaderLivePageView.Callback mCallback;

    public void setCallback(MatchDetailHeaderLivePageView.Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onLiveClick();
    }

    private int mHomeTeamId;
    private int mAwayTeamId;

    private NewMatchDetailEntity.MatchInfoBean mMatchInfoBean;


    /**
     * Cleared by the first loadData, so later calls refresh the text and score but never reload
     * the team logos.
     */
    private boolean first = true;

    public void loadData(NewMatchDetailEntity.MatchInfoBean data, boolean isLive) {
        if (data == null) {
            return;
        }

        mMatchInfoBean = data;
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // live changes.
        tvLive.setVisibility(isLive ? View.VISIBLE : View.INVISIBLE);

        mHomeTeamId = data.getHome_team_id();
        mAwayTeamId = data.getAway_team_id();

        tvCompetitionName.setText(data.getCompetition_name());
        tvStartTime.setText(data.getMatch_time_zh());
        // The cast requires the competition name's parent to be a LinearLayout; the margin pushes
        // the name below the status bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvCompetitionName.getLayoutParams();
        lp.setMargins(0, statusBarHeight, 0, 0);

        tvHome.setText(data.getHome_team_name());
        tvAway.setText(data.getAway_team_name());

        // 队徽只在首次加载
        if (first) {
            first = false;
            GlideApp.with(BaseApplication.getContext())
                    .load(data.getHome_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 25))
                    .into(ivHome);
            GlideApp.with(BaseApplication.getContext())
                    .load(data.getAway_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 25))
                    .into(ivAway);
        }

        // Status ids 1, 9 and 10 show the server's status text and "VS". Ids 0, 8, 11, 12 and 13
        // show the score, plus the server text, or MatchUtil's text for the id when the server
        // text is empty. Every other id also shows the score, and id 3 uses a fixed status text.
        if (data.getStatus_id() == 1 || data.getStatus_id() == 9 || data.getStatus_id() == 10) {
            // 只显示状态，比分显示 VS
            tvMatchStatus.setText(data.getMatch_status());
            mNtvMatchScore.setText("VS");
        } else if (data.getStatus_id() == 0 || data.getStatus_id() == 8 || data.getStatus_id() == 11 || data.getStatus_id() == 12
                || data.getStatus_id() == 13) {
            // 状态加比分
            mNtvMatchScore.setText(data.getHome_scores() + " - " + data.getAway_scores());
            tvMatchStatus.setText(TextUtils.isEmpty(data.getMatch_status()) ? MatchUtil.getMatchStatus(data.getStatus_id()) : data
                    .getMatch_status());
        } else {
            mNtvMatchScore.setText(data.getHome_scores() + " - " + data.getAway_scores());
            if (data.getStatus_id() == 3) {
                // 中场休息
                tvMatchStatus.setText("中场休息");
            } else {
                tvMatchStatus.setText(TextUtils.isEmpty(data.getMatch_status()) ? MatchUtil.getMatchStatus(data.getStatus_id()) : data
                        .getMatch_status());
            }
        }
    }

    public void setRingResource(boolean pushed) {
        // Called by clickRingLayout and by its error callback; pushed true selects the second bell
        // drawable.
        ivRing.setImageResource(pushed ? R.drawable.bs_small_bell_2 : R.drawable.bs_small_bell_1);
    }

    public void setRingVisibility(boolean isVisible) {
        // INVISIBLE keeps the bell's space in the layout.
        ivRing.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.iv_left, R.id.iv_ring, R.id.iv_home, R.id.iv_away,R.id.tv_home,R.id.tv_away,R.id.tv_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                mActivity.finish();
                break;
            case R.id.iv_ring:
                clickRingLayout();
                break;
            case R.id.iv_home:
            case R.id.tv_home:
                // Team ids stay 0 until loadData runs, so clicks before the data arrives do
                // nothing; the id is passed on as a string.
                if (mHomeTeamId != 0) {
                    ActivityUtil.gotoTeamhDetailActivity(getContext(), mHomeTeamId + "");
                }
                break;
            case R.id.iv_away:
            case R.id.tv_away:
                if (mAwayTeamId != 0) {
                    ActivityUtil.gotoTeamhDetailActivity(getContext(), mAwayTeamId + "");
                }
                break;
            case R.id.tv_live:
                // With no callback registered, a click on the live label is ignored.
                if (mCallback != null) {
                    mCallback.onLiveClick();
                }
                break;
        }
    }

    /**
     * Checks run in order: no network shows a toast, an empty token opens login, disabled app
     * notifications open the push settings dialog, and a match not yet loaded ends silently. Only
     * after all four pass is the reminder toggled.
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

        if (!NotificationManagerCompat.from(mActivity)
                .areNotificationsEnabled()) {
            //未打开通知开关
            MatchRingUtil.showPushSettingDialog(mActivity);
            return;
        }

        if (mMatchInfoBean == null) {
            return;
        }

        // The bean and its old value are captured so the error callback reverts exactly the match
        // that was toggled, even if loadData has replaced mMatchInfoBean in the meantime.
        final NewMatchDetailEntity.MatchInfoBean bean = mMatchInfoBean;
        final int previousPush = bean.getIs_push();
        // Turns 0 into 1 and any other value into 0; for example, is_push 0 becomes 1, the bell
        // shows as set, and the listeners receive 1.
        mMatchInfoBean.setIs_push(mMatchInfoBean.getIs_push() == 0 ? 1 : 0);

        // The bell, the toast and the EventBus and RxBus listeners all get the new value before
        // the request is sent. If the request fails, the error callback restores the previous
        // value for the bell and the listeners and shows a failure toast.
        setRingResource(mMatchInfoBean.getIs_push() == 1);
        // The toast reads the new value: 0 gives the cancelled text, anything else the set text,
        // each followed by the competition name.
        ToastUtil.showToast((mMatchInfoBean.getIs_push() == 0 ? "已取消" : "已设置") +
                mMatchInfoBean.getCompetition_name()
                + "赛事提醒");
        //告诉比赛 tab 列表 关注结果
        EventBus.getDefault().post(new MatchFollowNotifyEvent(mMatchInfoBean.getMatch_id(), mMatchInfoBean.getIs_push() == 1));
        //告诉比赛列表 推送
        RxBus.getDefault().post(MatchListFragment.class, new RingEvent(mMatchInfoBean.getMatch_id() + "", mMatchInfoBean.getIs_push()));
        //告诉 数据比赛  推送
        RxBus.getDefault().post(DataMatchFragment.class, new RingEvent(mMatchInfoBean.getMatch_id() + "", mMatchInfoBean.getIs_push()));
        //告诉 球队比赛 推送
        RxBus.getDefault().post(TeamMatchFragment.class, new RingEvent(mMatchInfoBean.getMatch_id() + "", mMatchInfoBean.getIs_push()));


        //发请求
        new NewsRequestBusiness().setMatchPush(mMatchInfoBean.getMatch_id() + "", mMatchInfoBean.getIs_push(), new BaseSubscriber<BaseResponse<String>>(mActivity) {

            @Override
            public void onError(ExceptionHandle.RespondThrowable throwable) {
                bean.setIs_push(previousPush);
                // The bell is restored only while this view still holds the same bean. The events
                // are posted with the old value either way, so every listener is reverted.
                if (bean == mMatchInfoBean) {
                    setRingResource(previousPush == 1);
                }
                ToastUtil.showToast("设置失败");
                EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), previousPush == 1));
                RxBus.getDefault().post(MatchListFragment.class, new RingEvent(bean.getMatch_id() + "", previousPush));
                RxBus.getDefault().post(DataMatchFragment.class, new RingEvent(bean.getMatch_id() + "", previousPush));
                RxBus.getDefault().post(TeamMatchFragment.class, new RingEvent(bean.getMatch_id() + "", previousPush));
            }

            // Success needs no work, because the bell, the bean and the listeners already hold the
            // new value.
            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromNet) {
            }
        });

    }

}
