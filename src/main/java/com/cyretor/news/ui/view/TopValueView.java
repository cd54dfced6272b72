/*
 * Shows a title and a value: inflates view_common_topvalue into this FrameLayout and binds its two
 * text views. The title is set once from XML, and callers change the value through setValue.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;

public class TopValueView extends FrameLayout {

    @BindView(R.id.topvalue_title)
    TextView mTitle;
    @BindView(R.id.topvalue_value)
    TextView mValue;

    public TopValueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //添加容器
        View view = View.inflate(context, R.layout.view_common_topvalue, null);
        ButterKnife.bind(this, view);
        addView(view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopValueView);
        // Reads the first attribute of the TopValueView styleable as the title. If it is missing,
        // getString returns null and the title shows as empty.
        String title = typedArray.getString(0);
        mTitle.setText(title);

        typedArray.recycle();
    }

    public void setValue(String value) {
        // Null or empty values are ignored, so the value shown before stays on screen.
        if (!TextUtils.isEmpty(value)) {
            mValue.setText(value);
        }
    }
}
