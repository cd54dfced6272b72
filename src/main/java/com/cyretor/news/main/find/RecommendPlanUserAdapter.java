/*
 * Lists recommended plan users in a RecyclerView. getViewHolder makes a
 * RecommendPlanUserViewHolder, which inflates the item layout and gives each card a width just
 * under the screen width. loadViewHolder passes the item at the position in the data holder's list
 * to that holder's bind method. bind fills in avatar, name, info and hit rate, shows or hides the
 * three tag labels from the tag list, and makes the avatar and the card open SpecialistActivity
 * for that user.
 */
package com.cyretor.news.main.find;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.ui.utils.ScreenUtil;
import com.lihang.ShadowLayout;
import com.cyretor.news.R;
import com.cyretor.news.bean.RecommendPlanUserEntity;
import com.cyretor.news.main.recommend.activity.SpecialistActivity;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ApiViewUtil;

import java.util.List;

public class RecommendPlanUserAdapter extends BaseRecyclerViewAdapter<RecommendPlanUserEntity.PlanUserBean> {
    public RecommendPlanUserAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new RecommendPlanUserViewHolder(parent);
    }

    @Override
    public void loadViewHolder(BaseViewHolder holder, int position) {
        // Reads from the data holder's list by position, so the list must have an entry at every
        // position the RecyclerView asks for.
        holder.bind(getDataHolder().getList().get(position));
    }

    public static class RecommendPlanUserViewHolder extends BaseViewHolder<RecommendPlanUserEntity.PlanUserBean> {

        @BindView(R.id.cv_content)
        ShadowLayout cvContent;
        @BindView(R.id.view_specialist)
        View viewSpecialist;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_recent_rate)
        TextView tvRecentRate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.tv_winning)
        TextView tvWinning;
        @BindView(R.id.tv_speciality)
        TextView tvSpeciality;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;
        @BindView(R.id.tv_recent_title)
        TextView tvRecentTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        Activity mActivity;

        public RecommendPlanUserViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_recommend_plan_user);
            ApiViewUtil.showTypeFace(tvRecentRate);
            // The parent's context is cast to Activity, so this adapter must be used in a
            // RecyclerView whose context is an Activity, or a ClassCastException is thrown.
            mActivity = (Activity) parent.getContext();
            // Each card is the screen width minus 60dp wide and as tall as its content. For
            // example, on a 1080-pixel screen where dip2px(60) is 180, a card is 900 pixels wide.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ScreenUtil.getScreenWidth(mActivity) - ScreenUtil.dip2px(60), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 8dp above, 4dp to the right, 5dp below and none to the left.
            params.setMargins(0, ScreenUtil.dip2px(8), ScreenUtil.dip2px(4), ScreenUtil.dip2px(5));
            itemView.setLayoutParams(params);
        }

        @Override
        public void bind(RecommendPlanUserEntity.PlanUserBean data) {
            GlideUtil.loadAvatar(mActivity, data.getAvatar(), civHead);
            tvName.setText(data.getName());
            tvContent.setText(data.getInfo());
            tvRecentTitle.setText(data.getHit_info());
            tvRecentRate.setText(data.getHit_percent());
            initTag(data.getTags());

            // Listeners are set again on every bind, replacing the ones from the item this
            // recycled holder showed before, so clicks open the current item's user.
            civHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialistActivity.start(mActivity, data.getPlan_user_id());
                }
            });

            // A click on the avatar and a click anywhere else on the card both open the same
            // SpecialistActivity for the same plan user id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialistActivity.start(mActivity, data.getPlan_user_id());
                }
            });
        }

        // 13 擅长 14 近期 15 累计
        private void initTag(List<RecommendPlanUserEntity.PlanUserBean.TagsBean> dataList) {
            // Each tag view's visibility is set on every bind, because a recycled holder would
            // otherwise keep the labels shown for its previous item.
            if (dataList != null) {
                boolean showRecord = false;
                boolean showWinning = false;
                boolean showSpeciality = false;
                for (RecommendPlanUserEntity.PlanUserBean.TagsBean data : dataList) {
                    // Type 14 fills tvWinning, 15 fills tvRecord and 13 fills tvSpeciality; any
                    // other type is ignored. If a type appears twice, the last text wins. For
                    // example, tags 13 "A" and 14 "B" show speciality A and winning B, and hide
                    // the record label.
                    switch (data.getType()) {
                        case 14:
                            tvWinning.setText(data.getText());
                            showWinning = true;
                            break;
                        case 15:
                            tvRecord.setText(data.getText());
                            showRecord = true;
                            break;
                        case 13:
                            tvSpeciality.setText(data.getText());
                            showSpeciality = true;
                            break;
                    }
                }
                // An empty list leaves all three flags false, so every label is hidden, just as
                // for a null list.
                if (showWinning) {
                    tvWinning.setVisibility(View.VISIBLE);
                } else {
                    tvWinning.setVisibility(View.GONE);
                }
                if (showRecord) {
                    tvRecord.setVisibility(View.VISIBLE);
                } else {
                    tvRecord.setVisibility(View.GONE);
                }
                if (showSpeciality) {
                    tvSpeciality.setVisibility(View.VISIBLE);
                } else {
                    tvSpeciality.setVisibility(View.GONE);
                }
            } else {
                // With no tag list at all, all three labels are hidden and their text is left
                // unchanged.
                tvWinning.setVisibility(View.GONE);
                tvRecord.setVisibility(View.GONE);
                tvSpeciality.setVisibility(View.GONE);
            }
        }
    }

}
