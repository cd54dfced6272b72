/*
 * Binds the six views of a message list row onto the fields of a MyMessageViewHolder and clears
 * them again. The constructor looks each view up by id in the row's root view and stores it on the
 * holder. unbind releases those references and works only once per binding object, because it
 * nulls its own target first.
 */
package com.cyretor.news.myMessage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class MyMessageViewHolder_ViewBinding implements Unbinder {

    private MyMessageViewHolder target;

    @UiThread
    public MyMessageViewHolder_ViewBinding(MyMessageViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes it fail with an
        // exception naming the field, so the row layout and these ids must match.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.rlFather = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rlFather'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvNum = null;
        target.ivArrow = null;
        target.rlFather = null;
    }
}
