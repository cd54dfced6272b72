/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), a source module that was never published. */
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * A text box and a send button for one conversation: a chat room or the one-to-one conversation
 * with an account. Send does nothing for an empty text or when the callback intercepts it;
 * otherwise it sends the text, empties the box and tells the callback. A failed send is toasted.
 */
public class InputPanel {

    public interface InputCallback {

        /** True stops this send. */
        boolean isInterceptSend();

        void onClickSend();
    }

    private final LinearLayout mView;
    private final EditText mText;
    private final boolean mChatRoom;
    private String mSessionId;
    private InputCallback mCallback;

    public InputPanel(Context context, String sessionId, boolean chatRoom) {
        mSessionId = sessionId;
        mChatRoom = chatRoom;
        mView = new LinearLayout(context);
        mText = new EditText(context);
        mText.setHint("说点什么");
        mView.addView(mText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        mView.addView(send);
    }

    public View getView() {
        return mView;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setInputCallback(InputCallback callback) {
        mCallback = callback;
    }

    private void send() {
        String text = mText.getText().toString().trim();
        if (text.isEmpty() || (mCallback != null && mCallback.isInterceptSend())) {
            return;
        }
        RequestCallback<Void> result = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(mView.getContext(), "发送失败 " + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(mView.getContext(), "发送失败 " + exception.getMessage());
            }
        };
        if (mChatRoom) {
            NIMClient.getService(ChatRoomService.class)
                    .sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(mSessionId, text), false)
                    .setCallback(result);
        } else {
            NIMClient.getService(MsgService.class)
                    .sendMessage(MessageBuilder.createTextMessage(mSessionId, text), false)
                    .setCallback(result);
        }
        mText.setText("");
        if (mCallback != null) {
            mCallback.onClickSend();
        }
    }
}
