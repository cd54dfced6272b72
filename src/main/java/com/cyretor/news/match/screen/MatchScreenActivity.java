/*
 * Shows a screen of competition filters grouped by area and lets the user toggle competitions
 * before applying them. The presenter loads the filter list and passes it to onRefreshView, which
 * keeps the entity and builds the adapter; each row holder draws one area's competitions as
 * tappable chips. Taps change isSelect and isOpen directly on the entity objects and then rebind
 * the whole list, so both the rows and the presenter's screen step read that shared entity.
 * Confirming asks the presenter to save and announce the selection, then closes the screen;
 * cancelling just closes it.
 */
package com.cyretor.news.match.screen;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.MatchScreenEntity;
import com.cyretor.news.ui.widget.GridLinearLayout;

import java.util.List;

public class MatchScreenActivity extends BaseLoadActivity<MatchScreenPresenter> implements MatchScreenContract.View
{
    @BindView(R.id.screen_recyclerview)
    RecyclerView mRecyClerView;
    @BindView(R.id.screen_do)
    TextView mScreen;
    boolean mShouldScroll;
    int mToPosition;
    ScreenAdapter mAdapter;
    MatchScreenEntity mEntity;

    @Override
    protected int provideSuccessViewLayoutId()
    {
        return R.layout.activity_match_screen;
    }

    @Override
    protected void initPresenter()
    {
        ToolbarUtility.initBackTitle(mActivity, "赛事筛选");
        // The presenter gets this activity as its view, so its load result comes back through
        // onRefreshView.
        mPresenter = new MatchScreenPresenter(mActivity, this);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews()
    {
        mRecyClerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the change to idle clears mShouldScroll; other scroll states leave it as it
                // is.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState)
                {
                    mShouldScroll = false;
                }
            }
        });
    }

    @Override
    public void onRefreshView(MatchScreenEntity entity)
    {
        // mEntity must be set here before any tap, because updateDate walks it to change
        // selections.
        mEntity = entity;
        // A new adapter is made on every refresh, and the holders reach it through mAdapter to
        // force a rebind after each tap.
        mAdapter = new ScreenAdapter(mActivity);
        mAdapter.setDataList(entity.filter_list);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyClerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.screen_do)
    public void onScreenClick()
    {
        // Saving and event posting run synchronously inside screen, before the activity closes.
        mPresenter.screen();
        finish();
    }

    @OnClick(R.id.screen_cancel)
    public void onCancleClick()
    {
        // Nothing is written to the cache here, so the stored selection stays as it was.
        finish();
    }

    class ScreenAdapter extends BaseAdapter<MatchScreenEntity.FilterDataEntity>
    {
        public ScreenAdapter(Activity activity)
        {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_match_screen, parent, false);
            return new ScreenViewHodelr(mActivity, view);
        }

        @Override
        public int getItemCount()
        {
            return super.getItemCount();
        }

        @Override
        public int getItemType(int position)
        {
            // Every row uses the same layout, so one constant type is returned.
            return 1;
        }
    }

    class ScreenViewHodelr extends BaseViewHolder<MatchScreenEntity.FilterDataEntity>
    {
        @BindView(R.id.team_item_title)
        TextView mTitle;
        @BindView(R.id.team_arrow_layout)
        RelativeLayout mArrowLayout;
        @BindView(R.id.team_item_recycler)
        GridLinearLayout mRecyclerView;
        @BindView(R.id.team_arrow)
        ImageView mArrow;
        @BindView(R.id.team_more_layout)
        FrameLayout mSetLayout;

        public ScreenViewHodelr(Activity activity, View view)
        {
            super(activity, view);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(int position, List<MatchScreenEntity.FilterDataEntity> dataList)
        {
            // Guards against a position past the end of the list: with three areas, position 3
            // gives 3 > 2 and the row is left unbound.
            if (position > dataList.size() - 1)
            {
                return;
            }
            MatchScreenEntity.FilterDataEntity dataEntity = dataList.get(position);
            mTitle.setText(dataEntity.area_name);
            // 清空布局重新填充数据
            mRecyclerView.clear();
            // Each competition becomes a chip: a red background with white text when selected,
            // gray with the normal color otherwise.
            for (MatchScreenEntity.MatchDataEntity matchDataEntity : dataEntity.competition_list)
            {
                View view = View.inflate(mActivity, R.layout.viewholder_match_screen_item, null);
                TextView title = view.findViewById(R.id.team_item_title);
                title.setText(matchDataEntity.short_name_zh);
                title.setBackgroundResource(matchDataEntity.isSelect ? R.drawable.shape_main_solid_red : R.drawable.shape_main_solid_gray);
                title.setTextColor(matchDataEntity.isSelect ? mActivity.getResources().getColor(R.color.common_white) : mActivity.getResources().getColor(R.color.match_screen_normal));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Selection goes through updateDate by id instead of changing only this
                        // object, so a competition listed under several areas changes everywhere;
                        // the full rebind then redraws every chip.
                        updateDate(matchDataEntity.competition_id, !matchDataEntity.isSelect);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                mRecyclerView.addChild(view);
            }
            // Whether the chip area is shown, and which arrow is drawn, both follow isOpen as it
            // was when the row was bound.
            mSetLayout.setVisibility(dataEntity.isOpen ? View.VISIBLE : View.GONE);
            mArrow.setBackgroundResource(dataEntity.isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
            mArrowLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // These lines apply the state from before the toggle; the toggle then flips
                    // isOpen, and the rebind that follows redraws the row from the new value.
                    mSetLayout.setVisibility(dataEntity.isOpen ? View.VISIBLE : View.GONE);
                    mArrow.setBackgroundResource(dataEntity.isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                    dataEntity.isOpen = !dataEntity.isOpen;
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Sets isSelect to flag on every competition whose id equals id, across all areas; an id with
     * no match leaves the entity unchanged.
     */
    private void updateDate(String id, boolean flag)
    {
        for (MatchScreenEntity.FilterDataEntity filterDataEntity : mEntity.filter_list)
        {
            for (MatchScreenEntity.MatchDataEntity match : filterDataEntity.competition_list)
            {
                if (match.competition_id.equals(id))
                {
                    match.isSelect = flag;
                }
            }
        }
    }
}
