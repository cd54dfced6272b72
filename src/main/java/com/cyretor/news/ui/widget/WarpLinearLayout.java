package com.cyretor.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cyretor.news.ui.view.FlowLayout;

/**
 * A row of chips that wraps onto a new line when the next chip does not fit. The wrapping is
 * FlowLayout's, and so are the margin layout params its children get.
 */
public class WarpLinearLayout extends FlowLayout {

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
