/*
 * Posts through RequestBusiness to an HttpServer on a free loopback port that has three routes.
 * The first records the form body and token header and answers code 200 with a player, the second
 * answers code 201 with a message, and the third closes the connection unanswered. The post helper
 * builds a ProtocolWrapper aimed at that server and subscribes a BaseSubscriber that stores the
 * response or error together with the looper it ran on. It pumps the main looper until one
 * arrives, and each test then checks the stored result.
 */
package com.king.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.king.common.data.constant.SystemValue;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.CommonAttributes;
import com.king.common.net.interior.ExceptionHandle;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * RequestBusiness against a small HTTP server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBusinessTest {

    private HttpServer server;
    private final Map<String, String> received = new HashMap<>();
    private Object result;
    private Looper callbackLooper;

    public static class Player {
        String name;
        int age;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which protocol() reads back; the backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/player", exchange -> {
            // The handler stores the raw body and token header so the test can check what the
            // client actually sent.
            received.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            received.put("token", exchange.getRequestHeaders().getFirst("token"));
            answer(exchange, "{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"Tom\",\"age\":3}}");
        });
        // The HTTP status is still 200 here; only the code in the JSON body, 201, marks the
        // refusal.
        server.createContext("/api/refuse", exchange ->
                answer(exchange, "{\"code\":201,\"message\":\"暂无数据\",\"data\":\"\"}"));
        // Closes the connection without an answer.
        server.createContext("/api/drop", exchange -> exchange.close());
        server.start();
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // The length is counted in UTF-8 bytes, not characters, since each Chinese character in
        // the messages takes three bytes.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
        // SystemValue.token is static, so it is reset for the next test.
        SystemValue.token = "";
    }

    private ProtocolWrapper protocol(String path, Map<String, Object> params) {
        // Headers filled the way the app's RequestProtocol.build() does.
        CommonAttributes attributes = new CommonAttributes();
        attributes.initCommonAttributes();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        return new ProtocolWrapper() {
            public String getBaseUrl() { return base; }
            public String getUrl() { return path; }
            public String getSavePath() { return null; }
            public Map<String, Object> getParams() { return params; }
            public Map<String, String> getHeaders() { return attributes.getCommonParams(); }
            public Map<String, List<File>> getFileMap() { return new TreeMap<>(); }
        };
    }

    private void post(String path, Map<String, Object> params) throws InterruptedException {
        new RequestBusiness().post(protocol(path, params), new BaseSubscriber<BaseResponse<Player>>() {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                result = e;
                callbackLooper = Looper.myLooper();
            }

            @Override
            public void onSuccess(BaseResponse<Player> response, boolean fromCache) {
                result = response;
                callbackLooper = Looper.myLooper();
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // The callback is expected on the main looper, which Robolectric holds until idled, so the
        // loop idles it every 10 ms until a result lands or 10 seconds pass.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", result);
        // Both callbacks must run on the main looper, not on the thread that did the network call.
        assertSame(Looper.getMainLooper(), callbackLooper);
    }

    @Test
    public void answerDataIsParsedAndRequestCarriesParamsAndToken() throws Exception {
        // The token is set before post() builds the protocol and its common headers, so the
        // request carries it.
        SystemValue.token = "t0k";
        Map<String, Object> params = new TreeMap<>();
        params.put("page", 2);
        params.put("team", "x y");
        // A null value is expected to be left out of the form body entirely.
        params.put("skipped", null);

        post("/api/player", params);

        Player player = ((BaseResponse<Player>) result).getData(Player.class);
        assertEquals("Tom", player.name);
        assertEquals(3, player.age);
        // The TreeMap keeps keys sorted, so page comes before team; the null entry is gone, and
        // the space in x y is sent as %20.
        assertEquals("page=2&team=x%20y", received.get("body"));
        assertEquals("t0k", received.get("token"));
    }

    @Test
    public void refusedAnswerReachesOnErrorWithServerCodeAndMessage() throws Exception {
        post("/api/refuse", new TreeMap<>());

        ExceptionHandle.RespondThrowable e = (ExceptionHandle.RespondThrowable) result;
        assertEquals(201, e.code);
        assertEquals("暂无数据", e.message);
    }

    @Test
    public void droppedConnectionReachesOnErrorAsNetworkFailure() throws Exception {
        post("/api/drop", new TreeMap<>());

        ExceptionHandle.RespondThrowable e = (ExceptionHandle.RespondThrowable) result;
        // A connection closed without an answer maps to NETWORK_ERROR with a non-empty message,
        // not to a server code.
        assertEquals(ExceptionHandle.NETWORK_ERROR, e.code);
        assertFalse(e.message.isEmpty());
    }
}
