/*
 * Shows one competition's league standings in a RecyclerView and lists its promotion areas in a
 * LinearLayout below it. DataTablePresenter loads the first page and calls onRefreshView, which
 * installs a new DataTableAdapter and rebuilds the area labels. Later pages are fetched by the
 * adapter itself in onLoadMoreData and appended to its wrapper's data list. parseColor is shared
 * with DataTableBSFragment for the row colour markers, and a SeasonEvent for the same competition
 * restarts the presenter.
 */
package com.cyretor.news.data.table;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseLoadMoreAdapter;
import com.king.common.base.ui.load.BaseLoadFragment;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.cyretor.news.R;
import com.cyretor.news.event.SeasonEvent;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.SeasonTableEntity;
import com.cyretor.news.util.ActivityUtil;

import io.reactivex.functions.Consumer;

/**
 * 积分榜: the league standings of one competition's current season, paged by load-more, with the
 * promotion areas listed under the table.
 */
public class DataTableFragment extends BaseLoadFragment<DataTablePresenter> implements DataTableContract.View {

    @BindView(R.id.table_recycler)
    RecyclerView mRecyClerView;
    /**
     * Holds one TextView per promotion area and is emptied on each refresh.
     */
    @BindView(R.id.table_area)
    LinearLayout mAreaLayout;

    /**
     * Set from the arguments in onCreate; it supplies competition_id and the season id to the
     * presenter, to the paging requests and to the season-event filter.
     */
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;

    DataTableAdapter mAdapter;

