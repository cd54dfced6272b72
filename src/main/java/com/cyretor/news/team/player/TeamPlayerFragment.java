/*
 * Shows a team's players as a vertical list of groups, each with a title and a two-column grid of
 * player cards. The team ID comes from the constructor or the saved arguments and goes to
 * TeamPlayerPresenter in initPresenter; the presenter calls back onRefreshView with the loaded
 * entity. onRefreshView builds a PlayerAdapter over the groups. Each PlayerViewHolder then builds
 * a PlayerItemAdapter over its group's player_list, whose holders fill in one player and open that
 * player's detail screen on tap.
 */
package com.cyretor.news.team.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.TeamPlayerEntity;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.MatchUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class TeamPlayerFragment extends BaseLoadFragment<TeamPlayerPresenter> implements TeamPlayerContract.View {


    /**
     * Set by the constructor, or from the arguments in onCreate when the fragment is recreated, and
     * passed to the presenter in initPresenter.
     */
    String                mTeamID;
    /**
     * Replaced with a new instance on every onRefreshView call.
     */
    PlayerAdapter         mAdapter;
    /**
     * Used when the system recreates the fragment; mTeamID is then restored from the arguments in
     * onCreate.
     */
    public TeamPlayerFragment(){
    }
    @SuppressLint("ValidFragment")
    public TeamPlayerFragment(String teamID){
        mTeamID = teamID;
        Bundle bundle = new Bundle();
        // Stored under the same "TeamID" key that onCreate reads, so the ID survives recreation
        // through the no-argument constructor.
        bundle.putString("TeamID", teamID);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Only fills mTeamID when the constructor did not, and leaves it null if there are no
        // arguments.
        if (null == mTeamID && null != bundle) {
            mTeamID = bundle.getString("TeamID");
        }
        // Called after mTeamID is set, so the ID is already in place while the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.playr_recyclerview)
    RecyclerView          mRecyClerView;

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_team_player;
    }

    @Override
    protected void initSuccessViews() {
    }

    @Override
    protected void initPresenter() {
        // Hands the team ID to the presenter and starts it; a null ID is passed on unchanged.
        mPresenter = new TeamPlayerPresenter(getActivity(), this,mTeamID);
        mPresenter.start();
    }

    @Override
    public void onRefreshView(TeamPlayerEntity entity) {
        // Skips the update if the fragment is no longer attached, since the adapters are built
        // from the activity.
        if(getActivity() == null){
            return;
        }
        mAdapter = new PlayerAdapter((AppCompatActivity)getActivity());
        mAdapter.setNeedEmpty(false);
        mAdapter.setDataList(entity.data);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    class PlayerAdapter extends BaseAdapter<TeamPlayerEntity.PlayerDataEntity> {
        public PlayerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_team_player, parent, false);
            return new PlayerViewHolder(mActivity, view);
        }
        @Override
        public int getItemType(int position) {
            // Every position returns the same type, so all rows share one holder kind and
            // creatViewHolder ignores viewType.
            return 1000;
        }
    }

    /**
     * One row per group: its title shows player_type and its nested list shows that group's
     * players.
     */
    class PlayerViewHolder extends BaseViewHolder<TeamPlayerEntity.PlayerDataEntity> {

        @BindView(R.id.playr_item__title)
        TextView              mTitle;
        @BindView(R.id.playr_item_recyclerview)
        RecyclerView          mContent;
        PlayerItemAdapter     itemAdapter;

        public PlayerViewHolder(Activity activity, View inflate) {
            super(activity, inflate);
        }
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(int position, List<TeamPlayerEntity.PlayerDataEntity> dataList) {
            TeamPlayerEntity.PlayerDataEntity dataEntity = dataList.get(position);
            mTitle.setText(dataEntity.player_type);
            // A fresh adapter and grid layout are created on every bind, so a recycled row never
            // keeps the previous group's players.
            itemAdapter = new PlayerItemAdapter((AppCompatActivity) TeamPlayerFragment.this.getActivity());
            itemAdapter.setDataList(dataEntity.player_list);
            mContent.setLayoutManager(new GridLayoutManager(TeamPlayerFragment.this.getActivity(),2));
            mContent.setAdapter(itemAdapter);
        }


    }

    class PlayerItemAdapter extends BaseAdapter<TeamPlayerEntity.PlayerListEntity> {
        public PlayerItemAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_team_player_item, parent, false);
            return new PlayerItemViewHolder(mActivity, view);
        }
        @Override
        public int getItemType(int position) {
            return 1000;
        }
    }

    class PlayerItemViewHolder extends BaseViewHolder<TeamPlayerEntity.PlayerListEntity> {

        @BindView(R.id.player_icon)
        CircleImageView       mIcon;
        @BindView(R.id.player_name)
        TextView              mName;
        @BindView(R.id.player_reason)
        TextView              mReason;
        @BindView(R.id.player_type)
        TextView              mType;
        View                  mRootView;

        public PlayerItemViewHolder(Activity activity,View rootView) {
            super(activity, rootView);
            // Kept so bind can attach the tap handler to the whole cell.
            mRootView = rootView;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(int position, List<TeamPlayerEntity.PlayerListEntity> dataList) {
            TeamPlayerEntity.PlayerListEntity dataEntity = dataList.get(position);
            GlideUtil.loadImage(mActivity,dataEntity.player_logo,mIcon,R.drawable.player_icon,R.drawable.player_icon);
            mName.setText(dataEntity.player_name);
            // When is_manager is 1 the fixed label replaces the remark; otherwise the remark is
            // shown, or an empty string if it is null or empty.
            mType.setText(dataEntity.is_manager == 1 ? "教练" : TextUtils.isEmpty(dataEntity.player_remark) ? "" : dataEntity.player_remark);
            // The text is always set from the type, but it stays visible only when type is 1; for
            // example, type 2 hides it.
            mReason.setVisibility(dataEntity.type == 1 ? View.VISIBLE:View.GONE);
            mReason.setText(MatchUtil.getPlayerType(dataEntity.type));
            // Set on each bind, replacing the previous listener, so a recycled cell opens the
            // detail screen for its current player; cells with is_manager 1 ignore taps.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dataEntity.is_manager == 1){
                        return;
                    }
                    ActivityUtil.gotoPlayerDetailActivity(mActivity,dataEntity);
                }
            });

        }


    }
}
