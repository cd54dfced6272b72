/*
 * Shows one notice's title, time and content on a detail screen. getData reads the notice passed
 * in the launching intent under EXTAR_DATA into mDataEntity. init sets a back-button toolbar
 * titled "公告详情". setViews copies the entity's fields into the three ButterKnife-bound text views,
 * then requests the notice's detail by its id. setViews depends on getData having already stored
 * mDataEntity.
 */
package com.cyretor.news.user.notice.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.king.common.base.ui.IBaseActivity;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.NoticeListEntity;

public class NoticeDetailActivityI extends IBaseActivity {
    /**
     * Intent extra key. The caller must put a serialized NoticeListEntity.NoticeDataEntity under
     * it, since getData casts the extra to that type.
     */
    public static final String EXTAR_DATA = "EXTAR_DATA";
    @BindView(R.id.notice_title)
    TextView mTitle;
    @BindView(R.id.notice_content)
    TextView mContent;
    @BindView(R.id.notice_time)
    TextView mTime;

    /**
     * Notice handed in by the caller; it stays null when the intent carries no such extra.
     */
    NoticeListEntity.NoticeDataEntity mDataEntity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void getData() {
        super.getData();
        if (getIntent() != null) {
            mDataEntity = (NoticeListEntity.NoticeDataEntity) getIntent().getSerializableExtra(EXTAR_DATA);
        }
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackBtn(mActivity, "公告详情");
    }

    @Override
    protected void setViews() {
        // The text is filled from the passed entity before the detail request is sent.
        mTitle.setText(mDataEntity.title);
        mTime.setText(mDataEntity.time);
        mContent.setText(mDataEntity.content);
        // The detail request is keyed by the entity's notice_id, and its callbacks leave the views
        // as set above.
        new NewsRequestBusiness().getNoticeDetail(mDataEntity.notice_id, new BaseSubscriber<BaseResponse<NoticeListEntity>>(mActivity) {
            @Override
            public void onError(ExceptionHandle.RespondThrowable ex) {

            }

            @Override
            public void onSuccess(BaseResponse<NoticeListEntity> response, boolean sucess) {

            }
        });
    }
}
