/*
 * Shows one channel's news feed in a pull-to-refresh list with an optional header and two kinds of
 * ad rows. A refresh resets paging and asks the view model for the first page, the channel detail
 * and, on recommend channels, the recommended users. Observers then fill the adapter, show or drop
 * the header, and end the refresh or load-more animation. Load-more asks for the next page and
 * appends it. The adapter picks a row type per item: normal news, an app ad drawn from the item
 * itself, or a native ad taken from a pool that is refilled five at a time and pinned per position
 * until the list is replaced.
 */
package com.cyretor.news.main.find;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseFragment;
import com.king.common.base.ui.adapter.BaseHeaderFooterAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.fast.net.ApiBaseResponse;
import com.king.common.fast.net.ApiBaseSubscribe;
import com.king.common.fast.net.ApiServiceException;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.utils.LogUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.bean.NewListEntity;
import com.cyretor.news.bean.NewsChanDetailEntity;
import com.cyretor.news.bean.RecommendPlanUserEntity;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.net.ApiServiceWrapper;
import com.cyretor.news.splash.YhlPositionId;
import com.cyretor.news.util.ActivityUtil;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FindItemFragment extends BaseFragment {

    /**
     * Argument keys written by getInstance and read back in setViews.
     */
    public static final String EXTRA_CHAN_ID = "extra_chan_id";
    public static final String EXTRA_COMPETITION_ID = "extra_competition_id";
    public static final String EXTRA_RECOMMEND = "extra_recommend_boolean";


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    private FindViewModel mFindViewModel;

    /**
     * Page last requested: 1 after a refresh, raised by load-more and lowered again when that page
     * comes back empty, so the next load-more asks for the same page number.
     */
    private int mCurPage = 1;
    /**
     * True while the latest list request is a load-more; the list observer uses it to choose
     * between appending and replacing.
     */
    private boolean mIsMore = false;

    private int mChanId;
    private String mCompetitionId;

    /**
     * When true, refresh also requests recommended users, and the header needs two empty answers
     * before it is removed.
     */
    private boolean mRecommend = false;

    private FindItemAdapter mAdapter;
    FindItemHeaderView mFindItemHeaderView;

    /**
     * Counts header requests that came back with nothing to show. It is reset on each refresh. The
     * header is dropped only when every header request of the channel was empty: 2 for recommend
     * channels (detail and recommend result), 1 otherwise (detail only).
     */
    private int mRequestFinishCount;

    /**
     * Packs the channel id, competition id and recommend flag into the arguments that setViews
     * reads.
     */
    public static FindItemFragment getInstance(int chanId,String competitionId,boolean recommend) {
        FindItemFragment fragment = new FindItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CHAN_ID,chanId);
        bundle.putString(EXTRA_COMPETITION_ID,competitionId);
        bundle.putBoolean(EXTRA_RECOMMEND,recommend);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_find_item;
    }

    @Override
    protected void setViews() {

        // Without arguments the fields keep their defaults: channel 0, no competition id, not
        // recommend.
        if (getArguments() != null) {
            mChanId = getArguments().getInt(EXTRA_CHAN_ID);
            mCompetitionId = getArguments().getString(EXTRA_COMPETITION_ID);
            mRecommend = getArguments().getBoolean(EXTRA_RECOMMEND);
        }

        // Observers must be registered before autoRefresh below fires the first requests.
        initViewModel();

        // The header is built only once and reused if setViews runs again; it keeps the
        // competition id it was created with.
        if (mFindItemHeaderView == null) {
            mFindItemHeaderView = new FindItemHeaderView(mActivity);
            mFindItemHeaderView.setCompetitionId(mCompetitionId);
        }

        // A new adapter is built on each call and starts with no rows and an empty ad pool.
        mAdapter = new FindItemAdapter(mActivity);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(mAdapter);

        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging and the empty-header count are reset before the requests are fired, so
                // the count starts fresh for this round of header requests.
                mCurPage = 1;
                mIsMore = false;
                mRequestFinishCount = 0;
                // The requests are fired without waiting; each answer comes back through an
                // observer registered in initViewModel.
                mFindViewModel.findNewsList(mChanId, mCurPage,mIsMore);
                mFindViewModel.findNewsChanDetail(mChanId);
                if (mRecommend) {
                    mFindViewModel.recommendPlanUser();
                }
            }
        });

        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves ahead before the answer arrives and the list observer steps it
                // back if the page is empty. Example: on page 3, load-more asks for page 4; an
                // empty page 4 leaves mCurPage at 3.
                mCurPage++;
                mIsMore = true;
                mFindViewModel.findNewsList(mChanId, mCurPage,mIsMore);
            }
        });

        // Starts the refresh animation and runs the refresh listener above for the first load.
        srlContent.autoRefresh();
    }

    @Override
    protected void setListeners() {

    }

    private void initViewModel() {
        // Scoped to this fragment, so the same view model serves every view the fragment creates.
        mFindViewModel = ViewModelProviders.of(this).get(FindViewModel.class);

        mFindViewModel.getNewsChanDetailEntityMutableLiveData().observe(this, new Observer<NewsChanDetailEntity>() {
            @Override
            public void onChanged(NewsChanDetailEntity newsChanDetailEntity) {
                // The header is shown when the detail has at least one menu entry, banner or
                // match; null lists count as empty.
                if ((newsChanDetailEntity.getMenu() != null && newsChanDetailEntity.getMenu().size() > 0)
                        || (newsChanDetailEntity.getBanner() != null && newsChanDetailEntity.getBanner().size() > 0)
                        || (newsChanDetailEntity.getMatch_list() != null && newsChanDetailEntity.getMatch_list().size() > 0)
                ) {
                    mFindItemHeaderView.loadData(newsChanDetailEntity);
                    mAdapter.setHeaderViewAndNotify(mFindItemHeaderView);
                } else {
                    // Example for a recommend channel: an empty detail raises the count to 1 and
                    // the header stays; an empty recommend answer then raises it to 2 and the
                    // header is removed. On other channels one empty detail is enough.
                    mRequestFinishCount++;
                    if (mRequestFinishCount == (mRecommend ? 2 : 1)) {
                        mAdapter.setHeaderViewAndNotify(null);
                    }
                }
            }
        });

        mFindViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgress) {
                // Only the end of progress matters here; a true value leaves the refresh animation
                // running.
                if (!showProgress) {
                    srlContent.finishRefresh();
                }
            }
        });

        mFindViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loadMoreFinish) {
                // Only a true value stops the load-more animation.
                if (loadMoreFinish) {
                    srlContent.finishLoadMore();
                }
            }
        });

        mFindViewModel.getNewListEntityMutableLiveData().observe(this, new Observer<NewListEntity>() {
            @Override
            public void onChanged(NewListEntity newListEntity) {
                List<NewListEntity.DataBean> data = newListEntity.getData();
                // Load-more results are appended. Refresh results replace the list, which in the
                // adapter also destroys the ads pinned to positions.
                if (mIsMore) {
                    mAdapter.addDataList(data);
                } else {
                    mAdapter.setDataList(data);
                }
                // An empty load-more page undoes the increment made in onLoadMore.
                if (mIsMore && (data == null || data.size() == 0)) {
                    mCurPage--;
                }
            }
        });

        mFindViewModel.getRecommendPlanUserEntityMutableLiveData().observe(this, new Observer<RecommendPlanUserEntity>() {
            @Override
            public void onChanged(RecommendPlanUserEntity recommendPlanUserEntity) {
                // When users are present the header is shown with them, whatever the detail answer
                // held.
                if (recommendPlanUserEntity.getPlan_user() != null && recommendPlanUserEntity.getPlan_user().size() > 0) {
                    mFindItemHeaderView.loadData(recommendPlanUserEntity,mRecommend);
                    mAdapter.setHeaderViewAndNotify(mFindItemHeaderView);
                } else {
                    mRequestFinishCount++;
                    // Fixed at 2 because this answer only comes on recommend channels, where the
                    // detail answer is the other request counted.
                    if (mRequestFinishCount == 2) {
                        mAdapter.setHeaderViewAndNotify(null);
                    }
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mFindItemHeaderView != null) {
            if (!hidden) {
                mFindItemHeaderView.onStart();
            } else {
                mFindItemHeaderView.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFindItemHeaderView != null) {
            // The header is also stopped on destroy, which covers a fragment that is destroyed
            // while still visible.
            mFindItemHeaderView.onStop();
        }
    }

    /**
     * Row for an ad carried in the feed itself (view type 8). It shows the item's title and first
     * thumbnail, reports a click to the server and opens the item's url.
     */
    public static class AppADViewHolder extends BaseViewHolder<NewListEntity.DataBean> {

        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.image_close_ad)
        ImageView imageCloseAd;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;
        @BindView(R.id.fl_content)
        FrameLayout flContent;

        public AppADViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
        }

        @Override
        public void bind(int position, List<NewListEntity.DataBean> dataList) {
            // Positions past the end of the list are ignored instead of throwing.
            if (position > dataList.size() - 1) {
                return;
            }
            NewListEntity.DataBean dataBean = dataList.get(position);
            tvTitle.setText(dataBean.getTitle());
            if (dataBean.getThumb() != null && dataBean.getThumb().size() > 0) {
                GlideApp.with(mActivity)
                        .load(dataBean.getThumb().get(0))
                        .placeholder(R.drawable.failed_to_load_1)
                        .into(ivImage);
            }

            // Reset on every bind because a recycled holder may have been closed while it showed
            // an earlier item.
            flContent.setVisibility(View.VISIBLE);
            // Closing hides the row's content views. The row is shown again only when the
            // holder is bound again.
            imageCloseAd.setOnClickListener(v -> flContent.setVisibility(View.GONE));

            flContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click report is not awaited and both of its callbacks are empty, so the
                    // web page opens at once whatever the report's outcome.
                    ApiServiceWrapper.wrap(NewsApplication.getServiceInterface().adClick(dataBean.getId()), String.class)
                            .subscribe(new ApiBaseSubscribe<ApiBaseResponse<String>>() {
                                @Override
                                protected void onError(ApiServiceException e) {

                                }

                                @Override
                                protected void onSuccess(ApiBaseResponse<String> result, boolean isNull) {

                                }
                            });
                    ActivityUtil.gotoWebActivity(mActivity,dataBean.getUrl(),"资讯",false);
                }
            });

        }
    }

    /**
     * Adapter for the feed rows. It also owns the native ad pool and the map that pins a pooled ad
     * to each ad position.
     */
    public static class FindItemAdapter extends BaseHeaderFooterAdapter<NewListEntity.DataBean> {

        public FindItemAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void setDataList(List<NewListEntity.DataBean> data) {
            // Replacing the list destroys every ad pinned to a position and empties the map, since
            // positions now refer to new items; ads still waiting in the pool are kept.
            super.setDataList(data);
            for (Map.Entry<Integer, NativeUnifiedADData> entry : nativeUnifiedADDataArrayMap.entrySet()) {
                entry.getValue().destroy();
            }
            nativeUnifiedADDataArrayMap.clear();
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder<NewListEntity.DataBean> bindViewHolder;
            // Type 4 gets an empty frame that ADViewHolder fills with the ad layout at bind time;
            // type 8 and every other type inflate their own row layouts.
            if (viewType == 4) {
                FrameLayout frameLayout = new FrameLayout(mActivity);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                bindViewHolder = new ADViewHolder(mActivity, frameLayout, this);
            } else if (viewType == 8) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_find_app_ad_item, parent, false);
                bindViewHolder = new AppADViewHolder(mActivity, view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_find_item, parent, false);
                bindViewHolder = new ItemViewHolder(mActivity, view);
            }
            return bindViewHolder;
        }

        //广点通
        NativeUnifiedAD nativeAD = new NativeUnifiedAD(mActivity, "YOUR_GDT_APP_ID", YhlPositionId.INFORMATION_POS_ID[new Random().nextInt(YhlPositionId.INFORMATION_POS_ID.length)], new NativeADUnifiedListener() {
            // A failed load only logs and clears the busy flag, so the next empty ad row can ask
            // again.
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e("NativeUnifiedADData", "adError:" + adError.getErrorMsg());
                isAdComplete = true;
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
                // New ads join the pool and the whole list is redrawn so that empty ad rows can
                // take one; the busy flag is cleared last.
                if(nativeUnifiedADDataList.size()>0){
                    unifiedADDataList.addAll(nativeUnifiedADDataList);
                }
                LogUtil.e("NativeUnifiedADData","onADLoaded"+unifiedADDataList.size());
                notifyDataSetChanged();
                isAdComplete = true;
            }
        });

