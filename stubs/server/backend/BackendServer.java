// Stand-in for the app's own API server (UrlConst.BASE_URL), its CDN and its live WebSocket feed, which can't be had.
// A small HTTP server on 127.0.0.1 (JDK HttpServer) that answers each path the app calls from records in JSON data
// (by default the files of stubs/server/data, one per part of the app, their tables joined; -Dnews.data names
// another file or folder) and from what the app has posted since.
// Answers are wrapped as com.king.common.net reads them: {"code": 200, "message": "...", "data": ...}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    public static final String DEFAULT_DATA = "stubs/server/data";
    public static final int OK = 200;

    /** An answer that is not a success: the code and message reach the app's onError. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    /** One request as the server received it. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, List<byte[]>> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private static BackendServer shared;

    private final HttpServer http;
    private final LiveFeed feed;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Function<String, String>> socketHandlers = new ConcurrentHashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    /** What the app has posted, by topic (follows, settings, feedback, read marks, logins ...). */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private volatile JsonObject data = new JsonObject();
    public final Gson gson = new Gson();

    private BackendServer(int port, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
        feed = new LiveFeed(socketPort);
        feed.setReuseAddr(true);
        feed.start();
        Endpoints.registerAll(this);
    }

    /**
     * The one server of this JVM, on the ports that UrlConst reads once from the system properties news.port and
     * news.ws.port (18580 and 18581 when they are not set).
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer(Integer.getInteger("news.port", 18580), Integer.getInteger("news.ws.port", 18581));
                shared.load(readData(System.getProperty("news.data", DEFAULT_DATA)));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        return shared;
    }

    /** The data of a file, or the tables of every .json file of a folder joined into one object. */
    public static String readData(String path) throws IOException {
        java.nio.file.Path p = Paths.get(path);
        if (!Files.isDirectory(p)) {
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        JsonObject all = new JsonObject();
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(p)) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                if (!f.toString().endsWith(".json")) continue;
                JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) all.add(e.getKey(), e.getValue());
            }
        }
        return all.toString();
    }

    /** Replaces the records and forgets everything posted and received. */
    public synchronized void load(String json) {
        data = new JsonParser().parse(json).getAsJsonObject();
        state.clear();
        received.clear();
    }

    public JsonObject data() {
        return data;
    }

    /** The records of one table of the data file, an empty list when it has none. */
    public List<JsonObject> records(String table) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = data.get(table);
        if (e != null && e.isJsonArray()) {
            for (JsonElement r : e.getAsJsonArray()) list.add(r.getAsJsonObject());
        }
        return list;
    }

    /** The records of a table whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records(table)) {
            if (r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(value)) list.add(r);
        }
        return list;
    }

    public JsonObject first(String table, String field, String value) {
        List<JsonObject> list = where(table, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> T state(String key, T initial) {
        return (T) state.computeIfAbsent(key, k -> initial);
    }

    public List<Request> received() {
        return Collections.unmodifiableList(received);
    }

    /** The last request the app sent to the path, or null. */
    public Request lastRequest(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) return received.get(i);
        }
        return null;
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A frame the app sends over the live feed, by its prefix (such as "ODDSLIVE::"); the answer goes back. */
    public void onSocket(String prefix, Function<String, String> answer) {
        socketHandlers.put(prefix, answer);
    }

    /** Sends a frame to every client of the live feed. */
    public void broadcast(String frame) {
        feed.broadcast(frame);
    }

    /** Closes every connection of the live feed from the server's side, as a feed that drops its clients. */
    public void dropFeed() {
        for (WebSocket conn : feed.getConnections()) conn.close();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Request req = new Request(path);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.header("content-type") == null ? "" : req.header("content-type");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, req);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        received.add(req);

        Handler handler = handlers.get(path);
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        if (handler == null) {
            status = 404;
            out = envelope(404, "no such path: " + path, null);
        } else {
            try {
                Object result = handler.handle(req);
                if (result instanceof RawAnswer) {
                    out = ((RawAnswer) result).body;
                    contentType = ((RawAnswer) result).contentType;
                } else {
                    out = envelope(OK, "success", result);
                }
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = envelope(500, String.valueOf(e), null);
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An answer sent as it is, without the envelope (files of the CDN, downloads). */
    public static class RawAnswer {
        final byte[] body;
        final String contentType;

        public RawAnswer(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    private byte[] envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Request req) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                req.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The live feed: each frame the app sends is answered by the handler of its prefix. */
    private class LiveFeed extends WebSocketServer {
        LiveFeed(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            for (Map.Entry<String, Function<String, String>> e : socketHandlers.entrySet()) {
                if (message.startsWith(e.getKey())) {
                    String answer = e.getValue().apply(message.substring(e.getKey().length()));
                    if (answer != null) conn.send(answer);
                    return;
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
        }
    }

    /** One page of the rows, each as row makes it, with the paging fields the app's paged lists read. */
    public static JsonObject page(List<JsonObject> all, int page, int perPage, Function<JsonObject, ? extends JsonElement> row) {
        page = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) data.add(row.apply(all.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        o.addProperty("per_page", perPage);
        o.addProperty("total", all.size());
        return o;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
