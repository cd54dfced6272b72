/*
 * Caps a vertical layout's height at a pixel limit while collapsed, and shows a separate toggle
 * view only when the content is taller than that limit. bindExpandButton attaches the toggle, and
 * a click on it flips the state through setIsExpand. That call's requestLayout reruns onMeasure,
 * which measures the full content, sets the toggle's visibility from that height and, if
 * collapsed, measures again at exactly the limit. When mSupportExpand is false, the toggle stays
 * hidden and no clamp is applied.
 */
package com.cyretor.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyretor.news.R;

public class ExpandLinearLayout extends LinearLayout {

    public ExpandLinearLayout(Context context) {
        super(context);
        init();
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    View mView;
    private ImageView mExpandBtn;
    private TextView mTip;
    RelativeLayout mArrowLayout;

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Compared against the unclamped measured height, so the limit is in pixels.
     */
    private int mLimitHeight = 100;
    private boolean mIsExpand = false;
    private boolean mSupportExpand = true;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Visibility is decided from the full height, so the toggle stays visible after
        // collapsing: content of 250 with a limit of 100 gives a 100-high layout and a visible
        // toggle.
        setExpandBtnVisiable(height <= mLimitHeight ? GONE : VISIBLE);
        if (mSupportExpand && !mIsExpand && height > mLimitHeight) {
            // collapsed: clamp the height to the limit
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mLimitHeight, MeasureSpec.EXACTLY));
        }
    }

    public void bindExpandButton(View view) {
        if(view == null){
            return;
        }
        mView = view;
        // The bound view must contain children with these ids; the icon and label are set to match
        // the state at bind time.
        mExpandBtn = view.findViewById(R.id.team_arrow);
        mTip = view.findViewById(R.id.team_tip);
        mExpandBtn.setImageResource(mIsExpand?R.drawable.icon_arrow_up:R.drawable.icon_arrow_down);
        mTip.setText(mIsExpand?"收起":"展开");
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsExpand(!mIsExpand);
                mExpandBtn.setImageResource(mIsExpand?R.drawable.icon_arrow_up:R.drawable.icon_arrow_down);
                mTip.setText(mIsExpand?"收起":"展开");
            }
        });
        // Hidden until the next measure pass decides whether the content overflows.
        setExpandBtnVisiable(GONE);
    }

    public int getLimitHeight() {
        return mLimitHeight;
    }

    public void setLimitHeight(int mLimitHeight) {
        this.mLimitHeight = mLimitHeight;
    }

    public boolean isIsExpand() {
        return mIsExpand;
    }

    public void setIsExpand(boolean mIsExpand) {
        this.mIsExpand = mIsExpand;
        // The relayout makes onMeasure apply or drop the height clamp.
        requestLayout();
    }

    public boolean isSupportExpand() {
        return mSupportExpand;
    }

    public void setSupportExpand(boolean mSupportExpand) {
        this.mSupportExpand = mSupportExpand;
        // No relayout is requested here, so a clamp that was already measured stays until the next
        // layout pass.
        setExpandBtnVisiable(GONE);
    }

    private void setExpandBtnVisiable(int visibility) {
        if (mView != null) {
            if (!mSupportExpand) {
                mView.setVisibility(GONE);
            } else {
                mView.setVisibility(visibility);
            }
        }
    }
}
