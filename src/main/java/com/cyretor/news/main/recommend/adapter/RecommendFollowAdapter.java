/*
 * Shows a list of recommended specialists, one card per entry, and lets the user follow or
 * unfollow each one. The adapter inflates the same row layout for every position and hands each
 * row to an inner holder whose view fields are filled by the matching view binding. bind then
 * fills the avatar, name, follow button, tag labels, three analysis figures and the pending-plan
 * line from the entry at that position. A follow tap flips the entry's fan flag, posts a
 * follow-change event and sends a follow or cancel request; a failed request restores the old flag
 * through revertFollow. Tapping elsewhere on the row opens that user's specialist page.
 */
package com.cyretor.news.main.recommend.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.cyretor.news.main.recommend.activity.SpecialistActivity;
import com.cyretor.news.main.recommend.entity.RecommendFollowListEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐关注列表适配器
 */
public class RecommendFollowAdapter extends BaseAdapter<RecommendFollowListEntity.DataBean> {

    public RecommendFollowAdapter(Activity activity) {
        super(activity);
    }
    

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent without attaching it, so the row gets layout
        // params from the RecyclerView; bind later casts those to RecyclerView.LayoutParams to set
        // margins.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_follow, parent, false);
        return new ItemViewHolder(mActivity, convertView);
    }

    @Override
    public List<RecommendFollowListEntity.DataBean> getDataList() {
        return this.mDataList;
    }

    @Override
    public int getItemType(int position) {
        // Every position reports the same type, so all rows use the one layout created in
        // creatViewHolder, whatever viewType is passed there.
        return 1;
    }
     
    public class ItemViewHolder extends BaseViewHolder<RecommendFollowListEntity.DataBean> {

        /**
         * These fields stay null until the generated ViewBinding constructor fills them from the
         * row view, and its unbind sets them back to null.
         */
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
        @BindView(R.id.tv_gain)
        TextView tvGain;
        @BindView(R.id.tv_gain_title)
        TextView tvGainTitle;
        @BindView(R.id.tv_hit)
        TextView tvHit;
        @BindView(R.id.tv_hit_title)
        TextView tvHitTitle;
        @BindView(R.id.tv_combo)
        TextView tvCombo;
        @BindView(R.id.tv_combo_title)
        TextView tvComboTitle;
        @BindView(R.id.tv_scheme)
        TextView tvScheme;
        @BindView(R.id.fl_match)
        FrameLayout flMatch;
        @BindView(R.id.ll_data)
        LinearLayout llData;
        @BindView(R.id.ll_no_data)
        LinearLayout llNoData;

        public ItemViewHolder(Activity context, View convertView) {
            super(context, convertView);
        }
        
        @Override
        @SuppressLint("DefaultLocale")
        public void bind(final int pos, final List<RecommendFollowListEntity.DataBean> list) {
            // A position past the end of the list returns without touching the views, so a
            // recycled row keeps whatever it showed before.
            if (pos > list.size() - 1) {
                return;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();  
            // Only the first card gets a top margin. Later cards rely on the 12dp bottom margin of
            // the card above, so every gap is 12dp. Both branches set all four margins because a
            // recycled row may still carry the first row's top margin.
            if (pos == 0) {
                layoutParams.setMargins(Utils.dp2px(12f), Utils.dp2px(12f), Utils.dp2px(12f), Utils.dp2px(12f));
            } else{
                layoutParams.setMargins(Utils.dp2px(12f), 0, Utils.dp2px(12f), Utils.dp2px(12f));
            }
            final RecommendFollowListEntity.DataBean bean = list.get(pos);
            GlideApp.with(mActivity).load(bean.getUser_avatar()).into(civHead);
            tvName.setText(bean.getUser_nickname());
            setTvFollow(tvFollow, bean.getIs_fans());
            initTag(bean.getTags());
            initAnalysis(bean.getAnalysis());
            // A count above zero shows the number of pending plans in the dark text color. Zero or
            // a negative count shows the no-plan message in gray.
            if (bean.getUnfinished_plan_cnt() > 0) {
                tvScheme.setTextColor(mActivity.getResources().getColor(R.color.common_content_333333));
                tvScheme.setText("共有" + bean.getUnfinished_plan_cnt() + "条最新方案");//最新方案
            } else{
                tvScheme.setTextColor(mActivity.getResources().getColor(R.color.common_gray));
                tvScheme.setText("暂无最新方案");//最新方案
            }
            // A new listener is set on each bind so that it captures this row's current entry and
            // position, not those of an entry the recycled row showed earlier.
            tvFollow.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // Without a network, or without a login token, the flag is left as it is and
                    // no request is sent; the token case opens the login screen instead.
                    if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                      ToastUtil.showToast("网络未连接");
                      return;
                    }
                    if (TextUtils.isEmpty(SystemValue.token)) {
                        ActivityUtil.gotoLoginActivity(mActivity);
                        return;
                    }
                    int is_fans = bean.getIs_fans();
                    // Only zero counts as not followed. 0 becomes 1, and any other value,
                    // including an unexpected one such as 2, becomes 0.
                    bean.setIs_fans(is_fans == 0 ? 1 : 0);
                    // The button and the event show the new state before the request is sent. A
                    // failed request sets the bean, the button and the event back to the old state.
                    setTvFollow(tvFollow, bean.getIs_fans());
                    EventBus.getDefault().post(new SpecialistFollowNotifyEvent(bean.getUser_id(),bean.getIs_fans() == 1));
                    NewsRequestBusiness business = new NewsRequestBusiness();
                    // The old value picks the request. A tap on a followed row (flag 1) sets the
                    // flag to 0, posts false and sends the cancel request. A tap on a row with
                    // flag 0 sends the follow request.
                    if (is_fans == 0) {
                        //关注
                        business.recommendFollow(bean.getUser_id()+"", new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable throwable) {
                                revertFollow(bean, is_fans, pos);
                            }

                            // Nothing is done on success because the entry, button and event were
                            // already switched before the request.
                            @Override
                            public void onSuccess(BaseResponse<String> data, boolean needCache) {
                            }
                        });
                    } else {
                        //取消关注
                        business.recommendFollowCancel(bean.getUser_id()+"", new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onError(ExceptionHandle.RespondThrowable throwable) {
                                revertFollow(bean, is_fans, pos);
                            }

                            @Override
                            public void onSuccess(BaseResponse<String> data, boolean needCache) {
                            }
                        });
                    }
                }
            });
            // Row taps open the specialist page for this entry's user id. The follow button has
            // its own listener, so its taps are handled there and do not reach this one.
            itemView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    SpecialistActivity.start(mActivity, bean.getUser_id());
                }
            });
        }

        /**
         * Puts back the flag captured before the tap. The entry is always reset, so the next bind
         * of that position shows the old state. The button is redrawn only while this holder still
         * shows the same position, because a recycled holder may now display another entry whose
         * button must not change. The event carries the old state, matching the one posted before
         * the request.
         */
        private void revertFollow(RecommendFollowListEntity.DataBean bean, int is_fans, int pos) {
            bean.setIs_fans(is_fans);
            if (getAdapterPosition() == pos) {
                setTvFollow(tvFollow, is_fans);
            }
            EventBus.getDefault().post(new SpecialistFollowNotifyEvent(bean.getUser_id(), is_fans == 1));
        }

        /**
         * A flag of 1 shows the selected, followed look with no icon; any other value shows the
         * follow text with the icon on the left. Selection, text and icon are set on both paths
         * because a recycled button may come from a row in the other state.
         */
        private void setTvFollow(TextView tvFollow, int is_fans) {
            if (is_fans == 1) {
                tvFollow.setSelected(true);
                tvFollow.setText("已关注");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else{
                tvFollow.setSelected(false);
                tvFollow.setText("关注");
                Drawable drawable=mActivity.getResources().getDrawable(R.drawable.tj_follow_3);  
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

        private void initTag(List<RecommendFollowListEntity.DataBean.TagBean> tag_list) {
            // A null list hides all three tag views. An empty list ends up the same way, because
            // every flag below stays false.
            if (tag_list != null) {
                boolean isHasCombo = false;
                boolean isHasRight = false;
                boolean isHasBegood = false;
                // Each tag is sorted into one of three kinds by its type. When several tags share
                // a kind, the last one's text wins, and tags of no known kind are ignored.
                // Visibility is decided after the loop, so a kind with no tag is hidden even if a
                // recycled view still holds old text.
                for (RecommendFollowListEntity.DataBean.TagBean bean:tag_list){
                    if (ApiViewUtil.isSpecialistComboTag(bean.getType()) ) {//连红
                        isHasCombo = true;
                        tvSeriesWinning.setText(bean.getText());
                    } else if (ApiViewUtil.isSpecialistRightTag(bean.getType())) {//命中
                        isHasRight = true;
                        tvRecord.setText(bean.getText());
                    } else if (ApiViewUtil.isSpecialistBegoodTag(bean.getType())) {//擅长
                        isHasBegood = true;
                        tvSpeciality.setText(bean.getText());
                    }
                }
              if (isHasCombo) {
                  tvSeriesWinning.setVisibility(View.VISIBLE);
              } else{
                  tvSeriesWinning.setVisibility(View.GONE);
              }
              if (isHasRight) {
                  tvRecord.setVisibility(View.VISIBLE);
              } else{
                  tvRecord.setVisibility(View.GONE);
              }
              if (isHasBegood) {
                  tvSpeciality.setVisibility(View.VISIBLE);
              } else{
                  tvSpeciality.setVisibility(View.GONE);
              }
            } else{
                tvSeriesWinning.setVisibility(View.GONE);
                tvRecord.setVisibility(View.GONE);
                tvSpeciality.setVisibility(View.GONE);
            }
        }
        
        private void initAnalysis(List<RecommendFollowListEntity.DataBean.AnalysisBean> analysis_list) {
            if (analysis_list != null) {
                boolean isHasPlan = false;
                boolean isHasMiss = false;
                boolean isHasStreak = false;
                String strPlan = "";
                String strMiss = "";
                String strStreak = "";
                String strPlanTag = "";
                String strMissTag = "";
                String strStreakTag = "";
                // Entries are read by position only: index 0 feeds the gain pair, 1 the hit pair
                // and 2 the combo pair, and entries past index 2 are ignored. An entry's title
                // goes to the value view and its text to the title view. For example, a two-entry
                // list fills gain and hit, while the combo value falls back to its placeholder and
                // its title view is set to an empty string.
                for (int i = 0; i < analysis_list.size(); i++) {
                    switch (i) {
                        case 0:
                            // A null or empty title leaves the flag false, so the value falls back
                            // to a dash, but the entry's text is still used as the label.
                            if (!TextUtils.isEmpty(analysis_list.get(i).getTitle())) {
                               isHasPlan = true; 
                               strPlan = analysis_list.get(i).getTitle();
                            } 
                            strPlanTag = analysis_list.get(0).getText();
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(analysis_list.get(i).getTitle())) {
                                isHasMiss = true; 
                                strMiss = analysis_list.get(i).getTitle();
                             } 
                            strMissTag = analysis_list.get(1).getText();
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(analysis_list.get(i).getTitle())) {
                                isHasStreak = true; 
                                strStreak = analysis_list.get(i).getTitle();
                             } 
                            strStreakTag = analysis_list.get(2).getText();
                            break;
                        default:
                            break;
                    }
                }
                // The label view is written from the current entry on both paths, so a reused view
                // does not keep text from an earlier bind.
                if (isHasPlan) {
                    // A present value is shown in red, while a missing one shows a dash in black.
                    // The color is set on both paths so that a recycled view does not keep the
                    // other color.
                    tvGain.setTextColor(mActivity.getResources().getColor(R.color.common_red));
                    tvGain.setText(strPlan);
                    tvGainTitle.setText(strPlanTag);//获利
                } else{
                    tvGain.setTextColor(mActivity.getResources().getColor(R.color.black));
                    tvGain.setText("-");
                    tvGainTitle.setText(strPlanTag);//获利
                }
                if (isHasMiss) {
                    tvHit.setTextColor(mActivity.getResources().getColor(R.color.common_red));
                    tvHit.setText(strMiss);
                    tvHitTitle.setText(strMissTag);//命中
                } else{
                    tvHit.setTextColor(mActivity.getResources().getColor(R.color.black));
                    tvHit.setText("-");
                    tvHitTitle.setText(strMissTag);//命中
                }
                if (isHasStreak) {
                    tvCombo.setTextColor(mActivity.getResources().getColor(R.color.common_red));
                    tvCombo.setText(strStreak);
                    tvComboTitle.setText(strStreakTag);//连胜
                }else{
                    tvCombo.setTextColor(mActivity.getResources().getColor(R.color.black));
                    tvComboTitle.setText(strStreakTag);//连胜
                    // The combo placeholder is a dash followed by the streak word, unlike the bare
                    // dash used for gain and hit.
                    tvCombo.setText("-连红");
                }
            } else{
                // A null list resets all three values to their black placeholders and clears every
                // label, so nothing from an earlier bind remains.
                tvGain.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvGain.setText("-");
                tvGainTitle.setText("");
                tvHit.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvHit.setText("-");
                tvHitTitle.setText("");
                tvCombo.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvCombo.setText("-连红");
                tvComboTitle.setText("");
            }
        }
    }
}
