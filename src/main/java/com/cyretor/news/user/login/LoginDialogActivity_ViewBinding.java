/*
 * Links LoginDialogActivity's annotated fields to the views with matching ids under a root view,
 * and attaches debounced click listeners that call its handler methods. The one-argument
 * constructor uses the window's decor view as that root. Each view that gets a listener is also
 * kept in its own field so unbind can detach it. unbind clears both the activity's fields and
 * those listeners, and can run only once per binding.
 */
package com.cyretor.news.user.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class LoginDialogActivity_ViewBinding implements Unbinder {
    private LoginDialogActivity target;

    private View view7f090655;
    private View view7f090331;
    private View view7f090270;
    private View view7f09032f;

    @UiThread
    public LoginDialogActivity_ViewBinding(LoginDialogActivity target) {
        // The decor view contains the whole window, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginDialogActivity_ViewBinding(final LoginDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has another view type, and names
        // the field in the message.
        target.tvLoginWechatTip = Utils.findRequiredViewAsType(source, R.id.tv_login_wechat_tip, "field 'tvLoginWechatTip'", TextView.class);
        target.tvLoginqqTip = Utils.findRequiredViewAsType(source, R.id.tv_login_qq_tip, "field 'tvLoginqqTip'", TextView.class);
        target.mLoginError = Utils.findRequiredViewAsType(source, R.id.login_error, "field 'mLoginError'", TextView.class);
        // tv_phone_login is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'mPhoneLogin' and method 'onPhoneLoginClick'");
        target.mPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'mPhoneLogin'", TextView.class);
        view7f090655 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onLoginWechat'");
        target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", LinearLayout.class);
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onLoginQQ'");
        target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", LinearLayout.class);
        view7f09032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginQQ();
            }
        });
        target.tvloginTip = Utils.findRequiredViewAsType(source, R.id.login_tip, "field 'tvloginTip'", TextView.class);
        // iv_close has a handler but no field, so only its view is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginDialogActivity target = this.target;
        // target is set to null before anything else, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginWechatTip = null;
        target.tvLoginqqTip = null;
        target.mLoginError = null;
        target.mPhoneLogin = null;
        target.mLoginWechat = null;
        target.loginQq = null;
        target.tvloginTip = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        view7f090655.setOnClickListener(null);
        view7f090655 = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
    }
}
