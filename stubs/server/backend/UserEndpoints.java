// Part of the stand-in for the app's own API server (see BackendServer): the account — SMS codes, log in (phone,
// WeChat/QQ), the user and its token, the user's settings, bindings, cancelling the account and the profile.
// Tables: "user_users" (the known users: user_id, mobile, nickname, avatar, sex, province_id, city_id, birthday,
// coin, wechat/qq names and open ids, imid/imtoken: the chat account; "captcha": 1 when a code for that number needs
// the swipe captcha first; "token" to have it logged in),
// "user_notice_types" (ball "fb"/"bb", n_name: the match events a user may be notified of) and "user_sets" (a
// user's stored settings, by user_id). An SMS code is printed to the server's log and kept in state "user.codes".
// The user's coin balance is the record's "coin" (0 when the data gives none): sign-ins add to it, plans take from it.
// What a user does is kept by user_id (id below), so that it outlives the token, which every later launch renews.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class UserEndpoints {
    private static final int BAD = 400;
    private static final int NEED_LOGIN = 401;
    private static final String[] SWITCHES = {"red_card", "yellow_card", "app_notice", "app_voice", "app_shock", "sys_notice"};
    private static final Random RANDOM = new Random();

    private UserEndpoints() {
    }

    static void register(BackendServer s) {
        s.handle("/api/sms_code", r -> smsCode(s, r));
        s.handle("/api/login", r -> {
            String mobile = checkCode(s, r.param("username"), r.param("code"));
            return login(s, userByMobile(s, mobile, true));
        });
        s.handle("/api/third_login", r -> {
            String type = thirdType(r.param("third_type"));
            JsonObject user = userByOpenId(s, type, r.param("open_id"));
            if (user != null) return login(s, user);
            JsonObject answer = new JsonObject();
            answer.addProperty("do_type", type);
            answer.addProperty("open_id", r.param("open_id"));
            return answer;
        });
        s.handle("/api/third_bind_phone", r -> {
            String type = thirdType(r.param("open_type"));
            String mobile = checkCode(s, r.param("username"), r.param("code"));
            JsonObject user = userByMobile(s, mobile, true);
            user.addProperty(type + "_openid", r.param("open_id"));
            user.addProperty(type, user.get("nickname").getAsString());
            return login(s, user);
        });
        s.handle("/api/user_info", r -> userJson(me(s, r), null));
        s.handle("/api/refresh_token", r -> {
            JsonObject user = me(s, r);
            tokens(s).remove(r.header("token"));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", newToken(s, user));
            return answer;
        });
        s.handle("/api/login_out", r -> {
            me(s, r);
            tokens(s).remove(r.header("token"));
            throw new Ok("退出登录成功");
        });
        s.handle("/api/user_set", r -> userSet(s, me(s, r), true));
        s.handle("/api/upd_user_set", r -> {
            JsonObject user = me(s, r);
            JsonObject set = settings(s, user);
            for (String key : SWITCHES) {
                if (r.param(key) != null) set.addProperty(key, r.intParam(key, 0) == 1 ? 1 : 0);
            }
            for (String ball : new String[]{"fb", "bb"}) {
                String value = r.param(ball + "_notice_list");
                if (value == null) continue;
                JsonArray list = set.getAsJsonArray(ball + "_notice_list");
                String[] statuses = value.split(",");
                if (statuses.length != list.size()) throw new BackendServer.ApiError(BAD, "通知范围有误");
                for (int i = 0; i < statuses.length; i++) {
                    list.get(i).getAsJsonObject().addProperty("n_status", "1".equals(statuses[i].trim()) ? 1 : 0);
                }
            }
            return userSet(s, user, false);
        });
        s.handle("/api/bind_openid", r -> {
            JsonObject user = me(s, r);
            String type = thirdType(r.param("third_type"));
            JsonObject other = userByOpenId(s, type, r.param("open_id"));
            if (other != null && other != user) throw new BackendServer.ApiError(BAD, "该账号已绑定其他用户");
            user.addProperty(type + "_openid", r.param("open_id"));
            user.addProperty(type, "已绑定");
            JsonObject answer = new JsonObject();
            answer.addProperty("value", "已绑定");
            return answer;
        });
        s.handle("/api/un_bind_openid", r -> {
            JsonObject user = me(s, r);
            String type = thirdType(r.param("third_type"));
            if (bindings(user) < 2) throw new BackendServer.ApiError(BAD, "至少需要保留一种绑定方式");
            user.remove(type + "_openid");
            user.remove(type);
            throw new Ok("解绑成功");
        });
        s.handle("/api/bind_mobile", r -> {
            JsonObject user = me(s, r);
            String mobile = checkCode(s, r.param("mobile"), r.param("code"));
            JsonObject other = userByMobile(s, mobile, false);
            if (other != null && other != user) throw new BackendServer.ApiError(BAD, "该手机号已绑定其他账号");
            user.addProperty("mobile", mobile);
            throw new Ok("绑定成功");
        });
        s.handle("/api/un_bind_mobile", r -> {
            JsonObject user = me(s, r);
            if (!user.has("mobile")) throw new BackendServer.ApiError(BAD, "未绑定手机号");
            checkCode(s, user.get("mobile").getAsString(), r.param("code"));
            if (bindings(user) < 2) throw new BackendServer.ApiError(BAD, "至少需要保留一种绑定方式");
            user.remove("mobile");
            throw new Ok("解绑成功");
        });
        s.handle("/api/user_cancel_apply", r -> cancelInfo(s, me(s, r)));
        s.handle("/api/user_cancel", r -> {
            JsonObject user = me(s, r);
            if (r.param("code") != null) checkCode(s, r.param("mobile"), r.param("code"));
            if (user.has("cancel_apply")) throw new BackendServer.ApiError(BAD, "注销申请已提交，请勿重复申请");
            user.addProperty("cancel_apply", 1);
            throw new Ok("注销申请已提交");
        });
        s.handle("/api/upd_user_info", r -> {
            JsonObject user = me(s, r);
            String nickname = r.param("nickname", "").trim();
            if (nickname.isEmpty()) throw new BackendServer.ApiError(BAD, "请输入昵称");
            user.addProperty("nickname", nickname);
            user.addProperty("sex", r.intParam("sex", 0));
            for (String key : new String[]{"province_id", "city_id", "birthday", "avatar"}) {
                if (r.param(key) != null) user.addProperty(key, r.param(key));
            }
            return userJson(user, null);
        });
        s.handle("/api/upload_image", r -> {
            me(s, r);
            List<byte[]> files = r.files.get("image[]");
            if (files == null || files.isEmpty()) throw new BackendServer.ApiError(BAD, "请选择图片");
            JsonArray urls = new JsonArray();
            List<byte[]> stored = s.state("user.images", new ArrayList<byte[]>());
            for (byte[] file : files) {
                stored.add(file);
                int n = stored.size();
                s.handle("/upload/" + n + ".jpg", get -> new BackendServer.RawAnswer(stored.get(n - 1), "image/jpeg"));
                urls.add(s.baseUrl() + "/upload/" + n + ".jpg");
            }
            JsonObject answer = new JsonObject();
            answer.add("image_url", urls);
            return answer;
        });
    }

    /** A success that carries only a message: the envelope's data stays null. */
    private static final class Ok extends BackendServer.ApiError {
        Ok(String message) {
            super(BackendServer.OK, message);
        }
    }

    /**
     * sms_type 1 log in, 2 bind a number, 3 unbind the user's number. A number the data marks with "captcha" first
     * gets a validate_code to solve; the code is sent once that validate_code comes back.
     */
    private static Object smsCode(BackendServer s, BackendServer.Request r) {
        String mobile = r.param("username", "");
        if (!mobile.matches("1\\d{10}")) throw new BackendServer.ApiError(BAD, "请输入正确的手机号");
        int type = r.intParam("sms_type", 1);
        if (type == 3) {
            JsonObject user = me(s, r);
            if (!user.has("mobile") || !mobile.equals(user.get("mobile").getAsString())) {
                throw new BackendServer.ApiError(BAD, "不是当前绑定的手机号");
            }
        }
        JsonObject known = userByMobile(s, mobile, false);
        Map<String, String> captchas = s.state("user.captchas", new ConcurrentHashMap<String, String>());
        JsonObject answer = new JsonObject();
        if (known != null && known.has("captcha") && known.get("captcha").getAsInt() == 1) {
            String validate = r.param("validate_code");
            if (validate == null || !validate.equals(captchas.get(mobile))) {
                String issued = Long.toHexString(RANDOM.nextLong());
                captchas.put(mobile, issued);
                answer.addProperty("validate_code", issued);
                return answer;
            }
            captchas.remove(mobile);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.state("user.codes", new ConcurrentHashMap<String, String>()).put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return answer;
    }

    /** The number, when the code is the one last issued for it; the code is then used up. */
    private static String checkCode(BackendServer s, String mobile, String code) {
        Map<String, String> codes = s.state("user.codes", new ConcurrentHashMap<String, String>());
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            throw new BackendServer.ApiError(BAD, "验证码错误");
        }
        codes.remove(mobile);
        return mobile;
    }

    /** The users by id: those of the data, copied once, then changed by what the app posts. */
    private static Map<String, JsonObject> users(BackendServer s) {
        synchronized (s.state) {
            Map<String, JsonObject> users = s.state("user.users", null);
            if (users == null) {
                users = new ConcurrentHashMap<>();
                for (JsonObject u : s.records("user_users")) users.put(u.get("user_id").getAsString(), u.deepCopy());
                s.state.put("user.users", users);
            }
            return users;
        }
    }

    /** token → user_id: the tokens the data gives its users ("token"), then those issued at log in. */
    private static Map<String, String> tokens(BackendServer s) {
        synchronized (s.state) {
            Map<String, String> tokens = s.state("user.tokens", null);
            if (tokens == null) {
                tokens = new ConcurrentHashMap<>();
                for (JsonObject u : s.records("user_users")) {
                    if (u.has("token")) tokens.put(u.get("token").getAsString(), u.get("user_id").getAsString());
                }
                s.state.put("user.tokens", tokens);
            }
            return tokens;
        }
    }

    /** The user of the request's token; without one the app is asked to log in. */
    static JsonObject me(BackendServer s, BackendServer.Request r) {
        String token = r.header("token");
        String id = token == null ? null : tokens(s).get(token);
        JsonObject user = id == null ? null : users(s).get(id);
        if (user == null) throw new BackendServer.ApiError(NEED_LOGIN, "请先登录");
        return user;
    }

    /** The user_id of the request's token, which what the user does is kept under; without one, log in. */
    static String id(BackendServer s, BackendServer.Request r) {
        return me(s, r).get("user_id").getAsString();
    }

    /** The user_id of the request's token, "" for a token the server did not issue or none (read as not logged in). */
    static String idOrEmpty(BackendServer s, BackendServer.Request r) {
        String token = r.header("token");
        String id = token == null ? null : tokens(s).get(token);
        return id == null ? "" : id;
    }

    /** The user's coin balance, kept with the user's record. */
    static int coins(JsonObject user) {
        return user.has("coin") ? user.get("coin").getAsInt() : 0;
    }

    /** Adds the change (taken when negative) to the user's balance and answers the new balance. */
    static int addCoins(JsonObject user, int change) {
        synchronized (user) {
            user.addProperty("coin", coins(user) + change);
            return coins(user);
        }
    }

    private static JsonObject userByMobile(BackendServer s, String mobile, boolean create) {
        synchronized (s.state) {
            int max = 0;
            for (JsonObject u : users(s).values()) {
                if (u.has("mobile") && u.get("mobile").getAsString().equals(mobile)) return u;
                max = Math.max(max, u.get("user_id").getAsInt());
            }
            if (!create) return null;
            JsonObject user = new JsonObject();
            user.addProperty("user_id", max + 1);
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
            // every account gets a chat account, as the data's users have
            user.addProperty("imid", "im" + (max + 1));
            user.addProperty("imtoken", Long.toHexString(RANDOM.nextLong()));
            users(s).put(String.valueOf(max + 1), user);
            return user;
        }
    }

    private static JsonObject userByOpenId(BackendServer s, String type, String openId) {
        for (JsonObject u : users(s).values()) {
            JsonElement id = u.get(type + "_openid");
            if (id != null && openId != null && id.getAsString().equals(openId)) return u;
        }
        return null;
    }

    private static String thirdType(String type) {
        if (!"wechat".equals(type) && !"qq".equals(type)) throw new BackendServer.ApiError(BAD, "不支持的登录方式");
        return type;
    }

    private static int bindings(JsonObject user) {
        int n = 0;
        for (String key : new String[]{"mobile", "wechat_openid", "qq_openid"}) if (user.has(key)) n++;
        return n;
    }

    private static String newToken(BackendServer s, JsonObject user) {
        String token = "tk" + Long.toHexString(RANDOM.nextLong());
        tokens(s).put(token, user.get("user_id").getAsString());
        return token;
    }

    private static JsonObject login(BackendServer s, JsonObject user) {
        return userJson(user, newToken(s, user));
    }

    /** The user as the app reads it (UserEntity): the record, its push alias, and the token when one is new. */
    private static JsonObject userJson(JsonObject user, String token) {
        JsonObject json = user.deepCopy();
        json.remove("captcha");
        json.remove("token");
        json.addProperty("alias", "2048_" + user.get("user_id").getAsString());
        json.addProperty("do_type", "login");
        if (token != null) json.addProperty("token", token);
        return json;
    }

    /** The user's stored settings, first made from user_sets (or all on) and the notice types of the data. */
    private static JsonObject settings(BackendServer s, JsonObject user) {
        String id = user.get("user_id").getAsString();
        Map<String, JsonObject> sets = s.state("user.sets", new ConcurrentHashMap<String, JsonObject>());
        return sets.computeIfAbsent(id, k -> {
            JsonObject stored = s.first("user_sets", "user_id", id);
            JsonObject set = stored == null ? new JsonObject() : stored.deepCopy();
            for (String key : SWITCHES) if (!set.has(key)) set.addProperty(key, 1);
            for (String ball : new String[]{"fb", "bb"}) {
                if (set.has(ball + "_notice_list")) continue;
                JsonArray list = new JsonArray();
                for (JsonObject type : s.where("user_notice_types", "ball", ball)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("n_name", type.get("n_name").getAsString());
                    item.addProperty("n_status", 1);
                    list.add(item);
                }
                set.add(ball + "_notice_list", list);
            }
            return set;
        });
    }

    /** user_set (with the bound accounts, the number masked) or the answer of upd_user_set (without them). */
    private static JsonObject userSet(BackendServer s, JsonObject user, boolean withAccounts) {
        JsonObject json = settings(s, user).deepCopy();
        for (String ball : new String[]{"fb", "bb"}) {
            int on = 0;
            for (JsonElement e : json.getAsJsonArray(ball + "_notice_list")) {
                on += e.getAsJsonObject().get("n_status").getAsInt();
            }
            json.addProperty(ball + "_notice", on);
        }
        json.remove("user_id");
        if (withAccounts) {
            if (user.has("mobile")) {
                String m = user.get("mobile").getAsString();
                json.addProperty("mobile", m.substring(0, 3) + "****" + m.substring(7));
            }
            for (String type : new String[]{"wechat", "qq"}) if (user.has(type)) json.add(type, user.get(type));
        }
        return json;
    }

    /** What cancelling removes: the account, its bindings and its coins, from the user's record. */
    private static JsonObject cancelInfo(BackendServer s, JsonObject user) {
        JsonArray info = new JsonArray();
        List<String> account = new ArrayList<>();
        account.add("昵称：" + user.get("nickname").getAsString());
        if (user.has("mobile")) account.add("手机号：" + user.get("mobile").getAsString());
        info.add(item("账户信息", account));
        List<String> bound = new ArrayList<>();
        if (user.has("wechat")) bound.add("微信：" + user.get("wechat").getAsString());
        if (user.has("qq")) bound.add("QQ：" + user.get("qq").getAsString());
        if (!bound.isEmpty()) info.add(item("第三方账号绑定", bound));
        List<String> assets = new ArrayList<>();
        assets.add("金币：" + coins(user));
        info.add(item("账户资产", assets));
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        return answer;
    }

    private static JsonObject item(String title, List<String> lines) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        JsonArray list = new JsonArray();
        for (String line : lines) list.add(line);
        o.add("list", list);
        return o;
    }
}
