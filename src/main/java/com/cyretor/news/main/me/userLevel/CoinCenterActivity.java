/*
 * Shows the user's coin balance, a horizontal strip of daily sign-in rewards and a vertical list
 * of tasks, all filled from one CoinIndexEntity. initCreateAfterView wires the two adapters to
 * their lists and subscribes to the view model's page status and data. It then asks the view model
 * to load, and the refresh button on the status view repeats that request. Each data update runs
 * loadData, which may show a reward dialog, refreshes the header texts and replaces both lists.
 * Task rows send taps to a web or native page by their jump code, and the recharge link opens the
 * recharge screen.
 */
package com.cyretor.news.main.me.userLevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.fast.adapter.item_decoration.HorizontalItemDivider;
import com.king.common.fast.adapter.item_decoration.VerticalItemDivider;
import com.king.common.fast.base.ApiBaseActivity;
import com.king.common.fast.base.ICommonToolbar;
import com.king.common.fast.utils.image.GlideUtil;
import com.king.common.fast.view.PageStatusView;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.main.me.userLevel.entity.CoinIndexEntity;
import com.cyretor.news.main.me.userLevel.viewmodel.CoinCenterViewModel;
import com.cyretor.news.main.recommend.activity.RechargeActivity;
import com.cyretor.news.ui.dialog.CompleteTaskDialog;
import com.cyretor.news.ui.view.NumUseTTFTextView;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.MenuUtil;

