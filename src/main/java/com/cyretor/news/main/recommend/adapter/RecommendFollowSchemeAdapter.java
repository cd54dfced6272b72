/*
 * Shows a RecyclerView list of paid or free scheme items from specialists and lets the user follow
 * them, open them or open their match. loadViewHolder sets each row's margins and hands the item
 * at that position to ItemViewHolder.bind. bind fills the row from a RecommendBean.DataBean and
 * sets its click handlers: the avatar opens the specialist screen, the row opens the scheme
 * detail, and the match area opens a match-detail screen chosen by mType. The follow button
 * updates the bean, the button and an EventBus event before the network request, and puts the old
 * value back if the request fails. The holder keeps the bean it shows in mBean, so a late failure
 * can tell whether the row has since been rebound to another item.
 */
package com.cyretor.news.main.recommend.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.data.constant.SystemValue;
import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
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

public class RecommendFollowSchemeAdapter extends BaseRecyclerViewAdapter<RecommendBean.DataBean> {
    /**
     * Used only to pick the match-detail screen opened from the match area.
     */
    private RecommendBeanWrapper.Type mType;

    public RecommendFollowSchemeAdapter(Activity activity, RecommendBeanWrapper.Type type) {
        super(activity);
        mType = type;
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    @Override
    public void loadViewHolder(BaseViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The cast assumes the item view sits in a RecyclerView; other layout params would throw
        // ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        // Only the first row gets a top margin; later rows get 0 at the top, so the previous row's
        // 12dp bottom margin is the only gap between rows.
        if (position == 0) {
            params.setMargins(Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12));
        } else {
            params.setMargins(Utils.dp2px(12), 0, Utils.dp2px(12), Utils.dp2px(12));
        }
        // The position indexes the adapter's data list directly, so that list must hold at least
        // position + 1 items.
        holder.bind(getDataHolder().getList().get(position));
    }

