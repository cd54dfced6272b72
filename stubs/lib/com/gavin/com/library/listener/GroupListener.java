/* Stand-in for Gavin-ZYX StickyDecoration 1.6 (com.gavin.com.library), which is not served. */
package com.gavin.com.library.listener;

public interface GroupListener {

    /** The name of the group the item at this adapter position belongs to. */
    String getGroupName(int position);
}
