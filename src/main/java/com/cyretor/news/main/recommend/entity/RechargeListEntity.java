/*
 * Mutable data holder for a recharge list: top-level pay_remark and red_money strings plus a list
 * of RechargeListBean items, each carrying price-related strings and a selection flag. Getters
 * return the stored references directly and setters replace them, so a caller that edits the
 * returned list changes this entity's list. Nothing is validated or parsed here.
 */
package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

public class RechargeListEntity implements UnProguard {

    private String pay_remark;
    private String red_money;
    /**
     * Null until setRecharge_list is called; getRecharge_list then hands back that same list
     * object, so callers must check for null before iterating.
     */
    private List<RechargeListBean> recharge_list;

    public String getPay_remark() {
        return pay_remark;
    }

    public void setPay_remark(String pay_remark) {
        this.pay_remark = pay_remark;
    }

    public String getRed_money() {
        return red_money;
    }

    public void setRed_money(String red_money) {
        this.red_money = red_money;
    }

    public List<RechargeListBean> getRecharge_list() {
        return recharge_list;
    }

    public void setRecharge_list(List<RechargeListBean> recharge_list) {
        this.recharge_list = recharge_list;
    }

    /**
     * Static nested class, so items can be created without an outer RechargeListEntity; unlike the
     * outer class it does not implement UnProguard.
     */
    public static class RechargeListBean {

        private String pre_remark;
        private String original_price;
        /**
         * Prices and amounts are kept as strings, so any comparison or arithmetic needs the caller
         * to parse them first.
         */
        private String price;
        private String red_money;
        private String unit;
        private String recharge_code;
        private String price_remark;
        /**
         * The only field without a snake_case name; it starts false and changes only through
         * setSelected, and nothing here keeps just one item selected, so a caller choosing one
         * item must clear the others itself.
         */
        private boolean mSelected;

        public boolean isSelected() {
            return mSelected;
        }

        public void setSelected(boolean selected) {
            mSelected = selected;
        }

        public String getPre_remark() {
            return pre_remark;
        }

        public void setPre_remark(String pre_remark) {
            this.pre_remark = pre_remark;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRed_money() {
            return red_money;
        }

        public void setRed_money(String red_money) {
            this.red_money = red_money;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRecharge_code() {
            return recharge_code;
        }

        public void setRecharge_code(String recharge_code) {
            this.recharge_code = recharge_code;
        }

        public String getPrice_remark() {
            return price_remark;
        }

        public void setPrice_remark(String price_remark) {
            this.price_remark = price_remark;
        }
    }
}
