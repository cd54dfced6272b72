// Part of the stand-in for the app's own API server (see BackendServer): the paths of the program's start
// (splash, main-screen start-up work, update self, web pages). Tables of stubs/server/data/start.json:
// start_init (ad_type), start_ads, start_notices, start_versions, start_pages, start_home_tabs. The users and their tokens are UserEndpoints'.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(BackendServer s) {
        // The splash's init answer: the ad type of the data and its ads that are switched on ("no data" without
        // a start_init record).
        s.handle("/api/init_app", r -> {
            if (s.records("start_init").isEmpty()) throw new BackendServer.ApiError(201, "暂无数据");
            JsonObject o = new JsonObject();
            o.addProperty("ad_type", s.records("start_init").get(0).get("ad_type").getAsInt());
            o.add("ad_info", BackendServer.array(s.where("start_ads", "status", "1")));
            return o;
        });
        s.handle("/api/ad_click", r -> {
            JsonObject ad = s.first("start_ads", "id", r.param("id", ""));
            // the news list's ads (NewsEndpoints) are counted too
            if (ad == null) ad = s.first("news_ad", "id", r.param("id", ""));
            if (ad == null) throw new BackendServer.ApiError(201, "广告不存在");
            s.state("ad_clicks", new java.util.concurrent.CopyOnWriteArrayList<String>()).add(r.param("id"));
            return null;
        });
        // The notices flagged to pop up at start, newest first.
        s.handle("/api/notice_index", r -> {
            List<JsonObject> list = s.where("start_notices", "popup", "1");
            list.sort(Comparator.comparing((JsonObject n) -> n.get("notice_id").getAsInt()).reversed());
            JsonObject o = new JsonObject();
            o.add("notice_list", BackendServer.array(list));
            return o;
        });
        // A token for uploading images (of Qiniu's form, see FeedbackEndpoints), issued to the logged-in user and
        // remembered for the upload.
        s.handle("/api/upload_token", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            String token = FeedbackEndpoints.uploadToken(user);
            s.state("upload_tokens", new ConcurrentHashMap<String, JsonObject>()).put(token, user);
            JsonObject o = new JsonObject();
            o.addProperty("upload_token", token);
            return o;
        });
        // The newest version against the app's "version" header; is_need 1 when the newest is later. Its APK is
        // then served at the path of download_url.
        s.handle("/api/version_check", r -> {
            List<JsonObject> versions = s.records("start_versions");
            if (versions.isEmpty()) throw new BackendServer.ApiError(201, "暂无数据");
            JsonObject latest = versions.stream().max((a, b) -> compare(a.get("version_new").getAsString(), b.get("version_new").getAsString())).get();
            JsonObject o = latest.deepCopy();
            String path = latest.get("download_url").getAsString();
            o.addProperty("download_url", s.baseUrl() + path);
            o.addProperty("is_need", compare(latest.get("version_new").getAsString(), r.header("version") == null ? "0" : r.header("version")) > 0 ? 1 : 0);
            byte[] apk = ("APK " + latest.get("version_new").getAsString() + "\n").repeat(Math.max(1, latest.has("size") ? latest.get("size").getAsInt() / 12 : 1)).getBytes(StandardCharsets.UTF_8);
            s.handle(path, d -> new BackendServer.RawAnswer(apk, "application/vnd.android.package-archive"));
            return o;
        });
        s.handle("/api/get_html_url", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", page(s, r.param("type", "")).get("path").getAsString());
            return o;
        });
        s.handle("/api/get_html_content", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", page(s, r.param("type", "")).get("content").getAsString());
            return o;
        });
        for (String path : new String[]{"/page/privacy", "/page/treaty", "/page/about", "/page/buy_protocol", "/page/copyright"}) {
            s.handle(path, r -> {
                JsonObject p = s.first("start_pages", "path", r.path);
                if (p == null) throw new BackendServer.ApiError(404, "no page " + r.path);
                String html = "<html><head><meta charset=\"utf-8\"><title>" + p.get("title").getAsString() + "</title></head><body><h3>"
                        + p.get("title").getAsString() + "</h3>" + p.get("content").getAsString() + "</body></html>";
                return new BackendServer.RawAnswer(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            });
        }
        // The home tabs that are shown, in their order.
        s.handle("/api/get_tab", r -> {
            List<JsonObject> tabs = s.where("start_home_tabs", "show", "1");
            tabs.sort(Comparator.comparing((JsonObject t) -> t.get("sort").getAsInt()));
            return BackendServer.array(tabs);
        });
    }

    private static JsonObject page(BackendServer s, String type) {
        JsonObject p = s.first("start_pages", "type", type);
        if (p == null) throw new BackendServer.ApiError(201, "暂无数据");
        return p;
    }

    /** Compares dotted version names part by part as numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
