/*
 * Single-choice list of CompListBean entries, where each row shows getComp_name and mirrors the
 * bean's selected flag on three views. Clicking a row clears the flag on the previously selected
 * bean, asks the adapter to redraw that row, marks the clicked bean and row as selected, and
 * reports the bean's getComp_id to the OnItemClickListener. mSelectedCompListBean, which callers
 * can preset through setSelectedCompListBean, is the shared state that links these clicks.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.MatchCompListEntity;

import java.util.List;

public class IndexDetailLeftAdapter extends BaseAdapter<MatchCompListEntity.CompListBean> {
    /**
     * Compared by reference in the click handler, so a preset bean must be the same object as a
     * list entry to count as already selected.
     */
    private MatchCompListEntity.CompListBean mSelectedCompListBean;
    private OnItemClickListener mOnItemClickListener;

    public IndexDetailLeftAdapter(Activity context) {
        super(context);
    }

    public void setSelectedCompListBean(MatchCompListEntity.CompListBean selectedCompListBean) {
        this.mSelectedCompListBean = selectedCompListBean;
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_index_detail_left, parent, false);
        RecyclerView.ViewHolder holder = new IndexDetailLeftViewHolder(mActivity, view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemType(int position) {
        return 1000;
    }

    public class IndexDetailLeftViewHolder extends BaseViewHolder<MatchCompListEntity.CompListBean> {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_selected)
        TextView tvSelected;
        @BindView(R.id.tv_company)
        TextView tvCompany;

        public IndexDetailLeftViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<MatchCompListEntity.CompListBean> list) {
            // A null or empty list binds nothing.
            if (list == null || list.size() == 0) return;
            MatchCompListEntity.CompListBean compListBean = list.get(position);
            llContent.setSelected(compListBean.isSelected());
            tvSelected.setSelected(compListBean.isSelected());
            tvCompany.setSelected(compListBean.isSelected());
            tvCompany.setText(compListBean.getComp_name());
            // The listener is replaced on every bind and captures this bind's position, list and
            // bean.
            itemView.setOnClickListener(v -> {
                // Clicking the bean that is already selected does nothing, not even a callback.
                if (mSelectedCompListBean == list.get(position)) {
                    return;
                }
                // lastIndex is -1 when nothing was selected or the old bean is no longer in the
                // list, and in that case no row is cleared.
                int lastIndex = list.indexOf(mSelectedCompListBean);
                if (mSelectedCompListBean != null && lastIndex != -1 && lastIndex < list.size()) {
                    list.get(lastIndex).setSelected(false);
                    notifyItemChanged(lastIndex);
                }
                mSelectedCompListBean = list.get(position);
                // The clicked row is updated directly rather than through notifyItemChanged.
                llContent.setSelected(true);
                compListBean.setSelected(true);
                tvSelected.setSelected(true);
                tvCompany.setSelected(true);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, compListBean.getComp_id());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int compId);
    }
}
