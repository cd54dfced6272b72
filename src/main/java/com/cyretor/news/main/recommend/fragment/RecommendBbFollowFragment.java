/*
 * Shows two tabs in a material TabLayout above a two-page ViewPager, and keeps the tab row and the
 * pager in step in both directions, with a count label inside each tab's custom view. The counts
 * come from RecommendFollowViewModel: setViews observes its LiveData and then requests the counts.
 * It requests them again whenever a SpecialistFollowTabCountNotifyEvent arrives on the main
 * thread. mTitles and mNums, indexed by tab position, are shared by the observer, the tab listener
 * and the adapter.
 */
package com.cyretor.news.main.recommend.fragment;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.event.SpecialistFollowTabCountNotifyEvent;
import com.cyretor.news.main.recommend.entity.FollowTabCntEntity;
import com.cyretor.news.main.recommend.viewmodel.RecommendFollowViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendBbFollowFragment extends BaseFragment {
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    RecommendFollowViewModel mFollowViewModel;
    FollowTabCntEntity mFollowTabCntEntity;

    ViewPagerAdapter mAdapter;
    /**
     * Titles and counts are parallel arrays indexed by tab position. The tab loop and getCount
     * take their length from mTitles, so both arrays must keep the same length.
     */
    private String[] mTitles = {"大咖", "大咖的方案"};
    /**
     * Counts start empty, so each tab shows only its title until the view model delivers its first
     * entity.
     */
    private String[] mNums = {"", ""};

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_bb_follow;
    }

    @Override
    protected void setViews() {
        mFollowViewModel = ViewModelProviders.of(this).get(RecommendFollowViewModel.class);
        mFollowViewModel.getFollowTabCntEntityMutableLiveData().observe(RecommendBbFollowFragment.this, new Observer<FollowTabCntEntity>() {
            @Override
            public void onChanged(FollowTabCntEntity followTabCntEntity) {
                // Example: an entity with plan user count 12 and plan goods count 3 sets mNums to
                // {"12", "3"} and writes those into tv_num of tab 0 and tab 1. A null entity is
                // stored but leaves the labels as they were.
                mFollowTabCntEntity = followTabCntEntity;
                if (mFollowTabCntEntity != null) {
                    mNums[0] = mFollowTabCntEntity.getPlan_user_cnt() + "";
                    mNums[1] = mFollowTabCntEntity.getPlan_goods_cnt() + "";
                    for (int i = 0; i < mNums.length; i++) {
                        TabLayout.Tab tab = tlTab.getTabAt(i);
                        // Tabs that are missing or have no custom view are skipped. Their count is
                        // still kept in mNums and is drawn the next time the selection listener
                        // restyles that tab.
                        if (tab != null && tab.getCustomView() != null) {
                            TextView tvNum = tab.getCustomView().findViewById(R.id.tv_num);
                            if (tvNum != null) {
                                tvNum.setText(mNums[i]);
                            }
                        }
                    }
                }
            }
        });
        tlTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // The listener is added before the tabs, so adding the first tab as selected runs
        // onTabSelected and gives it the selected styling.
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // If the tab has no view, the same custom layout is set on it so the lookups below
                // have a view to search.
                if (customView == null) {
                    tab.setCustomView(R.layout.tab_custom_view_follow_other);
                    customView = tab.getCustomView();
                }
                RelativeLayout relativeLayout = customView.findViewById(R.id.rl_tab);
                relativeLayout.setSelected(true);
                TextView tvTitle = customView.findViewById(R.id.tv_title);
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                tvTitle.setTextAppearance(getContext(), R.style.TabLayoutTextSize_bold_14sp);
                TextView tvNum = customView.findViewById(R.id.tv_num);
                tvNum.setTextColor(getResources().getColor(R.color.white));
                tvNum.setTextAppearance(getContext(), R.style.TabLayoutTextSize_bold_11sp);
                // Position 0 takes the first title and count, and every other position takes the
                // second. The text is rewritten along with the style.
                if (tab.getPosition() == 0) {
                    tvTitle.setText(mTitles[0]);
                    tvNum.setText(mNums[0]);
                } else {
                    tvTitle.setText(mTitles[1]);
                    tvNum.setText(mNums[1]);
                }
                // This range check keeps the pager from being sent to a page beyond the two
                // titles.
                if (tab.getPosition() >= 0 && tab.getPosition() < mTitles.length) {
                    vpContent.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected styling with the normal colour and non-bold styles, and
                // rewrites the text from the same arrays as on selection.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_custom_view_follow_other);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                tvTitle.setTextColor(getResources().getColor(R.color.tab_text));
                tvTitle.setTextAppearance(getContext(), R.style.TabLayoutTextSize_normal_15sp);
                TextView tvNum = tab.getCustomView().findViewById(R.id.tv_num);
                tvNum.setTextColor(getResources().getColor(R.color.tab_text));
                tvNum.setTextAppearance(getContext(), R.style.TabLayoutTextSize_11sp);
                if (tab.getPosition() == 0) {
                    tvTitle.setText(mTitles[0]);
                    tvNum.setText(mNums[0]);
                } else {
                    tvTitle.setText(mTitles[1]);
                    tvNum.setText(mNums[1]);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Builds one custom tab per title in its unselected style. Passing i == 0 selects only the
        // first tab, which fires the listener above.
        for (int i = 0; i < mTitles.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_custom_view_follow_other, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setTextColor(getResources().getColor(R.color.tab_text));
            tvTitle.setTextAppearance(getContext(), R.style.TabLayoutTextSize_normal_15sp);
            TextView tvNum = view.findViewById(R.id.tv_num);
            tvNum.setTextColor(getResources().getColor(R.color.tab_text));
            tvNum.setTextAppearance(getContext(), R.style.TabLayoutTextSize_11sp);
            tvTitle.setText(mTitles[i]);
            tvNum.setText(mNums[i]);
            tlTab.addTab(tlTab.newTab().setCustomView(view), i == 0);
        }
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(mAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tlTab.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The request is made after the observer is registered so that its result reaches the
        // tabs. This variant passes false where the football one passes true.
        mFollowViewModel.followTabCNT(mActivity, false);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, and the new counts come back through the observer in setViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialistFollowTabCountNotifyEvent(SpecialistFollowTabCountNotifyEvent event) {
        mFollowViewModel.followTabCNT(mActivity, false);
    }

    /**
     * Position 0 gets RecommendFollowSpecialistFragment, and any other position gets
     * RecommendFollowSpecialistSchemeFragment, each with a fixed integer argument.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return RecommendFollowSpecialistFragment.getInstance(2);
            } else {
                return RecommendFollowSpecialistSchemeFragment.getInstance(1);
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            // Two pages, the length of mTitles, matching the tabs built in setViews.
            return mTitles.length;
        }
    }
}
