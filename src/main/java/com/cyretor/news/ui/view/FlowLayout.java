package com.cyretor.news.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Places children left to right and starts a new row when the next child would pass the width
 * minus right padding. Each child's position is worked out during measure and kept as a Rect in
 * its tag, which onLayout reads, so child tags belong to this layout. Children get margin layout
 * params, also when they are inflated against this layout or added without params.
 */
public class FlowLayout extends ViewGroup {


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 重写onMeasure方法，计算FlowLayout的宽度和高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first, because compute reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // In UNSPECIFIED width mode the width stays 0; the height is the computed one in any mode but EXACTLY.
        int width = 0;
        int height = 0;

        int flowLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //获取计算后的FlowLayout的高度和宽度
        Map<String, Integer> sizeMap = compute(flowLayoutWidth - getPaddingRight());

        //如果widthMode的值是MeasureSpec.EXACTLY（具体数值）或者widthMode的值是MeasureSpec.AT_MOST（一般为WRAP_CONTENT）
        if (widthMode == MeasureSpec.EXACTLY) {
            //width设置为父容器传过来的宽度
            width = flowLayoutWidth;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //width设置为计算后的宽度
            width = sizeMap.get("allChildWidth");
        }

        //如果heightMode的值是MeasureSpec.EXACTLY或者heightMode的值是MeasureSpec.AT_MOST
        if (heightMode == MeasureSpec.EXACTLY) {
            //height设置为父容器传过来的高度，即设置的具体高度
            height = heightSize;
        } else {
            //height设置为计算后的高度（AT_MOST，或滚动容器给的UNSPECIFIED）
            height = sizeMap.get("allChildHeight");
        }

        // 保存测量结果
        setMeasuredDimension(width, height);
    }


    /**
     * 对FlowLayout的子View进行布局（摆放）
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //遍历所有子View,依次为每个子View布局
        for (int i = 0; i < getChildCount(); i++) {
            //得到子View（索引为i）
            View childView = getChildAt(i);
            //得到子View用来设置位置信息
            Rect rect = (Rect) getChildAt(i).getTag();
            //对该子View进行布局
            childView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }


    /**
     * 计算FlowLayout的高度和宽度
     * @param selfWindth 当前FlowLayout的宽度
     * @return 返回FlowLayout宽度和高度的Map
     */
    private Map<String, Integer> compute(int selfWindth) {
        //FlowLayout的paddingLeft
        int paddingLeft = getPaddingLeft();
        //FlowLayout的paddingTop
        int paddingTop = getPaddingTop();

        //行高（每行所有子View中，高度的最大值）
        int rowHeight = 0;
        // Decides the width reported under AT_MOST: the end of the single row, or the full
        // available width once any child has wrapped.
        boolean isOneLine = true;
        //遍历所有子View
        for (int i = 0; i < getChildCount(); i++) {
            //得到该索引的子View
            View childView = getChildAt(i);
            //得到子View的测量宽度和测量高度
            int childViewMeasuredWidth = childView.getMeasuredWidth();
            // The layout params are MarginLayoutParams: this layout generates them for its children.
            int childViewMeasuredHeight = childView.getMeasuredHeight();

            //获取子View的外边距布局参数
            MarginLayoutParams childViewMarginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();

            //算上子View的marginLeft、marginRight后的宽度
            int childWidth = childViewMarginLayoutParams.leftMargin +
                    childViewMarginLayoutParams.rightMargin + childViewMeasuredWidth;
            //算上子View的marginTop、marginBottom后的高度
            int childHeight = childViewMarginLayoutParams.topMargin +
                    childViewMarginLayoutParams.bottomMargin + childViewMeasuredHeight;

            //限制计算范围不能超过FlowLayout宽度-paddingRight
            if (paddingLeft + childWidth > selfWindth) {
                //换行的时候，paddingLeft重置
                paddingLeft = getPaddingLeft();
                //换行的时候，paddingTop要算上之前行的rowHeight的高度
                paddingTop += rowHeight;
                //此时这个子View就应该是下一行的第一个子View了，所以rowHeight应该等于这个子View的高度
                rowHeight = childHeight;
                isOneLine = false;
            }
            //每行最大子View高度
            rowHeight = Math.max(rowHeight, childHeight);

            // The cursor advances after the wrap check, so a wrapped child starts at the new row.
            paddingLeft += childWidth;

            // Example: cursor 10 before this child, measured width 50, margins 4 and 6 give
            // childWidth 60, so the cursor becomes 70, left is 70-60+4=14 and right is 70-6=64.
            childView.setTag(new Rect(
                    //childLeft
                    paddingLeft - childWidth + childViewMarginLayoutParams.leftMargin,
                    //childTop
                    paddingTop + childViewMarginLayoutParams.topMargin,
                    //childRight
                    paddingLeft - childViewMarginLayoutParams.rightMargin,
                    //childBottom
                    paddingTop + childHeight - childViewMarginLayoutParams.bottomMargin
            ));
        }

        // With no children the size is the left padding wide and the top plus bottom padding high.
        Map<String, Integer> sizeMap = new HashMap<String, Integer>();
        if (isOneLine) {
            sizeMap.put("allChildWidth", paddingLeft);
        } else {
            sizeMap.put("allChildWidth", selfWindth);
        }
        //最后的paddingTop要算上最后一行的高度以及paddingBottom
        sizeMap.put("allChildHeight", paddingTop + rowHeight + getPaddingBottom());
        return sizeMap;
    }
}
