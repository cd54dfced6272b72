/*
 * Connects UserInfoActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields, and wires the face, next and location views to
 * the activity's click handlers. unbind reverses this by nulling every field and detaching those
 * listeners. It can run only once per binding, because a second call throws. Both steps are marked
 * for the UI thread.
 */
package com.cyretor.news.user.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyretor.news.R;
import com.cyretor.news.ui.view.ChoseCardView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The clickable views are also kept here, apart from the activity's fields, so that unbind can
   * still remove their listeners after the activity's references are nulled.
   */
  private View viewFace;

  private View viewNext;

  private View viewLocation;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, lookups search the window's whole view tree through its decor view, so
    // the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.commonIndexActivityViewStatusBar = Utils.findRequiredView(source, R.id.common_index_activity_view_status_bar, "field 'commonIndexActivityViewStatusBar'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The view is fetched once and used for both the typed field and the click listener.
    // findRequiredView fails with this quoted field-and-method description if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.user_info_face, "field 'mFace' and method 'onFaceClick'");
    target.mFace = Utils.castView(view, R.id.user_info_face, "field 'mFace'", ImageView.class);
    viewFace = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not fire onFaceClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceClick();
      }
    });
    target.mNick = Utils.findRequiredViewAsType(source, R.id.user_info_nick, "field 'mNick'", EditText.class);
    target.mSexGroup = Utils.findRequiredViewAsType(source, R.id.user_info_sex, "field 'mSexGroup'", RadioGroup.class);
    target.mSexM = Utils.findRequiredViewAsType(source, R.id.user_info_sex_m, "field 'mSexM'", RadioButton.class);
    target.mSexW = Utils.findRequiredViewAsType(source, R.id.user_info_sex_w, "field 'mSexW'", RadioButton.class);
    target.mSexNoe = Utils.findRequiredViewAsType(source, R.id.user_info_sex_none, "field 'mSexNoe'", RadioButton.class);
    target.mCityCard = Utils.findRequiredViewAsType(source, R.id.user_info_city, "field 'mCityCard'", ChoseCardView.class);
    target.mDayCard = Utils.findRequiredViewAsType(source, R.id.user_info_day, "field 'mDayCard'", ChoseCardView.class);
    view = Utils.findRequiredView(source, R.id.user_info_next, "field 'mNext' and method 'onCommitClick'");
    target.mNext = Utils.castView(view, R.id.user_info_next, "field 'mNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onLocationClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target first marks the binding as released. A repeat unbind then hits this check
    // and throws instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonIndexActivityViewStatusBar = null;
    target.mTitle = null;
    target.mFace = null;
    target.mNick = null;
    target.mSexGroup = null;
    target.mSexM = null;
    target.mSexW = null;
    target.mSexNoe = null;
    target.mCityCard = null;
    target.mDayCard = null;
    target.mNext = null;
    target.llLocation = null;

    // Listeners are detached from the retained views because each anonymous listener captures the
    // activity as target.
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
