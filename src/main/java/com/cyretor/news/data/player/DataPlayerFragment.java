/*
 * Shows one player statistic of a competition season as a paged list. The two entities come in
 * through the constructor and are also stored in the arguments; onCreate restores them on
 * recreation before the presenter is built in initPresenter. The presenter delivers the first page
 * to onRefreshView, which builds a fresh adapter. The adapter's onLoadMoreData then fetches each
 * later page itself and appends it to the list. setIdentification switches the statistic through
 * the presenter.
 */
package com.cyretor.news.data.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseLoadMoreAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.R;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.StatsMenuEntity;
import com.cyretor.news.net.entity.StatsPlayerEntity;
import com.cyretor.news.net.entity.TeamPlayerEntity;
import com.cyretor.news.util.ActivityUtil;

/**
 * The lint check is suppressed because this fragment takes its entities through a constructor. They
 * are kept in the fragment arguments as well, so the no-argument constructor can recreate it.
 */
@SuppressLint("ValidFragment")
public class DataPlayerFragment extends BaseLoadFragment<DataPlayerPresenter> implements DataPlayerContract.View {
    @BindView(R.id.data_tpye_name)
    TextView mTypeView;
    @BindView(R.id.recycler)
    RecyclerView mRecyClerView;

    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;
    StatsMenuEntity.StatsListEntity mStatsListEntity;

    /**
     * The statistic key sent with every page request. It is kept in step with mStatsListEntity.
     */
    String mIdentification;

    DataTableAdapter mAdapter;

    public DataPlayerFragment() {
    }

