/*
 * Payment screen that shows a price and, when the pay button is tapped, asks the server for a
 * signed WeChat order and passes it to the payment helper. start packs the price and the recharge
 * code as extras; init reads them back, styles the status bar and toolbar, shows the price,
 * registers the view model observers and preselects the WeChat row. The view model's progress flag
 * drives the loading dialog, and each signed-order LiveData triggers its own follow-up. Clicks
 * reach onViewClicked through the view binding.
 */
package com.cyretor.news.main.recommend.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.fast.utils.StatusBarUtil;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.entity.AndroidMarkRechargeAlipayEntity;
import com.cyretor.news.main.recommend.entity.AndroidMarkRechargeWechatEntity;
import com.cyretor.news.main.recommend.viewmodel.PayWayViewModel;
import com.cyretor.news.util.pay.PayUtil;

/**
 * Description:支付页面
 */
public class PayWayActivity extends BaseActivity {
    /**
     * These extra keys are shared by start and init, so both sides must use the same constants.
     */
    private static final String EXTRA_PRICE = "extra_price";
    private static final String EXTRA_RECHARGE_CODE = "extra_recharge_code";

    public static void start(Activity activity,String price,String rechargeCode) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_RECHARGE_CODE, rechargeCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already has the new value during its own
        // onCreate.
        mNeedLightStausBar = false;
        super.onCreate(savedInstanceState);
    }

    String mPrice;
    String mRechargeCode;
    PayWayViewModel mPayWayViewModel;

    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarLayout;
    @BindView(R.id.common_index_activity_view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    protected void init() {
        // If there is no intent, both fields stay null and the price view shows empty text.
        if (getIntent() != null) {
            mPrice = getIntent().getStringExtra(EXTRA_PRICE);
            mRechargeCode = getIntent().getStringExtra(EXTRA_RECHARGE_CODE);
        }

        StatusBarUtil.setWindowLightStatusBar(this, true);
        // Sizes the spacer view to the status bar height so the toolbar begins below the status
        // bar.
        viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this)));
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.common_gray_bg));
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.common_gray_bg));
        setNeedNavigate();
        setMyTitle("支付");

        tvPayMoney.setText(mPrice);

        // The observers use this activity as their lifecycle owner, so they receive values only
        // while it is started and are removed when it is destroyed.
        initViewModel();

        // WeChat is preselected, so a tap on the pay button goes straight to the WeChat request.
        llWechat.setSelected(true);
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_way;
    }


    private void initViewModel() {
        mPayWayViewModel = ViewModelProviders.of(this).get(PayWayViewModel.class);
        mPayWayViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null Boolean would throw on unboxing here, so the view model may only publish
                // true or false.
                if (aBoolean) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });
        mPayWayViewModel.getAndroidMarkRechargeAlipayEntityMutableLiveData().observe(this, new Observer<AndroidMarkRechargeAlipayEntity>() {
            @Override
            public void onChanged(AndroidMarkRechargeAlipayEntity androidMarkRechargeAlipayEntity) {
                String payInfo = androidMarkRechargeAlipayEntity.getSign();
                ToastUtil.showToast(payInfo + " 支付宝");
            }
        });
        mPayWayViewModel.getAndroidMarkRechargeWechatEntityMutableLiveData().observe(this, new Observer<AndroidMarkRechargeWechatEntity>() {
            @Override
            public void onChanged(AndroidMarkRechargeWechatEntity androidMarkRechargeWechatEntity) {
                // 调用微信支付 签名
                PayUtil.wechat(mActivity, AndroidMarkRechargeWechatEntity.convert(androidMarkRechargeWechatEntity.getSign()));
            }
        });
    }

    @OnClick({R.id.ll_wechat, R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tapping the row only selects it; nothing in this method clears the selection, so it
        // stays selected once set.
        if (id == R.id.ll_wechat) {
            if (!llWechat.isSelected()) {
                llWechat.setSelected(true);
            }
        } else if (id == R.id.tv_pay) {
            // With no payment method selected, the user gets a one-button dialog and no request is
            // sent.
            if (!llWechat.isSelected()) {
                new CommonDialog(mActivity)
                        .setSimply(true)
                        .setContent("请选择支付方式")
                        .setPositiveButton("知道了", new CommonDialog.onSubmitListener() {
                            @Override
                            public void onClickSubmit(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if (llWechat.isSelected()) {
                // 调取服务器接口，获取服务器的签名
                mPayWayViewModel.androidMarkRechargeWechat(this, mRechargeCode);
            } else {
                // 调取服务器接口，获取服务器的签名
                mPayWayViewModel.androidMarkRechargeAlipay(this, mRechargeCode);
            }
        }
    }
}
