/*
 * Shows one message-category row of a RecyclerView list. The base holder constructor inflates
 * viewholder_my_message, the @BindView fields receive its views, and bind copies a MyMessageBean
 * into them. The bean's icon, name and description are fixed by its constructor. Its unread count
 * and selection flag can change, and must be set before bind for the row to show them.
 */
package com.cyretor.news.myMessage.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.cyretor.news.R;
import com.cyretor.news.util.ApiViewUtil;

/**
 * One category row of the message centre (comments, likes, private letters): icon, name,
 * description and the unread count. The row of the list shown below is highlighted.
 */
public class MyMessageViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<MyMessageViewHolder.MyMessageBean> {

    /**
     * ButterKnife fills these six fields from the row layout, and bind uses every one of them.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_father)
    RelativeLayout rlFather;

    public MyMessageViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_my_message);
    }

    @Override
    public void bind(MyMessageBean bean) {
        ivLeft.setImageResource(bean.getIconRes());
        tvName.setText(bean.getName());
        tvDesc.setText(bean.getDesc());
        // No number is shown while nothing is unread; more than 99 shows "99+".
        if (bean.getNum() > 0) {
            tvNum.setVisibility(View.VISIBLE);
            // The count goes through ApiViewUtil.convertZanComment instead of being shown as a raw
            // number.
            tvNum.setText(ApiViewUtil.convertZanComment(bean.getNum()));
        } else {
            // Holders are recycled, so this branch must hide the badge; otherwise a count from an
            // earlier item would stay. GONE also gives back the badge's space.
            tvNum.setVisibility(View.GONE);
        }
        // Both branches set a colour on every bind, so a reused holder never keeps an old
        // highlight. Selected gives common_gray_bg; otherwise common_white.
        rlFather.setBackgroundColor(ContextCompat.getColor(rlFather.getContext(),
                bean.isSelected() ? R.color.common_gray_bg : R.color.common_white));
    }

    /**
     * Data of one category row.
     */
    public static class MyMessageBean {
        /**
         * A drawable resource id, passed to setImageResource.
         */
        private int iconRes;
        private String name;
        private String desc;
        /**
         * Defaults to 0, so a new bean shows no badge until setNum gives it a positive value.
         */
        private int num;
        /**
         * Defaults to false, so a new bean's row is white.
         */
        private boolean selected;

        public MyMessageBean(int iconRes, String name, String desc) {
            this.iconRes = iconRes;
            this.name = name;
            this.desc = desc;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Unread items of the category.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
