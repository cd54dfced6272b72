/*
 * Hosts three odds tabs for one match, Asian, European and over/under, in a segmented tab bar kept
 * in step with a ViewPager. Each page is a NewMatchIndexItemFragment that gets the match id, its
 * odds type, its page index and the ball type. Only the current page is resumed, so only that page
 * polls for odds while it is visible. The visible time is reported as a custom statistics event
 * that begins in onResume and ends in onPause.
 */
package com.cyretor.news.main.match.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.tencent.stat.StatService;

public class NewMatchIndexFragment extends BaseFragment {

    public static final String EXTRA_MATCH_ID = "extra_match_id";
    public static final String EXTRA_BALL_TYPE = "extra_ball_type";
    /**
     * The three tab labels. Their order must match the odds types and indexes built in getItem.
     */
    private String[] mTitles = new String[]{"亚指", "欧指", "大小球"};
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.stl_tab)
    SegmentTabLayout stlTab;

    /**
     * Page fragments cached by position, so a position's fragment is created only the first time
     * the adapter asks for it.
     */
    SparseArrayCompat<Fragment> mFragments = new SparseArrayCompat<>();

    private int mMatchId;
    private int mBallType;

    public static NewMatchIndexFragment getInstance(int matchId, int ballType) {
        NewMatchIndexFragment newMatchIndexFragment = new NewMatchIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_ID, matchId);
        bundle.putInt(EXTRA_BALL_TYPE, ballType);
        newMatchIndexFragment.setArguments(bundle);
        return newMatchIndexFragment;
    }


    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_index;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void setViews() {
        // Without arguments the match id and ball type both fall back to 0.
        mMatchId = getArguments() != null ? getArguments().getInt(EXTRA_MATCH_ID) : 0;
        mBallType = getArguments() != null ? getArguments().getInt(EXTRA_BALL_TYPE) : 0;
        stlTab.setTabData(mTitles);
        // Selecting a tab moves the pager. The page listener below moves the tab back the other
        // way, so the two always show the same index.
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });



        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, and
        // the others stay started. Each item fragment ties its refresh timer to onResume and
        // onPause, so off-screen tabs stop polling.
        vpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int i) {
                    Fragment fragment = mFragments.get(i);
                    if (fragment == null) {
                        // Position 0 maps to "asia" with type 0, 1 to "eu" with type 1 and 2 to
                        // "bs" with type 2. getCount limits the positions to these three.
                        switch (i) {
                            case 0:
                                fragment = NewMatchIndexItemFragment.getInstance(mMatchId, "asia", 0, mBallType);
                                break;
                            case 1:
                                fragment = NewMatchIndexItemFragment.getInstance(mMatchId, "eu", 1, mBallType);
                                break;
                            case 2:
                                fragment = NewMatchIndexItemFragment.getInstance(mMatchId, "bs", 2, mBallType);
                                break;
                        }
                        mFragments.put(i, fragment);
                    }

                    return fragment;

                }

                @Override
                public int getCount() {
                    return mTitles.length;
                }



                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    super.destroyItem(container, position, object);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return mTitles[position];
                }
            });

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                stlTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same event id as onPause, which closes this measured interval.
        StatService.trackCustomBeginEvent(getContext(), "match_details_index", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(getContext(),"match_details_index", "onPause");
    }

    }
