/*
 * Shows a list of recommended plans as cards; each card holds the author, their tags, the match
 * and the price, and handles taps on follow, author, plan and match. The adapter keeps the list
 * type it was built with and hands it to every holder it creates; the holder uses it only to pick
 * the match detail screen. Each bind reads one DataBean, repaints every view, then replaces the
 * click listeners so they act on that bean. A follow tap changes the bean and button at once and
 * sends a follow or unfollow request; revertFollow puts the old state back if that request fails.
 */
package com.cyretor.news.main.recommend.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.data.constant.Statistics;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.event.SpecialistFollowNotifyEvent;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.main.recommend.activity.SpecialistActivity;
import com.cyretor.news.main.recommend.entity.RecommendBean;
import com.cyretor.news.main.recommend.entity.RecommendBeanWrapper;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendAllAdapter extends BaseAdapter<RecommendBean.DataBean> {

    /**
     * List type fixed at construction and passed unchanged to each holder made by creatViewHolder.
     */
    private RecommendBeanWrapper.Type mType;

    public RecommendAllAdapter(Activity context, RecommendBeanWrapper.Type type) {
        super(context);
        this.mType = type;
    }

    /**
     * Returns the adapter's own list field, not a copy, so changes made through it change what the
     * adapter shows.
     */
    @Override
    public List<RecommendBean.DataBean> getDataList() {
        return mDataList;
    }

    /**
     * Every position reports the same type 1, so all rows share one layout and one holder class.
     */
    @Override
    public int getItemType(int position) {
        return 1;
    }

    /**
     * Inflates with the parent so the row gets layout params, but without attaching, since the
     * RecyclerView attaches rows itself. bind later casts these params to
     * RecyclerView.LayoutParams.
     */
    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_all, parent, false);
        return new ItemViewHolder(mActivity, mType, view);
    }

    public static class ItemViewHolder extends BaseViewHolder<RecommendBean.DataBean> {

        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.fl_follow)
        FrameLayout flFollow;
        @BindView(R.id.tv_follow)
        TextView tv_follow;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_recent_rate)
        TextView tvRecentRate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.tv_series_winning)
        TextView tvSeriesWinning;
        @BindView(R.id.tv_speciality)
        TextView tvSpeciality;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.tv_recent_title)
        TextView tvRecentTitle;
        @BindView(R.id.view_specialist)
        View viewSpecialist;
        @BindView(R.id.tv_jz)
        TextView tvJz;
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.tv_match_team_name)
        TextView tvMatchTeamName;
        @BindView(R.id.fl_match)
        FrameLayout flMatch;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_scheme_tag)
        TextView tvSchemeTag;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        /**
         * List type given by the adapter, read only by the match click listener.
         */
        RecommendBeanWrapper.Type mType;

        /**
         * The ApiViewUtil typeface is applied to the rate text once per holder, so it holds for
         * every item later bound into it.
         */
        public ItemViewHolder(Activity activity, RecommendBeanWrapper.Type type, View itemView) {
            super(activity, itemView);
            mType = type;
            ApiViewUtil.showTypeFace(tvRecentRate);
        }


        @SuppressLint("DefaultLocale")
        @Override
        public void bind(int position, List<RecommendBean.DataBean> data) {
            // A position past the end returns before any view is touched, leaving the holder
            // showing whatever it held before.
            if (position > data.size() - 1) {
                return;
            }
            // Only the first row gets a top margin; later rows rely on the bottom margin of the
            // row above. With 12dp for both, the gap above the first card and every gap between
            // cards are 12dp.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (position == 0) {
                params.setMargins(Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12));
            } else {
                params.setMargins(Utils.dp2px(12), 0, Utils.dp2px(12), Utils.dp2px(12));
            }
            final RecommendBean.DataBean bean = data.get(position);
            // An empty or null lottery text hides the label, so it takes no space.
            if (!TextUtils.isEmpty(bean.getLottery())) { //竞彩
                tvJz.setVisibility(View.VISIBLE);
                tvJz.setText(bean.getLottery());
            } else {
                tvJz.setVisibility(View.GONE);
            }
            GlideApp.with(mActivity).load(bean.getUser_avatar()).error(R.drawable.player_icon).into(civHead);
            tvName.setText(bean.getUser_nickname());

            // The follow state counts as set only when is_fans equals 1.
            flFollow.setSelected(bean.getIs_fans() == 1);

            if (tv_follow.isSelected()) {
                tv_follow.setText("已关注");
            } else {
                tv_follow.setText("关注");
            }
            tvContent.setText(bean.getPlan_title());
            tvRecentRate.setText(bean.getOrder_text());
            tvRecentTitle.setText(bean.getOrder_title());
            initTag(bean.getTags());

            tvMatchName.setText(bean.getMatch_event());
            tvMatchTeamName.setText(bean.getMatch_title());
            tvTime.setText(bean.getMatch_time());

            // Free takes priority over refund: a plan with both flags set to 1 shows only the free
            // label.
            if (bean.getIs_free() == 1) {
                tvSchemeTag.setText("免费");
                tvSchemeTag.setVisibility(View.VISIBLE);
            } else if (bean.getIs_refund() == 1) {
                tvSchemeTag.setText("不中退");
                tvSchemeTag.setVisibility(View.VISIBLE);
            } else {
                tvSchemeTag.setVisibility(View.GONE);
            }

            // The price is shown only for plans that are not free and whose price, parsed by
            // str2Int, is above zero. A price of "0" hides it, and the raw string is displayed,
            // not the parsed number.
            if (bean.getIs_free() == 1) {
                tvMoney.setVisibility(View.GONE);
            } else if (str2Int(bean.getPrice()) > 0) {
                tvMoney.setVisibility(View.VISIBLE);
                tvMoney.setText(bean.getPrice());
            } else {
                tvMoney.setVisibility(View.GONE);
            }

            // Listeners are created anew on each bind and replace the previous ones, so each tap
            // acts on the bean bound last. position is captured as well, so a late failure can
            // tell whether this holder still shows that row.
            flFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no network, or with no login token, nothing is changed locally; the
                    // token case opens the login screen instead.
                    if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                        ToastUtil.showToast("网络未连接");
                        return;
                    }
                    if (TextUtils.isEmpty(SystemValue.token)) {
                        ActivityUtil.gotoLoginActivity(mActivity);
                        return;
                    }
                    // The old value is kept so the callbacks know which request was sent and what
                    // to restore. The toggle maps 0 to 1 and every other value to 0.
                    final int isFans = bean.getIs_fans();
                    bean.setIs_fans(isFans == 0 ? 1 : 0);
                    flFollow.setSelected(bean.getIs_fans() == 1);
                    if (tv_follow.isSelected()) {
                        tv_follow.setText("已关注");
                    } else {
                        tv_follow.setText("关注");
                    }
                    // The bean, the button and the event are all changed before the request is
                    // sent. A failed request restores the previous local state.
                    EventBus.getDefault().post(new SpecialistFollowNotifyEvent(bean.getUser_id(), flFollow.isSelected()));

                    NewsRequestBusiness business = new NewsRequestBusiness();
                    // An old value of 0 sends a follow request, and any other value an unfollow
                    // request, each with the user id as a string. Success needs no action because
                    // the local state already matches.
                    if (isFans == 0) {
                        business.recommendFollow(bean.getUser_id() + "", new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable e) {
                                revertFollow(bean, isFans, position);
                            }

                            @Override
                            public void onSuccess(BaseResponse<String> response, boolean isCache) {
                            }
                        });
                    } else {
                        business.recommendFollowCancel(bean.getUser_id() + "", new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable e) {
                                revertFollow(bean, isFans, position);
                            }

                            @Override
                            public void onSuccess(BaseResponse<String> response, boolean isCache) {
                            }
                        });
                    }
                    // The click is counted once a request has been sent, whatever its outcome.
                    Statistics.buttonClick(mActivity, "programme_list_follow");
                }
            });

            civHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialistActivity.start(mActivity, bean.getUser_id());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeDetailActivity.start(mActivity, bean.getPlan_goods_id());
                }
            });
            flMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The four FB types go through ActivityUtil.gotoMatchDetailActivity. Every
                    // other type, a null type included, opens BBMatchDetailActivity; both get the
                    // match id as a string.
                    if (mType == RecommendBeanWrapper.Type.FB_HIT
                            || mType == RecommendBeanWrapper.Type.FB_GAIN
                            || mType == RecommendBeanWrapper.Type.FB_COMBO
                            || mType == RecommendBeanWrapper.Type.FB_FREE) {
                        ActivityUtil.gotoMatchDetailActivity(mActivity, "" + bean.getMatch_id());
                    } else {
                        BBMatchDetailActivity.start(mActivity, "" + bean.getMatch_id());
                    }
                }
            });
        }

        /**
         * Always restores the saved is_fans value on the bean, but repaints the button only if
         * this holder still shows the same position. By the time the request fails, the holder may
         * have been rebound to another row. The event is posted again with the restored state so
         * listeners undo the earlier optimistic one.
         */
        private void revertFollow(RecommendBean.DataBean bean, int isFans, int position) {
            bean.setIs_fans(isFans);
            if (getAdapterPosition() == position) {
                flFollow.setSelected(isFans == 1);
                tv_follow.setText(tv_follow.isSelected() ? "已关注" : "关注");
            }
            EventBus.getDefault().post(new SpecialistFollowNotifyEvent(bean.getUser_id(), isFans == 1));
        }

        /**
         * Each tag is matched against the combo, right and begood checks in that order, and only
         * the first match counts; tags of an unknown type are skipped. If two tags share a kind,
         * the later one's text wins. Visibility is set from the flags after the loop, so a kind
         * with no tag is hidden even if its view still holds text from an earlier item.
         */
        private void initTag(List<RecommendBean.DataBean.TagBean> tags) {
            if (tags != null) {
                boolean mWinning = false;
                boolean mRecord = false;
                boolean mSpeciality = false;
                for (RecommendBean.DataBean.TagBean tag : tags) {
                    if (ApiViewUtil.isSpecialistComboTag(tag.getType())) {
                        mWinning = true;
                        tvSeriesWinning.setText(tag.getText());
                    } else if (ApiViewUtil.isSpecialistRightTag(tag.getType())) {
                        mRecord = true;
                        tvRecord.setText(tag.getText());
                    } else if (ApiViewUtil.isSpecialistBegoodTag(tag.getType())) {
                        mSpeciality = true;
                        tvSpeciality.setText(tag.getText());
                    }
                }
                if (mWinning) {
                    tvSeriesWinning.setVisibility(View.VISIBLE);
                } else {
                    tvSeriesWinning.setVisibility(View.GONE);
                }
                if (mRecord) {
                    tvRecord.setVisibility(View.VISIBLE);
                } else {
                    tvRecord.setVisibility(View.GONE);
                }
                if (mSpeciality) {
                    tvSpeciality.setVisibility(View.VISIBLE);
                } else {
                    tvSpeciality.setVisibility(View.GONE);
                }
            } else {
                tvSeriesWinning.setVisibility(View.GONE);
                tvRecord.setVisibility(View.GONE);
                tvSpeciality.setVisibility(View.GONE);
            }

        }
    }
}
