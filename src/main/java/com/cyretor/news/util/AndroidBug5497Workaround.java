package com.cyretor.news.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * In a full-screen (translucent status bar) window, adjustResize does not shrink the content when
 * the soft keyboard opens. This watches the visible part of the window and gives the content's
 * child the height above the keyboard while it is open, and its own height back when it closes.
 */
public class AndroidBug5497Workaround {

    /**
     * content is the activity's android.R.id.content frame, after setContentView.
     */
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final int mOriginalHeight;
    private int mUsableHeightPrevious;

    private AndroidBug5497Workaround(View content) {
        mChildOfContent = ((FrameLayout) content).getChildAt(0);
        mLayoutParams = mChildOfContent.getLayoutParams();
        mOriginalHeight = mLayoutParams.height;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A difference of more than a quarter of the window is taken as the keyboard.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                mLayoutParams.height = usableHeightNow;
            } else {
                mLayoutParams.height = mOriginalHeight;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * The bottom of the visible frame: the content is laid out from the top of the window.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
