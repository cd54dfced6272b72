// Part of the stand-in for the app's own API server (see BackendServer): feedback and the picture uploads it carries.
// Tables of stubs/server/data/feedback.json: fb_types (feedback_type_id, feedback_type_name) and fb_feedbacks (a
// user's earlier feedback: user_id, feedback_id, feedback_type_id, feedback_content, feedback_time, feedback_status,
// feedback_image_url). What the app sends is added in state "fb_feedbacks"; the pictures in "fb_files" by key.
// Pictures go through Qiniu's SDK: upload_token (StartEndpoints) issues a token of Qiniu's form (access key, sign,
// put policy) made here, and the SDK posts the file to the up host of the token's access key and bucket, which is
// this server's "/" (see pointSdkHere).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class FeedbackEndpoints {
    static final String ACCESS_KEY = "news-ak";
    static final String BUCKET = "news-feedback";
    private static final String SECRET_KEY = "news-sk";
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private FeedbackEndpoints() {
    }

    static void register(BackendServer s) {
        pointSdkHere(s);
        s.handle("/api/feedback_type", r -> {
            JsonObject o = new JsonObject();
            o.add("feedbacktype", BackendServer.array(s.records("fb_types")));
            return o;
        });
        // Type ids (comma-joined, each a known type), content and contact are required; the pictures are the keys of
        // files uploaded before.
        s.handle("/api/feedback", r -> {
            JsonObject user = UserEndpoints.me(s, r);
            String types = r.param("feedback_type_id", "");
            for (String id : types.split(",")) {
                if (s.first("fb_types", "feedback_type_id", id) == null) throw new BackendServer.ApiError(400, "请选择反馈类型");
            }
            if (r.param("feedback_content", "").trim().isEmpty()) throw new BackendServer.ApiError(400, "请填写反馈内容");
            if (r.param("feedback_contact", "").trim().isEmpty()) throw new BackendServer.ApiError(400, "请填写联系方式");
            JsonArray images = new JsonArray();
            for (String key : r.param("feedback_image_url", "").split(",")) {
                if (key.isEmpty()) continue;
                if (!files(s).containsKey(key)) throw new BackendServer.ApiError(400, "图片不存在");
                images.add(s.baseUrl() + "/" + key);
            }
            List<JsonObject> sent = sent(s);
            JsonObject f = new JsonObject();
            f.add("user_id", user.get("user_id"));
            f.addProperty("feedback_id", "n" + (sent.size() + 1));
            f.addProperty("feedback_type_id", types);
            f.addProperty("feedback_content", r.param("feedback_content"));
            f.addProperty("feedback_contact", r.param("feedback_contact"));
            f.addProperty("feedback_time", LocalDateTime.now(MatchEndpoints.ZONE).format(TIME));
            f.addProperty("feedback_status", 0);
            f.add("feedback_image_url", images);
            sent.add(f);
            throw new BackendServer.ApiError(BackendServer.OK, "反馈成功");
        });
        // The user's feedback, newest first, a page at a time.
        s.handle("/api/feedback_list", r -> {
            String userId = UserEndpoints.me(s, r).get("user_id").getAsString();
            List<JsonObject> all = new ArrayList<>(s.where("fb_feedbacks", "user_id", userId));
            for (JsonObject f : sent(s)) {
                if (f.get("user_id").getAsString().equals(userId)) all.add(f);
            }
            all.sort(Comparator.comparing((JsonObject f) -> f.get("feedback_time").getAsString()).reversed());
            return BackendServer.page(all, r.intParam("page", 1), PAGE_SIZE, f -> f);
        });
        // Qiniu's form upload: token, key and the file; answered as Qiniu answers ({"hash", "key"}, no envelope). An
        // upload without a token issued here is refused with a failing HTTP status (an ApiError's envelope comes with
        // 200, which the SDK would take for a stored file).
        s.handle("/", r -> {
            Map<String, JsonObject> issued = s.state("upload_tokens", new ConcurrentHashMap<String, JsonObject>());
            List<byte[]> file = r.files.get("file");
            if (!issued.containsKey(r.param("token", "")) || file == null || r.param("key", "").isEmpty()) {
                throw new IllegalArgumentException("bad upload: token, key and file are required");
            }
            files(s).put(r.param("key"), file.get(0));
            JsonObject o = new JsonObject();
            o.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file.get(0))));
            o.addProperty("key", r.param("key"));
            return new BackendServer.RawAnswer(o.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        });
    }

    /**
     * An upload token of Qiniu's form for the user: access key, sign and put policy (bucket, an hour to live). The sign
     * is a plain hash of the secret key and the policy: the SDK only reads the policy, and an upload is checked against
     * the tokens issued.
     */
    static String uploadToken(JsonObject user) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.add("endUser", user.get("user_id"));
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        String sign = base64(Integer.toHexString((SECRET_KEY + encoded).hashCode()).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign + ":" + encoded;
    }

    /**
     * The SDK asks https://uc.qbox.me for the up host of a token's access key and bucket and keeps the answer in its
     * AutoZone; that query can't reach this machine (the app builds its Configuration with no zone of its own), so the
     * stand-in puts the answer there itself: the uploads of its tokens go to this server.
     */
    @SuppressWarnings("unchecked")
    private static void pointSdkHere(BackendServer s) {
        try {
            Class<?> zone = Class.forName("com.qiniu.android.common.AutoZone");
            Constructor<?> index = Class.forName("com.qiniu.android.common.AutoZone$ZoneIndex").getDeclaredConstructor(String.class, String.class);
            index.setAccessible(true);
            Field zones = zone.getDeclaredField("zones");
            zones.setAccessible(true);
            Object info = Class.forName("com.qiniu.android.common.FixedZone").getMethod("createZoneInfo", String[].class)
                    .invoke(null, (Object) new String[]{s.baseUrl().substring("http://".length())});
            ((Map<Object, Object>) zones.get(zone.getField("autoZone").get(null))).put(index.newInstance(ACCESS_KEY, BUCKET), info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Qiniu's SDK could not be pointed at the stand-in", e);
        }
    }

    private static List<JsonObject> sent(BackendServer s) {
        return s.state("fb_feedbacks", new CopyOnWriteArrayList<JsonObject>());
    }

    private static Map<String, byte[]> files(BackendServer s) {
        return s.state("fb_files", new ConcurrentHashMap<String, byte[]>());
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }
}
