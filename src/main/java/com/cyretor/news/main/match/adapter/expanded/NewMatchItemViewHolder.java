/*
 * Fills one match row of an expandable list from a NewMatchItemBean. It shows scores, names,
 * logos, card counts, a reminder bell, an odds row and a scheme tag. The constructor binds the
 * view fields and sets the two cover views once, from the cached tab settings. Every bind call
 * then rewrites the row from the bean, so reused holders show the new item. The bell click flips
 * the bean's push flag at once, posts EventBus events and sends the change to the server. If that
 * request fails, the old flag, bell state and follow event are restored.
 */
package com.cyretor.news.main.match.adapter.expanded;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.king.common.data.constant.SystemValue;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.event.MatchFollowNotifyEvent;
import com.cyretor.news.event.MatchFollowTagNotifyEvent;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.NewMatchItemBean;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import org.greenrobot.eventbus.EventBus;

public class NewMatchItemViewHolder extends ChildViewHolder {
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_home_red)
    TextView tvHomeRed;
    @BindView(R.id.tv_home_yellow)
    TextView tvHomeYellow;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.civ_home)
    CircleImageView civHome;
    @BindView(R.id.tv_home_score)
    TextView tvHomeScore;
    @BindView(R.id.tv_away_score)
    TextView tvAwayScore;
    @BindView(R.id.civ_away)
    CircleImageView civAway;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
    @BindView(R.id.tv_away_red)
    TextView tvAwayRed;
    @BindView(R.id.tv_away_yellow)
    TextView tvAwayYellow;
    @BindView(R.id.iv_home_data)
    ImageView ivHomeData;
    @BindView(R.id.tv_home_data)
    TextView tvHomeData;
    @BindView(R.id.tv_center_data)
    TextView tvCenterData;
    @BindView(R.id.tv_away_data)
    TextView tvAwayData;
    @BindView(R.id.iv_away_data)
    ImageView ivAwayData;
    @BindView(R.id.tv_scheme_tag)
    TextView tvSchemeTag;
    @BindView(R.id.ll_home_data)
    LinearLayout llHomeData;
    @BindView(R.id.ll_away_data)
    LinearLayout llAwayData;
    @BindView(R.id.tv_sealing)
    TextView tvSealing;
    @BindView(R.id.view_hide_index_data)
    View viewHideIndexData;
    @BindView(R.id.view_hide_scheme)
    View viewHideScheme;
    /**
     * Taken from the item view's context with a cast, so building a holder whose view context is
     * not an Activity throws ClassCastException. Used for Glide, resources, the login screen and
     * the push-settings dialog.
     */
    private Activity mActivity;
    /**
     * Only the value 1 is tested, in initNotice, where it adds status 8 to the statuses that show
     * the bell.
     */
    private int mType;

    public NewMatchItemViewHolder(View itemView,int type) {
        super(itemView);
        // Must run before the next two lines, because viewHideIndexData and viewHideScheme stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this, itemView);
        // A tab flag equal to 1 removes the cover, and any other value shows it. The flag is read
        // only here, so holders built earlier keep their cover state after the cached entity
        // changes.
        viewHideIndexData.setVisibility(GlobalCacheUtil.getInstance().getMatchListTabEntity().getMatch_odds()==1?View.GONE:View.VISIBLE);
        viewHideScheme.setVisibility(GlobalCacheUtil.getInstance().getMatchListTabEntity().getMatch_plan()==1?View.GONE:View.VISIBLE);
        mActivity = (Activity) itemView.getContext();
        mType = type;
    }

    public void bind(View view, NewMatchItemBean bean) {
        // Read on every bind, so a new index choice shows up as rows are rebound. A value other
        // than asia, eu or bs skips exDataBean, and the odds views keep what an earlier bind set.
        String ballIndexType = MatchParamConst.getInstance().getBallIndexType(); //得到当前主页显示的指数
        // Replaced on every bind, so a reused row opens the detail screen of the match it now
        // shows. The int id becomes a String by concatenation.
        view.setOnClickListener(view1 -> ActivityUtil.gotoMatchDetailActivity(mActivity,bean.getMatch_id()+""));
        if (bean.isTop()){
            viewTopLine.setVisibility(View.GONE);
        }else{
            viewTopLine.setVisibility(View.VISIBLE);
        }
        ivLive.setVisibility(bean.getLive() == 1 ? View.VISIBLE : View.GONE);
        llTop.setVisibility(View.GONE);
        // For these seven status ids both scores read "-". Any other id shows the numbers: status
        // 2 with home_scores 3 displays "3".
        if (bean.getStatus_id()==0||bean.getStatus_id()==1||bean.getStatus_id()==9||bean.getStatus_id()==10||
        bean.getStatus_id()==11||bean.getStatus_id()==12||bean.getStatus_id()==13){
            tvHomeScore.setText("-");
            tvAwayScore.setText("-");
        }else{
            ApiViewUtil.showTypeFace(tvHomeScore);
            ApiViewUtil.showTypeFace(tvAwayScore);
            tvHomeScore.setText(String.valueOf(bean.getHome_scores()));
            tvAwayScore.setText(String.valueOf(bean.getAway_scores()));
        }
        if (!TextUtils.isEmpty(bean.getIssue())){
            tvIssue.setText(bean.getIssue());
            tvIssue.setVisibility(View.VISIBLE);
        }else{
            tvIssue.setVisibility(View.GONE);
        }
        // Joins the match time and the competition name with one space. A null part prints as
        // "null".
        tvName.setText(bean.getMatch_time_zh()+" "+bean.getCompetition_name());
        // The null check comes first because equals is called on the status. The else branch
        // resets the colour, so a recycled row never keeps the red of an earlier item.
        if (bean.getMatch_status() != null && bean.getMatch_status().equals("取消")) {
            tvStatus.setTextColor(mActivity.getResources().getColor(R.color.common_red));
        } else {
            tvStatus.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
        }
        tvStatus.setText(bean.getMatch_status());
        tvHomeName.setText(bean.getHome_team_name());
        tvAwayName.setText(bean.getAway_team_name());
        // team_icon is shown while the logo loads and also when loading fails.
        Glide.with(mActivity).load(bean.getHome_team_logo()).placeholder(R.drawable.team_icon)
                .error(R.drawable.team_icon)
                .into(civHome);
        Glide.with(mActivity).load(bean.getAway_team_logo()).placeholder(R.drawable.team_icon)
                .error(R.drawable.team_icon)
                .into(civAway);
        initRedYellow(bean);

        initNotice(bean);

        if ("asia".equals(ballIndexType)) { // 亚赔
            exDataBean(bean.getAsia_exp());
        } else if ("eu".equals(ballIndexType)) { //欧赔
            exDataBean(bean.getEu_exp());
        } else if ("bs".equals(ballIndexType)) {  //大小
            exDataBean(bean.getBs_exp());
        }

        // INVISIBLE rather than GONE keeps the tag's space, so rows with and without schemes line
        // up alike.
        if (bean.getScheme_count()>0){
            tvSchemeTag.setVisibility(View.VISIBLE);
        }else{
            tvSchemeTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts are always written as text, but each one shows only when it is above 0 and its global
     * switch is on. With home_red 2 and the red-card switch off, tvHomeRed reads "2" but is GONE.
     */
    private void initRedYellow(NewMatchItemBean bean) {
        tvHomeRed.setText(bean.getHome_red()+"");
        tvHomeYellow.setText(bean.getHome_yellow()+"");
        tvAwayRed.setText(bean.getAway_red()+"");
        tvAwayYellow.setText(bean.getAway_yellow()+"");

        //显示红牌
        if (bean.getHome_red() > 0 && MatchParamConst.getInstance().isShowRedCard()) {
            tvHomeRed.setVisibility(View.VISIBLE);
        } else {
            tvHomeRed.setVisibility(View.GONE);
        }
        //显示黄牌
        if (bean.getHome_yellow() > 0 && MatchParamConst.getInstance().isShowYellowCard()) {
            tvHomeYellow.setVisibility(View.VISIBLE);
        } else {
            tvHomeYellow.setVisibility(View.GONE);
        }
        //显示红牌
        if (bean.getAway_red() > 0 && MatchParamConst.getInstance().isShowRedCard()) {
            tvAwayRed.setVisibility(View.VISIBLE);
        } else {
            tvAwayRed.setVisibility(View.GONE);
        }
        //显示黄牌
        if (bean.getAway_yellow() > 0 && MatchParamConst.getInstance().isShowYellowCard()) {
            tvAwayYellow.setVisibility(View.VISIBLE);
        } else {
            tvAwayYellow.setVisibility(View.GONE);
        }
    }

    private void initNotice(NewMatchItemBean bean) {
        // With mType 1 and status 8, the bell shows even when MatchUtil.isFBVisibleRing returns
        // false.
        if(mType == 1){
            // 该类型下状态 8 也显示提醒
            ivNotice.setVisibility(MatchUtil.isFBVisibleRing(bean.getStatus_id()) || bean.getStatus_id() == 8 ? View.VISIBLE : View.INVISIBLE);
        }else{
            ivNotice.setVisibility(MatchUtil.isFBVisibleRing(bean.getStatus_id()) ? View.VISIBLE : View.INVISIBLE);
        }
        ivNotice.setSelected(bean.getIs_push() == 1);
        // The tag records which bean this holder shows, so the request callback can tell whether
        // the row was rebound in the meantime.
        ivNotice.setTag(bean);
        // A hidden bell gets its listener cleared, so a reused row cannot keep the click handler
        // of an earlier visible item.
        if (ivNotice.getVisibility() == View.VISIBLE) {
            // Three checks run in order: network, login token, then system notification
            // permission. Each returns early and leaves the bean, the bell and the server
            // unchanged.
            ivNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //没网情况下,提示请求网络
                    if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                        ToastUtil.showToast("网络未连接");
                        return;
                    }
                    //未登录,先去登录
                    if (TextUtils.isEmpty(SystemValue.token)) {
                        ActivityUtil.gotoLoginActivity(mActivity);
                        return;
                    }
                    if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                        MatchRingUtil.showPushSettingDialog(mActivity);
                        return;
                    }
                    // Saved before the flip so onError can restore it.
                    final int oldPush = bean.getIs_push();
                    // 0 becomes 1, and any other value becomes 0. For example, 1 becomes 0, the
                    // bell is deselected and the toast reads 已取消 plus the competition name.
                    bean.setIs_push(bean.getIs_push() == 0 ? 1 : 0);
                    ivNotice.setSelected(bean.getIs_push() == 1);
                    ToastUtil.showToast((bean.getIs_push() == 0 ? "已取消" : "已设置") + bean.getCompetition_name() + "赛事提醒");
                    //post更新关注列表
                    EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), bean.getIs_push() == 1));
                    //通知UI
                    if (bean.getIs_push() == 1) {
                        // Posted only when a reminder is switched on. Switching one off sends no
                        // tag event.
                        EventBus.getDefault().post(new MatchFollowTagNotifyEvent(true));
                    }
                    //post更新服务器
                    new NewsRequestBusiness().setMatchPush(bean.getMatch_id() + "", bean.getIs_push(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
                        @Override
                        public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                            // Rolls back the bean and re-posts the follow event with the old
                            // value. The bell is reselected only if its tag is still this bean; a
                            // row rebound to another match is left alone.
                            bean.setIs_push(oldPush);
                            if (ivNotice.getTag() == bean) {
                                ivNotice.setSelected(oldPush == 1);
                            }
                            ToastUtil.showToast(bean.getCompetition_name() + "赛事提醒设置失败");
                            EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), oldPush == 1));
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> stringBaseResponse, boolean haveNext) {

                        }
                    });
                }
            });
        } else {
            ivNotice.setOnClickListener(null);
        }
    }

    /**
     * A null bean clears all three cells and hides them. Otherwise the cells show together if at
     * least one of home, center or away has a non-empty exp.
     */
    private void exDataBean(NewMatchItemBean.ExDataBean exDataBean) {
        if (exDataBean == null) {
            ivHomeData.setVisibility(View.GONE);
            tvHomeData.setText("");

            tvCenterData.setText("");

            ivAwayData.setVisibility(View.GONE);
            tvAwayData.setText("");

            // INVISIBLE keeps the odds area's height, so rows without odds keep the same layout.
            llHomeData.setVisibility(View.INVISIBLE);
            tvCenterData.setVisibility(View.INVISIBLE);
            llAwayData.setVisibility(View.INVISIBLE);

            tvSealing.setVisibility(View.GONE);
            return;
        }

        // Only the value 1 shows tvSealing; it is hidden for any other value and when the bean is
        // null.
        tvSealing.setVisibility(exDataBean.getSealing() == 1 ? View.VISIBLE : View.GONE);
        NewMatchItemBean.ExDataBean.DataBean homeDataBean = exDataBean.getHome();
        NewMatchItemBean.ExDataBean.DataBean centerDataBean = exDataBean.getCenter();
        NewMatchItemBean.ExDataBean.DataBean awayDataBean = exDataBean.getAway();
        // Both this branch and the next give the same result. The next one also covers non-null
        // parts whose exp is empty: home "", center null and away "" still hide all three cells.
        if (homeDataBean == null && centerDataBean == null && awayDataBean == null) {
            llHomeData.setVisibility(View.INVISIBLE);
            tvCenterData.setVisibility(View.INVISIBLE);
            llAwayData.setVisibility(View.INVISIBLE);
        } else if ((homeDataBean == null || TextUtils.isEmpty(homeDataBean.getExp()))
                && (centerDataBean == null || TextUtils.isEmpty(centerDataBean.getExp()))
                && (awayDataBean == null || TextUtils.isEmpty(awayDataBean.getExp()))) {
            llHomeData.setVisibility(View.INVISIBLE);
            tvCenterData.setVisibility(View.INVISIBLE);
            llAwayData.setVisibility(View.INVISIBLE);
        } else {
            llHomeData.setVisibility(View.VISIBLE);
            tvCenterData.setVisibility(View.VISIBLE);
            llAwayData.setVisibility(View.VISIBLE);
        }

        // Types 1 and 2 load different drawables into the arrow. Type 0 and any other value hide
        // it.
        if (homeDataBean != null) {
            switch (homeDataBean.getType()) {
                case 0: //无
                    ivHomeData.setVisibility(View.GONE);
                    break;
                case 1:
                    ivHomeData.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(R.drawable.bs_rise_2).into(ivHomeData);
                    break;
                case 2:
                    ivHomeData.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(R.drawable.bs_rise_1).into(ivHomeData);
                    break;
                default:
                    ivHomeData.setVisibility(View.GONE);
                    break;
            }
            // Set even when exp is empty or null, so the cell can be visible with no text in it.
            tvHomeData.setText(homeDataBean.getExp());
        } else {
            ivHomeData.setVisibility(View.GONE);
            tvHomeData.setText("");
        }
        // The center cell has no arrow, only text.
        if (centerDataBean != null) {
            tvCenterData.setText(centerDataBean.getExp());
        } else {
            tvCenterData.setText("");
        }
        if (awayDataBean != null) {
            switch (awayDataBean.getType()) {
                case 0:
                    ivAwayData.setVisibility(View.GONE);
                    break;
                case 1:
                    ivAwayData.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(R.drawable.bs_rise_2).into(ivAwayData);
                    break;
                case 2:
                    ivAwayData.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(R.drawable.bs_rise_1).into(ivAwayData);
                    break;
                default:
                    ivAwayData.setVisibility(View.GONE);
                    break;
            }
            tvAwayData.setText(awayDataBean.getExp());
        } else {
            ivAwayData.setVisibility(View.GONE);
            tvAwayData.setText("");
        }
    }

}
