/*
 * Shows a tab bar over a pager of three `RecommendItemFragment` pages, one per recommendation
 * type. `mTitles` and `mTitleEnums` are parallel arrays: index i gives both a tab's title and the
 * type its page loads. The tab listener lazily gives each tab a custom view and switches its
 * colour and text style between selected and unselected. `setupWithViewPager` then builds the tabs
 * from the adapter's page titles.
 */
package com.cyretor.news.main.recommend.fragment;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.entity.RecommendBeanWrapper;

public class RecommendBbAllFragment extends BaseFragment {
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * The page count comes from this array's length, so `mTitleEnums` must have at least as many
     * entries or `getItem` goes out of bounds.
     */
    private String[] mTitles = {"命中", "连红", "免费"};
    private Enum[] mTitleEnums = {RecommendBeanWrapper.Type.BB_HIT, RecommendBeanWrapper.Type.BB_COMBO, RecommendBeanWrapper.Type.BB_FREE};
    ViewPagerAdapter mAdapter;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_bb_all;
    }

    @Override
    protected void setViews() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(mAdapter);


        // A transparent ripple removes the press highlight on tabs.
        tlTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Either callback may be the first to reach a tab, so both create the
                // `tab_custom_view` view if it is missing before styling its `text1`.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_custom_view);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.common_main));
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextSize_bold_18sp);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_custom_view);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.tab_text));
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextSize_normal_15sp);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tlTab.setupWithViewPager(vpContent);
    }

    @Override
    protected void setListeners() {

    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The array is typed as `Enum`, so the entry is converted back to a
            // `RecommendBeanWrapper.Type` through its name; for example, position 1 gives
            // `BB_COMBO`.
            return RecommendItemFragment.getInstance(RecommendBeanWrapper.Type.valueOf(mTitleEnums[position].name()));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
}
