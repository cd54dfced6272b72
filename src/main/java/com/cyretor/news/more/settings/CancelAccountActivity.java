package com.cyretor.news.more.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.fast.adapter.BaseRecyclerViewAdapter;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.dialog.CommonDialog;
import com.king.common.ui.utils.ToolbarUtility;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.R;
import com.cyretor.news.helper.UserHelper;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.CancelAccountUserInfoEntity;
import com.cyretor.news.net.entity.UserEntity;

import java.util.List;

/**
 * First step of account cancellation: shows what the cancel-apply request returned (what will be
 * lost, one titled list per item) and, once confirmed, sends the cancellation and opens
 * CancelAccountResultActivity.
 */
public class CancelAccountActivity extends BaseActivity {

    public static final String EXTRA_CANCEL_ACCOUNT_USER_INFO = "extra_cancel_account_user_info";

    @BindView(R.id.text_cancel_title)
    TextView textCancelTitle;
    @BindView(R.id.recyler_info)
    RecyclerView recylerInfo;

    CancelAccountUserInfoEntity mEntity;
    InfoAdapter mInfoAdapter;

    public static void start(Activity activity, CancelAccountUserInfoEntity entity) {
        Intent intent = new Intent(activity, CancelAccountActivity.class);
        intent.putExtra(EXTRA_CANCEL_ACCOUNT_USER_INFO, entity);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void getData() {
        if (getIntent() != null) {
            mEntity = getIntent().getParcelableExtra(EXTRA_CANCEL_ACCOUNT_USER_INFO);
        }
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackTitle(mActivity, R.string.user_cancel_account_title);
        UserEntity user = UserHelper.getInstance().getUserEntity();
        String name = user == null ? null : (!TextUtils.isEmpty(user.nickname) ? user.nickname : user.mobile);
        textCancelTitle.setText(TextUtils.isEmpty(name)
                ? "注销账户后，以下信息将被清除且无法恢复"
                : "账户“" + name + "”注销后，以下信息将被清除且无法恢复");
        mInfoAdapter = new InfoAdapter(mActivity);
        recylerInfo.setLayoutManager(new LinearLayoutManager(mActivity));
        recylerInfo.setAdapter(mInfoAdapter);
    }

    @Override
    protected void setViews() {
        mInfoAdapter.getDataHolder().setList(mEntity == null ? null : mEntity.getInfo());
    }

    @OnClick(R.id.tv_cancel_account)
    public void onClick() {
        new CommonDialog(mActivity)
                .setContent("注销后账户将无法恢复，确定要注销吗？")
                .setNegativeButton("取消", new CommonDialog.onCancelListener() {
                    @Override
                    public void onClickCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定注销", new CommonDialog.onSubmitListener() {
                    @Override
                    public void onClickSubmit(Dialog dialog) {
                        dialog.dismiss();
                        userCancel();
                    }
                }).show();
    }

    private void userCancel() {
        showLoading();
        new NewsRequestBusiness().userCancel(new BaseSubscriber<BaseResponse<String>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable e) {
                dismissLoading();
                ToastUtil.showToast(e);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, boolean fromCache) {
                dismissLoading();
                CancelAccountResultActivity.start(mActivity);
                finish();
            }
        });
    }

    /**
     * One row per info item: its title over its lines.
     */
    public static class InfoAdapter extends BaseRecyclerViewAdapter<CancelAccountUserInfoEntity.InfoBean> {

        public InfoAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(viewGroup);
        }

        @Override
        public void loadViewHolder(BaseViewHolder holder, int position) {
            holder.bind(getDataHolder().getList().get(position));
        }

        public class ItemViewHolder extends BaseViewHolder<CancelAccountUserInfoEntity.InfoBean> {
            TextView tvTitle;
            TextView tvContent;

            public ItemViewHolder(ViewGroup parent) {
                super(parent, R.layout.viewholder_cancel_account_info);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvContent = itemView.findViewById(R.id.tv_content);
            }

            @Override
            public void bind(CancelAccountUserInfoEntity.InfoBean data) {
                tvTitle.setText(data.getTitle());
                StringBuilder builder = new StringBuilder();
                List<String> lines = data.getList();
                if (lines != null) {
                    for (String line : lines) {
                        if (builder.length() > 0) {
                            builder.append('\n');
                        }
                        builder.append("· ").append(line);
                    }
                }
                tvContent.setText(builder.toString());
            }
        }
    }
}
