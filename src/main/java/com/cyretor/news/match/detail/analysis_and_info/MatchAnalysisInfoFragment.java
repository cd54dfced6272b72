/*
 * Holds the views for an injury section and for each team's favourable, unfavourable and centre
 * notes, bound through its binding class. newInstance stores the match id in the arguments and
 * setViews reads it back. initViewModel obtains a fragment-scoped view model and turns its
 * progress flag into show or dismiss loading calls on the host activity.
 */
package com.cyretor.news.match.detail.analysis_and_info;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.king.common.base.ui.BaseActivity;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class MatchAnalysisInfoFragment extends BaseFragment {

    /**
     * Assigned in initViewModel; it stays null until that method runs.
     */
    private MatchAnalysisInfoViewModel mMatchAnalysisInfoViewModel;
    /**
     * The key written by newInstance and read back in setViews.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Injury section: an icon and a name for each team, a list layout for each side, and the
     * enclosing layout.
     */
    @BindView(R.id.injury_home_team_icon)
    ImageView       injuryHomeTeamIcon;
    @BindView(R.id.injury_home_team_name)
    TextView        injuryHomeTeamName;
    @BindView(R.id.injury_away_team_name)
    TextView        injuryAwayTeamName;
    @BindView(R.id.injury_away_team_icon)
    ImageView       injuryAwayTeamIcon;
    @BindView(R.id.injury_home_layout)
    LinearLayout    injuryHomeLayout;
    @BindView(R.id.injury_away_layout)
    LinearLayout    injuryAwayLayout;
    @BindView(R.id.injury_layout)
    LinearLayout    injuryLayout;
    /**
     * Home summary: an avatar and a name, then favourable, unfavourable and centre text, each
     * inside its own card.
     */
    @BindView(R.id.civ_home)
    CircleImageView civHome;
    @BindView(R.id.tv_home)
    TextView        tvHome;
    @BindView(R.id.tv_home_favorable_info)
    TextView        tvHomeFavorableInfo;
    @BindView(R.id.cv_home_favorable_info)
    CardView        cvHomeFavorableInfo;
    @BindView(R.id.tv_home_unfavorable_info)
    TextView        tvHomeUnfavorableInfo;
    @BindView(R.id.cv_home_unfavorable_info)
    CardView        cvHomeUnfavorableInfo;
    @BindView(R.id.tv_home_center_info)
    TextView        tvHomeCenterInfo;
    @BindView(R.id.cv_home_center_info)
    CardView        cvHomeCenterInfo;
    /**
     * The away summary has the same structure as the home one.
     */
    @BindView(R.id.civ_away)
    CircleImageView civAway;
    @BindView(R.id.tv_away)
    TextView        tvAway;
    @BindView(R.id.tv_away_favorable_info)
    TextView        tvAwayFavorableInfo;
    @BindView(R.id.cv_away_favorable_info)
    CardView        cvAwayFavorableInfo;
    @BindView(R.id.tv_away_unfavorable_info)
    TextView        tvAwayUnfavorableInfo;
    @BindView(R.id.cv_away_unfavorable_info)
    CardView        cvAwayUnfavorableInfo;
    @BindView(R.id.tv_away_center_info)
    TextView        tvAwayCenterInfo;
    @BindView(R.id.cv_away_center_info)
    CardView        cvAwayCenterInfo;

    private String                          mMatchId;

    public static MatchAnalysisInfoFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, matchId);
        MatchAnalysisInfoFragment fragment = new MatchAnalysisInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        // With no arguments, mMatchId stays null.
        if (getArguments() != null)
            mMatchId = getArguments().getString(EXTRA_ID);
    }

    private void initViewModel() {
        // Scoping to this fragment returns the same instance across configuration changes and
        // repeated calls.
        mMatchAnalysisInfoViewModel = ViewModelProviders.of(this).get(MatchAnalysisInfoViewModel.class);
        mMatchAnalysisInfoViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                // A true value shows the loader and false dismisses it. Both happen only when the
                // host is a BaseActivity, and updates are delivered only while this fragment's
                // lifecycle is active.
                if (isShow) {
                    if (mActivity instanceof BaseActivity)
                        ((BaseActivity) mActivity).showLoading();
                } else {
                    if (mActivity instanceof BaseActivity)
                        ((BaseActivity) mActivity).dismissLoading();
                }
            }
        });

    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_match_analysis_info;
    }

}
