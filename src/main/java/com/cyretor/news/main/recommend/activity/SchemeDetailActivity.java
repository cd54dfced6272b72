/*
 * Shows one recommended plan, picked by an int id from the launching Intent, and lets the user
 * follow its author, open the author's page and pay to unlock the plan. init reads the id,
 * registers the ViewModel observers and asks SchemeDetailViewModel for the plan. Each plan result
 * goes through loadData, which stores it in mEntity, fills the views and restarts a sale
 * countdown. Paying takes two steps: the pay button calls buyPlanInquire, and its reply opens
 * either a confirm dialog that calls buyPlan or a recharge dialog. A finished purchase reloads the
 * plan, and the follow and author clicks do nothing until a first load has set mEntity.
 */
package com.cyretor.news.main.recommend.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.data.constant.Statistics;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.event.RedMoneyChangedEvent;
import com.cyretor.news.event.SpecialistFollowNotifyEvent;
import com.cyretor.news.main.recommend.entity.BuyPlanEntity;
import com.cyretor.news.main.recommend.entity.BuyPlanInquireEntity;
import com.cyretor.news.main.recommend.view.SchemeDetailIndexView;
import com.cyretor.news.main.recommend.view.SchemeDetailSaleView;
import com.cyretor.news.main.recommend.view.SchemeDetailTagView;
import com.cyretor.news.main.recommend.viewmodel.SchemeDetailViewModel;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.main.recommend.entity.RecommendPlanGoodsEntity;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.DateFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.stat.StatService;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：推荐-方案
 */
