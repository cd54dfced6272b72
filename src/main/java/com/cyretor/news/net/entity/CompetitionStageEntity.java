package com.cyretor.news.net.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * A season's stages (list) and the rounds of each stage, plus the stage and round the server
 * counts as current. cur_stage is null when the season has none.
 */
public class CompetitionStageEntity implements UnProguard {

    private List<ListBean> list;
    private CurStageBean cur_stage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public CurStageBean getCur_stage() {
        return cur_stage;
    }

    public void setCur_stage(CurStageBean cur_stage) {
        this.cur_stage = cur_stage;
    }

    public static class CurStageBean implements UnProguard {
        private int stage_id;
        private int round_id;

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }

        public int getRound_id() {
            return round_id;
        }

        public void setRound_id(int round_id) {
            this.round_id = round_id;
        }
    }

    /**
     * One stage; the first column of the stage picker shows its name.
     */
    public static class ListBean implements UnProguard, IPickerViewData {
        private String name;
        private List<StagesBean> stages;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<StagesBean> getStages() {
            return stages;
        }

        public void setStages(List<StagesBean> stages) {
            this.stages = stages;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * One round of a stage; the second column of the stage picker shows its name.
     */
    public static class StagesBean implements UnProguard, IPickerViewData {
        private int stage_id;
        private int round_id;
        private String name;

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }

        public int getRound_id() {
            return round_id;
        }

        public void setRound_id(int round_id) {
            this.round_id = round_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