    /**
     * Stores the competition in the argument bundle, where onCreate reads it back under the same
     * key.
     */
    public static DataTableFragment newInstance(SeasonMenuEntity.CompetitionEntity competitionEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompetitionEntity", competitionEntity);
        DataTableFragment fragment = new DataTableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, which creates the presenter through initPresenter.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mCompetitionEntity = (SeasonMenuEntity.CompetitionEntity) bundle.getSerializable("CompetitionEntity");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DataTablePresenter(getActivity(), this, mCompetitionEntity);
        mPresenter.start();
        // A season change of this competition reloads the table.
        RxBus.getDefault().register(SeasonEvent.class, new Consumer<SeasonEvent>() {
            @Override
            public void accept(SeasonEvent seasonEvent) throws Exception {
                // Reloads only when the event is for this competition.
                if (seasonEvent.competition_id.equals(mCompetitionEntity.competition_id)) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the SeasonEvent subscription, so a destroyed
        // fragment no longer restarts its presenter.
        RxBus.getDefault().unregister(SeasonEvent.class);
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.fragment_data_table;
    }

    @Override
    protected void initSuccessViews() {
        mRecyClerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onRefreshView(SeasonTableEntity data) {
        // A response that arrives after the fragment is detached is dropped.
        if (getActivity() == null)
            return;

        // A fresh adapter on each refresh discards any pages the previous adapter had loaded.
        mAdapter = new DataTableAdapter(getActivity());
        mAdapter.setdataList(data);
        mRecyClerView.setAdapter(mAdapter);

        // One line per promotion area, in the area's colour.
        mAreaLayout.removeAllViews();
        // removeAllViews keeps labels from piling up across reloads; a null area list leaves the
        // layout empty.
        if (data.getArea() != null) {
            for (SeasonTableEntity.Area area : data.getArea()) {
                TextView textView = new TextView(getActivity());
                textView.setText("■ " + area.getPromotion_name());
                // A missing or malformed area colour falls back to grey text instead of throwing.
                textView.setTextColor(parseColor(area.getPromotion_color(), Color.GRAY));
                mAreaLayout.addView(textView);
            }
        }
    }

    /**
     * Colours come from the server as text such as "#FF4C44"; empty or malformed text gives the
     * fallback.
     */
    static int parseColor(String color, int fallback) {
        // Checked first because null or "" would make Color.parseColor throw something other than
        // the IllegalArgumentException caught below.
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    class DataTableAdapter extends BaseLoadMoreAdapter<SeasonTableEntity> {

        public DataTableAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemType(int position) {
            // Every row uses the same layout, so one type is enough.
            return 1;
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_data_table, parent, false);
            return new DataTableViewHolder(mActivity, itemView);
        }

        @Override
        public void onLoadMoreData() throws Exception {
            // The next request asks for currentPage + 1, so after page 1 it fetches page 2; the
            // final local keeps both callbacks on the page this request was based on.
            final int currentPage = mWrapper.getPageBean().getCurrentPage();
            new NewsRequestBusiness().getSeasonTable(currentPage + 1, mCompetitionEntity.competition_id, mCompetitionEntity.getSeasonid(),
                    new BaseSubscriber<BaseResponse<SeasonTableEntity>>(mActivity) {
                        @Override
                        public void onError(ExceptionHandle.RespondThrowable ex) {
                            // Code -1 with an empty message means there is no more data.
                            if (ex.code == -1 && TextUtils.isEmpty(ex.message)) {
                                // Only this pair of code -1 and an empty message ends paging;
                                // every other error goes to onLoadMoreDataFailed.
                                mWrapper.atLastPage = true;
                                mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                            } else
                                mFooterViewHolder.onLoadMoreDataFailed();
                        }

                        @Override
                        public void onSuccess(BaseResponse<SeasonTableEntity> respond, boolean cache) {
                            SeasonTableEntity data = respond.getData(SeasonTableEntity.class);
                            // The page bean is stamped with the page just requested, so the next
                            // load asks for the one after it.
                            data.getPageBean().setCurrentPage(currentPage + 1);
                            // An empty page ends paging.
                            mWrapper.atLastPage = data.data == null || data.data.size() == 0 ? true : data.atLastPage;
                            // For example, a page with rows and atLastPage false keeps paging,
                            // while a null or empty row list sets atLastPage to true whatever the
                            // server sent.
                            mWrapper.setPageBean(data.getPageBean());
                            if (data.data != null) {
                                // Rows are appended after the existing ones, and a null list adds
                                // nothing.
                                mWrapper.getDataList().addAll(data.data);
                            }
                            mFooterViewHolder.onLoadMoreDataSuccess(data);
                            // The whole list is redrawn after appending; earlier rows keep their
                            // positions.
                            notifyDataSetChanged();
                        }
                    });
        }
    }

    class DataTableViewHolder extends BaseLoadMoreViewHolder<SeasonTableEntity> {
        @BindView(R.id.table_color)
        View mColor;
        @BindView(R.id.table_position)
        TextView mPosition;
        @BindView(R.id.table_team_logo)
        ImageView mLogo;
        @BindView(R.id.table_team_name)
        TextView mTeamName;
        @BindView(R.id.table_record)
        TextView mRecord;
        @BindView(R.id.table_goals)
        TextView mGoals;
        @BindView(R.id.table_points)
        TextView mPoints;

        public DataTableViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, SeasonTableEntity data) {
            // Positions past the last row bind nothing: with 20 rows, positions 0 to 19 bind and
            // position 20 returns here.
            if (position > data.data.size() - 1)
                return;
            final SeasonTableEntity.SeasonDataEntity row = data.data.get(position);
            // A row in a promotion area is marked with that area's colour.
            mColor.setBackgroundColor(parseColor(row.color, Color.TRANSPARENT));
            mPosition.setText(row.position);
            GlideUtil.loadImage(mActivity, row.team_logo, mLogo, R.color.transparent, R.drawable.team_icon);
            mTeamName.setText(row.team_name);
            // Played, then won/drawn/lost, e.g. "30  18/6/6".
            mRecord.setText(row.total + "  " + row.won + "/" + row.draw + "/" + row.loss);
            // Goals for and against: for example, 50 and 25 give "50:25".
            mGoals.setText(row.goals + ":" + row.goals_against);
            mPoints.setText(row.points);
            // The listener is set again on each bind because holders are reused, and the final row
            // captures this position's team.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoTeamhDetailActivity(mActivity, row.team_id);
                }
            });
        }
    }
}
