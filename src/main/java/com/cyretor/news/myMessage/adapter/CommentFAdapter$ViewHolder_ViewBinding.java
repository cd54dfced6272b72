/*
 * Wires each view field of a CommentFAdapter.ViewHolder to its child view in the row, and clears
 * those fields again on unbind. The constructor resolves every id against the source view and
 * keeps the holder. unbind drops that holder first and then nulls every field, so each binding can
 * be released only once.
 */
package com.cyretor.news.myMessage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentFAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here and later cleared. It becomes null once unbind has run,
   * which is how a second unbind call is detected.
   */
  private CommentFAdapter.ViewHolder target;

  @UiThread
  public CommentFAdapter$ViewHolder_ViewBinding(CommentFAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error. Any id added here must exist in
    // the layout the holder inflates.
    target.rl_father = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rl_father'", RelativeLayout.class);
    target.civ_my_head = Utils.findRequiredViewAsType(source, R.id.civ_my_head, "field 'civ_my_head'", CircleImageView.class);
    // view_unread is only needed as a plain View, so it is looked up without a type check.
    target.view_unread = Utils.findRequiredView(source, R.id.view_unread, "field 'view_unread'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_my_do = Utils.findRequiredViewAsType(source, R.id.tv_my_do, "field 'tv_my_do'", TextView.class);
    target.tv_type_one = Utils.findRequiredViewAsType(source, R.id.tv_type_one, "field 'tv_type_one'", TextView.class);
    target.ll_type_two = Utils.findRequiredViewAsType(source, R.id.ll_type_two, "field 'll_type_two'", LinearLayout.class);
    target.civ_head_two = Utils.findRequiredViewAsType(source, R.id.civ_head_two, "field 'civ_head_two'", CircleImageView.class);
    target.tv_author_name_two = Utils.findRequiredViewAsType(source, R.id.tv_author_name_two, "field 'tv_author_name_two'", TextView.class);
    target.tv_author_body_two = Utils.findRequiredViewAsType(source, R.id.tv_author_body_two, "field 'tv_author_body_two'", TextView.class);
    target.tv_no_data_two = Utils.findRequiredViewAsType(source, R.id.tv_no_data_two, "field 'tv_no_data_two'", TextView.class);
    target.ll_has_data_two = Utils.findRequiredViewAsType(source, R.id.ll_has_data_two, "field 'll_has_data_two'", LinearLayout.class);
    target.ll_type_three = Utils.findRequiredViewAsType(source, R.id.ll_type_three, "field 'll_type_three'", LinearLayout.class);
    target.civ_head_three = Utils.findRequiredViewAsType(source, R.id.civ_head_three, "field 'civ_head_three'", CircleImageView.class);
    target.tv_author_name_three = Utils.findRequiredViewAsType(source, R.id.tv_author_name_three, "field 'tv_author_name_three'", TextView.class);
    target.tv_author_body_three = Utils.findRequiredViewAsType(source, R.id.tv_author_body_three, "field 'tv_author_body_three'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy the holder to a local so the stored reference can be cleared before the views are
    // released.
    CommentFAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing the row's views. Any field added to the
    // constructor must also be cleared in this list.
    target.rl_father = null;
    target.civ_my_head = null;
    target.view_unread = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_my_do = null;
    target.tv_type_one = null;
    target.ll_type_two = null;
    target.civ_head_two = null;
    target.tv_author_name_two = null;
    target.tv_author_body_two = null;
    target.tv_no_data_two = null;
    target.ll_has_data_two = null;
    target.ll_type_three = null;
    target.civ_head_three = null;
    target.tv_author_name_three = null;
    target.tv_author_body_three = null;
  }
}
