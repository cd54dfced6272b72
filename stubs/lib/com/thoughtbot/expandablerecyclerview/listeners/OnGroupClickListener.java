/* Stand-in for thoughtbot expandablerecyclerview 1.4 (com.thoughtbot:expandablerecyclerview) on androidx; that version is not served. */
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {

    /**
     * @param flatPos the clicked group row in the flat list
     * @return true if the group was expanded and is now collapsed
     */
    boolean onGroupClick(int flatPos);
}
