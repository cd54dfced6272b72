/* Stand-in for thoughtbot expandablerecyclerview 1.4 (com.thoughtbot:expandablerecyclerview) on androidx; that version is not served. */
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A titled group of child items.
 */
public class ExpandableGroup<T extends Parcelable> implements Parcelable {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The library also writes a null flag, the item count and the item class before the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(items);
    }
}
