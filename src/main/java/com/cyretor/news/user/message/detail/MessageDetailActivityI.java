/*
 * Shows one message that is passed in as a serializable extra, then reports it to the server by
 * message_id. getData reads the extra before setViews fills the title, time and content from it.
 * When the detail request succeeds, a NoticeEvent is posted to the bus addressed to MeFragment. A
 * failed request changes nothing on screen and posts no event.
 */
package com.cyretor.news.user.message.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.king.common.base.ui.IBaseActivity;
import com.king.common.event.RxBus;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.main.community.event.NoticeEvent;
import com.cyretor.news.main.me.MeFragment;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MessageListEntity;

public class MessageDetailActivityI extends IBaseActivity {

    /**
     * Key under which a caller must put the MessageDataEntity for this screen to read.
     */
    public static final String EXTAR_DATA = "EXTAR_DATA";

    @BindView(R.id.notice_title)
    TextView mTitle;
    @BindView(R.id.notice_content)
    TextView mContent;
    @BindView(R.id.notice_time)
    TextView mTime;

    MessageListEntity.MessageDataEntity mDataEntity;

    @Override
    protected void getData() {
        super.getData();
        if(getIntent() != null) {
            // The cast expects a MessageDataEntity. If the extra is absent, the field stays null.
            mDataEntity = (MessageListEntity.MessageDataEntity)getIntent().getSerializableExtra(EXTAR_DATA);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackBtn(mActivity, "消息详情");
    }

    @Override
    protected void setViews() {
        mTitle.setText(mDataEntity.title);
        mTime.setText(mDataEntity.time);
        mContent.setText(mDataEntity.content);
        // The text views are filled from the passed entity before the request is sent, so the
        // screen does not wait on the network. The response body is not used.
        new NewsRequestBusiness().getMessageDetail(
                mDataEntity.message_id,
                new BaseSubscriber<BaseResponse<MessageListEntity>>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponse<MessageListEntity> response, boolean isCache) {
                        // The event is addressed to MeFragment's class on the bus, so only
                        // subscribers registered under that key receive it.
                        RxBus.getDefault().post(MeFragment.class, new NoticeEvent());
                    }

                    @Override
                    public void onError(ExceptionHandle.RespondThrowable respondThrowable) {

                    }
                });
    }
}
