/*
 * Group header for the expandable match list. setTitle shows the group title and puts a small
 * leading dot only on the title for ongoing matches. Expanding or collapsing turns the arrow by a
 * half turn and logs a click event. The event name is chosen from the title text shown, so
 * setTitle must have run before the header is toggled.
 */
package com.cyretor.news.main.match.adapter.expanded;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.common.data.constant.Statistics;
import com.cyretor.news.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class NewMatchGroupViewHolder extends GroupViewHolder {

    private Context mContext;
    private TextView tvTitle;
    private ImageView ivArrow;

    public NewMatchGroupViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivArrow = itemView.findViewById(R.id.iv_arrow);
    }

    public void setTitle(ExpandableGroup group) {
        // The dot marks only the group whose title equals this exact text; any other title gets
        // none.
        if ("正在进行".equals(group.getTitle())) {
            Drawable icon = mContext.getResources().getDrawable(R.drawable.bg_circle_main_3dp_size_6dp);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            // Clearing the drawable matters because headers are reused, so a dot from an earlier
            // group would otherwise remain.
            Drawable icon = null;
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        tvTitle.setText(group.getTitle());
    }

    @Override
    public void expand() {
        animateExpand();
        // Statistics are sent on both expand and collapse, so each toggle counts as one button
        // click.
        clickStatistics();
    }

    /**
     * Titles other than the three known texts log nothing.
     */
    private void clickStatistics() {
        String title = tvTitle.getText().toString();
        if (title.equals("正在进行")){
           Statistics.buttonClick(mContext, "Match_list_prepare");
        } else if (title.equals("已结束")){
           Statistics.buttonClick(mContext, "Match_list_End");
        } else if (title.equals("未开始")){
           Statistics.buttonClick(mContext, "Match_list_begin");
        }

    }

    @Override
    public void collapse() {
        animateCollapse();
        clickStatistics();
    }

    private void animateExpand() {
        // Rotates about the icon's centre from 360 to 180 degrees, and setFillAfter keeps the
        // final angle. Collapsing below runs 180 back to 360, so the arrow flips between two
        // facing states.
        RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ivArrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        ivArrow.setAnimation(rotate);
    }
}
