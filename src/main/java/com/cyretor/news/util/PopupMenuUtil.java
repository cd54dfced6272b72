/*
 * Shows a PopupWindow anchored below a view. It can size the popup to reach the bottom of the
 * screen, and it can dim the host activity window while the popup is open. showPopup configures
 * and shows the single PopupWindow created in the constructor, then binds any stored dismiss
 * listener. showShadowPopup then replaces that listener so that dismissing runs toggleBright
 * again. toggleBright drives the nested AnimUtil, whose value callbacks feed backgroundAlpha, and
 * the bright flag flips at each animation end, so the show call dims and the dismiss call
 * restores.
 */
package com.cyretor.news.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import com.cyretor.news.R;
import com.cyretor.news.main.community.utils.Utils;

public class PopupMenuUtil {

    /**
     * The animator always runs from START_ALPHA to END_ALPHA; which way the window fades is
     * decided by the formula in the progress callback.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private float bgAlpha = END_ALPHA;
    /**
     * False means the window is at full alpha and the next toggle dims it; it is flipped only when
     * an animation reaches its end.
     */
    private boolean bright = false;
    private AnimUtil animUtil;
    /**
     * Read by showPopup at show time: if it is null then, the window gets no dismiss listener,
     * otherwise it gets a wrapper that calls whatever this field holds at dismiss time.
     */
    private PopupWindow.OnDismissListener mOnDismissListener;

    public PopupMenuUtil(Activity mActivity) {
        this.mActivity = mActivity;
        // One PopupWindow is reused for every show, and each show call replaces its content view
        // and height.
        mPopupWindow=new PopupWindow(mActivity);
        animUtil = new AnimUtil();
    }

    /**
     * Each call re-registers both listeners on the same AnimUtil and starts a new animator.
     * Example: with bright false, progress 0.7 gives 1.7 − 0.7 = 1.0 and progress 1.0 gives 0.7,
     * so the window fades from 1 to 0.7; after bright flips, the next call uses progress directly.
     */
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，动画回调过来的值从0.7f变化到1f
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // bright 为 false 时背景从1f变暗到0.7f，为 true 时从0.7f恢复到1f
                bgAlpha = !bright ? (END_ALPHA + START_ALPHA - progress) : progress;
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // 在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Sets the alpha of the activity's own window, so the activity content fades while the popup,
     * which is a separate window, does not; the flag is re-added on every frame.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Wraps ValueAnimator.ofFloat and holds one listener of each kind. startAnimator reads the
     * range, duration and interpolator when it builds the animator. The callbacks read the
     * listener fields at call time, so replacing a listener also redirects an animator that is
     * already running.
     */
    public static class AnimUtil {

        // 定义结束和开始变化的值
        private float start = 0f;
        private float end = 1f;
        // 动画时长默认为1s
        private long duration = 1000;
        // 动画默认是匀速线性
        private Interpolator interpolator = new LinearInterpolator();
        // 值的过程变化监听
        private UpdateListener updateListener;
        // 动画结束的监听
        private EndListener endListener;
        // 动画
        private ValueAnimator valueAnimator;

        /**
         * 设置动画时长
         *
         * @param duration
         */
        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * Only stores the values; they take effect at the next startAnimator call.
         */
        public void setValueAnimator(float start, float end, long duration) {
            this.start = start;
            this.end = end;
            this.duration = duration;
        }

        /**
         * 设置动画运行类型
         *
         * @param interpolator
         */
        public void setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
        }

        /**
         * Each call builds a fresh animator from the current fields. A previous animator that is
         * still running is not stopped here.
         */
        public void startAnimator() {
            if (valueAnimator != null) {
                valueAnimator = null;
            }
            valueAnimator = ValueAnimator.ofFloat(start, end);
            // 动画的时长
            valueAnimator.setDuration(duration);
            // 设置变化类型
            valueAnimator.setInterpolator(interpolator);
            // 添加监听
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (updateListener == null) {
                        return;
                    }
                    // For ofFloat the animated value is a boxed Float, which the cast unboxes.
                    float curValue = (float) animation.getAnimatedValue();
                    updateListener.progress(curValue);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                // ValueAnimator also calls onAnimationEnd after a cancel, so the end listener runs
                // in that case too.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (endListener == null) {
                        return;
                    }
                    endListener.endUpdate(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            valueAnimator.start();
        }

