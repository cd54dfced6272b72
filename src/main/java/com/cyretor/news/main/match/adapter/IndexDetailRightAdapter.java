/*
 * Shows a list of ObbsListBean rows, each drawn from a five-slot string list obbs and a matching
 * five-slot integer list type. The mType given to the constructor picks a single row layout and
 * holder class for the whole list, so every row shares one layout. Each holder's bind writes the
 * strings into its text views and colours them by the type codes. It also marks the last row with
 * the ivFirst image and routes row taps to the optional OnItemClickListener.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.MatchCompObbsEntity;
import com.cyretor.news.repository.cache.GlobalCacheConst;

import java.util.List;

/**
 * Rows always come from the list that the base class passes to bind; the holders never read the
 * mObbsListBeans field.
 */
public class IndexDetailRightAdapter extends BaseAdapter<MatchCompObbsEntity.ObbsListBean> {

    private List<MatchCompObbsEntity.ObbsListBean> mObbsListBeans;

    /**
     * Optional listener. Each holder checks it for null when a tap happens, not when the row
     * binds, so setting it after rows are bound still takes effect.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Layout selector: 0 is the Asia layout, 1 is the EU layout, and any other value is the BS
     * layout.
     */
    private int mType;
    /**
     * Compared with the basketball type only in the EU holder, where a match hides the centre
     * column.
     */
    private int mBallType;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public IndexDetailRightAdapter(Activity activity, int type, int ballType) {
        super(activity);
        this.mType = type;
        this.mBallType = ballType;
    }


