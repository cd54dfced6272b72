package com.cyretor.news.WebSoket;

import static org.junit.Assert.assertEquals;

import com.cyretor.news.TestApp;
import com.cyretor.news.event.GamingBBLiveDataEvent;
import com.cyretor.news.event.GamingBBLiveTimeSecDataEvent;
import com.cyretor.news.event.GamingLiveDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import backend.BackendServer;

/**
 * Each frame of the live feed reaches the event of its prefix, without the prefix; other frames reach none. A feed
 * that the server drops is joined again.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    /**
     * Each routed event is held here as its label and payload, in the order it arrived.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(GamingLiveDataEvent event) {
        // For example, the frame "ODDSLIVE::1" is expected to arrive here as "football 1", with
        // its prefix stripped.
        events.add("football " + event.getJsonArray());
    }

    @Subscribe
    public void on(GamingBBLiveDataEvent event) {
        events.add("basketball " + event.getJsonArray());
    }

    @Subscribe
    public void on(GamingBBLiveTimeSecDataEvent event) {
        events.add("clock " + event.getJsonArray());
    }

    @Test
    public void framesAreRoutedByTheirPrefix() throws Exception {
        BackendServer server = TestApp.server("{}");
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class).create();
        EventBus.getDefault().register(this);
        try {
            TestApp.waitFor(() -> service.get().webSocketClient.isOpen());
            // NEWS::9 matches no prefix, so it must add nothing. The expected order [clock 3,
            // basketball 2, football 1] follows the order the frames are sent.
            for (String frame : new String[]{"NEWS::9", "BBTIMESEC::3", "BBODDSLIVE::2", "ODDSLIVE::1"}) {
                server.broadcast(frame);
            }
            // Waiting for the last frame sent relies on frames arriving in order, so the earlier
            // ones are in by then.
            TestApp.waitFor(() -> events.contains("football 1"));
            // (a client left open by another test may deliver the frames twice)
            assertEquals("[clock 3, basketball 2, football 1]", events.stream().distinct().collect(Collectors.toList()).toString());
        } finally {
            EventBus.getDefault().unregister(this);
            // Closes the socket and waits for the close to finish, so a later test does not meet
            // this client.
            service.get().webSocketClient.closeBlocking();
            service.destroy();
        }
    }

    @Test
    public void aFeedDroppedByTheServerIsJoinedAgain() throws Exception {
        BackendServer server = TestApp.server("{}");
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class).create();
        try {
            TestApp.waitFor(() -> service.get().webSocketClient.isOpen());
            // Kept so the reconnected client can be told apart from the one the server drops.
            WebSocketClient dropped = service.get().webSocketClient;
            server.dropFeed();
            // the service tries again five seconds after the close
            TestApp.waitFor(() -> service.get().webSocketClient != dropped && service.get().webSocketClient.isOpen());
        } finally {
            service.get().webSocketClient.closeBlocking();
            service.destroy();
        }
    }
}
