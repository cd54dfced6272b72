package com.cyretor.news.user.notice;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.king.common.base.ui.adapter.BaseLoadMoreAdapter;
import com.king.common.base.ui.load.BaseLoadActivity;
import com.king.common.base.ui.viewholder.BaseLoadMoreViewHolder;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.net.entity.NoticeListEntity;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;

/**
 * Lists system notices. The presenter loads page 1 and calls onRefreshView, and the adapter
 * fetches every later page through load-more.
 */
public class NoticeListActivity extends BaseLoadActivity<NoticeListPresenter> implements NoticeListContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyClerView;

    NoticeListAdapter mAdapter;

    @Override
    protected void initSuccessViews() {

    }

    @Override
    protected int provideSuccessViewLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initPresenter() {
        ToolbarUtility.initBackBtn(mActivity,"系统公告");
        // The toolbar and the status bar use the same light grey, but the status bar color is only
        // applied on API 23 (M) and above.
        findViewById(R.id.toolbar_layout).setBackgroundColor(Color.parseColor("#F7F7F7"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#F7F7F7"));
        }

        // The presenter is built here rather than in a constructor, so mActivity and the view are
        // already set up when start() begins loading.
        mPresenter = new NoticeListPresenter(mActivity, this);
        mPresenter.start();
    }

    @Override
    public void onRefreshView(NoticeListEntity noticeListEntity) {

        // The response callback can arrive after the activity reference is gone, so the list is
        // not built in that case.
        if (mActivity == null){
            return;
        }
        // A new adapter on each refresh discards any pages appended by earlier load-more calls.
        mAdapter = new NoticeListAdapter(mActivity);
        mAdapter.setdataList(noticeListEntity);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyClerView.setAdapter(mAdapter);
    }




    class NoticeListAdapter extends BaseLoadMoreAdapter<NoticeListEntity> {


        public NoticeListAdapter(Activity mActivity) {
            super(mActivity);
        }

        @Override
        public int getItemType(int i) {
            // There is only one row type, so every row is a NoneImageViewHolder.
            return 1;
        }

        @Override
        public BaseLoadMoreViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_notice_list, parent, false);
            return new NoneImageViewHolder(mActivity, view);
        }

        @Override
        public void onLoadMoreData() throws Exception {
            if (mFooterViewHolder != null && mFooterViewHolder.loadmoreContainerLoading != null) {
                mFooterViewHolder.loadmoreContainerLoading.setBackgroundColor(0);
            }
            // The next page is the last loaded page plus one. The presenter stamps the first page
            // as 1, so the first load-more requests page 2.
            final int mCurrentPage = mWrapper.getPageBean().getCurrentPage()+1;
            new NewsRequestBusiness().getNoticeList(mCurrentPage, new BaseSubscriber<BaseResponse<NoticeListEntity>>(mActivity) {
                @Override
                public void onError(ExceptionHandle.RespondThrowable ex) {
                    // code -1 with no message means there are no further pages
                    if (ex.code == -1 && TextUtils.isEmpty(ex.message)){
                        mWrapper.atLastPage = true;
                        mFooterViewHolder.onLoadMoreDataSuccess(mWrapper);
                    }else {
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<NoticeListEntity> response, boolean sucess) {
                    try {
                        NoticeListEntity noticeListEntity = response.getData(NoticeListEntity.class);
                        // The requested page number is written back so the next load-more advances
                        // from it.
                        noticeListEntity.getPageBean().setCurrentPage(mCurrentPage);
                        // An empty page always ends paging, whatever atLastPage the server
                        // returned.
                        mWrapper.atLastPage = (noticeListEntity.data.size() != 0 ? noticeListEntity.atLastPage : true);
                        mWrapper.setPageBean(noticeListEntity.getPageBean());
                        // Rows are appended to the shared list that bind() indexes by adapter
                        // position.
                        mWrapper.getDataList().addAll(noticeListEntity.data);
                        mFooterViewHolder.onLoadMoreDataSuccess(noticeListEntity);
                        NoticeListAdapter.this.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                        mFooterViewHolder.onLoadMoreDataFailed();
                    }


                }
            });
        }

    }

    class NoneImageViewHolder extends BaseLoadMoreViewHolder<NoticeListEntity>{

        @BindView(R.id.civ_image)
        CircleImageView mCivImage;
        @BindView(R.id.notice_dot)
        ImageView mDot;
        @BindView(R.id.notice_title)
        TextView mTitle;
        @BindView(R.id.notice_content)
        TextView mStatus;
        @BindView(R.id.notice_time)
        TextView mTime;

        View mRootview;
        public NoneImageViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootview = itemView;
        }


        @Override
        public void bind(int i, NoticeListEntity noticeListEntity) {
            // Positions beyond the data list are left unbound instead of throwing
            // IndexOutOfBoundsException.
            if (i>noticeListEntity.data.size()-1){
                return;
            }
            final NoticeListEntity.NoticeDataEntity dataEntity = noticeListEntity.data.get(i);
            Glide.with(itemView.getContext())
                    .load(dataEntity.from_avatar)
                    .error(R.drawable.team_icon)
                    .into(mCivImage);
            mTitle.setText(dataEntity.title);
            mTime.setText(dataEntity.time);
            mStatus.setText(dataEntity.content_brief);
            // The unread dot shows for any is_view other than 1.
            mDot.setVisibility(dataEntity.is_view==1?View.GONE:View.VISIBLE);

            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marking the shared entity as read keeps the dot hidden on rebind, and the
                    // detail screen receives the updated entity.
                    dataEntity.is_view = 1;
                    mDot.setVisibility(dataEntity.is_view==1?View.GONE:View.VISIBLE);
                    ActivityUtil.gotoNoticeDetailActivity(mActivity,dataEntity);
                }
            });

        }
    }
}
