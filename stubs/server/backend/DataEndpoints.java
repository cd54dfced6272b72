// Part of the stand-in for the app's own API server (see BackendServer): the data tab's paths — the season menu,
// a season's header, standings (league and groups), the stats menus and rankings, the stages and their matches.
// Tables: data_menu (area_name, competition_id), data_competitions, data_seasons, data_table (standings rows),
// data_stats_menu, data_player_stats, data_team_stats, data_stages, data_matches.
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
import java.util.TimeZone;
import java.util.TreeSet;

final class DataEndpoints {
    /** Rows per page of the paged lists (standings, player and team rankings). */
    static final int PER_PAGE = 10;

    private DataEndpoints() {
    }

    static void register(BackendServer s) {
        // Areas in the order they first appear, each with its competitions and their seasons.
        s.handle("/api/season_menu", r -> {
            Map<String, JsonArray> areas = new LinkedHashMap<>();
            for (JsonObject m : s.records("data_menu")) {
                JsonObject c = s.first("data_competitions", "competition_id", str(m, "competition_id"));
                if (c == null) continue;
                JsonObject entry = c.deepCopy();
                JsonArray seasons = new JsonArray();
                for (JsonObject season : s.where("data_seasons", "competition_id", str(c, "competition_id"))) {
                    JsonObject e = new JsonObject();
                    e.addProperty("season_id", str(season, "season_id"));
                    e.addProperty("season", str(season, "season"));
                    seasons.add(e);
                }
                entry.add("season_list", seasons);
                areas.computeIfAbsent(str(m, "area_name"), k -> new JsonArray()).add(entry);
            }
            // The tab needs at least one competition, the sub-tabs a menu entry: without any, "no data".
            if (areas.isEmpty()) throw new BackendServer.ApiError(201, "no data");
            JsonArray filters = new JsonArray();
            areas.forEach((name, list) -> {
                JsonObject f = new JsonObject();
                f.addProperty("area_name", name);
                f.add("competition_list", list);
                filters.add(f);
            });
            JsonObject o = new JsonObject();
            o.add("season_filter_list", filters);
            return o;
        });

        // The header of a season: names from its competition, counts from its standings rows.
        s.handle("/api/competition_base", r -> {
            JsonObject season = s.first("data_seasons", "season_id", r.param("season_id", ""));
            if (season == null) throw new BackendServer.ApiError(201, "no such season");
            JsonObject c = s.first("data_competitions", "competition_id", str(season, "competition_id"));
            List<JsonObject> rows = s.where("data_table", "season_id", str(season, "season_id"));
            int goals = 0;
            for (JsonObject row : rows) goals += num(row, "goals");
            JsonObject o = new JsonObject();
            o.addProperty("name_zh", c == null ? "" : str(c, "name_zh"));
            o.addProperty("name_en", c == null ? "" : str(c, "name_en"));
            o.addProperty("logo", c == null ? "" : str(c, "logo"));
            o.addProperty("team_num", String.valueOf(rows.size()));
            o.addProperty("goal_num", String.valueOf(goals));
            o.addProperty("player_num", str(season, "player_num"));
            o.addProperty("market_num", str(season, "market_num"));
            o.addProperty("market_unit", str(season, "market_unit"));
            o.addProperty("market_value", str(season, "market_num") + str(season, "market_unit"));
            return o;
        });

        // League standings in order of position, paged; the promotion areas met in the season's rows.
        s.handle("/api/season_table", r -> {
            List<JsonObject> rows = s.where("data_table", "season_id", r.param("season_id", ""));
            rows.sort(Comparator.comparingInt(x -> num(x, "position")));
            JsonObject o = page(rows, r.intParam("page", 1));
            Map<String, String> areas = new LinkedHashMap<>();
            for (JsonObject row : rows) {
                if (!str(row, "promotion").isEmpty()) areas.putIfAbsent(str(row, "promotion"), str(row, "color"));
            }
            JsonArray area = new JsonArray();
            areas.forEach((name, color) -> {
                JsonObject a = new JsonObject();
                a.addProperty("promotion_name", name);
                a.addProperty("promotion_color", color);
                area.add(a);
            });
            o.add("area", area);
            return o;
        });

        // Group standings: the season's rows by group (in the order the groups appear), each in order of position.
        s.handle("/api/season_table_bs", r -> {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject row : s.where("data_table", "season_id", r.param("season_id", ""))) {
                groups.computeIfAbsent(str(row, "group_name"), k -> new ArrayList<>()).add(row);
            }
            JsonArray data = new JsonArray();
            groups.forEach((name, rows) -> {
                rows.sort(Comparator.comparingInt(x -> num(x, "position")));
                JsonObject g = new JsonObject();
                g.addProperty("group_name", name);
                g.add("team_list", BackendServer.array(rows));
                data.add(g);
            });
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });

