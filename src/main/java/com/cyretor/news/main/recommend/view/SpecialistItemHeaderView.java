/*
 * Builds a specialist profile header with four sections: three statistics, a row of favoured
 * competitions, a record chart and a list of unfinished schemes. Construction inflates the layout
 * into this frame, binds its views and attaches a nested adapter whose row clicks open the scheme
 * detail screen. loadData fills every section from one entity, first clearing the dynamic
 * containers so that repeated calls replace content rather than add to it. Each list row fills
 * itself in ItemViewHolder.bind, which also makes a tap on the match area open a match detail
 * screen chosen by sport.
 */
package com.cyretor.news.main.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanUserEntity;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.ui.view.SchemeRecordChartView;
import com.cyretor.news.util.ActivityUtil;

import java.util.List;

public class SpecialistItemHeaderView extends FrameLayout {
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.tv_gain_title)
    TextView tvGainTitle;
    @BindView(R.id.tv_hit)
    TextView tvHit;
    @BindView(R.id.tv_hit_title)
    TextView tvHitTitle;
    @BindView(R.id.tv_combo)
    TextView tvCombo;
    @BindView(R.id.tv_combo_title)
    TextView tvComboTitle;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_skilled_match)
    LinearLayout llSkilledMatch;
    @BindView(R.id.tv_record_scheme)
    TextView tvRecordScheme;
    @BindView(R.id.ll_scheme_record)
    LinearLayout llSchemeRecord;
    @BindView(R.id.tv_latest_scheme)
    TextView tvLatestScheme;
    @BindView(R.id.rv_latest_scheme)
    RecyclerView rvLatestScheme;

    public SpecialistItemHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SpecialistItemHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpecialistItemHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this method. The context must be an Activity, because it is
     * cast to one for the adapter; any other context throws ClassCastException here.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_specialist_item_header, this, true);
        // With attachToRoot true, inflate returns this frame itself, so the views are looked up
        // under this view, which now holds the inflated layout.
        ButterKnife.bind(this, view);

        mAdapter = new UnfinishedGoodsAdapter((Activity) context);
        mAdapter.setOnItemClickListener(new BaseAdapter.BaseOnItemClickListener<RecommendSpecialistPlanUserEntity.UnfinishedGoodsBean>() {
            @Override
            public void onItemClick(View view, int position, RecommendSpecialistPlanUserEntity.UnfinishedGoodsBean bean) {
                if (view.getContext() instanceof Activity) {
                    //方案详情页面
                    SchemeDetailActivity.start((Activity) view.getContext(), bean.getPlan_goods_id());
                }
            }
        });

        rvLatestScheme.setNestedScrollingEnabled(false); //不允许自己滑动
        rvLatestScheme.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLatestScheme.setAdapter(mAdapter);
    }

    /**
     * Created once in init; loadData swaps only its data, never the adapter.
     */
    UnfinishedGoodsAdapter mAdapter;

    /**
     * 加载数据
     */
    public void loadData(RecommendSpecialistPlanUserEntity entity) {

        //统计
        List<RecommendSpecialistPlanUserEntity.AnalysisBean> analysis = entity.getAnalysis();
        //擅长赛事
        List<String> begood_matchevent = entity.getBegood_matchevent();
        //方案战绩信息
        List goods_score_data = entity.getGoods_score_data();
        //未结束的方案信息
        List<RecommendSpecialistPlanUserEntity.UnfinishedGoodsBean> unfinished_goods = entity.getUnfinished_goods();

        //最新方案标题
        if (unfinished_goods != null && unfinished_goods.size() > 0) {
            // The count is only written when the list has items; with a null or empty list the
            // title text is cleared.
            tvLatestScheme.setText("(" + unfinished_goods.size() + ")");
        } else {
            tvLatestScheme.setText("");
        }

        if (goods_score_data != null && goods_score_data.size() > 0) {
            // With ten record entries the label reads "(近10)"; a null or empty list clears it.
            tvRecordScheme.setText("(近" + goods_score_data.size() + ")");
        } else {
            tvRecordScheme.setText("");
        }
        //数据
        if (analysis != null && analysis.size() == 3) {
            // These texts are applied only when exactly three entries arrive, in the fixed order
            // gain, hit, combo. Each entry's title goes to the first view of its pair and its text
            // to the view named title. With any other count, the texts from the previous call
            // remain.
            tvGain.setText(analysis.get(0).getTitle());
            tvGainTitle.setText(analysis.get(0).getText());
            tvHit.setText(analysis.get(1).getTitle());
            tvHitTitle.setText(analysis.get(1).getText());
            tvCombo.setText(analysis.get(2).getTitle());
            tvComboTitle.setText(analysis.get(2).getText());
        }

        //清除数据
        llSkilledMatch.removeAllViews();
        // Both containers are emptied before they are refilled, so repeated loadData calls do not
        // stack old chips, charts or empty layouts.
        llSchemeRecord.removeAllViews();

        //擅长赛事
        if (begood_matchevent != null && begood_matchevent.size() > 0) {
            for (int i = 0; i < begood_matchevent.size(); i++) {
                // Null or empty names are skipped. A list holding only such names therefore leaves
                // the container with no children and no empty layout, because the else branch is
                // not taken.
                if (!TextUtils.isEmpty(begood_matchevent.get(i))) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_specialist_skilled, null);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText(begood_matchevent.get(i));
                    llSkilledMatch.addView(view);
                }
            }
        } else {
            //添加空布局
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_list_data_empty2, null);
            // The empty layout is as wide as the screen width less dip2px(40f). For example, if
            // that call returns 120 on a 1080-pixel-wide screen, the view is 960 pixels wide.
            view.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(40f), ViewGroup.LayoutParams.WRAP_CONTENT));
            llSkilledMatch.addView(view);
        }

        //方案走势
        if (goods_score_data != null && goods_score_data.size() > 0) {
            // A new chart is created on every call that has data, since the old one was removed
            // above. It spans the container's width and is dip2px(150f) tall.
            SchemeRecordChartView schemeRecordChartView = new SchemeRecordChartView(getContext());
            schemeRecordChartView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(150f)));
            schemeRecordChartView.setDataAndRefresh(goods_score_data);
            llSchemeRecord.addView(schemeRecordChartView);
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_list_data_empty2, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(40f), ViewGroup.LayoutParams.WRAP_CONTENT));
            llSchemeRecord.addView(view);
        }

        //近期方案
        mAdapter.setDataList(unfinished_goods);
    }

    /**
     * The class is static, so it keeps no reference to the header that creates it. The empty
     * layout used by the header sections is installed once, at construction, as this adapter's
     * empty view.
     */
    public static class UnfinishedGoodsAdapter extends BaseAdapter<RecommendSpecialistPlanUserEntity.UnfinishedGoodsBean> {

        public UnfinishedGoodsAdapter(Activity activity) {
            super(activity);
            setEmptyView(LayoutInflater.from(activity).inflate(R.layout.view_list_data_empty2, null));
        }

        @Override
        public int getItemType(int position) {
            // Every position reports the same type, so all rows share one kind of holder.
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself. The parent is
            // still passed so that the row's XML layout parameters are kept.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialist_scheme, parent, false);
            return new ItemViewHolder(mActivity, view);
        }


        public class ItemViewHolder extends BaseViewHolder<RecommendSpecialistPlanUserEntity.UnfinishedGoodsBean> {

            @BindView(R.id.ll_content)
            LinearLayout llContent;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_jz)
            TextView tvJz;
            @BindView(R.id.tv_match_title)
            TextView tvMatchTitle;
            @BindView(R.id.tv_match_name)
            TextView tvMatchName;
            @BindView(R.id.fl_match)
            FrameLayout flMatch;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_scheme_tag)
            TextView tvSchemeTag;
            @BindView(R.id.tv_money)
            TextView tvMoney;

            public ItemViewHolder(Activity activity, View view) {
                super(activity, view);
            }

            @Override
            public void bind(int position, List<RecommendSpecialistPlanUserEntity.UnfinishedGoodsBean> list) {
                // A position beyond the list returns early, and the recycled row keeps whatever it
                // showed before.
                if(position > list.size() -1){
                    return;
                }

                Resources resources = itemView.getContext().getResources();
                // Only the final row gets the last-item background. With three items, positions 0
                // and 1 use the normal selector and position 2 uses the last-item one.
                if (position != list.size() - 1) {
                    llContent.setBackground(resources.getDrawable(R.drawable.selector_specialist_scheme_item));
                } else {
                    llContent.setBackground(resources.getDrawable(R.drawable.selector_specialist_scheme_last_item));
                }

                RecommendSpecialistPlanUserEntity.UnfinishedGoodsBean bean = list.get(position);

                // Visibility is set in both branches because the holder is reused for other rows.
                if (TextUtils.isEmpty(bean.getLottery())) {
                    tvJz.setVisibility(View.GONE);
                } else {
                    tvJz.setText(bean.getLottery());
                    tvJz.setVisibility(View.VISIBLE);
                }

                tvContent.setText(bean.getPlan_title());
                tvMatchTitle.setText(bean.getMatch_event());
                tvMatchName.setText(bean.getMatch_title());
                tvTime.setText(bean.getPublished_at());

                // The tag shows when either flag is 1 and is hidden otherwise. If both flags are
                // 1, the refund label wins because it is written second.
                boolean isShowStatusView = false;
                if (bean.getIs_free() == 1) {
                    tvSchemeTag.setText("免费");
                    isShowStatusView = true;
                }
                if (bean.getIs_refund() == 1) {
                    tvSchemeTag.setText("不中退");
                    isShowStatusView = true;
                }

                // Free schemes never show a price. Paid ones show the raw price string only when
                // str2Int of it is above zero, so a price that converts to 0 is hidden as well.
                if (bean.getIs_free() == 1) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    if (str2Int(bean.getPrice()) > 0) {
                        tvMoney.setVisibility(View.VISIBLE);
                        tvMoney.setText(bean.getPrice());
                    } else {
                        tvMoney.setVisibility(View.GONE);
                    }
                }

                tvSchemeTag.setVisibility(isShowStatusView ? View.VISIBLE : View.GONE);

                // A new listener is set on each bind, replacing the one from the row's previous
                // item, so a tap opens the match of the bean captured here.
                flMatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sport id 1 goes through ActivityUtil, and every other value opens
                        // BBMatchDetailActivity. Concatenating with an empty string turns the
                        // match id into a string.
                        if (bean.getSport_id() == 1) {
                            ActivityUtil.gotoMatchDetailActivity(mActivity, bean.getMatch_id() + "");
                        } else {
                            BBMatchDetailActivity.start(mActivity, bean.getMatch_id() + "");
                        }
                    }
                });
            }
        }
    }
}