    public class ItemViewHolder extends BaseViewHolder<RecommendBean.DataBean> {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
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
        /**
         * Taken from the parent's context in the constructor; a parent whose context is not an
         * Activity makes the constructor throw.
         */
        Activity mActivity;
        /**
         * Bean shown by this holder right now; revertFollow compares against it because holders
         * are reused for other rows.
         */
        RecommendBean.DataBean mBean;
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
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_scheme_tag)
        TextView tvSchemeTag;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_recommend_follow_scheme);
            mActivity = (Activity) parent.getContext();
        }

        @Override
        public void bind(RecommendBean.DataBean bean) {
            mBean = bean;

            // 头像
            GlideApp.with(mActivity).load(bean.getUser_avatar()).into(civHead);
            // The label is shown only when the lottery text is non-null and non-empty, and hidden
            // otherwise so a reused row drops the old text.
            if (!TextUtils.isEmpty(bean.getLottery())) {
                tvJz.setVisibility(View.VISIBLE);
                tvJz.setText(bean.getLottery());
            } else {
                tvJz.setVisibility(View.GONE);
            }
            // 名称
            tvName.setText(bean.getUser_nickname());
            // 关注
            setTvFollow(tvFollow, bean.getIs_fans());

            initTag(bean.getTags());

            tvContent.setText(bean.getPlan_title());

            tvMatchName.setText(bean.getMatch_event());
            tvMatchTeamName.setText(bean.getMatch_title());
            tvTime.setText(bean.getMatch_time());

            // The free flag wins: a bean with both is_free and is_refund equal to 1 shows only the
            // free label.
            if (bean.getIs_free() == 1) {//1是免费
                tvSchemeTag.setText("免费");
                tvSchemeTag.setVisibility(View.VISIBLE);
            } else if (bean.getIs_refund() == 1) {
                tvSchemeTag.setText("不中退");
                tvSchemeTag.setVisibility(View.VISIBLE);
            } else {
                tvSchemeTag.setVisibility(View.GONE);
            }

            // The price is shown as its raw text only if it parses to more than zero, e.g. "12.8"
            // parses to 12 and shows "12.8", while "0.5" parses to 0 and is hidden, as is a null
            // or unparseable price.
            if (str2Int(bean.getPrice()) > 0) {
                tvMoney.setVisibility(View.VISIBLE);
                tvMoney.setText(bean.getPrice());
            } else {
                tvMoney.setVisibility(View.GONE);
            }

            // Handlers are set again on every bind and capture this bean, so a reused holder
            // always acts on the item it currently shows.
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Network and login are checked before any state changes, so a blocked tap
                    // leaves the bean, the button and listeners untouched.
                    if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                        ToastUtil.showToast("网络未连接");
                        return;
                    }
                    if (TextUtils.isEmpty(SystemValue.token)) {
                        ActivityUtil.gotoLoginActivity(mActivity);
                        return;
                    }
                    // The value before the tap decides which request is sent and is what
                    // revertFollow restores on failure.
                    int is_fans = bean.getIs_fans();

                    // Optimistic toggle: 0 becomes 1 and any other value becomes 0, so the button
                    // and the event change before the server answers.
                    bean.setIs_fans(is_fans == 0 ? 1 : 0);
                    setTvFollow(tvFollow, bean.getIs_fans());
                    //关注修改通知
                    EventBus.getDefault().post(new SpecialistFollowNotifyEvent(bean.getUser_id(), bean.getIs_fans() == 1));

                    NewsRequestBusiness business = new NewsRequestBusiness();

                    // A bean that was not followed sends the follow request; any other value sends
                    // the cancel request.
                    if (is_fans == 0) {
                        business.recommendFollow(bean.getUser_id() + "", new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onSuccess(BaseResponse<String> data, boolean cache) {

                            }

                            @Override
                            public void onError(ExceptionHandle.RespondThrowable e) {
                                // On failure the bean, the button if still shown and listeners all
                                // go back to the value before the tap.
                                revertFollow(bean, is_fans);
                            }
                        });
                    } else {
                        business.recommendFollowCancel(bean.getUser_id() + "", new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onSuccess(BaseResponse<String> data, boolean cache) {

                            }

                            @Override
                            public void onError(ExceptionHandle.RespondThrowable e) {
                                revertFollow(bean, is_fans);
                            }
                        });
                    }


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
                    // FB_FOLLOW_SCHEME_LIST opens the screen from ActivityUtil; every other type
                    // opens BBMatchDetailActivity.
                    if (mType == RecommendBeanWrapper.Type.FB_FOLLOW_SCHEME_LIST) {
                        ActivityUtil.gotoMatchDetailActivity(mActivity, bean.getMatch_id() + "");
                    } else {
                        BBMatchDetailActivity.start(mActivity, bean.getMatch_id() + "");
                    }
                }
            });

        }


        /**
         * The bean is always restored, but the button is redrawn only when this holder still shows
         * that bean, so a recycled row is not overwritten. The event is posted again with the old
         * state so listeners undo the earlier change.
         */
        private void revertFollow(RecommendBean.DataBean bean, int is_fans) {
            bean.setIs_fans(is_fans);
            if (mBean == bean) {
                setTvFollow(tvFollow, is_fans);
            }
            EventBus.getDefault().post(new SpecialistFollowNotifyEvent(bean.getUser_id(), is_fans == 1));
        }

        /**
         * Only 1 counts as followed: selected state with no icon. Any other value shows the
         * unselected text with the follow icon on the left.
         */
        private void setTvFollow(TextView textView, int is_fans) {
            if (is_fans == 1) {
                textView.setSelected(true);
                textView.setText("已关注");
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                textView.setSelected(false);
                textView.setText("关注");
                textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.tj_follow_3), null, null, null);
            }
        }

        /**
         * Each of the three tag views shows the text of the last tag whose type matches it, and is
         * hidden when no tag matches. Tags matching none of the three are ignored. A null list
         * hides all three, which resets views left over from a previous row.
         */
        private void initTag(List<RecommendBean.DataBean.TagBean> tagBeanList) {
            if (tagBeanList != null) {
                boolean hasComboTag = false, hasRightTag = false, hasBegoodTag = false;
                for (RecommendBean.DataBean.TagBean tag : tagBeanList) {
                    // The checks run in order, so a type that matched more than one check would
                    // only fill the series-winning view.
                    if (ApiViewUtil.isSpecialistComboTag(tag.getType())) {
                        tvSeriesWinning.setText(tag.getText());
                        hasComboTag = true;
                    } else if (ApiViewUtil.isSpecialistRightTag(tag.getType())) {
                        tvRecord.setText(tag.getText());
                        hasRightTag = true;
                    } else if (ApiViewUtil.isSpecialistBegoodTag(tag.getType())) {
                        tvSpeciality.setText(tag.getText());
                        hasBegoodTag = true;
                    }
                }

                if (hasComboTag) {
                    tvSeriesWinning.setVisibility(View.VISIBLE);
                } else {
                    tvSeriesWinning.setVisibility(View.GONE);
                }

                if (hasRightTag) {
                    tvRecord.setVisibility(View.VISIBLE);
                } else {
                    tvRecord.setVisibility(View.GONE);
                }

                if (hasBegoodTag) {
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


        /**
         * Unparseable input gives 0.
         */
        public int str2Int(String str) {
            return str2Int(str, 0);
        }

        public int str2Int(String str, int def) {
            int result = def;
            try {
                // Parsing goes through Float so decimal text works; intValue truncates toward
                // zero, e.g. "3.9" gives 3 and "-1.7" gives -1. A null or non-numeric string
                // throws, and the default is returned after the stack trace is printed.
                result = Float.valueOf(str).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

}
