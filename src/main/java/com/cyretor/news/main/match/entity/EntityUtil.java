/*
 * Turns match data held as positional arrays into typed beans. Each list-level convert passes its
 * lists to the per-list convert, which calls the per-item convert on every element. That item
 * convert reads fixed indices, narrows numbers through doubleToInt or doubleToLong, and fills
 * three ExDataBean groups. If an item is malformed, its exception is caught and the partly filled
 * bean is still returned, so the list keeps going.
 */
package com.cyretor.news.main.match.entity;

import com.cyretor.news.main.match.entity.NewMatchItemBean.ExDataBean;
import com.cyretor.news.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class EntityUtil {

    /**
     * The source must be non-null. The now, finish and next lists each go through the list
     * convert, so a null list comes back empty rather than null.
     */
    public static NewMatchListEntity convert(NewMatchListArrayEntity source) {
        NewMatchListEntity ret = new NewMatchListEntity();
        ret.setNow(convert(source.getNow()));
        ret.setFinish(convert(source.getFinish()));
        ret.setNext(convert(source.getNext()));
        return ret;
    }

    /**
     * Paging fields are copied unchanged; only the data list is converted, and a null data list
     * becomes an empty one.
     */
    public static FollowMatchListEntity convert(FollowMatchListArrayEntity source) {
        FollowMatchListEntity ret = new FollowMatchListEntity();
        ret.setCurrent_page(source.getCurrent_page());
        ret.setData(convert(source.getData()));
        ret.setFrom(source.getFrom());
        ret.setLast_page(source.getLast_page());
        ret.setPer_page(source.getPer_page());
        ret.setTo(source.getTo());
        ret.setTotal(source.getTotal());
        return ret;
    }


    /**
     * Double.intValue narrows like an int cast. The fraction is dropped toward zero (2.9 gives 2,
     * -2.9 gives -2), NaN gives 0, and values past the int range clamp to its limits.
     */
    public static int doubleToInt(double d) {
        Double s = new Double(d);
        return s.intValue();
    }

    public static long doubleToLong(double d) {
        Double s = new Double(d);
        return s.longValue();
    }

    /**
     * Reads entries by fixed index with casts. A null numeric entry fails when it is unboxed for
     * doubleToInt, and any failure jumps to the catch. Fields set before the failure keep their
     * values and the rest are skipped.
     */
    public static NewMatchItemBean convert(NewMatchItemArrayEntity source) {
        NewMatchItemBean ret = new NewMatchItemBean();

        try {
            ret.setMatch_id(doubleToInt((Double) source.get(0)));
            ret.setStatus_id(doubleToInt((Double) source.get(1)));
            ret.setMatch_status((String) source.get(2));
            ret.setMatch_time(doubleToLong((Double) source.get(3)));
            // The time value is multiplied by 1000 before formatting, so 1600000000 is passed to
            // long2Str as 1600000000000.
            ret.setMatch_date(DateFormatUtils.long2Str(doubleToLong((Double) source.get(3)) * 1000, false));
            ret.setMatch_time_zh((String) source.get(4));
            ret.setCompetition_name((String) source.get(5));

            ret.setHome_team_id(doubleToInt((Double) source.get(6)));
            ret.setAway_team_id(doubleToInt((Double) source.get(7)));
            ret.setHome_scores(doubleToInt((Double) source.get(8)));
            ret.setAway_scores(doubleToInt((Double) source.get(9)));
            ret.setHome_red(doubleToInt((Double) source.get(10)));
            ret.setAway_red(doubleToInt((Double) source.get(11)));
            ret.setHome_yellow(doubleToInt((Double) source.get(12)));
            ret.setAway_yellow(doubleToInt((Double) source.get(13)));
            ret.setHome_team_logo((String) source.get(14));
            ret.setAway_team_logo((String) source.get(15));
            ret.setHome_team_name((String) source.get(16));
            ret.setAway_team_name((String) source.get(17));

            ret.setIs_push(doubleToInt((Double) source.get(18)));
            ret.setIssue((String) source.get(19));

            // Entries 20 and 21 are parallel lists of at least nine items. Positions 0-2 fill the
            // asia group, 3-5 the eu group and 6-8 the bs group, each in the order home, center,
            // away.
            List<String> typeStr = (List<String>) source.get(20);
            List<Double> data = (List<Double>) source.get(21);

            ExDataBean exDataBean = new ExDataBean();
            exDataBean.setHome(new ExDataBean.DataBean(doubleToInt(data.get(0)), typeStr.get(0)));
            exDataBean.setCenter(new ExDataBean.DataBean(doubleToInt(data.get(1)), typeStr.get(1)));
            exDataBean.setAway(new ExDataBean.DataBean(doubleToInt(data.get(2)), typeStr.get(2)));
            ret.setAsia_exp(exDataBean);

            exDataBean = new ExDataBean();
            exDataBean.setHome(new ExDataBean.DataBean(doubleToInt(data.get(3)), typeStr.get(3)));
            exDataBean.setCenter(new ExDataBean.DataBean(doubleToInt(data.get(4)), typeStr.get(4)));
            exDataBean.setAway(new ExDataBean.DataBean(doubleToInt(data.get(5)), typeStr.get(5)));
            ret.setEu_exp(exDataBean);

            exDataBean = new ExDataBean();
            exDataBean.setHome(new ExDataBean.DataBean(doubleToInt(data.get(6)), typeStr.get(6)));
            exDataBean.setCenter(new ExDataBean.DataBean(doubleToInt(data.get(7)), typeStr.get(7)));
            exDataBean.setAway(new ExDataBean.DataBean(doubleToInt(data.get(8)), typeStr.get(8)));
            ret.setBs_exp(exDataBean);

            // Accepts the count as a numeric string or a number; null leaves it unset.
            if (source.get(22) instanceof String) {
                ret.setScheme_count(Integer.valueOf((String) source.get(22)));
            } else if (source.get(22) != null) {
                ret.setScheme_count(((Number) source.get(22)).intValue());
            }

            // Entry 23 holds one value per group in the same order, each a numeric string or a
            // number. It relies on all three groups having been set above.
            List<Object> sealings = (List<Object>) source.get(23);

            if (sealings.get(0) instanceof String) {
                ret.getAsia_exp().setSealing(Integer.valueOf((String) sealings.get(0)));
            } else {
                ret.getAsia_exp().setSealing(doubleToInt((Double) sealings.get(0)));
            }

            if (sealings.get(1) instanceof String) {
                ret.getEu_exp().setSealing(Integer.valueOf((String) sealings.get(1)));
            } else {
                ret.getEu_exp().setSealing(doubleToInt((Double) sealings.get(1)));
            }

            if (sealings.get(2) instanceof String) {
                ret.getBs_exp().setSealing(Integer.valueOf((String) sealings.get(2)));
            } else {
                ret.getBs_exp().setSealing(doubleToInt((Double) sealings.get(2)));
            }


            // Entry 24 is optional and is read only when the array has exactly 25 entries.
            if (source.size() == 25) {
                ret.setLive(doubleToInt((Double) source.get(24)));
            }


        } catch (Exception e) {
            e.printStackTrace();
            // One placeholder with empty home, center and away beans is given to every group that
            // is still null, so no group is returned null. Groups filled this way share that
            // single instance, so changing one changes the others.
            ExDataBean other = new ExDataBean();
            other.setHome(new ExDataBean.DataBean());
            other.setCenter(new ExDataBean.DataBean());
            other.setAway(new ExDataBean.DataBean());

            if (ret.getAsia_exp() == null) {
                ret.setAsia_exp(other);
            }

            if (ret.getEu_exp() == null) {
                ret.setEu_exp(other);
            }

            if (ret.getBs_exp() == null) {
                ret.setBs_exp(other);
            }
        }
        return ret;


    }

    /**
     * A null list gives an empty list. Each element is converted on its own, so one bad element
     * yields a partial bean without dropping the rest.
     */
    public static List<NewMatchItemBean> convert(List<NewMatchItemArrayEntity> sources) {
        List<NewMatchItemBean> ret = new ArrayList<>();
        if (sources != null) {
            for (int i=0;i<sources.size();i++){
                ret.add(convert(sources.get(i)));
            }

        }
        return ret;
    }
}
