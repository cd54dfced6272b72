/*
 * Shows a match header with team names and logos, a competition title, the score or "VS", a clock
 * and a status label. The constructor inflates the layout and binds its views; loadData then fills
 * them from a MatchInfoBean. loadData can be called repeatedly, but logos load only on the first
 * call. getHeaderHeight returns a fixed height converted to pixels.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.base.application.BaseApplication;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideRoundTransform;
import com.king.common.ui.utils.HandlerUtil;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.bb.BBNewMatchDetailEntity;
import com.cyretor.news.util.DateFormatUtils;
import com.cyretor.news.util.MatchUtil;

/**
 * 描述：赛事详情控件
 */
public class BBMatchDetailHeaderView extends FrameLayout {

    @BindView(R.id.home_icon)
    ImageView mHomeIcon;
    @BindView(R.id.home_name)
    TextView mHomeName;
    @BindView(R.id.match_scroce)
    TextView mMatchScroce;
    @BindView(R.id.match_time)
    TextView mMatchTime;
    @BindView(R.id.match_tip)
    TextView mMatchTip;
    @BindView(R.id.away_icon)
    ImageView mAwayIcon;
    @BindView(R.id.away_name)
    TextView mAwayName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private int mHomeTeamId;
    private int mAwayTeamId;
    private boolean first = true;

    public BBMatchDetailHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public BBMatchDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflating with a null root means the layout root's own layout_ attributes are not turned
     * into params, so addView gives it the FrameLayout's defaults. Binding before addView works
     * because the lookups run against the inflated view, not this.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_bb_match_detail_header, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * 210 dp in pixels, truncated: at density 2.625 it is 551.25, returned as 551.
     */
    public int getHeaderHeight() {
        return (int) (210 * getContext().getResources().getDisplayMetrics().density);
    }

    public void loadData(BBNewMatchDetailEntity.MatchInfoBean data) {
        // A null argument returns at once and leaves the previously shown values in place.
        if (null == data) {
            return;
        }
        mHomeTeamId = data.getHome_team_id();
        mAwayTeamId = data.getAway_team_id();
        mTvTitle.setText(data.getCompetition_name());
        // Requires the title's parent to be a RelativeLayout, or the cast throws. The params
        // object is changed in place, so the status-bar top margin takes effect at the next layout
        // pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        layoutParams.setMargins(0, HandlerUtil.getStatusBarHeight(getContext()), 0, 0);
        mHomeName.setText(data.getHome_team_name());
        mAwayName.setText(data.getAway_team_name());

        // Logos are requested only on the first call for this view, so later calls with a
        // different logo leave the old images. Failed loads show team_icon.
        if (first) {
            first = false;
            GlideApp.with(BaseApplication.getContext()).load(data.getHome_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 25)).into(mHomeIcon);
            GlideApp.with(BaseApplication.getContext()).load(data.getAway_team_logo())
                    .error(R.drawable.team_icon)
                    .transform(new GlideRoundTransform(getContext(), false, 25)).into(mAwayIcon);
        }
        // Started or finished matches show the home-away totals, e.g. 98 and 87 give "98-87". Any
        // other status shows "VS".
        if (MatchUtil.isBBMatchStart(data.getStatus_id()) || MatchUtil.isBBMatchFinish(data.getStatus_id())) {
            // the section clock is only shown for statuses other than 10, 3, 5 and 7
            if (data.getStatus_id() != 10 && data.getStatus_id() != 3
                    && data.getStatus_id() != 5 && data.getStatus_id() != 7) {
                // mMatchTime is written only here, so for the excluded statuses or a match not yet
                // started it keeps its earlier text.
                String s = "";
                s += DateFormatUtils.getDateFormat_mm_ss(data.getSection_time());
                mMatchTime.setText(s);
            }
            mMatchScroce.setText(data.getHome_all_score() + "-" + data.getAway_all_score());
        } else {//未开赛
            mMatchScroce.setText("VS");
        }
        // Status 10 always gets this fixed label, whatever the feed sends.
        if (data.getStatus_id() == 10) {
            mMatchTip.setText("比赛结束");
        } else {
            // Status text from the feed wins when non-empty; null or empty falls back to
            // MatchUtil's label for the status id.
            mMatchTip.setText(TextUtils.isEmpty(data.getMatch_status_zh()) ? MatchUtil.getBBMatchStatus(data.getStatus_id()) : data.getMatch_status_zh());
        }
    }

    @OnClick({R.id.home_icon, R.id.home_name, R.id.away_icon, R.id.away_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.home_icon) {

        } else if (id == R.id.home_name) {

        } else if (id == R.id.away_icon) {

        } else if (id == R.id.away_name) {

        }
    }
}
