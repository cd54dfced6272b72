/*
 * Styles plain string tabs that show a title over an underline view. selectTab inflates the layout
 * once, then flips the line's selected state and grows or shrinks the title. setData writes the
 * string into the title, and no other data is kept.
 */
package com.cyretor.news.util.tab;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

public class String2TabLayoutHelper extends AbsTabLayoutHelper<String> {

    @Override
    public void selectTab(TabLayout.Tab tab, boolean isSelected) {
        // Only the first call inflates, so the view found later is the same one setData filled.
        if (tab.getCustomView() == null) {
            tab.setCustomView(getLayoutId());
        }

        View rootView = tab.getCustomView();

        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        View viewLine = rootView.findViewById(R.id.view_line);

        // The line's selected flag and the title size are set together from one flag.
        selectView(viewLine, isSelected);
        selectTvTitle(tvTitle, isSelected);
    }

    public void selectView(View view, boolean select) {
        view.setSelected(select);
    }

    @Override
    public void setData(View view, String s) {
        // A null string is passed straight to setText.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(s);
    }

    public void selectTvTitle(TextView textView, boolean select) {
        // Only weight and size change: the color is the same fixed hex in both branches.
        // setTextSize uses sp by default, so a picked tab goes from 17sp to 24sp. Bold is faked by
        // the paint rather than taken from a bold typeface.
        if (select) {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(24);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(17);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_custom_view_text_find;
    }
}
