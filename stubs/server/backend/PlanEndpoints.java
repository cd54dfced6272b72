// Part of the stand-in for the app's own API server (see BackendServer): the experts' plans.
// Tables: plan_users (experts: user_id, nickname, avatar, info, fans, tags, gain, hit, combo, begood_matchevent),
// plan_goods (plans: plan_goods_id, user_id, sport_id 1 football / 2 basketball, plan_title, lottery, match_*,
// home/away_team_name, published_at, is_free, is_refund, price, status 0 open / 9 red / 10 black / 12 water,
// status_text, odds [{home, center, away}], pick (the chosen side), content) and plan_recharge (packages).
// State, by the user_id of the request's token (UserEndpoints): follows, purchases, recharge orders. The coin balance
// is the user's record's (UserEndpoints.coins): a bought plan takes its price and adds a row to the coin detail.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class PlanEndpoints {
    /** State keys: user_id -> followed expert ids; user_id -> bought plans; recharge orders. */
    public static final String FOLLOWS = "plan_follows";
    public static final String BOUGHT = "plan_bought";
    public static final String ORDERS = "plan_recharge_orders";
    static final int PAGE_SIZE = 10;
    static final String UNIT = "金币";

    private PlanEndpoints() {
    }

    static void register(BackendServer s) {
        String[][] lists = {{"gain", "盈利率"}, {"hit", "命中率"}, {"combo", "连红"}};
        for (String[] l : lists) {
            s.handle("/api/football_" + l[0] + "_list", r -> planList(s, r, 1, l[0], l[1]));
            if (!l[0].equals("gain")) s.handle("/api/basketball_" + l[0] + "_list", r -> planList(s, r, 2, l[0], l[1]));
        }
        s.handle("/api/football_free_list", r -> planList(s, r, 1, null, "命中率"));
        s.handle("/api/basketball_free_list", r -> planList(s, r, 2, null, "命中率"));
        s.handle("/api/follow/follow", r -> follow(s, r, true));
        s.handle("/api/follow/cancel", r -> follow(s, r, false));
        s.handle("/api/follow/tab_cnt", r -> {
            Set<Integer> follows = follows(s, UserEndpoints.id(s, r));
            JsonObject o = new JsonObject();
            o.addProperty("plan_user_cnt", follows.size());
            o.addProperty("plan_goods_cnt", plans(s, sport(r), p -> open(p) && follows.contains(i(p, "user_id"))).size());
            return o;
        });
        s.handle("/api/follow/follow_list", r -> {
            String me = UserEndpoints.id(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (int id : follows(s, me)) {
                JsonObject u = s.first("plan_users", "user_id", "" + id);
                if (u == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("user_id", id);
                row.add("user_avatar", u.get("avatar"));
                row.add("user_nickname", u.get("nickname"));
                row.addProperty("is_fans", 1);
                row.add("tags", u.get("tags"));
                row.add("analysis", analysis(u));
                row.addProperty("unfinished_plan_cnt", plans(s, sport(r), p -> open(p) && i(p, "user_id") == id).size());
                rows.add(row);
            }
            return page(rows, r);
        });
        s.handle("/api/follow/football_plan_list", r -> followedPlans(s, r, 1));
        s.handle("/api/follow/basketball_plan_list", r -> followedPlans(s, r, 2));
        s.handle("/api/plan_user_index", r -> userIndex(s, r));
        s.handle("/api/football_plan_history", r -> history(s, r, 1));
        s.handle("/api/basketball_plan_history", r -> history(s, r, 2));
        s.handle("/api/plan_goods", r -> planGoods(s, r));
        s.handle("/api/buy_plan_inquire", r -> {
            JsonObject p = buyable(s, r);
            int price = i(p, "price");
            JsonObject o = new JsonObject();
            o.addProperty("is_can", 1);
            o.addProperty("remark", "解锁需" + price + UNIT + "，余额" + balance(s, r) + UNIT);
            return o;
        });
        s.handle("/api/buy_plan", r -> {
            JsonObject p = buyable(s, r);
            JsonObject me = UserEndpoints.me(s, r);
            int left = UserEndpoints.addCoins(me, -i(p, "price"));
            MeEndpoints.addFlow(s, me, "购买方案", -i(p, "price"));
            bought(s, me.get("user_id").getAsString()).add(i(p, "plan_goods_id"));
            JsonObject o = new JsonObject();
            o.addProperty("plan_goods_id", i(p, "plan_goods_id"));
            o.addProperty("red_money", left);
            return o;
        });
        s.handle("/api/user_buy_plan", r -> {
            String me = UserEndpoints.id(s, r);
            Set<Integer> follows = follows(s, me);
            List<Integer> ids = new ArrayList<>(bought(s, me));
            Collections.reverse(ids);
            List<JsonObject> rows = new ArrayList<>();
            for (int id : ids) {
                JsonObject p = s.first("plan_goods", "plan_goods_id", "" + id);
                JsonObject u = s.first("plan_users", "user_id", "" + i(p, "user_id"));
                JsonObject row = copy(p, "plan_goods_id", "lottery", "sport_id", "match_id", "match_event", "match_title",
                        "is_free", "is_refund", "status");
                row.add("title", p.get("plan_title"));
                row.addProperty("price", "" + i(p, "price"));
                row.addProperty("buy_time", p.get("published_at").getAsString());
                row.addProperty("plan_user_id", i(p, "user_id"));
                row.add("plan_user_avatar", u.get("avatar"));
                row.add("plan_user_name", u.get("nickname"));
                row.addProperty("is_follow", follows.contains(i(p, "user_id")) ? 1 : 0);
                row.add("tags", u.get("tags"));
                row.add("status_text", statusTag(p));
                rows.add(row);
            }
            return page(rows, r);
        });
        s.handle("/api/recharge_list", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("red_money", "" + balance(s, r));
            o.addProperty("pay_remark", "1元=1" + UNIT + "，充值后不可退款");
            JsonArray list = new JsonArray();
            for (JsonObject p : s.records("plan_recharge")) list.add(p);
            o.add("recharge_list", list);
            return o;
        });
        s.handle("/api/android_make_recharge", r -> {
            String me = UserEndpoints.id(s, r);
            JsonObject pack = s.first("plan_recharge", "recharge_code", r.param("recharge_code", ""));
            if (pack == null) throw new BackendServer.ApiError(201, "充值项不存在");
            List<Map<String, String>> orders = s.state(ORDERS, new CopyOnWriteArrayList<>());
            String orderNo = "R" + (orders.size() + 1);
            Map<String, String> order = new LinkedHashMap<>();
            order.put("order_no", orderNo);
            order.put("user_id", me);
            order.put("recharge_code", pack.get("recharge_code").getAsString());
            order.put("payment", r.param("payment", ""));
            order.put("status", "unpaid");
            orders.add(order);
            JsonObject o = new JsonObject();
            if ("alipay".equals(order.get("payment"))) {
                // The sign here is the lowercase MD5 hex of the order number followed by the
                // package's JSON text, unlike Alipay, whose app payment order string carries
                // app_id, biz_content and the other request fields and is signed with RSA; only
                // out_trade_no and total_amount are sent.
                o.addProperty("sign", "out_trade_no=" + orderNo + "&total_amount=" + pack.get("price").getAsString()
                        + "&sign=" + md5(orderNo + pack));
                return o;
            }
            JsonObject sign = new JsonObject();
            // appid and partnerid are fixed strings here rather than a registered WeChat app and
            // merchant, and no prepay order is created with WeChat Pay: prepayid is simply this
            // server's own order number.
            sign.addProperty("appid", "YOUR_WECHAT_APP_ID");
            sign.addProperty("partnerid", "stand-in");
            sign.addProperty("prepayid", orderNo);
            sign.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
            sign.addProperty("noncestr", md5(orderNo).substring(0, 16));
            sign.addProperty("package", "Sign=WXPay");
            // The sign is the MD5 of this object's JSON text, unlike WeChat Pay, which signs the
            // fields sorted by name as key=value pairs joined with &, with the merchant key
            // appended, and gives the digest in upper case; the order it names stays "unpaid",
            // since nothing here ever changes an order's status.
            sign.addProperty("sign", md5(sign.toString()));
            o.add("sign", sign);
            return o;
        });
    }

    static Set<Integer> follows(BackendServer s, String user) {
        Map<String, Set<Integer>> all = s.state(FOLLOWS, new ConcurrentHashMap<>());
        return all.computeIfAbsent(user, k -> Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
    }

    static int balance(BackendServer s, BackendServer.Request r) {
        return UserEndpoints.coins(UserEndpoints.me(s, r));
    }

    static List<Integer> bought(BackendServer s, String user) {
        Map<String, List<Integer>> all = s.state(BOUGHT, new ConcurrentHashMap<>());
        return all.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>());
    }

    static int sport(BackendServer.Request r) {
        return r.intParam("sport_id", 1);
    }

    static int i(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean open(JsonObject plan) {
        return i(plan, "status") == 0;
    }

    static List<JsonObject> plans(BackendServer s, int sport, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.where("plan_goods", "sport_id", "" + sport)) {
            if (filter.test(p)) list.add(p);
        }
        list.sort(Comparator.comparing((JsonObject p) -> p.get("published_at").getAsString()).reversed());
        return list;
    }

    /** The open plans of a sport, sorted by their expert's figure (or, for the free list, only free ones, newest first). */
    static JsonObject planList(BackendServer s, BackendServer.Request r, int sport, String figure, String title) {
        List<JsonObject> list = plans(s, sport, p -> open(p) && (figure != null || i(p, "is_free") == 1));
        if (figure != null) {
            list.sort(Comparator.comparingInt((JsonObject p) -> i(expert(s, p), figure)).reversed());
        }
        Set<Integer> follows = follows(s, UserEndpoints.idOrEmpty(s, r));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : list) {
            JsonObject u = expert(s, p);
            String shown = figure == null ? "hit" : figure;
            JsonObject row = planRow(p, u, follows);
            row.addProperty("order_title", title);
            row.addProperty("order_text", i(u, shown) + (shown.equals("combo") ? "连红" : "%"));
            rows.add(row);
        }
        return page(rows, r);
    }

    static JsonObject followedPlans(BackendServer s, BackendServer.Request r, int sport) {
        Set<Integer> follows = follows(s, UserEndpoints.id(s, r));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : plans(s, sport, p -> open(p) && follows.contains(i(p, "user_id")))) {
            rows.add(planRow(p, expert(s, p), follows));
        }
        return page(rows, r);
    }

    static JsonObject expert(BackendServer s, JsonObject plan) {
        JsonObject u = s.first("plan_users", "user_id", "" + i(plan, "user_id"));
        return u == null ? new JsonObject() : u;
    }

    static JsonObject planRow(JsonObject p, JsonObject u, Set<Integer> follows) {
        JsonObject row = copy(p, "user_id", "plan_goods_id", "plan_title", "lottery", "match_id", "match_event",
                "match_title", "match_time", "is_free", "is_refund");
        row.addProperty("price", "" + i(p, "price"));
        row.add("user_avatar", u.get("avatar"));
        row.add("user_nickname", u.get("nickname"));
        row.add("tags", u.get("tags"));
        row.addProperty("is_fans", follows.contains(i(p, "user_id")) ? 1 : 0);
        return row;
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) o.add(f, from.get(f));
        }
        return o;
    }

    /** {"data": [the rows of the requested page]} */
    static JsonObject page(List<JsonObject> rows, BackendServer.Request r) {
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray data = new JsonArray();
        for (int k = (page - 1) * PAGE_SIZE; k < Math.min(rows.size(), page * PAGE_SIZE); k++) data.add(rows.get(k));
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static JsonArray analysis(JsonObject u) {
        JsonArray a = new JsonArray();
        String[][] figures = {{"gain", "%", "盈利率"}, {"hit", "%", "命中率"}, {"combo", "连红", "最高连红"}};
        for (String[] f : figures) {
            JsonObject o = new JsonObject();
            o.addProperty("title", i(u, f[0]) + f[1]);
            o.addProperty("text", f[2]);
            a.add(o);
        }
        return a;
    }

    static JsonObject follow(BackendServer s, BackendServer.Request r, boolean on) {
        String me = UserEndpoints.id(s, r);
        int id = r.intParam("user_id", 0);
        if (s.first("plan_users", "user_id", "" + id) == null) throw new BackendServer.ApiError(201, "专家不存在");
        if (on) {
            follows(s, me).add(id);
        } else {
            follows(s, me).remove(id);
        }
        return null;
    }

    static int fans(BackendServer s, JsonObject u) {
        Map<String, Set<Integer>> all = s.state(FOLLOWS, new ConcurrentHashMap<>());
        int n = i(u, "fans");
        for (Set<Integer> f : all.values()) {
            if (f.contains(i(u, "user_id"))) n++;
        }
        return n;
    }

    static JsonObject userIndex(BackendServer s, BackendServer.Request r) {
        JsonObject u = s.first("plan_users", "user_id", r.param("user_id", ""));
        if (u == null) throw new BackendServer.ApiError(201, "专家不存在");
        int id = i(u, "user_id");
        JsonObject o = copy(u, "user_id", "avatar", "info", "begood_matchevent");
        o.add("name", u.get("nickname"));
        o.addProperty("fans", fans(s, u));
        o.addProperty("is_subscribe", follows(s, UserEndpoints.idOrEmpty(s, r)).contains(id) ? 1 : 0);
        o.add("analysis", analysis(u));
        List<JsonObject> settled = plans(s, sport(r), p -> !open(p) && i(p, "user_id") == id);
        JsonArray scores = new JsonArray();
        for (int k = Math.min(settled.size(), 10) - 1; k >= 0; k--) {
            scores.add(i(settled.get(k), "status") == 9 ? 1 : 0);
        }
        o.add("goods_score_data", scores);
        JsonArray unfinished = new JsonArray();
        for (JsonObject p : plans(s, sport(r), p -> open(p) && i(p, "user_id") == id)) {
            unfinished.add(historyRow(p));
        }
        o.add("unfinished_goods", unfinished);
        return o;
    }

    static JsonObject historyRow(JsonObject p) {
        JsonObject row = copy(p, "plan_goods_id", "plan_title", "lottery", "sport_id", "match_id", "match_event",
                "match_title", "published_at", "is_free", "is_refund", "status", "status_text");
        row.addProperty("price", "" + i(p, "price"));
        return row;
    }

    /** The expert's settled plans of the sport, newest first. */
    static JsonObject history(BackendServer s, BackendServer.Request r, int sport) {
        int id = r.intParam("user_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : plans(s, sport, p -> !open(p) && i(p, "user_id") == id)) rows.add(historyRow(p));
        return page(rows, r);
    }

    static JsonObject plan(BackendServer s, BackendServer.Request r) {
        JsonObject p = s.first("plan_goods", "plan_goods_id", r.param("plan_goods_id", ""));
        if (p == null) throw new BackendServer.ApiError(201, "方案不存在");
        return p;
    }

    /** A plan the user may buy now; a short balance answers 40001, as the plan screen reads it. */
    static JsonObject buyable(BackendServer s, BackendServer.Request r) {
        String me = UserEndpoints.id(s, r);
        JsonObject p = plan(s, r);
        if (i(p, "is_free") == 1) throw new BackendServer.ApiError(201, "免费方案无需购买");
        if (bought(s, me).contains(i(p, "plan_goods_id"))) throw new BackendServer.ApiError(201, "您已购买该方案");
        if (!open(p)) throw new BackendServer.ApiError(201, "方案已停售");
        int balance = balance(s, r);
        if (balance < i(p, "price")) {
            throw new BackendServer.ApiError(40001, "余额不足，当前余额" + balance + UNIT);
        }
        return p;
    }

    static JsonObject tag(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        return o;
    }

    static JsonObject statusTag(JsonObject p) {
        if (open(p)) return null;
        JsonObject o = tag(p.get("status_text").getAsString());
        o.addProperty("type", i(p, "status"));
        return o;
    }

    /** The plan's detail; the paid part (plan_data) only when the plan is free or the user bought it. */
    static JsonObject planGoods(BackendServer s, BackendServer.Request r) {
        JsonObject p = plan(s, r);
        JsonObject u = expert(s, p);
        String me = UserEndpoints.idOrEmpty(s, r);
        boolean free = i(p, "is_free") == 1;
        boolean bought = !me.isEmpty() && bought(s, me).contains(i(p, "plan_goods_id"));
        JsonObject o = copy(p, "is_refund", "home_team_name", "away_team_name");
        o.addProperty("plan_user_id", i(p, "user_id"));
        o.add("avatar", u.get("avatar"));
        o.add("name", u.get("nickname"));
        o.addProperty("is_subscribe", follows(s, me).contains(i(p, "user_id")) ? 1 : 0);
        o.add("plan_user_tag", u.get("tags"));
        o.add("title", p.get("plan_title"));
        o.add("time", p.get("published_at"));
        o.addProperty("is_buy", free || bought ? 1 : 0);
        o.addProperty("price", "" + i(p, "price"));
        o.addProperty("price_unit", UNIT);
        if (!free && !bought) o.addProperty("un_buy_tip", "购买后可查看专家的方案内容");
        o.addProperty("buy_tip", "方案仅供参考，请理性购彩");
        o.addProperty("match_info", p.get("match_event").getAsString() + " " + p.get("match_time").getAsString());
        o.addProperty("match_status_id_zh", open(p) ? "未开赛" : "完场");
        if (p.has("match_score")) o.add("match_score", p.get("match_score"));
        JsonObject odds = new JsonObject();
        odds.add("odds_list", p.get("odds"));
        o.add("odds_data", odds);
        if (free) o.add("free_sale_tag", tag("免费"));
        if (bought) o.add("is_bug_tag", tag("已购"));
        if (!open(p)) o.add("is_status_tag", statusTag(p));
        if (free || bought) {
            JsonObject plan = new JsonObject();
            JsonArray picked = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("odds")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject side = row.getAsJsonObject(p.get("pick").getAsString());
                if (side != null) {
                    side.addProperty("is_choose", 1);
                    side.addProperty("is_win", i(p, "status") == 9 ? 1 : 0);
                }
                picked.add(row);
            }
            plan.add("odds_list", picked);
            plan.add("content", p.get("content"));
            plan.addProperty("status", i(p, "status"));
            plan.add("status_zh", p.get("status_text"));
            o.add("plan_data", plan);
        }
        return o;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
