/*
 * Connects a RecommendAllAdapter.ItemViewHolder to the views inside one inflated item layout, and
 * later detaches them. The constructor fills every view field of the holder from the source view
 * in one pass. unbind sets the same fields back to null. The field list in both methods has to
 * match the @BindView fields declared on the holder.
 */
package com.cyretor.news.main.recommend.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class RecommendAllAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It stays set until unbind runs, and a null value here marks
     * the binding as already cleared.
     */
    private RecommendAllAdapter.ItemViewHolder target;

    /**
     * Each lookup searches source by resource id and fails at once if the id is absent or the view
     * has another type, with the quoted field text in the message. A layout missing one of these
     * views therefore breaks creation of the holder, not a later bind.
     */
    @UiThread
    public RecommendAllAdapter$ItemViewHolder_ViewBinding(RecommendAllAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.flFollow = Utils.findRequiredViewAsType(source, R.id.fl_follow, "field 'flFollow'", FrameLayout.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRecentRate = Utils.findRequiredViewAsType(source, R.id.tv_recent_rate, "field 'tvRecentRate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        target.tvSeriesWinning = Utils.findRequiredViewAsType(source, R.id.tv_series_winning, "field 'tvSeriesWinning'", TextView.class);
        target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        target.tvRecentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_title, "field 'tvRecentTitle'", TextView.class);
        // Looked up as a plain View with no cast, matching the View type of the field.
        target.viewSpecialist = Utils.findRequiredView(source, R.id.view_specialist, "field 'viewSpecialist'");
        target.tvJz = Utils.findRequiredViewAsType(source, R.id.tv_jz, "field 'tvJz'", TextView.class);
        target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
        target.tvMatchTeamName = Utils.findRequiredViewAsType(source, R.id.tv_match_team_name, "field 'tvMatchTeamName'", TextView.class);
        target.flMatch = Utils.findRequiredViewAsType(source, R.id.fl_match, "field 'flMatch'", FrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSchemeTag = Utils.findRequiredViewAsType(source, R.id.tv_scheme_tag, "field 'tvSchemeTag'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendAllAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHead = null;
        target.flFollow = null;
        target.tv_follow = null;
        target.tvContent = null;
        target.tvRecentRate = null;
        target.tvName = null;
        target.tvRecord = null;
        target.tvSeriesWinning = null;
        target.tvSpeciality = null;
        target.llTag = null;
        target.tvRecentTitle = null;
        target.viewSpecialist = null;
        target.tvJz = null;
        target.tvMatchName = null;
        target.tvMatchTeamName = null;
        target.flMatch = null;
        target.tvTime = null;
        target.tvSchemeTag = null;
        target.tvMoney = null;
    }
}