    /**
     * A null statsListEntity throws here, because its identification is read right away.
     */
    public DataPlayerFragment(SeasonMenuEntity.CompetitionEntity competitionEntity, StatsMenuEntity.StatsListEntity statsListEntity) {
        mCompetitionEntity = competitionEntity;
        mStatsListEntity = statsListEntity;
        mIdentification = statsListEntity.identification;
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompetitionEntity", competitionEntity);
        bundle.putSerializable("StatsListEntity", statsListEntity);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A recreated fragment gets the entities back from its arguments before super.onCreate,
        // which starts the presenter with them.
        Bundle bundle = getArguments();
        // Only the no-argument path leaves mStatsListEntity null. If the arguments lack
        // "StatsListEntity", the next reads give null and the identification lookup throws.
        if (null == mStatsListEntity && null != bundle) {
            mCompetitionEntity = (SeasonMenuEntity.CompetitionEntity) bundle.getSerializable("CompetitionEntity");
            mStatsListEntity = (StatsMenuEntity.StatsListEntity) bundle.getSerializable("StatsListEntity");
            mIdentification = mStatsListEntity.identification;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Requires mPresenter, so it must not be called before onCreate. The fields change first, so
     * the title in onRefreshView and later load-more requests use the new key.
     */
    public void setIdentification(StatsMenuEntity.StatsListEntity statsListEntity) {
        mStatsListEntity = statsListEntity;
        mIdentification = mStatsListEntity.identification;
        mPresenter.setIdentification(mIdentification);
    }

    @Override
    protected void initPresenter() {
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        mPresenter = new DataPlayerPresenter((AppCompatActivity) getActivity(), this, mCompetitionEntity, mIdentification);
        mPresenter.start();
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_data_player;
    }

    @Override
    protected void initSuccessViews() {
        mTypeView.setText(mStatsListEntity.name);
    }

    @Override
    public void onRefreshView(StatsPlayerEntity result) {
        // A result that arrives after the fragment has detached is dropped.
        if (getActivity() == null)
            return;

        // The title follows the statistic chosen in the menu (setIdentification).
        mTypeView.setText(mStatsListEntity.name);
        // Each refresh replaces the adapter and its data instead of appending, so paging starts
        // over from the delivered result.
        mAdapter = new DataTableAdapter(getActivity());
        mAdapter.setdataList(result);
        mAdapter.setNeedEmpty(true);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    /**
     * Loads pages on demand for the rows of one statistic. All rows share a single item type.
     */
    class DataTableAdapter extends BaseLoadMoreAdapter<StatsPlayerEntity> {

        public DataTableAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_data_player, parent, false);

            return new DataTableViewHolder(mActivity, itemView);
        }

        @Override
        public void onLoadMoreData() throws Exception {
            // The page is captured before the request so the callback can record it. Example: on
            // page 1, page 2 is requested and the page bean is then set to 2.
            final int currentPage = mWrapper.getPageBean().getCurrentPage();
            NewsRequestBusiness business = new NewsRequestBusiness();
            business.getStatsPlayer(mCompetitionEntity.competition_id, mCompetitionEntity.getSeasonid(), mIdentification, currentPage + 1,
                    new BaseSubscriber<BaseResponse<StatsPlayerEntity>>(mActivity) {
                        @Override
                        public void onError(ExceptionHandle.RespondThrowable ex) {
                            // An error with code -1 and an empty message is treated as end of
                            // data: the last page is marked and the footer gets a success. Any
                            // other error shows a load failure.
                            if (ex.code == -1 && TextUtils.isEmpty(ex.message)) {
                                mWrapper.atLastPage = true;
                                mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                            } else
                                mFooterViewHolder.onLoadMoreDataFailed();
                        }

                        @Override
                        public void onSuccess(BaseResponse<StatsPlayerEntity> respond, boolean cache) {
                            StatsPlayerEntity data = respond.getData(StatsPlayerEntity.class);
                            data.getPageBean().setCurrentPage(currentPage + 1);
                            // An empty page forces atLastPage to true, whatever the server flag
                            // says.
                            mWrapper.atLastPage = data.data.size() == 0 ? true : data.atLastPage;

                            mWrapper.setPageBean(data.getPageBean());
                            // New rows are appended to the existing list, and the page bean is
                            // replaced so the next load continues from it.
                            mWrapper.getDataList().addAll(data.data);

                            mFooterViewHolder.onLoadMoreDataSuccess(data);
                            notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * bind receives the whole page entity and picks its row by position.
     */
    class DataTableViewHolder extends BaseLoadMoreViewHolder<StatsPlayerEntity> {
        @BindView(R.id.table_num)
        TextView mNum;
        @BindView(R.id.table_player_name)
        TextView mPlayerName;
        @BindView(R.id.table_team)
        TextView mTeamName;
        @BindView(R.id.table_value)
        TextView mTable;
        @BindView(R.id.table_player_icon)
        ImageView mIcon;
        View mRootView;

        public DataTableViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootView = itemView;
        }


        @Override
        public void bind(int postion, StatsPlayerEntity data) {
            // Positions past the last row return early, leaving the views unchanged.
            if (postion > data.data.size() - 1)
                return;

            final StatsPlayerEntity.PlayerListEntity dataEntity = data.data.get(postion);

            mNum.setText(dataEntity.position);
            mTeamName.setText(dataEntity.team_name);
            mPlayerName.setText(dataEntity.player_name);

            mTable.setText(dataEntity.number_str);

            GlideUtil.loadImageCircle(mActivity, dataEntity.player_logo, mIcon, R.drawable.team_icon);

            // Listeners are reset on every bind, so a recycled holder opens the current row's
            // player. The name and the icon build a minimal player entity from id, name and logo.
            mPlayerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamPlayerEntity.PlayerListEntity playerListEntity = new TeamPlayerEntity.PlayerListEntity();
                    playerListEntity.player_id = dataEntity.player_id;
                    playerListEntity.player_name = dataEntity.player_name;
                    playerListEntity.player_logo = dataEntity.player_logo;
                    ActivityUtil.gotoPlayerDetailActivity(DataPlayerFragment.this.getActivity(), playerListEntity);
                }
            });
            mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeamPlayerEntity.PlayerListEntity playerListEntity = new TeamPlayerEntity.PlayerListEntity();
                    playerListEntity.player_id = dataEntity.player_id;
                    playerListEntity.player_name = dataEntity.player_name;
                    playerListEntity.player_logo = dataEntity.player_logo;
                    ActivityUtil.gotoPlayerDetailActivity(DataPlayerFragment.this.getActivity(), playerListEntity);
                }
            });
            mTeamName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The team name opens the team detail screen by team_id.
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, dataEntity.team_id);
                }
            });
        }
    }
}
