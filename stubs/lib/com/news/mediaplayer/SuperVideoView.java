/* Stand-in for the product maker's own mediaplayer module (com.news.mediaplayer), which is not published. */
package com.news.mediaplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The player of a match stream. No media can be decoded here, so it shows the stream's title,
 * routes and play state instead of a picture, and keeps the play time: start() plays the selected
 * route (the first when none is selected), a tap on another route switches to it, the position
 * grows while playing, and the callback hears it every second. A tap on the full-screen button moves the player between its two
 * containers; the close button pauses and tells the callback.
 */
public class SuperVideoView extends FrameLayout {

    public interface Callback {
        void onSwitchFullScreen(boolean fullScreen);

        void onVideoPlayerInfo(int playTime);

        void onClose();
    }

    private static final long TICK_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTitleView;
    private final TextView mStateView;
    private final LinearLayout mRoutesView;
    private final List<VideoBean> mRoutes = new ArrayList<>();
    private Callback mCallback;
    private String mTitle = "";
    private String mSource = "";
    private VideoBean mRoute;
    private boolean mLive;
    private boolean mPlaying;
    private boolean mFullScreen;
    private long mPlayedMs;
    private long mResumedAt;
    private ViewGroup mNormalContainer;
    private ViewGroup mFullScreenContainer;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPlaying) {
                if (mCallback != null) {
                    mCallback.onVideoPlayerInfo(getCurrentPosition());
                }
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public SuperVideoView(Context context) {
        this(context, null);
    }

    public SuperVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mStateView = new TextView(context);
        mStateView.setTextColor(Color.LTGRAY);
        mRoutesView = new LinearLayout(context);
        mRoutesView.setGravity(Gravity.CENTER);
        box.addView(mTitleView);
        box.addView(mStateView);
        box.addView(mRoutesView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView fullScreen = new TextView(context);
        fullScreen.setText("⛶");
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setPadding(24, 24, 24, 24);
        fullScreen.setOnClickListener(v -> switchFullScreen());
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            pause();
            if (mCallback != null) {
                mCallback.onClose();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        showState();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void loadData(String title, List<VideoBean> routes, String source) {
        mTitle = title == null ? "" : title;
        mSource = source == null ? "" : source;
        mRoutes.clear();
        if (routes != null) {
            mRoutes.addAll(routes);
        }
        mRoute = mRoutes.isEmpty() ? null : mRoutes.get(0);
        for (VideoBean route : mRoutes) {
            if (route.isSelected()) {
                mRoute = route;
                break;
            }
        }
        mRoutesView.removeAllViews();
        showState();
    }

    public void setLive(boolean live) {
        mLive = live;
        showState();
    }

    public void setContainer(ViewGroup normalContainer, ViewGroup fullScreenContainer) {
        mNormalContainer = normalContainer;
        mFullScreenContainer = fullScreenContainer;
    }

    /** Plays the selected route; without a route there is nothing to play. */
    public void start() {
        if (mPlaying || mRoute == null) {
            return;
        }
        mPlaying = true;
        mResumedAt = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, TICK_MS);
        showState();
    }

    public void pause() {
        if (mPlaying) {
            mPlayedMs += SystemClock.uptimeMillis() - mResumedAt;
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
        }
        showState();
    }

    /** Stops playing and forgets the play time. */
    public void release() {
        pause();
        mPlayedMs = 0;
        showState();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Milliseconds played so far. */
    public int getCurrentPosition() {
        return (int) (mPlayedMs + (mPlaying ? SystemClock.uptimeMillis() - mResumedAt : 0));
    }

    private void switchFullScreen() {
        ViewGroup target = mFullScreen ? mNormalContainer : mFullScreenContainer;
        if (target == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        target.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreen = !mFullScreen;
        if (mCallback != null) {
            mCallback.onSwitchFullScreen(mFullScreen);
        }
    }

    private void selectRoute(VideoBean route) {
        boolean playing = mPlaying;
        pause();
        mRoute = route;
        if (playing) {
            start();
        }
        showState();
    }

    private void showState() {
        if (mRoutesView.getChildCount() != mRoutes.size()) {
            mRoutesView.removeAllViews();
            for (VideoBean route : mRoutes) {
                TextView item = new TextView(getContext());
                item.setText(route.getName());
                item.setPadding(16, 8, 16, 8);
                item.setOnClickListener(v -> selectRoute(route));
                mRoutesView.addView(item);
            }
        }
        for (int i = 0; i < mRoutes.size(); i++) {
            ((TextView) mRoutesView.getChildAt(i)).setTextColor(mRoutes.get(i) == mRoute ? Color.WHITE : Color.GRAY);
        }
        mTitleView.setText(mSource.isEmpty() ? mTitle : mTitle + " · " + mSource);
        String state = mRoute == null ? "无视频源" : mPlaying ? "播放中" : "已暂停";
        String route = mRoute == null ? "" : mRoute.getName() + " ";
        mStateView.setText((mLive ? "直播 " : "") + route + state);
    }
}
