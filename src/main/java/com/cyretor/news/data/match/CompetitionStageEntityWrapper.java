/*
 * Holds a competition's stage data and tracks which group (first index) and which round inside
 * that group (second index) is selected. The constructor builds a list of each group's rounds that
 * runs parallel to the group list. If the entity names a current stage, the constructor then
 * selects the round that matches it. Every selection change goes through setCurSelectedPosition,
 * which checks the indices, caches the selected beans and group name, and notifies every
 * registered listener with a flag saying whether the user caused it. switchToPrev and switchToNext
 * move only the second index, inside the current group.
 */
package com.cyretor.news.data.match;

import com.cyretor.news.net.entity.CompetitionStageEntity;

import java.util.ArrayList;
import java.util.List;

public class CompetitionStageEntityWrapper {

    private CompetitionStageEntity                                   mEntity;
    private List<CompetitionStageEntity.ListBean>                    mListBeans;
    /**
     * Entry i is the rounds list of group i, or null when group i or its rounds list is null, so
     * this list always has the same size as mListBeans.
     */
    private List<List<CompetitionStageEntity.StagesBean>>            mStagesBeans;

    private CompetitionStageEntity.ListBean                          mCurSelectedListBean;
    /**
     * Stays null until a valid position has been selected.
     */
    private CompetitionStageEntity.StagesBean                        mCurSelectedStagesBean;
    private String                                                   mCurrentSelected1Name;

    /**
     * Both indices stay 0 until a valid selection is made, so they can read 0 while
     * mCurSelectedStagesBean is still null.
     */
    private int                                                      mCurSelected1;
    private int                                                      mCurSelected2;
    private List<OnCurSelectedChangedListener>                       mSelectedChangedListeners; //选择变化监听 可以增加多个

    public CompetitionStageEntityWrapper(CompetitionStageEntity entity, OnCurSelectedChangedListener changedListener) {
        mStagesBeans = new ArrayList<>();
        mSelectedChangedListeners = new ArrayList<>();
        if (changedListener != null) {
            mSelectedChangedListeners.add(changedListener);
        }
        // The listener is registered before init, so it also receives the initial selection from
        // cur_stage, with clickByUser false.
        init(entity);
    }

    public CompetitionStageEntityWrapper(CompetitionStageEntity entity) {
        this(entity, null);
    }

    public void addSelectedChangedListener(OnCurSelectedChangedListener changedListener) {
        mSelectedChangedListeners.add(changedListener);
    }

    public void removeSelectedChangedListener(OnCurSelectedChangedListener changedListener) {
        mSelectedChangedListeners.remove(changedListener);
    }

    private void init(CompetitionStageEntity entity) {
        this.mEntity = entity;
        if (mEntity != null) {
            // When the entity is null, mListBeans stays null; existListData covers that case.
            mListBeans = mEntity.getList();
            if (mListBeans != null) {
                for (int i = 0; i < mListBeans.size(); i++) {
                    List<CompetitionStageEntity.StagesBean> stagesBeanList = mListBeans.get(i) != null ? mListBeans.get(i).getStages() : null;
                    mStagesBeans.add(stagesBeanList);
                }
            } else {
                mListBeans = new ArrayList<>();
            }

        }
        // If no round matches cur_stage, nothing is selected and no listener is called.
        if (mEntity != null && mEntity.getCur_stage() != null) {
            setSelectedPosition(mEntity.getCur_stage().getStage_id(), mEntity.getCur_stage().getRound_id());
        }

    }

    public String getCurrentSelected1Name() {
        return mCurrentSelected1Name;
    }

    public CompetitionStageEntity.StagesBean getCurSelectedStagesBean() {
        return mCurSelectedStagesBean;
    }

    public List<CompetitionStageEntity.ListBean> getListBeans() {
        return mListBeans;
    }

    public List<List<CompetitionStageEntity.StagesBean>> getStagesBeans() {
        return mStagesBeans;
    }

