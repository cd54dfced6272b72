package com.cyretor.news.uim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

/**
 * The app's one door to the IM SDK: login state, login and logout of the IM account, and the
 * observers of the login and chat room events.
 */
public class IMUtil {

    private static final IMUtil sInstance = new IMUtil();

    private IMUtil() {
    }

    public static IMUtil getInstance() {
        return sInstance;
    }

    public StatusCode loginState() {
        return NIMClient.getStatus();
    }

    public void login(String account, String token, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(callback);
    }

    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * Registers (or with false unregisters) an observer of the IM login state.
     */
    public void registerLoginStatusCode(Observer<StatusCode> observer, boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, register);
    }

    public void registerChatRoomStatusChangeData(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(observer, register);
    }

    public void registerChatRoomKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(observer, register);
    }
}
