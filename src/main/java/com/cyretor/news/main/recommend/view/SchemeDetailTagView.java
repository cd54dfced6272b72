/*
 * Shows a row of status tags for a plan goods entry, each a TextView that appears only when the
 * entity carries that tag with non-empty text. Construction inflates the tag layout into this
 * frame and binds the fields, and loadData then sets each tag's visibility and text. The countdown
 * tag keeps its label in mSaleCountdownTitle, so that showCountdown can later rewrite only the
 * time part. showSaleEnd switches the sale-phase tags to the ended state. loadData must run before
 * showCountdown, because only loadData sets that label.
 */
package com.cyretor.news.main.recommend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;
import com.cyretor.news.main.recommend.entity.RecommendPlanGoodsEntity;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.DateFormatUtils;

public class SchemeDetailTagView extends FrameLayout {
    @BindView(R.id.tv_sale_not_start)
    TextView tvSaleNotStart;
    @BindView(R.id.tv_sale_countdown)
    TextView tvSaleCountdown;
    @BindView(R.id.tv_sale_end)
    TextView tvSaleEnd;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_entertained)
    TextView tvEntertained;
    @BindView(R.id.tv_purchased)
    TextView tvPurchased;
    @BindView(R.id.tv_retired)
    TextView tvRetired;
    @BindView(R.id.tv_scheme_status)
    TextView tvSchemeStatus;
    /**
     * Label of the on-sale tag from the last loadData that had one; showCountdown puts it in front
     * of every time string.
     */
    String mSaleCountdownTitle;

    public SchemeDetailTagView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SchemeDetailTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SchemeDetailTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is attached to this frame (attachToRoot is true), so the returned root is this
     * view and the bindings find children inside it.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_scheme_detail_tag, this, true);
        ButterKnife.bind(this, root);
    }

    public void loadData(RecommendPlanGoodsEntity entity) {
        // A null entity leaves every tag as it was rather than hiding them.
        if (entity == null) return;
        // The same pattern repeats for each tag below: a missing tag object or empty text hides
        // the view with GONE so it takes no space, and otherwise the view is shown with the tag's
        // text.
        if (entity.getUn_sale_tag() == null || TextUtils.isEmpty(entity.getUn_sale_tag().getText())) {
            tvSaleNotStart.setVisibility(View.GONE);
        } else {
            tvSaleNotStart.setVisibility(View.VISIBLE);
            tvSaleNotStart.setText(entity.getUn_sale_tag().getText());
        }
        if (entity.getOn_sale_tag() == null || TextUtils.isEmpty(entity.getOn_sale_tag().getText())) {
            tvSaleCountdown.setVisibility(View.GONE);
        } else {
            tvSaleCountdown.setVisibility(View.VISIBLE);
            mSaleCountdownTitle = entity.getOn_sale_tag().getText();
            // The initial text joins the label and the sale timestamp, formatted by
            // getDateFormat_HH_mm_ss, with one space between them. For example, label L and
            // formatted time T give "L T"; showCountdown keeps the same layout.
            tvSaleCountdown.setText(String.format("%s %s", entity.getOn_sale_tag().getText(),
                    DateFormatUtils.getDateFormat_HH_mm_ss(entity.getOn_sale_tag().getSale_timestamp())));
        }
        if (entity.getOff_sale_tag() == null || TextUtils.isEmpty(entity.getOff_sale_tag().getText())) {
            tvSaleEnd.setVisibility(View.GONE);
        } else {
            tvSaleEnd.setVisibility(View.VISIBLE);
            tvSaleEnd.setText(entity.getOff_sale_tag().getText());
        }

        if (entity.getFree_sale_tag() == null || TextUtils.isEmpty(entity.getFree_sale_tag().getText())) {
            tvFree.setVisibility(View.GONE);
        } else {
            tvFree.setVisibility(View.VISIBLE);
            tvFree.setText(entity.getFree_sale_tag().getText());
        }

        if (entity.getIs_rotary_tag() == null || TextUtils.isEmpty(entity.getIs_rotary_tag().getText())) {
            tvEntertained.setVisibility(View.GONE);
        } else {
            tvEntertained.setVisibility(View.VISIBLE);
            tvEntertained.setText(entity.getIs_rotary_tag().getText());
        }

        if (entity.getIs_bug_tag() == null || TextUtils.isEmpty(entity.getIs_bug_tag().getText())) {
            tvPurchased.setVisibility(View.GONE);
        } else {
            tvPurchased.setVisibility(View.VISIBLE);
            tvPurchased.setText(entity.getIs_bug_tag().getText());
        }

        if (entity.getIs_status_tag() == null || TextUtils.isEmpty(entity.getIs_status_tag().getText())) {
            tvSchemeStatus.setVisibility(View.GONE);
        } else {
            tvSchemeStatus.setVisibility(View.VISIBLE);
            // Both the type and the text of the status tag go to ApiViewUtil.showSchemeStatus,
            // which fills the view in place of a plain setText.
            ApiViewUtil.showSchemeStatus(tvSchemeStatus, entity.getIs_status_tag().getType(),
                   entity.getIs_status_tag().getText());
        }
    }

    /**
     * Only the three sale-phase tags change, leaving just the end tag visible, and its text stays
     * whatever loadData last set. The free, purchased and status tags are left untouched.
     */
    public void showSaleEnd() {
        tvSaleNotStart.setVisibility(View.GONE);
        tvSaleCountdown.setVisibility(View.GONE);
        tvSaleEnd.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the text, not the visibility, so a countdown hidden by loadData or showSaleEnd
     * stays hidden.
     */
    public void showCountdown(String time) {
        tvSaleCountdown.setText(String.format("%s %s", mSaleCountdownTitle, time));
    }
}
