/*
 * Shows the user's growth-value history as a paged list with pull-to-refresh and load-more. The
 * activity drives a LevelGrowDetailViewModel: the first load, the retry button, a pull and a
 * load-more each call into it. The activity observes the view model's LiveData to end the refresh
 * animations, to switch between the loading, failure and content views, and to fill the adapter. A
 * full result replaces the adapter's list, while a load-more result is appended to it.
 * LevelGrowDetailAdapter turns each DataBean into a row showing title, creation time and amount.
 */
package com.cyretor.news.main.me.userLevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.fast.adapter.item_decoration.VerticalItemDivider;
import com.king.common.fast.base.ApiBaseActivity;
import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.cyretor.news.main.me.userLevel.entity.LevelFlowEntity;
import com.cyretor.news.main.me.userLevel.viewmodel.LevelGrowDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LevelGrowDetailActivity extends ApiBaseActivity {

    /**
     * Opens this screen from the given activity; no extras are passed, so the screen needs nothing
     * from its caller.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LevelGrowDetailActivity.class));
    }

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.view_page_status)
    PageStatusView viewPageStatus;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.cv_content)
    CardView cvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    @Override
    protected int layoutId() {
        return R.layout.activity_level_grow_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, so any use of them while the base class
        // creates the screen already sees these values.
        mLightStatusBar = true;
        mNeedInsetStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initCreateAfterView(Bundle savedInstanceState) {
        setStatusBarHeight(commonIndexActivityViewStatusBar);
        setNeedNavigate();
        setNavigateBackgroundColor(Color.parseColor("#F7F8FA"));
        setMyTitle("成长值明细");
        // The view model has to exist before the retry and refresh callbacks below can call it,
        // and its observers are registered before the first request starts.
        initViewModel();
        viewPageStatus.setCallback(new PageStatusView.Callback() {
            @Override
            public void onClickRefresh() {
                // Retrying from the failure view goes through the same first-load path as opening
                // the screen.
                mLevelGrowDetailViewModel.firstLevelFlow(mActivity);
            }
        });
        mLevelGrowDetailAdapter = new LevelGrowDetailAdapter(mActivity);
        // The empty layout is inflated with rvContent as parent only for layout params; false
        // keeps it from being attached there directly.
        mLevelGrowDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_adapter_empty, rvContent, false));
        rvContent.addItemDecoration(new VerticalItemDivider(false, 1, Color.parseColor("#F0F0F0")));
        rvContent.setAdapter(mLevelGrowDetailAdapter);
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh passes false, and the load-more below passes true, to the same
                // levelFlow call.
                mLevelGrowDetailViewModel.levelFlow(mActivity, false);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mLevelGrowDetailViewModel.levelFlow(mActivity, true);
            }
        });
        // Starts the initial request only after the adapter is set, so the data observers have an
        // adapter to write into.
        mLevelGrowDetailViewModel.firstLevelFlow(mActivity);
    }

    LevelGrowDetailViewModel mLevelGrowDetailViewModel;

    private void initViewModel() {
        mLevelGrowDetailViewModel = ViewModelProviders.of(this).get(LevelGrowDetailViewModel.class);
        // Any value posted here ends the pull-to-refresh animation; the Boolean itself is ignored.
        mLevelGrowDetailViewModel.getLoadingFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                srlContent.finishRefresh();
            }
        });
        // Likewise, any value posted here ends the load-more animation.
        mLevelGrowDetailViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                srlContent.finishLoadMore();
            }
        });
        mLevelGrowDetailViewModel.getStatusMutableLiveData().observe(this, new Observer<PageStatusView.Status>() {
            @Override
            public void onChanged(PageStatusView.Status status) {
                // The card holding the list is visible only on SUCCESS; LOADING and FAILURE hide
                // it behind the status view, and any other status changes nothing.
                switch (status) {
                    case LOADING:
                        viewPageStatus.loading();
                        cvContent.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        viewPageStatus.failure();
                        cvContent.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        viewPageStatus.success();
                        cvContent.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        mLevelGrowDetailViewModel.getLoadMoreLevelFlowEntityMutableLiveData().observe(this, new Observer<LevelFlowEntity>() {
            @Override
            public void onChanged(LevelFlowEntity levelFlowEntity) {
                // A load-more page is appended after the rows already shown; for example, 20 rows
                // shown plus 10 new ones gives 30.
                mLevelGrowDetailAdapter.getDataHolder().addAll(levelFlowEntity.getData());
            }
        });
        mLevelGrowDetailViewModel.getLevelFlowEntityMutableLiveData().observe(this, new Observer<LevelFlowEntity>() {
            @Override
            public void onChanged(LevelFlowEntity levelFlowEntity) {
                loadData(levelFlowEntity);
            }
        });
    }


    LevelGrowDetailAdapter mLevelGrowDetailAdapter;

    private void loadData(LevelFlowEntity levelFlowEntity) {
        // Replaces the whole list, so a refresh drops earlier pages instead of adding to them.
        mLevelGrowDetailAdapter.getDataHolder().setList(levelFlowEntity.getData());
    }

    /**
     * The data lives in the base adapter's data holder; the activity fills it, and this class only
     * creates and binds rows.
     */
    public static class LevelGrowDetailAdapter extends BaseRecyclerViewAdapter<LevelFlowEntity.DataBean> {

        public LevelGrowDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup viewGroup, int i) {
            // The view type argument is ignored, so every row uses the same holder and layout.
            return new ItemViewHolder(viewGroup);
        }

        @Override
        public void loadViewHolder(BaseViewHolder baseViewHolder, int i) {
            // Binds the row at position i to the DataBean at the same index of the data holder's
            // list.
            baseViewHolder.bind(getDataHolder().getList().get(i));
        }

        public class ItemViewHolder extends BaseViewHolder<LevelFlowEntity.DataBean> {

            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_num)
            TextView tvNum;

            public ItemViewHolder(ViewGroup parent) {
                super(parent, R.layout.viewholder_level_grow_detail);
            }

            @Override
            public void bind(LevelFlowEntity.DataBean data) {
                tvTitle.setText(data.getTitle());
                tvDate.setText(data.getCreated_at());
                tvNum.setText(data.getAmount());
            }
        }
    }

}
