/*
 * Fills the second page of a match-detail header from one match-info bean: the two team logos, a
 * score or VS line, four rows of paired home/away counts, and four home/away comparison bars with
 * titles. loadData is the only data entry point; it stores the team ids that the logo click
 * handler later uses to open a team detail screen, and the first flag limits logo loading to the
 * first call. Bar lengths come from string fields parsed through convertToInt, while the text
 * beside each bar shows the raw strings.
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
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;
import com.cyretor.news.util.ActivityUtil;

public class MatchDetailHeaderPage2View extends FrameLayout {

    @BindView(R.id.pb_home_1)
    RoundRectProgressBar mPbHome1;
    @BindView(R.id.pb_away_1)
    RoundRectProgressBar mPbAway1;
    @BindView(R.id.pb_home_2)
    RoundRectProgressBar mPbHome2;
    @BindView(R.id.pb_away_2)
    RoundRectProgressBar mPbAway2;
    @BindView(R.id.pb_home_3)
    RoundRectProgressBar mPbHome3;
    @BindView(R.id.pb_away_3)
    RoundRectProgressBar mPbAway3;
    @BindView(R.id.pb_home_4)
    RoundRectProgressBar mPbHome4;
    @BindView(R.id.pb_away_4)
    RoundRectProgressBar mPbAway4;

    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.ll_4)
    LinearLayout mLl4;

    @BindView(R.id.tv_title_1)
    TextView mTvTitle1;
    @BindView(R.id.tv_home_score_1)
    TextView mTvHomeScore1;
    @BindView(R.id.tv_away_score_1)
    TextView mTvAwayScore1;

    @BindView(R.id.tv_title_2)
    TextView mTvTitle2;
    @BindView(R.id.tv_home_score_2)
    TextView mTvHomeScore2;
    @BindView(R.id.tv_away_score_2)
    TextView mTvAwayScore2;

    @BindView(R.id.tv_title_3)
    TextView mTvTitle3;
    @BindView(R.id.tv_home_score_3)
    TextView mTvHomeScore3;
    @BindView(R.id.tv_away_score_3)
    TextView mTvAwayScore3;

    @BindView(R.id.tv_title_4)
    TextView mTvTitle4;
    @BindView(R.id.tv_home_score_4)
    TextView mTvHomeScore4;
    @BindView(R.id.tv_away_score_4)
    TextView mTvAwayScore4;
    @BindView(R.id.civ_home)
    ImageView mCivHome;
    @BindView(R.id.civ_away)
    ImageView mCivAway;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_home_card_1)
    TextView mTvHomeCard1;
    @BindView(R.id.tv_away_card_1)
    TextView mTvAwayCard1;
    @BindView(R.id.tv_home_card_2)
    TextView mTvHomeCard2;
    @BindView(R.id.tv_away_card_2)
    TextView mTvAwayCard2;
    @BindView(R.id.tv_home_card_3)
    TextView mTvHomeCard3;
    @BindView(R.id.tv_away_card_3)
    TextView mTvAwayCard3;
    @BindView(R.id.tv_home_card_4)
    TextView mTvHomeCard4;
    @BindView(R.id.tv_away_card_4)
    TextView mTvAwayCard4;
    /**
     * Cleared by the first loadData call; later calls skip the logo requests even if the bean
     * names other teams.
     */
    private boolean first = true;
    /**
     * Zero until loadData runs; the click handler treats zero as no team and does nothing.
     */
    private int mHomeTeamId;
    private int mAwayTeamId;


    public MatchDetailHeaderPage2View(@NonNull Context context) {
        this(context, null);
    }

    public MatchDetailHeaderPage2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToRoot true the layout's views are added to this FrameLayout and the returned
        // view is this view itself, which then serves as the bind root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_match_detail_header_page2, this, true);
        ButterKnife.bind(this, view);
    }

    public void loadData(NewMatchDetailEntity.MatchInfoBean matchInfoBean) {
        // A null bean leaves every view as it was, including the stored team ids.
        if (matchInfoBean == null)
            return;

        mHomeTeamId = matchInfoBean.getHome_team_id();
        mAwayTeamId = matchInfoBean.getAway_team_id();

        // Team logos are loaded only once
        if (first) {
            // The flag is cleared before the requests start, so a logo that fails to load is not
            // requested again on a later call.
            first = false;

            // When a logo fails to load, the team_icon drawable is shown instead.
            GlideApp.with(BaseApplication.getContext()).load(matchInfoBean.getHome_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(this.getContext(), false, 13))
                    .into(mCivHome);
            GlideApp.with(BaseApplication.getContext()).load(matchInfoBean.getAway_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(this.getContext(), false, 13))
                    .into(mCivAway);

        }
        // For status ids 0, 1 and 9 through 13 the score line shows VS; any other status shows
        // both scores, for example 2 and 1 giving "2 - 1".
        if (matchInfoBean.getStatus_id() == 0
                || matchInfoBean.getStatus_id() == 1
                || matchInfoBean.getStatus_id() == 9
                || matchInfoBean.getStatus_id() == 10
                || matchInfoBean.getStatus_id() == 11
                || matchInfoBean.getStatus_id() == 12
                || matchInfoBean.getStatus_id() == 13) {
            mTvScore.setText(" VS ");
        } else {
            mTvScore.setText(matchInfoBean.getHome_scores() + " - " + matchInfoBean.getAway_scores());
        }


        // Appending an empty string turns each count into text, so setText receives a CharSequence
        // and never reads a number as a resource id.
        mTvHomeCard1.setText(matchInfoBean.getHome_yellow() + "");
        mTvAwayCard1.setText(matchInfoBean.getAway_yellow() + "");

        mTvHomeCard2.setText(matchInfoBean.getHome_red() + "");
        mTvAwayCard2.setText(matchInfoBean.getAway_red() + "");

        mTvHomeCard3.setText(matchInfoBean.getHome_corner() + "");
        mTvAwayCard3.setText(matchInfoBean.getAway_corner() + "");

        mTvHomeCard4.setText(matchInfoBean.getHome_substitution() + "");
        mTvAwayCard4.setText(matchInfoBean.getAway_substitution() + "");


        // The score and count rows are already updated when this check fails; a missing list or
        // one whose size is not exactly four leaves the bars, titles and bar labels from the
        // previous call.
        if (matchInfoBean.getVs_exp() == null || matchInfoBean.getVs_exp().size() != 4) {
            return;
        }


        for (int i = 0; i < 4; i++) {
            // get(i) stays in range because the check above guarantees exactly four entries.
            NewMatchDetailEntity.MatchInfoBean.VsExpBean vsExpBean = matchInfoBean.getVs_exp().get(i);
            // The sum is taken from the parsed values before any offset; a zero sum selects the
            // placeholder branch below.
            int sum = convertToInt(vsExpBean.getHome()) + convertToInt(vsExpBean.getAway());


            int home = convertToInt(vsExpBean.getHome());
            int away = convertToInt(vsExpBean.getAway());


            String tmp1 = vsExpBean.getHome();
            String tmp2 = vsExpBean.getAway();
            String title = vsExpBean.getName();

            // Small values get an offset so the bars stay visible
            if (sum != 0 && (home <= 5 || away <= 5)) {
                // Example: home "3" and away "7" give sum 10; since 3 is at most 5 the values
                // become 8 and 12 with a max of 30, so the bars fill 8/30 and 12/30 while the
                // labels still read 3 and 7. Home "0" and away "0" skip this step because the sum
                // is zero.
                home += 5;
                away += 5;
                sum += 20;
            }

            // Index i selects which of the four bar pairs, title and value labels this entry
            // fills; the four cases differ only in the views they touch.
            switch (i) {
                case 0:
                    // With a nonzero sum both bars share that sum as their maximum so their
                    // lengths compare directly; otherwise both get max 100 and progress 20, an
                    // equal fixed fill.
                    if (sum != 0) {
                        mPbHome1.setMax(sum);
                        mPbAway1.setMax(sum);

                        // The larger value is filled green and the smaller gray; a tie colors both
                        // green.
                        if (home > away) {
                            mPbHome1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway1.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            mPbHome1.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            mPbAway1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            mPbHome1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway1.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }

                        mPbHome1.setProgress(home);
                        mPbAway1.setProgress(away);
                    } else {
                        mPbHome1.setMax(100);
                        mPbAway1.setMax(100);

                        mPbHome1.setProgress(20);
                        mPbAway1.setProgress(20);

                    }
                    mTvTitle1.setText(title);

                    // The labels show the original strings, so a value that could not be parsed
                    // and counts as zero in the bar still appears as received.
                    mTvHomeScore1.setText(tmp1);
                    mTvAwayScore1.setText(tmp2);


                    break;
                case 1:
                    if (sum != 0) {

                        if (home > away) {
                            mPbHome2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway2.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            mPbHome2.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            mPbAway2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            mPbHome2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway2.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }

                        mPbHome2.setMax(sum);
                        mPbAway2.setMax(sum);

                        mPbHome2.setProgress(home);
                        mPbAway2.setProgress(away);
                    } else {

                        mPbHome2.setMax(100);
                        mPbAway2.setMax(100);

                        mPbHome2.setProgress(20);
                        mPbAway2.setProgress(20);
                    }
                    mTvTitle2.setText(title);

                    mTvHomeScore2.setText(tmp1);
                    mTvAwayScore2.setText(tmp2);

                    break;
                case 2:
                    if (sum != 0) {

                        if (home > away) {
                            mPbHome3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway3.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            mPbHome3.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            mPbAway3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            mPbHome3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway3.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }

                        mPbHome3.setMax(sum);
                        mPbAway3.setMax(sum);

                        mPbHome3.setProgress(home);
                        mPbAway3.setProgress(away);
                    } else {

                        mPbHome3.setMax(100);
                        mPbAway3.setMax(100);

                        mPbHome3.setProgress(20);
                        mPbAway3.setProgress(20);
                    }

                    mTvTitle3.setText(title);

                    mTvHomeScore3.setText(tmp1);
                    mTvAwayScore3.setText(tmp2);
                    break;
                case 3:
                    if (sum != 0) {

                        if (home > away) {
                            mPbHome4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway4.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                        } else if (home < away) {
                            mPbHome4.setFillProgressColor(getResources().getColor(R.color.bg_pb_gray));
                            mPbAway4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        } else {
                            mPbHome4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                            mPbAway4.setFillProgressColor(getResources().getColor(R.color.bg_pb_green));
                        }

                        mPbHome4.setMax(sum);
                        mPbAway4.setMax(sum);

                        mPbHome4.setProgress(home);
                        mPbAway4.setProgress(away);
                    } else {

                        mPbHome4.setMax(100);
                        mPbAway4.setMax(100);

                        mPbHome4.setProgress(20);
                        mPbAway4.setProgress(20);
                    }
                    mTvTitle4.setText(title);

                    mTvHomeScore4.setText(tmp1);
                    mTvAwayScore4.setText(tmp2);

                    break;
            }


        }


    }


    /**
     * Parses a decimal integer string with Integer.valueOf; null, empty, padded or non-integer
     * input such as " 12" or "3.5" throws inside the try and yields 0, while "12" yields 12.
     * Values outside the int range also yield 0.
     */
    public int convertToInt(String str) {
        int param = 0;
        try {
            param = Integer.valueOf(str);
        } catch (Exception e) {
        }
        return param;
    }


    /**
     * Handles taps on either team logo; the stored id is passed to ActivityUtil as a string, and a
     * zero id, as before the first loadData, opens nothing.
     */
    @OnClick({R.id.civ_home, R.id.civ_away})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_home:
                if (mHomeTeamId != 0) {
                    ActivityUtil.gotoTeamhDetailActivity(getContext(), mHomeTeamId + "");
                }
                break;
            case R.id.civ_away:
                if (mAwayTeamId != 0) {
                    ActivityUtil.gotoTeamhDetailActivity(getContext(), mAwayTeamId + "");
                }
                break;
        }
    }


}
