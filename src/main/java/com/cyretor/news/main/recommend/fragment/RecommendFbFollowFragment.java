/*
 * Football counterpart of the follow screen: a material TabLayout and a two-page ViewPager, with
 * tab text and counts held in a RecommendTabData list and drawn by RecommendFollowTabLayoutHelper.
 * setViews observes the view model's count LiveData, binds the pager and the helper, and then
 * requests the counts. A SpecialistFollowTabCountNotifyEvent triggers a new request. Each
 * delivered entity writes its two counts into the list and asks the helper to redraw.
 */
package com.cyretor.news.main.recommend.fragment;

import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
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
import com.cyretor.news.bean.RecommendTabData;
import com.cyretor.news.event.SpecialistFollowTabCountNotifyEvent;
import com.cyretor.news.main.recommend.entity.FollowTabCntEntity;
import com.cyretor.news.main.recommend.viewmodel.RecommendFollowViewModel;
import com.cyretor.news.util.tab.RecommendFollowTabLayoutHelper;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFbFollowFragment extends BaseFragment {
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    RecommendFollowViewModel mFollowViewModel;
    FollowTabCntEntity mFollowTabCntEntity;
    ViewPagerAdapter mAdapter;

    RecommendFollowTabLayoutHelper mTabLayoutHelper;
    List<RecommendTabData> mRecommendTabDataList;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_fb_follow;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        // Arrays.asList gives a fixed-size list of two entries. They can be updated through
        // setNum, but none can be added or removed, and the list's size sets the page count.
        // Counts start empty.
        mRecommendTabDataList = Arrays.asList(
                new RecommendTabData("大咖", ""),
                new RecommendTabData("大咖的方案", "")
        );
        mFollowViewModel = ViewModelProviders.of(this).get(RecommendFollowViewModel.class);
        mFollowViewModel.getFollowTabCntEntityMutableLiveData().observe(RecommendFbFollowFragment.this, new Observer<FollowTabCntEntity>() {
            @Override
            public void onChanged(FollowTabCntEntity followTabCntEntity) {
                mFollowTabCntEntity = followTabCntEntity;
                // Example: counts 5 and 20 become "5" on the first tab and "20" on the second
                // after refreshData. A null entity changes nothing on screen.
                if (mFollowTabCntEntity != null) {
                    mRecommendTabDataList.get(0).setNum(mFollowTabCntEntity.getPlan_user_cnt() + "");
                    mRecommendTabDataList.get(1).setNum(mFollowTabCntEntity.getPlan_goods_cnt() + "");
                    mTabLayoutHelper.refreshData();
                }
            }
        });
        tlTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(mAdapter);
        // The helper is created and bound to the pager, tab row and data list only once per
        // fragment instance, starting at position 0. Later setViews calls keep the existing
        // helper.
        if (mTabLayoutHelper == null) {
            mTabLayoutHelper = new RecommendFollowTabLayoutHelper();
            mTabLayoutHelper.init(vpContent, tlTab, mRecommendTabDataList, 0);
        }

        // Passes true where the basketball variant passes false. The result reaches the tabs
        // through the observer registered above.
        mFollowViewModel.followTabCNT(mActivity, true);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialistFollowTabCountNotifyEvent(SpecialistFollowTabCountNotifyEvent event) {
        mFollowViewModel.followTabCNT(mActivity, true);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 gets RecommendFollowSpecialistFragment with argument 1, and other
            // positions get RecommendFollowSpecialistSchemeFragment with 0. The basketball variant
            // passes 2 and 1 instead.
            if (position == 0) {
                return RecommendFollowSpecialistFragment.getInstance(1);
            } else {
                return RecommendFollowSpecialistSchemeFragment.getInstance(0);
            }
        }

        @Override
        public int getCount() {
            // The page count is the tab data list's size, two, so tabs and pages line up.
            return mRecommendTabDataList.size();
        }
    }
}
