// Part of the stand-in for the app's own API server (see BackendServer): the match tab. Football matches are the
// records of table match_fb, basketball matches of match_bb, competitions of match_competition, the ball types of
// match_ball, the tab's switches of match_list_tab; a match's day is an offset from today (0 today, -1 yesterday)
// in the app's time zone (GMT+8).
// The follow bells are kept in state per user ("match_follow:<user_id>", "bb_match_follow:<user_id>", UserEndpoints).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListSet;

final class MatchEndpoints {
    static final ZoneId ZONE = ZoneId.of("GMT+8");
    private static final String[] FB_STATUS = {"比赛异常", "未开始", "上半场", "中场", "下半场", "加时赛", "加时赛", "点球决战",
            "完场", "推迟", "中断", "腰斩", "取消", "待定"};
    private static final String[] BB_STATUS = {"比赛异常", "未开始", "第一节", "第一节 完", "第二节", "第二节 完", "第三节",
            "第三节 完", "第四节", "加时", "完场", "中断", "取消", "延期", "腰斩", "待定"};
    private static final int PER_PAGE = 20;

    private MatchEndpoints() {
    }

    static void register(BackendServer s) {
        s.handle("/api/get_ball_list", r -> {
            JsonObject o = new JsonObject();
            o.add("ball", BackendServer.array(s.records("match_ball")));
            return o;
        });
        // the switches of the match tab (lottery tabs, odds, plans, settings rows) that the splash screen fetches
        s.handle("/api/match_list_tab", r -> {
            JsonObject tab = s.first("match_list_tab", "ball", "football");
            return tab == null ? new JsonObject() : tab;
        });
        s.handle("/api/match_list", r -> dayList(s, r, "match_fb", "match_follow:", 8, MatchEndpoints::fbRow));
        s.handle("/api/bb_match_list", r -> dayList(s, r, "match_bb", "bb_match_follow:", 10, MatchEndpoints::bbRow));
        s.handle("/api/follow_match_list", r -> followList(s, r, "match_fb", "match_follow:", MatchEndpoints::fbRow));
        s.handle("/api/bb_follow_list", r -> followList(s, r, "match_bb", "bb_match_follow:", MatchEndpoints::bbRow));
        s.handle("/api/match_push", r -> push(s, "match_follow:", r));
        s.handle("/api/bb_match_push", r -> push(s, "bb_match_follow:", r));
        s.handle("/cdn/competition_filter_list.json", r -> filterList(s, "football"));
        s.handle("/cdn/bb_competition_filter_list.json", r -> filterList(s, "basketball"));

        // the live feed: the ids the app asks about, answered from the match records
        s.onSocket("ODDSLIVE::", ids -> {
            JsonObject o = new JsonObject();
            for (JsonObject m : byIds(s, "match_fb", ids)) {
                JsonArray a = new JsonArray();
                a.add(num(m, "id", 0));
                a.add(num(m, "home_score", 0));
                a.add(num(m, "away_score", 0));
                JsonArray red = pair(m, "red");
                JsonArray yellow = pair(m, "yellow");
                a.add(red.get(0));
                a.add(red.get(1));
                a.add(yellow.get(0));
                a.add(yellow.get(1));
                a.add(odds(m));
                a.add(trend(m));
                a.add(num(m, "status", 1));
                a.add(statusText(m, FB_STATUS));
                o.add(String.valueOf(num(m, "id", 0)), a);
            }
            return "ODDSLIVE::" + o;
        });
        s.onSocket("BBODDSLIVE::", ids -> {
            JsonObject o = new JsonObject();
            for (JsonObject m : byIds(s, "match_bb", ids)) {
                JsonArray a = new JsonArray();
                a.add(num(m, "section", 0));
                a.add(String.valueOf(num(m, "home_score", 0)));
                a.add(String.valueOf(num(m, "away_score", 0)));
                a.add(quarters(m, "home_quarters"));
                a.add(quarters(m, "away_quarters"));
                a.add(odds(m));
                a.add(trend(m));
                a.add(num(m, "status", 1));
                a.add(statusText(m, BB_STATUS));
                a.add(num(m, "section", 0));
                o.add(String.valueOf(num(m, "id", 0)), a);
            }
            return "BBODDSLIVE::" + o;
        });
        s.onSocket("BBTIMESEC::", ids -> {
            // "0" asks for every basketball match in play
            JsonObject o = new JsonObject();
            List<JsonObject> matches = "0".equals(ids) ? s.records("match_bb") : byIds(s, "match_bb", ids);
            for (JsonObject m : matches) {
                int status = num(m, "status", 1);
                if (status < 2 || status > 9) continue;
                JsonArray a = new JsonArray();
                a.add(statusText(m, BB_STATUS));
                a.add(num(m, "section_time", 0));
                o.add(String.valueOf(num(m, "id", 0)), a);
            }
            return "BBTIMESEC::" + o;
        });
    }

