/*
 * Shows a tabbed picker for filtering matches by competition and saves the choice back to
 * MatchParamConst. init reads the saved comma-separated id string, football or basketball
 * depending on isFootballType, into mSelectedList. It then picks NewMatchViewModel or
 * BBNewMatchViewModel and asks it for the filter list. loadData turns each usable group into a
 * tab, marks the already chosen items, and installs a ViewPagerAdapter whose
 * NewMatchFliterFragment pages report changes through mCallback. Those callbacks keep
 * mSelectedList current, and onSaveFilter joins it into the stored string before closing.
 */
package com.cyretor.news.main.match.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.BaseActivity;
import com.cyretor.news.R;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.FilterComListEntity;
import com.cyretor.news.main.match.fragment.NewMatchFliterFragment;
import com.cyretor.news.main.match.viewmodel.BBNewMatchViewModel;
import com.cyretor.news.main.match.viewmodel.NewMatchViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NewMatchFilterActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * mTitles and mTabFilterList are filled together in loadData, so index i of each describes the
     * same tab; getCount and getItem rely on that.
     */
    List<String> mTitles = new ArrayList<>();
    List<FilterComListEntity.FilterListBean> mTabFilterList = new ArrayList<>();
    FilterComListEntity mFilterComListEntity;
    ViewPagerAdapter mAdapter;
    int mCurrentPage;
    /**
     * Holds each chosen item as the string form of getI, matching the entries split from the saved
     * string; as a HashSet it keeps no duplicates and no order.
     */
    Set<String> mSelectedList = new HashSet<>();

    /**
     * Takes no extras, because the activity reads and writes its state through the MatchParamConst
     * singleton.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NewMatchFilterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Drop saved fragment state so the pager fragments are created anew
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");

        }
        // The removal has to come before this call, since super.onCreate is where the saved bundle
        // is used to restore fragments.
        super.onCreate(savedInstanceState);
    }

    /**
     * 刷新选中联赛的列表信息
     */
    private void refreshSelectedData(FilterComListEntity.FilterListBean.CBean.LBean lBean) {
        // Mirrors one item's isSelect flag into the set, e.g. getI 12 selected adds "12"; adding
        // it again or removing an absent entry changes nothing.
        if (lBean.isSelect()) {
            mSelectedList.add(lBean.getI() + "");
        } else {
            mSelectedList.remove(lBean.getI() + "");
        }
    }

    /**
     * 全选刷新联赛的列表信息
     */
    private void refreshBatchSelectedData(List<FilterComListEntity.FilterListBean.CBean.LBean> lBeanList) {
        // Applies the same add or remove rule to every item of a whole-group change, each
        // according to its own flag.
        for (int i = 0; i < lBeanList.size(); i++) {
            if (lBeanList.get(i).isSelect()) {
                mSelectedList.add(lBeanList.get(i).getI() + "");
            } else {
                mSelectedList.remove(lBeanList.get(i).getI() + "");
            }
        }
    }

    /**
     * Handed to each page fragment in getItem; it is the only route by which fragment selections
     * reach mSelectedList.
     */
    NewMatchFliterFragment.Callback mCallback = new NewMatchFliterFragment.Callback() {
        @Override
        public void onSelected(FilterComListEntity.FilterListBean.CBean.LBean lBean) {
            refreshSelectedData(lBean);
        }

        @Override
        public void onBatchSelected(List<FilterComListEntity.FilterListBean.CBean.LBean> lBeanList) {
            refreshBatchSelectedData(lBeanList);
        }

        @Override
        public void onSaveFilter() {
            // Saving before finish makes sure the stored ids are written before the activity
            // closes.
            saveCompetitionIds();
            finish();
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_match_filter;
    }

    @Override
    protected void init() {
        boolean type = MatchParamConst.getInstance().isFootballType();
        initViewModel(type);
        // On each page selection the listener hands that tab's group bean to its fragment again,
        // provided the fragment has been created.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // The fragment list only holds pages that getItem has already created, so it can
                // be shorter than the page count or hold empty slots.
                if (position >= 0 && position < mAdapter.getFragments().size() && mAdapter.getFragments().get(position) != null) {
                    mAdapter.getFragments().get(position).updateFilterListBean(mTabFilterList.get(position));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setViews() {

    }

    private void initViewModel(boolean type) {
        if (type) {
            String competition_str = MatchParamConst.getInstance().getCompetition_ids();
            // A null or empty saved string keeps the empty starting set; "3,7,12" becomes
            // {"3","7","12"}.
            if (!TextUtils.isEmpty(competition_str)) {
                String[] competition_ids = competition_str.split(",");
                mSelectedList = new HashSet<>(Arrays.asList(competition_ids));
            }
            // ViewModelProviders.of(this) scopes the model to this activity, and the observers
            // below follow its lifecycle.
            NewMatchViewModel viewModel = ViewModelProviders.of(this).get(NewMatchViewModel.class);
            viewModel.getShowProgressMutableLiveData().observe(this, showProgress -> {
                if (showProgress) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            });
            viewModel.getFilterComListEntityMutableLiveData().observe(this, filterComListEntity -> {
                loadData(filterComListEntity);
            });
            // The loaded list reaches loadData through the observer registered just above, not
            // through a return value.
            viewModel.getFilterComList();
        } else {
            // The basketball branch does the same work, with its own stored id string and view
            // model.
            String competition_str = MatchParamConst.getInstance().getBBCompetition_ids();
            if (!TextUtils.isEmpty(competition_str)) {
                String[] competition_ids = competition_str.split(",");
                mSelectedList = new HashSet<>(Arrays.asList(competition_ids));
            }
            BBNewMatchViewModel viewModel = ViewModelProviders.of(this).get(BBNewMatchViewModel.class);
            viewModel.getShowProgressMutableLiveData().observe(this, showProgress -> {
                if (showProgress) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            });
            viewModel.getFilterComListEntityMutableLiveData().observe(this, filterComListEntity -> {
                loadData(filterComListEntity);
            });
            viewModel.getFilterComList();
        }
    }

    /**
     * Both lists are cleared first, so a second delivery rebuilds the tabs instead of appending to
     * them.
     */
    private void loadData(FilterComListEntity filterComListEntity) {
        mTitles.clear();
        mTabFilterList.clear();
        mFilterComListEntity = filterComListEntity;

        List<FilterComListEntity.FilterListBean> filterList = mFilterComListEntity.getFilter_list();
        if (filterList != null) {
            for (FilterComListEntity.FilterListBean filterListBean : filterList) {
                if (filterListBean == null)
                    continue;
                // A group becomes a tab only with a non-empty getT and a non-null getC. Tab
                // indexes therefore follow mTabFilterList, not filterList: groups with getT "x",
                // "" and "y" give two tabs, and "y" sits at index 1.
                if (!TextUtils.isEmpty(filterListBean.getT()) && filterListBean.getC() != null) {
                    mTitles.add(filterListBean.getT());
                    mTabFilterList.add(filterListBean);
                    List<FilterComListEntity.FilterListBean.CBean> cBeanList = filterListBean.getC();
                    Iterator iterator = cBeanList.iterator();
                    while (iterator.hasNext()) {
                        FilterComListEntity.FilterListBean.CBean cBean = (FilterComListEntity.FilterListBean.CBean) iterator.next();
                        List<FilterComListEntity.FilterListBean.CBean.LBean> lBeanList = cBean.getL();
                        Iterator lBeanIterator = lBeanList.iterator();
                        while (lBeanIterator.hasNext()) {
                            FilterComListEntity.FilterListBean.CBean.LBean lBean = (FilterComListEntity.FilterListBean.CBean.LBean) lBeanIterator.next();
                            // Only sets the flag to true; an item not in the set keeps whatever
                            // isSelect value it arrived with.
                            if (mSelectedList.contains(lBean.getI() + "")) {
                                lBean.setSelect(true);
                            }
                        }
                    }
                }
            }
        }
        // A new adapter, with an empty fragment cache, is built on each delivery that has at least
        // one tab; with none, the pager's adapter is left as it was.
        if (mTitles.size() > 0) {
            mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            vpContent.setAdapter(mAdapter);
            // The tab labels come from the adapter's getPageTitle, that is, from mTitles.
            tlTab.setupWithViewPager(vpContent);
        }
    }

    /**
     * Joins the set with commas and drops the trailing one: {"3","7"} gives "3,7," and then "3,7",
     * in HashSet iteration order. An empty set stores "", which clears the saved selection.
     */
    private void saveCompetitionIds() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = mSelectedList.iterator();
        while (it.hasNext()) {
            stringBuilder.append((String) it.next() + ",");
        }
        String mCompetitionIds = "";
        if (stringBuilder.toString().length() > 0) {
            mCompetitionIds = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }
        // The sport is checked again at save time rather than reusing the flag read in init.
        if (MatchParamConst.getInstance().isFootballType()) {
            MatchParamConst.getInstance().setCompetition_ids(mCompetitionIds);
        } else {
            MatchParamConst.getInstance().setBBCompetition_ids(mCompetitionIds);
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps each created page fragment in mFragments at its position, so onPageSelected can reach
     * it through getFragments.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        List<NewMatchFliterFragment> mFragments = new ArrayList<>();

        public List<NewMatchFliterFragment> getFragments() {
            return mFragments;
        }

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            NewMatchFliterFragment fliterFragment = null;
            // Returns the cached fragment when this position already holds one, instead of
            // creating a second instance.
            if (mFragments.size() > position && mFragments.get(position) != null) {
                fliterFragment = mFragments.get(position);
            } else {
                fliterFragment = NewMatchFliterFragment.getInstance(mTitles.get(position), mCallback);
                // The group bean is attached only when the tab's entry at this position is
                // non-null.
                if (mTabFilterList.get(position) != null) {
                    fliterFragment.setFilterListBean(mTabFilterList.get(position));
                }
                // Pads with nulls so set(position) is valid; a first request for position 2 on an
                // empty list adds three nulls and then fills index 2.
                while (mFragments.size() <= position) {
                    mFragments.add(null);
                }
                mFragments.set(position, fliterFragment);
            }
            return fliterFragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows mTitles, which loadData keeps the same length as
            // mTabFilterList.
            return mTitles.size();
        }
    }
}
