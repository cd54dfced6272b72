/*
 * Shows one pager page per competition, built from the season menu that DataPresenter loads and
 * passes to onRefreshView. That method flattens the area filters into mCompetitionList and mTitls
 * without duplicates, fills each competition's current season text and picker list, installs a
 * pager adapter that caches content fragments in mDataSparse, and sets up the tabs. The "more" tab
 * opens a popup listing areas and their competitions, and tapping one moves the pager.
 * setCurrentPosition jumps to a competition and to a sub-tab of its content page. When the jump
 * cannot be applied yet, it is stored in mSwitchTab, mCurCompetitionId and mContentTabPosition,
 * and onRefreshView and the adapter's getItem apply it later.
 */
package com.cyretor.news.main.data;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadStatusBarFragment;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.data.constant.Statistics;
import com.cyretor.news.R;
import com.cyretor.news.bean.Pickers;
import com.cyretor.news.data.DataContentFragment;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.ui.widget.GridLinearLayout;
import com.cyretor.news.util.tab.StringDataTabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseLoadStatusBarFragment<DataPresenter> implements DataContract.View {

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.more_tab)
    RelativeLayout mMoreTab;
    @BindView(R.id.more_icon)
    ImageView mMoreIcon;
    @BindView(R.id.tl_tab)
    TabLayout mTabLayout;
    @BindView(R.id.data_viewpager)
    ViewPager mViewPager;

    /**
     * The last loaded menu; showPopuWindow reads its season_filter_list, so the popup relies on
     * onRefreshView having run first.
     */
    SeasonMenuEntity mEntity;
    PopupWindow mPopWindow;
    MenuAdapter mAdapter;
    /**
     * Index of the selected page in mCompetitionList; pager selection and setCurrentPosition
     * update it, and popup chips are highlighted by comparing it with each competition's posion.
     */
    int mCurPostion = 0;
    /**
     * Sub-tab index that a pending switch passes to the matching DataContentFragment.
     */
    int mContentTabPosition = 0;
    /**
     * Numeric id of the current or requested competition; it is matched against the string
     * competition_id by text, so 42 matches "42".
     */
    int mCurCompetitionId;
    /**
     * True while a setCurrentPosition request has not yet reached a content fragment; cleared once
     * applied so it is applied only once.
     */
    boolean mSwitchTab = false;
    /**
     * Content fragments keyed by pager position, so each page keeps one instance and
     * setCurrentPosition can reach it directly.
     */
    SparseArrayCompat<Fragment> mDataSparse = new SparseArrayCompat();
    /**
     * Unique competitions in first-seen order; the list index equals the pager position and each
     * entry's posion.
     */
    ArrayList<SeasonMenuEntity.CompetitionEntity> mCompetitionList = new ArrayList();
    /**
     * Tab titles kept parallel to mCompetitionList; their count is the page count.
     */
    ArrayList<String> mTitls = new ArrayList<>();

    StringDataTabLayoutHelper mTabLayoutHelper = new StringDataTabLayoutHelper();
    SeasonMenuEntity.CompetitionEntity mCurSeasonMenuEntity;

    @Override
    protected void initPresenter() {
        // The presenter's request reports back through onRefreshView.
        mPresenter = new DataPresenter(getActivity(), this);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        super.initSuccessViews();
        // Keeps mCurPostion and mCurSeasonMenuEntity in step with whichever page the user lands
        // on.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCurPostion = i;
                mCurSeasonMenuEntity = mCompetitionList.get(mCurPostion);
                try {
                    // competition_id is a string; if it does not parse, the trace is printed and
                    // the previous mCurCompetitionId stays.
                    int id = Integer.valueOf(mCurSeasonMenuEntity.competition_id);
                    mCurCompetitionId = id;
                } catch (Exception e ) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    public boolean statusBarLight() {
        return false;
    }

    @OnClick(R.id.more_tab)
    public void onMoreClick() {
        showPopuWindow();
        Statistics.buttonClick(getContext(), "Data_page_choose");
    }

    @Override
    public void onRefreshView(SeasonMenuEntity menuEntity) {
        mEntity = menuEntity;
        // A competition listed under several areas gets one page. For example, if area A lists ids
        // 1 and 2 and area B lists 2 and 3, the list becomes [1,2,3] with posion 0,1,2, and B's
        // entry for 2 reuses posion 1.
        for (SeasonMenuEntity.SeasonFilterEntity seasonFilterEntity : menuEntity.season_filter_list) {
            for (SeasonMenuEntity.CompetitionEntity competitionEntity : seasonFilterEntity.competition_list) {
                int postion = getFilterPostion(competitionEntity.competition_id);
                if (postion == -1) {
                    mCompetitionList.add(competitionEntity);
                    // posion is the index just appended, e.g. size 3 gives 2.
                    competitionEntity.posion = (mCompetitionList.size() - 1);
                    mTitls.add(competitionEntity.short_name_zh);
                } else {
                    competitionEntity.posion = postion;
                }

                // Reset first, so a competition with no matching season shows empty text; a null
                // season_list skips both season loops.
                competitionEntity.mCurContent = "";
                if (competitionEntity.season_list == null) {
                    continue;
                }
                // With several matching season ids the last one wins; a null curr_season_id leaves
                // the text empty.
                for (int i = 0; i < competitionEntity.season_list.size(); i++) {
                    if (competitionEntity.curr_season_id != null) {
                        if (competitionEntity.curr_season_id.equals(competitionEntity.season_list.get(i).season_id)) {
                            competitionEntity.mCurContent = competitionEntity.season_list.get(i).season;
                        }
                    }
                }


                // One picker per season, carrying its index in season_list; entries are appended
                // to whatever mPickerList already holds.
                for (int i = 0; i < competitionEntity.season_list.size(); i++) {

                    competitionEntity.mPickerList.add(new Pickers(competitionEntity.season_list.get(i).season, "", i));
                    }

                }
            }


        // A new adapter is installed on each refresh, but getItem returns cached fragments from
        // mDataSparse when present.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                fragment = mDataSparse.get(position);
                if (fragment == null) {
                    fragment = new DataContentFragment(mCompetitionList.get(position));
                    mDataSparse.put(position, fragment);
                }

                // A pending switch is applied only to the page whose competition id equals the
                // requested one, and only the first time that page is fetched.
                if (mSwitchTab && fragment instanceof DataContentFragment
                        && mCompetitionList.get(position) != null && ("" + mCurCompetitionId).equals(mCompetitionList.get(position).competition_id)) {
                    DataContentFragment fragment1 = (DataContentFragment) fragment;

                    fragment1.setCurrentPosition(mContentTabPosition);
                    // 防止进入后多次切换显示
                    mSwitchTab = false;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Page count comes from mTitls, which has the same size as mCompetitionList.
                return mTitls.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitls.get(position);
            }
        });

        // A request stored before the data arrived is turned into a page index here, so the tabs
        // open on it; if nothing matches, mCurPostion keeps its old value.
        if (mSwitchTab) {
            for (int i = 0; i < mCompetitionList.size(); i++) {
                SeasonMenuEntity.CompetitionEntity competition = mCompetitionList.get(i);
                if (competition != null && ("" + mCurCompetitionId).equals(competition.competition_id)) {
                    mCurPostion = i;
                }
            }
        }
        mTabLayoutHelper.init(mViewPager, mTabLayout, mTitls, mCurPostion);


        // With an empty list there is no current competition.
        mCurSeasonMenuEntity = mCompetitionList.isEmpty() ? null : mCompetitionList.get(mCurPostion);
    }

    /**
     * Linear scan by competition_id; returns the stored posion of the first match, or -1 when the
     * id is new.
     */
    private int getFilterPostion(String competition_id) {

        for (SeasonMenuEntity.CompetitionEntity competitionEntity : mCompetitionList) {
            if (competitionEntity.competition_id.equals(competition_id)) {
                return competitionEntity.posion;
            }
        }
        return -1;
    }

    /**
     * The popup is built once and reused; each show refreshes the adapter so the highlighted chip
     * follows the current mCurPostion.
     */
    private void showPopuWindow() {
        if (mPopWindow == null) {

            View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_data, null);

            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // On API 17 and later real metrics include the system bars, which is why the
            // navigation bar height is subtracted below.
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealMetrics(dm);
            } else {
                display.getMetrics(dm);
            }

            int heightPixels = dm.heightPixels;
            if (navExist(getActivity())) {
                int navigationBarHeight = 0;
                // Only checks that the system resource id exists, not its boolean value; if it is
                // absent, nothing is subtracted.
                int rid = getActivity().getResources().getIdentifier("config_showNavigationBar", "bool", "android");
                if (rid != 0) {
                    int resourceId = getActivity().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    // 获取NavigationBar的高度
                    navigationBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
                }
                heightPixels -= navigationBarHeight;
            }
            // The height is what remains below the more tab, e.g. 2340 screen pixels minus 0 for
            // the nav bar, 80 for the status bar and a tab bottom of 200 gives 2060.
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, heightPixels - Utils.calcStatusBarHeight(getActivity()) - mMoreTab.getBottom(), true);

            mPopWindow.setContentView(contentView);
            mAdapter = new MenuAdapter(getActivity());
            mAdapter.setDataList(mEntity.season_filter_list);

            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);


            FrameLayout shadowLayout = (FrameLayout) contentView.findViewById(R.id.shadow_layout);
            // Tapping the shaded area closes the popup and restores the normal arrow icon.
            shadowLayout.setOnClickListener(v -> {
                mMoreIcon.setImageResource(R.drawable.sj_more_and_more);
                mPopWindow.dismiss();
            });

            // Covers every other way the popup closes, such as an outside tap or Back, so the icon
            // never stays grey.
            mPopWindow.setOnDismissListener(() -> {
                mMoreIcon.setImageResource(R.drawable.sj_more_and_more);
            });
        }
        mAdapter.notifyDataSetChanged();
        // Outside touch is paired with a background drawable so that taps outside close the popup.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.showAsDropDown(mMoreTab);
        mMoreIcon.setImageResource(R.drawable.sj_more_and_more_grey);
    }

    /**
     * Looks for a decor-view child whose resource entry name is navigationBarBackground; children
     * without an id are skipped because getResourceEntryName cannot resolve them.
     */
    private boolean navExist(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (null != viewGroup) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                viewGroup.getChildAt(i).getContext().getPackageName();
                if (viewGroup.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(viewGroup.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One row per area filter; every row uses the same view type.
     */
    class MenuAdapter extends BaseAdapter<SeasonMenuEntity.SeasonFilterEntity> {

        public MenuAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_data_menu, parent, false);
            return new MenuViewHodelr(mActivity, view);
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * The title shows the area name and the grid holds one chip per competition in that area.
     */
    class MenuViewHodelr extends BaseViewHolder<SeasonMenuEntity.SeasonFilterEntity> {
        @BindView(R.id.team_item_title)
        TextView mTitle;
        @BindView(R.id.team_item_recycler)
        GridLinearLayout mRecyclerView;

        public MenuViewHodelr(Activity activity, View view) {
            super(activity, view);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(int position, List<SeasonMenuEntity.SeasonFilterEntity> list) {
            // A position past the end of the list leaves the row unbound.
            if (position > list.size() - 1) {
                return;
            }
            SeasonMenuEntity.SeasonFilterEntity seasonFilterEntity = list.get(position);
            mTitle.setText(seasonFilterEntity.area_name);

            // Holders are reused, so old chips are removed before this area's chips are added.
            mRecyclerView.clear();
            for (SeasonMenuEntity.CompetitionEntity competitionEntity : seasonFilterEntity.competition_list) {
                View view = View.inflate(mActivity, R.layout.viewholder_match_screen_item,null);
                TextView titleTv = (TextView) view.findViewById(R.id.team_item_title);

                titleTv.setText(competitionEntity.short_name_zh);
                // The chip for the current page is red with white text; all others are grey.
                titleTv.setBackgroundResource(mCurPostion == competitionEntity.posion ? R.drawable.shape_main_solid_red : R.drawable.shape_main_solid_gray);
                titleTv.setTextColor(mCurPostion == competitionEntity.posion ? mActivity.getResources().getColor(R.color.common_white) : mActivity.getResources().getColor(R.color.match_screen_normal));
                // Moving the pager fires onPageSelected, which updates mCurPostion; the popup is
                // then closed.
                view.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(competitionEntity.posion);
                    mMoreIcon.setImageResource(R.drawable.sj_more_and_more);

                    mPopWindow.dismiss();
                });
                mRecyclerView.addChild(view);
            }
        }
    }

    @Override
    public View statusBarView() {
        return commonIndexActivityViewStatusBar;
    }

    /**
     * competition_id selects the page and position is the sub-tab index inside that competition's
     * content fragment.
     */
    public void setCurrentPosition(int competition_id, int position) {
        // While either is null, the request is only stored, and onRefreshView and getItem apply it
        // later.
        if (mCompetitionList == null || mTabLayout == null) {
            mContentTabPosition = position;
            mCurCompetitionId = competition_id;
            mSwitchTab = true;
            return;
        }
        for (int i = 0; i < mCompetitionList.size(); i++) {
            SeasonMenuEntity.CompetitionEntity competition = mCompetitionList.get(i);
            // Matching is by text, so 42 matches "42" but not "042"; if nothing matches, no state
            // changes.
            if (competition != null && ("" + competition_id).equals(competition.competition_id)) {
                mCurPostion = i;
                mContentTabPosition = position;
                mCurCompetitionId = competition_id;
                mSwitchTab = true;
                // If the tab does not exist yet, mSwitchTab stays true so getItem can still apply
                // the sub-tab.
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null) {
                    mTabLayoutHelper.selectTab(tab, true);
                    mViewPager.setCurrentItem(i);
                    Fragment fragment;
                    // If the fragment is not cached yet, the flag stays set and getItem applies
                    // the sub-tab when the pager creates the page.
                    fragment = mDataSparse.get(mCurPostion);
                    if (mSwitchTab && mDataSparse != null && fragment instanceof DataContentFragment) {
                        DataContentFragment fragment1 = (DataContentFragment) fragment;
                        fragment1.setCurrentPosition(mContentTabPosition);
                        // 防止进入后多次切换显示
                        mSwitchTab = false;
                    }
                }
            }
        }
    }
}