    /**
     * The switch reads mType, not viewType. Because getItemType returns one constant, every row
     * gets the same holder kind.
     */
    @Override
    public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (mType) {
            case 0:
                View aisaView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_index_detail_right_asia, parent, false);
                viewHolder = new AisaItemViewHolder(mActivity, aisaView);
                break;
            case 1:
                View euView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_index_detail_right_eu, parent, false);
                viewHolder = new EuItemViewHolder(mActivity, euView);
                break;
            // Any mType other than 0 or 1, for example 2 or -1, falls through to the BS layout, so
            // no value leaves viewHolder unset.
            default:
                View bsView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_index_detail_right_bs, parent, false);
                viewHolder = new BsItemViewHolder(mActivity, bsView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemType(int position) {
        // every row uses the same item type
        return 1000;
    }

    /**
     * Holder for mType 0. It shows obbs slots 0, 1, 2 and 4, and never reads slot 3.
     */
    class AisaItemViewHolder extends BaseViewHolder<MatchCompObbsEntity.ObbsListBean> {

        @BindView(R.id.iv_first)
        ImageView ivFirst;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_center)
        TextView tvCenter;
        @BindView(R.id.tv_away)
        TextView tvAway;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public AisaItemViewHolder(Activity context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(final int position, List<MatchCompObbsEntity.ObbsListBean> obbsListBeans) {
            // A position past the end returns without touching the views, so a recycled row keeps
            // whatever it showed before.
            if (position > obbsListBeans.size() - 1) {
                return;
            }
            // Only the last row shows the image. For a 3-item list, position 2 is VISIBLE, while
            // positions 0 and 1 are INVISIBLE and keep its space, so the columns stay aligned.
            if (position == obbsListBeans.size() - 1) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.INVISIBLE);
            }
            MatchCompObbsEntity.ObbsListBean obbsListBean = obbsListBeans.get(position);
            // The lambda captures this bind's position and bean. The listener set on each bind
            // replaces the one from the row's earlier binding.
            itemView.setOnClickListener(v -> {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(v, position, obbsListBean);
                        }
                    }
            );
            List<String> obbs = obbsListBean.getObbs();
            // Fewer than five strings blanks every column rather than showing part of the row. A
            // list of 4 leaves all four texts empty, even though slots 0 to 2 exist.
            if (null == obbs || obbs.size() < 5) {
                tvHome.setText("");
                tvCenter.setText("");
                tvAway.setText("");
                tvUpdateTime.setText("");
            } else {
                tvHome.setText(obbs.get(0));
                tvCenter.setText(obbs.get(1));
                tvAway.setText(obbs.get(2));
                tvUpdateTime.setText(obbs.get(4));
            }
            List<Integer> type = obbsListBean.getType();
            // The type list is checked on its own, so rows with valid texts but a short or null
            // type list fall back to black.
            if (null == type || type.size() < 5) {
                tvHome.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvCenter.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvAway.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvUpdateTime.setTextColor(itemView.getResources().getColor(R.color.common_black));
            } else {
                setTypeTextColor(itemView, type, 0, tvHome);
                setTypeTextColor(itemView, type, 1, tvCenter);
                setTypeTextColor(itemView, type, 2, tvAway);
                setTypeTextColor(itemView, type, 4, tvUpdateTime);
            }

        }

        /**
         * Maps code 0 to black, 1 to red and 2 to blue_two. Any other code leaves the view's
         * current colour unchanged. A null entry would throw when the switch unboxes it.
         */
        private void setTypeTextColor(View itemView, List<Integer> type, int position, TextView textView) {
            switch (type.get(position)) {
                case 0:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_black));
                    break;
                case 1:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_red));
                    break;
                case 2:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_blue_two));
                    break;
            }
        }
    }

    /**
     * Holder for mType 1. It uses all five obbs and type slots, with slot 3 going to
     * tvRateOfReturn.
     */
    class EuItemViewHolder extends BaseViewHolder<MatchCompObbsEntity.ObbsListBean> {

        @BindView(R.id.iv_first)
        ImageView ivFirst;
        @BindView(R.id.tv_home)
        TextView tvHome;
        @BindView(R.id.tv_center)
        TextView tvCenter;
        @BindView(R.id.tv_away)
        TextView tvAway;
        @BindView(R.id.tv_rate_of_return)
        TextView tvRateOfReturn;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public EuItemViewHolder(Activity context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(final int position, List<MatchCompObbsEntity.ObbsListBean> obbsListBeans) {
            if (position > obbsListBeans.size() - 1) {
                return;
            }
            // Re-set on every bind in both directions, because holders are recycled and a GONE
            // centre column would otherwise stick.
            if (mBallType == GlobalCacheConst.BallType.BASKETBALL.getType()) {
                tvCenter.setVisibility(View.GONE);
            } else {
                tvCenter.setVisibility(View.VISIBLE);
            }
            if (position == obbsListBeans.size() - 1) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.INVISIBLE);
            }
            MatchCompObbsEntity.ObbsListBean obbsListBean = obbsListBeans.get(position);
            itemView.setOnClickListener(v ->

                    {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(v, position, obbsListBean);
                        }
                    }
            );
            List<String> obbs = obbsListBean.getObbs();
            if (null == obbs || obbs.size() < 5) {
                tvHome.setText("");
                tvCenter.setText("");
                tvAway.setText("");
                tvRateOfReturn.setText("");
                tvUpdateTime.setText("");
            } else {
                tvHome.setText(obbs.get(0));
                tvCenter.setText(obbs.get(1));
                tvAway.setText(obbs.get(2));
                tvRateOfReturn.setText(obbs.get(3));
                tvUpdateTime.setText(obbs.get(4));
            }
            List<Integer> type = obbsListBean.getType();
            if (null == type || type.size() < 5) {
                tvHome.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvCenter.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvAway.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvRateOfReturn.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvUpdateTime.setTextColor(itemView.getResources().getColor(R.color.common_black));
            } else {
                setTypeTextColor(itemView, type, 0, tvHome);
                setTypeTextColor(itemView, type, 1, tvCenter);
                setTypeTextColor(itemView, type, 2, tvAway);
                setTypeTextColor(itemView, type, 3, tvRateOfReturn);
                setTypeTextColor(itemView, type, 4, tvUpdateTime);
            }
        }

        private void setTypeTextColor(View itemView, List<Integer> type, int position, TextView textView) {
            switch (type.get(position)) {
                case 0:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_black));
                    break;
                case 1:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_red));
                    break;
                case 2:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_blue_two));
                    break;
            }
        }
    }

    /**
     * Holder for the default layout. It fills tvBig, tvCenter, tvSmall and tvUpdateTime from obbs
     * slots 0, 1, 2 and 4, and skips slot 3.
     */
    class BsItemViewHolder extends BaseViewHolder<MatchCompObbsEntity.ObbsListBean> {

        @BindView(R.id.iv_first)
        ImageView ivFirst;
        @BindView(R.id.tv_big)
        TextView tvBig;
        @BindView(R.id.tv_center)
        TextView tvCenter;
        @BindView(R.id.tv_small)
        TextView tvSmall;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public BsItemViewHolder(Activity context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(final int position, List<MatchCompObbsEntity.ObbsListBean> obbsListBeans) {
            if (position > obbsListBeans.size() - 1) {
                return;
            }
            if (position == obbsListBeans.size() - 1) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.INVISIBLE);
            }
            MatchCompObbsEntity.ObbsListBean obbsListBean = obbsListBeans.get(position);
            itemView.setOnClickListener(v ->

                    {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(v, position, obbsListBean);
                        }
                    }
            );
            List<String> obbs = obbsListBean.getObbs();
            if (null == obbs || obbs.size() < 5) {
                tvBig.setText("");
                tvCenter.setText("");
                tvSmall.setText("");
                tvUpdateTime.setText("");
            } else {
                tvBig.setText(obbs.get(0));
                tvCenter.setText(obbs.get(1));
                tvSmall.setText(obbs.get(2));
                tvUpdateTime.setText(obbs.get(4));
            }

            List<Integer> type = obbsListBean.getType();
            if (null == type || type.size() < 5) {
                tvBig.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvCenter.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvSmall.setTextColor(itemView.getResources().getColor(R.color.common_black));
                tvUpdateTime.setTextColor(itemView.getResources().getColor(R.color.common_black));
            } else {
                setTypeTextColor(itemView, type, 0, tvBig);
                setTypeTextColor(itemView, type, 1, tvCenter);
                setTypeTextColor(itemView, type, 2, tvSmall);
                setTypeTextColor(itemView, type, 4, tvUpdateTime);
            }
        }

        /**
         * Same code-to-colour mapping as the other holders. Codes outside 0 to 2 keep the colour
         * left from an earlier binding.
         */
        private void setTypeTextColor(View itemView, List<Integer> type, int position, TextView textView) {
            switch (type.get(position)) {
                case 0:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_black));
                    break;
                case 1:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_red));
                    break;
                case 2:
                    textView.setTextColor(itemView.getResources().getColor(R.color.common_blue_two));
                    break;
            }
        }

    }


    /**
     * Receives the tapped row view, its adapter position and its bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, MatchCompObbsEntity.ObbsListBean data);
    }

}
