package com.cyretor.news.match.detail.real;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.king.common.base.ui.load.BaseLoadFragment;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.MatchRealEntitiy;

/**
 * Shows the technical figures of one football match, group by group, each figure with the home
 * and the away value and a bar for each side. While the match is live (status 2 to 7) and this
 * page is resumed, the figures are fetched again every 5 seconds.
 */
public class RealDataFragment extends BaseLoadFragment<RealDataPresenter> implements RealDataContract.View {

    private static final String EXTRA_MATCH_ID = "mMatchID";
    private static final int REFRESH_PERIOD = 5000;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    String mMatchID;
    /**
     * -1 until setMatchStatus is called, which means no polling.
     */
    int mStatus = -1;

    private Handler mHandler = new Handler();
    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPresenter != null) {
                mPresenter.requestData(false);
            }
            mHandler.postDelayed(this, REFRESH_PERIOD);
        }
    };

    public static RealDataFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MATCH_ID, matchId);
        RealDataFragment fragment = new RealDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, which creates and starts the presenter.
        if (getArguments() != null) {
            mMatchID = getArguments().getString(EXTRA_MATCH_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_match_real_data;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RealDataPresenter(getActivity(), this, mMatchID);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
    }

    /**
     * The status the match had when the page was made; it decides whether the page polls.
     */
    public void setMatchStatus(int status) {
        mStatus = status;
    }

    private boolean isLive() {
        return mStatus >= 2 && mStatus <= 7;
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.removeCallbacks(mRefreshRunnable);
        if (isLive()) {
            mHandler.postDelayed(mRefreshRunnable, REFRESH_PERIOD);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mRefreshRunnable);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Rebuilds all rows from the entity: a title per group, then one row per figure.
     */
    @Override
    public void onRefreshView(MatchRealEntitiy matchRealEntitiy) {
        if (getActivity() == null || llContent == null) {
            return;
        }
        llContent.removeAllViews();
        for (MatchRealEntitiy.RealListEntity group : matchRealEntitiy.realtime) {
            if (group == null) {
                continue;
            }
            if (!TextUtils.isEmpty(group.real_name)) {
                TextView title = new TextView(getActivity());
                title.setText(group.real_name);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(0, 16, 0, 8);
                llContent.addView(title);
            }
            if (group.real_list == null) {
                continue;
            }
            for (MatchRealEntitiy.RealDataEntity data : group.real_list) {
                if (data == null) {
                    continue;
                }
                llContent.addView(createFigureRow(getActivity(), data.name, data.home, data.away, data.unit));
            }
        }
    }

    /**
     * One figure row: the name between the home and the away value (each followed by the unit, if
     * any), and a bar for each side that shows its share of the sum, so 6 against 2 fills 75% and
     * 25%. Also used by the header of the text live.
     */
    public static View createFigureRow(Context context, String name, String home, String away, String unit) {
        View row = View.inflate(context, R.layout.view_match_real_data_item, null);
        String suffix = unit != null ? unit : "";
        ((TextView) row.findViewById(R.id.tv_home)).setText(home != null ? home + suffix : "");
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_away)).setText(away != null ? away + suffix : "");
        float homeValue = parse(home);
        float awayValue = parse(away);
        float sum = homeValue + awayValue;
        ((ProgressBar) row.findViewById(R.id.pb_home)).setProgress(sum > 0 ? Math.round(homeValue * 100 / sum) : 0);
        ((ProgressBar) row.findViewById(R.id.pb_away)).setProgress(sum > 0 ? Math.round(awayValue * 100 / sum) : 0);
        return row;
    }

    /**
     * A value such as "55" or "55%" reads as 55; anything unreadable as 0.
     */
    private static float parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Float.parseFloat(value.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
