// Part of the stand-in for the app's own API server (see BackendServer): team and player pages, the teams a user
// follows, their reminders and the home team. Tables: team_teams (team_id, team_name_zh/_en, team_logo and the
// header's texts), team_matches (a team's schedule: match_id, home/away_team_id and names, match_time in seconds,
// status_id, scores, competition_name), team_players (squad rows by team_id and player_type), team_honors (team_id,
// name, logo, seasons), team_player_details (a player page by player_id), team_competitions (short_name_zh and the
// team_ids it lists for the follow picker), team_follows (user_id, team_id, is_push: the follows a user starts with).
// What a user follows is kept in state "team.follows" by user id; the home team is the user record's "home_team"
// ({team_id, name_zh}, which user_info then carries). A match's bell is read from MatchEndpoints' "match_follow:<user_id>".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class TeamEndpoints {
    private static final int BAD = 400;
    private static final int NO_DATA = 201;

    private TeamEndpoints() {
    }

    static void register(BackendServer s) {
        s.handle("/api/team_detail", r -> {
            JsonObject team = team(s, r.param("team_id"));
            if (team == null) throw new BackendServer.ApiError(BAD, "球队不存在");
            JsonObject o = team.deepCopy();
            JsonObject user = userOrNull(s, r);
            o.addProperty("is_follow", user != null && follow(s, user, r.param("team_id")) != null ? 1 : 0);
            return o;
        });
        // The team's matches by time, under one header per month.
        s.handle("/api/team_match", r -> {
            String id = r.param("team_id", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : s.records("team_matches")) {
                if (id.equals(str(m, "home_team_id")) || id.equals(str(m, "away_team_id"))) list.add(m);
            }
            list.sort(Comparator.comparingLong(m -> m.get("match_time").getAsLong()));
            Set<Integer> bells = MatchEndpoints.follows(s, "match_follow:", r);
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonObject m : list) {
                Date time = new Date(m.get("match_time").getAsLong() * 1000);
                JsonObject row = m.deepCopy();
                row.addProperty("match_time_zh", format("MM-dd HH:mm", time));
                row.addProperty("is_push", bells.contains(m.get("match_id").getAsInt()) ? 1 : 0);
                months.computeIfAbsent(format("yyyy年MM月", time), k -> new JsonArray()).add(row);
            }
            JsonArray matches = new JsonArray();
            months.forEach((month, rows) -> {
                JsonObject o = new JsonObject();
                o.addProperty("manth", month);
                o.add("match_list", rows);
                matches.add(o);
            });
            JsonObject o = new JsonObject();
            o.add("matches", matches);
            return o;
        });
        // The squad, one group per player_type in the order the types first appear.
        s.handle("/api/team_player", r -> {
            JsonObject team = team(s, r.param("team_id"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject p : s.where("team_players", "team_id", r.param("team_id", ""))) {
                JsonObject row = p.deepCopy();
                if (team != null) row.add("team_name_zh", team.get("team_name_zh"));
                groups.computeIfAbsent(str(p, "player_type"), k -> new JsonArray()).add(row);
            }
            if (groups.isEmpty()) throw new BackendServer.ApiError(NO_DATA, "暂无数据");
            JsonArray a = new JsonArray();
            groups.forEach((type, players) -> {
                JsonObject o = new JsonObject();
                o.addProperty("player_type", type);
                o.add("player_list", players);
                a.add(o);
            });
            return a;
        });
        s.handle("/api/team_honor", r -> {
            JsonArray honors = new JsonArray();
            for (JsonObject h : s.where("team_honors", "team_id", r.param("team_id", ""))) {
                JsonObject o = h.deepCopy();
                o.addProperty("season_number", String.valueOf(h.getAsJsonArray("seasons").size()));
                honors.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("honor_list", honors);
            return o;
        });
        // A player's page; the overall rating is the mean of the radar's scores.
        s.handle("/api/player_detail", r -> {
            JsonObject p = s.first("team_player_details", "player_id", r.param("player_id", ""));
            if (p == null) throw new BackendServer.ApiError(NO_DATA, "暂无数据");
            JsonObject o = p.deepCopy();
            JsonObject graph = o.getAsJsonObject("graph");
            if (graph != null && graph.has("graph_list") && graph.getAsJsonArray("graph_list").size() > 0) {
                double sum = 0;
                for (JsonElement g : graph.getAsJsonArray("graph_list")) sum += g.getAsJsonObject().get("score").getAsDouble();
                graph.addProperty("graph_average", Math.round(sum * 10 / graph.getAsJsonArray("graph_list").size()) / 10.0);
            }
            return o;
        });
        // The follow picker: every competition with its teams.
        s.handle("/api/competition_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : s.records("team_competitions")) {
                JsonArray teams = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("team_ids")) {
                    JsonObject team = team(s, id.getAsString());
                    if (team != null) teams.add(teamRow(team));
                }
                JsonObject o = new JsonObject();
                o.addProperty("competition_id", str(c, "competition_id"));
                o.addProperty("short_name_zh", str(c, "short_name_zh"));
                o.add("teams", teams);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("competitions_teams", list);
            return o;
        });
        // The home team apart (an empty object when there is none), then the other followed teams.
        s.handle("/api/follow_home_list", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            String home = homeId(user);
            JsonObject homeTeam = new JsonObject();
            JsonArray others = new JsonArray();
            for (JsonObject f : follows(s, user)) {
                JsonObject row = teamRow(team(s, str(f, "team_id")));
                row.addProperty("is_push", f.get("is_push").getAsInt());
                row.addProperty("is_home_team", str(f, "team_id").equals(home) ? 1 : 0);
                if (str(f, "team_id").equals(home)) homeTeam = row; else others.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("home_team", homeTeam);
            o.add("follow_team", others);
            return o;
        });
        s.handle("/api/follow_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : follows(s, UserEndpoints.me(s, r))) list.add(teamRow(team(s, str(f, "team_id"))));
            JsonObject o = new JsonObject();
            o.add("follow_teams", list);
            return o;
        });
        // team_ids comma separated; is_follow 1 follows (reminders on), 0 unfollows and gives up a home team.
        s.handle("/api/follow_store", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            boolean follow = "1".equals(r.param("is_follow"));
            for (String id : r.param("team_ids", "").split(",")) {
                id = id.trim();
                if (team(s, id) == null) throw new BackendServer.ApiError(BAD, "球队不存在");
                if (follow) {
                    addFollow(s, user, id);
                } else {
                    follows(s, user).remove(follow(s, user, id));
                    if (id.equals(homeId(user))) user.remove("home_team");
                }
            }
            return "";
        });
        s.handle("/api/team_push_set", r -> {
            JsonObject f = follow(s, UserEndpoints.me(s, r), r.param("team_id", ""));
            if (f == null) throw new BackendServer.ApiError(BAD, "请先关注该球队");
            f.addProperty("is_push", "1".equals(r.param("is_push")) ? 1 : 0);
            return "";
        });
        // is_home 1 makes the team (followed if it was not) the one home team; 0 gives it up.
        s.handle("/api/home_set", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            String id = r.param("team_id", "");
            JsonObject team = team(s, id);
            if (team == null) throw new BackendServer.ApiError(BAD, "球队不存在");
            if ("1".equals(r.param("is_home"))) {
                addFollow(s, user, id);
                JsonObject home = new JsonObject();
                home.addProperty("team_id", Integer.parseInt(id));
                home.add("name_zh", team.get("team_name_zh"));
                user.add("home_team", home);
            } else if (id.equals(homeId(user))) {
                user.remove("home_team");
            }
            return "";
        });
    }

    private static JsonObject team(BackendServer s, String id) {
        return id == null ? null : s.first("team_teams", "team_id", id);
    }

    /** A team as the follow lists and the picker show it. */
    private static JsonObject teamRow(JsonObject team) {
        JsonObject o = new JsonObject();
        o.addProperty("team_id", team.get("team_id").getAsInt());
        o.add("name_zh", team.get("team_name_zh"));
        o.add("logo", team.get("team_logo"));
        return o;
    }

    /** The logged-in user of the request, or null: the team page opens for anyone. */
    private static JsonObject userOrNull(BackendServer s, BackendServer.Request r) {
        try {
            return UserEndpoints.me(s, r);
        } catch (BackendServer.ApiError e) {
            return null;
        }
    }

    /** The user's follows (team_id, is_push) in the order they were made, first taken from team_follows. */
    private static List<JsonObject> follows(BackendServer s, JsonObject user) {
        Map<String, List<JsonObject>> all = s.state("team.follows", new ConcurrentHashMap<String, List<JsonObject>>());
        return all.computeIfAbsent(user.get("user_id").getAsString(), id -> {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            for (JsonObject f : s.where("team_follows", "user_id", id)) list.add(f.deepCopy());
            return list;
        });
    }

    private static JsonObject follow(BackendServer s, JsonObject user, String teamId) {
        for (JsonObject f : follows(s, user)) {
            if (str(f, "team_id").equals(teamId)) return f;
        }
        return null;
    }

    private static void addFollow(BackendServer s, JsonObject user, String teamId) {
        if (follow(s, user, teamId) != null) return;
        JsonObject f = new JsonObject();
        f.addProperty("team_id", Integer.parseInt(teamId));
        f.addProperty("is_push", 1);
        follows(s, user).add(f);
    }

    private static String homeId(JsonObject user) {
        return user.has("home_team") ? str(user.getAsJsonObject("home_team"), "team_id") : "";
    }

    private static String format(String pattern, Date time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(time);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
