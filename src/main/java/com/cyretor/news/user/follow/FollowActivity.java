/*
 * Shows the user's followed teams as one list: a header row for the home team, one expandable row
 * per followed team, and a footer. FollowPresenter delivers a FollowHomeEntity to onRefreshView,
 * which stores it in mEntity and builds a fresh adapter. Both row holders read mEntity while
 * binding. mCurPostion records which adapter position has its settings panel open, so opening one
 * row closes the previous one. Switch taps on push, home team and unfollow go to the presenter,
 * the last two only after a confirm dialog, and a FollowEvent on RxBus makes the presenter start
 * again.
 */
package com.cyretor.news.user.follow;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.ui.viewholder.EmptyBaseHolder;
import com.cyretor.news.R;
import com.cyretor.news.event.FollowEvent;
import com.cyretor.news.net.entity.FollowHomeEntity;
import com.cyretor.news.ui.view.CheckView;
import com.cyretor.news.user.competition.CompetitionFollowActivity;
import com.cyretor.news.util.ActivityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FollowActivity extends BaseLoadActivity<FollowPresenter> implements FollowContract.View {

    @BindView(R.id.follow_recyclerview)
    RecyclerView mRecyClerView;
    @BindView(R.id.follow_more)
    TextView mFollowMore;
    /**
     * Replaced with a new instance on every onRefreshView; onRefreshView() with no arguments only
     * redraws whichever instance is current.
     */
    FollowAdapter mAdapter;


    /**
     * The dialog most recently built by showDialog; the submit handlers dismiss through this field
     * rather than through their dialog parameter.
     */
    CommonDialog mDialog;


    /**
     * The last loaded data. HeadViewHodler reads home_team from it, so it is assigned before the
     * adapter is attached.
     */
    FollowHomeEntity mEntity;
    CLoadingDialog mCLoadingDialog;

    /**
     * Adapter position of the single expanded row: 0 is the header, and n of 1 or more is
     * follow_team index n-1.
     */
    int mCurPostion = 0;

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_follow;
    }


    @Override
    protected void initPresenter() {
        // The toolbar is set up here, before the presenter starts, because this is the first hook
        // the base activity gives this screen.
        ToolbarUtility.initBackTitle(mActivity, R.string.follow_title);
        mPresenter = new FollowPresenter(mActivity, this);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
        // The consumer is registered under the CompetitionFollowActivity.class key, which release
        // later unregisters; each FollowEvent reruns mPresenter.start(), and the null check skips
        // the event when there is no presenter.
        RxBus.getDefault().register(CompetitionFollowActivity.class, new Consumer<FollowEvent>() {
            @Override
            public void accept(FollowEvent event) throws Exception {
                if (mPresenter != null) {
                    mPresenter.start();
                }

            }
        });
    }

    /**
     * Lays rows out as position 0 header, positions 1 to size followed teams, and position size+1
     * footer; with 3 teams there are 5 rows and the footer sits at 4.
     */
    class FollowAdapter extends BaseAdapter<FollowHomeEntity.TeamEntity> {

        public FollowAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup viewGroup, int viewType) {
            View view;
            // Type 1 is the team row and also the fallback for any unknown type, 2 is the header,
            // and 7 is the footer, which gets a holder with no data binding.
            switch (viewType) {
                case 1:
                default:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_follow, viewGroup, false);
                    return new FollowViewHodelr(mActivity, view);
                case 2:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_follow_head, viewGroup, false);
                    return new HeadViewHodler(mActivity, view);
                case 7:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_follow_footer, viewGroup, false);
                    return new EmptyBaseHolder(mActivity, view);
            }
        }



        // First row is the home-team header, the row after the data is the footer
        @Override
        public int getItemType(int position) {
            if(position == 0) {
                return 2;
            }else if (position == mDataList.size() + 1){
                return 7;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            // Adds the header and footer rows; getItemType assumes the base count equals
            // mDataList.size(), so the footer lands at size+1.
            return super.getItemCount() + 2;
        }
    }

    /**
     * Shows the home team taken from mEntity, not from the list; the list is used only for the
     * empty check and for closing an open team row.
     */
    class HeadViewHodler extends BaseViewHolder<FollowHomeEntity.TeamEntity> {

        @BindView(R.id.follow_no_home)
        RelativeLayout mNoHome;
        @BindView(R.id.follow_home_layout)
        LinearLayout mHomeLayout;
        @BindView(R.id.follow_no_team)
        RelativeLayout mNoTeam;
        @BindView(R.id.follow_team_icon)
        ImageView mIcon;
        @BindView(R.id.follow_team_title)
        TextView mTitle;
        @BindView(R.id.follow_team_more)
        RelativeLayout mMore;
        @BindView(R.id.follow_team_arrow)
        ImageView mArrow;
        @BindView(R.id.follow_set_layout)
        LinearLayout mSetLayout;
        @BindView(R.id.follow_set_push)
        CheckView mSetPush;
        @BindView(R.id.follow_set_home)
        CheckView mSetHome;
        @BindView(R.id.follow_set_cancel)
        CheckView mSetCancel;

        public HeadViewHodler(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int i, List<FollowHomeEntity.TeamEntity> list) {
            // An empty home-team name shows the placeholder instead of the home layout, and an
            // empty list shows the "no followed teams" placeholder.
            mNoHome.setVisibility(TextUtils.isEmpty(mEntity.home_team.name_zh) ? View.VISIBLE : View.GONE);
            mHomeLayout.setVisibility(TextUtils.isEmpty(mEntity.home_team.name_zh) ? View.GONE : View.VISIBLE);
            mNoTeam.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            // With no home team there is nothing else to bind, so the controls and listeners below
            // are skipped.
            if(TextUtils.isEmpty(mEntity.home_team.name_zh)) {
                return;
            }
            // The panel's open state comes from isOpen, which onRefreshView sets to true when a
            // home team with a name exists.
            mSetLayout.setVisibility(mEntity.home_team.isOpen ? View.VISIBLE : View.GONE);
            mArrow.setBackgroundResource(mEntity.home_team.isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
            GlideUtil.loadImage(mActivity, mEntity.home_team.logo, mIcon,R.drawable.team_icon,R.drawable.team_icon);
            mTitle.setText(mEntity.home_team.name_zh);
            mSetPush.setCheck(mEntity.home_team.is_push == 1);
            // Both switches start checked because this row always shows the current, followed home
            // team; unchecking one is a request to undo that.
            mSetHome.setCheck(true);
            mSetCancel.setCheck(true);
            mSetPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Reacts only while the view is pressed, so the setCheck calls made during
                    // binding or in the error callback do not send a request.
                    if(!compoundButton.isPressed()) {
                        return;
                    }
                    // Requests the inverse of the stored flag and flips the model only on success;
                    // on error the switch is reset from the unchanged model. For example, is_push
                    // 1 requests 0, and success stores 0.
                    mPresenter.setPush(mEntity.home_team.team_id, mEntity.home_team.is_push == 1 ? 0 : 1, new FollowPresenter.OnRequestCallback() {
                        @Override
                        public void onRequestSuccess() {
                            mEntity.home_team.is_push = mEntity.home_team.is_push == 1 ? 0 : 1;
                        }

                        @Override
                        public void onRequestError() {
                            mSetPush.setCheck(mEntity.home_team.is_push == 1);
                        }
                    });
                }
            });
            mSetHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(!compoundButton.isPressed()) {
                        return;
                    }
                    showDialog("确定取消主队？", new CommonDialog.onCancelListener() {
                        @Override
                        public void onClickCancel(Dialog dialog) {
                            // Cancelling puts the switch back to checked, because the user had
                            // just unchecked it.
                            mSetHome.setCheck(true);
                            dialog.dismiss();
                        }
                    }, new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog dialog) {
                            // Sends home-team flag 0 for the current home team; no local field
                            // changes here.
                            mPresenter.setHomeTeam(mEntity.home_team.team_id, 0);
                            mDialog.dismiss();
                        }
                    });
                }
            });
            mSetCancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(!compoundButton.isPressed()) {
                        return;
                    }
                    showDialog("确定取消关注？", new CommonDialog.onCancelListener() {
                        @Override
                        public void onClickCancel(Dialog dialog) {
                            mSetCancel.setCheck(true);
                            dialog.dismiss();
                        }
                    }, new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog dialog) {
                            // Sends follow state 0 for the home team; the row is not updated
                            // locally here.
                            mPresenter.setStoreFollow(mEntity.home_team.team_id, 0);
                            mDialog.dismiss();
                        }
                    });
                }
            });
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the header panel. If a team row was open (mCurPostion not equal to
                    // i, which is 0 for the header), that row's entity at index mCurPostion-1 is
                    // closed and the list redrawn. For example, with position 2 open, list.get(1)
                    // is closed. mCurPostion becomes 0 even when the header is being collapsed.
                    mEntity.home_team.isOpen = !mEntity.home_team.isOpen;
                    mSetLayout.setVisibility(mEntity.home_team.isOpen ? View.VISIBLE : View.GONE);
                    mArrow.setBackgroundResource(mEntity.home_team.isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                    if(mCurPostion != i) {
                        list.get(mCurPostion - 1).isOpen = false;
                        mAdapter.notifyDataSetChanged();
                    }
                    mCurPostion = 0;
                }
            });
        }
    }

    @Override
    public void onRefreshView(FollowHomeEntity entity) {
        // Skips results that arrive once the activity reference is gone.
        if(mActivity == null) {
            return;
        }
        // Chooses the row that starts expanded: the home team when it has a name (position 0),
        // otherwise the first followed team (position 1). If neither exists, nothing is opened and
        // mCurPostion keeps its previous value.
        if(entity.home_team != null && !TextUtils.isEmpty(entity.home_team.name_zh)) {
            entity.home_team.isOpen = true;
            mCurPostion = 0;
        }else if(entity.follow_team !=null && entity.follow_team.size() > 0) {
            entity.follow_team.get(0).isOpen = true;
            mCurPostion = 1;
        }
        mEntity = entity;
        // A new adapter and layout manager on each load discard any expanded or scrolled state the
        // old list had.
        mAdapter = new FollowAdapter(mActivity);
        mAdapter.setDataList(entity.follow_team);
        mAdapter.setNeedEmpty(false);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyClerView.setAdapter(mAdapter);
    }

    public void showLoadingDialog() {
        // Creates one loading dialog lazily and reuses it for later shows; cannelLoadingDialog
        // does nothing if it was never created.
        if(mCLoadingDialog == null) {
            mCLoadingDialog = new CLoadingDialog(mActivity);
        }
        mCLoadingDialog.show();
    }

    public void cannelLoadingDialog() {
        if(mCLoadingDialog != null) {
            mCLoadingDialog.dismiss();
        }
    }

    /**
     * Binds one followed team; adapter position p maps to dataList index p-1 because the header
     * takes position 0.
     */
    class FollowViewHodelr extends BaseViewHolder<FollowHomeEntity.TeamEntity> {
        @BindView(R.id.follow_team_icon)
        ImageView mIcon;
        @BindView(R.id.follow_team_title)
        TextView mTitle;
        @BindView(R.id.follow_team_more)
        RelativeLayout mMore;
        @BindView(R.id.follow_team_arrow)
        ImageView mArrow;
        @BindView(R.id.follow_set_layout)
        LinearLayout mSetLayout;
        @BindView(R.id.follow_set_push)
        CheckView mSetPush;
        @BindView(R.id.follow_set_home)
        CheckView mSetHome;
        @BindView(R.id.follow_set_cancel)
        CheckView mSetCancel;

        public FollowViewHodelr(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<FollowHomeEntity.TeamEntity> dataList) {
            // Positions past the data size have no entity; with 3 teams, position 4 returns here
            // instead of reading index 3.
            if(position > dataList.size()) {
                return;
            }
            FollowHomeEntity.TeamEntity teamEntity = dataList.get(position - 1);
            mSetLayout.setVisibility(teamEntity.isOpen ? View.VISIBLE : View.GONE);
            GlideUtil.loadImage(mActivity, teamEntity.logo, mIcon,R.drawable.team_icon,R.drawable.team_icon);
            mArrow.setBackgroundResource(teamEntity.isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
            mTitle.setText(teamEntity.name_zh);
            mSetPush.setCheck(teamEntity.is_push == 1);
            // Unlike the header, the home switch here reflects is_home_team, and the push and home
            // requests pass team_id as a string.
            mSetHome.setCheck(teamEntity.is_home_team == 1);
            mSetCancel.setCheck(true);
            mSetPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(!compoundButton.isPressed()) {
                        return;
                    }
                    // Same pattern as the header: request the inverse flag, flip is_push only on
                    // success, and re-sync the switch from the model on error.
                    mPresenter.setPush(teamEntity.team_id + "", teamEntity.is_push == 1 ? 0 : 1, new FollowPresenter.OnRequestCallback() {
                        @Override
                        public void onRequestSuccess() {
                            teamEntity.is_push = teamEntity.is_push == 1 ? 0 : 1;
                        }

                        @Override
                        public void onRequestError() {
                            mSetPush.setCheck(teamEntity.is_push == 1);
                        }
                    });
                }
            });
            mSetHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(!compoundButton.isPressed()) {
                        return;
                    }
                    String s = "";
                    // The prompt depends on whether a home team already exists (it will be
                    // replaced) or not (only one is allowed); if this team is already the home
                    // team, the cancel-home prompt is used instead.
                    if(mEntity.home_team != null && !TextUtils.isEmpty(mEntity.home_team.team_id)){
                        s = "确定将" + teamEntity.name_zh + "设为你的主队?\n将替换您现在的主队";
                    }else {
                        s = "确定将" + teamEntity.name_zh + "设为你的主队?\n主队只能有一个";
                    }
                    showDialog(teamEntity.is_home_team == 1 ? "确定取消主队？" : s, new CommonDialog.onCancelListener() {
                        @Override
                        public void onClickCancel(Dialog dialog) {
                            // Cancel restores the switch from the model, which has not changed.
                            mSetHome.setCheck(teamEntity.is_home_team == 1);
                            dialog.dismiss();
                        }
                    }, new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog dialog) {
                            // Submit requests the opposite of the current is_home_team flag for
                            // this team.
                            mPresenter.setHomeTeam(teamEntity.team_id + "", teamEntity.is_home_team == 1 ? 0 : 1);
                            mDialog.dismiss();
                        }
                    });
                }
            });
            mSetCancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(!compoundButton.isPressed()) {
                        return;
                    }
                    showDialog("确定取消关注？", new CommonDialog.onCancelListener() {
                        @Override
                        public void onClickCancel(Dialog dialog) {
                            // Cancelling re-checks the switch, because the row stays followed.
                            mSetCancel.setCheck(true);
                            dialog.dismiss();
                        }
                    }, new CommonDialog.onSubmitListener() {
                        @Override
                        public void onClickSubmit(Dialog dialog) {
                            mPresenter.setStoreFollow(teamEntity.team_id + "", 0);
                            mDialog.dismiss();
                        }
                    });
                }
            });
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this row and closes the previously open one: the header through
                    // mEntity.home_team when mCurPostion is 0, otherwise the dataList entry at
                    // mCurPostion-1. For example, with the header open, tapping position 3 closes
                    // home_team, redraws, and sets mCurPostion to 3.
                    teamEntity.isOpen = !teamEntity.isOpen;
                    mSetLayout.setVisibility(teamEntity.isOpen ? View.VISIBLE : View.GONE);
                    mArrow.setBackgroundResource(teamEntity.isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                    if(mCurPostion != position) {
                        if (mCurPostion == 0) {
                            mEntity.home_team.isOpen = false;
                        } else {
                            dataList.get(mCurPostion - 1).isOpen = false;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    mCurPostion = position;
                }
            });
        }
    }

    @OnClick(R.id.follow_more)
    public void followMoreClick() {
        // Hands the loaded entity to the competition follow screen.
        ActivityUtil.gotoCompetitionFollowActivity(mActivity, mEntity);
    }

    private void showDialog(String title, CommonDialog.onCancelListener canclelistener, CommonDialog.onSubmitListener submitListener) {
        // A new CommonDialog is built on each call and replaces the mDialog reference, so only the
        // newest dialog is reachable through the field.
        mDialog = new CommonDialog(mActivity);
        mDialog.setContent(title);
        mDialog.setNegativeButton("取消", canclelistener);
        mDialog.setPositiveButton("确定", submitListener);
        mDialog.show();
    }

    /**
     * Redraws the current list from the entities already in memory, for example after their flags
     * change; it does nothing before the first load.
     */
    public void onRefreshView() {
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void release() {
        super.release();
        // Drops the bus subscription. It was registered under the CompetitionFollowActivity.class
        // key, so that key must be unregistered along with this class's key.
        RxBus.getDefault().unregister(FollowActivity.class);
        RxBus.getDefault().unregister(CompetitionFollowActivity.class);
    }
}
