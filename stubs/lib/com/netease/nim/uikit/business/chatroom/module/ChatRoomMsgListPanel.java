/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), a source module that was never published. */
package com.netease.nim.uikit.business.chatroom.module;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.business.chatroom.UiKitConst;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The scrolling list of a conversation's messages, one line each ("sender: text", the user's own
 * as "我: text"), newest at the bottom. A long press on a message the callback chooses to show a
 * menu for offers reply and report.
 */
public class ChatRoomMsgListPanel {

    public interface ChatRoomMsgCallback {

        /** Whether a long press on this message opens the reply/report menu. */
        boolean isShow(IMMessage message);

        void onLongClickMsgReply(View view, IMMessage message);

        void onLongClickMsgReport(View view, IMMessage message);
    }

    private final ScrollView mScrollView;
    private final LinearLayout mList;
    private ChatRoomMsgCallback mCallback;

    public ChatRoomMsgListPanel(Context context) {
        mScrollView = new ScrollView(context);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mList);
    }

    public View getView() {
        return mScrollView;
    }

    public void setCallback(ChatRoomMsgCallback callback) {
        mCallback = callback;
    }

    public void addMessage(IMMessage message) {
        Context context = mList.getContext();
        TextView line = new TextView(context);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        line.setPadding(padding, padding, padding, padding);
        String from = message.getFromAccount() != null && message.getFromAccount().equals(UiKitConst.CURRENT_USER_IMID)
                ? "我" : message.getFromAccount();
        line.setText(from + ": " + message.getContent());
        line.setOnLongClickListener(v -> {
            if (mCallback == null || !mCallback.isShow(message)) {
                return false;
            }
            PopupMenu menu = new PopupMenu(context, v);
            menu.getMenu().add(0, 1, 0, "回复");
            menu.getMenu().add(0, 2, 1, "举报");
            menu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 1) {
                    mCallback.onLongClickMsgReply(v, message);
                } else {
                    mCallback.onLongClickMsgReport(v, message);
                }
                return true;
            });
            menu.show();
            return true;
        });
        mList.addView(line);
        mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
    }
}
