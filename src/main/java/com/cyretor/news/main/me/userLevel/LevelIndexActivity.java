/*
 * Shows the user's level screen from a single request. initCreateAfterView sets up the toolbar,
 * the status view and both lists. It then observes two LiveData values of LevelIndexViewModel: a
 * status that swaps the status view and the scroll content, and the entity that loadData spreads
 * across the header texts, the rank line and both adapters. The observers are registered before
 * the first request. The status view's refresh repeats that same request.
 */
package com.cyretor.news.main.me.userLevel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.fast.adapter.item_decoration.VerticalItemDivider;
import com.king.common.fast.base.ApiBaseActivity;
import com.king.common.fast.base.ICommonToolbar;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.cyretor.news.main.me.userLevel.entity.LevelIndexEntity;
import com.cyretor.news.main.me.userLevel.viewmodel.LevelIndexViewModel;
import com.cyretor.news.ui.view.RankLineView;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.AppDataUtil;

/**
 * The user's level: badge, rank and growth value, the level line around the current level, the
 * rights of the levels and the ways to earn growth value, all from one LevelIndexEntity delivered
 * by LevelIndexViewModel. The growth value detail opens from tv_rank_rule_page.
 */
public class LevelIndexActivity extends ApiBaseActivity {

    /**
     * Opens the screen without extras; what it shows comes entirely from the view model's request.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LevelIndexActivity.class));
    }

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_grow_value)
    TextView tvGrowValue;
    @BindView(R.id.tv_level_text)
    TextView tvLevelText;
    @BindView(R.id.tv_rank_rule_page)
    TextView tvRankRulePage;
    @BindView(R.id.view_rank_line)
    RankLineView viewRankLine;
    @BindView(R.id.rv_level_right)
    RecyclerView rvLevelRight;
    @BindView(R.id.rv_level_grow_value)
    RecyclerView rvLevelGrowValue;
    @BindView(R.id.tv_rank_rule)
    TextView tvRankRule;
    @BindView(R.id.view_page_status)
    PageStatusView viewPageStatus;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    LevelIndexViewModel mLevelIndexViewModel;
    LevelRightAdapter mLevelRightAdapter;
    GrowValueAdapter mGrowValueAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_level_index;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, which applies them.
        mLightStatusBar = false;
        mNeedInsetStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initCreateAfterView(Bundle savedInstanceState) {
        setStatusBarHeight(commonIndexActivityViewStatusBar);
        setNavigateStyle(ICommonToolbar.Style.LIGHT);
        setNavigateBackgroundColor(Color.TRANSPARENT);
        setNeedNavigate();
        setMyTitle("我的等级");
        // Refresh only repeats the request; the status observer handles what is visible.
        viewPageStatus.setCallback(new PageStatusView.Callback() {
            @Override
            public void onClickRefresh() {
                // The view model is assigned further down in this method, but a click can only
                // arrive after the method has returned.
                mLevelIndexViewModel.levelIndex(mActivity);
            }
        });
        mLevelRightAdapter = new LevelRightAdapter(this);
        // Lays out four rights per row.
        rvLevelRight.setLayoutManager(new GridLayoutManager(this, 4));
        // Both lists sit inside nsvContent, so their own nested scrolling is off and they scroll
        // together with the page.
        rvLevelRight.setNestedScrollingEnabled(false);
        rvLevelRight.setAdapter(mLevelRightAdapter);
        mGrowValueAdapter = new GrowValueAdapter(this);
        rvLevelGrowValue.setLayoutManager(new LinearLayoutManager(this));
        rvLevelGrowValue.setNestedScrollingEnabled(false);
        // Separates rows with a line of thickness 1 in the colour #F0F0F0.
        rvLevelGrowValue.addItemDecoration(new VerticalItemDivider(false, 1, Color.parseColor("#F0F0F0")));
        rvLevelGrowValue.setAdapter(mGrowValueAdapter);

        mLevelIndexViewModel = ViewModelProviders.of(this).get(LevelIndexViewModel.class);
        // The content shows only on SUCCESS; LOADING and FAILURE leave the status view on top.
        mLevelIndexViewModel.getStatusMutableLiveData().observe(this, new Observer<PageStatusView.Status>() {
            @Override
            public void onChanged(PageStatusView.Status status) {
                // Any other status value leaves the views as they are.
                switch (status) {
                    case LOADING:
                        viewPageStatus.loading();
                        nsvContent.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        viewPageStatus.failure();
                        nsvContent.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        viewPageStatus.success();
                        nsvContent.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        mLevelIndexViewModel.getLevelIndexEntityMutableLiveData().observe(this, new Observer<LevelIndexEntity>() {
            @Override
            public void onChanged(LevelIndexEntity levelIndexEntity) {
                // A null entity reaches loadData, which ignores it.
                loadData(levelIndexEntity);
            }
        });
        // Observers first, so the first result reaches them.
        mLevelIndexViewModel.levelIndex(this);
    }

    private void loadData(LevelIndexEntity entity) {
        // Returning early keeps the previously shown contents in place.
        if (entity == null) {
            return;
        }
        int level = entity.getLevel();
        // The badge comes from AppDataUtil.getLevelResource and is not range-checked here, unlike
        // the text colour below.
        ivLevel.setImageResource(AppDataUtil.getLevelResource(level));
        tvRank.setText(entity.getRank());
        tvGrowValue.setText(entity.getGrow_value());
        tvLevelText.setText(entity.getLevel_text());
        // The level colours cover levels 0 to 6; other levels keep the layout's colour.
        if (level >= 0 && level < ApiViewUtil.LevelIndexColor.length) {
            tvLevelText.setTextColor(ApiViewUtil.LevelIndexColor[level]);
        }
        // Builds the rank line from the level and the progress percent using
        // ApiViewUtil.getLevelData.
        viewRankLine.loadData(ApiViewUtil.getLevelData(this, level, entity.getPercent()));
        tvRankRule.setText(entity.getRank_rule());
        // setList replaces each adapter's contents, so a repeated request does not duplicate rows.
        mLevelRightAdapter.getDataHolder().setList(entity.getLevel_right());
        mGrowValueAdapter.getDataHolder().setList(entity.getGrow_value_list());
    }

    @OnClick(R.id.tv_rank_rule_page)
    public void onViewClicked() {
        LevelGrowDetailActivity.start(mActivity);
    }

    /**
     * The rights of the levels in a grid; a right the user's level does not have is dimmed.
     */
    public static class LevelRightAdapter extends BaseRecyclerViewAdapter<LevelIndexEntity.LevelRightBean> {