//广点通

        protected Map<Integer, NativeUnifiedADData> nativeUnifiedADDataArrayMap = new HashMap<>();
        /**
         * Loaded ads not yet pinned to a position; ADViewHolder takes them from the head.
         */
        protected List<NativeUnifiedADData> unifiedADDataList = new ArrayList<>();
        /**
         * False while a load is in flight; it starts true so the first empty ad row can trigger a
         * load.
         */
        private boolean isAdComplete = true;

        /**
         * Asks for five ads at a time and ignores calls while a load is pending, so many empty ad
         * rows bound together cause only one request.
         */
        protected void loadAdData() {
            if (!isAdComplete) {
                return;
            }
            isAdComplete = false;
            nativeAD.loadData(5);
        }

        /**
         * Normal news row: it shows the pin label, competition tag, title, time and read count,
         * and picks the image layout from the number of thumbnails.
         */
        public static class ItemViewHolder extends BaseViewHolder<NewListEntity.DataBean> {

            @BindView(R.id.tv_top)
            TextView tvTop;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.cv_image)
            CardView cvImage;
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.tv_tag)
            TextView tvTag;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_read_count)
            TextView tvReadCount;
            @BindView(R.id.iv_image0)
            ImageView ivImage0;
            @BindView(R.id.iv_image1)
            ImageView ivImage1;
            @BindView(R.id.iv_image2)
            ImageView ivImage2;
            @BindView(R.id.ll_image)
            LinearLayout llImage;

            public ItemViewHolder(Activity activity, View itemView) {
                super(activity, itemView);
            }

            @Override
            public void bind(int position, List<NewListEntity.DataBean> dataList) {
                if (position > dataList.size() - 1) {
                    return;
                }

                if (position == 0) {
                    itemView.setPadding(Utils.dp2px(15f), Utils.dp2px(15f), Utils.dp2px(15f), 0);
                } else {
                    itemView.setPadding(Utils.dp2px(15f), Utils.dp2px(15f), Utils.dp2px(15f), 0);
                }

                NewListEntity.DataBean dataBean = dataList.get(position);

                // Only is_top equal to 1 shows the pin label.
                tvTop.setVisibility(dataBean.getIs_top() == 1 ? View.VISIBLE : View.GONE);
                tvTag.setText(dataBean.getCompetition_name());
                tvTitle.setText(dataBean.getTitle());
                tvDate.setText(dataBean.getTime());
                tvReadCount.setText("阅读 " + dataBean.getView_num());
                List<String> thumb = dataBean.getThumb();
                // Example: one or two thumbnails show only the first in the single card, three or
                // more show the first three in the image row, and none hides both.
                if (thumb != null && thumb.size() > 0) {
                    if (thumb.size() < 3) {
                        llImage.setVisibility(View.GONE);
                        cvImage.setVisibility(View.VISIBLE);
                        GlideApp.with(mActivity)
                                .load(dataBean.getThumb().get(0))
                                .placeholder(R.drawable.failed_to_load_2)
                                .into(ivImage);
                    } else {
                        llImage.setVisibility(View.VISIBLE);
                        cvImage.setVisibility(View.GONE);
                        GlideApp.with(mActivity)
                                .load(dataBean.getThumb().get(0))
                                .placeholder(R.drawable.failed_to_load_2)
                                .into(ivImage0);
                        GlideApp.with(mActivity)
                                .load(dataBean.getThumb().get(1))
                                .placeholder(R.drawable.failed_to_load_2)
                                .into(ivImage1);
                        GlideApp.with(mActivity)
                                .load(dataBean.getThumb().get(2))
                                .placeholder(R.drawable.failed_to_load_2)
                                .into(ivImage2);
                    }
                } else {
                    llImage.setVisibility(View.GONE);
                    cvImage.setVisibility(View.GONE);

                }

                // Set on every bind so that a recycled row opens the url of its current item.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.gotoWebActivity(mActivity, dataBean.getUrl(), "资讯", false);
                    }
                });

            }
        }

        @Override
        public int getItemType(int position) {
            if (mDataList != null && mDataList.get(getDataPosition(position)).isIs_ad()) {
                if (TextUtils.isEmpty(mDataList.get(getDataPosition(position)).getTitle()) && (mDataList.get(getDataPosition(position)).getThumb() == null || mDataList.get(getDataPosition(position)).getThumb().size() == 0)) {
                    return 4;
                }
                return 8;
            }
            return 1;
        }

        /**
         * Shows a native ad inside an empty frame. The ad for its position comes from the
         * adapter's map, otherwise from the head of the pool; when the pool is empty a load is
         * started and the row stays empty until the list is redrawn.
         */
        public static class ADViewHolder extends BaseViewHolder<NewListEntity.DataBean> {
            TextView tvTitle;
            ImageView ivImage;
            LinearLayout layoutContent;
            NativeAdContainer nativeAdContainer;
            ImageView imageCloseAd;
            FindItemAdapter findItemAdapter;

            public ADViewHolder(Activity activity, View itemView, FindItemAdapter findItemAdapter) {
                super(activity, itemView);
                this.findItemAdapter = findItemAdapter;
            }

            /**
             * The ad layout is inflated only when the frame is empty and its views are reused
             * after that; closing empties the frame, so the next bind inflates it again.
             */
            void bindADView(NativeUnifiedADData nativeUnifiedADData) {
                ViewGroup viewGroup = (ViewGroup) itemView;
                if (viewGroup.getChildCount() == 0) {
                    View adLayout = LayoutInflater.from(mActivity).inflate(R.layout.viewholder_find_ad_item, null);
                    tvTitle = (TextView) adLayout.findViewById(R.id.tv_title);
                    ivImage = (ImageView) adLayout.findViewById(R.id.iv_image);
                    imageCloseAd = (ImageView) adLayout.findViewById(R.id.image_close_ad);
                    layoutContent = (LinearLayout) adLayout.findViewById(R.id.layout_content);
                    nativeAdContainer = (NativeAdContainer) adLayout.findViewById(R.id.native_ad_container);
                    viewGroup.addView(adLayout);
                }
                viewGroup.setVisibility(View.VISIBLE);
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(layoutContent);
                // Only layoutContent is passed as clickable, with nativeAdContainer as the host
                // for the ad.
                nativeUnifiedADData.bindAdToView(mActivity, nativeAdContainer, null, clickableViews);
                tvTitle.setText(nativeUnifiedADData.getDesc());
                GlideApp.with(mActivity)
                        .load(nativeUnifiedADData.getImgUrl())
                        .placeholder(R.drawable.failed_to_load_1)
                        .into(ivImage);
                //添加点击关闭事件
                imageCloseAd.setOnClickListener(v -> {
                    // Closing also destroys the ad data and removes it from the position map, so
                    // the position takes another pooled ad on its next bind.
                    viewGroup.removeAllViews();
                    // Removing through values() deletes the first map entry that holds this ad.
                    findItemAdapter.nativeUnifiedADDataArrayMap.values().remove(nativeUnifiedADData);
                    nativeUnifiedADData.destroy();
                });
            }

            @Override
            public void bind(int position, List<NewListEntity.DataBean> dataList) {
                // The map is keyed by the position passed to bind, so a position keeps showing the
                // same ad across rebinds.
                if (findItemAdapter.nativeUnifiedADDataArrayMap.get(position) != null) {
                    NativeUnifiedADData nativeUnifiedADData = findItemAdapter.nativeUnifiedADDataArrayMap.get(position);
                    LogUtil.e("NativeUnifiedADData","getdata"+findItemAdapter.unifiedADDataList.size());
                    bindADView(nativeUnifiedADData);
                } else {
                    // Example: with two ads in the pool, the first two ad positions bound take one
                    // each; the third finds the pool empty, clears its frame and asks for five
                    // more.
                    if (findItemAdapter.unifiedADDataList.size() > 0) {
                        NativeUnifiedADData nativeUnifiedADData = findItemAdapter.unifiedADDataList.get(0);
                        findItemAdapter.nativeUnifiedADDataArrayMap.put(position, nativeUnifiedADData);
                        findItemAdapter.unifiedADDataList.remove(0);
                        LogUtil.e("NativeUnifiedADData","onFind"+findItemAdapter.unifiedADDataList.size());
                        bindADView(nativeUnifiedADData);
                    } else {
                        LogUtil.e("NativeUnifiedADData","toload"+findItemAdapter.unifiedADDataList.size());
                        ViewGroup viewGroup = (ViewGroup) itemView;
                        viewGroup.removeAllViews();
                        findItemAdapter.loadAdData();
                    }

                }
            }
        }
    }

}
