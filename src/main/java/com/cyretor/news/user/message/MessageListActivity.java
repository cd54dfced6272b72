/*
 * Shows the signed-in user's messages as a paged list. The presenter loads page 1 and passes the
 * wrapper to onRefreshView, which builds a fresh adapter around it. When the user scrolls for
 * more, the adapter asks for the page after the wrapper's current page, appends the items to that
 * same wrapper and reports the outcome to the footer holder. Each row holder binds one item by its
 * position. Tapping a row marks it read locally and opens the detail screen with that item.
 */
package com.cyretor.news.user.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.adapter.BaseLoadMoreAdapter;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.MessageListEntity;
import com.cyretor.news.util.ActivityUtil;

public class MessageListActivity extends BaseLoadActivity<MessageListPresenter> implements MessageListContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyClerView;

    NoticeListAdapter mAdapter;

    @Override
    protected void initPresenter() {
        // The toolbar is set up first. start() is called only after the presenter has been given
        // this view, so its results have a view to reach.
        ToolbarUtility.initBackBtn(mActivity, "消息");
        mPresenter = new MessageListPresenter(mActivity, this);
        mPresenter.start();
    }

    @Override
    protected void initSuccessViews() {
    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void onRefreshView(MessageListEntity wrapper) {
        // Results can arrive after the screen has gone away, so nothing is built without an
        // activity.
        if (mActivity == null) {
            return;
        }
        // Each refresh replaces the adapter completely, which drops any pages loaded before it and
        // starts paging again from the new wrapper.
        mAdapter = new NoticeListAdapter(mActivity);
        mAdapter.setdataList(wrapper);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyClerView.setAdapter(mAdapter);
    }

    class NoticeListAdapter extends BaseLoadMoreAdapter<MessageListEntity> {

        public NoticeListAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.viewholder_notice_list, parent, false
            );
            return new MessageViewHolder(mActivity, itemView);
        }

        @Override
        public int getItemType(int position) {
            // Every row uses the same type, so creatViewHolder builds one layout for all
            // positions.
            return 1;
        }

        @Override
        public void onLoadMoreData() throws Exception {
            // The next page number comes from the shared wrapper: after page 1 this asks for 2. It
            // is captured as final so the callback can record which page arrived.
            final int index = mWrapper.getPageBean().getCurrentPage() + 1;
            new NewsRequestBusiness().getMessageList(
                    index,
                    new BaseSubscriber<BaseResponse<MessageListEntity>>(mActivity) {
                        @Override
                        public void onError(ExceptionHandle.RespondThrowable respondThrowable) {
                            // code -1 with no message means there are no more pages
                            if (respondThrowable.code == -1 && TextUtils.isEmpty(respondThrowable.message)) {
                                // Reaching the end is reported as a success with the list marked
                                // finished, so the footer does not show a failure.
                                mWrapper.atLastPage = true;
                                mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                            } else {
                                mFooterViewHolder.onLoadMoreDataFailed();
                            }
                        }

                        @Override
                        public void onSuccess(BaseResponse<MessageListEntity> response, boolean isCache) {
                            try {
                                MessageListEntity wrapper = response.getData(MessageListEntity.class);
                                // The requested number is written back into the page info. The
                                // following load then asks for index + 1 and does not repeat a
                                // page.
                                wrapper.getPageBean().setCurrentPage(index);

                                // An empty page always ends paging, whatever the server's flag
                                // says. For example, page 3 with 0 items sets atLastPage to true.
                                // Otherwise the response's flag is used.
                                mWrapper.atLastPage = wrapper.data.size() == 0 ? true : wrapper.atLastPage;
                                mWrapper.setPageBean(wrapper.getPageBean());
                                // New items are appended to the wrapper the rows read from.
                                // notifyDataSetChanged below redraws them.
                                mWrapper.getDataList().addAll(wrapper.data);

                                mFooterViewHolder.onLoadMoreDataSuccess(wrapper);
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                                mFooterViewHolder.onLoadMoreDataFailed();
                            }
                        }
                    });
        }
    }

    class MessageViewHolder extends BaseLoadMoreViewHolder<MessageListEntity> {
        @BindView(R.id.notice_dot)
        ImageView mDot;
        @BindView(R.id.notice_title)
        TextView mTitle;
        @BindView(R.id.notice_content)
        TextView mStatus;
        @BindView(R.id.notice_time)
        TextView mTime;

        /**
         * The root view is kept so that a click listener can be attached to the whole row in bind.
         */
        View mRootview;

        public MessageViewHolder(Activity activity, View rootView) {
            super(activity, rootView);
            mRootview = rootView;

        }

        @Override
        public void bind(int position, final MessageListEntity info) {
            // Positions past the last item are skipped. With 10 items, position 10 binds nothing.
            if (position > info.data.size() - 1) {
                return;
            }
            final MessageListEntity.MessageDataEntity dataEntity = info.data.get(position);
            mTitle.setText(dataEntity.title);
            mTime.setText(dataEntity.time);
            mStatus.setText(dataEntity.content);
            // The unread dot shows for any is_read value other than 1.
            mDot.setVisibility(dataEntity.is_read == 1 ? View.GONE : View.VISIBLE);
            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared item itself is marked read, so rebinding this row keeps the dot
                    // hidden. The detail screen then sends its own request using the item's
                    // message_id.
                    dataEntity.is_read = 1;
                    mDot.setVisibility(dataEntity.is_read == 1 ? View.GONE : View.VISIBLE);
                    ActivityUtil.gotoMessageDetailActivity(mActivity, dataEntity);
                }
            });
        }
    }

}
