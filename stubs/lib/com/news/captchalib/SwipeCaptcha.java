/* Stand-in for the product maker's own captchalib module (com.news.captchalib), which is not published. */
package com.news.captchalib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Random;

/**
 * A swipe-to-match captcha over its image: a square gap sits at a random place, and a square
 * piece on the same line is dragged sideways with the finger. On release the piece matches when
 * it is within a sixth of its size of the gap: the callback hears matchSuccess and the piece stays;
 * otherwise it hears matchFailed and the piece goes back to the start. createCaptcha() places a
 * new gap.
 */
public class SwipeCaptcha extends ImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptcha swipeCaptcha);

        void matchFailed(SwipeCaptcha swipeCaptcha);
    }

    private final Random mRandom = new Random();
    private final Paint mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPiecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCaptchaMatchCallback mCallback;
    private float mSize;
    private float mGapX;
    private float mGapY;
    private float mOffset;
    private float mDownX;
    private float mDownOffset;
    private boolean mMatched;

    public SwipeCaptcha(Context context) {
        this(context, null);
    }

    public SwipeCaptcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGapPaint.setColor(Color.argb(160, 0, 0, 0));
        mPiecePaint.setColor(Color.rgb(0x43, 0xcd, 0x80));
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        mCallback = callback;
    }

    /** Puts the gap at a new random place in the right two thirds and the piece back at the start. */
    public void createCaptcha() {
        mSize = Math.min(getWidth(), getHeight()) / 4f;
        float minX = getWidth() / 3f;
        mGapX = minX + mRandom.nextFloat() * Math.max(0, getWidth() - mSize - minX);
        mGapY = mRandom.nextFloat() * Math.max(0, getHeight() - mSize);
        mOffset = 0;
        mMatched = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSize <= 0) {
            return;
        }
        if (!mMatched) {
            canvas.drawRect(mGapX, mGapY, mGapX + mSize, mGapY + mSize, mGapPaint);
        }
        canvas.drawRect(mOffset, mGapY, mOffset + mSize, mGapY + mSize, mPiecePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMatched || mSize <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownOffset = mOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = Math.max(0, Math.min(getWidth() - mSize, mDownOffset + event.getX() - mDownX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(mOffset - mGapX) < mSize / 6f) {
                    mMatched = true;
                    mOffset = mGapX;
                    invalidate();
                    if (mCallback != null) {
                        mCallback.matchSuccess(this);
                    }
                } else {
                    mOffset = 0;
                    invalidate();
                    if (mCallback != null) {
                        mCallback.matchFailed(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
