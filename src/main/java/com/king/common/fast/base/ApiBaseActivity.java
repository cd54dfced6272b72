package com.king.common.fast.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.king.common.R;
import com.king.common.fast.dialog.LoadingDialog;
import com.king.common.fast.utils.StatusBarUtil;

import butterknife.ButterKnife;

/**
 * Activity of the fast screens. onCreate sets the content view from layoutId(), binds the views,
 * draws the content behind a transparent status bar, then runs initCreateAfterView(). The flags
 * are read there, so subclasses set them before super.onCreate.
 */
public abstract class ApiBaseActivity extends AppCompatActivity implements ICommonToolbar {

    protected Activity mActivity;

    /**
     * True gives dark status bar icons, false light ones.
     */
    protected boolean mLightStatusBar = true;

    /**
     * True pads the content by the status bar height; false leaves that space to the screen (a
     * spacer view sized with setStatusBarHeight).
     */
    protected boolean mNeedInsetStatusBar = true;

    private Style mNavigateStyle = Style.DARK;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(layoutId());
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarTranslucentStatus(this);
        StatusBarUtil.setWindowLightStatusBar(this, mLightStatusBar);
        if (mNeedInsetStatusBar) {
            ViewGroup content = findViewById(android.R.id.content);
            content.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        initCreateAfterView(savedInstanceState);
    }

    protected abstract int layoutId();

    protected abstract void initCreateAfterView(Bundle savedInstanceState);

    /**
     * Sizes a spacer view to the status bar height.
     */
    protected void setStatusBarHeight(View view) {
        StatusBarUtil.setStatusBarHeight(view);
    }

    @Override
    public void setNeedNavigate() {
        View icon = findViewById(R.id.left_icon);
        if (icon != null) {
            icon.setBackgroundResource(R.drawable.back_black);
        }
        applyNavigateStyle();
        View back = findViewById(R.id.left_layout);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    public void setMyTitle(String title) {
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setNavigateStyle(Style style) {
        mNavigateStyle = style;
        applyNavigateStyle();
    }

    @Override
    public void setNavigateBackgroundColor(int color) {
        View toolbar = findViewById(R.id.toolbar_layout);
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    private void applyNavigateStyle() {
        int color = mNavigateStyle == Style.LIGHT ? Color.WHITE : ContextCompat.getColor(this, R.color.king_text);
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setTextColor(color);
        }
        View icon = findViewById(R.id.left_icon);
        if (icon != null && icon.getBackground() != null) {
            icon.getBackground().mutate().setTint(color);
        }
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
