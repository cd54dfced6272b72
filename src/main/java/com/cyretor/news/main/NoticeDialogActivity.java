package com.cyretor.news.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.NoticeIndexEntity;
import com.cyretor.news.util.ActivityUtil;

/**
 * The start-up notice pop-up, a screen in dialog style: every notice of the NoticeIndexEntity with
 * its title and content. A notice with a link opens it as a web page when tapped; the close button
 * ends the pop-up.
 */
public class NoticeDialogActivity extends BaseActivity {

    public static final String EXTRA_NOTICE_DATA = "extra_notice_data";

    @BindView(R.id.ll_notice_list)
    LinearLayout llNoticeList;
    @BindView(R.id.tv_notice_close)
    TextView tvNoticeClose;

    NoticeIndexEntity mEntity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notice_dialog;
    }

    /**
     * A floating window keeps the orientation of the screen under it.
     */
    @Override
    protected void setScreenOrientation() {
    }

    @Override
    protected void getData() {
        super.getData();
        if (getIntent() != null) {
            mEntity = (NoticeIndexEntity) getIntent().getSerializableExtra(EXTRA_NOTICE_DATA);
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setViews() {
        if (mEntity == null || mEntity.notice_list == null) {
            return;
        }
        for (NoticeIndexEntity.NoticeDataEntity notice : mEntity.notice_list) {
            View item = View.inflate(mActivity, R.layout.view_notice_dialog_item, null);
            TextView tvTitle = item.findViewById(R.id.tv_notice_title);
            TextView tvContent = item.findViewById(R.id.tv_notice_content);
            tvTitle.setText(notice.title);
            tvContent.setText(notice.content);
            if (!TextUtils.isEmpty(notice.url)) {
                item.setOnClickListener(v -> ActivityUtil.gotoWebActivity(mActivity, notice.url, notice.title, false));
            }
            llNoticeList.addView(item);
        }
    }

    @OnClick(R.id.tv_notice_close)
    public void onViewClicked() {
        finish();
    }
}
