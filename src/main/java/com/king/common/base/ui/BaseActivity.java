package com.king.common.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.king.common.R;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.dialog.CommonDialog;

import butterknife.ButterKnife;

/**
 * Root activity. onCreate sets the content view from provideContentViewId(), binds the views,
 * applies the status bar style, then runs getData(), init() and setViews() in that order, so
 * init() already sees the extras read in getData() and the bound views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity mActivity;

    /**
     * True gives dark status bar icons; subclasses that want light icons set false before
     * super.onCreate.
     */
    protected boolean mNeedLightStausBar = true;

    private CLoadingDialog mLoadingDialog;

    /** What runs when the user comes back from the settings page that showSettingDialog opened. */
    private Runnable mBackFromSettings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setScreenOrientation();
        setContentView(provideContentViewId());
        bindView();
        initToolbar();
        if (mNeedLightStausBar) {
            StatusBarUtil.setWindowLightStatusBar(this, true);
        }
        getData();
        init();
        setViews();
    }

    /**
     * Binds the ButterKnife views of the content view.
     */
    protected void bindView() {
        ButterKnife.bind(this);
    }

    /**
     * Hook for a screen that sets up a toolbar of its own before its data is read.
     */
    protected void initToolbar() {
    }

    protected void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Reads what the screen needs before init(), e.g. the intent extras.
     */
    protected void getData() {
    }

    protected abstract int provideContentViewId();

    protected abstract void init();

    protected abstract void setViews();

    protected int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    /**
     * The shared toolbar's back area shows the back icon and finishes the screen.
     */
    protected void setNeedNavigate() {
        View icon = findViewById(R.id.left_icon);
        if (icon != null) {
            icon.setBackgroundResource(R.drawable.back_black);
        }
        View back = findViewById(R.id.left_layout);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * The shared toolbar's title.
     */
    protected void setMyTitle(String title) {
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CLoadingDialog(this);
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

    /**
     * Tells the user a permission is missing and offers the app's page in the system settings;
     * onRefused runs on cancel (its button or Back), or once the user comes back from the settings.
     */
    protected void showSettingDialog(Runnable onRefused) {
        CommonDialog settingDialog = new CommonDialog(this)
                .setContent(getString(R.string.king_permission_tip))
                .setNegativeButton(getString(R.string.king_cancel), dialog -> {
                    dialog.dismiss();
                    onRefused.run();
                })
                .setPositiveButton(getString(R.string.king_go_settings), new CommonDialog.onSubmitListener() {
                    @Override
                    public void onClickSubmit(Dialog dialog) {
                        dialog.dismiss();
                        mBackFromSettings = onRefused;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                });
        settingDialog.setOnCancelListener(dialog -> onRefused.run());
        settingDialog.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Runnable back = mBackFromSettings;
        mBackFromSettings = null;
        if (back != null) {
            back.run();
        }
    }

    /**
     * Whether the soft keyboard is open for the focused view.
     */
    protected boolean isShowInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return focus != null && imm != null && imm.isActive(focus) && imm.isAcceptingText();
    }

    protected void hideInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
