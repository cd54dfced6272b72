/*
 * Runs a chat room screen for one room whose id, open/closed status and mute text come from the
 * fragment arguments. onCreate logs the IM account in if needed, then enters the room through the
 * NIM chat room service. After a successful entry it embeds a ChatRoomMessageFragment, which gets
 * a message filter and report callback and a send interceptor that blocks sending while a mute
 * time is set. Three observers are registered in onCreate and unregistered in onDestroy; they
 * write login and room connection states into one status text view. The login status observer can
 * also start a room entry. enterRequest is non-null only while an entry is in flight, and both the
 * login callback and the login status observer check it before starting another entry.
 */
package com.cyretor.news.uim;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.king.common.data.constant.SystemValue;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.UiKitConst;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.cyretor.news.R;
import com.cyretor.news.net.business.CommunityBusiness;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.ui.dialog.SpeakBanDialog;
import com.cyretor.news.util.ActivityUtil;
import com.tencent.stat.StatService;

/**
 * Every click listener in the layout points here, but only the login button has an action.
 */
public class ChatRoomFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys written by getInstance and read back in onCreate.
     */
    private static final String EXTRA_STRING_ROOM_ID = "extra_string_room_id";
    private static final String EXTRA_INT_ROOM_STATUS = "extra_int_room_status";
    private static final String EXTRA_STRING_MUTE_TIME = "extra_string_mute_time";

    /**
     * Carries the posted child-fragment transaction and its retry; onDestroy clears all pending
     * posts.
     */
    Handler mHandler = new Handler();

    /**
     * The message fragment found in fl_container; only initFragment sets it.
     */
    private ChatRoomMessageFragment fragment;

    /**
     * Pending room entry; onLoginDone sets it back to null in every callback, whether the entry
     * succeeds, fails or throws.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    private ChatRoomInfo roomInfo;
    private String mRoomId = "";
    /**
     * Only ROOM_CLOSE shows the closed banner; any other value is treated as open.
     */
    private int mRoomStatus = ROOM_OPEN;

    private static final int ROOM_OPEN = 0;
    private static final int ROOM_CLOSE = 1;
    /**
     * A non-empty value means the user is muted; the same text becomes the title of the ban
     * dialog.
     */
    String mMuteTime = "";

    /**
     * Reset at the start of each entry and set after a successful one; on UNLOGIN it decides
     * whether the enter error code is looked up.
     */
    private boolean hasEnterSuccess = false;

    TextView tv_status;
    FrameLayout fl_container;
    FrameLayout fl_no_login;
    Button btn_no_login;
    TextView tv_room_closed;


    /**
     * Login status events: they update tv_status and may trigger entry into the room.
     */
    Observer<StatusCode> userStatusObserver = new StatusCodeObserverImpl();

    /**
     * Kick-out events: a toast is shown and the UI kit is told that the room was exited.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new ChatRoomKickOutEventObserverImpl();

    /**
     * Room connection events: only events for mRoomId are handled.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new ChatRoomStatusChangeDataObserverImpl();

    public ChatRoomFragment() {
    }

    /**
     * The values go into arguments, not fields, so they survive the fragment being recreated from
     * saved state.
     */
    public static ChatRoomFragment getInstance(String roomId, int roomStatus, String muteTime) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_STRING_ROOM_ID, roomId);
        bundle.putInt(EXTRA_INT_ROOM_STATUS, roomStatus);
        bundle.putString(EXTRA_STRING_MUTE_TIME, muteTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Can be called before the view exists, because updateRoomStatus skips null views and
     * onCreateView applies the stored values later.
     */
    public void refreshRoomData(int roomStatus, String muteTime) {
        mRoomStatus = roomStatus;
        mMuteTime = muteTime;
        updateRoomStatus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: an empty room id and ROOM_OPEN.
        if (getArguments() != null) {
            mRoomId = getArguments().getString(EXTRA_STRING_ROOM_ID);
            mRoomStatus = getArguments().getInt(EXTRA_INT_ROOM_STATUS);
            mMuteTime = getArguments().getString(EXTRA_STRING_MUTE_TIME);
        }

        // Room entry needs a logged-in IM account, so login is done first and the room is entered
        // from its success callback.
        if (IMUtil.getInstance().loginState() != StatusCode.LOGINED) {
            imLogin();
        } else {
            enterRoom();
        }
        // The same observer instances must be passed to registerObservers(false) in onDestroy.
        registerObservers(true);
    }

    private void imLogin() {
        // Without credentials nothing happens here; the room is entered only when a later LOGINED
        // event reaches the status observer.
        if (TextUtils.isEmpty(SystemValue.imid) || TextUtils.isEmpty(SystemValue.imtoken)) {
            return;
        }
        IMUtil.getInstance().login(SystemValue.imid, SystemValue.imtoken, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The status observer may already have started an entry on LOGINED; the null check
                // keeps a second one from starting.
                if (enterRequest == null) {
                    enterRoom();
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);
        tv_status = view.findViewById(R.id.tv_status);
        fl_container = view.findViewById(R.id.fl_container);
        fl_no_login = view.findViewById(R.id.fl_no_login);
        btn_no_login = view.findViewById(R.id.btn_no_login);
        tv_room_closed = view.findViewById(R.id.tv_room_closed);

        // Setting a listener makes these views clickable, so taps on the overlays and the status
        // text stop there even though onClick ignores them.
        tv_status.setOnClickListener(this);
        fl_no_login.setOnClickListener(this);
        btn_no_login.setOnClickListener(this);
        tv_room_closed.setOnClickListener(this);

        // Applies the status and mute values from the arguments, or from refreshRoomData if it was
        // called before the view existed.
        updateRoomStatus();
        return view;
    }

    /**
     * Login state for the overlay comes from SystemValue.token, not from the IM credentials used
     * for room entry.
     */
    private void updateRoomStatus() {
        if (tv_room_closed != null) {
            if (mRoomStatus == ROOM_CLOSE) {
                tv_room_closed.setVisibility(View.VISIBLE);
                // Hides the soft keyboard whenever the room is shown as closed.
                hideKeyBoard();
            } else {
                tv_room_closed.setVisibility(View.GONE);
            }
        }

        if (fl_no_login != null) {
            // A null or empty token counts as logged out and shows the login overlay above the
            // chat.
            if (TextUtils.isEmpty(SystemValue.token)) {
                fl_no_login.setVisibility(View.VISIBLE);
            } else {
                fl_no_login.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the activity's focused view for the window token, so it does nothing when no view has
     * focus.
     */
    private void hideKeyBoard() {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no_login:
                if (getActivity() != null) {
                    ActivityUtil.gotoLoginDialogActivity(getActivity());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a timed custom event; onPause ends it under the same event id and name.
        StatService.trackCustomBeginEvent(getContext(), "match_details_live", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        hideInput();
        StatService.trackCustomEndEvent(getContext(), "match_details_live", "onPause");
    }

    /**
     * 隐藏输入法键盘,需要在fragment生命周期内调用
     */
    private void hideInput() {
        // Unlike hideKeyBoard, this uses the fragment's root view token and does not need a
        // focused view.
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null) {
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any pending transaction or retry so neither runs on a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);

        // Exits the room on the service and tells the UI kit before the observers are removed.
        logoutChatRoom();

        /**
         * 注销聊天室相关监听
         */
        registerObservers(false);

    }


    /**
     * The message fragment is attached asynchronously: the first call posts a replace transaction
     * and a retry 50 ms later. If the retry finds an added fragment it calls init(mRoomId);
     * otherwise it posts another replace and retry, and this repeats until one is found or the
     * activity is gone.
     */
    private void initFragment() {
        if (getActivity() == null) {
            return;
        }
        // create chat room fragment
        fragment = (ChatRoomMessageFragment) getChildFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null || !fragment.isAdded()) {
            // Holds the outer fragment for use inside the anonymous input callback.
            ChatRoomFragment chatRoomFragment = this;
            mHandler.post(() -> {
                ChatRoomMessageFragment messageFragment = new ChatRoomMessageFragment();
                messageFragment.setChatRoomMsgCallback(mChatRoomMsgCallback);
                messageFragment.setInputCallback(new InputPanel.InputCallback() {
                    @Override
                    public boolean isInterceptSend() {
                        //如果当前被禁言,拦截消息
                        if (!TextUtils.isEmpty(mMuteTime)) {
                            if (chatRoomFragment.getActivity() != null && !chatRoomFragment.getActivity().isFinishing()) {
                                new SpeakBanDialog(chatRoomFragment.getActivity()).setBanDateTitle(mMuteTime).show();
                            }
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public void onClickSend() {
                        NewsRequestBusiness.chatroomLog();
                    }
                });
                // commitAllowingStateLoss lets the commit go through after state is saved; such a
                // change can be lost if the activity is restored.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_container, messageFragment, ChatRoomMessageFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            });

            // retry once the transaction has been committed
            mHandler.postDelayed(() -> {
                chatRoomFragment.initFragment();
            }, 50);
        } else {
            // Passes the room id to the message fragment once it is attached.
            fragment.init(mRoomId);
        }
    }

    /**
     * 聊天室消息回调接口
     */
    private ChatRoomMsgListPanel.ChatRoomMsgCallback mChatRoomMsgCallback = new ChatRoomMsgListPanel.ChatRoomMsgCallback() {
        @Override
        public boolean isShow(IMMessage msg) {
            // Returns false for messages from the logged-in IM account, and for every message when
            // no IM id is set.
            if (SystemValue.imid == null || SystemValue.imid.equals(msg.getFromAccount())) {
                return false;
            }
            return true;
        }

        @Override
        public void onLongClickMsgReply(View view, IMMessage message) {
            Log.e("点击事件Reply ", view.getClass().getSimpleName() + " " + message);
        }

        @Override
        public void onLongClickMsgReport(View view, IMMessage message) {
            Log.e("点击事件Report ", view.getClass().getSimpleName() + " " + message);

            // Sends the sender account and message content to the report API and shows the
            // server's reply message or the error as a toast.
            new CommunityBusiness().getImReport(message.getFromAccount(), message.getContent(), new BaseSubscriber<BaseResponse<String>>(getActivity()) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable throwable) {
                    // The empty-string prefix turns a null error message into the text "null"
                    // rather than throwing.
                    ToastUtil.showToast("" + throwable.getMessage());
                }

                @Override
                public void onSuccess(BaseResponse<String> returnData, boolean pullRefresh) {
                    ToastUtil.showToast(returnData.getMsg());
                }
            });
        }
    };


    private void enterRoom() {
        if (getActivity() == null) {
            return;
        }
        // Cleared before the request so a failed retry does not leave an earlier success flag set.
        hasEnterSuccess = false;
        // enter the chat room
        EnterChatRoomData data = new EnterChatRoomData(mRoomId);

        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);

        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData resultData) {

                // Clearing enterRequest first lets a later LOGINED event start a new entry.
                onLoginDone();
                // Set before the message fragment is created in initFragment.
                UiKitConst.CURRENT_USER_IMID = SystemValue.imid;

                // success
                roomInfo = resultData.getRoomInfo();
                NimUIKit.enterChatRoomSuccess(resultData, false);
                initFragment();
                hasEnterSuccess = true;
            }

            @Override
            public void onFailed(int code) {

                onLoginDone();

                if (getActivity() == null) {
                    return;
                }
                // Codes 13003 and 404 get their own messages; any other code is shown raw and
                // logged.
                if (code == 13003) {
                    updateOnlineStatus("你已被拉入黑名单，不能再进入", true);
                } else if (code == 404) {
                    updateOnlineStatus("聊天室不存在", true);
                } else {
                    updateOnlineStatus("聊天室 ErrorCode: " + code, true);
                    Log.i(IMUtil.class.getSimpleName(), "enter chat room failed, code=" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                // After an exception the IM account is logged out too, so the next LOGINED event
                // leads to a new entry.
                IMUtil.getInstance().logout();
                updateOnlineStatus("聊天室 Error: " + exception.getMessage(), true);
                Log.i(IMUtil.class.getSimpleName(), "enter chat room exception, e=" + exception.getMessage());
            }
        });
    }

    /**
     * Tells the UI kit the room was exited; the room service itself is not called here.
     */
    public void onExitedChatRoom() {
        NimUIKit.exitedChatRoom(mRoomId);
    }

    private void onLoginDone() {
        enterRequest = null;
    }

    /**
     * Both status writers share tv_status, so whichever observer fires last decides the visible
     * text.
     */
    private void updateStatusCode(String content, boolean showTip) {
        if (tv_status != null) {
            tv_status.setText(content);
            tv_status.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }
    }

    private void updateOnlineStatus(String content, boolean showTip) {
        if (tv_status != null) {
            tv_status.setText(content);
            tv_status.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Login status handler; CONNECTING and LOGINING show the same text.
     */
    public class StatusCodeObserverImpl implements Observer<StatusCode> {
        @Override
        public void onEvent(StatusCode statusCode) {
            if (statusCode == StatusCode.NET_BROKEN) {
                updateStatusCode("当前网络不可用", true);
            } else if (statusCode == StatusCode.UNLOGIN) {
                updateStatusCode("与聊天室断开连接", true);
            } else if (statusCode == StatusCode.CONNECTING) {
                updateStatusCode("连接中...", true);  // 登录中与连接中，都用
            } else if (statusCode == StatusCode.LOGINING) {
                updateStatusCode("连接中...", true);
            } else if (statusCode == StatusCode.LOGINED) {
                // Starts an entry whenever none is pending; because enterRequest is cleared after
                // each result, a LOGINED event after a finished entry also calls enterRoom.
                if (enterRequest == null) {
                    enterRoom();

                    // Refreshes the closed banner and the login overlay, whose state is read from
                    // SystemValue.token.
                    updateRoomStatus();
                }
                updateStatusCode("", false);
            } else {
                // Any other status, such as a kick-out or forbidden state, is shown with its enum
                // name.
                updateStatusCode("登录错误 " + statusCode, true);
            }
        }
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }


    /**
     * ***************************************** 退出聊天室 **************************************
     */

    private void logoutChatRoom() {
        // Leaves the room on the service, then informs the UI kit.
        NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
        onExitedChatRoom();
    }


    /**
     * ***************************************** 被踢 监听 **************************************
     */

    public class ChatRoomKickOutEventObserverImpl implements Observer<ChatRoomKickOutEvent> {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            // The reason is appended to the toast as-is; the room is not entered again here.
            if (getActivity() != null) {
                ToastHelper.showToast(getActivity(), "被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason());
            }

            onExitedChatRoom();
        }
    }

    /**
     * ***************************************** 在线状态 监听 **************************************
     */

    public class ChatRoomStatusChangeDataObserverImpl implements Observer<ChatRoomStatusChangeData> {

        @Override
        public void onEvent(ChatRoomStatusChangeData data) {
            // Connection events for other rooms are ignored.
            if (!data.roomId.equals(mRoomId)) {
                return;
            }
            if (data.status == StatusCode.CONNECTING) {
                updateOnlineStatus("连接中...", true);
            } else if (data.status == StatusCode.LOGINING) {
                updateOnlineStatus("连接中...", true);
            } else if (data.status == StatusCode.LOGINED) {
                updateOnlineStatus("连接成功", false);
            } else if (data.status == StatusCode.UNLOGIN) {
                updateOnlineStatus("与聊天室断开连接", true);

                // The enter error code is fetched only after a successful entry, and it is written
                // to the log, not shown.
                if (hasEnterSuccess) {
                    int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(mRoomId);
                    LogUtil.d(IMUtil.class.getSimpleName(), ChatRoomFragment.class.getSimpleName() + " chat room enter error code:" + code);
                }
            } else if (data.status == StatusCode.NET_BROKEN) {
                updateOnlineStatus("与聊天室断开连接", true);
            }
            LogUtil.i(IMUtil.class.getSimpleName(), ChatRoomFragment.class.getSimpleName() + " chat room online status changed to " + data.status.name());
        }
    }

    /**
     * 注册/注销聊天室相关监听
     *
     * @param register
     */

    private void registerObservers(boolean register) {
        // Passing true registers and false unregisters; the same three observer fields are used
        // both times.
        IMUtil.getInstance().registerLoginStatusCode(userStatusObserver, register);
        IMUtil.getInstance().registerChatRoomStatusChangeData(onlineStatus, register);
        IMUtil.getInstance().registerChatRoomKickOutEvent(kickOutObserver, register);
    }


}
