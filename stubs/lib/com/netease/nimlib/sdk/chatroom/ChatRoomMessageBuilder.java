/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.LocalIM;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessageBuilder {

    private ChatRoomMessageBuilder() {
    }

    /** A text for this chat room. */
    public static IMMessage createChatRoomTextMessage(String roomId, String text) {
        return new LocalIM.Message(roomId, text, true);
    }
}
