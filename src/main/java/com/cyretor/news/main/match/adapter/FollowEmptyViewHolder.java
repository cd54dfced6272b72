/*
 * Empty-state row for a follow list that shows either a login prompt or a no-data message. bind
 * switches which of the two containers is visible and can replace the tip text. A click on the
 * login view starts an activity through an implicit intent.
 */
package com.cyretor.news.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyretor.news.R;

public class FollowEmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.common_login)
    TextView commonLogin;
    @BindView(R.id.common_empty_tip)
    TextView commonEmptyTip;
    @BindView(R.id.fl_no_data)
    FrameLayout flNoData;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;

    /**
     * The parent's context, kept so a later click can start the login activity.
     */
    private Context mContext;

    public FollowEmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_follow_no_empty, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    /**
     * needLogin true hides the no-data frame and shows the login block, and false does the
     * reverse. Empty content keeps the tip text already shown.
     */
    public void bind(boolean needLogin, String content) {
        if (needLogin) {
            flNoData.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
        } else {
            flNoData.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            commonEmptyTip.setText(content);
        }
    }


    @OnClick(R.id.common_login)
    public void onViewClicked() {
        Intent intent = new Intent("qian.login");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.common_empty_tip)
    public void onEmptyTvClicked() {
    }
}
