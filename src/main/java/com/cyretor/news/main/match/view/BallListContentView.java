/*
 * Shows a selectable list of ball types in a RecyclerView and reports the chosen one through a
 * Callback. setBindData creates the adapter lazily on its first call, picks the marked row from a
 * singles flag and hands over the list. refreshSelectedBall later works out the marked row again
 * from the shared MatchParamConst football flag. The marked index lives in mSelectPosition: the
 * outer view writes it, and the inner row holder reads it in bind and overwrites it on click.
 * setBindData must run before refreshSelectedBall or getAdapter has an adapter to work with.
 */
package com.cyretor.news.main.match.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.BallListEntity;

import java.util.List;

public class BallListContentView extends FrameLayout {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;

    private ItemAdapter mAdapter;

    private Callback mCallback;
    /**
     * Index of the row showing the selection mark; it stays 0 until a matching name is found.
     */
    private int mSelectPosition = 0;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public BallListContentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BallListContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the layout into this frame before binding, so rvContent and flBg are set only after
     * this runs from either constructor.
     */
    private void init(@NonNull Context context) {
        View.inflate(context, R.layout.view_ball_list_content, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The adapter is built on the first call, with clicks forwarding the item's type and name to
     * the callback; later calls reuse it and only swap the data. A null list leaves the selection
     * index unchanged.
     */
    public void setBindData(boolean isSinglePlay, List<BallListEntity.BallBean> ballBeanList) {

        if (mAdapter == null) {
            // The adapter needs an Activity, so this view must be created with an Activity context
            // or this cast throws ClassCastException.
            mAdapter = new ItemAdapter((Activity) getContext());
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, BallListEntity.BallBean itemData) {
                    if (null != mCallback) {
                        mCallback.onSelected(itemData.getBall_type(), itemData.getBall_name());
                    }

                }
            });
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(mAdapter);
        }
        if (null != ballBeanList) {
            // Every match overwrites mSelectPosition, so the last match wins. With names [A, B, C]
            // where only A equals the literal, isSinglePlay true gives 0 and false gives 2.
            for (int i = 0; i < ballBeanList.size(); i++) {
                if (isSinglePlay) {
                    if ("足球".equals(ballBeanList.get(i).getBall_name())) {
                        mSelectPosition = i;

                    }
                } else {
                    if (!"足球".equals(ballBeanList.get(i).getBall_name())) {
                        mSelectPosition = i;
                    }
                }
            }
        }
        mAdapter.setDataList(ballBeanList);
    }

    public void refreshSelectedBall() {
        // Reads the adapter's current list, so setBindData must have created the adapter. The same
        // last-match-wins rule applies, driven by the global football flag instead of a parameter.
        List<BallListEntity.BallBean> ballBeanList = mAdapter.getDataList();
        if (null != ballBeanList) {
            for (int i = 0; i < ballBeanList.size(); i++) {
                if (MatchParamConst.getInstance().isFootballType()) {
                    if ("足球".equals(ballBeanList.get(i).getBall_name())) {
                        mSelectPosition = i;
                    }
                } else {
                    if (!"足球".equals(ballBeanList.get(i).getBall_name())) {
                        mSelectPosition = i;
                    }
                }
            }
        }
        // A full refresh rebinds both the previously marked row and the new one.
        mAdapter.notifyDataSetChanged();
    }

    public ItemAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRvContent() {
        return rvContent;
    }

    public FrameLayout getFlBg() {
        return flBg;
    }

    public interface Callback {
        void onSelected(String ballType, String ballName);
    }

    /**
     * Non-static, so its rows can read and write the outer mSelectPosition.
     */
    public class ItemAdapter extends BaseAdapter<BallListEntity.BallBean> {
        private OnItemClickListener mItemClickListener;

        public ItemAdapter(Activity activity) {
            super(activity);
        }

        public void setOnItemClickListener(OnItemClickListener modeChangeListene) {
            this.mItemClickListener = modeChangeListene;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ball_list_content_item, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(mActivity, view);
            return viewHolder;
        }

        @Override
        public int getItemType(int position) {
            // Every row reports the same constant type, so one holder layout serves the whole
            // list.
            return 1000;
        }

        class ItemViewHolder extends BaseViewHolder<BallListEntity.BallBean> {

            @BindView(R.id.view_line)
            View viewLine;
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.tv_text)
            TextView tvText;
            @BindView(R.id.iv_select)
            ImageView ivSelect;
            @BindView(R.id.ll_content)
            LinearLayout llContent;

            public ItemViewHolder(Activity activity, View view) {
                super(activity, view);
                ButterKnife.bind(this, view);
            }

            @Override
            public void bind(int position, List<BallListEntity.BallBean> dataList) {
                // A position past the end returns without touching the views.
                if (position > dataList.size() - 1) return;
                BallListEntity.BallBean itemData = dataList.get(position);
                // The divider is hidden only under the last row.
                if (position == dataList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
                if (position == mSelectPosition) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setVisibility(View.GONE);
                }
                // Any name other than the literal gets the basketball icon. A null item keeps the
                // icon and text the recycled row last showed.
                if (null != itemData) {
                    if ("足球".equals(itemData.getBall_name())) {
                        Glide.with(mActivity).load(R.drawable.bs_football).into(ivImage);
                        tvText.setText(itemData.getBall_name());
                    } else {
                        Glide.with(mActivity).load(R.drawable.bs_basketball).into(ivImage);
                        tvText.setText(itemData.getBall_name());
                    }
                }

                // Each bind sets a new listener that captures this bind's position and list. While
                // no item listener is set, clicks do nothing and the mark stays put. Otherwise the
                // mark moves before the listener runs.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mSelectPosition = position;
                            notifyDataSetChanged();
                            mItemClickListener.onItemClick(v, position, dataList.get(position));
                        }
                    }
                });

            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BallListEntity.BallBean itemData);
    }
}
