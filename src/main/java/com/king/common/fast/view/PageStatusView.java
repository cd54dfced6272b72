/*
 * An overlay view that inflates its own status layout and switches between a loading panel and a
 * failure panel, or hides itself. The retry listener is attached once, in the constructor. It
 * reads mCallback only when clicked, so setCallback may be called before or after construction,
 * and with no callback set the click does nothing.
 */
package com.king.common.fast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.common.R;

/**
 * Status of a page laid over its content: loading() shows a spinner, failure() a message with a
 * retry control that calls the Callback, success() hides the view so the content shows.
 */
public class PageStatusView extends FrameLayout {

    public enum Status {
        LOADING, FAILURE, SUCCESS
    }

    public interface Callback {
        void onClickRefresh();
    }

    private View mLoadingPanel;
    private View mFailurePanel;
    private Callback mCallback;

    public PageStatusView(@NonNull Context context) {
        this(context, null);
    }

    public PageStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.king_page_status, this, true);
        mLoadingPanel = findViewById(R.id.king_status_loading);
        mFailurePanel = findViewById(R.id.king_status_failure);
        findViewById(R.id.king_status_refresh).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onClickRefresh();
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void loading() {
        setVisibility(VISIBLE);
        mLoadingPanel.setVisibility(VISIBLE);
        // Each status method sets both panels, so switching from any earlier state leaves exactly
        // one panel shown.
        mFailurePanel.setVisibility(GONE);
    }

    public void failure() {
        setVisibility(VISIBLE);
        mLoadingPanel.setVisibility(GONE);
        mFailurePanel.setVisibility(VISIBLE);
    }

    public void success() {
        // Only the outer view is hidden. The panels keep their last state until the next loading()
        // or failure() resets them.
        setVisibility(GONE);
    }
}
