/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), a source module that was never published. */
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The one-to-one conversation with the account in the "account" extra, titled with that account:
 * its messages that arrive while the screen is open, above a text box with a send button.
 */
public class P2PMessageActivity extends AppCompatActivity {

    public static final String EXTRA_ACCOUNT = "account";

    private String mAccount;
    private ChatRoomMsgListPanel mListPanel;

    private final Observer<List<IMMessage>> mIncoming = messages -> {
        for (IMMessage message : messages) {
            if (message.getSessionId() != null && message.getSessionId().equals(mAccount)) {
                mListPanel.addMessage(message);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(mAccount);
        mListPanel = new ChatRoomMsgListPanel(this);
        InputPanel inputPanel = new InputPanel(this, mAccount, false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mListPanel.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputPanel.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mIncoming, true);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mIncoming, false);
        super.onDestroy();
    }
}
