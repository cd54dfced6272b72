package com.cyretor.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar/logo image. All of the drawing is done by the circleimageview library; the app only
 * calls the plain ImageView API on it.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
