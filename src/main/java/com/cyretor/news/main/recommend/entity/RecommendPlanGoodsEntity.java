package com.cyretor.news.main.recommend.entity;

import com.king.common.proguard.UnProguard;

import java.util.List;

/**
 * One plan (scheme) in detail: the expert, the match, the sale state and, once bought or free,
 * the plan content. The server leaves out what the user may not see, so the content parts may be
 * null.
 */
public class RecommendPlanGoodsEntity implements UnProguard {

    private int plan_user_id;
    private String avatar;
    private String name;
    /**
     * 1 while the user follows the expert.
     */
    private int is_subscribe;
    private List<PlanUserTagBean> plan_user_tag;

    private String title;
    private String time;
    private String tip;
    private int is_refund;
    /**
     * 0 while the user has not bought the plan.
     */
    private int is_buy;
    private String price;
    private String price_unit;
    private String un_buy_tip;
    private String buy_tip;
    /**
     * Seconds left until the sale ends; 0 or less means no countdown.
     */
    private int sale_timestamp;

    private String match_info;
    private String home_team_name;
    private String home_team_logo;
    private String away_team_name;
    private String away_team_logo;
    private String match_status_id_zh;
    private String match_score;

    private OddsDataBean odds_data;
    private PlanDataBean plan_data;

    private SaleDataBean un_sale_data;
    private SaleDataBean on_sale_data;
    private SaleDataBean off_sale_data;

    private TagBean un_sale_tag;
    private TagBean on_sale_tag;
    private TagBean off_sale_tag;
    private TagBean free_sale_tag;
    private TagBean is_rotary_tag;
    private TagBean is_bug_tag;
    private TagBean is_status_tag;

    public int getPlan_user_id() {
        return plan_user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public List<PlanUserTagBean> getPlan_user_tag() {
        return plan_user_tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getTip() {
        return tip;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public String getUn_buy_tip() {
        return un_buy_tip;
    }

    public String getBuy_tip() {
        return buy_tip;
    }

    public int getSale_timestamp() {
        return sale_timestamp;
    }

    public String getMatch_info() {
        return match_info;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public String getHome_team_logo() {
        return home_team_logo;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public String getAway_team_logo() {
        return away_team_logo;
    }

    public String getMatch_status_id_zh() {
        return match_status_id_zh;
    }

    public String getMatch_score() {
        return match_score;
    }

    public OddsDataBean getOdds_data() {
        return odds_data;
    }

    public PlanDataBean getPlan_data() {
        return plan_data;
    }

    public SaleDataBean getUn_sale_data() {
        return un_sale_data;
    }

    public SaleDataBean getOn_sale_data() {
        return on_sale_data;
    }

    public SaleDataBean getOff_sale_data() {
        return off_sale_data;
    }

    public TagBean getUn_sale_tag() {
        return un_sale_tag;
    }

    public TagBean getOn_sale_tag() {
        return on_sale_tag;
    }

    public TagBean getOff_sale_tag() {
        return off_sale_tag;
    }

    public TagBean getFree_sale_tag() {
        return free_sale_tag;
    }

    public TagBean getIs_rotary_tag() {
        return is_rotary_tag;
    }

    public TagBean getIs_bug_tag() {
        return is_bug_tag;
    }

    public TagBean getIs_status_tag() {
        return is_status_tag;
    }

    /**
     * An expert tag: 13 speciality, 14 winning streak, 15 record.
     */
    public static class PlanUserTagBean {
        private int type;
        private String text;

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * The match odds shown to everyone.
     */
    public static class OddsDataBean {
        private List<OddsListBean> odds_list;

        public List<OddsListBean> getOdds_list() {
            return odds_list;
        }
    }

    /**
     * The paid part: the chosen odds, the analysis text and the plan's result.
     */
    public static class PlanDataBean {
        private List<OddsListBean> odds_list;
        private String content;
        private int status;
        private String status_zh;

        public List<OddsListBean> getOdds_list() {
            return odds_list;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_zh() {
            return status_zh;
        }
    }

    /**
     * One odds row: home / draw (center, may be absent) / away.
     */
    public static class OddsListBean {
        private OddsBean home;
        private OddsBean center;
        private OddsBean away;

        public OddsBean getHome() {
            return home;
        }

        public OddsBean getCenter() {
            return center;
        }

        public OddsBean getAway() {
            return away;
        }
    }

    /**
     * One odds cell; is_choose and is_win are 1 when the expert picked it and when it won.
     */
    public static class OddsBean {
        private String name;
        private String number;
        private int is_choose;
        private int is_win;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getIs_choose() {
            return is_choose;
        }

        public int getIs_win() {
            return is_win;
        }
    }

    /**
     * Sale state: the start date before the sale, the seconds left during it, 0 after it.
     */
    public static class SaleDataBean {
        private String sale_date;
        private int sale_timestamp;

        public String getSale_date() {
            return sale_date;
        }

        public int getSale_timestamp() {
            return sale_timestamp;
        }
    }

    /**
     * A label of the plan; the type is read only by the status tag, the seconds only by the
     * on-sale tag.
     */
    public static class TagBean {
        private int type;
        private String text;
        private int sale_timestamp;

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public int getSale_timestamp() {
            return sale_timestamp;
        }
    }
}
