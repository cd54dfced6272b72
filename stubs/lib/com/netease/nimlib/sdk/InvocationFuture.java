/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk;

/**
 * A request under way. The callback hears its outcome on the main thread, also when it is set
 * after the outcome.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
