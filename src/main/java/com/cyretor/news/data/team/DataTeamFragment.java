/*
 * Shows one team statistics table. The presenter loads page 1 and passes it to onRefreshView,
 * which builds a fresh adapter around that result. The adapter's load-more then fetches the
 * following pages and appends them. The competition, statistic and identification fields feed both
 * the presenter and every load-more request, so setIdentification changes what later pages ask for
 * as well as reloading page 1. These fields must be set, from the constructor or from the
 * arguments in onCreate, before initPresenter reads them.
 */
package com.cyretor.news.data.team;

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
import com.cyretor.news.net.entity.StatsTeamEntity;
import com.cyretor.news.util.ActivityUtil;

/**
 * One team statistics table (team ranking for the chosen statistic), paged by load-more. The
 * lint check is suppressed because the entities come through the constructor. They are kept in the
 * fragment arguments as well, so the no-argument constructor can recreate it.
 */
@SuppressLint("ValidFragment")
public class DataTeamFragment extends BaseLoadFragment<DataTeamPresenter> implements DataTeamContract.View {
    @BindView(R.id.data_tpye_name)
    TextView mTypeView;
    @BindView(R.id.recycler)
    RecyclerView mRecyClerView;

    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;
    StatsMenuEntity.StatsListEntity mStatsListEntity;

    /**
     * A copy of mStatsListEntity.identification. The load-more request reads this field, not the
     * entity.
     */
    String mIdentification;

    /**
     * Replaced on every onRefreshView, so paging progress held by an earlier adapter is dropped.
     */
    DataTableAdapter mAdapter;

    /**
     * Used when the fragment is recreated. The fields stay null until onCreate reads them back
     * from the arguments.
     */
    public DataTeamFragment() {
    }

    public DataTeamFragment(SeasonMenuEntity.CompetitionEntity competitionEntity, StatsMenuEntity.StatsListEntity statsListEntity) {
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
        // Only mStatsListEntity is checked, so a fragment built with the entity constructor keeps
        // the fields it already has.
        if (null == mStatsListEntity && null != bundle) {
            mCompetitionEntity = (SeasonMenuEntity.CompetitionEntity) bundle.getSerializable("CompetitionEntity");
            mStatsListEntity = (StatsMenuEntity.StatsListEntity) bundle.getSerializable("StatsListEntity");
            mIdentification = mStatsListEntity.identification;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Forwards the new identification to the presenter, which reloads the table; must be called
     * after initPresenter() has created it.
     */
    public void setIdentification(StatsMenuEntity.StatsListEntity statsListEntity) {
        mStatsListEntity = statsListEntity;
        mIdentification = mStatsListEntity.identification;
        // The fragment's own copy is updated first, because the adapter's load-more reads
        // mIdentification from this fragment, not from the presenter.
        mPresenter.setIdentification(mIdentification);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets the identification string, not the entity, so later changes must go
        // through setIdentification.
        mPresenter = new DataTeamPresenter((AppCompatActivity) getActivity(), this, mCompetitionEntity, mIdentification);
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
    public void onRefreshView(StatsTeamEntity result) {
        // The response can arrive after the fragment is detached. Without an activity, the adapter
        // and layout manager cannot be built.
        if (getActivity() == null)
            return;

        // The title follows the statistic chosen in the menu (setIdentification).
        mTypeView.setText(mStatsListEntity.name);
        // A new adapter is made each time, so a reload for another statistic starts again from its
        // own page 1 instead of appending to the old rows.
        mAdapter = new DataTableAdapter(getActivity());
        mAdapter.setdataList(result);
        mAdapter.setNeedEmpty(true);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyClerView.setAdapter(mAdapter);
    }

    class DataTableAdapter extends BaseLoadMoreAdapter<StatsTeamEntity> {

        public DataTableAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemType(int position) {
            // Every row uses the same view type, so creatViewHolder ignores viewType.
            return 1;
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_data_team, parent, false);

            return new DataTableViewHolder(mActivity, itemView);
        }

        @Override
        public void onLoadMoreData() throws Exception {
            // The page is read before the request, so the callback stores the page it asked for.
            final int currentPage = mWrapper.getPageBean().getCurrentPage();
            // Example: with page 3 stored, this asks for page 4, using the same competition, the
            // current season and the current mIdentification.
            new NewsRequestBusiness().getStatsTeam(mCompetitionEntity.competition_id, mCompetitionEntity.getSeasonid(), mIdentification, currentPage + 1,
                    new BaseSubscriber<BaseResponse<StatsTeamEntity>>(mActivity) {
                        @Override
                        public void onError(ExceptionHandle.RespondThrowable ex) {
                            // Code -1 with an empty message means there is no more data.
                            if (ex.code == -1 && TextUtils.isEmpty(ex.message)) {
                                // Marks the end of paging and reports success to the footer
                                // instead of a failure.
                                mWrapper.atLastPage = true;
                                mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                            } else
                                mFooterViewHolder.onLoadMoreDataFailed();
                        }

                        @Override
                        public void onSuccess(BaseResponse<StatsTeamEntity> respond, boolean cache) {
                            StatsTeamEntity data = respond.getData(StatsTeamEntity.class);
                            // The response's page bean is overwritten with the requested page, so
                            // the stored page moves up by one on each success (3 becomes 4).
                            data.getPageBean().setCurrentPage(currentPage + 1);
                            // An empty page ends paging.
                            mWrapper.atLastPage = data.data.size() == 0 ? true : data.atLastPage;

                            // The wrapper takes the new page bean, so the next load-more counts
                            // from it.
                            mWrapper.setPageBean(data.getPageBean());
                            // New rows go after the rows already shown, so earlier positions do
                            // not change.
                            mWrapper.getDataList().addAll(data.data);

                            mFooterViewHolder.onLoadMoreDataSuccess(data);
                            // Redraws the whole list, including the appended rows.
                            notifyDataSetChanged();
                        }
                    });
        }
    }

    class DataTableViewHolder extends BaseLoadMoreViewHolder<StatsTeamEntity> {
        @BindView(R.id.table_num)
        TextView mNum;
        @BindView(R.id.table_team)
        TextView mTeamName;
        @BindView(R.id.table_value)
        TextView mTable;
        @BindView(R.id.table_team_icon)
        ImageView mIcon;

        public DataTableViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int postion, StatsTeamEntity data) {
            // A position past the last row binds nothing, instead of throwing
            // IndexOutOfBoundsException.
            if (postion > data.data.size() - 1)
                return;

            // The holder receives the whole entity and picks its row by position.
            final StatsTeamEntity.TeamListEntity dataEntity = data.data.get(postion);

            mNum.setText(dataEntity.position);
            mTeamName.setText(dataEntity.team_name);
            mTable.setText(dataEntity.number);
            GlideUtil.loadImageCircle(mActivity, dataEntity.team_logo, mIcon, R.drawable.team_icon);

            // The whole row opens the team detail for the row's team id.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dataEntity is captured here, so each row's listener opens the team of the
                    // row it was last bound to.
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, dataEntity.team_id);
                }
            });
        }
    }
}
