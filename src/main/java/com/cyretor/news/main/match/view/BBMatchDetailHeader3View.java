/*
 * Shows a match header with both team logos, a score or VS line, two pairs of single-value counts,
 * and four compared statistics drawn as paired progress bars with their labels. loadData takes a
 * MatchInfoBean and loads the logos once, guarded by the first flag. It then sets the score line
 * from the status and writes the count texts. Only when vs_exp holds exactly four entries does it
 * fill each statistic row. convertToInt turns the statistic strings into integers for bar sizes
 * and colours, while the raw strings are shown as label text.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.base.application.BaseApplication;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideRoundTransform;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.bb.BBNewMatchDetailEntity;
import com.cyretor.news.util.MatchUtil;

public class BBMatchDetailHeader3View extends FrameLayout {

    @BindView(R.id.civ_away)
    ImageView civAway;
    @BindView(R.id.civ_home)
    ImageView civHome;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_home_card_1)
    TextView tvHomeCard1;
    @BindView(R.id.tv_away_card_1)
    TextView tvAwayCard1;

    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_home_card_2)
    TextView tvHomeCard2;
    @BindView(R.id.tv_away_card_2)
    TextView tvAwayCard2;

    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_home_score_1)
    TextView tvHomeScore1;
    /**
     * RoundRectProgressBar is driven here only through setMax, setProgress and
     * setFillProgressColor, and the home and away bars of a row always get the same max.
     */
    @BindView(R.id.pb_home_1)
    RoundRectProgressBar pbHome1;
    @BindView(R.id.pb_away_1)
    RoundRectProgressBar pbAway1;
    @BindView(R.id.tv_away_score_1)
    TextView tvAwayScore1;

    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_home_score_2)
    TextView tvHomeScore2;
    @BindView(R.id.pb_home_2)
    RoundRectProgressBar pbHome2;
    @BindView(R.id.pb_away_2)
    RoundRectProgressBar pbAway2;
    @BindView(R.id.tv_away_score_2)
    TextView tvAwayScore2;

    @BindView(R.id.tv_home_score_3)
    TextView tvHomeScore3;
    @BindView(R.id.pb_home_3)
    RoundRectProgressBar pbHome3;
    @BindView(R.id.pb_away_3)
    RoundRectProgressBar pbAway3;
    @BindView(R.id.tv_away_score_3)
    TextView tvAwayScore3;

    @BindView(R.id.tv_home_score_4)
    TextView tvHomeScore4;
    @BindView(R.id.pb_home_4)
    RoundRectProgressBar pbHome4;
    @BindView(R.id.pb_away_4)
    RoundRectProgressBar pbAway4;
    @BindView(R.id.tv_away_score_4)
    TextView tvAwayScore4;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_home_card_3)
    TextView tvHomeCard3;
    @BindView(R.id.tv_away_card_3)
    TextView tvAwayCard3;
    @BindView(R.id.tv_home_card_4)
    TextView tvHomeCard4;
    @BindView(R.id.tv_away_card_4)
    TextView tvAwayCard4;

    private int mHomeTeamId;
    private int mAwayTeamId;
    /**
     * Guards the logo requests so they run only on the first loadData call with a non-null bean.
     */
    private boolean first = true;


    public BBMatchDetailHeader3View(@NonNull Context context) {
        this(context, null);
    }

    public BBMatchDetailHeader3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // Inflated into this frame with attachToRoot true, so ButterKnife.bind resolves every
        // @BindView field and the @OnClick method against this view before loadData uses them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bb_match_detail_header3, this, true);
        ButterKnife.bind(this, view);
    }

    public void loadData(BBNewMatchDetailEntity.MatchInfoBean matchInfo) {
        // A null bean changes nothing and leaves first set, so the next real bean still loads the
        // logos.
        if (matchInfo == null) return;
        mHomeTeamId = matchInfo.getHome_team_id();
        mAwayTeamId = matchInfo.getAway_team_id();

        if (first) {
            first = false;
            GlideApp.with(BaseApplication.getContext()).load(matchInfo.getHome_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 13))
                    .into(civHome);

            GlideApp.with(BaseApplication.getContext()).load(matchInfo.getAway_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 13))
                    .into(civAway);
        }

        // Until MatchUtil reports the status as started or finished, the totals stay hidden behind
        // " VS "; otherwise totals 98 and 95, for example, produce "98 - 95".
        if (MatchUtil.isBBMatchStart(matchInfo.getStatus_id()) || MatchUtil.isBBMatchFinish(matchInfo.getStatus_id())) {
            tvScore.setText(matchInfo.getHome_all_score() + " - " + matchInfo.getAway_all_score());
        } else tvScore.setText(" VS ");

        // Appending "" turns each getter result into a String for setText, whatever type the
        // getter returns.
        tvHomeCard1.setText(matchInfo.getHome_stop() + "");
        tvAwayCard1.setText(matchInfo.getAway_stop() + "");
        tvHomeCard2.setText(matchInfo.getHome_fouls() + "");
        tvAwayCard2.setText(matchInfo.getAway_fouls() + "");

        // With a null list or any size other than four, the method returns here, after the score
        // and count texts but before any bar, leaving all four statistic rows as they were.
        if (matchInfo.getVs_exp() == null || matchInfo.getVs_exp().size() != 4)
            return;

        for (int i = 0; i < 4; i++) {
            BBNewMatchDetailEntity.MatchInfoBean.VsExpBean vs_exp = matchInfo.getVs_exp().get(i);
            // Each side is parsed once for the sum and again for home and away; a string that
            // fails to parse counts as 0 in both.
            int homeAwayAdd = convertToInt(vs_exp.getHome()) + convertToInt(vs_exp.getAway());
            int home = convertToInt(vs_exp.getHome());
            int away = convertToInt(vs_exp.getAway());
            String homeStr = vs_exp.getHome();
            String awayStr = vs_exp.getAway();
            String nameStr = vs_exp.getName();

            //有一方为0时，两边都加一点，让进度条都能显示
            if ((homeAwayAdd != 0) && (home == 0 || away == 0)) {
                // Example: home "0" and away "12" give a sum of 12, so this branch runs, making
                // the sum 32, home 5 and away 17, and the away bar is coloured green. The sum
                // grows by 20 while the two sides together grow by 10, so neither bar reaches the
                // max. When both sides are 0 the sum is 0 and this branch is skipped.
                homeAwayAdd += 20;
                home += 5;
                away += 5;
            }
            // i selects the row, and each case repeats the same logic for its own bars and labels,
            // so a change to one row's behaviour has to be made in all four cases.
            switch (i) {
                case 0:
                    // A non-zero sum sizes both bars to it and colours the larger side green and
                    // the other gray, with a tie giving both green; for example, 6 and 4 give max
                    // 10, home 6 in green and away 4 in gray.
                    if (homeAwayAdd != 0) {
                        pbHome1.setMax(homeAwayAdd);
                        pbAway1.setMax(homeAwayAdd);
                        if (home > away) {
                            pbHome1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway1.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            pbHome1.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            pbAway1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            pbHome1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }
                        pbHome1.setProgress(home);
                        pbAway1.setProgress(away);
                    } else {
                        pbHome1.setMax(100);
                        pbAway1.setMax(100);
                        pbHome1.setProgress(20);
                        pbAway1.setProgress(20);
                    }
                    // Labels always show the raw strings, so "3.5" appears as text while its bar
                    // uses 3.
                    tvTitle1.setText(nameStr);
                    tvHomeScore1.setText(homeStr);
                    tvAwayScore1.setText(awayStr);
                    break;
                case 1:
                    if (homeAwayAdd != 0) {
                        if (home > away) {
                            pbHome2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway2.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            pbHome2.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            pbAway2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            pbHome2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }
                        pbHome2.setMax(homeAwayAdd);
                        pbAway2.setMax(homeAwayAdd);
                        pbHome2.setProgress(home);
                        pbAway2.setProgress(away);
                    } else {
                        pbHome2.setMax(100);
                        pbAway2.setMax(100);
                        pbHome2.setProgress(20);
                        pbAway2.setProgress(20);
                    }
                    tvTitle2.setText(nameStr);
                    tvHomeScore2.setText(homeStr);
                    tvAwayScore2.setText(awayStr);
                    break;
                case 2:
                    if (homeAwayAdd != 0) {
                        if (home > away) {
                            pbHome3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway3.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            pbHome3.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            pbAway3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            pbHome3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }
                        pbHome3.setMax(homeAwayAdd);
                        pbAway3.setMax(homeAwayAdd);
                        pbHome3.setProgress(home);
                        pbAway3.setProgress(away);
                    } else {
                        pbHome3.setMax(100);
                        pbAway3.setMax(100);
                        pbHome3.setProgress(20);
                        pbAway3.setProgress(20);
                    }
                    tvTitle3.setText(nameStr);
                    tvHomeScore3.setText(homeStr);
                    tvAwayScore3.setText(awayStr);
                    break;
                case 3:
                    if (homeAwayAdd != 0) {
                        if (home > away) {
                            pbHome4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway4.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            pbHome4.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            pbAway4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            pbHome4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            pbAway4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }
                        pbHome4.setMax(homeAwayAdd);
                        pbAway4.setMax(homeAwayAdd);
                        pbHome4.setProgress(home);
                        pbAway4.setProgress(away);
                    } else {
                        pbHome4.setMax(100);
                        pbAway4.setMax(100);
                        pbHome4.setProgress(20);
                        pbAway4.setProgress(20);
                    }
                    tvTitle4.setText(nameStr);
                    tvHomeScore4.setText(homeStr);
                    tvAwayScore4.setText(awayStr);
                    break;
            }
        }
    }

    /**
     * Tries an integer parse, then a float parse truncated toward zero, and falls back to 0. For
     * example, "7" gives 7, "7.9" gives 7 and "-2.5" gives -2, while null or "abc" gives 0 after
     * the second exception's stack trace is printed.
     */
    public int convertToInt(String source) {
        try {
            return Integer.valueOf(source);
        } catch (Exception e) {
            try {
                return Float.valueOf(source).intValue();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }


    @OnClick({R.id.tv_home_card_2, R.id.tv_away_card_2})
    public void onViewClicked(View view) {
    }
}
