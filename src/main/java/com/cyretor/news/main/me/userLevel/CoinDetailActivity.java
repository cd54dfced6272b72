/*
 * Shows one month of coin flow: the balance, the income and spending totals, and a list of
 * entries. On creation and on a new intent it asks CoinDetailViewModel for the current month, and
 * four LiveData observers then drive the loading dialog, the page status view, the month label and
 * the list. Tapping the date opens a year-month picker whose choice starts a new request. A failed
 * request rolls the label back to the last month that loaded. mMonth holds the month being
 * requested and mLastSuccessMonth the last month whose data arrived.
 */
package com.cyretor.news.main.me.userLevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.fast.adapter.item_decoration.VerticalItemDivider;
import com.king.common.fast.base.ApiBaseActivity;
import com.king.common.fast.view.PageStatusView;
import com.cyretor.news.R;
import com.cyretor.news.main.me.userLevel.entity.CoinFlowEntity;
import com.cyretor.news.main.me.userLevel.viewmodel.CoinDetailViewModel;
import com.cyretor.news.main.recommend.activity.RechargeActivity;
import com.cyretor.news.ui.view.NumUseTTFTextView;
import com.cyretor.news.util.ApiViewUtil;
import com.cyretor.news.util.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CoinDetailActivity extends ApiBaseActivity {

    /**
     * Starts with a plain intent carrying no extras, so the screen always opens on the current
     * month.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CoinDetailActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.common_index_activity_view_status_bar)
    View commonIndexActivityViewStatusBar;
    @BindView(R.id.tv_num)
    NumUseTTFTextView tvNum;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.view_page_status)
    PageStatusView viewPageStatus;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    CoinDetailViewModel mCoinDetailViewModel;
    CoinDetailAdapter mAdapter;
    /**
     * A year-month string split on its hyphen wherever it is read. It is set before each request
     * and restored from mLastSuccessMonth on error.
     */
    String mMonth;
    /**
     * Null until the first successful load, so an error before any success rolls mMonth back to
     * null.
     */
    String mLastSuccessMonth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so that anything reading it during the base class's
        // creation already sees false.
        mNeedInsetStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent resets the screen to the current month and reloads it. This relies on
        // mCoinDetailViewModel having already been set by initViewModel.
        Calendar nowMonth = Calendar.getInstance();
        mMonth = DateFormatUtils.getDateFormat_YYYY_MM(nowMonth);
        mCoinDetailViewModel.coinFlow(this, mMonth);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_coin_detail;
    }

    @Override
    protected void initCreateAfterView(Bundle savedInstanceState) {
        setStatusBarHeight(commonIndexActivityViewStatusBar);
        setNavigateBackgroundColor(Color.parseColor("#F7F8FA"));
        setNeedNavigate();
        setMyTitle("金币明细");

        // The view model must exist before the coinFlow call at the end of this method, which
        // would otherwise hit a null reference.
        initViewModel();

        mAdapter = new CoinDetailAdapter(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new VerticalItemDivider(true, 24, 0).noDividerItem(false, true));
        rvContent.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_adapter_empty, rvContent, false));

        Calendar nowMonth = Calendar.getInstance();

        mMonth = DateFormatUtils.getDateFormat_YYYY_MM(nowMonth);
        mCoinDetailViewModel.coinFlow(this, mMonth);
    }

    private void initViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same instance serves
        // every later request and survives configuration changes.
        mCoinDetailViewModel = ViewModelProviders.of(this).get(CoinDetailViewModel.class);

        mCoinDetailViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });
        mCoinDetailViewModel.getErrorMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                // roll back to the last month that loaded successfully
                mMonth = mLastSuccessMonth;
                // If nothing has loaded yet, the month becomes null. The split then fails and is
                // caught, and the picker later falls back to its fixed start month.
                setDateTextView(mMonth);
            }
        });
        mCoinDetailViewModel.getStatusMutableLiveData().observe(this, new Observer<PageStatusView.Status>() {
            @Override
            public void onChanged(PageStatusView.Status status) {
                // Only these three statuses change the page, and the content layout is visible
                // only on SUCCESS. Any other value leaves the views as they are.
                switch (status) {
                    case LOADING:
                        viewPageStatus.loading();
                        llContent.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                        viewPageStatus.failure();
                        llContent.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        viewPageStatus.success();
                        llContent.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        mCoinDetailViewModel.getCoinFlowEntityMutableLiveData().observe(this, new Observer<CoinFlowEntity>() {
            @Override
            public void onChanged(CoinFlowEntity coinFlowEntity) {
                // The month is recorded as loaded before the views are filled, so a later failed
                // request rolls back to it.
                mLastSuccessMonth = mMonth;
                loadData(coinFlowEntity);
            }
        });
    }

    private void loadData(CoinFlowEntity coinFlowEntity) {
        setDateTextView(mMonth);
        // Recharge visibility is decided on every load, not once at creation.
        tvRecharge.setVisibility(ApiViewUtil.isShowRecharge() ? View.VISIBLE : View.GONE);
        tvNum.setText(coinFlowEntity.getCoin());
        tvIn.setText(coinFlowEntity.getIn_total());
        tvOut.setText(coinFlowEntity.getOut_total());
        // Replaces the whole list with this month's entries instead of appending to it.
        mAdapter.getDataHolder().setList(coinFlowEntity.getData());
    }

    /**
     * Shows the year part and the month part, each followed by its Chinese unit character. A
     * string without a hyphen fails on split[1], and null fails on split. Both cases are caught,
     * and the raw value is shown instead.
     */
    private void setDateTextView(String month) {
        try {
            String[] split = month.split("-");
            tvDate.setText(split[0] + "年" + split[1] + "月");
        } catch (Exception e) {
            tvDate.setText(month);
        }
    }

    /**
     * Built on the first date tap and reused afterwards, so the end of its range stays at the time
     * it was first built.
     */
    TimePickerView mTimePickerView;

    @OnClick({R.id.tv_date, R.id.tv_recharge})
    public void onViewClicked(View view) {
        // Handles both bound views. Any id other than the recharge button is treated as a tap on
        // the date label.
        if (view.getId() == R.id.tv_recharge) {
            RechargeActivity.start(this);
        } else {
            if (mTimePickerView == null) {
                Calendar startDate = Calendar.getInstance();
                // The fixed earliest selectable month, also used as the fallback selection below.
                // Calendar months count from zero.
                startDate.set(2020, 7, 1);
                // The range ends at the current time captured here.
                Calendar endDate = Calendar.getInstance();

                // The first two setType flags are the only true ones, so the picker shows just
                // year and month wheels. The chosen date is formatted with the same hyphenated
                // year-month pattern that setDateTextView and the preselection parsing expect.
                mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        String time = format.format(date);
                        // The label updates at once, before any data arrives. If the request
                        // fails, the error observer restores the last loaded month.
                        mMonth = time;
                        setDateTextView(mMonth);
                        mCoinDetailViewModel.coinFlow(mActivity, mMonth,true);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setLineSpacingMultiplier(2f)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentSize(18)//滚轮文字大小
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("")
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTitleColor(0xff43cd80)//标题文字颜色
                        .setSubmitColor(0xff333333)//确定按钮文字颜色
                        .setCancelColor(0xff333333)//取消按钮文字颜色
                        .setTitleBgColor(0xffffffff)
                        .setBgColor(0xffffffff)
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLineSpacingMultiplier(2f)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                // The top bar is looked up by id inside the built picker. A missing view or a
                // different view type throws, the exception is printed, and the picker still shows
                // with its default bar.
                try {
                    RelativeLayout rvToolbar = (RelativeLayout) mTimePickerView.findViewById(R.id.rv_topbar);
                    rvToolbar.setBackgroundResource(R.drawable.bg_circle_ffffff_tl_tr_8dp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Calendar selectedDate = Calendar.getInstance();
            try {
                // Preselects the month being shown. An empty, null or unparsable mMonth falls back
                // to the fixed start month.
                if (TextUtils.isEmpty(mMonth)) {
                    selectedDate.set(2020, 7, 1);
                } else {
                    String[] split = mMonth.split("-");
                    // The shown month counts from one and Calendar's counts from zero, hence the
                    // minus one. For example, a month part of "03" becomes Calendar month 2.
                    selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, 1);
                }
            } catch (Exception e) {
                selectedDate.set(2020, 7, 1);
            }

            // Set on every open, so reopening reflects the current mMonth rather than the last
            // wheel position.
            mTimePickerView.setDate(selectedDate);

            mTimePickerView.show();
        }
    }

    /**
     * Lists CoinFlowEntity.DataBean rows taken from the adapter's data holder, whose list loadData
     * replaces for each month.
     */
    public static class CoinDetailAdapter extends BaseRecyclerViewAdapter<CoinFlowEntity.DataBean> {

        public CoinDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row uses the same holder and layout.
            return new ItemViewHolder(parent);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            // The position indexes directly into the data holder's list.
            holder.bind(getDataHolder().getList().get(position));
        }

        public class ItemViewHolder extends BaseViewHolder<CoinFlowEntity.DataBean> {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_num)
            TextView tvNum;

            public ItemViewHolder(ViewGroup parent) {
                super(parent, R.layout.viewholder_coin_detail);
            }

            @Override
            public void bind(CoinFlowEntity.DataBean data) {
                tvTitle.setText(data.getTitle());
                tvDate.setText(data.getCreated_at());
                // Selected only when the inout type is 2 and cleared for any other value. Both
                // branches matter because a recycled holder would otherwise keep the previous
                // row's state.
                tvNum.setSelected(data.getInout_type() == 2);
                tvNum.setText(data.getChange_money());
            }
        }
    }
}
