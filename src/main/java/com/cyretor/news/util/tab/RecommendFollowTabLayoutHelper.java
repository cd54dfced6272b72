/*
 * Styles the custom tabs of a follow tab row, each showing a title, a count and an underline view.
 * selectTab inflates the layout on first use and then switches all three pieces between selected
 * and unselected looks from one flag. setData fills the title and count from a RecommendTabData.
 * The colors and text styles come from the inherited context sContext.
 */
package com.cyretor.news.util.tab;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;
import com.cyretor.news.bean.RecommendTabData;

public class RecommendFollowTabLayoutHelper extends AbsTabLayoutHelper<RecommendTabData> {

    @Override
    public void selectTab(TabLayout.Tab tab, boolean isSelected) {
        // The layout is inflated only the first time, so later calls restyle the same view instead
        // of rebuilding it.
        if (tab.getCustomView() == null) {
            tab.setCustomView(getLayoutId());
        }

        View rootView = tab.getCustomView();
        View viewLine = rootView.findViewById(R.id.view_line);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvNum = (TextView) rootView.findViewById(R.id.tv_num);

        // The same flag drives the line's selected state, the title style and the count style, so
        // the three always agree.
        selectView(viewLine, isSelected);
        selectTvTitle(tvTitle, isSelected);
        selectTvNum(tvNum, isSelected);
    }

    @Override
    public void setData(View view, RecommendTabData recommendTabData) {
        // Expects a view inflated from getLayoutId's layout. Both text views are used without null
        // checks.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvNum = view.findViewById(R.id.tv_num);

        tvTitle.setText(recommendTabData.getTitle());
        tvNum.setText(recommendTabData.getNum());
    }

    public void selectView(View view, boolean select) {
        view.setSelected(select);
    }

    public void selectTvTitle(TextView textView, boolean select) {
        // Selected: resource dark color with the bold 14sp style. Unselected: a fixed hex grey
        // with the normal 14sp style. setTextAppearance runs after setTextColor, so a textColor in
        // the style would replace the color just set.
        if (select) {
            textView.setTextColor(sContext.getResources().getColor(R.color.color_333333));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_bold_14sp);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_normal_14sp);
        }
    }

    public void selectTvNum(TextView textView, boolean select) {
        // Mirrors the title's colors, using the 11sp bold and normal styles.
        if (select) {
            textView.setTextColor(sContext.getResources().getColor(R.color.color_333333));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_bold_11sp);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_normal_11sp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_custom_view_follow;
    }
}
