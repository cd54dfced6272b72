/*
 * Panel for choosing an odds display type and toggling a scheme filter, reporting both through a
 * Callback. The three selectable rows mark their choice through selectedItem, which keeps one of
 * three check icons visible and records the index in mType; the fourth row only reports TYPE_NULL.
 * bindData sets the tip labels from the shared MatchParamConst football flag and shows or hides
 * rows from the cached MatchListTabEntity settings. The switch reads and writes the shared scheme
 * flag in MatchParamConst.
 */
package com.cyretor.news.main.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.common.data.constant.Statistics;
import com.cyretor.news.R;
import com.cyretor.news.bean.MatchListTabEntity;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.repository.cache.GlobalCacheUtil;

public class BallSettingContentView extends FrameLayout {

    /**
     * These strings are passed to Callback.onSelected. TYPE_NULL is sent for the fourth row, which
     * has no check icon.
     */
    public static final String TYPE_EU = "eu";
    public static final String TYPE_ASIA = "asia";
    public static final String TYPE_BS = "bs";
    public static final String TYPE_NULL = "more";

    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_da_tip)
    TextView tvDaTip;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_eu_tip)
    TextView tvEuTip;
    @BindView(R.id.sw_on_off)
    Switch swOnOff;
    Callback mCallback;

    /**
     * Index of the marked row as set by selectedItem: 0, 1 or 2 for rows one to three.
     */
    int mType = 0;

    public BallSettingContentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BallSettingContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Attaching a callback immediately reports TYPE_ASIA and marks the first row, so the panel
     * restarts on the first option each time. The callback must be non-null because it is called
     * right away.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
        mCallback.onSelected(TYPE_ASIA);
        selectedItem(0);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_ball_filter_content, this);
        ButterKnife.bind(this, this);
        // The switch is seeded before the listener is attached, so the initial state neither fires
        // onCheckedChanged nor logs a click.
        swOnOff.setChecked(MatchParamConst.getInstance().isHasScheme());
        swOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The shared flag is written first, so anything reading MatchParamConst from
                // onSwitchScheme sees the new state.
                MatchParamConst.getInstance().setHasScheme(isChecked);
                Statistics.buttonClick(getContext(), "look_programme");
                if (mCallback != null) {
                    mCallback.onSwitchScheme();
                }

            }
        });
    }

    public void bindData() {
        // The two tip labels get one pair of texts by default and the other pair when the football
        // type is set.
        String ouzhi = "(胜负)";
        String daxiaoqiu = "(总得分)";
        if (MatchParamConst.getInstance().isFootballType()) {
            ouzhi = "(胜负平)";
            daxiaoqiu = "(进球数)";
        }
        tvDaTip.setText(daxiaoqiu);
        tvEuTip.setText(ouzhi);

        MatchListTabEntity matchListTabEntity = GlobalCacheUtil.getInstance().getMatchListTabEntity();
        // Each row and its divider show only when the matching cached setting is exactly 1; any
        // other value hides them. ll5 has no divider to toggle.
        boolean ashowL = matchListTabEntity.getAsia_index() == 1;
        boolean europeanS = matchListTabEntity.getEuropean_index() == 1;
        boolean sizeOfBall = matchListTabEntity.getSize_of_ball() == 1;
        boolean onlyPlan = matchListTabEntity.getOnly_plan() == 1;


        ll1.setVisibility(ashowL ? View.VISIBLE : View.GONE);
        viewLine1.setVisibility(ashowL ? View.VISIBLE : View.GONE);
        ll2.setVisibility(europeanS ? View.VISIBLE : View.GONE);
        viewLine2.setVisibility(europeanS ? View.VISIBLE : View.GONE);
        ll3.setVisibility(sizeOfBall ? View.VISIBLE : View.GONE);
        viewLine3.setVisibility(sizeOfBall ? View.VISIBLE : View.GONE);
        ll5.setVisibility(onlyPlan ? View.VISIBLE : View.GONE);

        // ll4 gets the rounded gray background only when all four rows are shown, and becomes
        // transparent otherwise.
        if (ashowL && europeanS && sizeOfBall && onlyPlan) {
            ll4.setBackgroundResource(R.drawable.shape_half_rounded_b_gray);
        } else {
            ll4.setBackgroundColor(getResources().getColor(R.color.transparent));
        }


    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
    public void onViewClicked(View view) {
        // Rows one to three move the check mark before reporting, while the fourth only reports.
        // Each click is logged under its own event name after the callback.
        switch (view.getId()) {
            case R.id.ll_1:
                selectedItem(0);
                if (mCallback != null) {
                    mCallback.onSelected(TYPE_ASIA);
                }
                Statistics.buttonClick(getContext(), "yazhi");
                break;
            case R.id.ll_2:
                selectedItem(1);
                if (mCallback != null) {
                    mCallback.onSelected(TYPE_EU);
                }
                Statistics.buttonClick(getContext(), "ouzhi");
                break;
            case R.id.ll_3:
                selectedItem(2);
                if (mCallback != null) {
                    mCallback.onSelected(TYPE_BS);
                }
                Statistics.buttonClick(getContext(), "daxiaoqiu");
                break;
            case R.id.ll_4:
                if (mCallback != null) {
                    mCallback.onSelected(TYPE_NULL);
                }
                Statistics.buttonClick(getContext(), "more_setting");
                break;
        }
    }

    public void selectedItem(int type) {
        // A type outside 0 to 2 changes nothing, leaving mType and the icons as they were.
        switch (type) {
            case 0:
                mType = 0;
                iv1.setVisibility(VISIBLE);
                iv2.setVisibility(GONE);
                iv3.setVisibility(GONE);
                break;
            case 1:
                mType = 1;
                iv1.setVisibility(GONE);
                iv2.setVisibility(VISIBLE);
                iv3.setVisibility(GONE);
                break;
            case 2:
                mType = 2;
                iv1.setVisibility(GONE);
                iv2.setVisibility(GONE);
                iv3.setVisibility(VISIBLE);
                break;
        }
    }

    public interface Callback {
        void onSelected(String type);

        void onSwitchScheme();
    }
}
