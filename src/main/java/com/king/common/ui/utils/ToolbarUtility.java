/*
 * Sets up a shared title bar inside an activity by looking up fixed view ids (title, left back
 * area, right icons and right text tip) with findViewById, so the activity's content must already
 * contain that layout or the casts yield null and the calls throw. The initBackTitle overloads
 * only forward to four initBackBtn variants, which differ in the left icon (default back_black or
 * a given drawable) and in what a click does: hide the keyboard and finish, hide the keyboard then
 * call back, or only call back. The class holds no state, and a later call on the same view
 * replaces the earlier text, icon or click listener.
 */
package com.king.common.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.king.common.R;

public class ToolbarUtility {
    /**
     * 初始化子页面头部
     */
    public static void initTitle(AppCompatActivity activity, int resId) {
        // The string resource is resolved here, so this overload behaves exactly like the String
        // one.
        initTitle(activity, activity.getString(resId));
    }

    public static void initTitleTip(AppCompatActivity activity, String title) {
        // Sets the same title view as initTitle.
        TextView tvTitle = (TextView) activity.findViewById(R.id.title);
        tvTitle.setText(title);
    }
    public static void initTitle(AppCompatActivity activity, String title) {
        // 标题
        TextView tvTitle = (TextView) activity.findViewById(R.id.title);
        tvTitle.setText(title);
    }

    /**
     * 初始化左侧返回键
     */
    public static void initBackTitle(AppCompatActivity activity, int resId) {
        // Here resId is a string resource for the title, not an icon, so the default back icon is
        // used and a click hides the keyboard and finishes the activity.
        initBackBtn(activity, activity.getString(resId));
    }

    public static void initBackTitle(AppCompatActivity activity, String title) {
        initBackBtn(activity, title);
    }
    public static void initBackTitle(AppCompatActivity activity, String title, int resId) {
        // Here resId is the icon drawable and the title is used as given.
        initBackBtn(activity, title, resId);
    }
    public static void initBackTitle(AppCompatActivity activity, String title, int resId, OnBackListener listener) {
        // Routes to the public variant whose click only calls the listener and neither hides the
        // keyboard nor finishes.
        initBackBtn(activity, title, resId, listener);
    }
    public static void initBackTitle(AppCompatActivity activity, int resId, OnBackListener listener) {
        // The string resource becomes the title, and the variant used hides the keyboard and then
        // calls the listener.
        initBackBtn(activity, activity.getString(resId), listener);
    }
    public static void initBackTitle(AppCompatActivity activity, String title, OnBackListener listener) {
        initBackBtn(activity, title, listener);
    }
    public static void initBackBtn(final AppCompatActivity activity, final String title) {
        // The whole left_layout is the click target, so taps anywhere in it, not only on the icon,
        // go back.
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.left_layout);
        ImageView imageView = (ImageView) activity.findViewById(R.id.left_icon);
        // 标题
        TextView tvTitle = (TextView) activity.findViewById(R.id.title);
        tvTitle.setText(title);

        // 左侧图标
        imageView.setBackgroundResource(R.drawable.back_black);

        // 设置监听事件
        layout.setOnClickListener(new View.OnClickListener() {

            // The keyboard is hidden first, while the focused view still exists to supply the
            // window token, and only then is the activity finished.
            @Override
            public void onClick(View arg0) {
                // 隐藏键盘
                closeInputMethod(activity);
                // 关闭本Activity
                activity.finish();
            }
        });
    }

    /**
     * A click here only calls the listener, so the listener must finish the activity itself if it
     * should close; with a null listener the back area does nothing.
     */
    public static void initBackBtn(AppCompatActivity activity, String title, int resId, final OnBackListener listener) {
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.left_layout);
        ImageView imageView = (ImageView) activity.findViewById(R.id.left_icon);
        // 标题
        TextView tvTitle = (TextView) activity.findViewById(R.id.title);
        tvTitle.setText(title);

        // 左侧图标
        imageView.setBackgroundResource(resId);

        // 设置监听事件
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onBackFinish();
                }
            }
        });
    }


    /**
     * Reached from initBackTitle(activity, title, resId); it behaves like the two-argument variant
     * but with the caller's icon.
     */
    private static void initBackBtn(final AppCompatActivity activity, String title, int resId) {
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.left_layout);
        ImageView imageView = (ImageView) activity.findViewById(R.id.left_icon);
        // 标题
        TextView tvTitle = (TextView) activity.findViewById(R.id.title);
        tvTitle.setText(title);

        // 左侧图标
        imageView.setBackgroundResource(resId);

        // 设置监听事件
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 隐藏键盘
                closeInputMethod(activity);
                // 关闭本Activity
                activity.finish();
            }
        });
    }

    /**
     * The keyboard is hidden before the listener runs, but the activity is not finished here;
     * closing it is left to onBackFinish.
     */
    private static void initBackBtn(final AppCompatActivity activity, String title, final OnBackListener listener) {
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.left_layout);
        ImageView imageView = (ImageView) activity.findViewById(R.id.left_icon);
        // 标题
        TextView tvTitle = (TextView) activity.findViewById(R.id.title);
        tvTitle.setText(title);

        // 左侧图标
        imageView.setBackgroundResource(R.drawable.back_black);

        // 设置监听事件
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 隐藏键盘
               closeInputMethod(activity);
                if (listener != null) {
                    listener.onBackFinish();
                }
            }
        });
    }

    /**
     * Callback for the back area in the variants that do not finish the activity themselves.
     */
    public interface OnBackListener {
        void onBackFinish();
    }

    /**
     * 初始化右侧是按钮
     * imgId 为图片
     */
    public static void initRightIcon(AppCompatActivity activity, int imgId, View.OnClickListener listener) {
        // right_icon is a TextView, and imgId is set as its background drawable.
        TextView textView = (TextView) activity.findViewById(R.id.right_icon);
        textView.setBackgroundResource(imgId);
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.right_icon_layout);
        // Making the container visible is what reveals the right icon; the whole container takes
        // the click.
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(listener);
    }

    public static void initRightIcon2(AppCompatActivity activity, int imgId, View.OnClickListener listener) {
        ImageView imageView = (ImageView) activity.findViewById(R.id.right_icon_2);
        imageView.setBackgroundResource(imgId);
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.right_icon_layout_2);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(listener);
    }
    /**
     * 初始化右侧是文本
     * strId 为文本
     */
    public static void initRightTip(AppCompatActivity activity, int strId, View.OnClickListener listener) {
        // strId is a string resource id, which setText(int) looks up itself.
        TextView imageView = (TextView) activity.findViewById(R.id.right_tip);
        imageView.setText(strId);
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.right_tip_layout);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(listener);
    }
    /**
     * 隐藏右侧文本
     */
    public static void goneRightTip(AppCompatActivity activity) {
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.right_tip_layout);
        layout.setVisibility(View.GONE);
        // The listener is dropped as well, so showing the tip again needs a fresh call to
        // initRightTip.
        layout.setOnClickListener(null);
    }

    /**
     * 获取右侧第二个图标
     */
    public static View getRightView(AppCompatActivity activity) {
        // Returns the view that initRightIcon2 fills, so callers can change it later.
        return (ImageView) activity.findViewById(R.id.right_icon_2);
    }

    /**
     * 关闭键盘
     */
    private static void closeInputMethod(AppCompatActivity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow is only called while an input method is active; flag 0 means
            // no extra hide conditions.
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
