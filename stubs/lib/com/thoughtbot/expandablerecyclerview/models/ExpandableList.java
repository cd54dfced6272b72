/* Stand-in for thoughtbot expandablerecyclerview 1.4 (com.thoughtbot:expandablerecyclerview) on androidx; that version is not served. */
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * The groups and which of them are expanded, seen as one flat list: each group row is followed by
 * its children while the group is expanded. All groups start collapsed.
 */
public class ExpandableList {

    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expandedGroupIndexes = new boolean[groups.size()];
    }

    public boolean isGroupExpanded(int groupPos) {
        return groupPos < expandedGroupIndexes.length && expandedGroupIndexes[groupPos];
    }

    private int visibleItemsInGroup(int groupPos) {
        return isGroupExpanded(groupPos) ? groups.get(groupPos).getItemCount() + 1 : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += visibleItemsInGroup(i);
        }
        return count;
    }

    /**
     * The group (and child) at a flat position. A position past the last row gives a group
     * position equal to the number of groups.
     */
    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int rest = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (rest == 0) {
                return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1);
            }
            int visible = visibleItemsInGroup(i);
            if (rest < visible) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, i, rest - 1);
            }
            rest -= visible;
        }
        return new ExpandableListPosition(ExpandableListPosition.GROUP, groups.size(), -1);
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition position) {
        return groups.get(position.groupPos);
    }
}
