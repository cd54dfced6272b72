/*
 * Text view that applies a typeface through ApiViewUtil.showTypeFace when created, from any of its
 * three constructors.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyretor.news.util.ApiViewUtil;

public class NumUseTTFTextView extends AppCompatTextView {
    public NumUseTTFTextView(Context context) {
        super(context);
        init();
    }

    public NumUseTTFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumUseTTFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Skipped in the layout editor preview, where isInEditMode is true and app helpers may not
        // run.
        if(!isInEditMode()) {
            ApiViewUtil.showTypeFace(this);
        }
    }

}
