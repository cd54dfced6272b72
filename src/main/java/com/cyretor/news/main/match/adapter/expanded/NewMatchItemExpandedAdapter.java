/*
 * Expandable match list whose groups are given once to the constructor and refilled by
 * bindMatchData. bindMatchData splits a flat match list into consecutive runs, each starting at an
 * entry flagged top, and puts one run into each group in order. The flat list is kept too. While
 * it is empty, the adapter shows a single placeholder row, and the placeholder holder depends on
 * whether the list is the followed list or the full list. Position helpers turn a flat row
 * position into a group through the library's unflattening, and they read or flip that group's
 * expanded flag; each change ends in a full redraw.
 */
package com.cyretor.news.main.match.adapter.expanded;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.king.common.data.constant.SystemValue;
import com.cyretor.news.R;
import com.cyretor.news.main.match.adapter.EmptyViewHolder;
import com.cyretor.news.main.match.adapter.FollowEmptyViewHolder;
import com.cyretor.news.main.match.adapter.wrapper.INewMatchItemAdapterFeature;
import com.cyretor.news.main.match.entity.NewMatchItemBean;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.util.ArrayList;
import java.util.List;

public class NewMatchItemExpandedAdapter extends ExpandableRecyclerViewAdapter<NewMatchGroupViewHolder, NewMatchItemViewHolder> implements INewMatchItemAdapterFeature {

    /**
     * Holds every bound match in order, apart from the groups' item lists; its emptiness alone
     * decides whether the placeholder shows.
     */
    private List<NewMatchItemBean> mNewMatchItemBeans = new ArrayList<>();
    public static final int FOLLOW_TYPE = 1;
    public static final int ALL_TYPE = 0;
    /**
     * FOLLOW_TYPE or ALL_TYPE; it picks the placeholder holder and is passed to every child
     * holder.
     */
    private int mType = ALL_TYPE;
    /**
     * View type returned for the placeholder row only; it is not the same thing as ALL_TYPE, even
     * though both are 0.
     */
    private static final int EMPTY_VIEW_TYPE = 0;

    public NewMatchItemExpandedAdapter(List<NewMatchItemGroup> groups, int type) {
        super(groups);
        this.mType = type;
    }

