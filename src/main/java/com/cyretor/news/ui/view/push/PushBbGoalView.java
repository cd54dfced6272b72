/*
 * Shows a basketball scoring push card. The constructor inflates and binds its layout and adds it
 * as a child. initData fills the card from a BbNotifacationEntity with the competition logo and
 * name, the team names, the per-section points and the totals. A tap on the content row opens
 * BBMatchDetailActivity for the match. initData stores the entity before validating it, and the
 * click handler reads that stored entity, so initData must run before a click can do anything.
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

import java.util.List;

public class PushBbGoalView extends FrameLayout {
    @BindView(R.id.iv_competition)
    ImageView ivCompetition;
    @BindView(R.id.tv_competition)
    TextView tvCompetition;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_home_section_1)
    TextView tvHomeSection1;
    @BindView(R.id.tv_home_section_2)
    TextView tvHomeSection2;
    @BindView(R.id.tv_home_section_3)
    TextView tvHomeSection3;
    @BindView(R.id.tv_home_section_4)
    TextView tvHomeSection4;
    @BindView(R.id.tv_home_section_5)
    TextView tvHomeSection5;
    @BindView(R.id.tv_home_section_sum)
    TextView tvHomeSectionSum;
    @BindView(R.id.tv_away)
    TextView tvAway;
    @BindView(R.id.tv_away_section_1)
    TextView tvAwaySection1;
    @BindView(R.id.tv_away_section_2)
    TextView tvAwaySection2;
    @BindView(R.id.tv_away_section_3)
    TextView tvAwaySection3;
    @BindView(R.id.tv_away_section_4)
    TextView tvAwaySection4;
    @BindView(R.id.tv_away_section_5)
    TextView tvAwaySection5;
    @BindView(R.id.tv_away_section_sum)
    TextView tvAwaySectionSum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Set by initData, possibly to an entity whose data is missing; onViewClicked checks it before
     * use.
     */
    BbNotifacationEntity mEntity;

    public PushBbGoalView(@NonNull Context context) {
        super(context);
        // Inflated without a parent and bound before addView attaches it with this FrameLayout's
        // default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_push_bb_match_goal, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void initData(BbNotifacationEntity entity) {
        mEntity = entity;
        // Returns early, leaving all views unchanged, when the entity, its push type or its data
        // is null.
        if (entity == null || entity.getPush_type() == null || entity.getPush_data() == null) return;
        BbNotifacationEntity.PushDataBean data = entity.getPush_data();
        // The logo falls back to team_icon on failure and is rounded; Glide gets the application
        // context, so the load is not tied to the Activity lifecycle.
        GlideApp.with(BaseApplication.getContext())
          .load(data.getCl())
          .error(R.drawable.team_icon)
          .transform(new GlideRoundTransform(getContext(), false, 25))
          .into(ivCompetition);

        if (TextUtils.isEmpty(data.getCn())) {
            tvCompetition.setVisibility(View.GONE);
        } else {
            tvCompetition.setVisibility(View.VISIBLE);
            tvCompetition.setText(data.getCn());
        }

        tvHome.setText(data.getHtn());
        tvAway.setText(data.getAtn());

        // Each list entry is shown in the section view at the same position.
        List<String> home = data.getHs();
        List<String> away = data.getAs();
        // A list of 5 fills all five section views and a list of 4 fills the first four, leaving
        // section 5 as it was; null or any other size leaves every home section unchanged, e.g. a
        // 3-entry list shows nothing new.
        if (home != null){
            if (home.size() == 5){
                tvHomeSection1.setText(home.get(0));
                tvHomeSection2.setText(home.get(1));
                tvHomeSection3.setText(home.get(2));
                tvHomeSection4.setText(home.get(3));
                tvHomeSection5.setText(home.get(4));
            }else if (home.size()==4){
                tvHomeSection1.setText(home.get(0));
                tvHomeSection2.setText(home.get(1));
                tvHomeSection3.setText(home.get(2));
                tvHomeSection4.setText(home.get(3));
            }
        }

        // The away list follows the same size rules independently of the home list, so one side
        // can update while the other keeps its old text.
        if (away != null){
            if (away.size() == 5){
                tvAwaySection1.setText(away.get(0));
                tvAwaySection2.setText(away.get(1));
                tvAwaySection3.setText(away.get(2));
                tvAwaySection4.setText(away.get(3));
                tvAwaySection5.setText(away.get(4));
            }else if (away.size()==4){
                tvAwaySection1.setText(away.get(0));
                tvAwaySection2.setText(away.get(1));
                tvAwaySection3.setText(away.get(2));
                tvAwaySection4.setText(away.get(3));
            }
        }

        // The totals are set whatever the section lists held; hts and ats are shown as given, not
        // added up from the sections.
        tvHomeSectionSum.setText(data.getHts());
        tvAwaySectionSum.setText(data.getAts());
    }

    @OnClick(R.id.ll_content)
    public void onViewClicked() {
        if (mEntity == null || mEntity.getPush_data() == null) return;
        Activity activity = null;
        // Looks for an Activity either directly or one ContextWrapper level down; without one, the
        // tap is ignored.
        if (getContext() instanceof Activity) {
            activity = ((Activity)getContext());
        }else if (getContext() instanceof ContextWrapper
                && ((ContextWrapper) getContext()).getBaseContext() instanceof Activity) {
            activity = ((Activity)((ContextWrapper) getContext()).getBaseContext());
        }
        // The match id is turned into a string by concatenation before it is passed to the detail
        // screen.
        if (activity!=null)
          BBMatchDetailActivity.start(activity, mEntity.getPush_data().getI() + "");
    }
}
