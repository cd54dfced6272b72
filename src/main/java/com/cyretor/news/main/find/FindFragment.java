package com.cyretor.news.main.find;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.BaseStatusBarFragment;
import com.cyretor.news.R;
import com.cyretor.news.bean.NewsChanListEntity;
import com.cyretor.news.util.tab.String2TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab: one page per channel of the channel list, a web channel as a web page and every
 * other one as its article list. The shown page learns through onHiddenChanged when it is
 * shown or hidden, so only its header banner turns.
 */
public class FindFragment extends BaseStatusBarFragment {

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    FindViewModel mFindViewModel;
    String2TabLayoutHelper mTabLayoutHelper = new String2TabLayoutHelper();

    /**
     * Channels and titles stay parallel: an index is the page position.
     */
    List<NewsChanListEntity.ChanBean> mChanList = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();
    SparseArray<Fragment> mFragmentSparseArray = new SparseArray<>();
    int mCurPosition = 0;

    @Override
    public View statusBarView() {
        return commonIndexActivityViewStatusBar;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void setViews() {
        super.setViews();
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(mCurPosition, false);
                mCurPosition = position;
                showPage(mCurPosition, true);
            }
        });

        mFindViewModel = ViewModelProviders.of(this).get(FindViewModel.class);
        mFindViewModel.getNewsChanListEntityMutableLiveData().observe(this, this::loadChannels);
        mFindViewModel.findNewsChanList();
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Builds one page per channel and selects the first. No data leaves the tab empty.
     */
    private void loadChannels(NewsChanListEntity entity) {
        if (entity == null || entity.getChan() == null) {
            return;
        }
        mChanList.clear();
        mTitles.clear();
        mFragmentSparseArray.clear();
        for (NewsChanListEntity.ChanBean chan : entity.getChan()) {
            mChanList.add(chan);
            mTitles.add(chan.getChan_name());
        }

        // Only the visible page reaches RESUMED.
        vpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                NewsChanListEntity.ChanBean chan = mChanList.get(position);
                Fragment fragment;
                if (!TextUtils.isEmpty(chan.getUrl())) {
                    fragment = FindWebViewFragment.getIntance(chan.getUrl());
                } else {
                    fragment = FindItemFragment.getInstance(chan.getChan_id(), chan.getCompetition_id(), chan.getIs_recommend() == 1);
                }
                mFragmentSparseArray.put(position, fragment);
                return fragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragmentSparseArray.put(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mChanList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        mCurPosition = 0;
        mTabLayoutHelper.init(vpContent, tlTab, mTitles, mCurPosition);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab hides its shown page too.
        showPage(mCurPosition, !hidden);
    }

    /**
     * Tells a created page whether it is now shown.
     */
    private void showPage(int position, boolean shown) {
        Fragment fragment = mFragmentSparseArray.get(position);
        if (fragment != null && fragment.isAdded()) {
            fragment.onHiddenChanged(!shown);
        }
    }
}
