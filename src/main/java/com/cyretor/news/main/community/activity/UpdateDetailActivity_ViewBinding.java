/*
 * Finds the update detail screen's views under a root view, stores thirteen of them in the
 * activity's fields, and wires five clickable views to three handlers. The avatar, left and right
 * areas call onViewClicked with the tapped view; the like layout calls likeClick and the send
 * button calls sendComment. unbind nulls those thirteen fields and detaches all five listeners,
 * and may run only once per binding; a second call throws IllegalStateException.
 */
package com.cyretor.news.main.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cyretor.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which uses that to reject a repeated call.
   */
  private UpdateDetailActivity target;

  /**
   * Held only so unbind can clear the listeners; leftClickView and rightClickView are the only way
   * to reach the rl_left and rl_right views.
   */
  private View avatarClickView;

  private View layoutLikeClickView;

  private View sendClickView;

  private View leftClickView;

  private View rightClickView;

  @UiThread
  public UpdateDetailActivity_ViewBinding(UpdateDetailActivity target) {
    // Delegates with the decor view as root so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDetailActivity_ViewBinding(final UpdateDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked separate the avatar from rl_left and rl_right by the view's
        // id.
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.srl_update_detail = Utils.findRequiredViewAsType(source, R.id.srl_update_detail, "field 'srl_update_detail'", SmartRefreshLayout.class);
    target.txtLikenum = Utils.findRequiredViewAsType(source, R.id.txt_likenum, "field 'txtLikenum'", TextView.class);
    // The field recyclerUpdateDetail is bound to the id recycler_comment; changing either name
    // must keep this pairing.
    target.recyclerUpdateDetail = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerUpdateDetail'", RecyclerView.class);
    target.layoutContentDetail = Utils.findRequiredViewAsType(source, R.id.layout_content_detail, "field 'layoutContentDetail'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.editCommentContent = Utils.findRequiredViewAsType(source, R.id.edit_comment_content, "field 'editCommentContent'", EditText.class);
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
    // The like layout is both stored and clickable; cbLike is looked up separately and gets no
    // listener here.
    view = Utils.findRequiredView(source, R.id.layout_like, "field 'layoutLike' and method 'likeClick'");
    target.layoutLike = Utils.castView(view, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
    layoutLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // likeClick takes no view, so it cannot tell which view was tapped; only layout_like calls
        // it.
        target.likeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendComment'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // sendComment also takes no argument; each debounced tap on the button calls it once.
        target.sendComment();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.viewLottieZan = Utils.findRequiredViewAsType(source, R.id.view_lottie_zan, "field 'viewLottieZan'", LottieAnimationView.class);
    // rl_left and rl_right are bound for clicks only and share onViewClicked with the avatar.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDetailActivity target = this.target;
    // Reading the field into a local first lets the null check and the clearing act on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.srl_update_detail = null;
    target.txtLikenum = null;
    target.recyclerUpdateDetail = null;
    target.layoutContentDetail = null;
    target.scrollView = null;
    target.editCommentContent = null;
    target.cbLike = null;
    target.layoutLike = null;
    target.btnSend = null;
    target.tv_no_data = null;
    target.viewLottieZan = null;

    // Each anonymous listener captures the activity, so clearing them keeps the views from holding
    // it after unbind.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    layoutLikeClickView.setOnClickListener(null);
    layoutLikeClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
