/*
 * Fills the fields of BsItemViewHolder from its row layout and empties them again on unbind. The
 * holder's constructor calls ButterKnife.bind, which builds this object from the holder and its
 * item view. The ids are the same eleven that the Aisa binding uses, so both row layouts must
 * define all of them. Calling unbind() a second time throws.
 */
package com.cyretor.news.main.match.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;

public class NewMatchIndexItemAdapter$BsItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, or null once unbind() has run; the null check in unbind() depends on this.
   */
  private NewMatchIndexItemAdapter.BsItemViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or names a view of another class,
   * so a missing or retyped view in the bs layout stops the holder from being created.
   */
  @UiThread
  public NewMatchIndexItemAdapter$BsItemViewHolder_ViewBinding(
      NewMatchIndexItemAdapter.BsItemViewHolder target, View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPrimary = Utils.findRequiredViewAsType(source, R.id.tv_primary, "field 'tvPrimary'", TextView.class);
    target.tvPrimary1 = Utils.findRequiredViewAsType(source, R.id.tv_primary_1, "field 'tvPrimary1'", TextView.class);
    target.tvPrimary2 = Utils.findRequiredViewAsType(source, R.id.tv_primary_2, "field 'tvPrimary2'", TextView.class);
    target.tvPrimary3 = Utils.findRequiredViewAsType(source, R.id.tv_primary_3, "field 'tvPrimary3'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvFinish1 = Utils.findRequiredViewAsType(source, R.id.tv_finish_1, "field 'tvFinish1'", TextView.class);
    target.tvFinish2 = Utils.findRequiredViewAsType(source, R.id.tv_finish_2, "field 'tvFinish2'", TextView.class);
    target.tvFinish3 = Utils.findRequiredViewAsType(source, R.id.tv_finish_3, "field 'tvFinish3'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchIndexItemAdapter.BsItemViewHolder target = this.target;
    // Guards against a second unbind(): the first call leaves target null, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field goes back to null so the holder no longer references the inflated row.
    target.tvCompany = null;
    target.tvPrimary = null;
    target.tvPrimary1 = null;
    target.tvPrimary2 = null;
    target.tvPrimary3 = null;
    target.tvFinish = null;
    target.tvFinish1 = null;
    target.tvFinish2 = null;
    target.tvFinish3 = null;
    target.ivArrow = null;
    target.llContent = null;
  }
}
