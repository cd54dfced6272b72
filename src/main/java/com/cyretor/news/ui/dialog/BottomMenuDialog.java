/*
 * Builder collects titles and listeners in two parallel lists, and create() hands both to the
 * private constructor, which builds one row per index, so title i gets listener i. The constructor
 * also places the window at the bottom of the screen at full width.
 */
package com.cyretor.news.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that slides up from the bottom of the screen: one full-width row per menu item in the
 * order they were added, and a "取消" row below that closes it. A tap on an item calls that item's
 * listener only; the listener decides whether the menu closes.
 */
public class BottomMenuDialog extends Dialog {

    /**
     * titles and listeners must be the same length; addMenu keeps them so by adding to both at
     * once.
     */
    private BottomMenuDialog(@NonNull Activity activity, List<String> titles, List<View.OnClickListener> listeners) {
        super(activity, R.style.BaseDialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_menu, null);
        setContentView(dialogView);

        LinearLayout llMenu = dialogView.findViewById(R.id.ll_menu);
        for (int i = 0; i < titles.size(); i++) {
            // A 1-pixel divider goes between rows only, so three items give item, line, item,
            // line, item.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_line));
                llMenu.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(getContext());
            item.setText(titles.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            // 14dp of padding on each side, converted to pixels for this screen.
            int padding = ScreenUtil.dip2px(14);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(listeners.get(i));
            llMenu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // getWindow() may be null, so placement is guarded; when present the dialog sits at the
        // bottom, spans the width and takes the height of its rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private final List<String> mTitles = new ArrayList<>();
        private final List<View.OnClickListener> mListeners = new ArrayList<>();

        public Builder(Activity activity) {
            mActivity = activity;
        }

        /**
         * Duplicate titles are kept; each call adds one row, in call order.
         */
        public Builder addMenu(String title, View.OnClickListener listener) {
            mTitles.add(title);
            mListeners.add(listener);
            return this;
        }

        /**
         * Rows are built once in the constructor, so menus added after create() do not change a
         * dialog already made.
         */
        public BottomMenuDialog create() {
            return new BottomMenuDialog(mActivity, mTitles, mListeners);
        }
    }
}