        s.handle("/api/stats_menu", r -> {
            List<JsonObject> menu = s.where("data_stats_menu", "stats_type", r.param("stats_type", ""));
            if (menu.isEmpty()) throw new BackendServer.ApiError(201, "no data");
            JsonObject o = new JsonObject();
            o.add("menu_list", BackendServer.array(menu));
            return o;
        });

        s.handle("/api/stats_player", r -> ranking(s, r, "data_player_stats"));
        s.handle("/api/stats_team", r -> ranking(s, r, "data_team_stats"));

        // The season's stages, each with the rounds its matches are in; the current round is the first one with a
        // match not yet played (status 1), else the last round.
        s.handle("/api/competition_stage", r -> {
            JsonArray list = new JsonArray();
            JsonObject cur = null;
            JsonObject last = null;
            for (JsonObject stage : s.where("data_stages", "season_id", r.param("season_id", ""))) {
                List<JsonObject> matches = s.where("data_matches", "stage_id", str(stage, "stage_id"));
                TreeSet<Integer> rounds = new TreeSet<>();
                for (JsonObject m : matches) rounds.add(num(m, "round_id"));
                JsonArray stages = new JsonArray();
                for (int round : rounds) {
                    JsonObject b = new JsonObject();
                    b.addProperty("stage_id", num(stage, "stage_id"));
                    b.addProperty("round_id", round);
                    b.addProperty("name", round == 0 ? str(stage, "name") : "第" + round + "轮");
                    stages.add(b);
                    last = b;
                    if (cur == null) {
                        for (JsonObject m : matches) {
                            if (num(m, "round_id") == round && num(m, "status_id") == 1) {
                                cur = b;
                                break;
                            }
                        }
                    }
                }
                JsonObject l = new JsonObject();
                l.addProperty("name", str(stage, "name"));
                l.add("stages", stages);
                list.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            if (cur != null || last != null) {
                JsonObject c = new JsonObject();
                c.addProperty("stage_id", num(cur != null ? cur : last, "stage_id"));
                c.addProperty("round_id", num(cur != null ? cur : last, "round_id"));
                o.add("cur_stage", c);
            }
            return o;
        });

        // One round's matches by group, each group in kick-off order.
        s.handle("/api/stage_match", r -> {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            List<JsonObject> matches = s.where("data_matches", "stage_id", r.param("stage_id", ""));
            matches.sort(Comparator.comparingLong(x -> x.has("match_time") ? x.get("match_time").getAsLong() : 0));
            for (JsonObject m : matches) {
                if (num(m, "round_id") != r.intParam("round_id", 0)) continue;
                JsonObject e = m.deepCopy();
                e.addProperty("match_time_zh", format.format(new Date(m.get("match_time").getAsLong() * 1000)));
                groups.computeIfAbsent(str(m, "group_name"), k -> new JsonArray()).add(e);
            }
            JsonArray list = new JsonArray();
            groups.forEach((name, ms) -> {
                JsonObject g = new JsonObject();
                g.addProperty("group_name", name);
                g.add("match_list", ms);
                list.add(g);
            });
            JsonObject o = new JsonObject();
            o.add("stage_match", list);
            return o;
        });
    }

    /** A season's ranking of one statistic, highest first, ranked from 1 and paged. */
    private static JsonObject ranking(BackendServer s, BackendServer.Request r, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : s.where(table, "season_id", r.param("season_id", ""))) {
            if (str(x, "identification").equals(r.param("identification", ""))) rows.add(x);
        }
        rows.sort(Comparator.comparingDouble((JsonObject x) -> x.get("number").getAsDouble()).reversed());
        List<JsonObject> ranked = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject e = rows.get(i).deepCopy();
            e.addProperty("position", String.valueOf(i + 1));
            e.addProperty("number_str", str(e, "number"));
            ranked.add(e);
        }
        return page(ranked, r.intParam("page", 1));
    }

    /** One page of rows, with the paging fields the app's paged lists read. */
    private static JsonObject page(List<JsonObject> rows, int page) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * PER_PAGE));
        int to = Math.min(rows.size(), from + PER_PAGE);
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("current_page", page);
        o.addProperty("atLastPage", to >= rows.size());
        o.add("data", BackendServer.array(rows.subList(from, to)));
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
