/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), a source module that was never published. */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

/**
 * Told when the app enters or leaves a chat room. The UIKit here keeps no room cache, so it
 * only logs them.
 */
public class NimUIKit {

    private static final String TAG = "NimUIKit";

    private NimUIKit() {
    }

    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        LogUtil.i(TAG, "entered chat room " + data.getRoomId());
    }

    public static void exitedChatRoom(String roomId) {
        LogUtil.i(TAG, "left chat room " + roomId);
    }
}
