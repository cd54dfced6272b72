/*
 * Gives a view pager one fragment page per date. Each page gets its date parameter from
 * dateParams, and its tab title comes from dateTexts at the same index. The two lists must be
 * index-aligned, and dateParams must be at least as long as dateTexts.
 */
package com.cyretor.news.main.match.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyretor.news.main.match.fragment.BBNewMatchAllItemFragment;
import com.cyretor.news.main.match.fragment.NewMatchAllItemFragment;

import java.util.List;

public class NewMatchAllPagerAdapter extends FragmentStatePagerAdapter {
    private boolean mIsFootBallType;
    private List<String> mDateTexts;
    private List<String> mDateParams;

    public NewMatchAllPagerAdapter(@NonNull FragmentManager fm, boolean isFootBallType, List<String> dateTexts, List<String> dateParams) {
        super(fm);
        mIsFootBallType = isFootBallType;
        mDateTexts = dateTexts;
        mDateParams = dateParams;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The flag fixed in the constructor picks the football fragment or the basketball fragment
        // for every page.
        if (mIsFootBallType) {
            return NewMatchAllItemFragment.getInstance(mDateParams.get(position));
        }
        return BBNewMatchAllItemFragment.getInstance(mDateParams.get(position));

    }

    @Override
    public int getCount() {
        // The page count follows the titles list. A null list gives zero pages, but a non-null
        // list longer than dateParams would make getItem read past its end.
        return mDateTexts != null ? mDateTexts.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mDateTexts.get(position);
    }
}
