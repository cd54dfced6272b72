/*
 * Shows a football goal push as a card and opens the match's detail screen when the card is
 * tapped. The constructor inflates the goal layout and binds its views. initData stores the
 * notification and fills in names, logos, competition, both scores and a ball icon beside the
 * scoring side. onViewClicked uses that stored notification, so it does nothing until initData has
 * stored one that carries push data.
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
import com.cyretor.news.net.entity.notification.FbNotificationEntity;
import com.cyretor.news.util.ActivityUtil;

public class PushFbGoalView extends FrameLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_match_competition)
    TextView tvMatchCompetition;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_home_score)
    TextView tvHomeScore;
    @BindView(R.id.iv_home_ball)
    ImageView ivHomeBall;
    @BindView(R.id.iv_away_ball)
    ImageView ivAwayBall;
    @BindView(R.id.tv_away_score)
    TextView tvAwayScore;
    @BindView(R.id.iv_away)
    ImageView ivAway;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    FbNotificationEntity mEntity;

    public PushFbGoalView(@NonNull Context context) {
        super(context);
        // Inflated without a parent and bound with the layout as the source before being added, as
        // in PushFbDefView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_push_fb_match_goal, null);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    public void initData(FbNotificationEntity data) {
        mEntity = data;
        // A missing type or missing data leaves the layout defaults in place, though the
        // notification is already stored for the click handler.
        if (mEntity == null || mEntity.getPush_type() == null || mEntity.getPush_data() == null) {
            return;
        }

        FbNotificationEntity.PushDataBean entity = mEntity.getPush_data();

        tvName.setText(entity.getR());
        if (TextUtils.isEmpty(entity.getCn())) {
            tvMatchCompetition.setVisibility(GONE);
        } else {
            tvMatchCompetition.setVisibility(VISIBLE);
            tvMatchCompetition.setText(String.format("(%s)", entity.getCn()));
        }
        GlideApp.with(BaseApplication.getContext()).load(entity.getHtl()).error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(),false,25)).into(ivHome);
        GlideApp.with(BaseApplication.getContext()).load(entity.getAtl()).error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(),false,25)).into(ivAway);
        tvHome.setText(entity.getHtn());
        tvAway.setText(entity.getAtn());
        // The scores are shown as given, with no fallback when they are empty.
        tvHomeScore.setText(entity.getHts());
        tvAwayScore.setText(entity.getAts());
        // A who value of "1" shows the home ball; any other value, null included, shows the away
        // ball. Neither branch sets the other icon, so that icon keeps whatever visibility the
        // layout or an earlier call gave it.
        if ("1".equals(entity.getWho())) {
            ivHomeBall.setVisibility(VISIBLE);
        } else {
            ivAwayBall.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.ll_content)
    public void onViewClicked() {
        if (mEntity == null || mEntity.getPush_data() == null) {
            return;
        }
        Activity activity = null;
        // Resolves the Activity as PushFbDefView does: the context itself, or else the base
        // context of a ContextWrapper cast to Activity.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else if (getContext() instanceof ContextWrapper) {
            activity = (Activity) ((ContextWrapper) getContext()).getBaseContext();
        }
        if (activity != null) {
            // Navigation needs an Activity; when none is found, the tap is ignored.
            ActivityUtil.gotoMatchDetailActivity(activity, mEntity.getPush_data().getI() + "");
        }
    }
}
