/*
 * Shows a basketball push notification card. On construction it inflates its layout, binds the
 * child views and adds the layout as a child. initData fills the card from a BbNotifacationEntity,
 * loading the competition and team logos and choosing the score and status text by push type. A
 * tap on the content row opens BBMatchDetailActivity for the match id in the stored entity,
 * provided an Activity can be reached from the view's context. initData stores the entity before
 * any checks, so the click handler always sees the most recent entity, even when its data was
 * incomplete.
 */
package com.cyretor.news.ui.view.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.base.application.BaseApplication;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideRoundTransform;
import com.cyretor.news.R;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.net.entity.notification.BbNotifacationEntity;

public class PushBbDefView extends FrameLayout {
    @BindView(R.id.iv_competition)
    ImageView ivCompetition;
    @BindView(R.id.tv_competition)
    TextView tvCompetition;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    BbNotifacationEntity mEntity;

    public PushBbDefView(@NonNull Context context) {
        super(context);
        // With a null parent, the root's layout attributes are not applied; binding runs on the
        // detached tree, and addView then attaches it with this FrameLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_push_bb_match_def, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void initData(BbNotifacationEntity entity) {
        mEntity = entity;

        // Returns with the views unchanged when the type or data is missing; mEntity has already
        // been replaced, so a later click also does nothing when the data is null.
        if (entity == null || entity.getPush_type() == null || entity.getPush_data() == null) return;
        BbNotifacationEntity.PushDataBean data = entity.getPush_data();
        // Each logo falls back to team_icon on error and is rounded by GlideRoundTransform; Glide
        // gets the application context, so these loads are not tied to this view's Activity
        // lifecycle.
        GlideApp.with(BaseApplication.getContext())
          .load(data.getCl())
          .error(R.drawable.team_icon)
          .transform(new GlideRoundTransform(getContext(), false, 25))
          .into(ivCompetition);

        // A null or empty competition name hides the label instead of leaving a blank line.
        if (TextUtils.isEmpty(data.getCn())) {
            tvCompetition.setVisibility(View.GONE);
        } else {
            tvCompetition.setVisibility(View.VISIBLE);
            tvCompetition.setText(data.getCn());
        }

        GlideApp.with(BaseApplication.getContext()).load(data.getHtl()).error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(), false, 25)).into(ivHome);
        GlideApp.with(BaseApplication.getContext()).load(data.getAtl()).error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(), false, 25)).into(ivAway);
        tvHome.setText(data.getHtn());
        tvAway.setText(data.getAtn());

        // bb_normal_end shows the score as home-away, e.g. 98 and 95 give 98-95, and both start
        // types show VS. Only the two normal types hide the competition logo. Any other type hides
        // the status and leaves the score as it was.
        switch (entity.getPush_type()) {
            case "bb_normal_end":
                tvScore.setText(String.format("%s-%s", data.getHts(), data.getAts()));
                ivCompetition.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("结束");
                break;
            case "bb_normal_start":
                tvScore.setText("VS");
                ivCompetition.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("比赛开始");
                break;
            case "bb_overtime_start":
                tvScore.setText("VS");
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("加时赛");
                break;
            default:
                tvStatus.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick(R.id.ll_content)
    public void onViewClicked() {
        if (mEntity == null || mEntity.getPush_data() == null) return;

        Activity activity = null;

        // The context may be the Activity itself or a ContextWrapper directly around it; only one
        // level of wrapping is unwrapped, and with neither the tap is ignored.
        if (getContext() instanceof Activity) {
            activity = ((Activity)getContext());
        }else if (getContext() instanceof ContextWrapper
                && ((ContextWrapper) getContext()).getBaseContext() instanceof Activity) {
            activity = ((Activity)((ContextWrapper) getContext()).getBaseContext());
        }

        // The match id is turned into a string by concatenating it with an empty string.
        if (activity != null)
          BBMatchDetailActivity.start(activity, mEntity.getPush_data().getI() + "");
    }
}
