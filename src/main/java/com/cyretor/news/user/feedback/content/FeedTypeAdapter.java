/*
 * Shows the feedback types as a list of toggleable items, each bound by FeedTypeViewHolder from
 * the shared list of FeedDataEntity objects. Selection is stored in each entity's isSelelct flag,
 * which the presenter's caller can read back.
 */
package com.cyretor.news.user.feedback.content;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.FeedTypeEntity;

import java.util.List;

public class FeedTypeAdapter extends BaseAdapter<FeedTypeEntity.FeedDataEntity> {
    public FeedTypeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same viewholder_feedtype layout, matching the single item type
        // returned below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_feedtype, parent, false);
        return new FeedTypeViewHolder(mActivity, view);
    }

    @Override
    public int getItemType(int position) {
        return 1;
    }

    class FeedTypeViewHolder extends BaseViewHolder<FeedTypeEntity.FeedDataEntity> {
        @BindView(R.id.feed_type_title)
        TextView mTitle;
        View mRootView;

        public FeedTypeViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootView = itemView;
        }

        @Override
        public void bind(int position, List<FeedTypeEntity.FeedDataEntity> dataList) {
            // Positions past the end of dataList are ignored, so an empty list binds nothing.
            if (position > dataList.size() - 1) {
                return;
            }
            FeedTypeEntity.FeedDataEntity t = dataList.get(position);
            mTitle.setText(t.feedback_type_name);
            // A selected item gets white text on the red shape; an unselected one gets the
            // tip-black text on the gray shape.
            mTitle.setTextColor(t.isSelelct ? mActivity.getResources().getColor(R.color.common_white) : mActivity.getResources().getColor(R.color.common_tip_black));
            mRootView.setBackgroundResource(t.isSelelct ? R.drawable.shape_solid_red : R.drawable.shape_solid_gray);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling only this entity lets several types be selected at once;
                    // notifyDataSetChanged rebinds every row so the colours follow the flag.
                    t.isSelelct = !t.isSelelct;
                    FeedTypeAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