    /** The records of the table that the request's lottery type, competitions and plan flag keep, by kick-off. */
    /** How a match record becomes the row array the app parses (football or basketball). */
    private interface Row {
        JsonArray of(BackendServer s, JsonObject m, Set<Integer> follows);
    }

    /** A day's matches of the table, grouped in play (status 2 up), finished (finishedFrom up) and not started. */
    private static JsonObject dayList(BackendServer s, BackendServer.Request r, String table, String followKey,
                                      int finishedFrom, Row row) {
        LocalDate date = parseDate(r.param("date"));
        JsonObject o = new JsonObject();
        o.add("now", new JsonArray());
        o.add("finish", new JsonArray());
        o.add("next", new JsonArray());
        Set<Integer> follows = follows(s, followKey, r);
        for (JsonObject m : select(s, table, r, "competition_ids")) {
            if (!date(m).equals(date)) continue;
            int status = num(m, "status", 1);
            String group = status >= finishedFrom ? "finish" : status >= 2 ? "now" : "next";
            o.getAsJsonArray(group).add(row.of(s, m, follows));
        }
        return o;
    }

    /** A page of the matches the user follows in the table. */
    private static JsonObject followList(BackendServer s, BackendServer.Request r, String table, String followKey, Row row) {
        Set<Integer> follows = follows(s, followKey, r);
        return page(r, followed(s, table, followKey, r), m -> row.of(s, m, follows));
    }

