/*
 * Styles match-day tabs as rounded blocks whose titles use two text sizes. setData splits a title
 * into a small first part and a larger bold remainder. selectTab inflates the layout once, then
 * sets the block background and the title color. An unselected tab's background depends on whether
 * its item in the inherited list mList contains 今天.
 */
package com.cyretor.news.util.tab;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.cyretor.news.R;

public class StringNewMatchAllTabLayoutHelper extends AbsTabLayoutHelper<String> {

    @Override
    public void selectTab(TabLayout.Tab tab, boolean isSelected) {
        // Only the first call inflates. Later calls reuse the view, so each call fully resets the
        // background and color.
        if (tab.getCustomView() == null) {
            tab.setCustomView(getLayoutId());
        }

        View rootView = tab.getCustomView();

        LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        // Passes the tab's position so selectView can read the matching item from mList. This
        // assumes tab positions match list indexes.
        selectView(llContent, tab.getPosition(),isSelected);
        selectTvTitle(tvTitle, isSelected);
    }

    @Override
    public void setData(View view, String s) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Titles of length two or less, and null, are set as plain text. For a four-character
        // title, characters 0–1 get 9dp normal and characters 2–3 get 14dp bold.
        if (s != null && s.length() > 2) {
            SpannableStringBuilder spanText = new SpannableStringBuilder(s);

            StyleSpan styleBold = new StyleSpan(Typeface.BOLD);
            StyleSpan styleNomal = new StyleSpan(Typeface.NORMAL);

            // 设置字体大小（绝对值,单位：dp）
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(9, true);
            // The true flag makes the size dp rather than pixels. INCLUSIVE_EXCLUSIVE extends a
            // span to text inserted at its start but not at its end.
            spanText.setSpan(sizeSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanText.setSpan(styleNomal, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // 设置字体大小（绝对值,单位：dp）
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(14, true);
            spanText.setSpan(sizeSpan2, 2, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanText.setSpan(styleBold, 2, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spanText);
        }else {
            tvTitle.setText(s);
        }
    }

    private void selectView(View view, int pos, boolean select) {
        // Selected tabs always take the main rounded background, whatever the item says.
        if (select) {
            view.setBackground(view.getContext().getDrawable(R.drawable.bg_circle_main_8dp));
        }else {
            // An unselected item containing 今天 keeps its own background, and every other item gets
            // the default one. A null item skips the check.
            if(mList.get(pos) != null && mList.get(pos).contains("今天")){
                view.setBackground(view.getContext().getDrawable(R.drawable.bg_circle_ebffef_8dp));
            }else {
                view.setBackground(view.getContext().getDrawable(R.drawable.bg_circle_f7f8fa_8dp));
            }
        }
    }

    private void selectTvTitle(TextView textView, boolean select) {
        // Selected text is white to sit on the main background, and unselected text is dark.
        if (select) {
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_custom_view_new_match_all_text;
    }
}
