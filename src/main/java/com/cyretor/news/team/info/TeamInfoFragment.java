/*
 * Shows a team's basic details and its honors. The founding date, country and venue come from the
 * TeamDetailEntity given at construction. The honors arrive later: initPresenter builds a
 * TeamInfoPresenter for the team ID, and its reply reaches onRefreshView, which fills the outer
 * list. Each honor row shows up to five seasons in a five-column grid and puts the rest in a
 * second grid that a tap shows or hides. Each season cell shows the honor's logo with the season
 * text. mTeamID must be set before initPresenter runs, either by the entity constructor or by
 * onCreate.
 */
package com.cyretor.news.team.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.TeamDetailEntity;
import com.cyretor.news.net.entity.TeamHonorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValidFragment lint check is off because of the constructor that takes an entity. The entity
 * is kept in the fragment arguments as well, so the no-arg constructor can recreate it.
 */
@SuppressLint("ValidFragment")
public class TeamInfoFragment extends BaseLoadFragment<TeamInfoPresenter> implements TeamInfoContract.View {

    @BindView(R.id.info_time)
    TextView mTime;
    @BindView(R.id.info_location)
    TextView mLocation;
    @BindView(R.id.info_home)
    TextView mHome;
    @BindView(R.id.common_list_empty)
    FrameLayout mEmptyView;
    @BindView(R.id.playr_recyclerview)
    RecyclerView mRecyClerView;

    /**
     * Replaced by a new adapter on every onRefreshView call rather than reused.
     */
    HonorAdapter mAdapter;
    /**
     * Set by the entity constructor or restored from the arguments in onCreate; initSuccessViews
     * reads it, so it must be non-null by then.
     */
    TeamDetailEntity mEntity;
    String mTeamID;

    /**
     * Used when the system recreates the fragment; the fields stay empty until onCreate reads them
     * back from the arguments.
     */
    public TeamInfoFragment(){
    }

    /**
     * Keeps the entity in a field for immediate use and also in the arguments under the key
     * TeamDetailEntity, which onCreate reads after recreation.
     */
    public TeamInfoFragment(TeamDetailEntity entity){
        mEntity = entity;
        mTeamID = entity.team_id;
        Bundle bundle = new Bundle();
        bundle.putSerializable("TeamDetailEntity", entity);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A recreated fragment gets the entity back from its arguments.
        Bundle bundle = getArguments();
        // Restores only when the field is still empty, so a fragment built with the entity
        // constructor keeps its own instance. This runs before super.onCreate, so the fields are
        // set before any base-class creation logic.
        if (null == mEntity && null != bundle) {
            mEntity = (TeamDetailEntity) bundle.getSerializable("TeamDetailEntity");
            mTeamID = mEntity.team_id;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        // Casts the host to AppCompatActivity, so the fragment must be attached to one; mTeamID
        // selects which team's honors are requested.
        mPresenter = new TeamInfoPresenter((AppCompatActivity) getActivity(), this, mTeamID);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        mTime.setText(mEntity.found);
        mLocation.setText(mEntity.country);
        // A null or empty venue remark shows a dash instead of a blank field.
        mHome.setText(TextUtils.isEmpty(mEntity.venue_remark)? "-" : mEntity.venue_remark);
    }



    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_team_info;
    }

    @Override
    public void onRefreshView(TeamHonorEntity playerEntity) {
        // A reply that arrives after the fragment is detached is dropped, since the adapter and
        // the layout manager both need an activity.
        if(getActivity() == null)
            return;
        mAdapter = new HonorAdapter((AppCompatActivity) getActivity());
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null or empty honor list still installs an adapter, with an empty list and
        // setNeedEmpty(true), so the empty view inflated in HonorAdapter can take the list's
        // place.
        if (playerEntity.honor_list != null && playerEntity.honor_list.size() > 0 ){
            mAdapter.setNeedEmpty(false);
            mAdapter.setDataList(playerEntity.honor_list);
        } else {
            mAdapter.setNeedEmpty(true);
            mAdapter.setDataList(new ArrayList<>());
        }
        mRecyClerView.setAdapter(mAdapter);
    }

    class HonorAdapter extends BaseAdapter<TeamHonorEntity.HonorDataEntity> {
        public HonorAdapter(Activity activity) {
            super(activity);
            setEmptyView(LayoutInflater.from(activity).inflate(R.layout.view_list_data_empty, null));
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_team_honor, parent, false);
            return new HonorViewHolder(mActivity, view);
        }

