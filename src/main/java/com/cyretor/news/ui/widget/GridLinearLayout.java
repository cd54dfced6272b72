/*
 * Arranges added views into a grid: a vertical container of horizontal row layouts, with each cell
 * given an equal share of the screen width minus 30dp. addChild appends the view to viewList,
 * works out its row and column from the list size, and places it in the last row, creating that
 * row if it does not exist yet. clear empties both the rows and the list.
 */
package com.cyretor.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.king.common.data.constant.SystemValue;
import com.king.common.ui.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GridLinearLayout extends LinearLayout {

    private int row;

    /**
     * 宫格的列，默认为4列
     */
    private int col = 4;
    private List<View> viewList;

    private Context context;

    public GridLinearLayout(Context context) {
        this(context, null);
    }

    public GridLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        viewList = new ArrayList<>();

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    public void addChild(View view) {

        viewList.add(view);
        int count = viewList.size();
        // Example with col 4: the fifth view gives count 5, row 2 and endX 0, so it starts a new
        // second row; the sixth gives endX 1 and joins that row.
        row = (int) Math.ceil((double)count / col);
        int endX = (count - 1) % col;

        LinearLayout linearLayout = null;
        boolean init = false;

        // Only the last row is touched; every earlier row is skipped.
        for (int i = 1; i <= row; i++) {
            if(i == row){
                // getChildAt returns null past the last existing row, which signals that a new row
                // must be created.
                linearLayout = (LinearLayout) getChildAt(i - 1);
                if (linearLayout == null) {
                    linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    llp.weight = 1.0f;
                    linearLayout.setLayoutParams(llp);
                    init = true;
                }

            }else{
                continue;
            }


            for (int j = 0; j < col; j++) {

                //判断是否到了该添加该孩子的位置（同时也是，结束的位置）
                if (j == endX) {
                    linearLayout.addView(view, new LinearLayout.LayoutParams((SystemValue.sysWidth-ScreenUtil.dip2px(30.0f))/col, LayoutParams.WRAP_CONTENT));
                }
            }

            if (init) {
                this.addView(linearLayout);
            }

        }
    }

    public void clear(){
        this.removeAllViews();
        viewList.clear();
    }
}
