package com.cyretor.news.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.fast.utils.StatusBarUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.main.data.DataFragment;
import com.cyretor.news.main.find.FindFragment;
import com.cyretor.news.main.match.fragment.NewMatchFragment;
import com.cyretor.news.main.me.MeFragment;
import com.cyretor.news.main.recommend.fragment.RecommendFragment;
import com.cyretor.news.net.business.MainBusiness;

/**
 * The main screen: five tabs (match, data, plans, news, me) over one content frame. A tab's
 * fragment is made the first time the tab is chosen and afterwards only shown or hidden. An intent
 * may name the tab to open (extra_jump_type), and for the data tab also the competition and its
 * sub-tab.
 */
public class MainActivity extends BaseActivity {

    public static final String EXTRA_JUMP_TYPE = "extra_jump_type";
    public static final String EXTRA_DATA_ENTRANCE_COMPETITION_ID = "extra_data_entrance_competition_id";
    public static final String EXTRA_DATA_ENTRANCE_TAB_POSITION = "extra_data_entrance_tab_position";

    public static final int TAB_MATCH = 0;
    public static final int TAB_DATA = 1;
    public static final int TAB_PLANS = 2;
    public static final int TAB_NEWS = 3;
    public static final int TAB_ME = 4;
    private static final int TAB_COUNT = 5;

    private static final String STATE_CURRENT_TAB = "state_current_tab";
    private static final String FRAGMENT_TAG = "main_tab_";

    @BindView(R.id.tv_tab_match)
    TextView tvTabMatch;
    @BindView(R.id.tv_tab_data)
    TextView tvTabData;
    @BindView(R.id.tv_tab_plans)
    TextView tvTabPlans;
    @BindView(R.id.tv_tab_news)
    TextView tvTabNews;
    @BindView(R.id.tv_tab_me)
    TextView tvTabMe;

    private final Fragment[] mFragments = new Fragment[TAB_COUNT];
    private TextView[] mTabViews;
    private int mCurrentTab = -1;
    /**
     * The state the activity is recreated from, null on a fresh start.
     */
    private Bundle mSavedState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mSavedState = savedInstanceState;
        NewsApplication.setMainActivityShow(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // The tab pages draw under a transparent status bar and size their own status bar view.
        StatusBarUtil.setStatusBarTranslucentStatus(this);
        mTabViews = new TextView[]{tvTabMatch, tvTabData, tvTabPlans, tvTabNews, tvTabMe};
        // After a recreation the fragment manager has brought the tab fragments back.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < TAB_COUNT; i++) {
            mFragments[i] = fragmentManager.findFragmentByTag(FRAGMENT_TAG + i);
        }
        // The start-up work (notice pop-up, upload token, version check, page addresses) runs
        // once, when the main screen first opens.
        if (mSavedState == null) {
            new MainBusiness(this).getHtmlUrl();
        }
    }

    @Override
    protected void setViews() {
        if (mSavedState != null) {
            selectTab(mSavedState.getInt(STATE_CURRENT_TAB, TAB_MATCH));
        } else {
            selectTab(TAB_MATCH);
            handleJump(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleJump(intent);
    }

    /**
     * Opens the tab the intent names. Without extra_jump_type the current tab stays.
     */
    private void handleJump(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_JUMP_TYPE)) {
            return;
        }
        int jumpType = intent.getIntExtra(EXTRA_JUMP_TYPE, TAB_MATCH);
        if (jumpType == TAB_DATA && intent.hasExtra(EXTRA_DATA_ENTRANCE_COMPETITION_ID)) {
            entranceData(intent.getIntExtra(EXTRA_DATA_ENTRANCE_COMPETITION_ID, 0),
                    intent.getIntExtra(EXTRA_DATA_ENTRANCE_TAB_POSITION, 0));
        } else {
            entranceTab(jumpType);
        }
    }

    /**
     * Switches to the tab at position (0 match … 4 me).
     */
    public void entranceTab(int position) {
        selectTab(position);
    }

    /**
     * Switches to the data tab, on the page of the competition and its sub-tab position. The data
     * tab keeps the request until its list has loaded.
     */
    public void entranceData(int competitionId, int position) {
        selectTab(TAB_DATA);
        ((DataFragment) mFragments[TAB_DATA]).setCurrentPosition(competitionId, position);
    }

    @OnClick({R.id.tv_tab_match, R.id.tv_tab_data, R.id.tv_tab_plans, R.id.tv_tab_news, R.id.tv_tab_me})
    public void onTabClicked(View view) {
        for (int i = 0; i < TAB_COUNT; i++) {
            if (mTabViews[i] == view) {
                selectTab(i);
                return;
            }
        }
    }

    private void selectTab(int position) {
        if (position == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            if (i != position && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[position] == null) {
            mFragments[position] = createFragment(position);
            transaction.add(R.id.fl_content, mFragments[position], FRAGMENT_TAG + position);
        } else {
            transaction.show(mFragments[position]);
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = position;
        for (int i = 0; i < TAB_COUNT; i++) {
            mTabViews[i].setSelected(i == position);
            mTabViews[i].setTextColor(getResources().getColor(i == position ? R.color.common_main : R.color.tab_text));
        }
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case TAB_DATA:
                return new DataFragment();
            case TAB_PLANS:
                return new RecommendFragment();
            case TAB_NEWS:
                return new FindFragment();
            case TAB_ME:
                return new MeFragment();
            case TAB_MATCH:
            default:
                return new NewMatchFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_TAB, mCurrentTab);
    }

    @Override
    protected void onDestroy() {
        NewsApplication.setMainActivityShow(false);
        super.onDestroy();
    }
}
