/*
 * Match group that carries a match type beside its title and items; the adapter reads the type by
 * flat position. Equality and hashing go by title alone, so two groups with the same non-empty
 * title are equal whatever their type or items.
 */
package com.cyretor.news.main.match.adapter.expanded;

import android.text.TextUtils;

import com.cyretor.news.main.match.entity.NewMatchItemBean;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class NewMatchItemGroup extends ExpandableGroup<NewMatchItemBean> {
    private int mMatchType;

    public NewMatchItemGroup(String title, int matchType, List<NewMatchItemBean> items) {
        super(title, items);
        this.mMatchType = matchType;
    }

    @Override
    public boolean equals(Object o) {
        // 1. 检查对象引用是否相等
        if (this == o) {
            return true;
        }

        // 2. 检查是否为相同的类对象
        if (!(o instanceof NewMatchItemGroup)) {
            return false;
        }

        // 3. 比较标题
        NewMatchItemGroup stadiumBean = (NewMatchItemGroup) o;
        // A null or empty title makes a group unequal to every object other than itself.
        return !TextUtils.isEmpty(getTitle()) && getTitle().equals(stadiumBean.getTitle());
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash for an empty title, which matches equals treating such a
        // group as equal only to itself.
        return TextUtils.isEmpty(getTitle()) ? super.hashCode() : getTitle().hashCode();
    }

    public int getMatchType() {
        return mMatchType;
    }
}
