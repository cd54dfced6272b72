/*
 * Builds a tabbed pager of 21 days, from ten days before today through ten days after, for the
 * ball type held in MatchParamConst. setViews builds it once, and every BallTypeSwitchEvent
 * rebuilds it with the current type, replacing the adapter. The subscription is held from onCreate
 * to onDestroy.
 */
package com.cyretor.news.main.match.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.event.BallTypeSwitchEvent;
import com.cyretor.news.main.match.adapter.NewMatchAllPagerAdapter;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.util.DateFormatUtils;
import com.cyretor.news.util.PopupMenuUtil;
import com.cyretor.news.util.tab.StringNewMatchAllTabLayoutHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部赛事碎片
 */
public class NewMatchAllFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    List<String> mDateTexts = new ArrayList<>();

    List<String> mDateParams = new ArrayList<>();

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    NewMatchAllPagerAdapter mPagerAdapter;

    PopupMenuUtil mPopupMenuUtil;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_all;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallTypeSwitchEvent(BallTypeSwitchEvent event) {
        // The event's contents are not read; the type comes from MatchParamConst.
        boolean isFootball = MatchParamConst.getInstance().isFootballType();
        initPager(isFootball);
    }

    @Override
    protected void setViews() {
        mPopupMenuUtil = new PopupMenuUtil(getActivity());

        boolean isFootball = MatchParamConst.getInstance().isFootballType();
        initPager(isFootball);
    }

    private void initPager(boolean isFootball) {
        // Cleared first so a rebuild does not add a second set of 21 dates.
        mDateTexts.clear();
        mDateParams.clear();
        // i runs from -10 to 10, so index 10 of each list is today.
        for (int i = -10; i < 11; i++) {
            Calendar instance = Calendar.getInstance();
            // Calendar is lenient by default, so an out-of-range day rolls into the next or
            // previous month, e.g. day 3 with i = -10 sets day -7, which falls in the previous
            // month.
            instance.set(Calendar.DAY_OF_MONTH , instance.get(Calendar.DAY_OF_MONTH ) + i);
            String strDate =
                    i == 0 ? DateFormatUtils.getDateFormat_WEEKLY_DD(instance , true) : DateFormatUtils.getDateFormat_WEEKLY_DD(instance , false);
            mDateTexts.add(strDate);
            // Each day's query parameter sits at the same index as its label.
            mDateParams.add(DateFormatUtils.getDateFormat_YYYY_MM_DD(instance));
        }

        mPagerAdapter = new NewMatchAllPagerAdapter(getChildFragmentManager() , isFootball ,
                mDateTexts , mDateParams);
        vpContent.setAdapter(mPagerAdapter);

        // 10 matches today's index in both lists.
        mTabLayoutHelper.init(vpContent , tlTab, mDateTexts, 10);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * 设置Text显示内容
     */
    StringNewMatchAllTabLayoutHelper mTabLayoutHelper = new StringNewMatchAllTabLayoutHelper();
}
