/*
 * Turns positional match rows, where each field sits at a fixed index of a list of mixed Objects,
 * into BBNewMatchItemBean objects, and wraps those into the list and paged-list entities. The two
 * wrapper converters hand their lists to the list converter, which calls the single-row converter
 * once per row, so every row is read with the same index layout. The row converter does not throw.
 * A bad row is logged, keeps whatever fields were set before the failure, and gets empty
 * placeholder exp beans. Numeric slots are cast to Double and narrowed with doubleToInt or
 * doubleToLong.
 */
package com.cyretor.news.main.match.entity.bb;

import com.cyretor.news.main.match.entity.FollowMatchListArrayEntity;
import com.cyretor.news.main.match.entity.NewMatchItemArrayEntity;
import com.cyretor.news.main.match.entity.NewMatchListArrayEntity;
import com.cyretor.news.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class BBEntityUtil {
    /**
     * Each of the now, finish and next lists goes through the list converter, so a null list
     * becomes an empty list rather than null.
     */
    public static BBNewMatchListEntity convert(NewMatchListArrayEntity newMatchListArrayEntity) {
        BBNewMatchListEntity bbNewMatchListEntity = new BBNewMatchListEntity();
        bbNewMatchListEntity.setNow(convert(newMatchListArrayEntity.getNow()));
        bbNewMatchListEntity.setFinish(convert(newMatchListArrayEntity.getFinish()));
        bbNewMatchListEntity.setNext(convert(newMatchListArrayEntity.getNext()));
        return bbNewMatchListEntity;
    }

    /**
     * Paging values are copied unchanged. Only data is converted, row by row, and a null data list
     * gives an empty list.
     */
    public static BBFollowMatchListEntity convert(FollowMatchListArrayEntity followMatchListArrayEntity) {
        BBFollowMatchListEntity bbFollowMatchListEntity = new BBFollowMatchListEntity();
        bbFollowMatchListEntity.setCurrent_page(followMatchListArrayEntity.getCurrent_page());
        bbFollowMatchListEntity.setData(convert(followMatchListArrayEntity.getData()));
        bbFollowMatchListEntity.setFrom(followMatchListArrayEntity.getFrom());
        bbFollowMatchListEntity.setLast_page(followMatchListArrayEntity.getLast_page());
        bbFollowMatchListEntity.setPer_page(followMatchListArrayEntity.getPer_page());
        bbFollowMatchListEntity.setTo(followMatchListArrayEntity.getTo());
        bbFollowMatchListEntity.setTotal(followMatchListArrayEntity.getTotal());
        return bbFollowMatchListEntity;
    }

    /**
     * Truncates toward zero, as a Java narrowing cast does: 3.9 gives 3, -3.9 gives -3, NaN gives
     * 0, and values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public static int doubleToInt(double value) {
        return new Double(value).intValue();
    }

    /**
     * Truncates toward zero in the same way, but into the long range; used for the seconds value
     * in slot 22.
     */
    public static long doubleToLong(double value) {
        return new Double(value).longValue();
    }

    /**
     * Reads the row strictly by position: indices 0 to 21 always, and 22 only when present.
     * Numeric slots must hold Double objects, so a String, Long or Integer there throws
     * ClassCastException. Any exception stops reading at that slot. Fields set so far are kept,
     * later ones stay at their defaults, and the catch block supplies the exp beans. A null row
     * throws on the first get and is handled the same way.
     */
    public static BBNewMatchItemBean convert(NewMatchItemArrayEntity arrays) {
        BBNewMatchItemBean bbNewMatchItemBean = new BBNewMatchItemBean();
        try {
            bbNewMatchItemBean.setMatch_id(doubleToInt((Double)arrays.get(0)));//比赛id
            bbNewMatchItemBean.setMatch_section(doubleToInt((Double)arrays.get(1)));//小节
            bbNewMatchItemBean.setMatch_status_zh((String) arrays.get(2));//比赛状态
            bbNewMatchItemBean.setStatus_id(doubleToInt((Double)arrays.get(3)));//状态id
            bbNewMatchItemBean.setMatch_time_zh((String) arrays.get(4));//比赛的时间
            bbNewMatchItemBean.setSection_time(doubleToInt((Double)arrays.get(5)));//第几节事件
            bbNewMatchItemBean.setCompetition_name((String) arrays.get(6));//联赛名字
            bbNewMatchItemBean.setHome_team_id(doubleToInt((Double)arrays.get(7)));//主队id
            bbNewMatchItemBean.setAway_team_id(doubleToInt((Double)arrays.get(8)));//客队ID
            bbNewMatchItemBean.setHome_scores((String) arrays.get(9));//主队总比分
            bbNewMatchItemBean.setAway_scores((String) arrays.get(10));//客队总比分
            // Slots 11 and 12 must each hold at least five strings, read at indices 0 to 4. If
            // slot 11 holds only four, the first four home scores are set, the fifth get throws,
            // and every later field stays unset.
            List<String> home_scores = (List<String>) arrays.get(11);
            bbNewMatchItemBean.setHome_score_1(home_scores.get(0));//主队第一节比分
            bbNewMatchItemBean.setHome_score_2(home_scores.get(1));//主队第二节比分
            bbNewMatchItemBean.setHome_score_3(home_scores.get(2));//主队第三节比分
            bbNewMatchItemBean.setHome_score_4(home_scores.get(3));//主队第四节比分
            bbNewMatchItemBean.setHome_score_5(home_scores.get(4));//主队加时比分

            List<String> away_scores = (List<String>) arrays.get(12);
            bbNewMatchItemBean.setAway_score_1(away_scores.get(0));//客队第一节比分
            bbNewMatchItemBean.setAway_score_2(away_scores.get(1));//客队第二节比分
            bbNewMatchItemBean.setAway_score_3(away_scores.get(2));//客队第三节比分
            bbNewMatchItemBean.setAway_score_4(away_scores.get(3));//客队第四节比分
            bbNewMatchItemBean.setAway_score_5(away_scores.get(4));//客队加时比分
            bbNewMatchItemBean.setHome_team_logo((String) arrays.get(13));//主队logo
            bbNewMatchItemBean.setAway_team_logo((String) arrays.get(14));//客队logo
            bbNewMatchItemBean.setHome_team_name((String) arrays.get(15));//主队名字
            bbNewMatchItemBean.setAway_team_name((String) arrays.get(16));//客队名字
            bbNewMatchItemBean.setIs_push(doubleToInt((Double)arrays.get(17)));//是否推送
            bbNewMatchItemBean.setIssue((String) arrays.get(18));//最新的盘口
            // Slots 19 and 20 are parallel lists of at least nine entries, read in groups of
            // three: indices 0–2 fill asia_exp, 3–5 fill eu_exp and 6–8 fill bs_exp. Within each
            // group the entries go to home, center and away, each pairing nums.get(i) truncated to
            // int with exps.get(i).
            List<String> exps = (List<String>) arrays.get(19);
            List<Double> nums = (List<Double>) arrays.get(20);
            BBNewMatchItemBean.ExDataBean son_exp = new BBNewMatchItemBean.ExDataBean();
            son_exp.setHome(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(0)), exps.get(0)));
            son_exp.setCenter(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(1)), exps.get(1)));
            son_exp.setAway(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(2)), exps.get(2)));
            bbNewMatchItemBean.setAsia_exp(son_exp);//亚盘

            BBNewMatchItemBean.ExDataBean eu_exp = new BBNewMatchItemBean.ExDataBean();
            eu_exp.setHome(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(3)), exps.get(3)));
            eu_exp.setCenter(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(4)), exps.get(4)));
            eu_exp.setAway(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(5)), exps.get(5)));
            bbNewMatchItemBean.setEu_exp(eu_exp);//欧

            BBNewMatchItemBean.ExDataBean bs_exp = new BBNewMatchItemBean.ExDataBean();
            bs_exp.setHome(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(6)), exps.get(6)));
            bs_exp.setCenter(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(7)), exps.get(7)));
            bs_exp.setAway(new BBNewMatchItemBean.ExDataBean.DataBean(doubleToInt(nums.get(8)), exps.get(8)));
            bbNewMatchItemBean.setBs_exp(bs_exp);//大小球

            // Slot 21 may be a numeric String or a number. A null leaves the count unset. A
            // non-numeric string throws NumberFormatException and lands in the catch.
            if (arrays.get(21) instanceof String) {
                bbNewMatchItemBean.setScheme_count(Integer.valueOf((String) arrays.get(21)));//推荐方案数量
            } else if (arrays.get(21) != null) {
                bbNewMatchItemBean.setScheme_count(((Number) arrays.get(21)).intValue());//推荐方案数量
            }

            // The time slot is read only when the row has exactly 23 entries, so any other size
            // leaves match_date unset.
            if (arrays.size() == 23) {
                long time = 0;
                if (arrays.get(22) instanceof String) {
                    time = Long.valueOf((String) arrays.get(22));
                } else {
                    time = doubleToLong((Double) arrays.get(22));
                }
                // The value is taken as seconds and scaled to milliseconds before formatting, so
                // 90 becomes 90000.
                bbNewMatchItemBean.setMatch_date(DateFormatUtils.long2Str(time * 1000, false));//比赛时间
            }
        } catch (Exception e) {
            e.printStackTrace();
            // fill missing exp data with empty entries
            BBNewMatchItemBean.ExDataBean son_exp = new BBNewMatchItemBean.ExDataBean();
            son_exp.setHome(new BBNewMatchItemBean.ExDataBean.DataBean());
            son_exp.setCenter(new BBNewMatchItemBean.ExDataBean.DataBean());
            son_exp.setAway(new BBNewMatchItemBean.ExDataBean.DataBean());

            if (bbNewMatchItemBean.getAsia_exp() == null) bbNewMatchItemBean.setAsia_exp(son_exp);
            if (bbNewMatchItemBean.getEu_exp() == null) bbNewMatchItemBean.setEu_exp(son_exp);
            if (bbNewMatchItemBean.getBs_exp() == null) bbNewMatchItemBean.setBs_exp(son_exp);
        }
        return bbNewMatchItemBean;
    }

    /**
     * Each row is converted on its own, so a malformed row yields a partial bean and does not drop
     * the others. The output keeps the input's order and count.
     */
    public static List<BBNewMatchItemBean> convert(List<NewMatchItemArrayEntity> arrays) {
        List<BBNewMatchItemBean> matchings = new ArrayList<>();
        if (arrays != null) {
            for (int i = 0; i < arrays.size(); i++) {
                matchings.add(convert(arrays.get(i)));
            }
        }
        return matchings;
    }
}
