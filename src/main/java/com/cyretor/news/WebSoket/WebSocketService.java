/*
 * Keeps one live WebSocket connection open for as long as the service exists and turns incoming
 * text frames into EventBus events according to their prefix. onCreate opens the first client.
 * onMessage strips a known prefix and posts the rest as one of three event types. MsgBinder lets
 * bound callers send a type-plus-id string. The current client, the reconnect Timer, the close
 * counter and the destroyed flag are shared state guarded by the service's own monitor, and a
 * client triggers reconnection only while it is still the current one.
 */
package com.cyretor.news.WebSoket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.event.GamingBBLiveDataEvent;
import com.cyretor.news.event.GamingBBLiveTimeSecDataEvent;
import com.cyretor.news.event.GamingLiveDataEvent;
import com.cyretor.news.net.ApiServiceWrapper;

import java.net.URI;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketService extends Service {
    /**
     * Built once in onCreate and reused for every replacement client.
     */
    URI serverURI;

    /**
     * The current connection; reconnects and send failures replace it under the service monitor,
     * and the callbacks compare against it to ignore stale clients.
     */
    WebSocketClient webSocketClient;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a fresh binder, but every binder acts on the same current client.
        return new MsgBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serverURI = URI.create(UrlConst.SOCKET_URL);
        webSocketClient = new MySocketClient(serverURI);
        // connect() returns at once; the handshake result arrives later through onOpen or onClose.
        webSocketClient.connect();
    }

    @Override
    public void onDestroy() {
        WebSocketClient client;
        // mDestroyed is set under the lock before closing, so the resulting onClose and any
        // pending timer task see the flag and do not reconnect.
        synchronized (this) {
            mDestroyed = true;
            client = webSocketClient;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
        // Closing happens outside the lock, on the client snapshot taken above.
        if (client.isConnecting() || client.isOpen()) {
            client.close();
        }
        super.onDestroy();
    }

    class MySocketClient extends WebSocketClient {

        public MySocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            StringBuffer sbf = new StringBuffer();
            sbf.append("onOpen at time：" + new Date()).append("服务器状态：" + handshakedata.getHttpStatusMessage()).append("\n");

            Log.e("WebSocketService:", sbf.toString());
        }

        @Override
        public void onMessage(String message) {
            Log.e("WebSocketService:", message);
            // Prefixes are matched in turn, and each handler posts only the text after its prefix:
            // "BBTIMESEC::abc" loses its 11 prefix characters and posts "abc". Messages with none
            // of the three prefixes are only logged.
            if (message.startsWith(Message.ODDS_LIVE)) {
                String data = message.substring(Message.ODDS_LIVE.length());
                GamingLiveDataEvent gamingLiveData = new GamingLiveDataEvent();
                gamingLiveData.setJsonArray(data);
                EventBus.getDefault().post(gamingLiveData);
            } else if (message.startsWith(Message.BBODDS_LIVE)) {
                String data = message.substring(Message.BBODDS_LIVE.length());
                GamingBBLiveDataEvent gamingLiveData = new GamingBBLiveDataEvent();
                gamingLiveData.setJsonArray(data);
                EventBus.getDefault().post(gamingLiveData);
            } else if (message.startsWith(Message.BBTIMESEC)) {
                String data = message.substring(Message.BBTIMESEC.length());
                GamingBBLiveTimeSecDataEvent gamingLiveData = new GamingBBLiveTimeSecDataEvent();
                gamingLiveData.setJsonArray(data);
                EventBus.getDefault().post(gamingLiveData);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            synchronized (WebSocketService.this) {
                // 服务运行中且为当前连接关闭时，5秒后尝试重新连接
                if (!mDestroyed && webSocketClient == this) {
                    // A close of the client in use schedules a reconnect while the service is
                    // running. One Timer is reused across closes.
                    if (mTimer == null) mTimer = new Timer();
                    // The task rechecks the same conditions because, during the 5000 ms delay, the
                    // service may be destroyed or a failed send may already have swapped in
                    // another client.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (WebSocketService.this) {
                                if (!mDestroyed && webSocketClient == MySocketClient.this
                                        && mCloseCount <= MAX_CLOSE_COUNT) {// 最大重连次数
                                    try {
                                        webSocketClient = new MySocketClient(serverURI);
                                        webSocketClient.connect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ApiServiceWrapper.errorLog(null,"WebSocket 异常："+e.getMessage());
                                    }
                                }
                                // The counter grows on every task run, even when no reconnect is
                                // made, and nothing here resets it: counts 0 through 5 allow six
                                // reconnects over the service's life, and a later run at 6 skips.
                                mCloseCount++;
                            }
                        }
                    }, 5000);
                }
            }
        }

        @Override
        public void onError(Exception ex) {

        }
    }

    /**
     * The timer, counter and flag are read and written under the service monitor and are shared by
     * onClose, its timer task, sendMessage and onDestroy.
     */
    Timer mTimer;
    int mCloseCount;
    final int MAX_CLOSE_COUNT = 5;
    boolean mDestroyed;

    public class MsgBinder extends Binder {
        /**
         * Sends msgType and gamID joined with nothing between them, so "A" and "12" are sent as
         * "A12".
         */
        public void sendMessage(String msgType, String gamID) {
            WebSocketClient client;
            synchronized (WebSocketService.this) {
                client = webSocketClient;
            }
            try {
                client.send(msgType + gamID);
                LogUtil.e("WebSocketService:", msgType + gamID);
            } catch (Exception e) {
                // 发送失败时重新建立连接
                synchronized (WebSocketService.this) {
                    // Only a caller that still sees the failed client as current replaces it, so
                    // concurrent failures on one client create just one new client.
                    if (webSocketClient == client) {
                        webSocketClient = new MySocketClient(serverURI);
                        webSocketClient.connect();
                    }
                }
                // The old client is closed after the swap, so its onClose finds it is no longer
                // current and schedules no extra reconnect.
                client.close();
            }

        }
    }
}
