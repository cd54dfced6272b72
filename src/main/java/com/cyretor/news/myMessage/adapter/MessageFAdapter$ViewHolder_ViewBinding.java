/*
 * Looks up the five views of a MessageFAdapter row by id into its holder's fields, and nulls them
 * again in unbind. Because the stored holder is cleared first, unbind works once and a second call
 * throws IllegalStateException.
 */
package com.cyretor.news.myMessage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageFAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageFAdapter.ViewHolder target;

  @UiThread
  public MessageFAdapter$ViewHolder_ViewBinding(MessageFAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if an id is missing from the row view or its view has another class. The quoted field
    // name appears in that error.
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tv_body'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor so that no view stays referenced.
    target.head_image = null;
    target.tv_name = null;
    target.tv_body = null;
    target.tv_num = null;
    target.rl_father = null;
  }
}
