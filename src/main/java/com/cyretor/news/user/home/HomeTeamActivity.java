/*
 * Lets the user pick one home team from a four-column grid and save it. HomeTeamPresenter loads
 * the teams and marks the current home team. The grid's click handler keeps at most one isSelect
 * flag set, and the confirm button sends the selected team's id back to the presenter; on success
 * the presenter calls onNext() to refresh user info and close. When opened with the register
 * extra, back and the toolbar's skip tip lead to the main screen instead of just closing, and an
 * RxBus subscription reloads the list on follow changes.
 */
package com.cyretor.news.user.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.event.RxBus;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.ui.dialog.CLoadingDialog;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.event.FollowEvent;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.entity.FollowTeamEntity;
import com.cyretor.news.user.competition.CompetitionFollowActivity;
import com.cyretor.news.util.ActivityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeTeamActivity extends BaseLoadActivity<HomeTeamPresenter> implements HomeTeamContract.View {
    @BindView(R.id.home_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_team_ok)
    TextView mNext;
    HomeTeamAapter mAdapter;
    FollowTeamEntity mEntity;
    /**
     * Boolean intent extra; true marks the registration path.
     */
    public static final String EXTAR_FOME_REGISTER="EXTAR_FOME_REGISTER";
    boolean isRegister=false;
    /**
     * Position of the selected team. The presenter sets it for the pre-selected home team and the
     * click handler updates it, so the next click knows which row to clear; it starts at 0.
     */
    int mLastCurPostion;

    @Override
    protected void getExtraDatas() {
        super.getExtraDatas();
        // initPresenter and initSuccessViews read isRegister, so they see this extra only if this
        // method runs first.
        if (getIntent() != null){
            isRegister = getIntent().getBooleanExtra(EXTAR_FOME_REGISTER,false);
        }
    }


    @Override
    protected void initPresenter() {
        mPresenter = new HomeTeamPresenter(mActivity,this);
        mPresenter.start();
        if(isRegister){
            ToolbarUtility.initBackTitle(mActivity, R.string.home_team_tile, new ToolbarUtility.OnBackListener() {
                @Override
                public void onBackFinish() {
                    ActivityUtil.gotoMainActivity(mActivity);
                    finish();
                }
            });
            ToolbarUtility.initRightTip(mActivity,R.string.user_info_pass,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.gotoMainActivity(mActivity);
                    finish();
                }
            });
        }else {
            ToolbarUtility.initBackTitle(mActivity, R.string.home_team_tile);
        }
        // Any FollowEvent reloads the team list, so follow changes made on other screens appear
        // here. release() drops this key again.
        RxBus.getDefault().register(CompetitionFollowActivity.class, new Consumer<FollowEvent>() {
            @Override
            public void accept(FollowEvent followEvent) throws Exception {
                if (mPresenter!=null)
                    mPresenter.start();
            }
        });
    }

    @Override
    protected void initSuccessViews() {
        // On the registration path the button shows the OK text; otherwise it shows the save text.
        mNext.setText(isRegister?R.string.common_ok:R.string.common_save);
    }

    @Override
    public void onRefreshView(FollowTeamEntity mEntity) {
        this.mEntity = mEntity;
        if (mRecyclerView != null){
            mAdapter = new HomeTeamAapter(mActivity);
            mAdapter.setDataList(mEntity.follow_teams);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            mRecyclerView.setAdapter(mAdapter);

        }
    }

    @Override
    public void onSelectPostion(int post) {
        this.mLastCurPostion = post;
    }
    @OnClick(R.id.home_team_ok)
    public void onFollowNextClick(){
        String team_id="";
        // If several flags are set, the last selected team in the list wins; team_id becomes a
        // string and stays empty when no team is selected.
        for (FollowTeamEntity.TeamDataEntity dataEntity:mEntity.follow_teams){
            if (dataEntity.isSelect)
                team_id = ""+dataEntity.team_id;
        }
        if (TextUtils.isEmpty(team_id)){
            ToastUtil.showToast("请选择你的主队");
            return;
        }

        mPresenter.setHomeTeam(team_id);
    }


    @Override
    protected void release() {
        super.release();
        // Removes the RxBus key registered in initPresenter, so follow events no longer reach this
        // activity after release.
        RxBus.getDefault().unregister(CompetitionFollowActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Opens the main screen only on the registration path; finish() runs in both cases.
        super.onBackPressed();
        if(isRegister){
            ActivityUtil.gotoMainActivity(mActivity);
        }
        finish();
    }

    /**
     * Created on first use and reused for every later request.
     */
    CLoadingDialog mCLoadingDialog;

    @Override
    public void showLoadingDialog() {
        if (mCLoadingDialog == null){
            mCLoadingDialog = new CLoadingDialog(mActivity);
        }
        mCLoadingDialog.show();
    }

    @Override
    public void cannelLoadingDialog() {
        if (mCLoadingDialog != null)
            mCLoadingDialog.dismiss();
    }

    @Override
    public void onNext() {
        // The registration path opens the main screen before closing; in both cases the cached
        // user info is refreshed because the home team has just changed.
        if (isRegister){
            ActivityUtil.gotoMainActivity(mActivity);
        }

        UserHelper.getInstance().getUserInfo(mActivity);
        finish();
    }

    /**
     * Feeds the team list into the grid; every row has the single item type 1 and uses the same
     * team item layout.
     */
    class HomeTeamAapter extends BaseAdapter<FollowTeamEntity.TeamDataEntity>{

        public HomeTeamAapter(Activity activity){
            super(activity);
        }
        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View mItemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_competition_team_item,parent,false);
            return new HomeTeamViewHolder(mActivity,mItemView);
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }
    }
    class HomeTeamViewHolder extends BaseViewHolder<FollowTeamEntity.TeamDataEntity> {
        @BindView(R.id.follow_team_title)
        TextView mTitle;
        @BindView(R.id.follow_team_icon)
        ImageView mIcon;
        @BindView(R.id.follow_team_select)
        ImageView mSelect;

        View mRootView;

        public HomeTeamViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootView = itemView;

        }

        @Override
        public void bind(int position, final List<FollowTeamEntity.TeamDataEntity> dataList) {
            // Ignores positions past the end of the list.
            if (position > dataList.size()-1)
                return;
            final FollowTeamEntity.TeamDataEntity dataEntity = dataList.get(position);
            mTitle.setText(dataEntity.name_zh);
            GlideUtil.loadImageCircle(mActivity,dataEntity.logo,mIcon);
            mSelect.setVisibility(dataEntity.isSelect?View.VISIBLE:View.GONE);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a selected team deselects it and leaves nothing selected, so the
                    // confirm button then shows the choose-a-team toast.
                    dataEntity.isSelect = !dataEntity.isSelect;
                    mSelect.setVisibility(dataEntity.isSelect?View.VISIBLE:View.GONE);
                    // only one team can stay selected: clear the previous choice
                    if (mLastCurPostion!=position){
                        // Example: with team 0 selected, tapping team 2 sets team 2, clears team 0
                        // and redraws every row so team 0's mark disappears; mLastCurPostion then
                        // becomes 2.
                        dataList.get(mLastCurPostion).isSelect = false;
                        mAdapter.notifyDataSetChanged();
                    }
                    mLastCurPostion = position;

                }
            });

        }
    }


    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_hometeam;
    }
}
