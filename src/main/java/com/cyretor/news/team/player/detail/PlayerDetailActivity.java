/*
 * Shows one player's detail page. getExtraDatas reads the player passed in the intent, and
 * initPresenter hands that player's id to PlayerDetailPresenter and starts it. The presenter then
 * calls back onRefreshView with a PlayerEntity, or onRefreshEmptyView when there is nothing to
 * show. onRefreshView fills the info rows, the five-axis ability radar, strength and weakness
 * chips, expandable transfer and injury lists and a honors list, and restyles the toolbar as the
 * app bar collapses. The inner adapters nest a five-column grid of season names inside each honor
 * row.
 */
package com.cyretor.news.team.player.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.PlayerEntity;
import com.cyretor.news.net.entity.TeamPlayerEntity;
import com.cyretor.news.ui.view.header.PlayerDetailHeaderView;
import com.cyretor.news.ui.widget.ExpandLinearLayout;
import com.cyretor.news.ui.widget.RadarView;
import com.cyretor.news.ui.widget.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员详情
 */
public class PlayerDetailActivity extends BaseLoadActivity<PlayerDetailPresenter> implements PlayerDetailContract.View {

    /**
     * Intent extra key carrying a serialized TeamPlayerEntity.PlayerListEntity; callers must put
     * the entity under this exact key.
     */
    public static final String EXTAR_PLAYER_DATA = "EXTAR_PLAYER_DATA";

