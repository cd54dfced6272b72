/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib:basesdk, chatroom), which is not served in the version the app needs. */
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM server of the SDK, kept in this process: one logged-in account, the chat rooms it has
 * entered, and the observers of each kind of event. Requests answer from the main looper, as the
 * SDK's do. A message sent reaches every observer of its kind of conversation, and so every screen
 * showing that conversation. No one manages the rooms here, so no one is ever kicked out of one.
 * The server lives as long as the application instance, as it would in the app's process.
 */
public final class LocalIM {

    /** The account or the token is wrong (here: empty). */
    public static final int CODE_BAD_LOGIN = 302;
    /** There is no such chat room (here: an empty room id). */
    public static final int CODE_NO_ROOM = 404;
    /** The request needs a login, or a chat room entered, that there is not. */
    public static final int CODE_NOT_READY = 1000;

    private static LocalIM sInstance;
    private static Object sApplication;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private StatusCode mStatus = StatusCode.UNLOGIN;
    private String mAccount;
    private final Set<String> mRooms = new HashSet<>();
    private final Map<String, Integer> mEnterErrors = new HashMap<>();
    private final List<Observer<StatusCode>> mStatusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomStatusChangeData>> mRoomStatusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> mKickOutObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> mRoomMessageObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> mMessageObservers = new ArrayList<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    private LocalIM() {
        mServices.put(AuthService.class, new AuthService() {
            @Override
            public AbortableFuture<LoginInfo> login(LoginInfo info) {
                return LocalIM.this.login(info);
            }

            @Override
            public void logout() {
                LocalIM.this.logout();
            }
        });
        mServices.put(AuthServiceObserver.class, (AuthServiceObserver) (observer, register) ->
                register(mStatusObservers, observer, register));
        mServices.put(ChatRoomService.class, new ChatRoomService() {
            @Override
            public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
                return enter(data.getRoomId());
            }

            @Override
            public void exitChatRoom(String roomId) {
                mRooms.remove(roomId);
            }

            @Override
            public int getEnterErrorCode(String roomId) {
                Integer code = mEnterErrors.get(roomId);
                return code == null ? 0 : code;
            }

            // Both sendMessage implementations here ignore the resend flag, which in the SDK marks
            // a message that failed being sent again.
            @Override
            public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
                return send((Message) message, true);
            }
        });
        mServices.put(ChatRoomServiceObserver.class, new ChatRoomServiceObserver() {
            @Override
            public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
                register(mRoomStatusObservers, observer, register);
            }

            @Override
            public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
                register(mKickOutObservers, observer, register);
            }

            @Override
            public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
                register(mRoomMessageObservers, observer, register);
            }
        });
        mServices.put(MsgService.class, (MsgService) (message, resend) -> send((Message) message, false));
        mServices.put(MsgServiceObserve.class, (MsgServiceObserve) (observer, register) ->
                register(mMessageObservers, observer, register));
    }

    public static synchronized LocalIM get() {
        Object application = currentApplication();
        if (sInstance == null || sApplication != application) {
            sInstance = new LocalIM();
            sApplication = application;
        }
        return sInstance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public <T> T getService(Class<T> serviceClass) {
        Object service = mServices.get(serviceClass);
        if (service == null) {
            throw new IllegalArgumentException("no such service: " + serviceClass.getName());
        }
        return serviceClass.cast(service);
    }

    public StatusCode getStatus() {
        return mStatus;
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    private static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }

    private void setStatus(StatusCode status) {
        mStatus = status;
        notify(mStatusObservers, status);
    }

    /**
     * Any non-empty token is taken, as there is no server to check it. Logging in as another
     * account logs the current one out first. The callback hears of the login before the
     * observers hear LOGINED.
     */
    private AbortableFuture<LoginInfo> login(LoginInfo info) {
        Future<LoginInfo> future = new Future<>();
        mHandler.post(() -> {
            if (future.mAborted) {
                return;
            }
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                future.finish(false, null, CODE_BAD_LOGIN);
                return;
            }
            if (mAccount != null && !mAccount.equals(info.getAccount())) {
                logout();
            }
            mAccount = info.getAccount();
            setStatus(StatusCode.LOGINING);
            future.finish(true, info, 0);
            setStatus(StatusCode.LOGINED);
        });
        return future;
    }

    /** Leaves every room entered (their observers hear UNLOGIN), then the login ends. */
    private void logout() {
        for (String roomId : new ArrayList<>(mRooms)) {
            mRooms.remove(roomId);
            notify(mRoomStatusObservers, new ChatRoomStatusChangeData(roomId, StatusCode.UNLOGIN));
        }
        mAccount = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private AbortableFuture<EnterChatRoomResultData> enter(String roomId) {
        Future<EnterChatRoomResultData> future = new Future<>();
        mHandler.post(() -> {
            if (future.mAborted) {
                return;
            }
            int code = mStatus != StatusCode.LOGINED ? CODE_NOT_READY : TextUtils.isEmpty(roomId) ? CODE_NO_ROOM : 0;
            if (code != 0) {
                mEnterErrors.put(roomId, code);
                future.finish(false, null, code);
                return;
            }
            mEnterErrors.remove(roomId);
            mRooms.add(roomId);
            future.finish(true, new EnterChatRoomResultData(new ChatRoomInfo(roomId)), 0);
            notify(mRoomStatusObservers, new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
        });
        return future;
    }

    /** A room message needs its room entered, a one-to-one message a login. */
    private InvocationFuture<Void> send(Message message, boolean chatRoom) {
        Future<Void> future = new Future<>();
        mHandler.post(() -> {
            boolean ready = mStatus == StatusCode.LOGINED && message.mChatRoom == chatRoom
                    && (!chatRoom || mRooms.contains(message.mSessionId));
            if (!ready) {
                future.finish(false, null, CODE_NOT_READY);
                return;
            }
            message.mFromAccount = mAccount;
            future.finish(true, null, 0);
            // The sender's own observers get the message too, unlike the SDK, which does not pass
            // a user's own sent messages to its receive-message observers.
            notify(chatRoom ? mRoomMessageObservers : mMessageObservers, Collections.singletonList(message));
        });
        return future;
    }

    /** A text message, built by the message builders; the sender is filled in when it is sent. */
    public static final class Message implements IMMessage {

        private final String mSessionId;
        private final String mContent;
        private final boolean mChatRoom;
        private String mFromAccount;

        public Message(String sessionId, String content, boolean chatRoom) {
            mSessionId = sessionId;
            mContent = content;
            mChatRoom = chatRoom;
        }

        @Override
        public String getSessionId() {
            return mSessionId;
        }

        @Override
        public String getFromAccount() {
            return mFromAccount;
        }

        @Override
        public String getContent() {
            return mContent;
        }

        @Override
        public String toString() {
            return mFromAccount + ": " + mContent;
        }
    }

    private static final class Future<T> implements AbortableFuture<T> {

        private RequestCallback<T> mCallback;
        private boolean mDone;
        private boolean mAborted;
        private boolean mSuccess;
        private T mResult;
        private int mCode;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            mCallback = callback;
            deliver();
        }

        @Override
        public boolean abort() {
            if (mDone) {
                return false;
            }
            mAborted = true;
            return true;
        }

        void finish(boolean success, T result, int code) {
            mDone = true;
            mSuccess = success;
            mResult = result;
            mCode = code;
            deliver();
        }

        /**
         * Only onSuccess or onFailed is ever called here, while the SDK also reports a request
         * that ends in an exception through onException.
         */
        private void deliver() {
            if (mDone && !mAborted && mCallback != null) {
                RequestCallback<T> callback = mCallback;
                mCallback = null;
                if (mSuccess) {
                    callback.onSuccess(mResult);
                } else {
                    callback.onFailed(mCode);
                }
            }
        }
    }
}
