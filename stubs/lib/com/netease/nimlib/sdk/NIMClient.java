/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.LocalIM;

/**
 * Entry point of the SDK: hands out its services and tells the login state.
 */
public class NIMClient {

    private NIMClient() {
    }

    /** The service of this interface, e.g. AuthService.class or ChatRoomService.class. */
    public static <T> T getService(Class<T> serviceClass) {
        return LocalIM.get().getService(serviceClass);
    }

    public static StatusCode getStatus() {
        return LocalIM.get().getStatus();
    }
}
