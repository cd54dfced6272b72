/*
 * Shows one tab per match date, and each tab pages to a match list for that date and match type.
 * The match type comes from the arguments bundle or the constructor. It is passed to the presenter
 * built in initPresenter and to every list page. When the presenter delivers a MatchDateEntity,
 * onRefreshView builds the tab titles and installs a pager adapter whose pages are created lazily
 * and cached by position. It then links the tab strip to the pager and posts a MatchHasData event
 * the first time a result reports matches.
 */
package com.cyretor.news.match.group;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.cyretor.news.R;
import com.cyretor.news.event.MatchHasData;
import com.cyretor.news.match.list.MatchListFragment;
import com.cyretor.news.net.entity.MatchDateEntity;
import com.cyretor.news.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class MatchGroupFragment extends BaseLoadFragment<MatchGroupPresenter> implements MatchGroupContract.View {


    @BindView(R.id.data_tab)
    TabLayout mTabLayout;
    @BindView(R.id.data_viewpager)
    ViewPager mViewPager;

    /**
     * Guards the MatchHasData post so it happens at most once per fragment instance, even if
     * onRefreshView runs again.
     */
    boolean isFirst = true;
    public MatchGroupFragment() {
    }

    MatchGroupFragment(int matchType) {
        mMatchType = matchType;
    }

    /**
     * Page fragments keyed by pager position; getItem reuses an entry here instead of building a
     * new MatchListFragment.
     */
    SparseArrayCompat<Fragment> mHomeSparse = new SparseArrayCompat<>();

    int mMatchType;

    public static MatchGroupFragment newInstance(int matchType) {
        Bundle args = new Bundle();
        // Stored in the arguments as well as passed to the constructor, because a fragment
        // recreated by the framework goes through the public no-arg constructor and would
        // otherwise keep mMatchType at 0.
        args.putInt("mMatchType", matchType);
        MatchGroupFragment fragment = new MatchGroupFragment(matchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        Bundle arg = getArguments();
        if (arg != null) {
            mMatchType = arg.getInt("mMatchType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MatchGroupPresenter(getActivity(), this, mMatchType);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        mViewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onRefreshView(MatchDateEntity result) {
        final ArrayList<MatchDateEntity.DateEntity> mDates = result.date;
        final List<String> mTitles = new ArrayList<>();

        for (MatchDateEntity.DateEntity entity : mDates) {
            // Each title has two lines: the date_w value above date_ymd as formatted by
            // TimeUtil.getDate.
            mTitles.add(entity.date_w + "\n" + TimeUtil.getDate(entity.date_ymd));
        }

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = mHomeSparse.get(position);
                if (fragment == null) {
                    // The first visit to a position builds the list for that position's date_ymd;
                    // later visits return the cached page.
                    fragment = MatchListFragment.newInstance(mMatchType, mDates.get(position).date_ymd);
                    mHomeSparse.put(position, fragment);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mDates.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // match type 3 opens on the last date tab
        if (mMatchType == 3) {
            // For example, with 7 dates this selects index 6.
            mViewPager.setCurrentItem(mDates.size() - 1);
        }

        // Only has_match == 1 counts; any other value leaves isFirst true, so a later result can
        // still post the event.
        if (result.has_match == 1 && isFirst) {
            isFirst = false;
            EventBus.getDefault().post(new MatchHasData());
        }
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_match_group;
    }
}
