/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives the events of a service it is registered with.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
