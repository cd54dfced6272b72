/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {

    /** Sends a one-to-one message as the logged-in account; fails with code 1000 when logged out. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
