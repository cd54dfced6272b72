/*
 * Shows a match header with a competition title, team logos and names, five per-section scores for
 * each side and the two totals. The constructors inflate the layout into this frame and bind its
 * child views. After that, loadData can be called any number of times to refresh the texts from a
 * MatchInfoBean. Logos are requested only on the first call that passes the null check, tracked by
 * the first flag. Names, section scores and totals are rewritten on every call, and showSection
 * decides for each section whether its title and score cells are visible.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.base.application.BaseApplication;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideRoundTransform;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.bb.BBNewMatchDetailEntity;

public class BBMatchDetailHeader2View extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_home_section_1_title)
    TextView tvHomeSection1Title;
    @BindView(R.id.tv_home_section_2_title)
    TextView tvHomeSection2Title;
    @BindView(R.id.tv_home_section_3_title)
    TextView tvHomeSection3Title;
    @BindView(R.id.tv_home_section_4_title)
    TextView tvHomeSection4Title;
    @BindView(R.id.tv_home_section_5_title)
    TextView tvHomeSection5Title;
    @BindView(R.id.tv_home_section_sum_title)
    TextView tvHomeSectionSumTitle;

    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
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
    @BindView(R.id.iv_away_icon)
    ImageView ivAwayIcon;
    @BindView(R.id.tv_away_name)
    TextView tvAwayName;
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
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Stays true until loadData first gets a non-null bean, so each view instance requests its
     * logos once even when loadData refreshes it repeatedly.
     */
    private boolean first = true;
    private int mHomeTeamId;
    private int mAwayTeamId;

    public BBMatchDetailHeader2View(@NonNull Context context) {
        this(context, null);
    }

    public BBMatchDetailHeader2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // With attachToRoot true, the layout's children are added under this frame and the
        // returned root is this view, so the bindings resolve against it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_bb_match_detail_header2, this, true);
        // ButterKnife finds the matching _ViewBinding class and fills every @BindView field; this
        // must happen before loadData, which dereferences those fields.
        ButterKnife.bind(this, root);
    }

    public void loadData(BBNewMatchDetailEntity.MatchInfoBean matchInfo) {
        // A null bean leaves every view and the first flag untouched, so a later non-null call
        // still loads the logos.
        if (matchInfo == null) return;
        mHomeTeamId = matchInfo.getHome_team_id();
        mAwayTeamId = matchInfo.getAway_team_id();

        tvTitle.setText(matchInfo.getCompetition_name());

        // The flag is cleared before the requests start, so later calls skip the logos even if
        // this first load ends in the team_icon error drawable.
        if (first) {
            first = false;
            GlideApp.with(BaseApplication.getContext()).load(matchInfo.getHome_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 13))
                    .into(ivHomeIcon);

            GlideApp.with(BaseApplication.getContext()).load(matchInfo.getAway_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 13))
                    .into(ivAwayIcon);
        }
        tvHomeName.setText(matchInfo.getHome_team_name());
        tvAwayName.setText(matchInfo.getAway_team_name());

        // Sections are touched only when both lists hold exactly five entries, with index i
        // feeding section i+1. With a null list or any other size, the five section rows keep what
        // they showed before, while the totals below are still written.
        if (matchInfo.getHome_score() != null && matchInfo.getHome_score().size() == 5 && matchInfo.getAway_score() != null && matchInfo.getAway_score().size() == 5) {
            showSection(tvHomeSection1Title, tvHomeSection1, tvAwaySection1, matchInfo.getHome_score().get(0), matchInfo.getAway_score().get(0));
            showSection(tvHomeSection2Title, tvHomeSection2, tvAwaySection2, matchInfo.getHome_score().get(1), matchInfo.getAway_score().get(1));
            showSection(tvHomeSection3Title, tvHomeSection3, tvAwaySection3, matchInfo.getHome_score().get(2), matchInfo.getAway_score().get(2));
            showSection(tvHomeSection4Title, tvHomeSection4, tvAwaySection4, matchInfo.getHome_score().get(3), matchInfo.getAway_score().get(3));
            showSection(tvHomeSection5Title, tvHomeSection5, tvAwaySection5, matchInfo.getHome_score().get(4), matchInfo.getAway_score().get(4));
        }
        tvHomeSectionSum.setText(matchInfo.getHome_all_score());
        tvAwaySectionSum.setText(matchInfo.getAway_all_score());
    }

    /**
     * Visibility depends on the home score alone: a null or empty homeScore hides the title and
     * both cells even if awayScore has text, so home "" and away "12" collapses the section.
     * Otherwise both texts are set and all three views are made visible again, which undoes an
     * earlier hide when the view is refreshed.
     */
    private void showSection(TextView title, TextView tvHomeSection, TextView tvAwaySection, String homeScore, String awayScore) {
        if (TextUtils.isEmpty(homeScore)) {
            title.setVisibility(GONE);
            tvHomeSection.setVisibility(GONE);
            tvAwaySection.setVisibility(GONE);
            return;
        }
        tvHomeSection.setText(homeScore);
        tvAwaySection.setText(awayScore);

        title.setVisibility(VISIBLE);
        tvHomeSection.setVisibility(VISIBLE);
        tvAwaySection.setVisibility(VISIBLE);
    }

}
