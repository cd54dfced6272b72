/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomService {

    /**
     * Enters a chat room. Fails with code 1000 unless logged in, and with 404 for an empty room
     * id. Nothing here goes over a network, so there is nothing to retry.
     */
    AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRoom(String roomId);

    /** The code of the last failed entry into this room, 0 if none. */
    int getEnterErrorCode(String roomId);

    /** Sends a chat room message; it reaches every observer of the room's messages. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
