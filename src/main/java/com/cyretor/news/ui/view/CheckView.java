/*
 * Composite checkbox row. The constructor inflates view_common_check, binds its title text and
 * checkbox through ButterKnife, adds the inflated tree as this frame's only child, and sets the
 * title from the CheckCardView styleable. After that, callers reach the checkbox only through
 * setCheck and setOnCheckedChangeListener, which pass straight through to it.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;

public class CheckView extends FrameLayout{

    @BindView(R.id.check_tip)TextView mTitle;
    @BindView(R.id.common_check)CheckBox mCheckBox;

    public CheckView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(context,R.layout.view_common_check,null);
        // Binding has to come before any use of mTitle or mCheckBox, because both stay null until
        // it runs.
        ButterKnife.bind(this,view);
        addView(view);

        TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.CheckCardView);

        String title = arr.getString(0);
        mTitle.setText(title);

        arr.recycle();
    }

    public void setCheck(boolean isCheck){
        mCheckBox.setChecked(isCheck);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l){
        mCheckBox.setOnCheckedChangeListener(l);
    }

}
