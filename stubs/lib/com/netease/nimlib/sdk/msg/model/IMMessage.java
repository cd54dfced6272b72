/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib.sdk.msg.model;

/**
 * A text message: the conversation it belongs to (a chat room id, or the other account of a
 * one-to-one conversation), its sender and its text.
 */
public interface IMMessage {

    String getSessionId();

    String getFromAccount();

    String getContent();
}
