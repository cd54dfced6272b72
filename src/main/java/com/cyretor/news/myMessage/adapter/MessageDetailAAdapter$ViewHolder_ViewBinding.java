/*
 * Binds the three views of a MessageDetailAAdapter row to its holder's fields by id, and clears
 * them on unbind. unbind nulls the stored holder before the fields, so a second call throws
 * IllegalStateException.
 */
package com.cyretor.news.myMessage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDetailAAdapter.ViewHolder target;

  @UiThread
  public MessageDetailAAdapter$ViewHolder_ViewBinding(MessageDetailAAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.civ_my_head = Utils.findRequiredViewAsType(source, R.id.civ_my_head, "field 'civ_my_head'", CircleImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tv_body'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the fields set in the constructor.
    target.civ_my_head = null;
    target.tv_time = null;
    target.tv_body = null;
  }
}
