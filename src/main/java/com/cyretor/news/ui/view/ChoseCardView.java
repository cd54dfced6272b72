/*
 * Labelled input row with an optional arrow. The constructor inflates view_common_chose, binds the
 * title, edit field and arrow, then applies the title, the hint and the arrow visibility from the
 * ChoseCardView styleable. Callers then set text with setContent, read it with getCount and attach
 * clicks with setOnCardViewClick.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;

public class ChoseCardView extends FrameLayout{

    @BindView(R.id.chose_title) TextView mTitle;
    @BindView(R.id.chose_content) EditText mContent;
    @BindView(R.id.chose_arrow) ImageView mArrow;

    public ChoseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(context,R.layout.view_common_chose,null);
        ButterKnife.bind(this,view);
        addView(view);

        TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.ChoseCardView);

        String title = arr.getString(2);
        String content = arr.getString(1);
        int showArrow =  arr.getInt(0,0);

        // The raw styleable integer goes straight to setVisibility. The default 0 equals
        // View.VISIBLE and shows the arrow, so only values matching View.INVISIBLE or View.GONE
        // hide it.
        mArrow.setVisibility(showArrow);
        mTitle.setText(title);
        mContent.setHint(content);

        arr.recycle();
    }

    /**
     * 设置文本内容信息
     *
     * @param cont 文本内容
     */
    public void setContent(String cont){
        // Null or empty input is ignored, so any earlier text stays in place instead of being
        // cleared.
        if(!TextUtils.isEmpty(cont))
            mContent.setText(cont);
    }


    /**
     * 设置点击事件
     *
     * @param l 监听器
     */
    public void setOnCardViewClick(View.OnClickListener l){
        // The same listener goes on both the edit field and the card, so a tap on either one fires
        // it.
        mContent.setOnClickListener(l);
        setOnClickListener(l);
    }

    /**
     * 获取编辑框中的参数
     *
     * @return 返回编辑框中的参数
     */
    public String getCount(){
        return mContent.getText().toString();
    }
}
