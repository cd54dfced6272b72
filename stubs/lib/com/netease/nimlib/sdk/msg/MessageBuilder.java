/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.LocalIM;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    private MessageBuilder() {
    }

    /** A text for the one-to-one conversation with this account. */
    public static IMMessage createTextMessage(String account, String text) {
        return new LocalIM.Message(account, text, false);
    }
}
