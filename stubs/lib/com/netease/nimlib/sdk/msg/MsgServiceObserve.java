/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {

    /** Registers (or with false unregisters) an observer of the one-to-one messages sent. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
