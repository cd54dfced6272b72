/*
 * Binds five views from IssueUpdateActivity's layout to the activity's fields and later clears
 * them. The constructor looks up each view by id under a root view and throws if one is missing or
 * of the wrong type. unbind nulls the fields and may run only once per binding.
 */
package com.cyretor.news.main.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class IssueUpdateActivity_ViewBinding implements Unbinder {
    private IssueUpdateActivity target;

    @UiThread
    public IssueUpdateActivity_ViewBinding(IssueUpdateActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueUpdateActivity_ViewBinding(IssueUpdateActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field in its message, if the id is absent under
        // source or the view is not of the given class.
        target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
        target.btnIssue = Utils.findRequiredViewAsType(source, R.id.btn_issue, "field 'btnIssue'", Button.class);
        target.editIssueContent = Utils.findRequiredViewAsType(source, R.id.edit_issue_content, "field 'editIssueContent'", EditText.class);
        target.txtIssueNum = Utils.findRequiredViewAsType(source, R.id.txt_issue_num, "field 'txtIssueNum'", TextView.class);
        target.gvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gvPhotos'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueUpdateActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCancel = null;
        target.btnIssue = null;
        target.editIssueContent = null;
        target.txtIssueNum = null;
        target.gvPhotos = null;
    }
}
