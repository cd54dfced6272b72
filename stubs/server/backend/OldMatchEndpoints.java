// Part of the stand-in for the app's own API server (see BackendServer): the older match list module (live, schedule,
// results, followed matches and the competition filter by region). Tables of stubs/server/data/old.json:
// old_competitions (competition_id, short_name_zh, area_name, hot: 1 to be listed under "热门" too) and old_matches
// (match_id, competition_id, day: offset from today in GMT+8, time "HH:mm", status_id as the match tab's, the teams,
// scores 0 full / 1 half / 4 corners (-1 none), open_time_zh: the minute played). The bells are MatchEndpoints'
// (match_push keeps them in state per user), so old_matches use ids of their own.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OldMatchEndpoints {
    private static final int PER_PAGE = 20;
    private static final int DAYS = 7;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private OldMatchEndpoints() {
    }

    static void register(BackendServer s) {
        // The days of the schedule (match_type 2: today and the six after) or of the results (3: the six before and
        // today), in order.
        s.handle("/api/match_date", r -> {
            int type = r.intParam("match_type", 2);
            LocalDate today = LocalDate.now(MatchEndpoints.ZONE);
            JsonArray dates = new JsonArray();
            int hasMatch = 0;
            for (int i = 0; i < DAYS; i++) {
                LocalDate d = type == 2 ? today.plusDays(i) : today.minusDays(DAYS - 1 - i);
                JsonObject o = new JsonObject();
                o.addProperty("date_w", d.equals(today) ? "今天" : WEEK[d.getDayOfWeek().getValue() - 1]);
                o.addProperty("date_ymd", d.format(DateTimeFormatter.ISO_LOCAL_DATE));
                dates.add(o);
                for (JsonObject m : s.records("old_matches")) {
                    if (date(m).equals(d)) hasMatch = 1;
                }
            }
            JsonObject o = new JsonObject();
            o.add("date", dates);
            o.addProperty("has_match", hasMatch);
            return o;
        });
        // match_type 1: today's matches not yet over; 2: the day's matches not started; 3: the day's finished ones.
        s.handle("/api/old_match_list", r -> {
            int type = r.intParam("match_type", 1);
            LocalDate day = type == 1 ? LocalDate.now(MatchEndpoints.ZONE) : LocalDate.parse(r.param("match_date", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : select(s, r)) {
                int status = m.get("status_id").getAsInt();
                if (date(m).equals(day) && (type == 1 ? status < 8 : type == 2 ? status == 1 : status == 8)) list.add(m);
            }
            return page(s, r, list);
        });
        s.handle("/api/old_follow_match_list", r -> {
            UserEndpoints.me(s, r);
            Set<Integer> follows = follows(s, r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : select(s, r)) {
                if (follows.contains(m.get("match_id").getAsInt())) list.add(m);
            }
            return page(s, r, list);
        });
        // The competitions by region, the hot ones first in a group of their own.
        s.handle("/api/match_filter", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            groups.put("热门", new JsonArray());
            for (JsonObject c : s.records("old_competitions")) {
                JsonObject item = new JsonObject();
                item.add("competition_id", c.get("competition_id"));
                item.add("short_name_zh", c.get("short_name_zh"));
                if (c.has("hot") && c.get("hot").getAsInt() == 1) groups.get("热门").add(item);
                groups.computeIfAbsent(c.get("area_name").getAsString(), k -> new JsonArray()).add(item);
            }
            JsonArray list = new JsonArray();
            groups.forEach((area, competitions) -> {
                if (competitions.size() == 0) return;
                JsonObject g = new JsonObject();
                g.addProperty("area_name", area);
                g.add("competition_list", competitions);
                list.add(g);
            });
            JsonObject o = new JsonObject();
            o.add("filter_list", list);
            return o;
        });
    }

    /** The matches of the competitions the request names (all when it names none), by kick-off. */
    private static List<JsonObject> select(BackendServer s, BackendServer.Request r) {
        List<String> ids = Arrays.asList(r.param("competition_ids", "").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.records("old_matches")) {
            if (r.param("competition_ids", "").isEmpty() || ids.contains(m.get("competition_id").getAsString())) out.add(m);
        }
        out.sort(Comparator.comparing(OldMatchEndpoints::date).thenComparing(m -> m.get("time").getAsString()));
        return out;
    }

    private static JsonObject page(BackendServer s, BackendServer.Request r, List<JsonObject> all) {
        Set<Integer> follows = follows(s, r);
        return BackendServer.page(all, r.intParam("page", 1), PER_PAGE, match -> {
            JsonObject m = match.deepCopy();
            JsonObject c = s.first("old_competitions", "competition_id", m.get("competition_id").getAsString());
            m.addProperty("competition_name", c == null ? "" : c.get("short_name_zh").getAsString());
            m.addProperty("match_time_zh", m.get("time").getAsString());
            m.addProperty("match_time", date(m).atTime(LocalTime.parse(m.get("time").getAsString())).atZone(MatchEndpoints.ZONE).toEpochSecond());
            m.addProperty("is_push", follows.contains(m.get("match_id").getAsInt()) ? 1 : 0);
            return m;
        });
    }

    /** The matches the user follows, as match_push (MatchEndpoints) keeps them. */
    private static Set<Integer> follows(BackendServer s, BackendServer.Request r) {
        return MatchEndpoints.follows(s, "match_follow:", r);
    }

    private static LocalDate date(JsonObject m) {
        return LocalDate.now(MatchEndpoints.ZONE).plusDays(m.has("day") ? m.get("day").getAsInt() : 0);
    }
}
