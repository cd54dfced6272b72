/*
 * Builds a match-detail header that switches between an info page and a video player, driven by a
 * two-value State. The constructors inflate the layout, bind the child views, wire both callbacks
 * and apply the NORMAL state. loadData turns stream URLs into player lines, but passes them to the
 * player only on its first call. The live-page click moves to LIVE and the player's close moves
 * back to NORMAL; a one-time request is sent once playback passes five minutes.
 */
package com.cyretor.news.ui.view.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiService;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.utils.LogUtil;
import com.news.mediaplayer.SuperVideoView;
import com.news.mediaplayer.VideoBean;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.main.match.entity.NewMatchDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛直播/集锦头部
 */
public class MatchDetailHeaderView extends FrameLayout {

    @BindView(R.id.common_index_activity_view_status_bar)
    View viewStatusBar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.match_detail_icon)
    ImageView matchDetailIcon;
    @BindView(R.id.view_match_detail_header_live_page)
    MatchDetailHeaderLivePageView viewMatchDetailHeaderLivePage;
    @BindView(R.id.view_super_video)
    SuperVideoView viewSuperVideo;
    /**
     * Taken from the constructor's Context by a cast, so the view must be created with an Activity
     * or init throws ClassCastException.
     */
    Activity mActivity;
    State mState = State.NORMAL;
    List<VideoBean> mVideoBeanList = new ArrayList<>();

    /**
     * Set false after the first loadData, so later calls still rebuild mVideoBeanList and refresh
     * the info page but never call viewSuperVideo.loadData again.
     */
    boolean mFirsInit = true;
    /**
     * Latched true before the request is sent, so the five-minute report goes out at most once per
     * view instance, even if that request fails.
     */
    boolean mRequestLiveMin5 = false;

    public MatchDetailHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MatchDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // Every constructor calls this, so the header is fully inflated and bound before any
        // public method can be used.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_match_detail_header, this, true);
        ButterKnife.bind(this, view);
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(mActivity)));
        //播放器
        viewSuperVideo.setCallback(new SuperVideoView.Callback() {
            @Override
            public void onSwitchFullScreen(boolean fullScreen) {
            }

            @Override
            public void onVideoPlayerInfo(int playTime) {
                // Uses the player's own position rather than playTime; the threshold is 5 * 60 *
                // 1000 = 300000 ms.
                if (!mRequestLiveMin5 && viewSuperVideo.getCurrentPosition() >= 5 * 60 * 1000) {
                    LogUtil.e("视频观看", "视频观看>=5分钟");
                    mRequestLiveMin5 = true;
                    ApiService.wrap(NewsApplication.getServiceInterface().matchLiveMin5(), String.class).subscribe(new ApiBaseSubscribe<ApiBaseResponse<String>>() {
                        @Override
                        protected void onSuccess(ApiBaseResponse<String> response, boolean isCache) {
                        }

                        @Override
                        protected void onError(ApiServiceException ex) {
                        }
                    });
                }
            }

            @Override
            public void onClose() {
                //关闭播放器，回到普通模式
                setCurrentState(State.NORMAL);
            }
        });
        //直播和集锦选择
        viewMatchDetailHeaderLivePage.setCallback(new MatchDetailHeaderLivePageView.Callback() {
            @Override
            public void onLiveClick() {
                setCurrentState(State.LIVE);
            }
        });
        // Applies the initial NORMAL state so the info page is visible and the player is hidden
        // and not started.
        setCurrentState(mState);
    }

    /**
     * 加载直播集锦列表
     *
     * @param matchInfoBean
     * @param list
     */
    public void loadData(NewMatchDetailEntity.MatchInfoBean matchInfoBean, List<String> list) {
        // Cleared first so repeated calls replace the line list instead of appending; a null list
        // leaves it empty.
        mVideoBeanList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Lines are labelled from 1, so three URLs give "线路1", "线路2", "线路3", and only the
                // first gets true as its last argument.
                mVideoBeanList.add(new VideoBean("线路" + (i + 1), list.get(i), 0, i == 0));
            }
        }

        String title = "";
        String sorce = "";
        if (matchInfoBean != null) {
            // Example: home "A" scoring 2 and away "B" scoring 1 gives the title "A 2-1 B".
            title = matchInfoBean.getHome_team_name() + " " + matchInfoBean.getHome_scores() + "-" + matchInfoBean.getAway_scores() + " " + matchInfoBean.getAway_team_name();
        }
        if (mFirsInit) {
            mFirsInit = false;
            viewSuperVideo.loadData(title, mVideoBeanList, sorce);
        }


        // The info page is told whether at least one stream URL exists; a null or empty list gives
        // false.
        viewMatchDetailHeaderLivePage.loadData(matchInfoBean, list != null && list.size() > 0);
    }

    public void setRingResource(boolean b) {
        viewMatchDetailHeaderLivePage.setRingResource(b);
    }

    public void setRingVisibility(boolean visibility) {
        viewMatchDetailHeaderLivePage.setRingVisibility(visibility);
    }

    public void setBackgroundAlpha(float alpha) {
        viewMatchDetailHeaderLivePage.setAlpha(alpha);
    }

    /**
     * 设置直播数据
     */

    public void setLiveData(ViewGroup viewGroup) {
        // Marks the player as live and hands it flContent together with the caller's container.
        viewSuperVideo.setLive(true);
        viewSuperVideo.setContainer(flContent,viewGroup);
    }

    /**
     * 开始直播
     */
    public void startLive() {
        viewSuperVideo.start();
    }
    /**
     * 暂停直播
     */
    public void pauseLive() {
        viewSuperVideo.pause();
    }

    public void releaseLive() {
        viewSuperVideo.release();
    }

    //设置当前状态
    private void setCurrentState(State state) {
        // Any state other than NORMAL is treated as LIVE: the info page is hidden and the player
        // is shown and started at once.
        this.mState = state;
        if (this.mState == State.NORMAL) {
            //普通模式
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.color_28293d));
            viewMatchDetailHeaderLivePage.setVisibility(View.VISIBLE);
            viewSuperVideo.setVisibility(View.GONE);
        } else {
            //直播模式
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.black));
            viewMatchDetailHeaderLivePage.setVisibility(View.GONE);
            viewSuperVideo.setVisibility(View.VISIBLE);
            viewSuperVideo.start();
        }
    }

    public enum State {
        NORMAL,//普通模式
        LIVE//直播模式
    }
}
