/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk;

/**
 * A request that can be called off before it ends; its callback then never runs.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
