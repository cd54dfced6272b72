/*
 * Shows filter groups as list rows. Each row is one CBean: a key title, plus a grid of tappable
 * option labels built from its L entries. Tapping a label flips that entry's select flag in the
 * model itself and reports the group and option to one optional listener. getCurrentPosition maps
 * a first-letter key to a row index, for example to jump the list to a letter.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.FilterComListEntity.FilterListBean;
import com.cyretor.news.ui.widget.GridLinearLayout;

import java.util.List;

public class NewMatchFilterAdapter extends BaseAdapter<FilterListBean.CBean> {

    /**
     * Optional; when null, taps still toggle selection but nothing is told.
     */
    private OnItemClickListener mItemClickListener;

    public NewMatchFilterAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_new_match_filter, parent, false);
        return new NewViewHolder(mActivity, view);
    }

    /**
     * 检索焦点所在位置
     */
    public int getCurrentPosition(String string) {
        // Returns the index of the first row whose key starts with string. If no row matches, it
        // returns 0, which looks the same as a match on row 0. For keys "A…", "B…", "C…" and
        // string "B", it gives 1.
        int currentPosition = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            //C 为null的情况
            if (null == mDataList.get(i) || mDataList.get(i).getK() == null || mDataList.get(i).getK().isEmpty()) {
                continue;
            }
            // Rows with a null or empty key were skipped above, so taking the first character
            // cannot go out of range.
            String key = mDataList.get(i).getK().substring(0, 1);

            //比较的时候要带比较是否为null
            if (string != null && string.equals(key)) {
                currentPosition = i;
                break;
            }
        }
        return currentPosition;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemType(int position) {
        // Every row gets the same view type, so a single holder kind serves the whole list.
        int modelType = 1000;
        return modelType;
    }

    class NewViewHolder extends BaseViewHolder<FilterListBean.CBean> {


        @BindView(R.id.team_item_title)
        TextView mTitle;
        @BindView(R.id.team_item_recycler)
        GridLinearLayout mRecyclerView;

        public NewViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void bind(final int position, final List<FilterListBean.CBean> cBean) {

            // Guards against a position past the end of the bound list; the row is then left as it
            // was.
            if (position > cBean.size() - 1) {
                return;
            }
            final FilterListBean.CBean noticeBean = cBean.get(position);
            // An empty or null key hides the title and clears its text, so a reused row shows no
            // stale title.
            if (TextUtils.isEmpty(noticeBean.getK())) {
                mTitle.setText("");
                mTitle.setVisibility(View.GONE);
            } else {
                mTitle.setText(noticeBean.getK());
                mTitle.setVisibility(View.VISIBLE);
            }
            // Holders are reused, so the old option views must be removed before this row's
            // options are added; otherwise they would pile up.
            mRecyclerView.clear();
            for (final FilterListBean.CBean.LBean l : noticeBean.getL()) {

                View view = View.inflate(mActivity, R.layout.view_new_match_filter_item, null);
                final TextView title = (TextView) view.findViewById(R.id.team_item_title);
                title.setText(l.getN());
                // Selection is read from the model, so a rebound row shows the choice made
                // earlier.
                title.setSelected(l.isSelect());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle updates both the bean and the label, so the state stays right
                        // without a rebind.
                        if (l.isSelect()) {
                            l.setSelect(false);
                            title.setSelected(false);
                        } else {
                            l.setSelect(true);
                            title.setSelected(true);
                        }
                        if (mItemClickListener != null) {
                            // position is the one captured when the row was bound, not a fresh
                            // adapter position.
                            mItemClickListener.onItemClick(v, position, noticeBean, l);
                        }
                    }
                });
                mRecyclerView.addChild(view);
            }
        }

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, FilterListBean.CBean cBean, FilterListBean.CBean.LBean lBean);
    }
}
