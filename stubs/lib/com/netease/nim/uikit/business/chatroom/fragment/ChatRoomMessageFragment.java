/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), a source module that was never published. */
package com.netease.nim.uikit.business.chatroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * A chat room screen: the room's messages above a text box with a send button. It shows the
 * messages of the room given to init() that arrive while it exists.
 */
public class ChatRoomMessageFragment extends Fragment {

    private String mRoomId;
    private ChatRoomMsgListPanel.ChatRoomMsgCallback mMsgCallback;
    private InputPanel.InputCallback mInputCallback;
    private ChatRoomMsgListPanel mListPanel;
    private InputPanel mInputPanel;

    private final Observer<List<IMMessage>> mIncoming = messages -> {
        if (mListPanel != null) {
            for (IMMessage message : messages) {
                if (message.getSessionId() != null && message.getSessionId().equals(mRoomId)) {
                    mListPanel.addMessage(message);
                }
            }
        }
    };

    public ChatRoomMessageFragment() {
    }

    public void setChatRoomMsgCallback(ChatRoomMsgListPanel.ChatRoomMsgCallback callback) {
        mMsgCallback = callback;
        if (mListPanel != null) {
            mListPanel.setCallback(callback);
        }
    }

    public void setInputCallback(InputPanel.InputCallback callback) {
        mInputCallback = callback;
        if (mInputPanel != null) {
            mInputPanel.setInputCallback(callback);
        }
    }

    public void init(String roomId) {
        mRoomId = roomId;
        if (mInputPanel != null) {
            mInputPanel.setSessionId(roomId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(mIncoming, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mListPanel = new ChatRoomMsgListPanel(inflater.getContext());
        mListPanel.setCallback(mMsgCallback);
        mInputPanel = new InputPanel(inflater.getContext(), mRoomId, true);
        mInputPanel.setInputCallback(mInputCallback);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mListPanel.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mInputPanel.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListPanel = null;
        mInputPanel = null;
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(mIncoming, false);
        super.onDestroy();
    }
}
