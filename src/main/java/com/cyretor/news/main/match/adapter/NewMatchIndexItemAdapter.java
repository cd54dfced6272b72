/*
 * Shows a list of ObbsInfoBean rows in a RecyclerView, using one row kind for the whole list,
 * chosen by the title type given to the constructor. Callers either replace the list with
 * setItemBeansNotify or append to it with addItemBeansNotify, and both refresh the whole list.
 * When there is no data, getItemCount and getItemViewType together produce one row of type 0,
 * which becomes an EmptyViewHolder. Otherwise each row's holder fills in the company, the first
 * and now values, and colors the now values from type codes. Row clicks go to the single shared
 * OnItemClickListener along with that row's position and bean.
 */
package com.cyretor.news.main.match.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.MatchObbsListEntity;
import com.cyretor.news.repository.cache.GlobalCacheConst;

import java.util.List;

public class NewMatchIndexItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * Holds the caller's list object itself, not a copy; null until setItemBeansNotify is called.
     * Null or empty means the single empty row is shown.
     */
    private List<MatchObbsListEntity.ObbsBean.ObbsInfoBean> mObbsInfoBeans;
    /**
     * Chooses the layout for every data row: 0 gives the aisa row, 1 the eu row, and any other
     * value the bs row. It is fixed at construction, so each adapter shows only one kind of row.
     */
    private int mType;
    /**
     * Read only by EuItemViewHolder.bind, which compares it with the basketball ball type to hide
     * the center column.
     */
    private int mBallType;

    public NewMatchIndexItemAdapter(Activity mActivity,int titleType, int ballType) {
        this.mActivity = mActivity;
        this.mType = titleType;
        this.mBallType = ballType;

    }

    /**
     * Optional. Each click handler reads it at click time, so it can be set or changed after rows
     * are bound, and clicks are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Stores the reference, so later changes the caller makes to the same list appear on the next
     * rebind. Passing null or an empty list switches the adapter to the single empty row.
     */
    public void setItemBeansNotify(List<MatchObbsListEntity.ObbsBean.ObbsInfoBean> beans) {
        this.mObbsInfoBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * Appends only to a list already stored. If setItemBeansNotify was never called or was given
     * null, the new beans are dropped. The stored list must accept addAll, and it is the caller's
     * own list, so the caller sees the change too. Example: 5 stored beans plus 3 new ones gives
     * getItemCount 8.
     */
    public void addItemBeansNotify(List<MatchObbsListEntity.ObbsBean.ObbsInfoBean> beans) {
        if (null != mObbsInfoBeans && null != beans && beans.size() != 0) {
            mObbsInfoBeans.addAll(beans);
        }
        // Runs even when nothing was appended, so every visible row is rebound anyway.
        notifyDataSetChanged();
    }

    /**
     * viewType is 0 only when there is no data, otherwise 1. For 1, the layout depends on mType
     * rather than viewType, so all data rows in one adapter use the same holder class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType != 0) {
            switch (mType) {
                case 0:
                    View view0 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_new_match_index_item_aisa, parent, false);
                    viewHolder = new AisaItemViewHolder(view0);
                    break;
                case 1:
                    View view1 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_new_match_index_item_eu, parent, false);
                    viewHolder = new EuItemViewHolder(view1);
                    break;
                default:
                    View view2 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_new_match_index_item_bs, parent, false);
                    viewHolder = new BsItemViewHolder(view2);
                    break;
            }
        } else {
            // 没有数据
            viewHolder = new EmptyViewHolder(parent);
        }

        return viewHolder;
    }

    /**
     * Dispatches on the holder's class. The empty holder matches no branch, which also keeps
     * get(position) from being called on a null or empty list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AisaItemViewHolder) {
            ((AisaItemViewHolder) holder).bind(holder.itemView, position, mObbsInfoBeans.get(position));
        } else if (holder instanceof EuItemViewHolder) {
            ((EuItemViewHolder) holder).bind(holder.itemView, position, mObbsInfoBeans.get(position));
        } else if (holder instanceof BsItemViewHolder) {
            ((BsItemViewHolder) holder).bind(holder.itemView, position, mObbsInfoBeans.get(position));
        }
    }

    /**
     * Every position gets the same type. Example: with 4 beans, positions 0 to 3 all return 1;
     * with null or empty data, the single row returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        return null != mObbsInfoBeans && mObbsInfoBeans.size() != 0 ? 1 : 0;
    }

    /**
     * Never returns 0. With no data it returns 1 so the empty row appears, and this must match
     * getItemViewType returning 0 in that same case.
     */
    @Override
    public int getItemCount() {
        return null != mObbsInfoBeans && mObbsInfoBeans.size() != 0 ? mObbsInfoBeans.size() : 1;
    }

    // 亚盘
    class AisaItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The ids must exist in the aisa layout. tvPrimary, tvFinish, ivArrow and llContent are
         * bound but bind() below never changes them.
         */
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_primary)
        TextView tvPrimary;
        @BindView(R.id.tv_primary_1)
        TextView tvPrimary1;
        @BindView(R.id.tv_primary_2)
        TextView tvPrimary2;
        @BindView(R.id.tv_primary_3)
        TextView tvPrimary3;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_finish_1)
        TextView tvFinish1;
        @BindView(R.id.tv_finish_2)
        TextView tvFinish2;
        @BindView(R.id.tv_finish_3)
        TextView tvFinish3;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public AisaItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every rebind of a recycled row. Text is set on both sides of each check so that
         * no text from the previous bean is left behind.
         */
        public void bind(View view, int position, MatchObbsListEntity.ObbsBean.ObbsInfoBean bean) {
            // The lambda captures this call's position and bean, so a click reports the values
            // from the last bind, not a position computed at click time.
            view.setOnClickListener(v -> {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(v, position, bean);
                }
            });
            // A null comp shows an empty company name instead of failing.
            tvCompany.setText(null != bean.getComp() ? bean.getComp().getComp_name() : "");
            List<String> first = bean.getFirst();
            // Needs at least three entries, and only the first three are shown. Example: first =
            // [a, b] blanks all three primary views.
            if (null != first && first.size() >= 3) {
                tvPrimary1.setText(first.get(0));
                tvPrimary2.setText(first.get(1));
                tvPrimary3.setText(first.get(2));
            } else {
                tvPrimary1.setText("");
                tvPrimary2.setText("");
                tvPrimary3.setText("");
            }
            List<String> now = bean.getNow();
            if (null != now && now.size() >= 3) {
                tvFinish1.setText(now.get(0));
                tvFinish2.setText(now.get(1));
                tvFinish3.setText(now.get(2));
            } else {
                tvFinish1.setText("");
                tvFinish2.setText("");
                tvFinish3.setText("");
            }
            // types.get(i) styles now column i: 0 plain black, 1 bold red, 2 bold common_blue_two.
            // Any other code matches no case and keeps that view's earlier bold and color. Each
            // element is unboxed by the switch, so it must not be null.
            List<Integer> types = bean.getType();
            if (null != types && types.size() >= 3) {
                switch (types.get(0)) {
                    case 0:
                        tvFinish1.getPaint().setFakeBoldText(false);
                        tvFinish1.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvFinish1.getPaint().setFakeBoldText(true);
                        tvFinish1.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvFinish1.getPaint().setFakeBoldText(true);
                        tvFinish1.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
                switch (types.get(1)) {
                    case 0:
                        tvFinish2.getPaint().setFakeBoldText(false);
                        tvFinish2.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvFinish2.getPaint().setFakeBoldText(true);
                        tvFinish2.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvFinish2.getPaint().setFakeBoldText(true);
                        tvFinish2.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
                switch (types.get(2)) {
                    case 0:
                        tvFinish3.getPaint().setFakeBoldText(false);
                        tvFinish3.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvFinish3.getPaint().setFakeBoldText(true);
                        tvFinish3.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvFinish3.getPaint().setFakeBoldText(true);
                        tvFinish3.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
            } else {
                // With missing or short types, all three now views go back to plain black,
                // clearing the styling left by a recycled row.
                tvFinish1.getPaint().setFakeBoldText(false);
                tvFinish2.getPaint().setFakeBoldText(false);
                tvFinish3.getPaint().setFakeBoldText(false);
                tvFinish1.setTextColor(view.getResources().getColor(R.color.common_black));
                tvFinish2.setTextColor(view.getResources().getColor(R.color.common_black));
                tvFinish3.setTextColor(view.getResources().getColor(R.color.common_black));

            }
        }
    }

    // 欧赔
    class EuItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The ids must exist in the eu layout. ivArrow and llContent are bound but bind() never
         * changes them.
         */
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_home0)
        TextView tvHome0;
        @BindView(R.id.tv_home1)
        TextView tvHome1;
        @BindView(R.id.tv_center0)
        TextView tvCenter0;
        @BindView(R.id.tv_center1)
        TextView tvCenter1;
        @BindView(R.id.tv_away0)
        TextView tvAway0;
        @BindView(R.id.tv_away1)
        TextView tvAway1;
        @BindView(R.id.tv_rate_of_return0)
        TextView tvRateOfReturn0;
        @BindView(R.id.tv_rate_of_return1)
        TextView tvRateOfReturn1;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_center)
        LinearLayout llCenter;

        public EuItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every rebind. Each view it touches is set on both branches, except when a type
         * code falls outside 0 to 2.
         */
        public void bind(View view, int position, MatchObbsListEntity.ObbsBean.ObbsInfoBean bean) {
            view.setOnClickListener(v -> {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(v, position, bean);
                }
            });
            // Visibility is set both ways so a recycled row never keeps the other state. The
            // center text views are still filled while hidden.
            if(mBallType == GlobalCacheConst.BallType.BASKETBALL.getType()){
                llCenter.setVisibility(View.GONE);
            }else{
                llCenter.setVisibility(View.VISIBLE);
            }
            tvCompany.setText(null != bean.getComp() ? bean.getComp().getComp_name() : "");
            List<String> first = bean.getFirst();
            // Needs four entries in the order home, center, away, rate of return. first fills the
            // views ending in 1, and now fills those ending in 0.
            if (null != first && first.size() >= 4) {
                tvHome1.setText(first.get(0));
                tvCenter1.setText(first.get(1));
                tvAway1.setText(first.get(2));
                tvRateOfReturn1.setText(first.get(3));
            } else {
                tvHome1.setText("");
                tvCenter1.setText("");
                tvAway1.setText("");
                tvRateOfReturn1.setText("");
            }
            List<String> now = bean.getNow();
            if (null != now && now.size() >= 4) {
                tvHome0.setText(now.get(0));
                tvCenter0.setText(now.get(1));
                tvAway0.setText(now.get(2));
                tvRateOfReturn0.setText(now.get(3));
            } else {
                tvHome0.setText("");
                tvCenter0.setText("");
                tvAway0.setText("");
                tvRateOfReturn0.setText("");
            }
            // Requires four codes, one for each now view in that same order, using the same 0, 1
            // and 2 color scheme as the other rows. The views that show first values are never
            // restyled.
            List<Integer> types = bean.getType();
            if (null != types && types.size() >= 4) {
                switch (types.get(0)) {
                    case 0:
                        tvHome0.getPaint().setFakeBoldText(false);
                        tvHome0.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvHome0.getPaint().setFakeBoldText(true);
                        tvHome0.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvHome0.getPaint().setFakeBoldText(true);
                        tvHome0.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
                switch (types.get(1)) {
                    case 0:
                        tvCenter0.getPaint().setFakeBoldText(false);
                        tvCenter0.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvCenter0.getPaint().setFakeBoldText(true);
                        tvCenter0.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvCenter0.getPaint().setFakeBoldText(true);
                        tvCenter0.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
                switch (types.get(2)) {
                    case 0:
                        tvAway0.getPaint().setFakeBoldText(false);
                        tvAway0.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvAway0.getPaint().setFakeBoldText(true);
                        tvAway0.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvAway0.getPaint().setFakeBoldText(true);
                        tvAway0.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
                switch (types.get(3)) {
                    case 0:
                        tvRateOfReturn0.getPaint().setFakeBoldText(false);
                        tvRateOfReturn0.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvRateOfReturn0.getPaint().setFakeBoldText(true);
                        tvRateOfReturn0.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvRateOfReturn0.getPaint().setFakeBoldText(true);
                        tvRateOfReturn0.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
            } else {
                // With missing or short types, all four now views go back to plain black so a
                // recycled row loses its old highlighting.
                tvHome0.getPaint().setFakeBoldText(false);
                tvCenter0.getPaint().setFakeBoldText(false);
                tvAway0.getPaint().setFakeBoldText(false);
                tvRateOfReturn0.getPaint().setFakeBoldText(false);
                tvHome0.setTextColor(view.getResources().getColor(R.color.common_black));
                tvCenter0.setTextColor(view.getResources().getColor(R.color.common_black));
                tvAway0.setTextColor(view.getResources().getColor(R.color.common_black));
                tvRateOfReturn0.setTextColor(view.getResources().getColor(R.color.common_black));
            }
        }
    }

    // 大小
    class BsItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same ids as the aisa row, looked up in the bs layout. tvPrimary, tvFinish, ivArrow and
         * llContent are bound but never changed in bind().
         */
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_primary)
        TextView tvPrimary;
        @BindView(R.id.tv_primary_1)
        TextView tvPrimary1;
        @BindView(R.id.tv_primary_2)
        TextView tvPrimary2;
        @BindView(R.id.tv_primary_3)
        TextView tvPrimary3;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_finish_1)
        TextView tvFinish1;
        @BindView(R.id.tv_finish_2)
        TextView tvFinish2;
        @BindView(R.id.tv_finish_3)
        TextView tvFinish3;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * Binds the annotated fields once, so each rebind only has to change text and styling.
         */
        public BsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Follows the same steps as AisaItemViewHolder.bind on the bs layout: at least three first
         * and three now entries, and the first three type codes style the now views.
         */
        public void bind(View view, int position, MatchObbsListEntity.ObbsBean.ObbsInfoBean bean) {
            // position and bean are captured when the row is bound, so the listener gets the bound
            // values even if the list changes before the click.
            view.setOnClickListener(v -> {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(v, position, bean);
                }
            });
            tvCompany.setText(null != bean.getComp() ? bean.getComp().getComp_name() : "");
            List<String> first = bean.getFirst();
            if (null != first && first.size() >= 3) {
                tvPrimary1.setText(first.get(0));
                tvPrimary2.setText(first.get(1));
                tvPrimary3.setText(first.get(2));
            } else {
                tvPrimary1.setText("");
                tvPrimary2.setText("");
                tvPrimary3.setText("");
            }
            List<String> now = bean.getNow();
            if (null != now && now.size() >= 3) {
                tvFinish1.setText(now.get(0));
                tvFinish2.setText(now.get(1));
                tvFinish3.setText(now.get(2));
            } else {
                tvFinish1.setText("");
                tvFinish2.setText("");
                tvFinish3.setText("");
            }
            // Codes 0, 1 and 2 give plain black, bold red and bold common_blue_two. Other codes
            // leave that view as it was, and a null element fails when the switch unboxes it.
            List<Integer> types = bean.getType();
            if (null != types && types.size() >= 3) {
                switch (types.get(0)) {
                    case 0:
                        tvFinish1.getPaint().setFakeBoldText(false);
                        tvFinish1.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvFinish1.getPaint().setFakeBoldText(true);
                        tvFinish1.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvFinish1.getPaint().setFakeBoldText(true);
                        tvFinish1.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
                switch (types.get(1)) {
                    case 0:
                        tvFinish2.getPaint().setFakeBoldText(false);
                        tvFinish2.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvFinish2.getPaint().setFakeBoldText(true);
                        tvFinish2.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvFinish2.getPaint().setFakeBoldText(true);
                        tvFinish2.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
                switch (types.get(2)) {
                    case 0:
                        tvFinish3.getPaint().setFakeBoldText(false);
                        tvFinish3.setTextColor(view.getResources().getColor(R.color.common_black));
                        break;
                    case 1:
                        tvFinish3.getPaint().setFakeBoldText(true);
                        tvFinish3.setTextColor(view.getResources().getColor(R.color.common_red));
                        break;
                    case 2:
                        tvFinish3.getPaint().setFakeBoldText(true);
                        tvFinish3.setTextColor(view.getResources().getColor(R.color.common_blue_two));
                        break;
                }
            } else {
                // Short or missing types reset all three now views to plain black, so no highlight
                // from a reused row remains.
                tvFinish1.getPaint().setFakeBoldText(false);
                tvFinish2.getPaint().setFakeBoldText(false);
                tvFinish3.getPaint().setFakeBoldText(false);
                tvFinish1.setTextColor(view.getResources().getColor(R.color.common_black));
                tvFinish2.setTextColor(view.getResources().getColor(R.color.common_black));
                tvFinish3.setTextColor(view.getResources().getColor(R.color.common_black));
            }
        }
    }

    /**
     * Receives the clicked row view, the position captured at bind time, and that row's bean. It
     * is never called for the empty row, which has no click handler.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, MatchObbsListEntity.ObbsBean.ObbsInfoBean data);
    }
}
