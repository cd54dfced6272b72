package com.cyretor.news.net.entity;

import com.king.common.proguard.UnProguard;

import java.util.ArrayList;

/**
 * Collects one player's profile into sections: identity and physical details, contract and market
 * value, a rating graph, strong and weak points, honours, injuries and transfers. Each section is
 * its own nested type or list, so any one of them can be null without affecting the rest.
 */
public class PlayerEntity implements UnProguard {


    public InfoEntity info;
    public BaseInfoEntity base_info;
    public GraphEntity graph;
    public CharacteristicsEntity characteristics;
    public ArrayList<HonorListEntity> honor_list;
    public ArrayList<InjuryListEntity> injury_list;
    public ArrayList<TransferListEntity> transfer_list;

    public static class InfoEntity implements UnProguard {
        public String player_id;
        public String team_info;
        public String team_name_zh;
        public String name_zh;
        public String name_en;
        public String player_logo;
        public String shirt_number;
        public String preferred_foot;
        public String nationality_logo;
        public String nationality;
        /**
         * Height, weight and age are Strings, so numeric use needs parsing first.
         */
        public String height;
        public String weight;
        public String position;
        public String age;
        public String position_preferred_foot;
        public String player_remark;
    }

    public static class BaseInfoEntity implements UnProguard {
        public String player_id;
        public String name_en;
        public String competition_name_zh;
        public String contract_until;
        public String birthday;
        /**
         * market_value is a long, and its currency and remark are separate Strings; GraphEntity
         * repeats these three fields, and nothing here keeps the two copies in step.
         */
        public long market_value;
        public String market_value_currency;
        public String market_remark;
    }

    public static class GraphEntity implements UnProguard {
        /**
         * graph_average is a float while each GraphListEntity score is a double, so comparing them
         * widens the float.
         */
        public float graph_average;
        public ArrayList<GraphListEntity> graph_list;
        public String market_value_currency;
        public String market_remark;
        public long market_value;
    }

    public static class CharacteristicsEntity implements UnProguard {
        public ArrayList<String> strong;
        public ArrayList<String> weak;
    }

    public static class HonorListEntity implements UnProguard {
        /**
         * honor_season_number is a String kept apart from honor_seasons; nothing here checks it
         * against that list's size.
         */
        public String honor_season_number;
        public String honor_name;
        public ArrayList<String> honor_seasons;
        public String honor_logo;
    }

    public static class InjuryListEntity implements UnProguard {
        public String team_id;
        public String logo;
        public String team_name_zh;
        public String reason;
        public String start_time;
        public String team_name_logo;
    }

    public static class TransferListEntity implements UnProguard {
        public String transfer_time;
        /**
         * transfer_fee is an int, unlike the long market_value, so a fee larger than
         * Integer.MAX_VALUE cannot be held.
         */
        public int transfer_fee;
        public String transfer_currency;
        public String from_id;
        public String from_logo;
        public String from_name;
        public String to_id;
        public String to_logo;
        public String to_name;
        public String transfer_remark;
    }

    public static class GraphListEntity implements UnProguard {
        public String name;
        public double score;
    }
}
