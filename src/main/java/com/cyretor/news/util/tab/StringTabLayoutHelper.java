package com.cyretor.news.util.tab;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

/**
 * Plain string tabs. The selected tab has the main colour, a bold title and its line shown.
 */
public class StringTabLayoutHelper extends AbsTabLayoutHelper<String> {

    @Override
    public void selectTab(TabLayout.Tab tab, boolean isSelected) {
        // Inflate the custom layout only once, so later calls restyle the same view.
        if (tab.getCustomView() == null) {
            tab.setCustomView(getLayoutId());
        }

        View rootView = tab.getCustomView();
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        View viewLine = rootView.findViewById(R.id.view_line);

        viewLine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        tvTitle.setTextColor(sContext.getResources().getColor(isSelected ? R.color.common_main : R.color.color_333333));
        tvTitle.getPaint().setFakeBoldText(isSelected);
        tvTitle.invalidate();
    }

    @Override
    public void setData(View view, String s) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_custom_view_text;
    }
}