        public LevelRightAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(viewGroup);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            // position indexes the data holder's list directly, so the list must still match the
            // item count being bound.
            holder.bind(getDataHolder().getList().get(position));
        }

        public class ItemViewHolder extends BaseViewHolder<LevelIndexEntity.LevelRightBean> {
            ImageView ivImage;
            TextView tvTitle;

            public ItemViewHolder(ViewGroup parent) {
                super(parent, R.layout.viewholder_level_right);
                ivImage = itemView.findViewById(R.id.iv_image);
                tvTitle = itemView.findViewById(R.id.tv_title);
            }

            @Override
            public void bind(LevelIndexEntity.LevelRightBean data) {
                GlideUtil.loadImage(getContext(), data.getImg(), ivImage);
                tvTitle.setText(data.getTitle());
                // is_open 1 gives full opacity; any other value, such as 0, draws the item at 0.4.
                itemView.setAlpha(data.getIs_open() == 1 ? 1f : 0.4f);
            }
        }
    }

    /**
     * The ways to earn growth value, one row each with the value it gives.
     */
    public static class GrowValueAdapter extends BaseRecyclerViewAdapter<LevelIndexEntity.GrowValueBean> {

        public GrowValueAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(viewGroup);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            // Binds each row from the data holder's list at the same position.
            holder.bind(getDataHolder().getList().get(position));
        }

        public class ItemViewHolder extends BaseViewHolder<LevelIndexEntity.GrowValueBean> {
            TextView tvTitle;
            TextView tvDesc;
            TextView tvNum;

            public ItemViewHolder(ViewGroup parent) {
                super(parent, R.layout.viewholder_level_grow_value);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvDesc = itemView.findViewById(R.id.tv_desc);
                tvNum = itemView.findViewById(R.id.tv_num);
            }

            @Override
            public void bind(LevelIndexEntity.GrowValueBean data) {
                // Title, description and value of one way to earn growth value fill the three
                // texts.
                tvTitle.setText(data.getTitle());
                tvDesc.setText(data.getDesc());
                tvNum.setText(data.getValue());
            }
        }
    }
}
