/*
 * Shows a match header: the competition title, both team names and logos, and a score or status
 * line. The constructor inflates the layout and binds it, then loadData fills the views from a
 * MatchInfoBean and may be called repeatedly. loadData also stores the two team ids that
 * onViewClicked later uses to open team details. The status-bar height passed at construction
 * becomes the title's top margin.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.base.application.BaseApplication;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideRoundTransform;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.MatchUtil;

public class MatchDetailHeaderPageView extends FrameLayout {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.home_icon)
  ImageView mHomeIcon;
  @BindView(R.id.home_name)
  TextView mHomeName;
  @BindView(R.id.match_scroce)
  TextView mMatchScroce;
  @BindView(R.id.match_time)
  TextView mMatchTime;
  @BindView(R.id.match_tip)
  TextView mMatchTip;
  @BindView(R.id.away_icon)
  ImageView mAwayIcon;
  @BindView(R.id.away_name)
  TextView mAwayName;
  /**
   * Top margin in pixels for the title; it is 0 when the view is built from XML.
   */
  int statusBarHeight;

  /**
   * Converts 210 dp to pixels and truncates the result; for example, a density of 3.0 gives 630.
   */
  public int getHeaderHeight(){
    float density = getContext().getResources().getDisplayMetrics ().density;
    return  (int)(density * 210.0F);
  }

  /**
   * Used for XML inflation; no status-bar offset is applied.
   */
  public MatchDetailHeaderPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(0);
  }

  public MatchDetailHeaderPageView(@NonNull Context context, int statusBarHeight) {
    super(context, null);
    init(statusBarHeight);
  }


  private void init(int statusBarHeight) {
    this.statusBarHeight = statusBarHeight;
    // Inflating with a null parent drops the root's XML layout attributes, and addView then gives
    // it FrameLayout defaults.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_match_detail_header_page, null);
    // Binding searches the inflated view, so it works before the view is added to this layout.
    ButterKnife.bind(this, view);
    addView(view);
  }

  /**
   * Logos load only on the first loadData call, so later refreshes do not reload images, and
   * different team logos passed later are not shown.
   */
  private boolean first = true;
  public void loadData(NewMatchDetailEntity.MatchInfoBean matchInfoEntity) {
    // With null input, the previous texts and team ids stay unchanged.
    if(matchInfoEntity == null){
      return;
    }
    // A team id of 0 disables navigation for that team in onViewClicked.
    mHomeTeamId = matchInfoEntity.getHome_team_id();
    mAwayTeamId = matchInfoEntity.getAway_team_id();
    mTvTitle.setText(matchInfoEntity.getCompetition_name());
    // This cast requires the title's parent in the layout to be a LinearLayout.
    LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams) mTvTitle.getLayoutParams();
    params.setMargins(0,statusBarHeight,0,0);
    mHomeName.setText(matchInfoEntity.getHome_team_name());
    mAwayName.setText(matchInfoEntity.getAway_team_name());
    if(first){
      first = false;
      // The logo falls back to the team_icon drawable on failure and is drawn through a rounding
      // transform with a value of 25.
      GlideApp.with(BaseApplication.getContext()).load(matchInfoEntity.getHome_team_logo())
              .error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(),false,25)).into(mHomeIcon);
      GlideApp.with(BaseApplication.getContext()).load(matchInfoEntity.getAway_team_logo())
              .error(R.drawable.team_icon).transform(new GlideRoundTransform(getContext(),false,25)).into(mAwayIcon);
    }
    ApiViewUtil.showTypeFace(mMatchScroce);
    // The status id picks one of three display paths. For 1, 9 and 10, no score is shown and the
    // tip is the server's status text.
    if (matchInfoEntity.getStatus_id() == 1 || matchInfoEntity.getStatus_id() == 9 || matchInfoEntity.getStatus_id() == 10) {
      mMatchTip.setText(matchInfoEntity.getMatch_status());
      mMatchScroce.setText("VS");
    } else if (matchInfoEntity.getStatus_id() == 0 || matchInfoEntity.getStatus_id() == 8 ||
            matchInfoEntity.getStatus_id() == 11 || matchInfoEntity.getStatus_id() == 12 || matchInfoEntity.getStatus_id() == 13) {
      // For this group, the tip uses the server text, or MatchUtil's text for the id when the
      // server text is empty.
      mMatchScroce.setText(matchInfoEntity.getHome_scores() + " - " + matchInfoEntity.getAway_scores());
      mMatchTip.setText(TextUtils.isEmpty(matchInfoEntity.getMatch_status()) ? MatchUtil.getMatchStatus(matchInfoEntity.getStatus_id()) :
              matchInfoEntity.getMatch_status());
    } else {
      // 3 中场休息
      mMatchScroce.setText(matchInfoEntity.getHome_scores() + " - " + matchInfoEntity.getAway_scores());
      // All other ids show the score. Id 3 uses a fixed tip and leaves mMatchTime untouched. The
      // others write half-time scores, plus corners unless the home corner count is -1: half-time
      // 1 and 0 with corners 5 and 2 give "半（1:0） 角（5:2）".
      if (matchInfoEntity.getStatus_id() == 3) {
        mMatchTip.setText("中场休息");
      } else  {
        mMatchTip.setText(TextUtils.isEmpty(matchInfoEntity.getMatch_status()) ? MatchUtil.getMatchStatus(matchInfoEntity.getStatus_id()) :
                matchInfoEntity.getMatch_status());
        String halfAndCorner = "半（" + matchInfoEntity.getHalf_home_scores() + ":" + matchInfoEntity.getHalf_away_scores() + "）";
        if (matchInfoEntity.getHome_corner() != -1) {
          // 如果有角球数的话
          halfAndCorner = halfAndCorner + " 角（" + matchInfoEntity.getHome_corner() + ":" + matchInfoEntity.getAway_corner() + "）";
        }
        mMatchTime.setText(halfAndCorner);
      }
    }
  }


  private int mHomeTeamId;
  private int mAwayTeamId;

  /**
   * Icon and name of the same side share a branch; the stored id is passed as a string, and
   * nothing happens while it is 0.
   */
  @OnClick({R.id.away_icon, R.id.away_name, R.id.home_icon, R.id.home_name})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.away_icon:
      case R.id.away_name:
        if (mAwayTeamId != 0) {
          ActivityUtil.gotoTeamhDetailActivity(getContext(), "" + mAwayTeamId);
        }
        break;
      case R.id.home_icon:
      case R.id.home_name:
        if (mHomeTeamId != 0) {
          ActivityUtil.gotoTeamhDetailActivity(getContext(), "" + mHomeTeamId);
        }
        break;
    }
  }
}
