/*
 * Fragment that shows one of two panels from view_follow_no_empty: the login prompt when
 * SystemValue.token is empty, or the no-data frame otherwise. setViews runs this check once the
 * views exist, and the public loadData lets a caller rerun it later. Tapping the login text starts
 * an activity by the action "qian.login" in a new task.
 */
package com.cyretor.news.main.recommend.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseFragment;
import com.king.common.data.constant.SystemValue;
import com.cyretor.news.R;

public class NoLoginFragment extends BaseFragment {

    @BindView(R.id.common_login)
    TextView commonLogin;
    @BindView(R.id.common_empty_tip)
    TextView commonEmptyTip;
    @BindView(R.id.fl_no_data)
    FrameLayout flNoData;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;


    @Override
    protected void setViews() {
        loadData();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.view_follow_no_empty;
    }

    public void loadData() {
        loadData(TextUtils.isEmpty(SystemValue.token),null);
    }

    /**
     * Exactly one of the two panels is visible after each call; tip replaces the empty-state text
     * only when non-empty, and the public overload always passes null, so the layout's own text
     * stays.
     */
    private void loadData(boolean isNoLogin, String tip) {
        if (isNoLogin) {
            flNoData.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
        } else {
            flNoData.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tip)) {
            commonEmptyTip.setText(tip);
        }
    }

    @OnClick(R.id.common_login)
    public void onViewClicked() {
        Intent intent = new Intent("qian.login");
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so this keeps the start working whatever kind of context
        // mContext is.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    @OnClick(R.id.common_empty_tip)
    public void onEmptyTvClicked() {

    }
}