        @Override
        public int getItemType(int pos) {
            // Every row uses one fixed view type, so all rows are built as HonorViewHolder.
            return 1000;
        }
    }

    class HonorViewHolder extends BaseViewHolder<TeamHonorEntity.HonorDataEntity> {
        @BindView(R.id.honor_item_title)
        TextView mTitle;
        @BindView(R.id.honor_item_recyclerview)
        RecyclerView mContent;
        @BindView(R.id.honor_more_recyclerview)
        RecyclerView mMoreContent;
        @BindView(R.id.honor_item_more)
        LinearLayout mMore;
        @BindView(R.id.team_arrow)
        ImageView mExpandBtn;
        @BindView(R.id.team_tip)
        TextView mTip;

        PlayerItemAdapter itemAdapter;
        PlayerItemAdapter moreAdapter;


        public HonorViewHolder(Activity activity, View view) {
            super(activity, view);
        }

        @Override
        public void bind(int pos, List<TeamHonorEntity.HonorDataEntity> list) {
            TeamHonorEntity.HonorDataEntity entity = list.get(pos);
            // The title is HTML: the honor name, then the season count in green, then a suffix.
            // For an honor with seven seasons, the green number is 7.
            mTitle.setText(Html.fromHtml(entity.name + "<font color='#00c763'> " + entity.seasons.size() + "</font> 个"));
            // With more than five seasons the list splits. For seven seasons, indexes 0 to 4 fill
            // the main grid and indexes 5 and 6 fill the expandable grid. subList returns views of
            // entity.seasons, not copies.
            if (entity.seasons.size() > 5 ) {
                itemAdapter = new PlayerItemAdapter((AppCompatActivity) TeamInfoFragment.this.getActivity(), entity.logo);
                itemAdapter.setDataList(entity.seasons.subList(0, 5));
                mContent.setLayoutManager(new GridLayoutManager(TeamInfoFragment.this.getActivity(), 5));
                mContent.setAdapter(itemAdapter);
                moreAdapter = new PlayerItemAdapter((AppCompatActivity) TeamInfoFragment.this.getActivity(), entity.logo);
                moreAdapter.setDataList(entity.seasons.subList(5, entity.seasons.size()));
                mMoreContent.setLayoutManager(new GridLayoutManager(TeamInfoFragment.this.getActivity(), 5));
                mMoreContent.setAdapter(moreAdapter);
                // The expanded flag lives on the entity, not the holder, so a recycled holder that
                // rebinds this row restores the same state. When expanded, the row shows the down
                // arrow and the collapse label.
                mMoreContent.setVisibility( entity.mIsExpand? View.VISIBLE : View.GONE);
                mExpandBtn.setImageResource(entity.mIsExpand? R.drawable.icon_arrow_down_gray_dark : R.drawable.icon_arrow_up_gray_dark);
                mTip.setText(entity.mIsExpand? "收起" : "展开");
                // mMore must be shown again here, because the else branch hides it and holders are
                // reused across rows.
                mMore.setVisibility(View.VISIBLE);
                mMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click flips the entity's flag and updates only the three affected
                        // views, without rebinding the row.
                        entity.mIsExpand = !entity.mIsExpand;
                        mMoreContent.setVisibility( entity.mIsExpand? View.VISIBLE : View.GONE);
                        mExpandBtn.setImageResource(entity.mIsExpand? R.drawable.icon_arrow_down_gray_dark : R.drawable.icon_arrow_up_gray_dark);
                        mTip.setText(entity.mIsExpand? "收起" : "展开");
                    }
                });
            } else {
                // Five or fewer seasons fit in the first grid, so the toggle and the second grid
                // are hidden. Both must be hidden, because a reused holder may still show them
                // from a longer row.
                mMore.setVisibility(View.GONE);
                mMoreContent.setVisibility(View.GONE);

                // The adapters are recreated on each bind, so a grid never keeps cells from a
                // previous row.
                itemAdapter = new PlayerItemAdapter((AppCompatActivity) TeamInfoFragment.this.getActivity(), entity.logo);
                itemAdapter.setDataList(entity.seasons);
                mContent.setLayoutManager(new GridLayoutManager(TeamInfoFragment.this.getActivity(), 5));
                mContent.setAdapter(itemAdapter);
            }


        }
    }

    class PlayerItemViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.honor_icon)
        ImageView mIcon;
        @BindView(R.id.honor_name)
        TextView mName;
        /**
         * Logo string passed to Glide; every season cell of one row gets the same value.
         */
        String mHonorIcon;

        public PlayerItemViewHolder(Activity activity, View view, String honorIcon) {
            super(activity, view);
            mHonorIcon = honorIcon;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(int pos, List<String> list) {
            String entity = list.get(pos);
            // Every cell loads the same honor logo, with team_icon shown while loading and if the
            // load fails; the season text is the only value that differs per cell.
            Glide.with(mActivity).load(mHonorIcon)
                    .placeholder(R.drawable.team_icon)
                    .error(R.drawable.team_icon)
                    .into(mIcon);
            mName.setText(entity);
        }
    }

    class PlayerItemAdapter extends BaseAdapter<String> {
        /**
         * Passed to each holder this adapter creates, so all cells in one grid share one logo.
         */
        String mHonorIcon;

        public PlayerItemAdapter(AppCompatActivity activity , String honorIcon) {
            super(activity);
            mHonorIcon = honorIcon;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_team_honor_item, parent, false);
            return new PlayerItemViewHolder(mActivity, view, mHonorIcon);
        }

        @Override
        public int getItemType(int pos) {
            return 1000;
        }
    }
}