    private static List<JsonObject> select(BackendServer s, String table, BackendServer.Request r, String idsParam) {
        String lottery = r.param("lotterytype", "");
        List<String> comps = Arrays.asList(r.param(idsParam, "").split(","));
        boolean planOnly = "1".equals(r.param("has_plan"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.records(table)) {
            if (!lottery.isEmpty() && !strings(m, "lottery").contains(lottery)) continue;
            if (!r.param(idsParam, "").isEmpty() && !comps.contains(String.valueOf(num(m, "competition_id", 0)))) continue;
            if (planOnly && num(m, "plans", 0) == 0) continue;
            out.add(m);
        }
        out.sort(Comparator.comparingLong(MatchEndpoints::kickOff));
        return out;
    }

    private static List<JsonObject> followed(BackendServer s, String table, String key, BackendServer.Request r) {
        Set<Integer> follows = follows(s, key, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : select(s, table, r, "competition_ids")) {
            if (follows.contains(num(m, "id", 0))) out.add(m);
        }
        return out;
    }

    private static JsonObject page(BackendServer.Request r, List<JsonObject> all, java.util.function.Function<JsonObject, JsonArray> row) {
        JsonObject o = BackendServer.page(all, r.intParam("page", 1), PER_PAGE, row);
        int from = (o.get("current_page").getAsInt() - 1) * PER_PAGE;
        o.addProperty("from", from + 1);
        o.addProperty("to", from + o.getAsJsonArray("data").size());
        return o;
    }

    /** The matches whose bell the asker has on (key "match_follow:" or "bb_match_follow:"), none when not logged in. */
    static Set<Integer> follows(BackendServer s, String key, BackendServer.Request r) {
        String user = UserEndpoints.idOrEmpty(s, r);
        return user.isEmpty() ? new ConcurrentSkipListSet<>() : s.state(key + user, new ConcurrentSkipListSet<>());
    }

    private static Object push(BackendServer s, String key, BackendServer.Request r) {
        int id = r.intParam("match_id", 0);
        Set<Integer> follows = s.state(key + UserEndpoints.id(s, r), new ConcurrentSkipListSet<>());
        if ("1".equals(r.param("is_push"))) follows.add(id); else follows.remove(id);
        return "";
    }

    /** The filter file of the CDN: a group of all the ball's competitions, then one group per lottery type. */
    private static BackendServer.RawAnswer filterList(BackendServer s, String ball) {
        String table = "football".equals(ball) ? "match_fb" : "match_bb";
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        groups.put("全部", new ArrayList<>());
        for (JsonObject c : s.where("match_competition", "ball", ball)) {
            groups.get("全部").add(c);
            for (JsonObject m : s.where(table, "competition_id", c.get("id").getAsString())) {
                for (String lottery : strings(m, "lottery")) {
                    List<JsonObject> g = groups.computeIfAbsent(lotteryName(lottery), k -> new ArrayList<>());
                    if (!g.contains(c)) g.add(c);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            Map<String, JsonArray> byKey = new TreeMap<>();
            for (JsonObject c : g.getValue()) {
                JsonObject l = new JsonObject();
                l.addProperty("i", num(c, "id", 0));
                l.addProperty("n", c.get("name").getAsString());
                byKey.computeIfAbsent(c.has("k") ? c.get("k").getAsString() : "#", k -> new JsonArray()).add(l);
            }
            JsonArray cs = new JsonArray();
            byKey.forEach((k, l) -> {
                JsonObject c = new JsonObject();
                c.addProperty("k", k);
                c.add("l", l);
                cs.add(c);
            });
            JsonObject t = new JsonObject();
            t.addProperty("t", g.getKey());
            t.add("c", cs);
            list.add(t);
        }
        JsonObject o = new JsonObject();
        JsonObject version = s.first("match_filter", "ball", ball);
        o.addProperty("version", version == null ? 1 : num(version, "version", 1));
        o.add("filter_list", list);
        return new BackendServer.RawAnswer(o.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static String lotteryName(String type) {
        switch (type) {
            case "bd":
                return "北单";
            case "jczq":
                return "竞彩";
            case "zc":
                return "足彩";
            default:
                return type;
        }
    }

    /** A football match as the positional array EntityUtil reads. */
    private static JsonArray fbRow(BackendServer s, JsonObject m, Set<Integer> follows) {
        JsonArray a = new JsonArray();
        a.add(num(m, "id", 0));
        a.add(num(m, "status", 1));
        a.add(statusText(m, FB_STATUS));
        a.add(kickOff(m));
        a.add(str(m, "time", "00:00"));
        a.add(competitionName(s, m));
        a.add(num(m, "home_id", 0));
        a.add(num(m, "away_id", 0));
        a.add(num(m, "home_score", 0));
        a.add(num(m, "away_score", 0));
        JsonArray red = pair(m, "red");
        JsonArray yellow = pair(m, "yellow");
        a.add(red.get(0));
        a.add(red.get(1));
        a.add(yellow.get(0));
        a.add(yellow.get(1));
        a.add(str(m, "home_logo", ""));
        a.add(str(m, "away_logo", ""));
        a.add(str(m, "home", ""));
        a.add(str(m, "away", ""));
        a.add(follows.contains(num(m, "id", 0)) ? 1 : 0);
        a.add(str(m, "issue", ""));
        a.add(odds(m));
        a.add(trend(m));
        a.add(String.valueOf(num(m, "plans", 0)));
        a.add(m.has("sealing") ? m.get("sealing") : zeros(3));
        a.add(num(m, "live", 0));
        return a;
    }

    /** A basketball match as the positional array BBEntityUtil reads. */
    private static JsonArray bbRow(BackendServer s, JsonObject m, Set<Integer> follows) {
        JsonArray a = new JsonArray();
        a.add(num(m, "id", 0));
        a.add(num(m, "section", 0));
        a.add(statusText(m, BB_STATUS));
        a.add(num(m, "status", 1));
        a.add(str(m, "time", "00:00"));
        a.add(num(m, "section_time", 0));
        a.add(competitionName(s, m));
        a.add(num(m, "home_id", 0));
        a.add(num(m, "away_id", 0));
        a.add(String.valueOf(num(m, "home_score", 0)));
        a.add(String.valueOf(num(m, "away_score", 0)));
        a.add(quarters(m, "home_quarters"));
        a.add(quarters(m, "away_quarters"));
        a.add(str(m, "home_logo", ""));
        a.add(str(m, "away_logo", ""));
        a.add(str(m, "home", ""));
        a.add(str(m, "away", ""));
        a.add(follows.contains(num(m, "id", 0)) ? 1 : 0);
        a.add(str(m, "issue", ""));
        a.add(odds(m));
        a.add(trend(m));
        a.add(String.valueOf(num(m, "plans", 0)));
        a.add(kickOff(m));
        return a;
    }

    private static List<JsonObject> byIds(BackendServer s, String table, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.records(table)) {
            if (wanted.contains(String.valueOf(num(m, "id", 0)))) out.add(m);
        }
        return out;
    }

    private static LocalDate date(JsonObject m) {
        return LocalDate.now(ZONE).plusDays(num(m, "day", 0));
    }

    /** The app sends dates as y-M-d without leading zeros ("2024-03-7"). */
    private static LocalDate parseDate(String s) {
        try {
            String[] p = s.split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(400, "date?");
        }
    }

    /** Kick-off in seconds since the epoch. */
    private static long kickOff(JsonObject m) {
        return date(m).atTime(LocalTime.parse(str(m, "time", "00:00"))).atZone(ZONE).toEpochSecond();
    }

    private static String competitionName(BackendServer s, JsonObject m) {
        JsonObject c = s.first("match_competition", "id", String.valueOf(num(m, "competition_id", 0)));
        return c == null ? "" : c.get("name").getAsString();
    }

    private static String statusText(JsonObject m, String[] names) {
        int status = num(m, "status", 1);
        return str(m, "status_text", status >= 0 && status < names.length ? names[status] : "");
    }

    /** The nine odds texts: asia home/line/away, eu win/draw/lose, big/line/small. */
    private static JsonArray odds(JsonObject m) {
        if (m.has("odds")) return m.getAsJsonArray("odds");
        JsonArray a = new JsonArray();
        for (int i = 0; i < 9; i++) a.add("");
        return a;
    }

    /** The rise (1) or fall (2) of each of the nine odds, 0 when unchanged. */
    private static JsonArray trend(JsonObject m) {
        return m.has("trend") ? m.getAsJsonArray("trend") : zeros(9);
    }

    private static JsonArray quarters(JsonObject m, String field) {
        JsonArray a = new JsonArray();
        List<String> q = strings(m, field);
        for (int i = 0; i < 5; i++) a.add(i < q.size() ? q.get(i) : "");
        return a;
    }

    private static JsonArray pair(JsonObject m, String field) {
        return m.has(field) ? m.getAsJsonArray(field) : zeros(2);
    }

    private static JsonArray zeros(int n) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < n; i++) a.add(0);
        return a;
    }

    private static List<String> strings(JsonObject m, String field) {
        List<String> out = new ArrayList<>();
        if (m.has(field) && m.get(field).isJsonArray()) {
            for (JsonElement e : m.getAsJsonArray(field)) out.add(e.getAsString());
        }
        return out;
    }

    private static int num(JsonObject m, String field, int def) {
        return m.has(field) && !m.get(field).isJsonNull() ? m.get(field).getAsInt() : def;
    }

    private static String str(JsonObject m, String field, String def) {
        return m.has(field) && !m.get(field).isJsonNull() ? m.get(field).getAsString() : def;
    }
}
