/*
 * Shows pushes in a frame that holds one at a time, animates them in and out, and dismisses them
 * by timer or by a horizontal swipe. addView removes the previously added child before adding the
 * new one, then restarts a five-second Handler countdown that ends in removeAllViews. A
 * LayoutTransition set up in init plays the entry and exit animations. dispatchTouchEvent pauses
 * the countdown while a finger is down and drags the whole container sideways by moving its layout
 * bounds. On release it clears the frame after a swipe wider than 300 px, or otherwise snaps back
 * and restarts the countdown.
 */
package com.cyretor.news.ui.view.push;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.common.utils.LogUtil;

import java.util.LinkedList;
import java.util.Queue;

public class PushContainerView extends FrameLayout {

    public PushContainerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PushContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PushContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private static final int DELAY_TIME = 5*1000;

    /**
     * Created with the looper of the thread that builds the view, so removeRunnable runs on that
     * thread.
     */
    Handler mHandler = new Handler();

    /**
     * Holds the child added last, and addView keeps it at one entry. removeAllViews does not touch
     * this queue, so after a timed removal the head may be a child already gone from the frame.
     * The next addView then only drops that child from the queue, because removeView does nothing
     * for a view that is not a child.
     */
    Queue<View> mViews = new LinkedList<>();

    boolean mTransitionFinish = true;

    int direction = -1;

    Runnable removeRunnable = new Runnable() {
        @Override
        public void run() {
            removeAllViews();
        }
    };

    private void init(Context context){
        LayoutTransition transitioner = new LayoutTransition();
        // The animators are built with a null target; LayoutTransition points them at each child
        // it animates.
        transitioner.setAnimator(LayoutTransition.APPEARING, getAppearingAnimation());
        transitioner.setDuration(LayoutTransition.APPEARING, 200);
        transitioner.setStartDelay(LayoutTransition.APPEARING, 0);

        transitioner.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation());
        transitioner.setDuration(LayoutTransition.DISAPPEARING, 200);

        transitioner.setAnimator(LayoutTransition.CHANGE_APPEARING, getAppearingChangeAnimation());
        transitioner.setDuration(200);

        transitioner.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, getDisappearingChangeAnimation());
        transitioner.setDuration(200);
        transitioner.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transitioner.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        transitioner.addTransitionListener(new LayoutTransition.TransitionListener(){

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup containerView, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup containerView, View view, int transitionType) {
                mTransitionFinish = true;
            }
        });
        setLayoutTransition(transitioner);
    }

    /**
     * 添加动画
     */
    private Animator getAppearingAnimation() {
        // A new child starts at twice its size, fully transparent and 400 px to the right. It
        // settles at normal size, opaque and in place.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 2f,1),
                ObjectAnimator.ofFloat(null, "ScaleY", 2f,1),
                ObjectAnimator.ofFloat(null,"Alpha",0f,1f),
                ObjectAnimator.ofFloat(null,"translationX",400f,0f));
        return set;
    }

    /**
     * 消失动画
     */
    private Animator getDisappearingAnimation() {
        // The exit mirrors the entry: the child shrinks to nothing, fades out and slides 400 px to
        // the right.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 1,0),
                ObjectAnimator.ofFloat(null, "ScaleY", 1,0),
                ObjectAnimator.ofFloat(null,"Alpha",1f,0f),
                ObjectAnimator.ofFloat(null,"translationX",0f,400f));
        return set;
    }
    /**
     * 消失动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    private Animator getDisappearingChangeAnimation() {
        PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt("left", 0, 0);
        PropertyValuesHolder pvhTop = PropertyValuesHolder.ofInt("top", 0, 0);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofInt("right", 0, 0);
        PropertyValuesHolder pvhBottom = PropertyValuesHolder.ofInt("bottom", 0, 0);
        // Siblings that move because a child left shrink to zero scale and grow back to full size
        // during the move; rotation stays at 0 throughout.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f, 1f);
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat("rotation", 0f, 0f, 0f);
        ObjectAnimator animChanger =
                ObjectAnimator.ofPropertyValuesHolder((Object) null, pvhLeft, pvhTop,
                        pvhRight, pvhBottom, pvhScaleX, pvhScaleY, pvhRotation);
        return animChanger;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private Animator getAppearingChangeAnimation() {
        PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt("left", 0, 0);
        PropertyValuesHolder pvhTop = PropertyValuesHolder.ofInt("top", 0, 0);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofInt("right", 0, 0);
        PropertyValuesHolder pvhBottom = PropertyValuesHolder.ofInt("bottom", 0, 0);
        // Siblings that move because a child arrived swell to three times their size and then
        // return to normal.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 3f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 3f, 1f);
        ObjectAnimator animChanger =
                ObjectAnimator.ofPropertyValuesHolder((Object) null, pvhLeft, pvhTop,
                        pvhRight, pvhBottom,pvhScaleX,pvhScaleY);
        return animChanger;
    }

    @Override
    public void addView(View child) {
        // Keeps one push on screen: with A showing, adding B removes A first, which runs A's exit
        // animation, and then adds B.
        if(mViews.size()>=1){
            View remove = mViews.remove();
            if(remove!=null){
                removeView(remove);
            }
        }
        super.addView(child);
        mViews.add(child);
        // Clearing every pending callback restarts the countdown from this add. For example, adds
        // at 0 s and at 3 s remove everything at 8 s, not at 5 s.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(removeRunnable,DELAY_TIME);
    }

    float downX;

    float downY;

    /**
     * Container bounds captured at touch down; each move offsets from these values, so the drag
     * does not accumulate.
     */
    int left;
    int right;
    int top;
    int bottom;
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                left = getLeft();
                right = getRight();
                top = getTop();
                bottom = getBottom();
                direction = -1;

                // Auto-removal is paused for as long as the finger stays down.
                mHandler.removeCallbacks(removeRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the container moves under the finger,
                // which would shift any coordinates measured relative to this view.
                float dx =event.getRawX() - downX;
                float dy =event.getRawY() - downY;
                LogUtil.e("BaseDragLayout","getRawX:"+event.getRawX());
                LogUtil.e("BaseDragLayout","downX:"+downX);
                LogUtil.e("BaseDragLayout","getLeft:"+left);
                // Only the horizontal offset is applied. Pressed with left 0 and right 1080, a
                // finger moved 120 px right lays the container out from 120 to 1200, with top and
                // bottom unchanged.
                layout((int) (left+dx),top,(int) (right+dx),bottom);
                break;
            case MotionEvent.ACTION_UP:
                float dx1 =event.getRawX() - downX;
                float dy1 =event.getRawY() - downY;
                // a horizontal swipe beyond the threshold dismisses the push
                if (Math.abs(dx1) > 300) {
                    // A swipe in either direction counts, since the absolute value is compared.
                    // Returning true before super means the children never see this ACTION_UP, and
                    // no new countdown is posted.
                    removeAllViews();
                    return true;
                }
                LogUtil.e("BaseDragLayout","MotionEvent.ACTION_UP");
                // A shorter drag restores the bounds saved at touch down and restarts the
                // five-second countdown from the moment of release.
                layout(left,top,right,bottom);
                mHandler.postDelayed(removeRunnable,DELAY_TIME);
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtil.e("BaseDragLayout","MotionEvent.ACTION_CANCEL");
                // The push snaps back and the five-second countdown starts again, as on ACTION_UP.
                layout(left,top,right,bottom);
                mHandler.postDelayed(removeRunnable,DELAY_TIME);
                break;
        }
        // Every event except a dismissing release is still passed on, so the children receive taps
        // as usual.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending removal so that it cannot run after the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }
}
