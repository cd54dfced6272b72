/*
 * Five-tab bar for match lists built from FrameLayout tabs 0 to 4. Construction inflates the
 * layout and hides tabs 1 to 3 according to flags in the global cache. A tab click, whether from a
 * tap or from selectedTab, logs a statistics event, marks that tab as selected and reports its
 * position to the callback. Tab 4 requires a login token first.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.data.constant.Statistics;
import com.king.common.data.constant.SystemValue;
import com.cyretor.news.R;
import com.cyretor.news.repository.cache.GlobalCacheUtil;
import com.cyretor.news.util.ActivityUtil;

public class NewMatchTabView extends FrameLayout {

  @BindView(R.id.tv_0)
  TextView tv0;
  @BindView(R.id.fl_0)
  FrameLayout fl0;
  @BindView(R.id.tv_1)
  TextView tv1;
  @BindView(R.id.fl_1)
  FrameLayout fl1;
  @BindView(R.id.tv_2)
  TextView tv2;
  @BindView(R.id.fl_2)
  FrameLayout fl2;
  @BindView(R.id.tv_3)
  TextView tv3;
  @BindView(R.id.fl_3)
  FrameLayout fl3;
  @BindView(R.id.tv_4)
  TextView tv4;
  @BindView(R.id.fl_4)
  FrameLayout fl4;
  @BindView(R.id.view_follow)
  View viewFollow;
  /**
   * Stays null until setCallback is called; clicks still update the selection without it.
   */
  Callback mCallback;
  public interface Callback {
    /**
     * 选中
     *
     * @param position
     */
    void onSelectTab(int position);
  }

  public void setCallback(Callback mCallback) {
    this.mCallback = mCallback;
  }

  public NewMatchTabView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public NewMatchTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public NewMatchTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // Attaching to this view makes the inflated root a child here, so no separate addView is
    // needed.
    View view = LayoutInflater.from(context).inflate(R.layout.view_new_match_tab, this, true);
    ButterKnife.bind(this, view);
    // The flags are read once at construction, and a value of 1 means the tab is shown; later
    // changes in the cache do not change visibility.
    boolean showBeidan = GlobalCacheUtil.getInstance().getMatchListTabEntity().getFootball_beidan() == 1;
    boolean showLottery = GlobalCacheUtil.getInstance().getMatchListTabEntity().getLottery() == 1;
    boolean showZulottery = GlobalCacheUtil.getInstance().getMatchListTabEntity().getFootball_lottery() == 1;
    fl1.setVisibility(showBeidan? VISIBLE : GONE);
    fl2.setVisibility(showLottery? VISIBLE : GONE);
    fl3.setVisibility(showZulottery? VISIBLE : GONE);
  }

  /**
   * Goes through performClick so programmatic selection runs the same path as a tap, including
   * statistics and the login check for tab 4. Positions outside 0 to 4 do nothing.
   */
  public void selectedTab(int position){
    switch (position){
      case 0:
        fl0.performClick();
        break;
      case 1:
        fl1.performClick();
        break;
      case 2:
        fl2.performClick();
        break;
      case 3:
        fl3.performClick();
        break;
      case 4:
        fl4.performClick();
        break;
    }
  }

  // 关注tab上面的小点
  public void showFollowTag(boolean show){
    viewFollow.setVisibility(show?VISIBLE:GONE);
  }

  /**
   * Exactly one tab is selected for positions 0 to 4.
   */
  private void selectedTabUI(int position) {
    fl0.setSelected(position == 0);
    fl1.setSelected(position == 1);
    fl2.setSelected(position == 2);
    fl3.setSelected(position == 3);
    fl4.setSelected(position == 4);
  }

  @OnClick({R.id.fl_0, R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4})
  public void onViewClicked(View view) {
    // Stays 0 only if an id outside the five tabs arrives, which the click binding does not send.
    int position = 0;
    switch (view.getId()) {
      case R.id.fl_0:
        position = 0;
        break;
      case R.id.fl_1:
        position = 1;
        Statistics.buttonClick(getContext(), "Match_list_beidan");
        break;
      case R.id.fl_2:
        position = 2;
        Statistics.buttonClick(getContext(), "Match_list_jingcai");
        break;
      case R.id.fl_3:
        position = 3;
        Statistics.buttonClick(getContext(), "Match_list_zucai");
        break;
      case R.id.fl_4:
        // Without a token, the login screen opens and the method returns early, so neither the
        // selection nor the callback changes.
        if (TextUtils.isEmpty(SystemValue.token)) {
          ActivityUtil.gotoLoginActivity(getContext());
          return;
        }
        position = 4;
        Statistics.buttonClick(getContext(), "Match_list_follow");
        break;
    }
    // The selection UI updates before the callback runs, so the callback sees the new state.
    selectedTabUI(position);
    if(mCallback != null) {
      mCallback.onSelectTab(position);
    }
  }

}
