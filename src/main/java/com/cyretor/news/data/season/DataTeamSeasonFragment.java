/*
 * Shows the team stats menu for one competition as a vertical list and hosts the stats page for
 * the chosen entry in the team_content container. initPresenter starts a DataCommonPresenter of
 * type team and reloads it on a SeasonEvent for the same competition. onRefreshView then rebuilds
 * the adapter, selects entry 0 and adds a new child fragment. A tap on another entry moves the
 * selection flag, redraws the list and passes the entry to the current child through
 * setIdentification. mLastPostion, mEntity and mCurrentFragment hold the state these steps share.
 */
package com.cyretor.news.data.season;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.event.RxBus;
import com.cyretor.news.R;
import com.cyretor.news.data.player.DataPlayerFragment;
import com.cyretor.news.data.team.DataTeamFragment;
import com.cyretor.news.event.SeasonEvent;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.StatsMenuEntity;
import com.tencent.stat.StatService;

import io.reactivex.functions.Consumer;

import java.util.List;

@SuppressLint("ValidFragment")
public class DataTeamSeasonFragment extends BaseLoadFragment<DataCommonPresenter> implements DataCommonContract.View{
    @BindView(R.id.type_recycler)
    RecyclerView mRecyClerView;
    DataTypeAdapter mAdapter;
    /**
     * Index of the entry currently flagged isSelect; the click handler clears that entry when the
     * selection moves.
     */
    int mLastPostion;
    /**
     * With this value, getFragment builds a DataTeamFragment.
     */
    String mType="team";
    /**
     * Child currently placed in team_content, removed or hidden by switchFragment.
     */
    Fragment mCurrentFragment;
    StatsMenuEntity mEntity;
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;
    public DataTeamSeasonFragment(){
    }
    DataTeamSeasonFragment(SeasonMenuEntity.CompetitionEntity competitionEntity){
        mCompetitionEntity =competitionEntity;
    }
    /**
     * Stores the entity both in the constructor and in the arguments bundle, so a recreated
     * instance still reads it in onCreate.
     */
    public static DataTeamSeasonFragment newInstance(SeasonMenuEntity.CompetitionEntity competitionEntity){
        Bundle bundle=new Bundle();
        bundle.putSerializable("CompetitionEntity",competitionEntity);
        DataTeamSeasonFragment dataTeamSeasonFragment=new DataTeamSeasonFragment(competitionEntity);
        dataTeamSeasonFragment.setArguments(bundle);
        return dataTeamSeasonFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        // Without arguments, the value from the constructor stays, which is null for the
        // no-argument constructor.
        if(null!=bundle){
            mCompetitionEntity= (SeasonMenuEntity.CompetitionEntity) bundle.getSerializable("CompetitionEntity");
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initPresenter() {
        mPresenter=new DataCommonPresenter((AppCompatActivity) getActivity(),this,mType);
        mPresenter.start();
        // The menu is reloaded only for a SeasonEvent whose competition_id equals this fragment's,
        // so both ids must be non-null when an event arrives.
        RxBus.getDefault().register(SeasonEvent.class, new Consumer<SeasonEvent>() {
            @Override
            public void accept(SeasonEvent seasonEvent) throws Exception {
                if(seasonEvent.competition_id.equals(mCompetitionEntity.competition_id)){
                    mPresenter.start();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The begin and end events share the Data_team key, one sent on each resume and one on
        // each pause.
        StatService.trackCustomBeginEvent(getContext(),"Data_team","onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(getContext(),"Data_team","onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the SeasonEvent registration made in initPresenter.
        RxBus.getDefault().unregister(SeasonEvent.class);
    }

    @Override
    protected void initSuccessViews() {

    }


    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_data_team_type;
    }

    @Override
    public void onRefreshView(StatsMenuEntity entity) {
        // A null or empty menu returns early, keeping the current list and child.
        if(null==entity||null==entity.menu_list||entity.menu_list.isEmpty()){
            return;
        }
        mEntity=entity;
        // Each load builds a new adapter and layout manager over the new list.
        mAdapter =new DataTypeAdapter(getActivity());
        mAdapter.setDataList(entity.menu_list);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
        // The first entry is selected and shown, so menu_list must hold at least one item.
        // mLastPostion is set to 0 to match, also when a season change reloads the menu.
        entity.menu_list.get(0).isSelect=true;
        mLastPostion=0;
        getFragment(0);
    }

    /**
     * Makes targeFragment the visible child and records it as mCurrentFragment.
     * commitAllowingStateLoss does not throw when the state has already been saved.
     */
    private void switchFragment(Fragment targeFragment){

        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();

        // A fragment not yet added is added with its class name as tag into team_content, after
        // the current one is removed. One already added is shown in place of the current one.
        if (!targeFragment.isAdded()) {
            if(null!=mCurrentFragment){
                transaction.remove(mCurrentFragment);
            }
            transaction.add(R.id.team_content,targeFragment,targeFragment.getClass().getName());
        } else {
            transaction.hide(mCurrentFragment).show(targeFragment);
        }
        mCurrentFragment=targeFragment;
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds a new child for entry postion, picking the player or team page by mType, and shows
     * it. postion must index into mEntity.menu_list.
     */
    private void getFragment(int postion){
        Fragment fragment;
        if(mType.equals("player")){
            fragment= new DataPlayerFragment(mCompetitionEntity,mEntity.menu_list.get(postion));
        }else{
            fragment= new DataTeamFragment(mCompetitionEntity,mEntity.menu_list.get(postion));
        }
        switchFragment(fragment);
    }


    /**
     * Adapter over the menu entries; every row has view type 1 and a TypeViewHolder.
     */
    class DataTypeAdapter extends BaseAdapter<StatsMenuEntity.StatsListEntity>{

        public DataTypeAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_competition_type, parent, false);
            // Being an inner class, the holder reaches the fragment's selection state, adapter and
            // current child.
            DataTeamSeasonFragment.TypeViewHolder viewHolder=new DataTeamSeasonFragment.TypeViewHolder(mActivity,itemView);
            return viewHolder;
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }
    }
    /**
     * One menu row: the entry's title and a marker that is visible only for the selected entry.
     */
    class TypeViewHolder extends BaseViewHolder<StatsMenuEntity.StatsListEntity>{
        @BindView(R.id.type_title)
        TextView mTitle;
        @BindView(R.id.type_red)
        TextView mRed;
        public TypeViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void bind(final int position, final List<StatsMenuEntity.StatsListEntity> dataList) {
            // Positions past the end of the list are skipped; with 3 entries, position 3 returns
            // at once.
            if(position>dataList.size()-1){
                return;
            }
            final StatsMenuEntity.StatsListEntity dataEntity=dataList.get(position);
            mTitle.setText(dataEntity.name);
            // Color, background and marker all follow isSelect, so one notifyDataSetChanged
            // repaints every row after a selection move.
            mTitle.setTextColor(dataEntity.isSelect?mActivity.getResources().getColor(R.color.common_main):mActivity.getResources().getColor(R.color.follow_type_normal));
            mTitle.setBackgroundResource(dataEntity.isSelect?R.color.type_select:R.color.type_nomarl);
            mRed.setVisibility(dataEntity.isSelect?View.VISIBLE:View.GONE);
            // Tapping row 1 while mLastPostion is 0 sets row 1's flag, clears row 0's, stores 1,
            // redraws the list and passes entry 1 to the current child. Tapping the row that is
            // already selected changes nothing else.
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataEntity.isSelect=true;
                    if(mLastPostion!=position){
                        dataList.get(mLastPostion).isSelect=false;
                        mLastPostion=position;
                        mAdapter.notifyDataSetChanged();
                        // The current child is updated in place; any child that is not a
                        // DataPlayerFragment is cast to DataTeamFragment.
                        if(mCurrentFragment instanceof DataPlayerFragment){
                            ((DataPlayerFragment)mCurrentFragment).setIdentification(dataList.get(position));
                        }else{
                            ((DataTeamFragment)mCurrentFragment).setIdentification(dataList.get(position));
                        }
                    }
                }
            });
        }

    }
}
