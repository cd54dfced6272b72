/*
 * A FrameLayout that inflates a layout holding a bar chart, styles that chart once, and then draws
 * home and away goal counts per interval as paired bars. Every constructor ends in init, which
 * inflates and binds the chart and then runs initSettingChart to set up the legend, axes and label
 * formatters. loadData checks the two lists and places entry i at x = 15*i. It then either refills
 * the two existing data sets or creates them, groups the bars, sizes the x axis, and rounds the
 * left axis maximum up to a multiple of 3 before redrawing.
 */
package com.cyretor.news.match.detail.analysis;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyretor.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description：view_match_analysis_header
 */

public class MatchAnalysisHeaderView extends FrameLayout {
    /**
     * Filled by the binding class during init; initSettingChart and loadData both read it without
     * a null check, so binding must come first.
     */
    @BindView(R.id.bar_chart)
    BarChart             barChart;

    public MatchAnalysisHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public MatchAnalysisHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so init runs exactly once per instance
     * whichever constructor is used.
     */
    public MatchAnalysisHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // attachToRoot is true, so the inflated layout becomes this view's child before binding;
        // initSettingChart needs barChart set, which is why it comes second.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_match_analysis_header, this, true));
        initSettingChart();
    }

    /**
     * 检测进球判断数据
     *
     * @param homeMatchGoal 主队
     * @param awayMatchGoal 客队
     * @return 两队数据都存在且长度一致
     */
    public boolean checkGoldListTrue(List<Integer> homeMatchGoal, List<Integer> awayMatchGoal) {
        // Only null and size are checked: two empty lists pass and produce a chart with no bars,
        // and the element values are not inspected.
        return homeMatchGoal != null && awayMatchGoal != null && homeMatchGoal.size() == awayMatchGoal.size();
    }

    public void loadData(String homeTeamName, List<Integer> homeMatchGold, String awayTeamName, List<Integer> awayMatchGold, int crossYAxis) {
        // On a failed check the chart keeps whatever it showed before.
        if (!checkGoldListTrue(homeMatchGold, awayMatchGold)) return;
        List<BarEntry> leftValues = new ArrayList<>();
        List<BarEntry> rightValues = new ArrayList<>();
        int size = homeMatchGold.size();
        int itemNum = size + 0;

        // Entry i sits at x = 15*i and a zero becomes 0.1 so a sliver is still drawn; home [2, 0]
        // gives entries (0, 2) and (15, 0.1).
        for (int i = 0; i < itemNum; i++) {
            //当没有进球时，假设0.1个球，自动画图
            leftValues.add(new BarEntry(i * 15f, (homeMatchGold.get(i) != 0 ? homeMatchGold.get(i) : 0.1f)));
            rightValues.add(new BarEntry(i * 15f, (awayMatchGold.get(i) != 0 ? awayMatchGold.get(i) : 0.1f)));


        }
        BarDataSet leftDataSet, rightDataSet;

        // Later calls reuse set 0 for home and set 1 for away; their legend names and colours stay
        // as first created, and both notify calls make the chart recompute its bounds.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            leftDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            rightDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            leftDataSet.setValues(leftValues);
            rightDataSet.setValues(rightValues);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // First call only: the team names become the legend labels and each side gets its
            // fixed colour.
            leftDataSet = new BarDataSet(leftValues, homeTeamName);
            leftDataSet.setColor(getResources().getColor(R.color.common_red));
            rightDataSet = new BarDataSet(rightValues, awayTeamName);
            rightDataSet.setColor(getResources().getColor(R.color.common_blue_two));
            BarData barData = new BarData(leftDataSet, rightDataSet);
            //字体加粗
            barData.setValueTypeface(Typeface.createFromAsset(getContext().getAssets(), "TG-TYPE-Bold.otf"));
            barData.setValueTextSize(11f);
            barData.setValueTextColor(getResources().getColor(R.color.color_333333));
            // Values are truncated to int, so the 0.1 placeholder is labelled "0".
            barData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + (int) value;
                }
            });
            barChart.setData(barData);
        }
        // Group width is 2 sets × (3.75 + 0) + 7.5 = 15, which matches the 15-unit x step between
        // entries.
        float groupSpace = 15f * 0.5f;
        float barSpace = 0f;
        float barWidth = 15f * 0.25f;

        barChart.getBarData().setBarWidth(barWidth);
        barChart.getXAxis().setGranularity(15f);
        barChart.getXAxis().setLabelCount(itemNum + 1);
        barChart.getXAxis().setAxisMinimum(0);
        // The maximum is 15 × itemNum + 5; for example, 6 items gives 95.
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * (itemNum) + 0 + 5);

        // Grouping from x = 0 shifts both sets so group i spans 15i to 15i+15; this needs the two
        // sets to have equal entry counts, which the size check ensures.
        barChart.groupBars(0, groupSpace, barSpace);
        barChart.setExtraBottomOffset(10f);
        //纵轴最大值取不小于crossYAxis的3的倍数
        int scaleCount = crossYAxis % 3 == 0 ? crossYAxis : (crossYAxis / 3 + 1) * 3;
        barChart.getAxisLeft().setAxisMaximum(scaleCount);
        // One third of the maximum, so the axis shows three steps; a maximum of 9 gives labels at
        // 3, 6 and 9.
        barChart.getAxisLeft().setGranularity(scaleCount / 3f);
        //刷新数据
        barChart.invalidate();

    }


    /**
     * 初始化图标设置
     */
    private void initSettingChart() {
        //随便设置了一些参数
        barChart.getDescription().setEnabled(false);
        // With touch, drag, pinch and double-tap zoom all off, the chart is display-only.
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setPinchZoom(false); //若设置为true，则图表将不会分别在x轴和y轴上缩放。否则将在x轴和y轴上单独缩放
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setDoubleTapToZoomEnabled(false);
        //设置图形描述见图例
        Legend l = barChart.getLegend();
        // The legend sits below the chart, centred in one row, and setDrawInside(false) keeps it
        // clear of the bars.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYOffset(15);
        l.setXOffset(0f);
        l.setXEntrySpace(80f);
        l.setTextSize(11f);
        l.setTextColor(getResources().getColor(R.color.color_333333));
        //设置x Y轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setYOffset(10);
        xAxis.setTextColor(getResources().getColor(R.color.color_999999));
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.common_line));
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        //格式化数据
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return (int) value + "'";
            }
        });

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);


        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextSize(10f);
        leftAxis.setXOffset(10f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_999999));
        leftAxis.setAxisLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.common_line));


        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);
        // The maximum of 11 and granularity of 3 are only starting values; each loadData call
        // replaces both.
        leftAxis.setAxisMaximum(11f);
        leftAxis.setGridColor(getResources().getColor(R.color.common_line));
        leftAxis.enableGridDashedLine(15, 15, 0);
        leftAxis.setSpaceTop(50f);
        leftAxis.setGranularity(3f);
        leftAxis.setAxisMinimum(0f);


        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Positive values get the "球" suffix, so 3 shows as "3球", while the zero baseline
                // and anything below it are left blank.
                if (value > 0) {
                    return ((int) value) + "球";
                } else {
                    //不显示负数
                    return "";
                }

            }
        });

    }


}
