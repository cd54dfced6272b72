/*
 * Hosts the plan list. It reads a skip type from the launching intent, shows a right-hand toolbar
 * icon, and places a RecommendFbAllFragment built from that type in fl_content. Tapping the icon
 * records a click statistic and then opens the purchased screen, or the login screen when no token
 * is stored.
 */
package com.cyretor.news.main.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.data.constant.Statistics;
import com.king.common.data.constant.SystemValue;
import com.cyretor.news.R;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.recommend.fragment.RecommendFbAllFragment;
import com.cyretor.news.util.ActivityUtil;

/**
 * 类描述：方案
 */
public class RecommendAllActivity extends BaseActivity {

    /**
     * Intent key that start writes and init reads for the type forwarded to the fragment.
     */
    public static final String EXTRA_SKIP_TYPE = "extra_skip_type";

    String mSkipType;

    @BindView(R.id.right_icon_2)
    ImageView rightIcon2;
    @BindView(R.id.right_icon_layout_2)
    RelativeLayout rightIconLayout2;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    public static void start(Activity activity,String type){
        Intent intent = new Intent(activity,RecommendAllActivity.class);
        intent.putExtra(EXTRA_SKIP_TYPE,type);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_all;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void init() {
        setNeedNavigate();
        setMyTitle("方案");
        // Null when the activity is launched without this extra; the value goes to the fragment
        // unchanged.
        mSkipType = getIntent().getStringExtra(EXTRA_SKIP_TYPE);
        rightIconLayout2.setVisibility(View.VISIBLE);
        // Sizes the icon at 40dp by 20dp and pads its left by 20dp, leaving a 20dp-wide area for
        // the image.
        rightIcon2.setLayoutParams(new RelativeLayout.LayoutParams(Utils.dp2px(40), Utils.dp2px(20)));
        rightIcon2.setPadding(Utils.dp2px(20), 0, 0, 0);
        rightIcon2.setImageResource(R.drawable.tj_programme);

        // replace leaves only this fragment in the container. commitAllowingStateLoss lets the
        // commit go through even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, RecommendFbAllFragment.getInstance(mSkipType), RecommendFbAllFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @OnClick(R.id.right_icon_layout_2)
    public void onViewClicked() {
        Statistics.buttonClick(mActivity, "Purchased_programme");
        // The statistic is sent before the login check, so taps by logged-out users are counted
        // too.
        if (TextUtils.isEmpty(SystemValue.token)) {
            ActivityUtil.gotoLoginActivity(mActivity);
            return;
        }
        PurchasedActivity.start(mActivity);
    }
}
