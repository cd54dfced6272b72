/*
 * Hosts a two-tab feedback screen: a form tab and a records tab, shown in a ViewPager whose tabs
 * come from a SlidingTabLayout. setViews builds the fragment list once and pairs it with mTitles
 * by index. A page-change listener keeps mFragment set to the current page. Activity results and
 * permission results are passed on to that fragment, and while mFragment is still null nothing is
 * passed on.
 */
package com.cyretor.news.user.feedback;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.king.common.base.ui.IBaseActivity;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.user.feedback.content.FeedContentFragment;
import com.cyretor.news.user.feedback.list.FeedListFragment;

import java.util.ArrayList;

public class FeedbackActivityI extends IBaseActivity {

    @BindView(R.id.feedback_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.feedback_viewpager)
    ViewPager mViewPager;

    /**
     * Order must match mTitles: index 0 is the form fragment and index 1 is the records list.
     */
    ArrayList<Fragment> mFeedbackSparse = new ArrayList<>();
    String[] mTitles = {"意见反馈", "反馈记录"};

    /**
     * Set only by the page listener below; the result callbacks read it.
     */
    Fragment mFragment;

    @Override
    protected void init() {
        //初始化Toolbar
        ToolbarUtility.initBackTitle(mActivity, R.string.me_feedback);
    }

    @Override
    protected void setViews() {
        mFeedbackSparse.add(new FeedContentFragment());
        mFeedbackSparse.add(new FeedListFragment());
        mTabLayout.setViewPager(mViewPager, mTitles, this, mFeedbackSparse);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the user drags, position is the leftmost visible page, so during a swipe
                // this can briefly point at the page being left.
                mFragment = mFeedbackSparse.get(position);
            }

            @Override
            public void onPageSelected(int position) {
                mFragment = mFeedbackSparse.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // FeedContentFragment starts its camera and gallery intents with
        // getActivity().startActivityForResult, so their results arrive here and reach the
        // fragment only through this call.
        if(mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super answers the requests the fragments made themselves; the current tab also gets the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(mFragment != null) {
            mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

}