public class SchemeDetailActivity extends BaseActivity {
    /**
     * Intent key for the plan id; start writes it and init reads it.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Plan id from the Intent, or 0 when the Intent is null or lacks the extra; every ViewModel
     * request sends it as a string.
     */
    private int mId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scheme_detail;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            mId = getIntent().getIntExtra(EXTRA_ID, 0);
        }

        setNeedNavigate();
        setMyTitle("方案详情");

        // Must run before the refresh listener fires or the first request below, since both use
        // mDetailViewModel.
        initViewModel();

        // Only pull-to-refresh is enabled, and a refresh requests the same plan again.
        srlContent.setEnableLoadMore(false);

        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mDetailViewModel.recommendPlanGoods(mActivity, "" + mId);
            }
        });

        // First load; the refresh layout is not refreshing yet, so the progress observer shows the
        // loading dialog for it.
        mDetailViewModel.recommendPlanGoods(this, "" + mId);
    }

    /**
     * Launch helper; the id is the only extra this screen reads.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, SchemeDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    private SchemeDetailViewModel mDetailViewModel;
    /**
     * Latest plan from loadData; null until a load succeeds, so the follow, author and dialog
     * paths check it before use.
     */
    private RecommendPlanGoodsEntity mEntity;

    /**
     * Handles both the follow button and the author area by view id; the pay button has its own
     * no-argument handler.
     */
    @OnClick({R.id.view_specialist, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                if (mEntity != null) {
                    // Network and login are checked before any state changes, so an offline or
                    // logged-out click leaves the entity and button as they were.
                    if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                        ToastUtil.showToast("网络未连接");
                        return;
                    }

                    if (TextUtils.isEmpty(SystemValue.token)) {
                        ActivityUtil.gotoLoginActivity(mActivity);
                        return;
                    }

                    // follow keeps the state before the toggle: 0 means this click subscribes, and
                    // any other value unsubscribes, e.g. 1 becomes 0 and recommendFollowCancel is
                    // sent.
                    int follow = mEntity.getIs_subscribe();
                    mEntity.setIs_subscribe(follow == 0 ? 1 : 0);

                    // The button and the event are updated before the request returns. A failed
                    // request sets the entity, the button and the event back to the old state.
                    setTvFollow(tvFollow, mEntity.getIs_subscribe());
                    // Tells listeners the new follow state for this author id.
                    EventBus.getDefault().post(new SpecialistFollowNotifyEvent(mEntity.getPlan_user_id(), mEntity.getIs_subscribe() == 1));

                    NewsRequestBusiness business = new NewsRequestBusiness();
                    if (follow == 0) {
                        business.recommendFollow("" + mEntity.getPlan_user_id(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                            }

                            @Override
                            public void onError(ExceptionHandle.RespondThrowable throwable) {
                                // Only failures need handling, because the screen already shows
                                // the new state.
                                revertFollow(follow);
                            }
                        });
                    } else {
                        business.recommendFollowCancel("" + mEntity.getPlan_user_id(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
                            @Override
                            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                            }

                            @Override
                            public void onError(ExceptionHandle.RespondThrowable throwable) {
                                revertFollow(follow);
                            }
                        });
                    }

                    // Counted for every attempt that passes the checks, including ones later
                    // reverted.
                    Statistics.buttonClick(mActivity, "programme_details_follow");
                }
                break;
            case R.id.view_specialist:
                if (mEntity != null) {
                    SpecialistActivity.start(this, mEntity.getPlan_user_id());
                }
                break;
        }
    }

    /**
     * Restores the state from before the click in the entity and the button, and posts a second
     * event with the old value so listeners that took the first event are set back too.
     */
    private void revertFollow(int follow) {
        mEntity.setIs_subscribe(follow);
        setTvFollow(tvFollow, follow);
        EventBus.getDefault().post(new SpecialistFollowNotifyEvent(mEntity.getPlan_user_id(), follow == 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Begin and end events use the same event name, paired across onResume and onPause.
        StatService.trackCustomBeginEvent(mActivity, "Programme_details", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(mActivity, "Programme_details", "onPause");
    }

    /**
     * Sale countdown; loadData replaces it on each load and onDestroy cancels it so ticks stop
     * once the screen is gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void setViews() {
    }

    private void initViewModel() {
        mDetailViewModel = ViewModelProviders.of(this).get(SchemeDetailViewModel.class);
        // During pull-to-refresh only the end signal matters and it stops the refresh spinner;
        // otherwise true shows and false hides the loading dialog.
        mDetailViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (srlContent.isRefreshing()) {
                    if (!isShow) {
                        srlContent.finishRefresh();
                    }
                } else {
                    if (isShow) {
                        showLoading();
                    } else {
                        dismissLoading();
                    }
                }
            }
        });

        // Any failure signal, whatever its value, swaps in the empty view and hides the content
        // and the bottom bar; loadData swaps them back.
        mDetailViewModel.getLoadFailureMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoadFailure) {
                flEmpty.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }
        });

        // The ViewModel's 40001 error message goes to the recharge dialog, which does nothing if
        // no plan has loaded yet.
        mDetailViewModel.getErrorCode40001MutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showToRechargeDialog(message);
            }
        });

        mDetailViewModel.getRecommendPlanGoodsEntityMutableLiveData().observe(this, new Observer<RecommendPlanGoodsEntity>() {
            @Override
            public void onChanged(RecommendPlanGoodsEntity recommendPlanGoodsEntity) {
                loadData(recommendPlanGoodsEntity);
            }
        });

        // After a purchase, listeners are told the balance changed and the plan is reloaded, so
        // the pay bar follows the reloaded is_buy value.
        mDetailViewModel.getBuyPlanEntityMutableLiveData().observe(this, new Observer<BuyPlanEntity>() {
            @Override
            public void onChanged(BuyPlanEntity buyPlanEntity) {
                EventBus.getDefault().post(new RedMoneyChangedEvent());

                mDetailViewModel.recommendPlanGoods(mActivity, "" + mId);
            }
        });

        mDetailViewModel.getBuyPlanInquireEntityMutableLiveData().observe(this, new Observer<BuyPlanInquireEntity>() {
            @Override
            public void onChanged(BuyPlanInquireEntity buyPlanInquireEntity) {
                // is_can equal to 1 opens the confirm dialog; any other value opens the recharge
                // dialog with the same remark.
                if (buyPlanInquireEntity.getIs_can() == 1) {
                    showBuyDialog(buyPlanInquireEntity.getRemark());
                } else {
                    showToRechargeDialog(buyPlanInquireEntity.getRemark());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Runs for the first load, every pull-to-refresh and the reload after a purchase, so each
     * view's visibility is set outright instead of depending on the previous state.
     */
    public void loadData(RecommendPlanGoodsEntity entity) {
        this.mEntity = entity;

        flEmpty.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);

        // The same drawable stands in while the avatar loads and when loading fails.
        GlideApp.with(mActivity)
                .load(entity.getAvatar())
                .placeholder(R.drawable.me_face)
                .error(R.drawable.me_face)
                .into(civHead);

        tvName.setText(entity.getName());
        tvContent.setText(entity.getTitle());
        tvTime.setText(entity.getTime());

        if (entity.getIs_refund() == 1) {
            tvRefund.setVisibility(View.VISIBLE);
        } else {
            tvRefund.setVisibility(View.GONE);
        }

        setTvFollow(tvFollow, entity.getIs_subscribe());

        // Each flag starts false, so a tag missing from this response hides its view even if an
        // earlier load showed it. If two tags share a type, the later one's text wins.
        boolean showWinning = false;
        boolean showRecord = false;
        boolean showSpeciality = false;

        if (entity.getPlan_user_tag() != null) {
            for (RecommendPlanGoodsEntity.PlanUserTagBean bean : entity.getPlan_user_tag()) {
                // Types 14, 15 and 13 fill the winning, record and speciality views; other types
                // are ignored.
                if (bean.getType() == 14) {
                    tvWinning.setText(bean.getText());
                    showWinning = true;
                } else if (bean.getType() == 15) {
                    tvRecord.setText(bean.getText());
                    showRecord = true;
                } else if (bean.getType() == 13) {
                    tvSpeciality.setText(bean.getText());
                    showSpeciality = true;
                }
            }
        }

        if (showWinning) {
            tvWinning.setVisibility(View.VISIBLE);
        } else {
            tvWinning.setVisibility(View.GONE);
        }

        if (showRecord) {
            tvRecord.setVisibility(View.VISIBLE);
        } else {
            tvRecord.setVisibility(View.GONE);
        }

        if (showSpeciality) {
            tvSpeciality.setVisibility(View.VISIBLE);
        } else {
            tvSpeciality.setVisibility(View.GONE);
        }

        loadPayView(entity);

        viewSchemeDetailTag.loadData(entity);
        viewIndexInfo.loadData(entity);
        viewSchemeDetailSale.loadData(entity);

        // The old timer is cancelled first so a refresh never leaves two timers writing to the
        // same views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // sale_timestamp is taken as seconds left: 90 gives a 90000 ms timer ticking each second.
        // Zero or below starts no timer. The long multiply keeps large values from overflowing
        // int.
        if (entity.getSale_timestamp() > 0) {
            mCountDownTimer = new CountDownTimer(1000L * entity.getSale_timestamp(), 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Milliseconds left are cut to whole seconds, e.g. 65400 ms gives 65, which is
                    // formatted by the hours-minutes-seconds helper.
                    String time = DateFormatUtils.getDateFormat_HH_mm_ss((int) (millisUntilFinished / 1000L));
                    viewSchemeDetailTag.showCountdown(time);
                    viewSchemeDetailSale.showCountdown(time);
                }

                @Override
                public void onFinish() {
                    // When time runs out, both sale views show the end state and the pay bar is
                    // hidden.
                    viewSchemeDetailTag.showSaleEnd();
                    viewSchemeDetailSale.showSaleEnd();
                    showSaleEnd();
                }
            }.start();
        }
    }

    /**
     * The tip text is replaced only when non-empty, so an empty tip keeps the earlier text. The
     * pay bar shows only when is_buy is 0, with price and unit joined with no space, e.g. 10 and a
     * unit string give 10 then the unit.
     */
    private void loadPayView(RecommendPlanGoodsEntity entity) {
        if (!TextUtils.isEmpty(entity.getTip())) {
            tvTips.setText(entity.getTip());
        }

        if (entity.getIs_buy() == 0) {
            clPay.setVisibility(View.VISIBLE);
            tvPayPrice.setText(entity.getPrice() + entity.getPrice_unit());
        } else {
            clPay.setVisibility(View.GONE);
        }
    }

    /**
     * A later loadData shows the bar again if is_buy is still 0.
     */
    public void showSaleEnd() {
        clPay.setVisibility(View.GONE);
    }

    /**
     * 1 means followed: the button is selected, gets the followed label and loses its icon. Any
     * other value deselects it, with the follow label and the follow icon on the left.
     */
    private void setTvFollow(TextView tvFollow, int isFollow) {
        if (isFollow == 1) {
            tvFollow.setSelected(true);
            tvFollow.setText("已关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.tj_follow_3), null, null, null);
        }
    }

    /**
     * View fields filled by the binding class from the layout; all are set to null again on
     * unbind.
     */
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_scheme_detail_tag)
    SchemeDetailTagView viewSchemeDetailTag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.view_specialist)
    View viewSpecialist;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_winning)
    TextView tvWinning;
    @BindView(R.id.tv_speciality)
    TextView tvSpeciality;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.view_index_info)
    SchemeDetailIndexView viewIndexInfo;
    @BindView(R.id.view_scheme_detail_sale)
    SchemeDetailSaleView viewSchemeDetailSale;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.cl_pay)
    ConstraintLayout clPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    /**
     * Pay button: a user who is not logged in is sent to login. Otherwise the server is asked
     * whether this plan can be bought, and the reply comes back through the inquire observer.
     */
    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        if (TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(mActivity);
            return;
        }

        mDetailViewModel.buyPlanInquire(mActivity, "" + mId);
    }

    /**
     * One dialog slot shared by the buy and recharge dialogs; a dialog still showing is dismissed
     * before a new one replaces it, so at most one is on screen.
     */
    CommonDialog mPayDialog;

    /**
     * The money text becomes the dialog title.
     */
    private void showBuyDialog(String money) {
        if (mEntity == null) {
            return;
        }

        if (mPayDialog != null && mPayDialog.isShowing()) {
            mPayDialog.dismiss();
        }

        mPayDialog = new CommonDialog(mActivity)
                .setTitle(money)
                .setTitleTextColor(getResources().getColor(R.color.black))
                .setContent("是否确认要解锁该方案？")
                .setContentTextColor(getResources().getColor(R.color.common_main))
                .setNegativeButton("取消", new CommonDialog.onCancelListener() {
                    @Override
                    public void onClickCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new CommonDialog.onSubmitListener() {
                    @Override
                    public void onClickSubmit(Dialog dialog) {
                        dialog.dismiss();

                        // Starts the purchase; the result comes back through the BuyPlanEntity
                        // observer.
                        mDetailViewModel.buyPlan(mActivity, "" + mId);
                    }
                });

        mPayDialog.show();
    }

    /**
     * The message includes the plan's price unit, so a loaded mEntity is required.
     */
    private void showToRechargeDialog(String remark) {
        if (mEntity == null) {
            return;
        }

        if (mPayDialog != null && mPayDialog.isShowing()) {
            mPayDialog.dismiss();
        }

        mPayDialog = new CommonDialog(mActivity)
                .setTitle(remark)
                .setTitleTextColor(getResources().getColor(R.color.black))
                .setContent("您的" + mEntity.getPrice_unit() + "不足，需充值")
                .setContentTextColor(getResources().getColor(R.color.common_red))
                .setNegativeButton("取消", new CommonDialog.onCancelListener() {
                    @Override
                    public void onClickCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("去充值", new CommonDialog.onSubmitListener() {
                    @Override
                    public void onClickSubmit(Dialog dialog) {
                        dialog.dismiss();

                        // Opens recharge only; nothing here reloads the plan or the balance.
                        RechargeActivity.start(mActivity);
                    }
                });

        mPayDialog.show();
    }

}
