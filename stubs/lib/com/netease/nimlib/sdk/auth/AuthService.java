/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {

    /** Logs in; fails with code 302 when the account or the token is empty. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Logs out, leaving every chat room entered. */
    void logout();
}
