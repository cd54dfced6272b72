/*
 * Full-size placeholder that shows a tip message. The constructor sets MATCH_PARENT width and
 * height, inflates view_app_empty into itself and shows the given tip. setTips can replace that
 * text later.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;

public class EmptyView extends FrameLayout {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    public EmptyView(@NonNull Context context, String tips) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        init(context,tips);

    }

    private void init(Context ctx,String tips){

        // With attachToRoot set to true, the layout becomes a child of this view and inflate
        // returns this view, so binding searches the view's own tree.
        View view = LayoutInflater.from(ctx).inflate(R.layout.view_app_empty,this,true);
        ButterKnife.bind(this,view);

        tvEmpty.setText(tips);

    }

    public void setTips(String tips){
        tvEmpty.setText(tips);
    }

}