public class CoinCenterActivity extends ApiBaseActivity {
    /**
     * Plain launch with no extras; all content is fetched after the screen is created.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CoinCenterActivity.class));
    }

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ntv_balance)
    NumUseTTFTextView ntvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_sign_in_day)
    TextView tvSignInDay;
    @BindView(R.id.layout_sign)
    LinearLayout layoutSign;
    @BindView(R.id.rv_sign_in)
    RecyclerView rvSignIn;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    @BindView(R.id.view_page_status)
    PageStatusView viewPageStatus;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * The adapters and the view model are created in initCreateAfterView, and loadData expects
     * them to exist by then.
     */
    TaskAdapter mTaskAdapter;
    SignInAdapter mSignInAdapter;
    CoinCenterViewModel mCoinCenterViewModel;
    /**
     * Replaced by a new dialog each time loadData sees a non-zero sign_coin.
     */
    CompleteTaskDialog mCompleteTaskDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_coin_center;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, so the base class's creation already sees
        // this screen's status bar settings.
        mLightStatusBar = false;
        mNeedInsetStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initCreateAfterView(Bundle savedInstanceState) {
        setStatusBarHeight(commonIndexActivityViewStatusBar);
        setNavigateStyle(ICommonToolbar.Style.LIGHT);
        setNavigateBackgroundColor(Color.TRANSPARENT);
        setNeedNavigate();
        setMyTitle("每日签到");
        // Retrying after a failure issues the same load as the first open, and the status observer
        // below updates the view again.
        viewPageStatus.setCallback(new PageStatusView.Callback() {
            @Override
            public void onClickRefresh() {
                mCoinCenterViewModel.coinIndex(mActivity);
            }
        });
        mTaskAdapter = new TaskAdapter(this);
        mSignInAdapter = new SignInAdapter(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSignIn.setLayoutManager(mLinearLayoutManager);
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.addItemDecoration(new VerticalItemDivider(true, 25, Color.TRANSPARENT));
        rvTask.setAdapter(mTaskAdapter);
        rvSignIn.addItemDecoration(new HorizontalItemDivider(true, 8,Color.TRANSPARENT).noDividerItem(false,true));
        rvSignIn.setAdapter(mSignInAdapter);

        // ViewModelProviders scopes the view model to this activity, so it and its LiveData
        // survive configuration changes.
        mCoinCenterViewModel = ViewModelProviders.of(this).get(CoinCenterViewModel.class);
        mCoinCenterViewModel.getStatusMutableLiveData().observe(this, new Observer<PageStatusView.Status>() {
            @Override
            public void onChanged(PageStatusView.Status status) {
                // Loading and failure hide the scroll content behind the status view, and only
                // success shows it; any other status leaves both views unchanged.
                switch (status) {
                    case LOADING:
                        viewPageStatus.loading();
                        nsvContent.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        viewPageStatus.failure();
                        nsvContent.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        viewPageStatus.success();
                        nsvContent.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        mCoinCenterViewModel.getCoinIndexEntityMutableLiveData().observe(this, new Observer<CoinIndexEntity>() {
            @Override
            public void onChanged(CoinIndexEntity model) {
                // Runs on every emission, so the dialog, header and both lists always reflect the
                // latest entity.
                loadData(model);
            }
        });
        // The first load is requested only after both observers are attached, so its status and
        // data updates reach them.
        mCoinCenterViewModel.coinIndex(this);
    }

    private void loadData(CoinIndexEntity model) {
        // An empty sign_coin or "0" means there is no reward to announce, so no dialog opens; for
        // "10" the success dialog shows 10.
        if (!TextUtils.isEmpty(model.getSign_coin()) && !model.getSign_coin().equals("0")) {
            mCompleteTaskDialog = new CompleteTaskDialog(this);
            mCompleteTaskDialog.setTitle("签到成功")
                    .setNum(model.getSign_coin())
                    .show();
        }
        // Recharge visibility is checked again on each load, and it depends on ApiViewUtil rather
        // than on the entity.
        tvRecharge.setVisibility(ApiViewUtil.isShowRecharge() ? View.VISIBLE :View.GONE);
        ntvBalance.setText(String.valueOf(model.getCoin()));
        tvTips.setText(model.getTips());
        tvSignInDay.setText(String.valueOf(model.getSign_combo()));

        mSignInAdapter.getDataHolder().setList(model.getSign_list());
        mTaskAdapter.getDataHolder().setList(model.getTask_list());
        // The click callback is set again on every load; it reads everything it needs from the
        // tapped item, so it keeps no earlier entity.
        mTaskAdapter.setItemClickCallback(new BaseRecyclerViewAdapter.OnItemClickCallback<CoinIndexEntity.TaskListBean>() {
            @Override
            public void onItemClick(View itemView, CoinIndexEntity.TaskListBean data, int position) {
                // Completed tasks (status 1) do nothing; otherwise jump code 1 opens a web page, 2 a native page
                if (data.getStatus() != 1) {
                    if (data.getJump_code() == 1) {
                        MenuUtil.toWeb(mActivity, data.getJump_data(), data.getTitle(), false);
                    } else if (data.getJump_code() == 2) {
                        MenuUtil.toNative(mActivity, data.getJump_data(), "0", false);
                    }
                }
            }
        });
    }


    @OnClick(R.id.tv_recharge)
    public void onViewClicked() {
        RechargeActivity.start(mActivity);
    }

    /**
     * Rows for the task list, each showing an image, a title, a highlighted description and an
     * action label.
     */
    public static class TaskAdapter extends BaseRecyclerViewAdapter<CoinIndexEntity.TaskListBean> {

        public TaskAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new TaskViewHolder(parent);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            if (holder instanceof TaskViewHolder) {
                TaskViewHolder mTaskViewHolder = (TaskViewHolder) holder;
                CoinIndexEntity.TaskListBean taskListBean = getDataHolder().getList().get(position);

                GlideUtil.loadImage(getContext(), taskListBean.getImg(), mTaskViewHolder.ivImage);
                mTaskViewHolder.tvTitle.setText(taskListBean.getTitle());
                String desc = taskListBean.getDesc();
                if (!TextUtils.isEmpty(desc)) {
                    try {
                        // The part wrapped in <# and #> is highlighted
                        String[] split = desc.split("<#|#>");
                        // With desc "Read <#3#> articles" the split gives "Read ", "3" and "
                        // articles", which are joined with spaces into "Read  3  articles". Then
                        // start is 5 + 1 = 6, so the span covers index 6 to 7, the "3". Text
                        // without both markers splits into fewer than three parts, so split[1] or
                        // split[2] throws and the catch shows desc unchanged.
                        String contact = split[0] + " " + split[1] + " " + split[2];
                        SpannableString ss = new SpannableString(contact);
                        int start = split[0].length() + 1;
                        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_main)), start, start + split[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTaskViewHolder.tvDesc.setText(ss);
                    } catch (Exception e) {
                        mTaskViewHolder.tvDesc.setText(desc);
                    }
                } else {
                    // An empty string is set instead of skipping, so a recycled row does not keep
                    // the previous item's description.
                    mTaskViewHolder.tvDesc.setText("");
                }
                // Status 1 marks a finished task; selection is set in both directions, so recycled
                // rows do not keep the finished state.
                mTaskViewHolder.tvTask.setSelected(taskListBean.getStatus() == 1);
                mTaskViewHolder.tvTask.setText(taskListBean.getJump_text());
            }
        }

        public static class TaskViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<CoinIndexEntity.TaskListBean> {
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_desc)
            TextView tvDesc;
            @BindView(R.id.tv_task)
            TextView tvTask;

            public TaskViewHolder(ViewGroup parent) {
                super(parent, R.layout.viewholder_task);
            }
        }
    }

    public static class SignInAdapter extends BaseRecyclerViewAdapter<CoinIndexEntity.SignListBean> {
        /**
         * Fixed width of each sign-in cell, computed once from the screen width when the adapter
         * is built.
         */
        int itemWidth;

        public SignInAdapter(Context context) {
            super(context);
            // Seven cells share the screen width minus 108dp. For a 1080-pixel screen where
            // dip2px(108) gives 324, (1080 - 324) / 7 = 108 pixels per cell, and the integer
            // division drops any remainder.
            itemWidth = (context.getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(108)) / 7;
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new SignInViewHolder(parent, itemWidth);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            if (holder instanceof SignInViewHolder) {
                SignInViewHolder signInViewHolder = (SignInViewHolder) holder;
                CoinIndexEntity.SignListBean mSignListBean = getDataHolder().getList().get(position);
                signInViewHolder.tvCoinNum.setText(mSignListBean.getText());
                signInViewHolder.tvDay.setText(mSignListBean.getDay());

                // INVISIBLE rather than GONE keeps the tag's space, so cells with and without a
                // bonus tag stay aligned.
                signInViewHolder.ivAwardTag.setVisibility(mSignListBean.getIs_more() == 1 ? View.VISIBLE : View.INVISIBLE);
                // Position 0 is styled as the current day, and every other cell is reset to
                // unselected, so recycled holders lose that styling.
                signInViewHolder.llContent.setSelected(position == 0);
                signInViewHolder.ivAwardTag.setSelected(position == 0);
                signInViewHolder.tvCoinNum.setSelected(position == 0);
                signInViewHolder.tvDay.setSelected(position == 0);
                // Fake bold is applied to the paint, so no bold typeface is needed, and it is
                // cleared again for other positions.
                signInViewHolder.tvDay.getPaint().setFakeBoldText(position == 0);
            }
        }

        public static class SignInViewHolder extends BaseViewHolder<CoinIndexEntity.SignListBean> {
            @BindView(R.id.tv_coin_num)
            NumUseTTFTextView tvCoinNum;
            @BindView(R.id.iv_icon)
            ImageView ivIcon;
            @BindView(R.id.ll_content)
            LinearLayout llContent;
            @BindView(R.id.iv_award_tag)
            ImageView ivAwardTag;
            @BindView(R.id.tv_day)
            TextView tvDay;

            public SignInViewHolder(ViewGroup parent, int itemWidth) {
                super(parent, R.layout.viewholder_sign_in);
                // The cell width is fixed to itemWidth and the height follows the content,
                // overriding the size set by the inflated layout.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
