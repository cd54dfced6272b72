/* Stand-in for thoughtbot expandablerecyclerview 1.4 (com.thoughtbot:expandablerecyclerview) on androidx; that version is not served. */
package com.thoughtbot.expandablerecyclerview.models;

/**
 * A flat list row as a group index, and a child index within it for child rows.
 */
public class ExpandableListPosition {

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int type;

    public ExpandableListPosition(int type, int groupPos, int childPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }
}
