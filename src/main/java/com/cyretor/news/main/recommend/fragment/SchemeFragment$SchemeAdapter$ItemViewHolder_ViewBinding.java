/*
 * Wires the views of one list row to the fields of its holder and releases them again. The
 * constructor looks up fourteen views by id in the row's root view and stores each one in the
 * matching field of the holder. unbind sets the same fields back to null. A binding can be unbound
 * once: the first call clears the stored holder, so any later call throws.
 */
package com.cyretor.news.main.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.widget.CircleImageView;

public class SchemeFragment$SchemeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private SchemeFragment.SchemeAdapter.ItemViewHolder target;

  @UiThread
  public SchemeFragment$SchemeAdapter$ItemViewHolder_ViewBinding(
      SchemeFragment.SchemeAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // viewSpecialist is only needed as a plain View, so it is found without a class check. The
    // other lookups also check the view's class. Each lookup throws an exception naming the field
    // if the id is absent from the row layout.
    target.viewSpecialist = Utils.findRequiredView(source, R.id.view_specialist, "field 'viewSpecialist'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvRecentRate = Utils.findRequiredViewAsType(source, R.id.tv_recent_rate, "field 'tvRecentRate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvWinning = Utils.findRequiredViewAsType(source, R.id.tv_winning, "field 'tvWinning'", TextView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvRecentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_title, "field 'tvRecentTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchemeTag = Utils.findRequiredViewAsType(source, R.id.tv_scheme_tag, "field 'tvSchemeTag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored reference is read and cleared first, so a second call finds null and throws
    // before touching any field.
    SchemeFragment.SchemeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.viewSpecialist = null;
    target.civHead = null;
    target.tvRecentRate = null;
    target.tvName = null;
    target.tvRecord = null;
    target.tvWinning = null;
    target.tvSpeciality = null;
    target.llTag = null;
    target.tvRecentTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvSchemeTag = null;
    target.tvMoney = null;
    target.tvRed = null;
  }
}
