// Part of the stand-in for the app's own API server (see BackendServer): the community's paths. Posts (bbs_posts:
// post_id, user_id, content, images, time), their comments and replies (bbs_comments: pc_id, post_id, user_id,
// content, time, root_id 0 for a comment on the post or the comment a reply belongs under, to_user_id for a reply to
// a reply), likes (bbs_zans: user_id, post_id) and the users' community profiles (bbs_users: user_id, active_days,
// info; name and avatar from user_users). What the app publishes, likes and deletes changes copies kept in state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

final class BbsEndpoints {
    static final int PAGE_SIZE = 10;
    private static final int BAD = 400;
    private static final int NO_DATA = 201;

    private BbsEndpoints() {
    }

    static void register(BackendServer s) {
        s.handle("/api/post_detail", r -> postJson(s, r, post(s, r.intParam("post_id", 0))));
        // the comments of a post, newest first, each with its number of replies
        s.handle("/api/post_comment_list", r -> {
            int postId = post(s, r.intParam("post_id", 0)).get("post_id").getAsInt();
            List<JsonObject> list = comments(s, c -> num(c, "post_id") == postId && num(c, "root_id") == 0);
            list.sort(Comparator.comparing((JsonObject c) -> num(c, "pc_id")).reversed());
            return commentPage(s, list, r.intParam("page", 1));
        });
        s.handle("/api/post_zan", r -> {
            JsonObject me = UserEndpoints.me(s, r);
            int postId = post(s, r.intParam("post_id", 0)).get("post_id").getAsInt();
            String like = num(me, "user_id") + ":" + postId;
            if (r.intParam("status", 1) == 1) zans(s).add(like);
            else zans(s).remove(like);
            return null;
        });
        // a comment on the post (pc_id 0) or a reply: under the comment, or under the comment of the reply it answers
        s.handle("/api/post_comment", r -> {
            JsonObject me = UserEndpoints.me(s, r);
            int postId = post(s, r.intParam("post_id", 0)).get("post_id").getAsInt();
            String content = r.param("content", "").trim();
            if (content.isEmpty()) throw new BackendServer.ApiError(BAD, "请输入评论内容");
            JsonObject c = new JsonObject();
            int pcId = r.intParam("pc_id", 0);
            if (pcId != 0) {
                JsonObject to = comment(s, pcId);
                c.addProperty("root_id", num(to, "root_id") == 0 ? pcId : num(to, "root_id"));
                if (num(to, "root_id") != 0) c.addProperty("to_user_id", num(to, "user_id"));
            }
            synchronized (s.state) {
                c.addProperty("pc_id", 1 + comments(s, x -> true).stream().mapToInt(x -> num(x, "pc_id")).max().orElse(0));
                c.addProperty("post_id", postId);
                c.addProperty("user_id", num(me, "user_id"));
                c.addProperty("content", content);
                c.addProperty("time", now());
                table(s, "bbs_comments").add(c);
            }
            return null;
        });
        s.handle("/api/comment_detail", r -> commentJson(s, comment(s, r.intParam("pc_id", 0))));
        // the replies of a comment, oldest first
        s.handle("/api/comment_reply_list", r -> {
            int pcId = comment(s, r.intParam("pc_id", 0)).get("pc_id").getAsInt();
            List<JsonObject> list = comments(s, c -> num(c, "root_id") == pcId);
            list.sort(Comparator.comparing((JsonObject c) -> num(c, "pc_id")));
            JsonObject page = commentPage(s, list, r.intParam("page", 1));
            page.addProperty("current_pc_id", pcId);
            return page;
        });
        // one's own comment or reply, with the replies under it
        s.handle("/api/comment_delete", r -> {
            JsonObject me = UserEndpoints.me(s, r);
            JsonObject c = comment(s, r.intParam("pc_id", 0));
            if (num(c, "user_id") != num(me, "user_id")) throw new BackendServer.ApiError(BAD, "只能删除自己的评论");
            table(s, "bbs_comments").removeIf(x -> x == c || num(x, "root_id") == num(c, "pc_id"));
            return null;
        });
        s.handle("/api/post_issue", r -> {
            JsonObject me = UserEndpoints.me(s, r);
            String content = r.param("content", "").trim();
            JsonArray images = new JsonArray();
            for (String url : r.param("images", "").split(",")) if (!url.trim().isEmpty()) images.add(url.trim());
            if (content.isEmpty() && images.size() == 0) throw new BackendServer.ApiError(BAD, "请输入内容或添加图片");
            synchronized (s.state) {
                JsonObject p = new JsonObject();
                p.addProperty("post_id", 1 + posts(s, x -> true).stream().mapToInt(x -> num(x, "post_id")).max().orElse(0));
                p.addProperty("user_id", num(me, "user_id"));
                p.addProperty("content", content);
                p.add("images", images);
                p.addProperty("time", now());
                table(s, "bbs_posts").add(p);
            }
            return null;
        });
        s.handle("/api/post_search", r -> {
            String keyword = r.param("keyword", "").trim();
            if (keyword.isEmpty()) throw new BackendServer.ApiError(BAD, "请输入搜索内容");
            return postPage(s, r, posts(s, p -> str(p, "content").contains(keyword)));
        });
        s.handle("/api/bbs_user_info", r -> {
            int userId = r.intParam("user_id", 0);
            JsonObject user = s.first("user_users", "user_id", String.valueOf(userId));
            JsonObject bbs = s.first("bbs_users", "user_id", String.valueOf(userId));
            if (user == null && bbs == null) throw new BackendServer.ApiError(NO_DATA, "用户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("user_id", userId);
            author(s, o, userId);
            o.addProperty("active_days", bbs == null ? 0 : num(bbs, "active_days"));
            o.addProperty("info", bbs == null ? "" : str(bbs, "info"));
            return o;
        });
        s.handle("/api/bbs_user_trends", r -> {
            int userId = r.intParam("user_id", 0);
            return postPage(s, r, posts(s, p -> num(p, "user_id") == userId));
        });
        s.handle("/api/bbs_user_zan", r -> {
            String userId = String.valueOf(r.intParam("user_id", 0));
            return postPage(s, r, posts(s, p -> zans(s).contains(userId + ":" + num(p, "post_id"))));
        });
    }

    /** A table of the data, copied into state on first use and changed there by what the app posts. */
    private static List<JsonObject> table(BackendServer s, String name) {
        synchronized (s.state) {
            List<JsonObject> list = s.state("bbs." + name, null);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                for (JsonObject o : s.records(name)) list.add(o.deepCopy());
                s.state.put("bbs." + name, list);
            }
            return list;
        }
    }

