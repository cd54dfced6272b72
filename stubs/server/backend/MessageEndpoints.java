// Part of the stand-in for the app's own API server (see BackendServer): notices, system messages and the message
// centre. Tables of stubs/server/data/msg.json: "msg_notices" (notice_id, title, time, content_brief, content,
// from_avatar), "msg_system" (a user's system messages: message_id, user_id, title, time, content, is_read),
// "msg_pc" (what others did to a user's posts and comments: pc_msg_id, user_id, kind "pc" for a comment or reply,
// "zan" for a like, pc_type, pc_pc_id, from_cid, is_read, "form" (the one who did it) and "to" (the post or
// comment it was done to)) and "msg_letters" (msg_id, from_uid, to_uid, tpl_id, content_tpl with "{%}" where each
// of content_params goes, msg_time, is_read). Senders' names and avatars come from "user_users".
// Read marks go into state "msg.read" ("system:<id>", "pc:<id>", "letter:<id>") and "msg.notice_views": a system
// message is read once its detail is asked for, comments, likes and letters once a list has shown them, and the
// message centre's "all read" reads every comment, like and letter of the user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MessageEndpoints {
    /** Rows per page of the paged lists. */
    static final int PER_PAGE = 10;

    private MessageEndpoints() {
    }

    static void register(BackendServer s) {
        // Notices are for everyone; a logged-in user's viewed ones carry is_view 1.
        s.handle("/api/notice_list", r -> {
            String viewer = viewer(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : byIdDesc(s.records("msg_notices"), "notice_id")) {
                JsonObject row = n.deepCopy();
                row.addProperty("is_view", viewer != null && views(s).contains(viewer + ":" + str(n, "notice_id")) ? 1 : 0);
                rows.add(row);
            }
            return page(rows, r.intParam("page", 1));
        });
        s.handle("/api/notice_detail", r -> {
            JsonObject notice = s.first("msg_notices", "notice_id", r.param("notice_id", ""));
            if (notice == null) throw new BackendServer.ApiError(201, "公告不存在");
            String viewer = viewer(s, r);
            if (viewer != null) views(s).add(viewer + ":" + str(notice, "notice_id"));
            return one(notice);
        });
        s.handle("/api/message_list", r -> {
            String me = str(UserEndpoints.me(s, r), "user_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : byIdDesc(s.where("msg_system", "user_id", me), "message_id")) {
                JsonObject row = m.deepCopy();
                row.addProperty("is_read", isRead(s, "system", m, "message_id") ? 1 : 0);
                rows.add(row);
            }
            return page(rows, r.intParam("page", 1));
        });
        // Reading a message's detail marks it read.
        s.handle("/api/message_detail", r -> {
            String me = str(UserEndpoints.me(s, r), "user_id");
            JsonObject message = s.first("msg_system", "message_id", r.param("message_id", ""));
            if (message == null || !str(message, "user_id").equals(me)) throw new BackendServer.ApiError(201, "消息不存在");
            read(s).add("system:" + str(message, "message_id"));
            JsonObject row = message.deepCopy();
            row.addProperty("is_read", 1);
            return one(row);
        });
        s.handle("/api/msg_un_read", r -> {
            String me = str(UserEndpoints.me(s, r), "user_id");
            int comment = unread(s, "pc", mine(s, me, "pc"), "pc_msg_id");
            int zan = unread(s, "pc", mine(s, me, "zan"), "pc_msg_id");
            int letters = unread(s, "letter", s.where("msg_letters", "to_uid", me), "msg_id");
            int system = unread(s, "system", s.where("msg_system", "user_id", me), "message_id");
            JsonObject o = new JsonObject();
            o.addProperty("comment_un_read", comment);
            o.addProperty("zan_un_read", zan);
            o.addProperty("msg_un_read", letters);
            o.addProperty("all_un_read", comment + zan + letters + system);
            return o;
        });
        // type 0: everything of the message centre (comments, likes, letters) is read.
        s.handle("/api/set_read", r -> {
            String me = str(UserEndpoints.me(s, r), "user_id");
            if (r.intParam("type", -1) != 0) throw new BackendServer.ApiError(400, "type 不支持");
            for (JsonObject m : s.where("msg_pc", "user_id", me)) read(s).add("pc:" + str(m, "pc_msg_id"));
            for (JsonObject m : s.where("msg_letters", "to_uid", me)) read(s).add("letter:" + str(m, "msg_id"));
            return null;
        });
        s.handle("/api/pc_msg", r -> pcPage(s, r, "pc"));
        s.handle("/api/zan_msg", r -> pcPage(s, r, "zan"));
        // One row per sender: the newest letter, and how many of the sender's letters were unread.
        s.handle("/api/post_msg_list", r -> {
            String me = str(UserEndpoints.me(s, r), "user_id");
            Map<String, List<JsonObject>> bySender = new LinkedHashMap<>();
            for (JsonObject l : byIdDesc(s.where("msg_letters", "to_uid", me), "msg_id")) {
                bySender.computeIfAbsent(str(l, "from_uid"), k -> new ArrayList<>()).add(l);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> letters : bySender.values()) {
                JsonObject newest = letters.get(0);
                JsonObject row = sender(s, newest);
                for (String f : new String[]{"msg_id", "from_uid", "to_uid", "tpl_id"}) row.add(f, newest.get(f));
                row.addProperty("content", text(newest));
                row.addProperty("read_num", unread(s, "letter", letters, "msg_id"));
                rows.add(row);
            }
            JsonObject o = page(rows, r.intParam("page", 1));
            // the senders shown have been seen
            for (com.google.gson.JsonElement row : o.getAsJsonArray("data")) {
                for (JsonObject l : bySender.get(str(row.getAsJsonObject(), "from_uid"))) read(s).add("letter:" + str(l, "msg_id"));
            }
            return o;
        });
        // The letters a user sent to the logged-in user, oldest first.
        s.handle("/api/post_msg_with_user", r -> {
            String me = str(UserEndpoints.me(s, r), "user_id");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> letters = byIdDesc(s.where("msg_letters", "to_uid", me), "msg_id");
            java.util.Collections.reverse(letters);
            for (JsonObject l : letters) {
                if (!str(l, "from_uid").equals(r.param("user_id", ""))) continue;
                JsonObject row = sender(s, l);
                for (String f : l.keySet()) row.add(f, l.get(f));
                row.addProperty("is_read", isRead(s, "letter", l, "msg_id") ? 1 : 0);
                read(s).add("letter:" + str(l, "msg_id"));
                rows.add(row);
            }
            return page(rows, r.intParam("page", 1));
        });
    }

    /** A page of the user's comments or likes, newest first; the rows shown are read from then on. */
    private static JsonObject pcPage(BackendServer s, BackendServer.Request r, String kind) {
        String me = str(UserEndpoints.me(s, r), "user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : byIdDesc(mine(s, me, kind), "pc_msg_id")) {
            JsonObject row = m.deepCopy();
            row.addProperty("is_read", isRead(s, "pc", m, "pc_msg_id") ? 1 : 0);
            rows.add(row);
        }
        JsonObject o = page(rows, r.intParam("page", 1));
        for (com.google.gson.JsonElement row : o.getAsJsonArray("data")) read(s).add("pc:" + str(row.getAsJsonObject(), "pc_msg_id"));
        return o;
    }

    private static List<JsonObject> mine(BackendServer s, String me, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.where("msg_pc", "user_id", me)) {
            if (kind.equals(str(m, "kind"))) list.add(m);
        }
        return list;
    }

    /** The logged-in user's id, or null for a guest. */
    private static String viewer(BackendServer s, BackendServer.Request r) {
        try {
            return str(UserEndpoints.me(s, r), "user_id");
        } catch (BackendServer.ApiError guest) {
            return null;
        }
    }

    private static Set<String> read(BackendServer s) {
        return s.state("msg.read", ConcurrentHashMap.newKeySet());
    }

    private static Set<String> views(BackendServer s) {
        return s.state("msg.notice_views", ConcurrentHashMap.newKeySet());
    }

    private static boolean isRead(BackendServer s, String type, JsonObject m, String idField) {
        return "1".equals(str(m, "is_read")) || read(s).contains(type + ":" + str(m, idField));
    }

    private static int unread(BackendServer s, String type, List<JsonObject> list, String idField) {
        int n = 0;
        for (JsonObject m : list) {
            if (!isRead(s, type, m, idField)) n++;
        }
        return n;
    }

    /** The name and avatar of a letter's sender. */
    private static JsonObject sender(BackendServer s, JsonObject letter) {
        JsonObject user = s.first("user_users", "user_id", str(letter, "from_uid"));
        JsonObject row = new JsonObject();
        row.addProperty("from_uname", str(user, "nickname"));
        row.addProperty("from_avatar", str(user, "avatar"));
        return row;
    }

    /** The letter's template with its parameters filled in. */
    private static String text(JsonObject letter) {
        String[] parts = str(letter, "content_tpl").split("\\{%\\}", -1);
        JsonArray params = letter.has("content_params") ? letter.getAsJsonArray("content_params") : new JsonArray();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            b.append(parts[i]);
            if (i < params.size()) b.append(str(params.get(i).getAsJsonObject(), "text"));
        }
        return b.toString();
    }

    private static List<JsonObject> byIdDesc(List<JsonObject> list, String idField) {
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get(idField).getAsInt()).reversed());
        return list;
    }

    /** One page of rows, with the paging fields the app's paged lists read. */
    private static JsonObject page(List<JsonObject> rows, int page) {
        JsonObject o = BackendServer.page(rows, page, PER_PAGE, row -> row);
        page = o.get("current_page").getAsInt();
        int from = Math.min(rows.size(), (page - 1) * PER_PAGE);
        o.addProperty("from", from + 1);
        o.addProperty("to", from + o.getAsJsonArray("data").size());
        o.addProperty("atLastPage", page >= o.get("last_page").getAsInt());
        return o;
    }

    /** A detail answer in the shape of the list it came from. */
    private static JsonObject one(JsonObject row) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row);
        return page(rows, 1);
    }

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
