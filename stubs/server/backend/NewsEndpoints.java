// Part of the stand-in for the app's own API server (see BackendServer): the news tab's paths. Channels, their
// header parts (menus, banners, matches by chan_id), articles paged by channel with the data's ads mixed in at
// their places, the experts ranked by hit rate, and the read-only HTML pages by type.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsEndpoints {
    /** Articles per page of news_list_ad. */
    static final int PAGE_SIZE = 10;

    private NewsEndpoints() {
    }

    static void register(BackendServer s) {
        s.handle("/api/news_chan_list", r -> {
            JsonObject o = new JsonObject();
            o.add("chan", BackendServer.array(s.records("news_chan")));
            return o;
        });
        s.handle("/api/news_chan_detail", r -> {
            String chan = r.param("chan_id", "0");
            JsonObject o = new JsonObject();
            o.add("menu", BackendServer.array(s.where("news_menu", "chan_id", chan)));
            o.add("banner", BackendServer.array(s.where("news_banner", "chan_id", chan)));
            o.add("match_list", BackendServer.array(s.where("news_match", "chan_id", chan)));
            return o;
        });
        s.handle("/api/news_list_ad", r -> {
            String chan = r.param("chan_id", "0");
            int page = Math.max(1, r.intParam("page", 1));
            List<JsonObject> articles = s.where("news_article", "chan_id", chan);
            // pinned first, then the newest
            articles.sort(Comparator.comparing((JsonObject a) -> -num(a, "is_top"))
                    .thenComparing(a -> str(a, "time"), Comparator.reverseOrder()));
            int from = Math.min((page - 1) * PAGE_SIZE, articles.size());
            int to = Math.min(from + PAGE_SIZE, articles.size());
            JsonArray data = new JsonArray();
            for (int i = from; i < to; i++) {
                data.add(articles.get(i));
                // an ad of the channel (or of every channel) stands after the article count it names
                for (JsonObject ad : s.records("news_ad")) {
                    if (num(ad, "after") == i + 1 && (!ad.has("chan_id") || str(ad, "chan_id").equals(chan))) {
                        JsonObject row = ad.deepCopy();
                        row.addProperty("is_ad", true);
                        data.add(row);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        s.handle("/api/banner_list", r -> {
            JsonObject o = new JsonObject();
            o.add("banner", BackendServer.array(s.records("news_banner")));
            return o;
        });
        s.handle("/api/recommend_plan_user", r -> {
            List<JsonObject> users = new ArrayList<>(s.records("news_plan_user"));
            users.sort(Comparator.comparing((JsonObject u) -> -rate(u)));
            JsonObject o = new JsonObject();
            o.add("plan_user", BackendServer.array(users));
            return o;
        });
        s.handle("/api/news_detail", r -> {
            JsonObject article = s.first("news_article", "id", r.param("news_id", ""));
            if (article == null) throw new BackendServer.ApiError(201, "no such article");
            return article;
        });
    }

    private static double num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
    }

    /** The hit rate of an expert, "85%" as 85. */
    private static double rate(JsonObject u) {
        String p = str(u, "hit_percent").replace("%", "").trim();
        return p.isEmpty() ? 0 : Double.parseDouble(p);
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