    /** The likes, as "user_id:post_id". */
    private static Set<String> zans(BackendServer s) {
        synchronized (s.state) {
            Set<String> set = s.state("bbs.zans", null);
            if (set == null) {
                set = ConcurrentHashMap.newKeySet();
                for (JsonObject z : s.records("bbs_zans")) set.add(num(z, "user_id") + ":" + num(z, "post_id"));
                s.state.put("bbs.zans", set);
            }
            return set;
        }
    }

    private static List<JsonObject> posts(BackendServer s, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : table(s, "bbs_posts")) if (filter.test(p)) list.add(p);
        return list;
    }

    private static List<JsonObject> comments(BackendServer s, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table(s, "bbs_comments")) if (filter.test(c)) list.add(c);
        return list;
    }

    private static JsonObject post(BackendServer s, int postId) {
        List<JsonObject> list = posts(s, p -> num(p, "post_id") == postId);
        if (list.isEmpty()) throw new BackendServer.ApiError(NO_DATA, "动态不存在");
        return list.get(0);
    }

    private static JsonObject comment(BackendServer s, int pcId) {
        List<JsonObject> list = comments(s, c -> num(c, "pc_id") == pcId);
        if (list.isEmpty()) throw new BackendServer.ApiError(NO_DATA, "评论不存在");
        return list.get(0);
    }

    /** A post as the app reads it (PostListBean): author, counts and whether the request's user liked it. */
    private static JsonObject postJson(BackendServer s, BackendServer.Request r, JsonObject p) {
        JsonObject o = p.deepCopy();
        author(s, o, num(p, "user_id"));
        int postId = num(p, "post_id");
        o.addProperty("zan_num", zans(s).stream().filter(z -> z.endsWith(":" + postId)).count());
        o.addProperty("comment_num", comments(s, c -> num(c, "post_id") == postId).size());
        String me = null;
        try {
            if (r.header("token") != null) me = String.valueOf(num(UserEndpoints.me(s, r), "user_id"));
        } catch (BackendServer.ApiError e) {
            // an unknown token reads as not logged in
        }
        o.addProperty("is_zan", me != null && zans(s).contains(me + ":" + postId) ? 1 : 0);
        return o;
    }

    /** A page of posts, newest first: current_page, last_page, post_list. */
    private static JsonObject postPage(BackendServer s, BackendServer.Request r, List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject p) -> num(p, "post_id")).reversed());
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) rows.add(postJson(s, r, list.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        o.add("post_list", rows);
        return o;
    }

    /** A page of comments or replies: current_page, last_page, total, data. */
    private static JsonObject commentPage(BackendServer s, List<JsonObject> list, int page) {
        return BackendServer.page(list, page, PAGE_SIZE, c -> commentJson(s, c));
    }

    /** A comment or reply as the app reads it: its writer, whom it answers, and its number of replies. */
    private static JsonObject commentJson(BackendServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        author(s, o, num(c, "user_id"));
        if (num(c, "to_user_id") != 0) {
            JsonObject to = new JsonObject();
            author(s, to, num(c, "to_user_id"));
            o.addProperty("to_user_nickname", str(to, "user_nickname"));
        }
        o.addProperty("reply_num", comments(s, x -> num(x, "root_id") == num(c, "pc_id")).size());
        return o;
    }

    /** The name and avatar of the user (user_users) as user_nickname and user_avatar. */
    private static void author(BackendServer s, JsonObject into, int userId) {
        JsonObject user = s.first("user_users", "user_id", String.valueOf(userId));
        into.addProperty("user_nickname", user == null ? "用户" + userId : str(user, "nickname"));
        into.addProperty("user_avatar", user == null ? "" : str(user, "avatar"));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static int num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