    public boolean existListData() {
        return !(getListBeans() == null || getListBeans().size() == 0);
    }

    public int getCurSelected1() {
        return mCurSelected1;
    }

    public int getCurSelected2() {
        return mCurSelected2;
    }

    public boolean isFirstRound() {
        // Only the round index is checked; the group is not considered.
        return mCurSelected2 == 0;
    }

    /**
     * Returns true when the indices point outside the data, so switchToNext does nothing then.
     * Otherwise it compares the group's last round with the selected bean by reference. Example:
     * with 3 rounds and index 2 selected, get(2) is the selected bean, so the result is true.
     */
    public boolean isLastRound() {
        int mCurSelected1 = getCurSelected1();
        if (mCurSelected1 >= mStagesBeans.size() || mStagesBeans.get(mCurSelected1) == null || mCurSelected2 >= mStagesBeans.get(mCurSelected1).size()) {
            return true;
        }
        return mStagesBeans.get(mCurSelected1).get(mStagesBeans.get(mCurSelected1).size() - 1) == getCurSelectedStagesBean();
    }

    public void switchToPrev() {
        if (!isFirstRound()) {
            // The decrement cannot go below 0 because isFirstRound guards it. The call re-reads
            // the beans and notifies listeners as a user action.
            mCurSelected2--;
            setCurSelectedPosition(mCurSelected1, mCurSelected2, true);
        }
    }

    public void switchToNext() {
        if (!isLastRound()) {
            mCurSelected2++;
            setCurSelectedPosition(mCurSelected1, mCurSelected2, true);
        }
    }

    /**
     * An out-of-range group index, a null group, or a round index past the end returns silently,
     * leaving the selection and listeners untouched. Example: with 2 groups, (2, 0) is ignored.
     */
    public void setCurSelectedPosition(int curSelected1, int curSelected2, boolean clickByUser) {
        //防止数组越界
        if (curSelected1 >= mStagesBeans.size() || mStagesBeans.get(curSelected1) == null || curSelected2 >= mStagesBeans.get(curSelected1).size()) {
            return;
        }
        this.mCurSelected1 = curSelected1;
        this.mCurSelected2 = curSelected2;
        // This index is valid in mListBeans because mStagesBeans was built parallel to it. The
        // bean is non-null because its rounds entry passed the null check.
        mCurSelectedListBean = mListBeans.get(curSelected1);
        mCurSelectedStagesBean = mStagesBeans.get(curSelected1).get(curSelected2);
        mCurrentSelected1Name = mCurSelectedListBean.getName();
        selectedChangedCallback(mCurrentSelected1Name, mCurSelectedStagesBean, clickByUser);
    }

    /**
     * Scans every group for a round with both ids equal. The break leaves only the inner loop, so
     * a match in a later group selects again and notifies again; the last match wins.
     */
    private void setSelectedPosition(int stageId, int roundId) {
        if (mEntity.getList() == null)
            return;

        for (int i = 0; i < mEntity.getList().size(); i++) {
            CompetitionStageEntity.ListBean listBean = mEntity.getList().get(i);
            if (listBean == null || listBean.getStages() == null) continue;
            for (int j = 0; j < listBean.getStages().size(); j++) {
                CompetitionStageEntity.StagesBean stagesBean = listBean.getStages().get(j);
                if (stageId == stagesBean.getStage_id() && roundId == stagesBean.getRound_id()) {
                    setCurSelectedPosition(i, j, false);
                    break;
                }
            }
        }
    }

    private void selectedChangedCallback(String name, CompetitionStageEntity.StagesBean stagesBean, boolean clickByUser) {
        // Listeners are called in the order they were added.
        for (OnCurSelectedChangedListener selectedChangedListener : mSelectedChangedListeners) {
            selectedChangedListener.selected(name, stagesBean, clickByUser);
        }
    }

    public interface OnCurSelectedChangedListener {
        void selected(String selected1Name, CompetitionStageEntity.StagesBean stagesBean, boolean clickByUser);
    }
}
