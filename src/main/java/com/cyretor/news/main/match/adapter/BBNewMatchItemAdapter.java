/*
 * Shows a list of BBNewMatchItemBean rows in a RecyclerView, or one placeholder row when the list
 * is null or empty. Callers replace or append data through the notify methods, and each call
 * redraws the whole list. getItemViewType and getItemCount both derive from the same list, so
 * onCreateViewHolder picks either the match row or a placeholder chosen by mType.
 * ItemViewHolder.bind rewrites every view of a recycled row from its bean: status header, team
 * names and logos, per-section scores, reminder icon and the index values chosen by
 * MatchParamConst's ball index type. Tapping the reminder icon updates the bean at once, then
 * sends the request, and reverts the change if the request fails.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.bb.BBNewMatchItemBean;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.DateFormatUtils;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BBNewMatchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values for mType. FOLLOW_TYPE always shows the reminder icon, and the literal 1 in
     * onCreateViewHolder selects the follow placeholder.
     */
    public static final int ALL_TYPE = 0;
    public static final int FOLLOW_TYPE = 1;

    /**
     * Used for resources, Glide loads, login navigation, the push-settings dialog and the request
     * subscriber.
     */
    private Activity mActivity;

    /**
     * Held by reference: addItemBeansNotify appends into this same list object, so the list the
     * caller passed in grows as well.
     */
    private List<BBNewMatchItemBean> mNewMatchItemBeans;
    private int mType;

    /**
     * The list starts null, so until data is set the adapter shows a single placeholder row.
     */
    public BBNewMatchItemAdapter(Activity activity, int type) {
        mActivity = activity;
        mType = type;
    }

    /**
     * May stay null; the row click handler checks for that before calling it.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Replaces the list and redraws everything. Passing null or an empty list switches the adapter
     * to its single placeholder row.
     */
    public void setItemBeansNotify(List<BBNewMatchItemBean> newMatchItemBeans) {
        mNewMatchItemBeans = newMatchItemBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends only when a list is already set and the new one is non-empty. If no list has been
     * set yet, the new items are dropped, but the redraw still happens.
     */
    public void addItemBeansNotify(List<BBNewMatchItemBean> newMatchItemBeans) {
        if (null != mNewMatchItemBeans && null != newMatchItemBeans && newMatchItemBeans.size() != 0) {
            mNewMatchItemBeans.addAll(newMatchItemBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so caller edits show up after the next notify.
     */
    public List<BBNewMatchItemBean> getMatchItemBeans() {
        return mNewMatchItemBeans;
    }

    /**
     * viewType 1 comes only from a non-empty list and inflates a match row. Type 0 builds a
     * placeholder: FollowEmptyViewHolder when mType is 1, EmptyViewHolder otherwise.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bb_new_match_all_item, parent, false);
                viewHolder = new ItemViewHolder(inflate);
                break;
            }
            default: {
                viewHolder = mType == 1 ? new FollowEmptyViewHolder(parent) : new EmptyViewHolder(parent);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class. Only the match row reads the list, which is why a null
     * list is safe for the placeholder rows. The follow placeholder is told whether the global
     * token is empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(holder.itemView, position, mNewMatchItemBeans.get(position));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind("暂无相关资料");
        } else if (holder instanceof FollowEmptyViewHolder) {
            ((FollowEmptyViewHolder) holder).bind(TextUtils.isEmpty(SystemValue.token), "暂无相关资料");
        }
    }

    /**
     * Every position shares one type: 0 when there is no data, 1 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        return (null == mNewMatchItemBeans || mNewMatchItemBeans.size() == 0) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Counts one row for no data. For example, an empty list gives count 1 with type 0, which
        // is one placeholder; a list of 5 gives 5 match rows.
        return (null == mNewMatchItemBeans || mNewMatchItemBeans.size() == 0) ? 1 : mNewMatchItemBeans.size();
    }

    /**
     * Rows are recycled, so bind sets both states of every toggled view (visible or gone, text or
     * empty) so that nothing from a previous bean leaks through.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_match_section)
        TextView tvMatchSection;
        @BindView(R.id.tv_section_time)
        TextView tvSectionTime;
        @BindView(R.id.tv_bd_section_time)
        TextView tvBdSectionTime;
        @BindView(R.id.tv_center_exp)
        TextView tvCenterExp;
        @BindView(R.id.iv_notice)
        ImageView ivNotice;
        @BindView(R.id.civ_home)
        CircleImageView civHome;
        @BindView(R.id.tv_home_name)
        TextView tvHomeName;
        @BindView(R.id.tv_home_section_1)
        TextView tvHomeSection1;
        @BindView(R.id.tv_home_section_2)
        TextView tvHomeSection2;
        @BindView(R.id.tv_home_section_3)
        TextView tvHomeSection3;
        @BindView(R.id.tv_home_section_4)
        TextView tvHomeSection4;
        @BindView(R.id.tv_home_section_5)
        TextView tvHomeSection5;
        @BindView(R.id.tv_home_section_sum)
        TextView tvHomeSectionSum;
        @BindView(R.id.tv_home_exp)
        TextView tvHomeExp;
        @BindView(R.id.civ_away)
        CircleImageView civAway;
        @BindView(R.id.tv_away_name)
        TextView tvAwayName;
        @BindView(R.id.tv_away_section_1)
        TextView tvAwaySection1;
        @BindView(R.id.tv_away_section_2)
        TextView tvAwaySection2;
        @BindView(R.id.tv_away_section_3)
        TextView tvAwaySection3;
        @BindView(R.id.tv_away_section_4)
        TextView tvAwaySection4;
        @BindView(R.id.tv_away_section_5)
        TextView tvAwaySection5;
        @BindView(R.id.tv_away_section_sum)
        TextView tvAwaySectionSum;
        @BindView(R.id.tv_away_exp)
        TextView tvAwayExp;
        @BindView(R.id.iv_home_exp)
        ImageView ivHomeExp;
        @BindView(R.id.iv_away_exp)
        ImageView ivAwayExp;

        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_scheme_tag)
        TextView tvSchemeTag;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The index type is read on every bind, so a changed selection takes effect on the next
         * redraw. The click lambda captures the position and bean as of this bind.
         */
        public void bind(View itemView, int position, BBNewMatchItemBean bean) {

            String ballIndexType = MatchParamConst.getInstance().getBallIndexType();

            itemView.setOnClickListener(v -> {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(v, position, bean);
                }
            });

            // A top item shows the banner and hides the divider line; any other item does the
            // reverse.
            llTop.setVisibility(bean.isTop() ? View.VISIBLE : View.GONE);
            if (bean.isTop()) {
                viewTopLine.setVisibility(View.GONE);
            } else {
                viewTopLine.setVisibility(View.VISIBLE);
            }

            // matchType 0 shows "in progress" with a dot on the left, 1 "ended", 2 "not started",
            // 3 the match date, and other values blank text. Every case other than 0 clears the
            // drawable, because a recycled row may still carry the dot.
            switch (bean.getMatchType()) {
                case 0:
                    tvTop.setText("正在进行");
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.bg_circle_main_3dp_size_6dp), null, null, null);
                    break;
                case 1:
                    tvTop.setText("已结束");
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                case 2:
                    tvTop.setText("未开始");
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                case 3:
                    tvTop.setText(TextUtils.isEmpty(bean.getMatch_date()) ? "" : bean.getMatch_date());
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                default:
                    tvTop.setText("");
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
            }

            tvName.setText(bean.getCompetition_name());
            tvStartTime.setText(bean.getMatch_time_zh());
            tvMatchSection.setText(bean.getMatch_status_zh());
            //取消类比赛状态标红
            if (MatchUtil.isMatchCancel(bean.getStatus_id())) {
                tvMatchSection.setTextColor(mActivity.getResources().getColor(R.color.common_red));
            } else {
                tvMatchSection.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            }
            // The section time text is always set, but the view is shown only when
            // MatchUtil.isBBMatchShowTime accepts the status id.
            tvSectionTime.setText(DateFormatUtils.getDateFormat_mm_ss(bean.getSection_time()));
            Glide.with(mActivity).load(bean.getHome_team_logo()).into(civHome);
            Glide.with(mActivity).load(bean.getAway_team_logo()).into(civAway);
            tvHomeName.setText(bean.getHome_team_name());
            tvAwayName.setText(bean.getAway_team_name());
            if (MatchUtil.isBBMatchShowTime(bean.getStatus_id())) {
                tvSectionTime.setVisibility(View.VISIBLE);
            } else {
                tvSectionTime.setVisibility(View.GONE);
            }

            initScores(bean);

            //是否显示提醒了
            initNotice(bean);

            // asia and bs keep the centre index column, while eu hides it by passing true.
            if ("asia".equals(ballIndexType)) {
                //选择了asia指数
                exDataBean(bean.getAsia_exp(), false);
            } else if ("eu".equals(ballIndexType)) {
                //选择了eu指数
                exDataBean(bean.getEu_exp(), true);
            } else if ("bs".equals(ballIndexType)) {
                //选择了bs指数
                exDataBean(bean.getBs_exp(), false);
            }

            // The scheme tag appears only for a count above zero.
            if (bean.getScheme_count() > 0) {
                tvSchemeTag.setVisibility(View.VISIBLE);
            } else {
                tvSchemeTag.setVisibility(View.GONE);
            }


        }

        /**
         * TextUtils.isEmpty treats null as empty, so a missing score both clears the text and
         * hides the cell.
         */
        private void showTv(TextView tv, String text) {
            if (TextUtils.isEmpty(text)) {
                tv.setText("");
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(text);
                tv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each of the five section cells per team is shown only when its score string is
         * non-empty. For example, a bean with scores only for sections 1 to 4 leaves the fifth
         * cells hidden. The totals are always set, even when empty.
         */
        private void initScores(BBNewMatchItemBean bean) {
            showTv(tvHomeSection1, bean.getHome_score_1());
            showTv(tvHomeSection2, bean.getHome_score_2());
            showTv(tvHomeSection3, bean.getHome_score_3());
            showTv(tvHomeSection4, bean.getHome_score_4());
            showTv(tvHomeSection5, bean.getHome_score_5());
            showTv(tvAwaySection1, bean.getAway_score_1());
            showTv(tvAwaySection2, bean.getAway_score_2());
            showTv(tvAwaySection3, bean.getAway_score_3());
            showTv(tvAwaySection4, bean.getAway_score_4());
            showTv(tvAwaySection5, bean.getAway_score_5());

            tvHomeSectionSum.setText(bean.getHome_scores());
            tvAwaySectionSum.setText(bean.getAway_scores());

        }

        /**
         * 动态设置是否显示提醒按钮
         */
        private void initNotice(BBNewMatchItemBean bean) {
            // In the follow list the icon is always shown. In the all list it is hidden for status
            // ids 10 and 12. The selected state mirrors is_push == 1 in both cases.
            if (mType == FOLLOW_TYPE) {
                //如果是我关注的界面-全部显示
                ivNotice.setVisibility(View.VISIBLE);
            } else {
                //如果是全部赛事的界面
                // 状态为10、12时不显示图标，反之显示
                ivNotice.setVisibility(bean.getStatus_id() == 10
                        || bean.getStatus_id() == 12
                        ? View.GONE : View.VISIBLE
                );
            }

            //提醒图标区分
            ivNotice.setSelected(bean.getIs_push() == 1);

            // The listener is attached only to a visible icon and is removed otherwise, so a
            // recycled row cannot keep a listener bound to an older bean.
            if (ivNotice.getVisibility() == View.VISIBLE) {
                ivNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in this order: network, then login (an empty token opens the
                        // login screen), then system notification permission (a dialog if it is
                        // off). The flag changes only after all three pass.
                        if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                            ToastUtil.showToast("网络未连接");
                            return;
                        }
                        if (TextUtils.isEmpty(SystemValue.token)) {
                            ActivityUtil.gotoLoginActivity(mActivity);
                            return;
                        }

                        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {//没有打开
                            MatchRingUtil.showPushSettingDialog(mActivity);
                            return;
                        }

                        // Toggles 0 to 1, and any other value to 0; for example 1 becomes 0. The
                        // toast then reads the new value, so it says the reminder was cancelled.
                        bean.setIs_push(bean.getIs_push() == 0 ? 1 : 0);
                        ivNotice.setSelected(bean.getIs_push() == 1);
                        ToastUtil.showToast((bean.getIs_push() == 0 ? "已取消" : "已设置") + bean.getCompetition_name() + "赛事提醒");
                        // The bean, the icon and this event are all updated before the request is
                        // sent. An error reverts them afterwards.
                        EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), bean.getIs_push() == 1));
                        NewsRequestBusiness business = new NewsRequestBusiness();
                        // The match id is sent as a string built by concatenation, along with the
                        // already toggled flag.
                        business.bbMatchPush("" + bean.getMatch_id(), bean.getIs_push(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable error) {
                                // Flips the flag back and redraws the whole list, because this
                                // row's icon may now be bound to another bean. The event is posted
                                // again with the restored state.
                                bean.setIs_push(bean.getIs_push() == 0 ? 1 : 0);
                                notifyDataSetChanged();
                                ToastUtil.showToast("设置失败");
                                EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), bean.getIs_push() == 1));
                            }

                            @Override
                            public void onSuccess(BaseResponse<String> response, boolean isCache) {
                            }
                        });
                    }
                });
            } else {
                ivNotice.setOnClickListener(null);
            }


        }

        /**
         * A null index hides all three values and both arrows. hideCenter hides only the centre
         * column.
         */
        private void exDataBean(BBNewMatchItemBean.ExDataBean exDataBean, boolean hideCenter) {
            if (null == exDataBean) {
                tvHomeExp.setVisibility(View.GONE);
                tvCenterExp.setVisibility(View.GONE);
                tvAwayExp.setVisibility(View.GONE);
                ivHomeExp.setVisibility(View.GONE);
                ivAwayExp.setVisibility(View.GONE);
                return;
            }

            BBNewMatchItemBean.ExDataBean.DataBean home = exDataBean.getHome();
            BBNewMatchItemBean.ExDataBean.DataBean center = exDataBean.getCenter();
            BBNewMatchItemBean.ExDataBean.DataBean away = exDataBean.getAway();

            // The three values are shown together if any of home, centre or away has a non-empty
            // value, and hidden together otherwise. For example, home "1.85" with the others null
            // shows all three, with the centre and away texts empty.
            if ((null == home && null == center && null == away)
                    || ((null == home || TextUtils.isEmpty(home.getExp()))
                    && (null == center || TextUtils.isEmpty(center.getExp()))
                    && (null == away || TextUtils.isEmpty(away.getExp())))) {
                tvHomeExp.setVisibility(View.GONE);
                tvCenterExp.setVisibility(View.GONE);
                tvAwayExp.setVisibility(View.GONE);
            } else {
                tvHomeExp.setVisibility(View.VISIBLE);
                tvCenterExp.setVisibility(View.VISIBLE);
                tvAwayExp.setVisibility(View.VISIBLE);
            }
            // Type 1 loads bs_rise_2 and type 2 loads bs_rise_1; any other type hides the arrow.
            if (null != home) {
                switch (home.getType()) {
                    case 1:
                        ivHomeExp.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(R.drawable.bs_rise_2).into(ivHomeExp);
                        break;
                    case 2:
                        ivHomeExp.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(R.drawable.bs_rise_1).into(ivHomeExp);
                        break;
                    default:
                        ivHomeExp.setVisibility(View.GONE);
                        break;
                }
                tvHomeExp.setText(home.getExp());
            } else {
                ivHomeExp.setVisibility(View.GONE);
                tvHomeExp.setText("");
            }
            // When the centre column is not hidden, this makes it visible even if the check above
            // hid it. When it is hidden, INVISIBLE keeps its space so the home and away columns
            // stay in place.
            if (!hideCenter) {
                tvCenterExp.setVisibility(View.VISIBLE);
                if (null != center) {
                    tvCenterExp.setText(center.getExp());
                } else {
                    tvCenterExp.setText("");
                }
            } else {
                tvCenterExp.setVisibility(View.INVISIBLE);
            }

            if (null != away) {
                switch (away.getType()) {
                    case 1:
                        ivAwayExp.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(R.drawable.bs_rise_2).into(ivAwayExp);
                        break;
                    case 2:
                        ivAwayExp.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(R.drawable.bs_rise_1).into(ivAwayExp);
                        break;
                    default:
                        ivAwayExp.setVisibility(View.GONE);
                        break;
                }

                tvAwayExp.setText(away.getExp());
            } else {
                ivAwayExp.setVisibility(View.GONE);
                tvAwayExp.setText("");
            }

        }
    }

    /**
     * Receives the row view, the position captured at bind time, and that row's bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, BBNewMatchItemBean item);
    }

}
