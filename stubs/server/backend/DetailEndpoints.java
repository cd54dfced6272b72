// Part of the stand-in for the app's own API server (see BackendServer): the football match detail and its tabs.
// Tables (prefix "detail_"): detail_tabs (match_type, menu_name, menu_ident), detail_matches (match_id, room_id,
// room_status, live_list, jump_tab, match_info), detail_events (match_id, time, type, data ...), detail_stats
// (match_id, group, name, home, away, unit), detail_lineups (match_id, team home/away, first, player_x/player_y ...),
// detail_history (played and coming matches: home/away team id and name, scores when played), detail_standings
// (team_id, position, played, won, drawn, lost, pts), detail_injuries (team_id, player_name, player_reason ...),
// detail_odds (match_id, obbs_type asia/eu/bs, comp_id, comp_name, time, obbs: three values; one record per change),
// detail_im (token, imid, imtoken), detail_mutes (room_id, imid, mute_time), detail_plans (match_type, match_id ...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class DetailEndpoints {
    static final int PAGE_SIZE = 10;

    private DetailEndpoints() {
    }

    static void register(BackendServer s) {
        // the detail's tabs of a sport, in the order of the table
        s.handle("/api/match_tab", r -> {
            JsonObject o = new JsonObject();
            o.add("menu_list", BackendServer.array(s.where("detail_tabs", "match_type", r.param("match_type", "football"))));
            return o;
        });
        // one match: its summary with the asker's bell, live routes, chat room, and the asker's IM mute in that room
        s.handle("/api/match_detail", r -> {
            JsonObject m = match(s, r.param("match_id"));
            JsonObject info = m.getAsJsonObject("match_info");
            // the bell is the asker's follow (MatchEndpoints' match_push), not the record's
            info.addProperty("is_push", MatchEndpoints.follows(s, "match_follow:", r).contains(info.get("match_id").getAsInt()) ? 1 : 0);
            m.addProperty("mute_time", muteTime(s, str(m, "room_id"), imAccount(s, r)));
            return m;
        });
        // the IM account of the logged-in user
        s.handle("/api/do_imtoken", r -> {
            JsonObject im = imAccount(s, r);
            if (im == null) throw new BackendServer.ApiError(401, "请先登录");
            JsonObject o = new JsonObject();
            o.add("imid", im.get("imid"));
            o.add("imtoken", im.get("imtoken"));
            return o;
        });
        // the events of a match, oldest first
        s.handle("/api/match_live", r -> {
            JsonObject o = new JsonObject();
            o.add("tlive", BackendServer.array(s.where("detail_events", "match_id", r.param("match_id"))));
            return o;
        });
        // the text live: the running figures and the events under their heading
        s.handle("/api/match_tlive", r -> {
            String id = r.param("match_id");
            JsonObject o = new JsonObject();
            o.add("realtime", BackendServer.array(s.where("detail_stats", "match_id", id)));
            List<JsonObject> events = s.where("detail_events", "match_id", id);
            if (!events.isEmpty()) {
                JsonObject tlive = new JsonObject();
                tlive.addProperty("tag_name", "文字直播 (" + events.size() + ")");
                tlive.add("tlive_list", BackendServer.array(events));
                o.add("tlive", tlive);
            }
            return o;
        });
        // the technical figures, grouped
        s.handle("/api/match_real_data", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject st : s.where("detail_stats", "match_id", r.param("match_id"))) {
                groups.computeIfAbsent(str(st, "group"), k -> new JsonArray()).add(st);
            }
            JsonArray realtime = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("real_name", e.getKey());
                g.add("real_list", e.getValue());
                realtime.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("realtime", realtime);
            return o;
        });
        s.handle("/api/match_lineup", r -> lineup(s, r.param("match_id")));
        s.handle("/api/match_analysis_goal", r -> analysis(s, r.param("match_id"), r.intParam("day_number", 6)));
        s.handle("/api/match_obbs_list", r -> obbsList(s, "detail_odds", r));
        s.handle("/api/match_comp_list", r -> compList(s, "detail_odds", r));
        s.handle("/api/match_comp_obbs", r -> compObbs(s, "detail_odds", r));
        // five minutes of a live stream watched, counted per token ("" when not logged in)
        s.handle("/api/match_live_min5", r -> {
            Map<String, Integer> watched = s.state("detail_live_min5", new java.util.concurrent.ConcurrentHashMap<>());
            watched.merge(r.header("token") == null ? "" : r.header("token"), 1, Integer::sum);
            return "";
        });
        s.handle("/api/football_match_plan_list", r -> plans(s, "football", r));
        s.handle("/api/basketball_match_plan_list", r -> plans(s, "basketball", r));
        // a message sent in a chat room, counted per IM account
        s.handle("/api/chatroom_log", r -> {
            JsonObject im = imAccount(s, r);
            if (im == null) throw new BackendServer.ApiError(401, "请先登录");
            Map<String, Integer> sent = s.state("detail_chatroom_log", new java.util.concurrent.ConcurrentHashMap<>());
            sent.merge(str(im, "imid"), 1, Integer::sum);
            return "";
        });
        s.handle("/api/im_report", r -> {
            if (imAccount(s, r) == null) throw new BackendServer.ApiError(401, "请先登录");
            List<String> reports = s.state("detail_im_reports", new java.util.concurrent.CopyOnWriteArrayList<>());
            reports.add(r.param("to_imid") + ": " + r.param("content"));
            return "";
        });
    }

    /** Per bookmaker, the opening and the current odds of each type asked for, and which way each value moved. */
    static JsonObject obbsList(BackendServer s, String table, BackendServer.Request r) {
        JsonArray obbs = new JsonArray();
        for (String type : r.param("obbs_types", "").split(",")) {
            JsonArray info = new JsonArray();
            for (List<JsonObject> rows : byComp(s, table, r.param("match_id"), type).values()) {
                JsonArray first = values(rows.get(0), type, false);
                JsonArray now = values(rows.get(rows.size() - 1), type, false);
                JsonObject i = new JsonObject();
                i.add("comp", comp(rows.get(0)));
                i.add("first", first);
                i.add("now", now);
                i.add("type", moves(first, now));
                info.add(i);
            }
            JsonObject o = new JsonObject();
            o.add("obbs_info", info);
            obbs.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("obbs", obbs);
        return o;
    }

    static JsonObject compList(BackendServer s, String table, BackendServer.Request r) {
        JsonArray list = new JsonArray();
        for (List<JsonObject> rows : byComp(s, table, r.param("match_id"), r.param("obbs_type")).values()) {
            list.add(comp(rows.get(0)));
        }
        JsonObject o = new JsonObject();
        o.add("comp_list", list);
        return o;
    }

    /** Every change of one bookmaker's odds, newest first (the opening odds last). */
    static JsonObject compObbs(BackendServer s, String table, BackendServer.Request r) {
        String type = r.param("obbs_type");
        List<JsonObject> rows = byComp(s, table, r.param("match_id"), type).get(r.param("comp_id"));
        if (rows == null) throw new BackendServer.ApiError(201, "暂无数据");
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonArray obbs = values(rows.get(i), type, true);
            JsonObject o = new JsonObject();
            o.add("obbs", obbs);
            o.add("type", moves(i > 0 ? values(rows.get(i - 1), type, true) : obbs, obbs));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("obbs_list", list);
        return o;
    }

    private static JsonObject match(BackendServer s, String id) {
        JsonObject m = s.first("detail_matches", "match_id", id);
        if (m == null) throw new BackendServer.ApiError(201, "暂无数据");
        return m.deepCopy();
    }

    static JsonObject imAccount(BackendServer s, BackendServer.Request r) {
        String token = r.header("token");
        if (token == null || token.isEmpty()) return null;
        JsonObject im = s.first("detail_im", "token", token);
        if (im != null) return im;
        try {
            // a user who logged in (UserEndpoints) carries the IM account
            JsonObject user = UserEndpoints.me(s, r);
            return user.has("imid") ? user : null;
        } catch (BackendServer.ApiError notLoggedIn) {
            return null;
        }
    }

    /** The end of the account's mute in the room, "" when it is not muted (or the mute has run out). */
    static String muteTime(BackendServer s, String roomId, JsonObject im) {
        if (im == null) return "";
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject mute : s.where("detail_mutes", "room_id", roomId)) {
            if (str(mute, "imid").equals(str(im, "imid")) && str(mute, "mute_time").compareTo(now) > 0) {
                return str(mute, "mute_time");
            }
        }
        return "";
    }

    /** Both teams' starters and bench; the formation is counted from the starters' rows (player_x), keeper left out. */
    private static JsonObject lineup(BackendServer s, String id) {
        JsonObject info = match(s, id).getAsJsonObject("match_info");
        JsonObject o = new JsonObject();
        for (String side : new String[]{"home", "away"}) {
            o.add(side + "_team_name", info.get(side + "_team_name"));
            o.add(side + "_team_logo", info.get(side + "_team_logo"));
        }
        List<JsonObject> players = s.where("detail_lineups", "match_id", id);
        if (players.isEmpty()) return o;
        JsonObject first = new JsonObject();
        JsonObject bench = new JsonObject();
        for (String side : new String[]{"home", "away"}) {
            JsonArray starters = new JsonArray();
            JsonArray alternates = new JsonArray();
            TreeMap<Integer, Integer> rows = new TreeMap<>();
            for (JsonObject p : players) {
                if (!side.equals(str(p, "team"))) continue;
                if (p.has("first") && p.get("first").getAsBoolean()) {
                    starters.add(p);
                    rows.merge(p.get("player_x").getAsInt(), 1, Integer::sum);
                } else {
                    alternates.add(p);
                }
            }
            if (!rows.isEmpty()) rows.pollFirstEntry();
            List<String> counts = new ArrayList<>();
            rows.values().forEach(n -> counts.add(String.valueOf(n)));
            o.addProperty(side + "_formation", String.join("-", counts));
            first.add(side + "_first", starters);
            bench.add(side + "_alternate", alternates);
        }
        o.add("first_formation", first);
        o.add("alternate_formation", bench);
        return o;
    }

    /**
     * The analysis of a match from the matches played and coming: the last dayNumber meetings of the two teams
     * (won/drawn/lost from the home team's side), each team's last dayNumber matches and the goals it scored in them,
     * their table rows, injuries and next matches (with the days from this match's match_date).
     */
    private static JsonObject analysis(BackendServer s, String id, int dayNumber) {
        JsonObject match = match(s, id);
        JsonObject info = match.getAsJsonObject("match_info");
        String home = str(info, "home_team_id");
        String away = str(info, "away_team_id");
        List<JsonObject> played = new ArrayList<>();
        List<JsonObject> coming = new ArrayList<>();
        for (JsonObject m : s.records("detail_history")) {
            (m.has("home_scores") ? played : coming).add(m);
        }
        played.sort((a, b) -> str(b, "match_time").compareTo(str(a, "match_time")));
        coming.sort((a, b) -> str(a, "match_time").compareTo(str(b, "match_time")));

        JsonObject o = new JsonObject();
        JsonObject team = new JsonObject();
        for (String k : new String[]{"home_team_id", "home_team_name", "home_team_logo", "away_team_id", "away_team_name", "away_team_logo"}) {
            team.add(k, info.get(k));
        }
        o.add("team_info", team);

        JsonObject vs = new JsonObject();
        JsonArray vsMatches = new JsonArray();
        int won = 0, drawn = 0, lost = 0;
        for (JsonObject m : played) {
            if (vsMatches.size() == dayNumber || !(plays(m, home) && plays(m, away))) continue;
            int diff = goals(m, home) - goals(m, away);
            if (diff > 0) won++;
            else if (diff == 0) drawn++;
            else lost++;
            vsMatches.add(row(m));
        }
        vs.addProperty("history_vs_win", won);
        vs.addProperty("history_vs_draw", drawn);
        vs.addProperty("history_vs_lost", lost);
        vs.addProperty("history_vs_curr", vsMatches.size());
        vs.add("history_vs_matches", vsMatches);
        o.add("history_vs", vs);

        JsonObject distribution = new JsonObject();
        int max = 0;
        for (String side : new String[]{"home", "away"}) {
            String teamId = side.equals("home") ? home : away;
            JsonArray recent = new JsonArray();
            JsonArray scored = new JsonArray();
            for (JsonObject m : played) {
                if (recent.size() == dayNumber || !plays(m, teamId)) continue;
                recent.add(row(m));
                scored.add(goals(m, teamId));
                max = Math.max(max, goals(m, teamId));
            }
            JsonObject history = new JsonObject();
            history.add("history_" + side + "_matches", recent);
            o.add("history_" + side, history);
            distribution.add(side, scored);

            JsonObject table = new JsonObject();
            JsonObject standing = s.first("detail_standings", "team_id", teamId);
            if (standing != null) {
                JsonObject all = new JsonObject();
                for (String k : new String[]{"position", "played", "won", "drawn", "lost", "pts"}) all.addProperty(k, str(standing, k));
                int games = standing.get("played").getAsInt();
                all.addProperty("won_rate", games == 0 ? "0%" : Math.round(100.0 * standing.get("won").getAsInt() / games) + "%");
                table.add("all", all);
            }
            o.add("competition_" + side + "_table", table);
        }
        // both lists as long as the longer one, so the chart pairs them
        JsonArray h = distribution.getAsJsonArray("home");
        JsonArray a = distribution.getAsJsonArray("away");
        while (h.size() < a.size()) h.add(0);
        while (a.size() < h.size()) a.add(0);
        distribution.addProperty("max", max);
        o.add("goal_distribution", distribution);

        JsonObject injury = new JsonObject();
        injury.add("injury_home", BackendServer.array(s.where("detail_injuries", "team_id", home)));
        injury.add("injury_away", BackendServer.array(s.where("detail_injuries", "team_id", away)));
        o.add("injury", injury);

        JsonObject after = new JsonObject();
        for (String side : new String[]{"home", "away"}) {
            String teamId = side.equals("home") ? home : away;
            JsonArray next = new JsonArray();
            for (JsonObject m : coming) {
                if (!plays(m, teamId)) continue;
                JsonObject n = new JsonObject();
                n.add("match_id", m.get("match_id"));
                n.add("competition_name", m.get("competition_name"));
                n.add("match_time", m.get("match_time"));
                n.add("match_home_team_name", m.get("home_team_name"));
                n.add("match_away_team_name", m.get("away_team_name"));
                if (match.has("match_date")) n.addProperty("interval", days(str(match, "match_date"), str(m, "match_time")));
                next.add(n);
            }
            after.add(side + "_after_match", next);
        }
        o.add("after_match", after);
        return o;
    }

    private static boolean plays(JsonObject m, String teamId) {
        return str(m, "home_team_id").equals(teamId) || str(m, "away_team_id").equals(teamId);
    }

    private static int goals(JsonObject m, String teamId) {
        return m.get(str(m, "home_team_id").equals(teamId) ? "home_scores" : "away_scores").getAsInt();
    }

    /**
     * A played match as the analysis lists it: with the handicap (asia_odds, goals the home team gives) and the
     * goal line (bs_odds) of the record, the outcome for the home team (赢/走/输) and of the goal line (大/走/小).
     */
    private static JsonObject row(JsonObject m) {
        JsonObject r = m.deepCopy();
        int home = m.get("home_scores").getAsInt();
        int away = m.get("away_scores").getAsInt();
        r.addProperty("home_scores_0", home);
        r.addProperty("away_scores_0", away);
        for (String k : new String[]{"asia_odds", "asia_text", "bs_odds", "bs_text"}) r.addProperty(k, str(m, k));
        if (m.has("asia_odds")) {
            int c = Double.compare(home - away - m.get("asia_odds").getAsDouble(), 0);
            r.addProperty("asia_text", c > 0 ? "赢" : c == 0 ? "走" : "输");
            r.addProperty("asia_color", c > 0 ? "E53935" : c == 0 ? "999999" : "1E88E5");
        }
        if (m.has("bs_odds")) {
            int c = Double.compare(home + away - m.get("bs_odds").getAsDouble(), 0);
            r.addProperty("bs_text", c > 0 ? "大" : c == 0 ? "走" : "小");
            r.addProperty("bs_color", c > 0 ? "E53935" : c == 0 ? "999999" : "1E88E5");
        }
        return r;
    }

    /** Whole days from one "yyyy-MM-dd" date to another. */
    private static long days(String from, String to) {
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from), java.time.LocalDate.parse(to.substring(0, 10)));
    }

    /** The odds records of a match and type by bookmaker (in table order), each in time order. */
    private static Map<String, List<JsonObject>> byComp(BackendServer s, String table, String matchId, String type) {
        Map<String, List<JsonObject>> comps = new LinkedHashMap<>();
        for (JsonObject o : s.where(table, "match_id", matchId)) {
            if (str(o, "obbs_type").equals(type)) comps.computeIfAbsent(str(o, "comp_id"), k -> new ArrayList<>()).add(o);
        }
        for (List<JsonObject> rows : comps.values()) rows.sort((a, b) -> str(a, "time").compareTo(str(b, "time")));
        return comps;
    }

    private static JsonObject comp(JsonObject odds) {
        JsonObject c = new JsonObject();
        c.add("comp_id", odds.get("comp_id"));
        c.add("comp_name", odds.get("comp_name"));
        return c;
    }

    /**
     * The values of one odds record as the screens read them: the three odds, then for European odds the return
     * rate; in a bookmaker's detail always a fourth value (the return rate or "") and the time.
     */
    private static JsonArray values(JsonObject odds, String type, boolean detail) {
        JsonArray v = odds.getAsJsonArray("obbs").deepCopy();
        if ("eu".equals(type)) v.add(returnRate(odds.getAsJsonArray("obbs")));
        else if (detail) v.add("");
        if (detail) v.add(str(odds, "time"));
        return v;
    }

    /** Per value: 0 unchanged, 1 risen, 2 fallen (values compared as numbers, text that is no number as unchanged). */
    private static JsonArray moves(JsonArray before, JsonArray after) {
        JsonArray type = new JsonArray();
        for (int i = 0; i < after.size(); i++) {
            double d;
            try {
                d = Double.parseDouble(after.get(i).getAsString()) - Double.parseDouble(before.get(i).getAsString());
            } catch (RuntimeException e) {
                d = 0;
            }
            type.add(d > 0 ? 1 : d < 0 ? 2 : 0);
        }
        return type;
    }

    /** The bookmaker's return rate of European odds: 1 / (1/home + 1/draw + 1/away); a blank value (basketball has no draw) left out. */
    private static String returnRate(JsonArray v) {
        try {
            double sum = 0;
            for (JsonElement e : v) sum += e.getAsString().isEmpty() ? 0 : 1 / Double.parseDouble(e.getAsString());
            return String.format("%.2f%%", 100 / sum);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The plans of a match, newest first, a page of PAGE_SIZE. */
    private static JsonObject plans(BackendServer s, String sport, BackendServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.where("detail_plans", "match_id", r.param("match_id"))) {
            if (str(p, "match_type").equals(sport)) list.add(p);
        }
        list.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        int from = Math.max(0, (r.intParam("page", 1) - 1) * PAGE_SIZE);
        JsonObject o = new JsonObject();
        o.add("data", BackendServer.array(list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()))));
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
