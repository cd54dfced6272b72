/*
 * Builds a reusable row card by inflating view_common_strip into this FrameLayout and binding its
 * child views with Butter Knife. The constructor applies the XML attributes: title and its color,
 * icon and description, and whether the arrow, explain image, solid line and dashed line are
 * shown. Setters change these parts at runtime. Most of them show a child when they get a value
 * and hide it with GONE when they get empty text, zero, -1 or false.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;

public class StripCardView extends FrameLayout {

    @BindView(R.id.strip_line)
    View mLine;
    @BindView(R.id.strip_icon)
    ImageView mIcon;
    @BindView(R.id.strip_dash_line)
    ImageView mDashLine;
    @BindView(R.id.strip_arrow)
    ImageView mArrowImg;
    @BindView(R.id.strip_title)
    TextView mTitle;
    @BindView(R.id.strip_tip)
    TextView mTip;
    @BindView(R.id.strip_count)
    TextView mCount;
    @BindView(R.id.strip_describe)
    TextView mDescribeTv;
    @BindView(R.id.strip_dot)
    TextView mDot;
    @BindView(R.id.img_explain)
    ImageView mExplainImg;


    public StripCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //添加容器
        View view = View.inflate(context, R.layout.view_common_strip, null);
        // The fields are null until binding runs, so this must happen before any attribute value
        // is applied below.
        ButterKnife.bind(this, view);
        addView(view);

        //获取资源
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StripCardView);
        String title = typedArray.getString(R.styleable.StripCardView_strip_title);
        // -1 marks a missing strip_icon attribute, and the icon is then hidden. The arrow is shown
        // unless strip_arrow is false. The lines and the explain image stay hidden unless their
        // attributes are true.
        int icon = typedArray.getResourceId(R.styleable.StripCardView_strip_icon, -1);
        boolean showLine = typedArray.getBoolean(R.styleable.StripCardView_strip_line, false);
        boolean showDashLine = typedArray.getBoolean(R.styleable.StripCardView_strip_dash_line, false);
        boolean showExplain = typedArray.getBoolean(R.styleable.StripCardView_strip_explain, false);
        boolean showArrow = typedArray.getBoolean(R.styleable.StripCardView_strip_arrow, true);
        String describe = typedArray.getString(R.styleable.StripCardView_strip_describe);
        // Falls back to the common_title color resource when strip_title_color is not set.
        int titleColor = typedArray.getColor(R.styleable.StripCardView_strip_title_color, ContextCompat.getColor(context, R.color.common_title));
        mTitle.setText(title);
        mTitle.setTextColor(titleColor);
        // A missing or empty description hides the view with GONE, so no blank gap stays in the
        // layout.
        if (!TextUtils.isEmpty(describe)) {
            mDescribeTv.setVisibility(View.VISIBLE);
            mDescribeTv.setText(describe);
        } else {
            mDescribeTv.setVisibility(View.GONE);
        }
        //是否显示箭头
        if (showArrow) {
            mArrowImg.setVisibility(View.VISIBLE);
        } else {
            mArrowImg.setVisibility(View.GONE);
        }
        //标题图标
        if (icon != -1) {
            mIcon.setVisibility(View.VISIBLE);
            // The icon is set as the background, not the image source, so it fills the ImageView's
            // bounds.
            mIcon.setBackgroundResource(icon);
        } else {
            mIcon.setVisibility(View.GONE);
        }
        //是否显示说明按钮
        if (showExplain) {
            mExplainImg.setVisibility(View.VISIBLE);
        } else {
            mExplainImg.setVisibility(View.GONE);
        }
        mLine.setVisibility(showLine ? VISIBLE : GONE);
        mDashLine.setVisibility(showDashLine ? VISIBLE : GONE);
        // Recycling returns the TypedArray for reuse, so every attribute must be read before this
        // point.
        typedArray.recycle();
    }

    /**
     * 设置描述文字
     *
     * @param describe
     */
    public void setDescribe(String describe) {
        // Follows the same rule as the constructor: empty or null text hides the description but
        // leaves its old text in place.
        if (!TextUtils.isEmpty(describe)) {
            mDescribeTv.setVisibility(View.VISIBLE);
            mDescribeTv.setText(describe);
        } else {
            mDescribeTv.setVisibility(View.GONE);
        }
    }

    public void setDescribe(int describe) {
        // 0 means no resource and hides the description. Any other value is used as a string
        // resource id.
        if (describe != 0) {
            mDescribeTv.setVisibility(View.VISIBLE);
            mDescribeTv.setText(describe);
        } else {
            mDescribeTv.setVisibility(View.GONE);
        }
    }

    public void setmDescribeColor(int mDescribeColor) {
        // The argument is a color resource id, resolved through the application context. Passing 0
        // keeps the current color. setDescribeColor, by contrast, takes a color value that is
        // already resolved.
        if (mDescribeColor != 0) {
            mDescribeTv.setTextColor(ContextCompat.getColor(NewsApplication.getContext(), mDescribeColor));
        }
    }

    /**
     * 设置图标
     *
     * @param resourceId
     */
    public void setIcon(int resourceId) {
        if (resourceId != -1) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setBackgroundResource(resourceId);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置提示
     *
     * @param tip
     */
    public void setTip(String tip) {
        // A hidden tip also has its text cleared, unlike the description.
        if (!TextUtils.isEmpty(tip)) {
            mTip.setVisibility(View.VISIBLE);
            mTip.setText(tip);
        } else {
            mTip.setVisibility(View.GONE);
            mTip.setText("");
        }
    }

    public void setDescribeColor(int color) {
        mDescribeTv.setTextColor(color);

    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        } else {
            mTitle.setVisibility(View.GONE);
            mTitle.setText("");
        }
    }

    /**
     * 设置数值
     *
     * @param count
     */
    public void setCount(int count) {
        // Only positive counts are shown. For example, setCount(3) shows "3", while setCount(0) or
        // setCount(-2) hides the view and clears it.
        if (count > 0) {
            mCount.setVisibility(View.VISIBLE);
            mCount.setText(count + "");
        } else {
            mCount.setVisibility(View.GONE);
            mCount.setText("");
        }
    }

    /**
     * Only shows the dot. Its starting visibility comes from the layout.
     */
    public void setDotVisible() {
        mDot.setVisibility(View.VISIBLE);
    }

    public String getDescribe() {
        // Returns the description view's current text. After setDescribe hides the view this can
        // still be the earlier text, because hiding does not clear it.
        return (String) mDescribeTv.getText();
    }

    /**
     * Same effect as the strip_arrow attribute in the constructor, but applied at runtime.
     */
    public void setmArrowImg(boolean visible) {
        if (visible) {
            mArrowImg.setVisibility(View.VISIBLE);
        } else {
            mArrowImg.setVisibility(View.GONE);
        }
    }
}