    /**
     * Copied from the intent entity in getExtraDatas and passed to the presenter, so it must be
     * set before initPresenter runs.
     */
    String mPlayerID;
    @BindView(R.id.view_header)
    PlayerDetailHeaderView viewHeader;
    @BindView(R.id.info_name)
    TextView mName;
    @BindView(R.id.info_value)
    TextView mValue;
    @BindView(R.id.info_util)
    TextView mUtil;
    @BindView(R.id.info_birthday)
    TextView mBirthday;
    @BindView(R.id.info_competition)
    TextView mCompetition;
    @BindView(R.id.player_detail_capacity_tip)
    TextView mCapacityTip;
    @BindView(R.id.player_detail_capacity_radar)
    RadarView mRadarView;
    @BindView(R.id.capactity_title_1)
    TextView mCapacityTitle1;
    @BindView(R.id.capactity_title_2)
    TextView mCapacityTitle2;
    @BindView(R.id.capactity_title_3)
    TextView mCapacityTitle3;
    @BindView(R.id.capactity_title_4)
    TextView mCapacityTitle4;
    @BindView(R.id.capactity_title_5)
    TextView mCapacityTitle5;
    @BindView(R.id.capactity_size_1)
    TextView mValue1;
    @BindView(R.id.capactity_size_2)
    TextView mValue2;
    @BindView(R.id.capactity_size_3)
    TextView mValue3;
    @BindView(R.id.capactity_size_4)
    TextView mValue4;
    @BindView(R.id.capactity_size_5)
    TextView mValue5;
    @BindView(R.id.player_detail_strong)
    WarpLinearLayout mStrongLayout;
    @BindView(R.id.player_detail_strong_nodata)
    TextView mStrongNodata;
    @BindView(R.id.player_detail_short)
    WarpLinearLayout mShortLayout;
    @BindView(R.id.player_detail_short_nodata)
    TextView mShortNodata;
    @BindView(R.id.player_detail_value)
    TextView mValueTip;
    @BindView(R.id.player_detail_scroll)
    NestedScrollView mScroll;
    @BindView(R.id.player_detail_transfer)
    ExpandLinearLayout mTransferLayout;
    @BindView(R.id.player_detail_injury)
    ExpandLinearLayout mInjuryLayout;
    @BindView(R.id.playr_detail_honor)
    RecyclerView mRecyClerView;
    @BindView(R.id.player_detail_empty)
    FrameLayout mEmptyLayout;
    @BindView(R.id.common_list_empty)
    FrameLayout mEmptyView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.left_layout)
    RelativeLayout mBackLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.left_icon)
    ImageView mBackIcon;
    TeamPlayerEntity.PlayerListEntity mDataEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of the flag during the base class setup
        // already sees false.
        mNeedLightStausBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtraDatas() {
        super.getExtraDatas();
        if (getIntent() != null) {
            // The extra is expected to be present, because the next line reads player_id from the
            // cast result with no null check.
            mDataEntity = (TeamPlayerEntity.PlayerListEntity) getIntent().getSerializableExtra(EXTAR_PLAYER_DATA);
            mPlayerID = mDataEntity.player_id;
        }
    }

    @Override
    protected void initPresenter() {
        // Hides the base class toolbar container; this page draws its own toolbar inside the app
        // bar and restyles it on scroll.
        mToolbarLayout.setVisibility(View.GONE);
        mPresenter = new PlayerDetailPresenter(mActivity, this, mPlayerID);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRefreshView(PlayerEntity html) {
        try {
            if (mActivity == null) {
                return;
            }

            if (html.info != null) {
                viewHeader.loadData(html);
            }

            // These fields are dereferenced without checks, unlike info, characteristics and the
            // lists below.
            mName.setText(html.base_info.name_en);
            mValue.setText(html.base_info.market_remark);
            mUtil.setText(html.base_info.contract_until);
            mBirthday.setText(html.base_info.birthday);
            mCompetition.setText(html.base_info.competition_name_zh);
            // An average of exactly 0 shows "-". Any other value is cast to int, so a fractional
            // average such as 78.6 would show as 78.
            mCapacityTip.setText(Html.fromHtml("综合能力值： <font color='#00c763'>" + (html.graph.graph_average == 0 ? "-" : (int) html.graph.graph_average) + "</font>"));
            mValueTip.setText(Html.fromHtml("当前身价： <font color='#00c763'>" + (TextUtils.isEmpty(html.graph.market_remark) ? "" : html.graph.market_remark) + "</font>"));
            List<String> capocity = new ArrayList<>();
            List<Integer> value = new ArrayList<>();
            // Only the first five graph entries reach the labelled slots, but the radar receives
            // every entry. An empty list leaves the labels untouched and gives the radar two empty
            // lists.
            if (html.graph.graph_list.size() > 0) {
                for (PlayerEntity.GraphListEntity graphListEntity : html.graph.graph_list) {
                    capocity.add(graphListEntity.name);
                    // Scores are truncated to int for both the labels and the radar, so 64.9
                    // becomes 64.
                    value.add((int) graphListEntity.score);
                }
                mCapacityTitle1.setText(capocity.get(0));
                mValue1.setText(value.get(0) + "");
                mCapacityTitle2.setText(capocity.get(1));
                mValue2.setText(value.get(1) + "");
                // Entries 2 and 3 go to slots 4 and 3, crossed on purpose relative to their order,
                // so each label lines up with the layout's arrangement of the radar axes.
                mCapacityTitle4.setText(capocity.get(2));
                mValue4.setText(value.get(2) + "");
                mCapacityTitle3.setText(capocity.get(3));
                mValue3.setText(value.get(3) + "");
                mCapacityTitle5.setText(capocity.get(4));
                mValue5.setText(value.get(4) + "");
            }
            mRadarView.setTitles(capocity);
            mRadarView.setData(value);

            // Old chips are removed first so a repeated refresh does not duplicate them. A null
            // characteristics or an empty strong list hides the chip area and shows the no-data
            // text instead.
            if (html.characteristics != null && html.characteristics.strong.size() != 0) {
                mStrongLayout.removeAllViews();
                for (String stroName : html.characteristics.strong) {
                    // Inflated with attachToRoot false so the parent's layout params apply, while
                    // addView below does the actual attach.
                    View itemView = LayoutInflater.from(mActivity).inflate(R.layout.view_player_detail_skill, mStrongLayout, false);
                    TextView nameTextView = itemView.findViewById(R.id.skill_name);
                    nameTextView.setText(stroName);
                    // Strengths get the blue chip background; the weakness loop below uses gray.
                    nameTextView.setBackgroundResource(R.drawable.shape_team_solid_blue);
                    mStrongLayout.addView(itemView);
                }
            } else {
                mStrongLayout.setVisibility(View.GONE);
                mStrongNodata.setVisibility(View.VISIBLE);
            }

            if (html.characteristics != null && html.characteristics.weak.size() != 0) {
                mShortLayout.removeAllViews();
                for (String shortName : html.characteristics.weak) {
                    View itemView = LayoutInflater.from(mActivity).inflate(R.layout.view_player_detail_skill, mShortLayout, false);
                    TextView nameTextView = itemView.findViewById(R.id.skill_name);
                    nameTextView.setText(shortName);
                    nameTextView.setBackgroundResource(R.drawable.shape_team_solid_gray);
                    mShortLayout.addView(itemView);
                }
            } else {
                mShortLayout.setVisibility(View.GONE);
                mShortNodata.setVisibility(View.VISIBLE);
            }

            // Cleared before either branch, so both the filled list and the placeholder replace
            // whatever a previous refresh added.
            mTransferLayout.removeAllViews();
            if (html.transfer_list != null && html.transfer_list.size() > 0) {
                for (PlayerEntity.TransferListEntity transferListEntity : html.transfer_list) {
                    View itemView = LayoutInflater.from(mActivity).inflate(R.layout.view_player_detail_transfer, mTransferLayout, false);
                    ImageView fromIcon = itemView.findViewById(R.id.from_icon);
                    ImageView toIcon = itemView.findViewById(R.id.to_icon);
                    TextView fromName = itemView.findViewById(R.id.from_name);
                    TextView toName = itemView.findViewById(R.id.to_name);
                    TextView time = itemView.findViewById(R.id.transfer_time);
                    TextView transferValue = itemView.findViewById(R.id.transfer_value);
                    fromName.setText(transferListEntity.from_name);
                    toName.setText(transferListEntity.to_name);
                    time.setText(transferListEntity.transfer_time);
                    // A null or empty transfer remark shows as blank rather than "null".
                    transferValue.setText(TextUtils.isEmpty(transferListEntity.transfer_remark) ? "" : transferListEntity.transfer_remark);

                    // Both club logos fall back to team_icon while loading or when a URL is
                    // missing.
                    GlideUtil.loadImageCircle(mActivity, transferListEntity.from_logo, fromIcon, R.drawable.team_icon);
                    GlideUtil.loadImageCircle(mActivity, transferListEntity.to_logo, toIcon, R.drawable.team_icon);

                    mTransferLayout.addView(itemView);
                }
                // With data, the list is capped at 190dp and the "more" view toggles the full
                // height. With no data, the button is hidden and a 100dp cap holds the
                // placeholder.
                mTransferLayout.setLimitHeight(ScreenUtil.dip2px(190));
                mTransferLayout.bindExpandButton(findViewById(R.id.player_detail_transfer_more));
            } else {
                findViewById(R.id.player_detail_transfer_more).setVisibility(View.GONE);
                // Inflated with a null parent, so the placeholder's root layout params are dropped
                // and the container's defaults apply.
                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_list_data_empty, null);
                mTransferLayout.setLimitHeight(ScreenUtil.dip2px(100));
                mTransferLayout.addView(emptyView);
            }

            mInjuryLayout.removeAllViews();
            if (html.injury_list != null && html.injury_list.size() > 0) {
                for (PlayerEntity.InjuryListEntity injuryListEntity : html.injury_list) {
                    View itemView = LayoutInflater.from(mActivity).inflate(R.layout.view_player_detail_injury, mInjuryLayout, false);
                    ImageView icon = itemView.findViewById(R.id.player_icon);
                    ImageView lineup_icon = itemView.findViewById(R.id.lineup_team_icon);
                    TextView remark = itemView.findViewById(R.id.player_name);
                    TextView time = itemView.findViewById(R.id.player_time);
                    TextView lineupName = itemView.findViewById(R.id.lineup_team_name);
                    remark.setText(injuryListEntity.reason);
                    time.setText(injuryListEntity.start_time);
                    // The date row is collapsed when start_time is null or empty, instead of
                    // leaving a blank line.
                    time.setVisibility(TextUtils.isEmpty(injuryListEntity.start_time) ? View.GONE : View.VISIBLE);
                    lineupName.setText(injuryListEntity.team_name_zh);

                    GlideUtil.loadImageCircle(mActivity, injuryListEntity.logo, icon, R.drawable.player_icon);
                    GlideUtil.loadImageCircle(mActivity, injuryListEntity.team_name_logo, lineup_icon, R.drawable.player_icon);

                    mInjuryLayout.addView(itemView);
                }
                mInjuryLayout.setLimitHeight(ScreenUtil.dip2px(190));
                mInjuryLayout.bindExpandButton(findViewById(R.id.player_detail_injury_more));
            } else {
                findViewById(R.id.player_detail_injury_more).setVisibility(View.GONE);
                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_list_data_empty, null);
                mInjuryLayout.setLimitHeight(ScreenUtil.dip2px(100));
                mInjuryLayout.addView(emptyView);
            }

            // A new HonorAdapter is built on each refresh. Nested scrolling is switched off so the
            // list scrolls with the surrounding NestedScrollView instead of on its own.
            if (html.honor_list != null && html.honor_list.size() > 0) {
                mAdapter = new HonorAdapter(mActivity);
                mAdapter.setNeedEmpty(false);
                mAdapter.setDataList(html.honor_list);
                mRecyClerView.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecyClerView.setAdapter(mAdapter);
                mRecyClerView.setNestedScrollingEnabled(false);
                mRecyClerView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            } else {
                mRecyClerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }

            // The previous listener is removed before the new one is made, so repeated refreshes
            // never stack listeners. Each listener holds the PlayerEntity of its own refresh.
            mAppbar.removeOnOffsetChangedListener(mOffsetChangedListener);
            mOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The collapsed style starts once the offset passes about 83% of the scroll
                    // range. For example, with a range of 600 the threshold is 500, so an offset
                    // of -520 gives the white toolbar and black icons.
                    if (Math.abs(verticalOffset) > mAppbar.getTotalScrollRange() / 1.2) {
                        //折叠
                        mToolbar.setBackgroundResource(R.color.common_white);
                        mTitle.setTextColor(getResources().getColor(R.color.common_title));
                        // The title shows the Chinese name only while collapsed and is cleared
                        // again on expand.
                        mTitle.setText(html.info != null ? html.info.name_zh : "");
                        mBackIcon.setImageResource(R.drawable.return_black);
                        // A light status bar means dark status icons over the white toolbar; the
                        // expanded branch reverses it over the header image.
                        StatusBarUtil.setWindowLightStatusBar(mActivity, true);
                    } else {
                        //展开
                        mTitle.setText("");
                        mToolbar.setBackgroundResource(R.color.transparent);
                        mBackIcon.setImageResource(R.drawable.return_white);
                        StatusBarUtil.setWindowLightStatusBar(mActivity, false);
                    }
                }
            };
            mAppbar.addOnOffsetChangedListener(mOffsetChangedListener);

        } catch (Exception e) {
            // Any exception above ends here, so a partly filled page is swapped for the empty
            // layout.
            onRefreshEmptyView();
        }
    }

    /**
     * Replaced on each refresh that has honors; left unchanged when there are none.
     */
    HonorAdapter mAdapter;

    AppBarLayout.OnOffsetChangedListener mOffsetChangedListener;

    @Override
    public void onRefreshEmptyView() {
        // Guards against presenter callbacks that arrive after the activity is gone.
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }

        // The header falls back to the entity from the intent, so name and photo still show when
        // loading fails.
        viewHeader.emptyData(mDataEntity);
        mScroll.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_player_detail;
    }

    /**
     * Lists one honor's season strings; every cell shows the same honor logo passed in at
     * construction.
     */
    class PlayerItemAdapter extends BaseAdapter<String> {
        String mHonorIcon;

        public PlayerItemAdapter(AppCompatActivity activity, String honorIcon) {
            super(activity);
            mHonorIcon = honorIcon;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            // Each season cell uses viewholder_team_honor_item, whose icon and name ids are bound
            // by the generated ViewBinding for PlayerItemViewHolder.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_team_honor_item, parent, false);
            return new PlayerItemViewHolder(mActivity, itemView, mHonorIcon);
        }

        @Override
        public int getItemType(int position) {
            // Every item returns the same view type, so all cells share one holder layout.
            return 1000;
        }
    }

    class PlayerItemViewHolder extends BaseViewHolder<String> {
        String mHonorIcon;

        public PlayerItemViewHolder(Activity activity, View itemView, String honorIcon) {
            super(activity, itemView);
            mHonorIcon = honorIcon;
        }

        @BindView(R.id.honor_icon)
        ImageView mIcon;
        @BindView(R.id.honor_name)
        TextView mName;

        @Override
        public void bind(int position, List<String> dataList) {
            // Each data item is a season label; the icon is the shared honor logo, not a
            // per-season image.
            String season = dataList.get(position);
            GlideUtil.loadImageCircle(mActivity, mHonorIcon, mIcon);
            mName.setText(season);
        }
    }

    /**
     * Top-level honors list: one row per HonorListEntity, inflated from viewholder_team_honor.
     */
    class HonorAdapter extends BaseAdapter<PlayerEntity.HonorListEntity> {

        public HonorAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_team_honor, parent, false);
            return new HonorViewHolder((mActivity), itemView);
        }

        @Override
        public int getItemType(int position) {
            return 1000;
        }
    }

    class HonorViewHolder extends BaseViewHolder<PlayerEntity.HonorListEntity> {
        PlayerItemAdapter itemAdapter;

        public HonorViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @BindView(R.id.honor_item_title)
        TextView mTitle;
        @BindView(R.id.honor_item_recyclerview)
        RecyclerView mContent;

        @Override
        public void bind(int position, List<PlayerEntity.HonorListEntity> dataList) {
            PlayerEntity.HonorListEntity entity = dataList.get(position);
            // The title is the honor name followed by the season count in green. For example,
            // three seasons gives "<name> 3 个".
            mTitle.setText(Html.fromHtml(entity.honor_name + "<font color='#00c763'> " + entity.honor_seasons.size() + "</font> 个"));
            // A fresh adapter is built on every bind, so recycled rows never keep another honor's
            // seasons. The grid wraps at five columns, so seven seasons fill one row of five and
            // one row of two.
            itemAdapter = new PlayerItemAdapter(PlayerDetailActivity.this, entity.honor_logo);
            itemAdapter.setDataList(entity.honor_seasons);
            mContent.setLayoutManager(new GridLayoutManager(mActivity, 5));
            mContent.setAdapter(itemAdapter);
        }
    }
}
