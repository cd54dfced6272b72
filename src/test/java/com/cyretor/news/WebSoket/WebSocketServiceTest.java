package com.cyretor.news.WebSoket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyretor.news.TestApp;
import com.cyretor.news.event.GamingBBLiveDataEvent;
import com.cyretor.news.event.GamingBBLiveTimeSecDataEvent;
import com.cyretor.news.event.GamingLiveDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

/** Each frame of the live feed reaches the event of its prefix, without the prefix; other frames reach none. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    private final List<String> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(GamingLiveDataEvent event) {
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
            server.broadcast("NEWS::{\"9\":[]}");
            server.broadcast("BBTIMESEC::{\"3\":[]}");
            server.broadcast("BBODDSLIVE::{\"2\":[]}");
            server.broadcast("ODDSLIVE::{\"1\":[]}");
            TestApp.waitFor(() -> events.contains("football {\"1\":[]}"));
            assertEquals("[clock {\"3\":[]}, basketball {\"2\":[]}, football {\"1\":[]}]",
                    events.stream().distinct().collect(java.util.stream.Collectors.toList()).toString());
            assertFalse(events.toString().contains("9"));
        } finally {
            EventBus.getDefault().unregister(this);
            service.get().webSocketClient.closeBlocking();
            service.destroy();
        }
    }
}