        /**
         * 添加动画变化的监听
         */
        public void addUpdateListener(UpdateListener updateListener) {
            // Replaces rather than adds: only one update listener is kept.
            this.updateListener = updateListener;
        }

        /**
         * 添加动画结束的监听
         */
        public void addEndListner(EndListener endListener) {
            // Replaces rather than adds: only one end listener is kept.
            this.endListener = endListener;
        }

        public static interface UpdateListener {
            /**
             * 过程中的progress
             *
             * @param progress
             */
            void progress(float progress);
        }

        public static interface EndListener {
            /**
             * 动画结束的时候
             *
             * @param animation
             */
            void endUpdate(Animator animation);
        }
    }
    // 弹窗高度铺满锚点以下到屏幕底部（扣除底部导航栏）的区域
    public void showDownShadowPopup(View view,View contentView) {
        // Example: real height 2340, status bar 72 and anchor bottom 150 give 2340 − (72 + 150) =
        // 2118 px; getBottom is measured relative to the anchor's parent.
        int heightPixels;
        DisplayMetrics dm = new DisplayMetrics();
        // Below API 17 getRealMetrics is skipped, and dm keeps the values of a freshly constructed
        // DisplayMetrics.
        if (Build.VERSION.SDK_INT >= 17) {
            ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        }
        heightPixels=dm.heightPixels -(Utils.calcStatusBarHeight(view.getContext())+view.getBottom());
        if (navExist((Activity) view.getContext())){
            Resources resources = view.getContext().getResources();
            // The navigation bar height is subtracted only when navExist finds its background view
            // and the framework defines config_showNavigationBar; otherwise result is 0. Example:
            // 2118 − 126 = 1992.
            int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            int result;
            if (resourceId == 0) {
                result = 0;
            } else {
                int resourceId2 = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                result = resources.getDimensionPixelSize(resourceId2);
            }
            heightPixels-=result;
        }
        // Unlike showShadowPopup, this path does not dim the activity window.
        showPopup(view, contentView,heightPixels);
    }
    /**
     * Only stored here; it is bound to the window at the next show call.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
           mOnDismissListener=onDismissListener;
    }
    public void showShadowPopup(View view,View contentView) {
         // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the popup wraps its content height.
         showPopup(view, contentView,-2);
        // Set after showPopup, so it replaces the listener bound there; a listener given to
        // setOnDismissListener is therefore not called for shadow popups.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //监听PopupWindow的dismiss，从而将透明度设置回去
                toggleBright();
            }
        });
        // 弹出时将背景变暗
        toggleBright();
    }
    public void showPopup(View view,View contentView) {
        showPopup(view, contentView,-2);
    }
    /**
     * Every setting is applied before showAsDropDown so the show uses it, and the dismiss listener
     * is bound after showing.
     */
    private void showPopup(View view,View contentView,int height){
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(height);
        // A non-null background lets PopupWindow handle outside touches on older platform
        // versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The enter and exit animations come from the app's popup_style resource.
        mPopupWindow.setAnimationStyle(R.style.popup_style);
        mPopupWindow.setFocusable(true);
        //设置PopupWindow以外部分可点击：
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Placed directly below the anchor's bottom-left corner with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);

        // The wrapper checks the field again because it reads it at dismiss time, by which point
        // the field may have been set to null.
        if(mOnDismissListener!=null){
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mOnDismissListener!=null)
                    mOnDismissListener.onDismiss();
                }
            });
        }else{
            mPopupWindow.setOnDismissListener(null);
        }
    }
    /**
     * Triggers whichever dismiss listener is currently bound, so for a shadow popup it also starts
     * the restore animation.
     */
    public void dismiss(){
        mPopupWindow.dismiss();
    }

    /**
     * 判断当前手机是否有底部栏的方法
     *
     * @param activity
     * @return
     */
    private boolean navExist(Activity activity) {
        // Scans only the decor view's direct children for a view whose id resource entry is named
        // navigationBarBackground; children without an id are skipped before the name lookup.
        ViewGroup rootLayout = (ViewGroup) activity.getWindow().getDecorView();
        if (rootLayout != null) {
            for (int i = 0; i < rootLayout.getChildCount(); i++) {
                rootLayout.getChildAt(i).getContext().getPackageName();
                if (rootLayout.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(rootLayout.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
