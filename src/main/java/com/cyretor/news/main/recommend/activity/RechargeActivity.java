/*
 * Runs the recharge screen, which shows a balance, a three-column grid of recharge options and a
 * pay button. init styles the status bar and toolbar, creates the view model and the adapter, and
 * then asks the view model for the list. Three LiveData observers then drive the loading
 * indicator, the empty view and the grid contents. Clicking an option clears the selected flag on
 * every other bean, and the pay handler reads those flags to choose the price and recharge code it
 * passes to PayWayActivity.
 */
package com.cyretor.news.main.recommend.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.ui.dialog.CommonDialog;
import com.cyretor.news.R;
import com.cyretor.news.constant.UrlConst;
import com.cyretor.news.main.recommend.entity.RechargeListEntity;
import com.cyretor.news.main.recommend.utils.DividerItemDecoration;
import com.cyretor.news.main.recommend.viewmodel.RechargeViewModel;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.AppDataUtil;

import java.util.List;

/**
 * 类描述：充值
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.common_index_activity_view_status_bar)
    View viewStatusBar;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    RechargeViewModel mRechargeViewModel;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.acitivty_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        mNeedLightStausBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        StatusBarUtil.setWindowLightStatusBar(mActivity, true);
        // Gives the placeholder view the status bar's height, so the toolbar below it starts under
        // the status bar area.
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this)));
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.common_gray_bg));
        setNeedNavigate();
        setMyTitle("充值");

        initViewModel();
        ApiViewUtil.showTypeFace(tvBalance);

        // Created after initViewModel registers the observers but before rechargeList starts the
        // load, so mAdapter is set by the time the list observer fires.
        mAdapter = new RechargeAdapter(this);
        rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecharge.addItemDecoration(new DividerItemDecoration(this, 1, 0, 4.0F));
        rvRecharge.addItemDecoration(new DividerItemDecoration(this, 0, 0, 10.0F));
        rvRecharge.setAdapter(mAdapter);
        // No value is returned here; progress, failure and the loaded entity all come back through
        // the observers registered in initViewModel.
        mRechargeViewModel.rechargeList(this);
    }

    private void initViewModel() {
        mRechargeViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        mRechargeViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgress) {
                if (showProgress) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });

        mRechargeViewModel.getLoadFailureMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any failure notification swaps the grid for the empty view, whatever its value.
                // A later successful load swaps them back.
                flEmpty.setVisibility(View.VISIBLE);
                rvRecharge.setVisibility(View.GONE);
            }
        });
        mRechargeViewModel.getRechargeListEntityMutableLiveData().observe(this, new Observer<RechargeListEntity>() {
            @Override
            public void onChanged(RechargeListEntity rechargeListEntity) {
                flEmpty.setVisibility(View.GONE);
                rvRecharge.setVisibility(View.VISIBLE);
                tvBalance.setText(AppDataUtil.convertPrice(rechargeListEntity.getRed_money()));
                // When the remark is empty, the tip text keeps whatever it already showed.
                if (!TextUtils.isEmpty(rechargeListEntity.getPay_remark())) {
                    tvTips.setText(rechargeListEntity.getPay_remark());
                }
                // Replaces the grid's items; the selection state lives in these bean objects.
                mAdapter.setDataList(rechargeListEntity.getRecharge_list());
            }
        });
    }

    /**
     * Shared by init, the list observer and the pay handler. The pay handler depends on it holding
     * the same beans whose selected flags the item clicks change.
     */
    RechargeAdapter mAdapter;

    public static class RechargeAdapter extends BaseAdapter<RechargeListEntity.RechargeListBean> {
        public RechargeAdapter(Activity activity) {
            super(activity);
            // The base adapter's empty handling is turned off; the activity toggles flEmpty itself
            // when loading fails.
            setNeedEmpty(false);
        }

        @Override
        public int getItemType(int position) {
            // Every cell uses one view type, so creatViewHolder ignores viewType and always builds
            // an ItemViewHolder.
            return 1;
        }

        @Override
        public List<RechargeListEntity.RechargeListBean> getDataList() {
            return mDataList;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(mActivity, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false));
        }

        public class ItemViewHolder extends BaseViewHolder<RechargeListEntity.RechargeListBean> {
            @BindView(R.id.ll_content)
            LinearLayout llContent;
            @BindView(R.id.tv_present)
            TextView tvPresent;
            @BindView(R.id.tv_virtual_money)
            TextView tvVirtualMoney;
            @BindView(R.id.tv_actual_money)
            TextView tvActualMoney;

            public ItemViewHolder(Activity activity, View itemView) {
                super(activity, itemView);
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void bind(int position, List<RechargeListEntity.RechargeListBean> dataList) {
                // Skips positions beyond the list, for example position 3 when the list holds only
                // three beans, leaving the holder's previous contents on screen.
                if (position > dataList.size() - 1) return;
                RechargeListEntity.RechargeListBean bean = dataList.get(position);
                tvVirtualMoney.setText(bean.getRed_money() + "");
                tvActualMoney.setText(bean.getPrice() + "");
                // The container's selected state mirrors the bean's flag, so each rebind after
                // notifyDataSetChanged redraws the current choice.
                llContent.setSelected(bean.isSelected());
                if (!TextUtils.isEmpty(bean.getPre_remark())) {
                    tvPresent.setVisibility(View.VISIBLE);
                    tvPresent.setText(bean.getPre_remark());
                } else {
                    tvPresent.setVisibility(View.GONE);
                }

                // A new listener is set on every bind and captures this position's bean, so a
                // recycled holder always acts on the bean it currently shows.
                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the option that is already selected does nothing. Otherwise
                        // every bean is cleared, this one is flagged, and the whole grid rebinds
                        // so the old highlight goes away. For example, with option 1 selected,
                        // tapping option 3 leaves only option 3 flagged.
                        if (!bean.isSelected()) {
                            for (RechargeListEntity.RechargeListBean data : getDataList()) {
                                data.setSelected(false);
                            }
                            bean.setSelected(true);
                            llContent.setSelected(true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.tv_pay, R.id.tv_buy_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay: {
                // Takes the first selected bean, opens the pay-way screen with its price as a
                // string and its recharge code, and returns so the prompt below is skipped.
                for (RechargeListEntity.RechargeListBean bean : mAdapter.getDataList()) {
                    if (bean.isSelected()) {
                        PayWayActivity.start(this, "" + bean.getPrice(), bean.getRecharge_code());
                        return;
                    }
                }
                // Reached when no bean is selected, including when the list is empty. The dialog
                // asks the user to pick an amount and closes on its only button.
                new CommonDialog(mActivity).setSimply(true).setContent("请选择充值金额")
                        .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                            @Override
                            public void onClickSubmit(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            }
            case R.id.tv_buy_protocol: {
                // Opens the purchase agreement page in the app's web screen.
                ActivityUtil.gotoWebActivity(mActivity, UrlConst.BUY_PROTOCOL_URL, "上上比分用户购买协议", false);
                break;
            }
        }
    }

    /**
     * Left empty; all setup happens in init.
     */
    @Override
    protected void setViews() {

    }
}
