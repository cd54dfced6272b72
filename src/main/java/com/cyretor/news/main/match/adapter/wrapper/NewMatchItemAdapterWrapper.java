/*
 * Wraps another INewMatchItemAdapterFeature and forwards every interface call to it unchanged,
 * adding refreshGamingLiveData to patch live scores, cards, status and odds into the type-0 match
 * list. Live data arrives as one JSON object keyed by match id, and each item found in it is
 * updated in place. The affected rows are then redrawn through the forwarded
 * notifyItemRangeChanged. When an item reports status 8, the optional Callback is asked for a full
 * reload instead of a redraw.
 */
package com.cyretor.news.main.match.adapter.wrapper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.news.main.match.entity.NewMatchItemBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMatchItemAdapterWrapper implements INewMatchItemAdapterFeature {

    /**
     * Receives every interface call; the wrapper keeps no match data of its own.
     */
    private INewMatchItemAdapterFeature mFeature;
    /**
     * May be null; it is checked before the status-8 reload request.
     */
    private Callback mCallback;

    public interface Callback {
        /**
         * 刷新赛事数据
         */
        void refreshMatchList();
    }

    public NewMatchItemAdapterWrapper(INewMatchItemAdapterFeature feature, Callback callback) {
        mFeature = feature;
        mCallback = callback;
    }

    @Override
    public String getMatchIdsByMatchType(int expandType) {
        return mFeature.getMatchIdsByMatchType(expandType);
    }

    @Override
    public void refreshMatchItemFollow(int matchId, boolean isFollow) {
        mFeature.refreshMatchItemFollow(matchId, isFollow);
    }

    @Override
    public void removeFollowMatchAndRefresh(int matchId) {
        mFeature.removeFollowMatchAndRefresh(matchId);
    }

    @Override
    public void bindMatchData(List<NewMatchItemBean> matchList) {
        mFeature.bindMatchData(matchList);
    }

    @Override
    public void setupWithRecyclerView(RecyclerView recyclerView) {
        mFeature.setupWithRecyclerView(recyclerView);
    }

    @Override
    public String getMatchDate(int position) {
        return mFeature.getMatchDate(position);
    }

    @Override
    public int getMatchType(int position) {
        return mFeature.getMatchType(position);
    }

    @Override
    public boolean needCollapsed() {
        return mFeature.needCollapsed();
    }

    @Override
    public boolean isCollapsed(int position) {
        return mFeature.isCollapsed(position);
    }

    @Override
    public void switchCollapsed(int position) {
        mFeature.switchCollapsed(position);
    }

    @Override
    public int getGroupByPositionChildCount(int position) {
        return mFeature.getGroupByPositionChildCount(position);
    }

    @Override
    public List<NewMatchItemBean> getMatchListByMatchType(int matchType) {
        return mFeature.getMatchListByMatchType(matchType);
    }

    @Override
    public List<NewMatchItemBean> getMatchList() {
        return mFeature.getMatchList();
    }

    @Override
    public void notifyItemRangeChanged(int start, int itemCount) {
        mFeature.notifyItemRangeChanged(start, itemCount);
    }

    ////外链方法///////////////////////////////////////////////////////////////////////////////////////

    public void refreshGamingLiveData(String liveData) {
        // A payload that is not a JSON object is logged and dropped before any item is touched or
        // redrawn.
        JSONObject jo = null;
        try {
            jo = new JSONObject(liveData);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Type 0 is the list patched from live data; a null list ends the method with no redraw.
        List<NewMatchItemBean> gamingList = getMatchListByMatchType(0);
        if (gamingList == null) {
            return;
        }
        for (int i = 0; i < gamingList.size(); i++) {
            NewMatchItemBean matchItemBean = gamingList.get(i);
            try {
                // Each item reads the array stored under its match id as a string, e.g. id 123
                // reads key "123". A missing key or a wrong element type throws, is logged, and
                // skips only this item.
                JSONArray ja = jo.getJSONArray(String.valueOf(matchItemBean.getMatch_id()));

                ((Integer) ja.get(0)).intValue();
                // Array layout: 1-2 home/away scores, 3-4 red cards, 5-6 yellow cards, 7 odds
                // names, 8 odds ids, 9 status, 10 status text. Setters run in that order, so a
                // failure at index 7 leaves the new scores and cards already applied.
                matchItemBean.setHome_scores(ja.getInt(1));
                matchItemBean.setAway_scores(ja.getInt(2));
                matchItemBean.setHome_red(ja.getInt(3));
                matchItemBean.setAway_red(ja.getInt(4));
                matchItemBean.setHome_yellow(ja.getInt(5));
                matchItemBean.setAway_yellow(ja.getInt(6));
                JSONArray oddsNameJa = ja.getJSONArray(7);
                JSONArray oddsIdJa = ja.getJSONArray(8);
                int stateInt = ja.getInt(9);
                matchItemBean.setStatus_id(stateInt);
                // Status 8 stores the status, asks the callback to reload the whole list and
                // returns at once. Later items are not patched and no redraw is made here; e.g.
                // with status 8 on the third item, the first two keep their new values until the
                // reload.
                if (stateInt == 8) {
                    if (mCallback != null) {
                        mCallback.refreshMatchList();
                    }
                    return;
                }
                matchItemBean.setMatch_status((String) ja.get(10));

                // Both odds arrays are read as triples by index: 0-2 build the asia entries, 3-5
                // the eu ones, 6-8 the bs ones. Each DataBean pairs the id and the name at the
                // same index. The (int) cast unboxes an Integer, so a non-integer id throws
                // ClassCastException and leaves the remaining groups unchanged.
                NewMatchItemBean.ExDataBean asiaExp = new NewMatchItemBean.ExDataBean();
                asiaExp.setHome(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(0), oddsNameJa.getString(0)));
                asiaExp.setCenter(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(1), oddsNameJa.getString(1)));
                asiaExp.setAway(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(2), oddsNameJa.getString(2)));
                matchItemBean.setAsia_exp(asiaExp);

                NewMatchItemBean.ExDataBean euExp = new NewMatchItemBean.ExDataBean();
                euExp.setHome(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(3), oddsNameJa.getString(3)));
                euExp.setCenter(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(4), oddsNameJa.getString(4)));
                euExp.setAway(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(5), oddsNameJa.getString(5)));
                matchItemBean.setEu_exp(euExp);

                NewMatchItemBean.ExDataBean bsExp = new NewMatchItemBean.ExDataBean();
                bsExp.setHome(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(6), oddsNameJa.getString(6)));
                bsExp.setCenter(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(7), oddsNameJa.getString(7)));
                bsExp.setAway(new NewMatchItemBean.ExDataBean.DataBean((int) oddsIdJa.get(8), oddsNameJa.getString(8)));
                matchItemBean.setBs_exp(bsExp);

            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
        // Redraws the whole gaming list, including items that were skipped. On today's list the live
        // rows follow their group row at position 0, so the range is one row longer.
        notifyItemRangeChanged(0, gamingList.size() + 1);
    }
}
