/*
 * Hosts two tab pages for one match inside a child FrameLayout: a live page built from the match
 * id and status, and a lineup page built from the id alone. setViews reads the arguments written
 * by getInstance, creates both pages up front, wires the segment tabs to switchFragment and shows
 * index 0. switchFragment keeps each page it has added and only toggles visibility afterwards, so
 * a page keeps its state across tab switches.
 */
package com.cyretor.news.match.detail.data;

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
import com.cyretor.news.match.detail.lineup.LineupFragment;

public class MatchDataFragment extends BaseFragment {

    @BindView(R.id.stl_tab)
    SegmentTabLayout stlTab;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_STATUS_ID = "EXTRA_STATUS_ID";

    private String mMatchId;
    private int mStatusId;

    private String[] mTitles = {"赛况", "阵容"};
    /**
     * Keys 0 and 1 must follow the order of mTitles, because the tab listener looks pages up by
     * the selected position.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();
    private Fragment mCurrentFragment;

    public static Fragment getInstance(String matchId, int status_id){
        MatchDataFragment instance = new MatchDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, matchId);
        bundle.putInt(EXTRA_STATUS_ID, status_id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int provideViewLayoutId(){
        return R.layout.fragment_match_data;
    }

    @Override
    protected void setListeners(){

    }

    @Override
    protected void setViews(){

        if(getArguments() != null){
            mMatchId = getArguments().getString(EXTRA_ID);
            mStatusId = getArguments().getInt(EXTRA_STATUS_ID);
        }

        // Without arguments, a null id and status 0 are passed on as they are.
        mFragments.put(0, MatchDataLiveFragment.getInstance(mMatchId,mStatusId));
        mFragments.put(1, LineupFragment.newInstance(mMatchId));

        stlTab.setTabData(mTitles);
        stlTab.setOnTabSelectListener(new OnTabSelectListener(){
            @Override
            public void onTabSelect(int position){
                switchFragment(mFragments.get(position));
            }

            @Override
            public void onTabReselect(int position){
            }
        });

        switchFragment(mFragments.get(0));
    }

    /**
     * The first switch to a page adds it under its class name and hides the current one; later
     * switches only hide and show, so no page is recreated.
     */
    private void switchFragment(Fragment fragment){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if(!fragment.isAdded()){
            if(mCurrentFragment != null){
                transaction.hide(mCurrentFragment);
            }
            transaction.add(R.id.fl_content, fragment, fragment.getClass().getName());
        }else{
            transaction.hide(mCurrentFragment).show(fragment);
        }
        mCurrentFragment = fragment;
        // Commits even after the host's state was saved instead of throwing, at the cost that this
        // switch can be lost on state restore.
        transaction.commitAllowingStateLoss();        // 这里用的 commitAllowingStateLoss
    }

}
