/*
 * Shows one team's detail screen. The team id arrives as an intent extra and is passed to the
 * presenter, which loads the team and hands it to onRefreshView; that method fills the header,
 * wires the follow button and attaches the app-bar scroll listener. Below the header, a three-tab
 * pager builds its fragments on demand from the team id or the loaded entity and caches them by
 * position. A follow or unfollow request goes through the presenter, and its success reply flips
 * the stored entity's is_follow flag and broadcasts a FollowEvent.
 */
package com.cyretor.news.team;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.dialog.CommonDialog;
import com.cyretor.news.R;
import com.cyretor.news.event.FollowEvent;
import com.cyretor.news.net.entity.TeamDetailEntity;
import com.cyretor.news.team.info.TeamInfoFragment;
import com.cyretor.news.team.match.TeamMatchFragment;
import com.cyretor.news.team.player.TeamPlayerFragment;
import com.cyretor.news.ui.view.header.TeamDetailHeaderView;
import com.cyretor.news.util.MatchRingUtil;
import com.cyretor.news.util.tab.StringTabLayoutHelper;

import java.util.Arrays;

/**
 * 球队详情
 */
public class TeamDetailActivity extends BaseLoadActivity<TeamDetailPresenter> implements TeamDetailContract.View {

    /**
     * Intent extra key under which the caller passes the team id string read in getExtraDatas.
     */
    public static final String EXTAR_TEAM_DATA = "EXTAR_TEAM_DATA";
    String mTeamID;
    /**
     * Set only by onRefreshView once loading succeeds, so it stays null until then; the scroll
     * listener and follow callback read it.
     */
    TeamDetailEntity mEntity;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.left_layout)
    RelativeLayout mBackLayout;
    @BindView(R.id.team_detail_tab_content)
    RelativeLayout mTabBgLayout;
    @BindView(R.id.left_icon)
    ImageView mBackIcon;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_header)
    TeamDetailHeaderView viewHeader;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.team_detail_viewpager)
    ViewPager mViewPager;
    /**
     * The tab titles; their order must match the positions 0 to 2 built in getItem, and their
     * count sets the page count.
     */
    String[] mTitles = {"赛程", "球员", "资料"};
    StringTabLayoutHelper mTabLayoutHelper;
    /**
     * Caches each page fragment by its pager position, so a later getItem call for the same
     * position returns the same instance.
     */
    SparseArrayCompat<BaseLoadFragment> mHomeSparse = new SparseArrayCompat<>();
    /**
     * Created in onCreate but attached only in onRefreshView, so the toolbar restyling starts
     * after data arrives.
     */
    AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener;
    CLoadingDialog mCLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class runs its
        // creation steps.
        mNeedLightStausBar = false;
        super.onCreate(savedInstanceState);
        mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Switches style once the bar has collapsed past 1/1.2 of its scroll range, about
                // 83 percent: with a range of 600 the limit is 500, so an offset of -520 gives the
                // white toolbar and -400 the transparent one.
                if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 1.2) {
                    mToolbar.setBackgroundResource(R.color.common_white);
                    mTitle.setTextColor(getResources().getColor(R.color.common_title));
                    if (mEntity != null) {
                        // The title appears only once the entity exists; before that the collapsed
                        // toolbar shows whatever text it already holds.
                        mTitle.setText(mEntity.team_name_zh);
                    }
                    mBackIcon.setBackgroundResource(R.drawable.return_black);
                    StatusBarUtil.setWindowLightStatusBar(mActivity, true);
                    mTabBgLayout.setBackgroundResource(R.color.common_white);
                } else {
                    // Clearing the title in the expanded state keeps the name off the transparent
                    // toolbar while the header shows the team.
                    mTitle.setText("");
                    mToolbar.setBackgroundResource(R.color.transparent);
                    mBackIcon.setBackgroundResource(R.drawable.return_white);
                    StatusBarUtil.setWindowLightStatusBar(mActivity, false);
                    mTabBgLayout.setBackgroundResource(R.color.transparent);
                }
            }
        };

    }

    @Override
    protected void getExtraDatas() {
        super.getExtraDatas();
        if (getIntent() != null) {
            mTeamID = getIntent().getStringExtra(EXTAR_TEAM_DATA);
        }
    }

    @Override
    protected void initPresenter() {
        // Hides the base class toolbar, since this layout supplies its own toolbar and back
        // button.
        mToolbarLayout.setVisibility(View.GONE);
        // Relies on getExtraDatas having already read mTeamID; otherwise the presenter receives a
        // null id.
        mPresenter = new TeamDetailPresenter(mActivity, this, mTeamID);
        mPresenter.start();
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected void initSuccessViews() {
        if (mTabLayoutHelper == null) {
            mTabLayoutHelper = new StringTabLayoutHelper();
        }
        // Each page is created once and reused through mHomeSparse, and getCount returns 3, so
        // positions run from 0 to 2.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseLoadFragment getItem(int position) {
                BaseLoadFragment fragment = mHomeSparse.get(position);
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = new TeamMatchFragment(mTeamID);
                            break;
                        case 1:
                            fragment = new TeamPlayerFragment(mTeamID);
                            break;
                        case 2:
                            // The info page gets the mEntity reference held when position 2 is
                            // first built; because the fragment is cached, a later entity reaches
                            // it only if it is the same object.
                            fragment = new TeamInfoFragment(mEntity);
                            break;
                        default:
                            // Only positions outside the three titled tabs would fall here.
                            fragment = new TeamMatchFragment(mTeamID);
                            break;
                    }
                    mHomeSparse.put(position, fragment);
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
        // A transparent ripple colour hides the touch ripple on the tabs.
        tlTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        mTabLayoutHelper.init(mViewPager, tlTab, Arrays.asList(mTitles), 0);
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefreshView(TeamDetailEntity entity) {
        if (mActivity == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        // Stored so the follow callback, the scroll listener and the follow toggle in
        // onRefreshView() all use this object.
        this.mEntity = entity;
        viewHeader.loadData(entity, new TeamDetailHeaderView.Callback() {
            @Override
            public void clickFollow() {
                // An is_follow of 1 means the team is already followed, so unfollowing needs a
                // confirmation first, while following goes straight to the presenter.
                if (entity.is_follow == 1) {
                    CommonDialog dialog = new CommonDialog(mActivity);
                    dialog.setContent("确定取消关注" + entity.team_name_zh + "?");
                    dialog.setNegativeButton("取消", new CommonDialog.onCancelListener() {
                        @Override
                        public void onClickCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("确定", new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog dialog) {
                            // This branch only runs while is_follow is 1, so 0 is sent, which asks
                            // to unfollow.
                            mPresenter.setStoreFollow(mEntity.team_id, (entity.is_follow == 1 ? 0 : 1));
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Following is refused until notifications are enabled: the push-settings
                    // dialog is shown instead and no request is sent. Unfollowing has no such
                    // check.
                    if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                        MatchRingUtil.showPushSettingDialog(mActivity);
                        return;
                    }
                    // In this branch is_follow is not 1, so 1 is sent, which asks to follow.
                    mPresenter.setStoreFollow(mEntity.team_id, (entity.is_follow == 1 ? 0 : 1));
                }
            }
        });
        mAppbar.addOnOffsetChangedListener(mOnOffsetChangedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAppbar is null if the views were never bound or have already been unbound, so removal
        // is skipped then.
        if(mAppbar != null){
            mAppbar.removeOnOffsetChangedListener(mOnOffsetChangedListener);
        }
    }

    @Override
    public void showLoadingDialog() {
        // One dialog is created on first use and reused for later requests.
        if (mCLoadingDialog == null) {
            mCLoadingDialog = new CLoadingDialog(mActivity);
        }
        mCLoadingDialog.show();
    }

    @Override
    public void cannelLoadingDialog() {
        if (mCLoadingDialog != null) {
            mCLoadingDialog.dismiss();
        }
    }

    @Override
    public void onRefreshView() {
        // Called only after the server accepts the change, so the local flag flips to match it: 1
        // becomes 0 and 0 becomes 1.
        mEntity.is_follow = (mEntity.is_follow == 1 ? 0 : 1);
        viewHeader.loadFollow();
        // Posted under the key the follow lists listen to, so other screens can refresh their follow state.
        RxBus.getDefault().post(com.cyretor.news.user.competition.CompetitionFollowActivity.class, new FollowEvent());
    }

}
