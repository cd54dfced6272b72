/*
 * Hosts one of two cached child fragments in R.id.fl_content: the football list when the flag is
 * true and the basketball list when it is false. The flag comes from the arguments built by
 * getInstance and is applied in setViews, and switchPage can swap sports later.
 */
package com.cyretor.news.main.recommend.fragment;

import android.os.Bundle;

import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;

public class RecommendContainerAllFragment extends BaseFragment {
    private static final String EXTRA_IS_FOOTBALL_TYPE = "EXTRA_IS_FOOTBALL_TYPE";

    private boolean mFootballType;//false:篮球， true：足球

    RecommendBbAllFragment mRecommendBbAllFragment;
    RecommendFbAllFragment mRecommendFbAllFragment;

    public static RecommendContainerAllFragment getInstance(boolean isFootballType) {
        RecommendContainerAllFragment fragment = new RecommendContainerAllFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_FOOTBALL_TYPE, isFootballType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_recommend_container_all;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        // Without arguments the flag stays false, so the basketball page is shown.
        if (getArguments() != null) {
            mFootballType = getArguments().getBoolean(EXTRA_IS_FOOTBALL_TYPE);
        }
        switchPage(mFootballType);
    }

    public void switchPage(boolean footballType) {
        mFootballType = footballType;
        BaseFragment fragment;
        if (mFootballType) {
            // Each page is created on first use and kept in a field, so switching back reuses the
            // same instance.
            if (mRecommendFbAllFragment == null) {
                mRecommendFbAllFragment = new RecommendFbAllFragment();
            }
            fragment = mRecommendFbAllFragment;
        } else {
            if (mRecommendBbAllFragment == null) {
                mRecommendBbAllFragment = new RecommendBbAllFragment();
            }
            fragment = mRecommendBbAllFragment;
        }
        // replace swaps out whatever page is in the container and tags the new one with its
        // class's simple name. commitAllowingStateLoss lets the swap run even after the host's
        // state has been saved, though that change may then not be restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
