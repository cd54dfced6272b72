// Part of the stand-in for the app's own API server (see BackendServer): the basketball match detail and its tabs.
// Tables (prefix "bbdetail_"): bbdetail_matches (match_id, room_id, room_status, jump_tab, match_info: status_id,
// section_time, teams, home_score/away_score per quarter, home_stop/away_stop, home_fouls/away_fouls ...),
// bbdetail_tlive (match_id, time_info, scores, content; oldest first), bbdetail_team_stats (match_id, name, home,
// away), bbdetail_players (match_id, team home/away, player_id, name, logo, first, minutes, points, fg, three, ft,
// rebounds, assists, steals, blocks, turnovers, fouls, plus_minus), bbdetail_history (played matches: competition,
// match_time, home/away team id and name, home_score/away_score), bbdetail_odds (as detail_odds; eu with a blank draw).
// The tabs are the "basketball" rows of detail_tabs; the chat room and the plans are DetailEndpoints'.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class BbDetailEndpoints {
    /** The matches listed per head-to-head or recent-form list. */
    static final int LAST = 10;
    /** The player columns of the real-time rows, after id, name and the starter mark. */
    private static final String[] PLAYER_FIELDS = {"minutes", "points", "fg", "three", "ft", "rebounds", "assists",
            "steals", "blocks", "turnovers", "fouls", "plus_minus"};
    /** The figures whose leading player of each side the real-time tab shows. */
    private static final String[][] MVP = {{"得分", "points"}, {"篮板", "rebounds"}, {"助攻", "assists"}};

    private BbDetailEndpoints() {
    }

    static void register(BackendServer s) {
        // one match: quarter scores padded to five (four quarters and overtime) with the totals, the asker's bell,
        // the first four team figures as the header's comparison, and the asker's mute in the chat room
        s.handle("/api/bb_match_detail", r -> {
            JsonObject m = match(s, r.param("match_id"));
            JsonObject info = m.getAsJsonObject("match_info");
            for (String side : new String[]{"home", "away"}) {
                JsonArray quarters = new JsonArray();
                int sum = 0;
                JsonArray given = info.has(side + "_score") ? info.getAsJsonArray(side + "_score") : new JsonArray();
                for (int i = 0; i < 5; i++) {
                    String q = i < given.size() ? given.get(i).getAsString() : "";
                    quarters.add(q);
                    sum += q.isEmpty() ? 0 : Integer.parseInt(q);
                }
                info.add(side + "_score", quarters);
                info.addProperty(side + "_all_score", String.valueOf(sum));
            }
            info.addProperty("is_push", follows(s, r).contains(info.get("match_id").getAsInt()) ? 1 : 0);
            List<JsonObject> figures = s.where("bbdetail_team_stats", "match_id", r.param("match_id"));
            info.add("vs_exp", BackendServer.array(figures.subList(0, Math.min(4, figures.size()))));
            m.addProperty("mute_time", DetailEndpoints.muteTime(s, str(m, "room_id"), DetailEndpoints.imAccount(s, r)));
            return m;
        });
        // the text live after the `count` lines the app holds: [lines in all, the newer lines newest first]
        s.handle("/api/bb_match_tlive", r -> {
            List<JsonObject> lines = s.where("bbdetail_tlive", "match_id", r.param("match_id"));
            JsonArray newer = new JsonArray();
            for (int i = lines.size() - 1; i >= Math.max(0, r.intParam("count", 0)); i--) {
                newer.add(strings(lines.get(i), "time_info", "scores", "content"));
            }
            JsonArray a = new JsonArray();
            a.add(lines.size());
            a.add(newer);
            return a;
        });
        s.handle("/api/bb_match_realtime", r -> realtime(s, r.param("match_id")));
        s.handle("/api/bb_match_analysis", r -> analysis(s, r.param("match_id")));
        s.handle("/api/bb_match_odds", r -> DetailEndpoints.obbsList(s, "bbdetail_odds", r));
        s.handle("/api/bb_match_comp_list", r -> DetailEndpoints.compList(s, "bbdetail_odds", r));
        s.handle("/api/bb_match_comp_obbs", r -> DetailEndpoints.compObbs(s, "bbdetail_odds", r));
    }

    private static JsonObject match(BackendServer s, String id) {
        JsonObject m = s.first("bbdetail_matches", "match_id", id);
        if (m == null) throw new BackendServer.ApiError(201, "暂无数据");
        return m.deepCopy();
    }

    /** The basketball matches the asker's bell is on for (kept by MatchEndpoints' bb_match_push). */
    private static Set<Integer> follows(BackendServer s, BackendServer.Request r) {
        return MatchEndpoints.follows(s, "bb_match_follow:", r);
    }

    /** The team figures, the leading player of each side per MVP figure, and each side's player rows. */
    private static JsonObject realtime(BackendServer s, String id) {
        JsonObject info = match(s, id).getAsJsonObject("match_info");
        JsonObject o = new JsonObject();
        List<JsonObject> figures = s.where("bbdetail_team_stats", "match_id", id);
        if (!figures.isEmpty()) {
            JsonObject team = new JsonObject();
            team.add("real_date", BackendServer.array(figures));
            o.add("team_data", team);
        }
        List<JsonObject> players = s.where("bbdetail_players", "match_id", id);
        JsonArray mvp = new JsonArray();
        if (!players.isEmpty()) {
            JsonObject data = new JsonObject();
            for (String side : new String[]{"home", "away"}) {
                data.add(side + "_team_name", info.get(side + "_team_name"));
                data.add(side + "_team_logo", info.get(side + "_team_logo"));
                JsonArray rows = new JsonArray();
                for (JsonObject p : players) {
                    if (!side.equals(str(p, "team"))) continue;
                    JsonArray row = strings(p, "player_id", "name");
                    row.add(p.has("first") && p.get("first").getAsBoolean() ? "1" : "0");
                    for (String f : PLAYER_FIELDS) row.add(str(p, f));
                    rows.add(row);
                }
                data.add(side + "_player_date", rows);
            }
            o.add("player_data", data);
            for (String[] figure : MVP) {
                JsonObject m = new JsonObject();
                m.addProperty("name", figure[0]);
                for (String side : new String[]{"home", "away"}) {
                    JsonObject best = null;
                    for (JsonObject p : players) {
                        if (side.equals(str(p, "team")) && (best == null || num(p, figure[1]) > num(best, figure[1]))) best = p;
                    }
                    if (best == null) continue;
                    JsonObject player = new JsonObject();
                    player.add("name", best.get("name"));
                    player.addProperty("logo", str(best, "logo"));
                    m.add(side + "_player", player);
                    m.addProperty(side + "_num", str(best, figure[1]));
                }
                mvp.add(m);
            }
        }
        o.add("mvp_data", mvp);
        return o;
    }

    /**
     * The head-to-head of the two teams (all meetings, and those with this home team at home) counted as wins of
     * each, and each team's recent form: all its matches, those at the same side, those of this competition, and
     * both; the last LAST matches of each, newest first, with their wins and losses.
     */
    private static JsonObject analysis(BackendServer s, String id) {
        JsonObject info = match(s, id).getAsJsonObject("match_info");
        String home = str(info, "home_team_id");
        String away = str(info, "away_team_id");
        String comp = str(info, "competition_id");
        List<JsonObject> played = s.records("bbdetail_history");
        played.sort((a, b) -> str(b, "match_time").compareTo(str(a, "match_time")));

        JsonObject history = teams(info);
        Predicate<JsonObject> meeting = m -> plays(m, home) && plays(m, away);
        history.add("all_match_list", headToHead(played, meeting, home, away));
        history.add("same_match_list", headToHead(played, meeting.and(m -> str(m, "home_team_id").equals(home)), home, away));

        JsonObject recent = teams(info);
        for (String side : new String[]{"home", "away"}) {
            String team = side.equals("home") ? home : away;
            Predicate<JsonObject> all = m -> plays(m, team);
            Predicate<JsonObject> same = m -> str(m, side + "_team_id").equals(team);
            Predicate<JsonObject> inComp = m -> str(m, "competition_id").equals(comp);
            recent.add(side + "_all_match_list", form(played, all, team));
            recent.add(side + "_same_match_list", form(played, same, team));
            recent.add(side + "_comp_match_list", form(played, all.and(inComp), team));
            recent.add(side + "_same_comp_match_list", form(played, same.and(inComp), team));
        }
        JsonObject o = new JsonObject();
        o.add("history_data", history);
        o.add("recent_data", recent);
        return o;
    }

    private static JsonObject teams(JsonObject info) {
        JsonObject t = new JsonObject();
        for (String k : new String[]{"home_team_id", "home_team_name", "home_team_logo", "away_team_id", "away_team_name", "away_team_logo"}) {
            if (info.has(k)) t.add(k, info.get(k));
        }
        return t;
    }

    private static JsonObject headToHead(List<JsonObject> played, Predicate<JsonObject> which, String home, String away) {
        JsonArray list = new JsonArray();
        int homeWins = 0, awayWins = 0;
        for (JsonObject m : played) {
            if (list.size() == LAST || !which.test(m)) continue;
            int diff = points(m, home) - points(m, away);
            if (diff > 0) homeWins++;
            if (diff < 0) awayWins++;
            list.add(item(m));
        }
        JsonObject o = new JsonObject();
        o.addProperty("history_num", list.size());
        o.addProperty("home_win", homeWins);
        o.addProperty("away_win", awayWins);
        o.add("match_list", list);
        return o;
    }

    private static JsonObject form(List<JsonObject> played, Predicate<JsonObject> which, String team) {
        JsonArray list = new JsonArray();
        int won = 0;
        for (JsonObject m : played) {
            if (list.size() == LAST || !which.test(m)) continue;
            String opponent = str(m, "home_team_id").equals(team) ? str(m, "away_team_id") : str(m, "home_team_id");
            if (points(m, team) > points(m, opponent)) won++;
            list.add(item(m));
        }
        JsonObject o = new JsonObject();
        o.addProperty("remark", list.size() == 0 ? "" : "近" + list.size() + "场" + won + "胜" + (list.size() - won) + "负");
        o.add("match_list", list);
        return o;
    }

    private static JsonObject item(JsonObject m) {
        JsonObject i = new JsonObject();
        i.add("match_id", m.get("match_id"));
        i.addProperty("match_time_zh", str(m, "match_time"));
        for (String k : new String[]{"competition_name", "home_team_name", "away_team_name"}) i.addProperty(k, str(m, k));
        i.addProperty("score", str(m, "home_score") + "-" + str(m, "away_score"));
        return i;
    }

    private static boolean plays(JsonObject m, String team) {
        return str(m, "home_team_id").equals(team) || str(m, "away_team_id").equals(team);
    }

    private static int points(JsonObject m, String team) {
        return num(m, str(m, "home_team_id").equals(team) ? "home_score" : "away_score");
    }

    private static JsonArray strings(JsonObject o, String... fields) {
        JsonArray a = new JsonArray();
        for (String f : fields) a.add(str(o, f));
        return a;
    }

    private static int num(JsonObject o, String field) {
        try {
            return Integer.parseInt(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
