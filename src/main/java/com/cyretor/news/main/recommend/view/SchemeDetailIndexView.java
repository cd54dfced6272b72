/*
 * Shows one match's header (tag, team logos and names, status text, score) and a list of odds rows
 * built from an entity. loadData rebuilds the rows on each call: rows from odds_data first, then
 * rows from plan_data, and the section title reflects the last of the two lists that had entries.
 * A watermark covers the mark layer only when plan rows exist, and a status tag appears only for a
 * nonzero plan status. Every constructor inflates the layout and binds the view fields through
 * ButterKnife before any data is loaded.
 */
package com.cyretor.news.main.recommend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.utils.Watermark;
import com.cyretor.news.main.recommend.entity.RecommendPlanGoodsEntity;
import com.cyretor.news.util.ApiViewUtil;

public class SchemeDetailIndexView extends FrameLayout {
    @BindView(R.id.fl_mark)
    FrameLayout flMark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info_tag)
    TextView tvInfoTag;
    @BindView(R.id.fl_status_tag)
    FrameLayout flStatusTag;
    @BindView(R.id.tv_status_tag)
    TextView tvStatusTag;
    @BindView(R.id.iv_status_tag)
    ImageView ivStatusTag;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_index_info_container)
    LinearLayout llIndexInfoContainer;
    /**
     * Status text from the most recent loadData call.
     */
    String mCountdownTitle;
    public SchemeDetailIndexView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SchemeDetailIndexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SchemeDetailIndexView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view and returns
     * this view itself, which then serves as the binding source.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_scheme_detail_index, this, true);
        ButterKnife.bind(this, view);
    }

    public void loadData(RecommendPlanGoodsEntity entity) {
        // A null entity leaves every view as it was.
        if(entity == null) {
            return;
        }
        tvInfoTag.setText(entity.getMatch_info());

        GlideUtil.loadImage(getContext(), entity.getHome_team_logo(), ivHome,
                R.drawable.player_icon, R.drawable.team_icon);
        GlideUtil.loadImage(getContext(), entity.getAway_team_logo(), ivAway,
                R.drawable.player_icon, R.drawable.team_icon);

        tvHome.setText(entity.getHome_team_name());
        tvAway.setText(entity.getAway_team_name());

        mCountdownTitle = entity.getMatch_status_id_zh();
        tvStartTime.setText(entity.getMatch_status_id_zh());
        tvScore.setText(entity.getMatch_score());

        // Earlier rows are cleared so repeated loadData calls do not append duplicates.
        llInfo.removeAllViews();

        if (entity.getOdds_data() != null && entity.getOdds_data().getOdds_list() != null && entity.getOdds_data().getOdds_list().size() > 0) {
            tvTitle.setText("指数信息");
            for (RecommendPlanGoodsEntity.OddsListBean oddsListBean : entity.getOdds_data().getOdds_list()) {
                llInfo.addView(addIndexView(llIndexInfoContainer, oddsListBean));
            }
        }

        boolean hasScheme = false;
        if (entity.getPlan_data() != null && entity.getPlan_data().getOdds_list() != null && entity.getPlan_data().getOdds_list().size() > 0) {
            // Set after the odds title, so when both lists have entries the plan title is the one
            // shown.
            tvTitle.setText("方案信息");
            hasScheme = true;
            for (RecommendPlanGoodsEntity.OddsListBean oddsListBean : entity.getPlan_data().getOdds_list()) {
                llInfo.addView(addIndexView(llIndexInfoContainer, oddsListBean));
            }
        }

        if(hasScheme) {
            // Watermark.show adds a new frame on every call, so old frames are removed first to
            // keep a single watermark layer.
            flMark.removeAllViews();
            flMark.setVisibility(VISIBLE);
            Watermark.getInstance().show(flMark, "示例水印");
        } else {
            flMark.setVisibility(View.GONE);
        }

        //方案结果
        if(entity.getPlan_data() != null && entity.getPlan_data().getStatus() != 0) {
            flStatusTag.setVisibility(VISIBLE);
            ApiViewUtil.showSchemeIndexStatus(flStatusTag, ivStatusTag, tvStatusTag, entity.getPlan_data().getStatus(), entity.getPlan_data().getStatus_zh());
        } else {
            flStatusTag.setVisibility(GONE);
        }
    }

    /**
     * Builds one row with home, center and away cells. The container is passed only so the
     * inflater creates matching layout params; the row is not attached there, and the caller adds
     * it to llInfo.
     */
    private View addIndexView(ViewGroup parent, RecommendPlanGoodsEntity.OddsListBean bean) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_scheme_detail_index_view, parent, false);
        // Gives each row a 10 dp bottom gap when its params support margins.
        if(itemView.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams)itemView.getLayoutParams()).setMargins(0,0,0, ScreenUtil.dip2px(10f));
        }
        FrameLayout flHome = itemView.findViewById(R.id.fl_home);
        TextView tvHomeTitle = itemView.findViewById(R.id.tv_home_title);
        TextView tvHome = itemView.findViewById(R.id.tv_home);
        ImageView ivHomeWon = itemView.findViewById(R.id.iv_home_won);
        FrameLayout flCenter = itemView.findViewById(R.id.fl_center);
        TextView tvCenterTitle = itemView.findViewById(R.id.tv_center_title);
        TextView tvCenter = itemView.findViewById(R.id.tv_center);
        ImageView ivCenterWon = itemView.findViewById(R.id.iv_center_won);
        FrameLayout flAway = itemView.findViewById(R.id.fl_away);
        TextView tvAwayTitle = itemView.findViewById(R.id.tv_away_title);
        TextView tvAway = itemView.findViewById(R.id.tv_away);
        ImageView ivAwayWon = itemView.findViewById(R.id.iv_away_won);

        // A missing home or away side leaves that cell with its layout defaults.
        if(bean.getHome() != null) {
            tvHomeTitle.setText(bean.getHome().getName());
            tvHome.setText(bean.getHome().getNumber());
            // Each row is freshly inflated and starts unselected, so selection only needs turning
            // on, never off.
            if(bean.getHome().getIs_choose() == 1) {
                flHome.setSelected(true);
            }
            if(bean.getHome().getIs_win() == 1) {
                ivHomeWon.setVisibility(VISIBLE);
            } else {
                ivHomeWon.setVisibility(GONE);
            }
        }

        // 中间项无数值时隐藏
        if(bean.getCenter() != null && !TextUtils.isEmpty(bean.getCenter().getNumber())) {
            tvCenterTitle.setText(bean.getCenter().getName());
            tvCenter.setText(bean.getCenter().getNumber());
            if(bean.getCenter().getIs_choose() == 1) {
                flCenter.setSelected(true);
            }
            if(bean.getCenter().getIs_win() == 1) {
                ivCenterWon.setVisibility(VISIBLE);
            } else {
                ivCenterWon.setVisibility(GONE);
            }
            flCenter.setVisibility(VISIBLE);
        } else {
            flCenter.setVisibility(GONE);
        }

        if(bean.getAway() != null) {
            tvAwayTitle.setText(bean.getAway().getName());
            tvAway.setText(bean.getAway().getNumber());
            if(bean.getAway().getIs_choose() == 1) {
                flAway.setSelected(true);
            }
            if(bean.getAway().getIs_win() == 1) {
                ivAwayWon.setVisibility(VISIBLE);
            } else {
                ivAwayWon.setVisibility(GONE);
            }
        }
        return itemView;
    }

    public void showCountdown(String countdown) {
    }
}
