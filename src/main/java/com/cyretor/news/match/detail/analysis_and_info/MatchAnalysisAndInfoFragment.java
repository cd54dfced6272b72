/*
 * Shows a two-segment tab bar that switches between an analysis child and an info child for one
 * match id, both placed in fl_content. getInstance puts the id into the arguments, and setViews
 * reads it back, creates both children, wires tab selection and shows the first tab.
 * switchFragment adds a child the first time it is shown, and after that only hides and shows,
 * keeping mCurrentFragment as the visible one.
 */
package com.cyretor.news.match.detail.analysis_and_info;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.match.detail.analysis.AnalysisFragment;

public class MatchAnalysisAndInfoFragment extends BaseFragment {
    /**
     * The same key is written by getInstance and read back in setViews.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.stl_tab)
    SegmentTabLayout stlTab;
    @BindView(R.id.fl_content)
    FrameLayout      flContent;

    private String              mMatchId;
    private String[]            mTitles        = {"分析", "情报"};
    /**
     * Children are keyed by tab position, in the same order as mTitles.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();
    private Fragment            mCurrentFragment;

    public static Fragment getInstance(String mMatchId) {
        MatchAnalysisAndInfoFragment fragment = new MatchAnalysisAndInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, mMatchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_analysis_and_info;
    }

    @Override
    protected void setViews() {
        if (getArguments() != null)
            mMatchId = getArguments().getString(EXTRA_ID);

        // A null id is passed on unchanged when the arguments are missing.
        mFragments.put(0, AnalysisFragment.newInstance(mMatchId));
        mFragments.put(1, MatchAnalysisInfoFragment.newInstance(mMatchId));
        stlTab.setTabData(mTitles);
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(mFragments.get(position));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        switchFragment(mFragments.get(0));
    }

    @Override
    protected void setListeners() {

    }

    /**
     * 动态切换fragment
     *
     * @param fragment 要显示的fragment
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // On first display the current child is hidden and the new one is added, tagged with its
        // class name. Later switches go to the else branch, where mCurrentFragment is already set
        // because an earlier add happened.
        if (!fragment.isAdded()) {
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            transaction.add(R.id.fl_content, fragment, fragment.getClass().getName());
        } else {
            transaction
                    .hide(mCurrentFragment)
                    .show(fragment);
        }
        mCurrentFragment = fragment;
        // This commit still runs after state has been saved, at the cost of the change possibly
        // being missing after restore.
        transaction.commitAllowingStateLoss();
    }
}
