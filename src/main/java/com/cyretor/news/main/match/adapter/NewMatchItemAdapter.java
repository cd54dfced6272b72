/*
 * Shows a list of matches in a RecyclerView, one row per match with header state, teams, logos,
 * scores, card counts, index data and a reminder bell, or a single placeholder row when the list
 * is empty. bindMatchData replaces the backing list and is the only place rows come from; the
 * feature-interface methods then read that same list by position or by match type. Each row bind
 * also reads global settings, such as the index type and the card switches, so a rebind can look
 * different after those change. Tapping the bell flips the match's push flag at once, posts events
 * and sends a request, and a failed request flips it back through refreshMatchItemFollow.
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
import com.king.common.data.constant.Statistics;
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
import com.cyretor.news.main.match.adapter.wrapper.INewMatchItemAdapterFeature;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.NewMatchItemBean;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.MatchUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewMatchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements INewMatchItemAdapterFeature {
    /**
     * Created once, then only cleared and refilled by bindMatchData or shrunk by
     * removeFollowMatchAndRefresh; getMatchList hands out this same instance, so outside edits
     * change what the rows show.
     */
    private List<NewMatchItemBean> mNewMatchItemBeans = new ArrayList<>();

    private Activity mActivity;
    /**
     * Either ALL_TYPE or FOLLOW_TYPE; it picks the placeholder holder, widens bell visibility on
     * the follow page, and gates the follow-tag event.
     */
    private int mType;

    /**
     * Rebuilt on every bindMatchData call from the items whose match type is 0, 1 or 2; items with
     * any other type are kept in none of the three.
     */
    private List<NewMatchItemBean> mNowBeans;
    private List<NewMatchItemBean> mFinishBeans;
    private List<NewMatchItemBean> mNextBeans;

    /**
     * Values for mType: 0 for the match list, 1 for the follow page.
     */
    public final static int ALL_TYPE = 0;
    public final static int FOLLOW_TYPE = 1;

    /**
     * 构造函数
     *
     * @param activity
     * @param type     关注页为1  赛事列表为0
     */
    public NewMatchItemAdapter(Activity activity, int type) {
        // The activity supplies resources, Glide requests, navigation targets and the subscriber
        // context for the push request.
        this.mActivity = activity;
        this.mType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0, and any unknown value, gives a placeholder holder that depends on mType;
        // type 1 inflates the match row.
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
            default:
                if (mType == FOLLOW_TYPE) {
                    viewHolder = new FollowEmptyViewHolder(parent);
                } else {
                    viewHolder = new EmptyViewHolder(parent);
                }
                break;
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_new_match_all_item, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class; the follow placeholder is told whether the token is
        // empty, meaning no user is logged in.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(holder.itemView, mNewMatchItemBeans.get(position));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind("暂无相关资料");
        } else if (holder instanceof FollowEmptyViewHolder) {
            ((FollowEmptyViewHolder) holder).bind(TextUtils.isEmpty(SystemValue.token), "暂无相关资料");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is returned only while the list is empty, so at most one placeholder row exists
        // and every real row shares type 1.
        if (mNewMatchItemBeans == null || mNewMatchItemBeans.size() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // An empty or missing list still reports one item so the placeholder has a slot; for
        // example 0 items gives 1 and 5 items give 5.
        return mNewMatchItemBeans != null && mNewMatchItemBeans.size() != 0
                ? mNewMatchItemBeans.size()
                : 1;
    }

    /**
     * 根据matchType得到以逗号分隔的比赛id
     *
     * @return
     */
    @Override
    public String getMatchIdsByMatchType(int matchType) {
        // Joins the ids of non-null items with the given type, each followed by a comma, then cuts
        // the last comma; for example ids 12 and 34 build "12,34," and return "12,34", while no
        // match returns "".
        StringBuilder builder = new StringBuilder();
        if (mNewMatchItemBeans == null) return "";
        for (NewMatchItemBean newMatchItemBean : mNewMatchItemBeans) {
            if (newMatchItemBean != null) {
                if (newMatchItemBean.getMatchType() == matchType) {
                    builder.append(newMatchItemBean.getMatch_id()).append(",");
                }
            }
        }
        return builder.toString().length() > 0 ?
                builder.substring(0, builder.toString().length() - 1) : "";
    }


    /**
     * 刷新指定matchId的item，不刷新整个列表
     *
     * @param matchId
     * @param isPush  false-取消关注，true-关注
     */
    @Override
    public void refreshMatchItemFollow(int matchId, boolean isPush) {
        if (mNewMatchItemBeans == null) return;
        // Only the first item with this id is updated; if none matches, position stays -1 and
        // nothing changes.
        int position = -1;
        for (int i = 0; i < mNewMatchItemBeans.size(); i++) {
            NewMatchItemBean item = mNewMatchItemBeans.get(i);
            if (item != null && item.getMatch_id() == matchId) {
                position = i;
                break;
            }
        }
        if (position >= 0 && position < getItemCount()) {
            mNewMatchItemBeans.get(position).setIs_push(isPush ? 1 : 0);
            // Rebinding just this row reruns initNotice, so the bell's selected state follows the
            // new push flag without redrawing the other rows.
            notifyItemChanged(position);
        }
    }

    /**
     * 根据传的matchID将关注列表中相应的的赛程移除
     *
     * @param matchID
     */
    @Override
    public void removeFollowMatchAndRefresh(int matchID) {
        if (mNewMatchItemBeans == null) return;
        // 根据传的matchID将关注列表中相应的的赛程移除
        for (int i = mNewMatchItemBeans.size() - 1; i >= 0; i--) {
            NewMatchItemBean matchItem = mNewMatchItemBeans.get(i);
            if (matchItem != null && matchItem.getMatch_id() == matchID) {
                if (i < mNewMatchItemBeans.size()) {
                    mNewMatchItemBeans.remove(matchItem);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindMatchData(List<NewMatchItemBean> newMatchItemBeans) {
        // Clears the old rows first, so a null argument leaves the list empty and shows the
        // placeholder.
        mNewMatchItemBeans.clear();
        mNowBeans = new ArrayList<>();
        mFinishBeans = new ArrayList<>();
        mNextBeans = new ArrayList<>();
        if (newMatchItemBeans != null) {
            for (NewMatchItemBean newMatchItemBean : newMatchItemBeans) {
                if (newMatchItemBean != null) {
                    switch (newMatchItemBean.getMatchType()) {
                        case 0: {
                            mNowBeans.add(newMatchItemBean);
                            break;
                        }
                        case 1: {
                            mFinishBeans.add(newMatchItemBean);
                            break;
                        }
                        case 2: {
                            mNextBeans.add(newMatchItemBean);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            // The backing list takes the input exactly as given and in order, while the split
            // lists above skip null entries.
            mNewMatchItemBeans.addAll(newMatchItemBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setupWithRecyclerView(RecyclerView recyclerView) {
        // Attaching through this method is what makes this adapter the RecyclerView's data source.
        recyclerView.setAdapter(this);
    }

    @Override
    public String getMatchDate(int i) {
        // Returns "" for an out-of-range index or a null entry, so callers never get an exception
        // from a bad position.
        if (mNewMatchItemBeans != null && i >= 0 && i < mNewMatchItemBeans.size()
                && mNewMatchItemBeans.get(i) != null) {
            return mNewMatchItemBeans.get(i).getMatch_date();
        }
        return "";
    }

    @Override
    public int getMatchType(int i) {
        // -1 marks both an out-of-range index and a null entry, and is never a valid match type.
        if (mNewMatchItemBeans != null && i >= 0 && i < mNewMatchItemBeans.size()) {
            return mNewMatchItemBeans.get(i) != null ?
                    mNewMatchItemBeans.get(i).getMatchType() : -1;
        }
        return -1;
    }

    /**
     * 根据matchType得到对应的item List
     *
     * @param key
     * @return
     */
    @Override
    public List<NewMatchItemBean> getMatchListByMatchType(int key) {
        // Filters the backing list on each call into a new list, so edits to the result do not
        // change the rows.
        List<NewMatchItemBean> beans = new ArrayList<>();
        if (mNewMatchItemBeans == null) return beans;
        for (NewMatchItemBean newMatchItemBean : mNewMatchItemBeans) {
            if (newMatchItemBean != null) {
                if (newMatchItemBean.getMatchType() == key) {
                    beans.add(newMatchItemBean);
                }
            }
        }
        return beans;
    }

    @Override
    public List<NewMatchItemBean> getMatchList() {
        // Returns the live backing list, not a copy.
        return mNewMatchItemBeans;
    }

    /**
     * This adapter has no groups: it reports zero children, never needs collapsing and ignores
     * switch requests.
     */
    @Override
    public int getGroupByPositionChildCount(int position) {
        return 0;
    }

    @Override
    public boolean needCollapsed() {
        return false;
    }

    @Override
    public void switchCollapsed(int position) {

    }

    @Override
    public boolean isCollapsed(int position) {
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, NewMatchItemBean newMatchItemBean);
    }

    /**
     * One match row; ButterKnife fills the annotated fields from the row layout when the holder is
     * built.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_top_line)
        View viewTopLine;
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

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The two cover views are set once when the holder is created, from the cached tab
            // settings: a value of 1 removes the cover. Recycled holders keep that state, so later
            // changes to the settings only reach newly created holders.
            viewHideIndexData.setVisibility(GlobalCacheUtil.getInstance().getMatchListTabEntity().getMatch_odds() == 1 ? View.GONE : View.VISIBLE);
            viewHideScheme.setVisibility(GlobalCacheUtil.getInstance().getMatchListTabEntity().getMatch_plan() == 1 ? View.GONE : View.VISIBLE);
        }

        /**
         * Every view is set on both branches because holders are recycled; a branch that left a
         * view untouched would show the previous match's value.
         */
        public void bind(View view, final NewMatchItemBean bean) {
            // Read on every bind, so a change to the chosen index type shows on the next rebind.
            String ballIndexType = MatchParamConst.getInstance().getBallIndexType();
            // The match id is passed to the detail screen as a string.
            view.setOnClickListener(v -> ActivityUtil.gotoMatchDetailActivity(mActivity, bean.getMatch_id() + ""));
            //是否是置顶比赛
            llTop.setVisibility(bean.isTop() ? View.VISIBLE : View.GONE);
            // The separator line is hidden whenever the pinned-match header is shown, so the two
            // never appear together.
            if (bean.isTop()) {
                viewTopLine.setVisibility(View.GONE);
            } else {
                viewTopLine.setVisibility(View.VISIBLE);
            }
            // Match type picks the header text: 0 adds a dot drawable, 1 and 2 use fixed labels, 3
            // shows the match date, and any other value is blank. Every case other than 0 clears
            // the drawable so a recycled row does not keep the dot.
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

            // For the listed status ids both scores show "-"; any other id shows the numeric
            // scores.
            if (bean.getStatus_id() == 0
                    || bean.getStatus_id() == 1
                    || bean.getStatus_id() == 9
                    || bean.getStatus_id() == 10
                    || bean.getStatus_id() == 11
                    || bean.getStatus_id() == 12
                    || bean.getStatus_id() == 13
            ) {
                // 这些状态下比分显示为"-"
                tvHomeScore.setText("-");
                tvAwayScore.setText("-");
            } else {
                ApiViewUtil.showTypeFace(tvHomeScore);
                ApiViewUtil.showTypeFace(tvAwayScore);
                tvHomeScore.setText(String.valueOf(bean.getHome_scores()));
                tvAwayScore.setText(String.valueOf(bean.getAway_scores()));
            }

            // The issue label is removed from the layout when the value is empty or null.
            if (!TextUtils.isEmpty(bean.getIssue())) {
                tvIssue.setText(bean.getIssue());
                tvIssue.setVisibility(View.VISIBLE);
            } else {
                tvIssue.setVisibility(View.GONE);
            }

            // Concatenation turns a null time or competition name into the text "null".
            tvName.setText(bean.getMatch_time_zh() + " " + bean.getCompetition_name());

            // Null-safe comparison: only the exact status text shown here is drawn in red;
            // everything else uses the normal colour.
            if (bean.getMatch_status() != null && bean.getMatch_status().equals("取消")) {
                tvStatus.setTextColor(mActivity.getResources().getColor(R.color.common_red));
            } else {
                tvStatus.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            }
            tvStatus.setText(bean.getMatch_status());
            tvHomeName.setText(bean.getHome_team_name());
            tvAwayName.setText(bean.getAway_team_name());

            // 加载图片
            Glide.with(mActivity).load(bean.getHome_team_logo()).placeholder(R.drawable.team_icon).error(R.drawable.team_icon).into(civHome);
            // Both logos load through Glide with team_icon as placeholder and error image, so a
            // slow or failed load still shows a badge.
            Glide.with(mActivity).load(bean.getAway_team_logo()).placeholder(R.drawable.team_icon).error(R.drawable.team_icon).into(civAway);

            // Card counts and the reminder bell are set per bean, since both depend on fields that
            // change between matches.
            initRedYellow(bean);
            initNotice(bean);

            // Picks one index set by the global type; for any other value exDataBean is not
            // called, and the index views keep what the last bind of this holder set.
            if ("asia".equals(ballIndexType)) {
                exDataBean(bean.getAsia_exp());
            } else if ("eu".equals(ballIndexType)) {
                exDataBean(bean.getEu_exp());
            } else if ("bs".equals(ballIndexType)) {
                exDataBean(bean.getBs_exp());
            }
            // INVISIBLE keeps the tag's space so the row layout does not shift between matches
            // with and without schemes.
            if (bean.getScheme_count() > 0) {
                tvSchemeTag.setVisibility(View.VISIBLE);
            } else {
                tvSchemeTag.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * 初始化主客红黄牌
         *
         * @param bean
         */
        private void initRedYellow(NewMatchItemBean bean) {
            // The counts are always written; whether they show depends on the count and the global
            // switch below. For example, a home red count of 2 stays hidden while red cards are
            // switched off.
            tvHomeRed.setText(bean.getHome_red() + "");
            tvHomeYellow.setText(bean.getHome_yellow() + "");
            tvAwayRed.setText(bean.getAway_red() + "");
            tvAwayYellow.setText(bean.getAway_yellow() + "");

            if (bean.getHome_red() > 0 && MatchParamConst.getInstance().isShowRedCard()) {
                tvHomeRed.setVisibility(View.VISIBLE);
            } else {
                tvHomeRed.setVisibility(View.GONE);
            }

            if (bean.getHome_yellow() > 0 && MatchParamConst.getInstance().isShowYellowCard()) {
                tvHomeYellow.setVisibility(View.VISIBLE);
            } else {
                tvHomeYellow.setVisibility(View.GONE);
            }

            if (bean.getAway_red() > 0 && MatchParamConst.getInstance().isShowRedCard()) {
                tvAwayRed.setVisibility(View.VISIBLE);
            } else {
                tvAwayRed.setVisibility(View.GONE);
            }

            if (bean.getAway_yellow() > 0 && MatchParamConst.getInstance().isShowYellowCard()) {
                tvAwayYellow.setVisibility(View.VISIBLE);
            } else {
                tvAwayYellow.setVisibility(View.GONE);
            }
        }

        /**
         * The bell shows for the statuses MatchUtil accepts, and on the follow page also for
         * status 8; INVISIBLE keeps its space.
         */
        private void initNotice(NewMatchItemBean bean) {
            if (mType == FOLLOW_TYPE) {
                ivNotice.setVisibility(MatchUtil.isFBVisibleRing(bean.getStatus_id()) || bean.getStatus_id() == 8 ? View.VISIBLE : View.INVISIBLE);
            } else {
                ivNotice.setVisibility(MatchUtil.isFBVisibleRing(bean.getStatus_id()) ? View.VISIBLE : View.INVISIBLE);
            }
            // Selected means the push flag is 1.
            ivNotice.setSelected(bean.getIs_push() == 1 ? true : false);
            // A listener is attached only while the bell is visible and removed otherwise, so a
            // recycled row with a hidden bell keeps no old handler.
            if (ivNotice.getVisibility() == View.VISIBLE) {
                ivNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: network, login, then notification permission;
                        // each failure returns before any state changes.
                        if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                            ToastUtil.showToast("网络未连接");
                            return;
                        }
                        if (TextUtils.isEmpty(SystemValue.token)) {
                            ActivityUtil.gotoLoginActivity(mActivity);
                            return;
                        }
                        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                            MatchRingUtil.showPushSettingDialog(mActivity);
                            return;
                        }

                        // The bean and icon are toggled first and the events are posted next, then
                        // the request is sent. A failed request shows the error, reverts the toggle
                        // on the bean and the row, and posts the reverted state.
                        bean.setIs_push(bean.getIs_push() == 0 ? 1 : 0);
                        // The icon and the toast text both read the flipped flag, so they describe
                        // the new state.
                        ivNotice.setSelected(bean.getIs_push() == 1);
                        ToastUtil.showToast((bean.getIs_push() == 0 ? "已取消" : "已设置") + bean.getCompetition_name() + "赛事提醒");
                        // Other screens learn the new follow state through this event; only the
                        // list page posts the tag event, and only when turning the reminder on.
                        EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), bean.getIs_push() == 1));
                        if (mType == ALL_TYPE && bean.getIs_push() == 1) {
                            EventBus.getDefault().post(new MatchFollowTagNotifyEvent(true));
                        }
                        // Captures the state sent, so the error handler can tell whether the bean
                        // still holds it.
                        final int pushed = bean.getIs_push();
                        new NewsRequestBusiness().setMatchPush(bean.getMatch_id() + "", bean.getIs_push(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable e) {
                                ToastUtil.showToast(e);
                                // The flip is undone only if the bean still holds the sent value;
                                // if a later tap already changed it, that newer state is kept. For
                                // example, sent 1 and tapped back to 0 means the error leaves 0.
                                if (bean.getIs_push() == pushed) {
                                    bean.setIs_push(pushed == 1 ? 0 : 1);
                                    EventBus.getDefault().post(new MatchFollowNotifyEvent(bean.getMatch_id(), bean.getIs_push() == 1));
                                    // Locates the row by id and rebinds it so the bell shows the
                                    // restored state; setting the flag again there gives the same
                                    // value.
                                    refreshMatchItemFollow(bean.getMatch_id(), bean.getIs_push() == 1);
                                }
                            }

                            @Override
                            public void onSuccess(BaseResponse<String> baseResponse, boolean success) {

                            }
                        });
                        // The click is counted once the request is sent, whatever its outcome.
                        Statistics.buttonClick(mActivity, "Match_list_remind");
                    }
                });
            } else {
                ivNotice.setOnClickListener(null);
            }
        }

        /**
         * A null index set clears all texts, hides both arrows and sealing, and makes the three
         * blocks INVISIBLE so the row keeps its height.
         */
        private void exDataBean(NewMatchItemBean.ExDataBean exDataBean) {
            if (exDataBean == null) {
                ivHomeData.setVisibility(View.GONE);
                tvHomeData.setText("");

                tvCenterData.setText("");

                ivAwayData.setVisibility(View.GONE);
                tvAwayData.setText("");

                llHomeData.setVisibility(View.INVISIBLE);
                tvCenterData.setVisibility(View.INVISIBLE);
                llAwayData.setVisibility(View.INVISIBLE);

                tvSealing.setVisibility(View.GONE);
                return;
            }

            // Sealing shows only when the value is exactly 1.
            tvSealing.setVisibility(exDataBean.getSealing() == 1 ? View.VISIBLE : View.GONE);

            NewMatchItemBean.ExDataBean.DataBean home = exDataBean.getHome();
            NewMatchItemBean.ExDataBean.DataBean center = exDataBean.getCenter();
            NewMatchItemBean.ExDataBean.DataBean away = exDataBean.getAway();

            // The three blocks are hidden as a group when none has text, and shown as a group
            // otherwise, even if one of them is empty.
            if ((home == null || TextUtils.isEmpty(home.getExp()))
                    && (center == null || TextUtils.isEmpty(center.getExp()))
                    && (away == null || TextUtils.isEmpty(away.getExp()))) {
                llHomeData.setVisibility(View.INVISIBLE);
                tvCenterData.setVisibility(View.INVISIBLE);
                llAwayData.setVisibility(View.INVISIBLE);
            } else {
                llHomeData.setVisibility(View.VISIBLE);
                tvCenterData.setVisibility(View.VISIBLE);
                llAwayData.setVisibility(View.VISIBLE);
            }

            if (home != null) {
                // Type 1 loads bs_rise_2, type 2 loads bs_rise_1, and 0 or any other value hides
                // the arrow.
                switch (home.getType()) {
                    case 0:
                    default:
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
                }
                tvHomeData.setText(home.getExp());
            } else {
                ivHomeData.setVisibility(View.GONE);
                tvHomeData.setText("");
            }

            // The centre value has no arrow; only its text changes, and a missing entry clears it.
            if (center != null) {
                tvCenterData.setText(center.getExp());
            } else {
                tvCenterData.setText("");
            }

            if (away != null) {
                // Same mapping as the home side: type 1 loads bs_rise_2, type 2 loads bs_rise_1,
                // and anything else hides the arrow.
                switch (away.getType()) {
                    case 0:
                    default:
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
                }
                tvAwayData.setText(away.getExp());
            } else {
                ivAwayData.setVisibility(View.GONE);
                tvAwayData.setText("");
            }
        }

    }

}
