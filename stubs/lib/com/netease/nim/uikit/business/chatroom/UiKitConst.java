/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), a source module that was never published. */
package com.netease.nim.uikit.business.chatroom;

public class UiKitConst {

    /** The IM account of the user; message lists show that account's messages as the user's own. */
    public static String CURRENT_USER_IMID;

    private UiKitConst() {
    }
}
