/*
 * Declares the operations of a match-list adapter: binding NewMatchItemBean lists, attaching to a
 * RecyclerView, per-position queries of date, type, group size and collapse state, per-type
 * lookups, follow updates and range redraws.
 */
package com.cyretor.news.main.match.adapter.wrapper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.main.match.entity.NewMatchItemBean;

import java.util.List;

public interface INewMatchItemAdapterFeature {


    /**
     * 获取比赛的IDs
     * @param expandType
     * @return
     */
    String getMatchIdsByMatchType(int expandType);

    void refreshMatchItemFollow(int matchId, boolean isFollow);

    void removeFollowMatchAndRefresh(int matchId);

    void bindMatchData(List<NewMatchItemBean> matchList);

    void setupWithRecyclerView(RecyclerView recyclerView);

    String getMatchDate(int position);

    int getMatchType(int position);

    boolean needCollapsed();

    boolean isCollapsed(int position);

    void switchCollapsed(int position);

    int getGroupByPositionChildCount(int position);

    /**
     * NewMatchItemAdapterWrapper asks for type 0 to get the list it patches from live data, and
     * stops without redrawing when this returns null.
     */
    List<NewMatchItemBean> getMatchListByMatchType(int matchType);

    List<NewMatchItemBean> getMatchList();

    void notifyItemRangeChanged(int start, int itemCount);
}