    @Override
    public boolean needCollapsed() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case EMPTY_VIEW_TYPE:
                // The followed list gets its own empty view, which is told below whether a login
                // token is absent.
                if (mType == FOLLOW_TYPE) {
                    return new FollowEmptyViewHolder(parent);
                } else {
                    return new EmptyViewHolder(parent);
                }
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind("暂无相关资料");
        } else if (holder instanceof FollowEmptyViewHolder) {
            ((FollowEmptyViewHolder) holder).bind(TextUtils.isEmpty(SystemValue.token), "暂无相关资料");
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The check uses the flat list, not the groups, so groups with leftover items still show
        // only the placeholder when the flat list is empty.
        if (mNewMatchItemBeans != null && mNewMatchItemBeans.size() != 0) {
            return super.getItemViewType(position);
        } else {
            return EMPTY_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // One row for the placeholder, so the empty state is drawn at all.
        if (mNewMatchItemBeans == null || mNewMatchItemBeans.size() == 0) {
            return 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public NewMatchGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_new_match_item_expanded_group, parent, false);
        return new NewMatchGroupViewHolder(view);
    }

    @Override
    public NewMatchItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_new_match_all_item, parent, false);
        return new NewMatchItemViewHolder(view, mType);
    }

    @Override
    public void onBindChildViewHolder(NewMatchItemViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Child items are NewMatchItemBean because bindMatchData fills groups only from that list.
        holder.bind(holder.itemView, (NewMatchItemBean) group.getItems().get(childIndex));
    }

    @Override
    public void onBindGroupViewHolder(NewMatchGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setTitle(group);
    }

    @Override
    public String getMatchIdsByMatchType(int matchType) {
        // Joins the ids of matches of that type with commas and drops the trailing one; ids 5 and
        // 9 give "5,9", and no match gives "".
        String ids;
        StringBuilder stringBuilder = new StringBuilder();
        if (mNewMatchItemBeans != null) {
            for (NewMatchItemBean newMatchItemBean : mNewMatchItemBeans) {
                if (newMatchItemBean != null && newMatchItemBean.getMatchType() == matchType) {
                    stringBuilder.append(newMatchItemBean.getMatch_id()).append(",");
                }
            }
            if (stringBuilder.toString().length() > 0) {
                ids = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
            } else {
                ids = "";
            }
        } else {
            ids = "";
        }
        return ids;
    }

    @Override
    public void refreshMatchItemFollow(int match_id, boolean isFollowed) {
        if (mNewMatchItemBeans != null) {
            for (int position = 0; position < mNewMatchItemBeans.size(); position++) {
                NewMatchItemBean data = mNewMatchItemBeans.get(position);
                if (data != null && data.getMatch_id() == match_id) {
                    // The bound check always holds here, since position comes from the loop range.
                    if (position < mNewMatchItemBeans.size()) {
                        data.setIs_push(isFollowed ? 1 : 0);
                        // position indexes the flat match list, not the rows, which count the group heads
                        notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void removeFollowMatchAndRefresh(int match_id) {
        if (mNewMatchItemBeans != null) {
            // Scans from the end and removes only one entry, from the flat list and from its
            // group, whose items are the rows drawn; the full redraw runs even when nothing matched.
            for (int i = mNewMatchItemBeans.size() - 1; i >= 0; i--) {
                NewMatchItemBean item = mNewMatchItemBeans.get(i);
                if (item != null && item.getMatch_id() == match_id) {
                    if (i < mNewMatchItemBeans.size()) {
                        mNewMatchItemBeans.remove(item);
                        for (ExpandableGroup group : expandableList.groups) {
                            group.getItems().remove(item);
                        }
                    }
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void bindMatchData(List<NewMatchItemBean> chiefMatches) {
        // The flat list is cleared at once. When the new list is null or empty, the groups keep
        // their old items, but only the placeholder shows.
        mNewMatchItemBeans.clear();
        if (chiefMatches != null && chiefMatches.size() > 0) {

            List<Integer> topIndex = new ArrayList<>();

            for (int i = 0; i < chiefMatches.size(); i++) {
                if (chiefMatches.get(i) != null && chiefMatches.get(i).isTop())
                    topIndex.add(i);
            }

            // Adds the list size as a final boundary, so the last run ends at the list's end.
            topIndex.add(chiefMatches.size());


            for (int i = 0; i < expandableList.groups.size(); i++) {
                expandableList.groups.get(i).getItems().clear();
                if (i + 1 < topIndex.size()) {
                    // With 5 matches flagged top at 0 and 3, topIndex is [0,3,5]. Group 0 gets
                    // items 0 to 2, group 1 gets items 3 and 4, and a third group is cleared and
                    // left with no items. Entries before the first top entry go into no group.
                    expandableList.groups.get(i).getItems().addAll(chiefMatches.subList(topIndex.get(i), topIndex.get(i + 1)));
                    // Only groups that got a run are forced open; the expanded flag of a leftover
                    // empty group is left as it was.
                    expandableList.expandedGroupIndexes[i] = true;
                }
            }
        }
        if (chiefMatches != null) {
            mNewMatchItemBeans.addAll(chiefMatches);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setupWithRecyclerView(RecyclerView recyclerView) {
        // Lets callers attach the adapter through the shared feature interface without knowing its
        // class.
        recyclerView.setAdapter(this);
    }

    @Override
    public String getMatchDate(int flatPosition) {
        String title = "";
        ExpandableListPosition unflattenedPos = expandableList.getUnflattenedPosition(flatPosition);
        int groupPos = unflattenedPos.groupPos;
        // The date shown for a position is the title of its group; an out-of-range group gives "".
        if (groupPos < expandableList.groups.size() && expandableList.groups.get(groupPos) != null) {
            title = expandableList.groups.get(groupPos).getTitle();
        }
        return title;
    }

    @Override
    public int getMatchType(int flatPosition) {
        // Returns -1 for an empty list, positions outside the rows or groups of another class.
        if (mNewMatchItemBeans != null && !mNewMatchItemBeans.isEmpty() && flatPosition >= 0 && flatPosition < getItemCount()) {
            ExpandableListPosition unflattenedPos = expandableList.getUnflattenedPosition(flatPosition);
            int groupPos = unflattenedPos.groupPos;
            if (groupPos < expandableList.groups.size() && expandableList.groups.get(groupPos) instanceof NewMatchItemGroup) {
                return ((NewMatchItemGroup) expandableList.groups.get(groupPos)).getMatchType();
            }
        }
        return -1;
    }

    @Override
    public boolean isCollapsed(int flatPosition) {
        ExpandableListPosition unflattenedPos = expandableList.getUnflattenedPosition(flatPosition);
        int groupPos = unflattenedPos.groupPos;
        // A group index outside the flag array counts as expanded.
        if (groupPos < expandableList.expandedGroupIndexes.length) {
            return !expandableList.expandedGroupIndexes[groupPos];
        }
        return false;
    }

    @Override
    public void switchCollapsed(int flatPosition) {
        ExpandableListPosition unflattenedPos = expandableList.getUnflattenedPosition(flatPosition);
        int groupPos = unflattenedPos.groupPos;
        if (groupPos < expandableList.expandedGroupIndexes.length) {
            // Flips the group's flag directly, then redraws the whole list instead of sending item
            // range notifications.
            expandableList.expandedGroupIndexes[groupPos] = !expandableList.expandedGroupIndexes[groupPos];
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupByPositionChildCount(int flatPosition) {
        ExpandableListPosition unflattenedPos = expandableList.getUnflattenedPosition(flatPosition);
        int groupPos = unflattenedPos.groupPos;
        // Returns the item count of the group under the position, or 0 when that group or its
        // items are missing.
        if (groupPos < expandableList.groups.size() && expandableList.groups.get(groupPos) != null && expandableList.groups.get(groupPos).getItems() != null) {
            return expandableList.groups.get(groupPos).getItems().size();
        }
        return 0;
    }

    @Override
    public List<NewMatchItemBean> getMatchListByMatchType(int matchType) {
        // Returns a new list, so callers can change it without touching the adapter.
        List<NewMatchItemBean> matchItemBeans = new ArrayList<>();
        if (mNewMatchItemBeans != null) {
            for (NewMatchItemBean beans : mNewMatchItemBeans) {
                if (beans != null && beans.getMatchType() == matchType) {
                    matchItemBeans.add(beans);
                }
            }
        }
        return matchItemBeans;
    }

    @Override
    public List<NewMatchItemBean> getMatchList() {
        // Returns the live flat list; a change made to it changes what the adapter sees as empty
        // and what it searches.
        return mNewMatchItemBeans;
    }
}
