/*
 * Styles follow tabs whose whole background block, rl_tab, marks the selection instead of an
 * underline. selectTab inflates the layout once, then sets the block's selected state and switches
 * the title and count text. Selected tabs get white text in bold styles; unselected tabs get dark
 * text in normal styles. setData fills the title and count from a RecommendTabData, and colors are
 * read through the inherited sContext.
 */
package com.cyretor.news.util.tab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;
import com.cyretor.news.bean.RecommendTabData;

public class RecommendFollowTabLayoutOtherHelper extends AbsTabLayoutHelper<RecommendTabData> {

    @Override
    public void selectTab(TabLayout.Tab tab, boolean isSelected) {
        // Inflating only when no custom view exists lets repeated selection changes reuse one view
        // per tab.
        if (tab.getCustomView() == null) {
            tab.setCustomView(getLayoutId());
        }

        View rootView = tab.getCustomView();
        // The cast requires rl_tab to be a RelativeLayout in this layout, or selectTab throws
        // ClassCastException.
        RelativeLayout rlTab = (RelativeLayout) rootView.findViewById(R.id.rl_tab);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvNum = (TextView) rootView.findViewById(R.id.tv_num);

        // Setting the block's selected flag lets the layout's background react to the selection.
        // The text calls then pick colors that suit that background.
        selectRl(rlTab, isSelected);
        selectTvTitle(tvTitle, isSelected);
        selectTvNum(tvNum, isSelected);
    }

    @Override
    public void setData(View view, RecommendTabData recommendTabData) {
        // The view must come from getLayoutId's layout, since tv_title and tv_num are used without
        // null checks.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvNum = view.findViewById(R.id.tv_num);

        tvTitle.setText(recommendTabData.getTitle());
        tvNum.setText(recommendTabData.getNum());
    }

    public void selectRl(RelativeLayout relativeLayout, boolean select) {
        relativeLayout.setSelected(select);
    }

    public void selectTvTitle(TextView textView, boolean select) {
        // Selected: white with the bold 14sp style. Unselected: resource dark color with the
        // normal 14sp style. The style is applied after the color, so a textColor inside the style
        // would win.
        if (select) {
            textView.setTextColor(sContext.getResources().getColor(R.color.white));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_bold_14sp);
        } else {
            textView.setTextColor(sContext.getResources().getColor(R.color.color_333333));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_normal_14sp);
        }
    }

    public void selectTvNum(TextView textView, boolean select) {
        // Same color switch as the title, with the 11sp bold and normal styles for the count.
        if (select) {
            textView.setTextColor(sContext.getResources().getColor(R.color.white));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_bold_11sp);
        } else {
            textView.setTextColor(sContext.getResources().getColor(R.color.color_333333));
            textView.setTextAppearance(sContext, R.style.TabLayoutTextSize_normal_11sp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_custom_view_follow_other;
    }
}
