/*
 * Shows a scheme's sale state plus its analysis text. loadData sets three sale panels (start time,
 * countdown, ended) independently from the entity and shows the outer status container when at
 * least one applies, so several can be visible together. The analysis block and the watermark
 * appear only when the plan has content. showSaleEnd and showCountdown update the sale panels
 * later without needing an entity.
 */
package com.cyretor.news.main.recommend.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;
import com.cyretor.news.main.recommend.utils.Watermark;
import com.cyretor.news.main.recommend.entity.RecommendPlanGoodsEntity;
import com.cyretor.news.util.DateFormatUtils;

public class SchemeDetailSaleView extends FrameLayout {
    @BindView(R.id.fl_mark)
    FrameLayout flMark;
    @BindView(R.id.ll_sale_status)
    LinearLayout llSaleStatus;
    @BindView(R.id.ll_sale_start_time)
    LinearLayout llSaleStartTime;
    @BindView(R.id.ll_sale_countdown)
    LinearLayout llSaleCountdown;
    @BindView(R.id.ll_sale_end)
    LinearLayout llSaleEnd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sale_start_time)
    TextView tvSaleStartTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recommend_info)
    TextView tvRecommendInfo;
    @BindView(R.id.tv_buy_tip)
    TextView tvBuyTip;

    /**
     * Last non-null entity passed to loadData.
     */
    RecommendPlanGoodsEntity mEntity;

    public SchemeDetailSaleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SchemeDetailSaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SchemeDetailSaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_scheme_sale, this, true);
        ButterKnife.bind(this, view);
    }


    public void loadData(RecommendPlanGoodsEntity entity) {
        if(entity == null) {
            return;
        }

        mEntity = entity;

        // With an empty tip the content text keeps whatever it showed before.
        if(!TextUtils.isEmpty(entity.getUn_buy_tip())) {
            tvContent.setText(entity.getUn_buy_tip());
        }

        boolean hasSaleStatus = false;
        //过渡
        if(entity.getUn_sale_data() != null && !TextUtils.isEmpty(entity.getUn_sale_data().getSale_date())) {
            String saleDate = entity.getUn_sale_data().getSale_date();
            hasSaleStatus = true;
            llSaleStartTime.setVisibility(VISIBLE);
            tvSaleStartTime.setText(saleDate);
        } else {
            llSaleStartTime.setVisibility(GONE);
        }
        //倒计时
        if(entity.getOn_sale_data() != null && entity.getOn_sale_data().getSale_timestamp() >= 0) {
            hasSaleStatus = true;
            llSaleCountdown.setVisibility(VISIBLE);
            // The first three entries fill the hour, minute and second fields.
            String[] times = DateFormatUtils.getDateFormatArray_HH_mm_ss(entity.getOn_sale_data().getSale_timestamp());
            tvHour.setText(times[0]);
            tvMin.setText(times[1]);
            tvSecond.setText(times[2]);
        } else {
            llSaleCountdown.setVisibility(GONE);
        }

        //已结束
        if(entity.getOff_sale_data() != null && entity.getOff_sale_data().getSale_timestamp() == 0) {
            hasSaleStatus = true;
            llSaleEnd.setVisibility(VISIBLE);
        } else {
            llSaleEnd.setVisibility(GONE);
        }

        if(hasSaleStatus) {
            llSaleStatus.setVisibility(VISIBLE);
        } else {
            llSaleStatus.setVisibility(GONE);
        }

        //是否有比赛分析
        boolean hasRecommend = false;

        if(entity.getPlan_data() != null && !TextUtils.isEmpty(entity.getPlan_data().getContent())) {
            hasRecommend = true;
            llRecommend.setVisibility(VISIBLE);
            tvRecommendInfo.setText(entity.getPlan_data().getContent());
            // Html.fromHtml turns the bold and monospace tags of the label into styled spans
            // placed before the buy tip.
            tvBuyTip.setText(Html.fromHtml("<b><tt>友情提示：</tt></b>" + entity.getBuy_tip()));
        } else {
            llRecommend.setVisibility(GONE);
        }

        if(hasRecommend) {
            // Old watermark frames are removed first because every show call adds another one.
            flMark.removeAllViews();
            flMark.setVisibility(VISIBLE);
            Watermark.getInstance().show(flMark, "示例水印");
        } else {
            flMark.setVisibility(View.GONE);
        }

    }

    /**
     * Forces the ended state: status container visible, with only the ended panel shown.
     */
    public void showSaleEnd() {
        llSaleStatus.setVisibility(VISIBLE);
        llSaleStartTime.setVisibility(View.GONE);
        llSaleCountdown.setVisibility(View.GONE);
        llSaleEnd.setVisibility(VISIBLE);
    }

    public void showCountdown(String time) {
        if(time == null) return;
        // Splits colon-separated text such as "01:05:30" into 01, 05 and 30; null, or text that
        // does not give exactly three parts, leaves the fields unchanged.
        String[] times = time.split(":");
        if(times.length == 3) {
            tvHour.setText(times[0]);
            tvMin.setText(times[1]);
            tvSecond.setText(times[2]);
        }
    }
}
