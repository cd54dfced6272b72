/*
 * Shows the football recommendation lists as four ViewPager pages under a SlidingTabLayout, one
 * page per title. getInstance turns a string key into a start index stored in the arguments.
 * setViews reads that index, reports a click statistic for it, wires the adapter and tab strip,
 * and then opens that page. The adapter builds each page as a RecommendItemFragment for the Type
 * at the same position in mTitleEnums.
 */
package com.cyretor.news.main.recommend.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.king.common.base.ui.BaseFragment;
import com.king.common.data.constant.Statistics;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.entity.RecommendBeanWrapper;

/**
 * 推荐--全部（足球）
 */
public class RecommendFbAllFragment extends BaseFragment {
    public static final String EXTRA_INDEX = "extra_index";
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    ViewPagerAdapter mAdapter;

    private int mIndex = 0;//盈利：0，命中：1，连红：2，免费：3
    private String[] mTitles = {"盈利", "命中", "连红", "免费"};
    /**
     * mTitles and mTitleEnums are parallel: index i of one labels the page whose list type is
     * index i of the other, and mIndex selects into both.
     */
    private Enum[] mTitleEnums = {RecommendBeanWrapper.Type.FB_GAIN, RecommendBeanWrapper.Type.FB_HIT, RecommendBeanWrapper.Type.FB_COMBO, RecommendBeanWrapper.Type.FB_FREE};

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_fb_all;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        // Without arguments, no statistic is sent and the pager opens at page 0.
        if (getArguments() != null) {
            mIndex = getArguments().getInt(EXTRA_INDEX);
            String eventId = "";
            switch (mIndex) {
                case 0:
                    eventId = "programme_profit_list";
                    break;
                case 1:
                    eventId = "programme_always_list";
                    break;
                case 2:
                    eventId = "programme_hit_list";
                    break;
                case 3:
                    eventId = "programme_free_list";
                    break;
            }
            Statistics.buttonClick(mContext, eventId);
        }
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(mAdapter);
        // The tab strip is given mTitles directly as its labels.
        stlTab.setViewPager(vpContent, mTitles);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip's highlight on the page reached by swiping.
                stlTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after the adapter and listener are set, so the start page shows and the strip
        // follows it. For example, getInstance("combo") gives mIndex 2 and opens the third page.
        vpContent.setCurrentItem(mIndex);
    }

    public static RecommendFbAllFragment getInstance(String index) {
        RecommendFbAllFragment fragment = new RecommendFbAllFragment();
        Bundle bundle = new Bundle();
        int indexInt = 0;
        // Unmatched keys, including null, leave the index at 0, because equals is called on the
        // literal. For example, "free" maps to 3, the last page.
        if ("gain_percent".equals(index)) {
            indexInt = 0;
        } else if ("hit_percen".equals(index)) {
            indexInt = 1;
        } else if ("combo".equals(index)) {
            indexInt = 2;
        } else if ("free".equals(index)) {
            indexInt = 3;
        }
        bundle.putInt(RecommendFbAllFragment.EXTRA_INDEX, indexInt);
        fragment.setArguments(bundle);
        return fragment;
    }


    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // mTitleEnums is typed Enum[], so the entry's name is looked up again in
            // RecommendBeanWrapper.Type to get the typed constant. Position 1 yields FB_HIT.
            return RecommendItemFragment.getInstance(Enum.valueOf(RecommendBeanWrapper.Type.class, mTitleEnums[position].name()));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            // Four pages, the length of mTitles, which must match mTitleEnums.
            return mTitles.length;
        }
    }
}
