// Part of the stand-in for the app's own API server (see BackendServer): the Me tab's paths. The centre menu (the
// two menu lists, the recharge flag and the user's balance and level), the coin centre with the day's sign-in (done
// once per user and day, kept in state), a month's coin flow, the level page and the paged growth-value flow.
// The user of a request is UserEndpoints' user of its token, whose record keeps the coin balance; me_users holds the
// rest of a user's figures by user_id (sign_combo, grow_value), none for a user without a row.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MeEndpoints {
    /** Growth-value entries per page of level_flow. */
    static final int PAGE_SIZE = 10;

    private MeEndpoints() {
    }

    static void register(BackendServer s) {
        s.handle("/api/center_menu_n", r -> {
            JsonObject config = config(s);
            JsonObject menus = new JsonObject();
            menus.addProperty("red_status", num(config, "red_status"));
            menus.add("up_list", BackendServer.array(s.where("me_menu", "list", "up")));
            menus.add("down_list", BackendServer.array(s.where("me_menu", "list", "down")));
            JsonObject o = new JsonObject();
            o.add("menus", menus);
            JsonObject user = user(s, r);
            if (user != null) {
                JsonObject info = new JsonObject();
                info.addProperty("red_money", String.valueOf(UserEndpoints.coins(user)));
                info.addProperty("level", levelOf(s, num(figures(s, user), "grow_value")));
                o.add("user_info", info);
            }
            return o;
        });
        s.handle("/api/coin_index", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            // the day's sign-in happens on the first visit of the day
            Map<String, Integer> signed = s.state("me_signed", new ConcurrentHashMap<String, Integer>());
            String key = str(user, "user_id") + "@" + LocalDate.now();
            int combo = num(figures(s, user), "sign_combo") + 1;
            int reward = 0;
            if (signed.putIfAbsent(key, signReward(s, combo)) == null) {
                reward = signed.get(key);
                UserEndpoints.addCoins(user, reward);
                addFlow(s, user, "每日签到", reward);
            }
            JsonObject o = new JsonObject();
            o.addProperty("sign_coin", String.valueOf(reward));
            o.addProperty("coin", String.valueOf(UserEndpoints.coins(user)));
            o.addProperty("sign_combo", combo);
            o.addProperty("tips", "明天签到可得" + signReward(s, combo + 1) + "金币");
            // the week of sign-in days from today on
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("text", "+" + signReward(s, combo + i));
                day.addProperty("day", i == 0 ? "今天" : "第" + (combo + i) + "天");
                day.addProperty("is_more", num(signDay(s, combo + i), "is_more"));
                days.add(day);
            }
            o.add("sign_list", days);
            JsonArray tasks = new JsonArray();
            for (JsonObject task : s.records("me_task")) {
                JsonObject row = task.deepCopy();
                // the sign-in task is done once today's sign-in is
                row.addProperty("status", "sign".equals(str(task, "kind")) ? 1 : 0);
                tasks.add(row);
            }
            o.add("task_list", tasks);
            return o;
        });
        s.handle("/api/coin_flow", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            String month = r.param("type", LocalDate.now().toString().substring(0, 7));
            List<JsonObject> list = new ArrayList<>();
            int in = 0;
            int out = 0;
            for (JsonObject f : userFlows(s, user)) {
                if (!str(f, "created_at").startsWith(month)) continue;
                list.add(f);
                int money = Math.abs(num(f, "change_money"));
                if (num(f, "inout_type") == 2) out += money;
                else in += money;
            }
            list.sort(Comparator.comparing((JsonObject f) -> str(f, "created_at")).reversed());
            JsonObject o = new JsonObject();
            o.addProperty("coin", String.valueOf(UserEndpoints.coins(user)));
            o.addProperty("in_total", "+" + in);
            o.addProperty("out_total", "-" + out);
            o.add("data", BackendServer.array(list));
            return o;
        });
        s.handle("/api/level_index", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            int grow = num(figures(s, user), "grow_value");
            int level = levelOf(s, grow);
            JsonObject current = s.first("me_level", "level", String.valueOf(level));
            JsonObject next = s.first("me_level", "level", String.valueOf(level + 1));
            JsonObject o = new JsonObject();
            o.addProperty("level", level);
            o.addProperty("rank", str(current, "rank"));
            o.addProperty("grow_value", "成长值 " + grow);
            if (next == null) {
                o.addProperty("percent", 100);
                o.addProperty("level_text", "Lv." + level + " 已是最高等级");
            } else {
                int from = num(current, "grow");
                int to = num(next, "grow");
                o.addProperty("percent", (grow - from) * 100 / Math.max(1, to - from));
                o.addProperty("level_text", "Lv." + level + " 距Lv." + (level + 1) + "还需" + (to - grow) + "成长值");
            }
            o.addProperty("rank_rule", str(config(s), "rank_rule"));
            JsonArray rights = new JsonArray();
            for (JsonObject right : s.records("me_level_right")) {
                JsonObject row = right.deepCopy();
                row.addProperty("is_open", num(right, "level") <= level ? 1 : 0);
                rights.add(row);
            }
            o.add("level_right", rights);
            o.add("grow_value_list", BackendServer.array(s.records("me_grow_way")));
            return o;
        });
        s.handle("/api/level_flow", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            int page = Math.max(1, r.intParam("page", 1));
            List<JsonObject> list = s.where("me_grow_flow", "user_id", str(user, "user_id"));
            list.sort(Comparator.comparing((JsonObject f) -> str(f, "created_at")).reversed());
            int from = Math.min((page - 1) * PAGE_SIZE, list.size());
            JsonObject o = new JsonObject();
            o.add("data", BackendServer.array(list.subList(from, Math.min(from + PAGE_SIZE, list.size()))));
            return o;
        });
    }

    /** The user of the request's token, or null. */
    private static JsonObject user(BackendServer s, BackendServer.Request r) {
        try {
            return UserEndpoints.me(s, r);
        } catch (BackendServer.ApiError notLoggedIn) {
            return null;
        }
    }

    /** The user's me_users figures, empty for a user who has none yet. */
    private static JsonObject figures(BackendServer s, JsonObject user) {
        JsonObject f = s.first("me_users", "user_id", str(user, "user_id"));
        return f == null ? new JsonObject() : f;
    }

    private static JsonObject config(BackendServer s) {
        List<JsonObject> list = s.records("me_config");
        return list.isEmpty() ? new JsonObject() : list.get(0);
    }

    /** The coin entries the app's sign-ins and purchases added in this run, newest first. */
    private static List<JsonObject> flows(BackendServer s) {
        return s.state("me_flows", new java.util.concurrent.CopyOnWriteArrayList<JsonObject>());
    }

    /** A row of the user's coin detail: coins in (change above 0) or spent. */
    static void addFlow(BackendServer s, JsonObject user, String title, int change) {
        JsonObject flow = new JsonObject();
        flow.addProperty("user_id", str(user, "user_id"));
        flow.addProperty("title", title);
        flow.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        flow.addProperty("inout_type", change < 0 ? 2 : 1);
        flow.addProperty("change_money", (change < 0 ? "" : "+") + change);
        flows(s).add(0, flow);
    }

    private static List<JsonObject> userFlows(BackendServer s, JsonObject user) {
        List<JsonObject> list = s.where("me_coin_flow", "user_id", str(user, "user_id"));
        for (JsonObject f : flows(s)) {
            if (str(f, "user_id").equals(str(user, "user_id"))) list.add(f);
        }
        return list;
    }

    /** The me_sign record of a streak day; the week's rewards repeat. */
    private static JsonObject signDay(BackendServer s, int day) {
        JsonObject d = s.first("me_sign", "day", String.valueOf((day - 1) % 7 + 1));
        return d == null ? new JsonObject() : d;
    }

    private static int signReward(BackendServer s, int day) {
        return num(signDay(s, day), "coin");
    }

    /** The highest level whose growth value the user has reached. */
    private static int levelOf(BackendServer s, int grow) {
        int level = 0;
        for (JsonObject l : s.records("me_level")) {
            if (num(l, "grow") <= grow) level = Math.max(level, num(l, "level"));
        }
        return level;
    }

    private static int num(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return 0;
        String v = o.get(field).getAsString().replace("+", "").trim();
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
