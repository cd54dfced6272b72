/*
 * Shows one specialist's plan history as a paged list with pull-to-refresh, and puts the
 * specialist's profile in the first row. setViews reads the user id and type, subscribes to the
 * view model, builds the adapter and starts a refresh. Refresh and load-more both request a page,
 * and the live data later delivers a wrapper that replaces or extends the adapter's list. The
 * shared mCurPage and mIsMore fields link each request to its response, so a response is handled
 * according to whichever gesture last set them.
 */
package com.cyretor.news.main.recommend.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanBeanWrapper;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanHistoryEntity;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanUserEntity;
import com.cyretor.news.main.recommend.view.SpecialistItemHeaderView;
import com.cyretor.news.main.recommend.viewmodel.SpecialistViewModel;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialistItemFragment extends BaseFragment {

    /**
     * Type codes a caller can pass to getInstance. The fragment forwards the value unchanged to
     * every page request.
     */
    public final static int FB_TYPE = 1;
    public final static int BB_TYPE = 2;

    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private int mType;
    private int mUserId;
    /**
     * Number of the last requested page, starting at 1. Load-more raises it before the request,
     * and the data observer lowers it again if that page comes back empty.
     */
    private int mCurPage = 1;
    /**
     * True while the latest request is a load-more. The data observer reads it to choose between
     * appending and replacing, so it must be set before the request goes out.
     */
    private boolean mIsMore = false;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    SpecialistViewModel mSpecialistViewModel;
    SpecialistItemAdapter mAdapter;

    /**
     * The ids go into the arguments Bundle so they survive the system recreating the fragment.
     * setViews reads them back.
     */
    public static SpecialistItemFragment getInstance(int userId, int type) {
        SpecialistItemFragment itemFragment = new SpecialistItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_USER_ID, userId);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_specialist_item;
    }

    @Override
    protected void setViews() {
        // Without arguments both ids stay 0, and every request goes out with those values.
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRA_TYPE);
            mUserId = getArguments().getInt(EXTRA_USER_ID);
        }
        // The observers must be registered before autoRefresh below fires the first request, or
        // its result would be missed.
        initViewModel();

        mAdapter = new SpecialistItemAdapter(getActivity());
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mAdapter);

        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and is marked as a replacement, which
                // discards any pages appended earlier.
                mCurPage = 1;
                mIsMore = false;
                mSpecialistViewModel.recommendSpecialistPlanTab(getActivity(), mUserId, mType, mCurPage, mIsMore);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, mCurPage is 2 and this requests page 3. If
                // page 3 is empty, the observer sets mCurPage back to 2, so the next load-more
                // asks for page 3 again.
                mCurPage++;
                mIsMore = true;
                mSpecialistViewModel.recommendSpecialistPlanTab(getActivity(), mUserId, mType, mCurPage, mIsMore);
            }
        });
        // Starts the first load through the refresh listener, so the first page takes the same
        // path as a pull-down.
        srlContent.autoRefresh();
    }

    @Override
    protected void setListeners() {

    }

    private void initViewModel() {
        // Scoped to this fragment, so the view model and its live data outlast configuration
        // changes but are not shared with other fragments.
        mSpecialistViewModel = ViewModelProviders.of(this).get(SpecialistViewModel.class);
        mSpecialistViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgress) {
                // Only false closes the refresh indicator. True leaves it running.
                if (!showProgress) {
                    srlContent.finishRefresh();
                }
            }
        });

        mSpecialistViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinishLoadMore) {
                // Only true closes the load-more indicator.
                if (isFinishLoadMore) {
                    srlContent.finishLoadMore();
                }
            }
        });

        mSpecialistViewModel.getSpecialistPlanBeanWrapperMutableLiveData().observe(this, new Observer<RecommendSpecialistPlanBeanWrapper>() {
            @Override
            public void onChanged(RecommendSpecialistPlanBeanWrapper wrapper) {
                // The page list may be null or empty. Both adapter setters handle null.
                List<RecommendSpecialistPlanHistoryEntity.DataBean> dataBeans = wrapper.getDataBeans();

                // Append or replace is decided by the most recent gesture, not by anything in the
                // wrapper itself.
                if (mIsMore) {
                    mAdapter.addDataBeans(dataBeans);
                } else {
                    mAdapter.setDataBeans(dataBeans);
                }
                // A response without user data keeps the header set by an earlier response.
                if (wrapper.getUserEntity() != null) {
                    mAdapter.setUserEntity(wrapper.getUserEntity());
                }
                // A full rebind is used because appending changes both the row count and which
                // item is last, and the last item gets a different background.
                mAdapter.notifyDataSetChanged();


                // Rolling the page back means repeated load-more on an exhausted list keeps asking
                // for the same next page instead of skipping ahead.
                if (mIsMore && (dataBeans == null || dataBeans.size() == 0)) {
                    // 加载下一页，但是没有下一页的数据，则当前页变成上一页
                    mCurPage --;
                }
            }
        });
    }

    /**
     * Maps the user entity and the plan list onto rows: row 0 is the header, and row n shows plan
     * n-1. With no user and no plans, the list is one empty row. With a user but no plans, it is
     * the header plus one empty-item row.
     */
    public static class SpecialistItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int EMPTY_TYPE = 0;
        // 位于第一行的头部
        public static final int HEADER_TYPE = 1;
        public static final int ITEM_TYPE = 2;
        // 本页面没有数据的情况，区别于EMPTY_TYPE
        public static final int ITEM_EMPTY_TYPE = 3;

        private Activity mActivity;
        private RecommendSpecialistPlanUserEntity mUserEntity;
        /**
         * Starts empty. setDataBeans stores the caller's list by reference, and addDataBeans then
         * appends into that same list.
         */
        private List<RecommendSpecialistPlanHistoryEntity.DataBean> mDataBeans = new ArrayList<>();

        public SpecialistItemAdapter(Activity activity) {
            mActivity = activity;
        }

        public void setUserEntity(RecommendSpecialistPlanUserEntity userEntity) {
            mUserEntity = userEntity;
        }

        public RecommendSpecialistPlanUserEntity getUserEntity() {
            return mUserEntity;
        }

        public void setDataBeans(List<RecommendSpecialistPlanHistoryEntity.DataBean> dataBeans) {
            // A null page becomes an empty list, so later count and append calls work on a real
            // list.
            mDataBeans = dataBeans == null ? new ArrayList<RecommendSpecialistPlanHistoryEntity.DataBean>() : dataBeans;
        }

        public void addDataBeans(List<RecommendSpecialistPlanHistoryEntity.DataBean> dataBeans) {
            if (dataBeans == null) {
                return;
            }

            if (mDataBeans != null) {
                mDataBeans.addAll(dataBeans);
            } else {
                mDataBeans = new ArrayList<>();
                mDataBeans.addAll(dataBeans);
            }
        }

        public List<RecommendSpecialistPlanHistoryEntity.DataBean> getDataBeans() {
            return mDataBeans;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both empty layouts get plain holders that bind nothing. Only header and item rows
            // have holder classes of their own. Any type other than the first three falls through
            // to the empty-item layout.
            if (viewType == EMPTY_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_adapter_empty, parent, false);
                return new RecyclerView.ViewHolder(view) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            } else if (viewType == HEADER_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialist_header, parent, false);
                return new HeaderViewHolder(view);
            } else if (viewType == ITEM_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialist_scheme, parent, false);
                return new ItemViewHolder(view);
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialist_scheme_empty, parent, false);
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatch goes by holder class. Empty rows get no data.
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).loadData();
            } else if (holder instanceof ItemViewHolder) {
                // Shifts past the header row. Example: with 3 plans, positions 1 to 3 map to
                // indices 0 to 2, and index 2 is flagged as last.
                int index = position - 1;
                if (mDataBeans != null && index >= 0 && index < mDataBeans.size()) {
                    ((ItemViewHolder) holder).loadData(mDataBeans.get(index), index == mDataBeans.size() - 1);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The fully empty case is checked before position 0, so a page with no user and no
            // plans shows only the empty layout and no header.
            if (mUserEntity == null && (mDataBeans == null || mDataBeans.size() == 0)) {
                // 没有头部，则为空页面
                return EMPTY_TYPE;
            } else if (position == 0) {
                // 第一行为头部
                return HEADER_TYPE;
            } else if (mDataBeans != null && mDataBeans.size() != 0) {
                return ITEM_TYPE;
            } else {
                // mDataBeans == null || mDataBeans.size() == 0
                return ITEM_EMPTY_TYPE;
            }
        }

        @Override
        public int getItemCount() {
            // Must agree with getItemViewType. Example: a user with 0 plans gives 2 rows (header
            // and empty item), and 5 plans give 6 rows.
            if (mUserEntity == null && (mDataBeans == null || mDataBeans.size() == 0)) {
                // 没有头部，则为空页面
                return 1/*Empty*/;
            } else if (mDataBeans == null || mDataBeans.size() == 0) {
                // 显示item empty
                return 2/*Header + EmptyItem*/;
            } else {
                return mDataBeans.size() + 1/*Header + Item*/;
            }
        }

        /**
         * An inner class, so loadData reads the adapter's current mUserEntity at bind time.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.view_header)
            SpecialistItemHeaderView viewHeader;

            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void loadData() {
                viewHeader.loadData(mUserEntity);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_content)
            LinearLayout llContent;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_jz)
            TextView tvJz;
            @BindView(R.id.tv_match_title)
            TextView tvMatchTitle;
            @BindView(R.id.tv_match_name)
            TextView tvMatchName;
            @BindView(R.id.fl_match)
            FrameLayout flMatch;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_scheme_tag)
            TextView tvSchemeTag;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.tv_red)
            TextView tvRed;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Applied once when the holder is created rather than in loadData, so rebinds do
                // not repeat it.
                ApiViewUtil.showTypeFace(tvMoney);
            }

            public void loadData(RecommendSpecialistPlanHistoryEntity.DataBean dataBean, boolean isLastItem) {
                Resources resources = itemView.getContext().getResources();

                // The background is recomputed on every bind, so a recycled holder that moves into
                // or out of the last position gets the right selector.
                if (!isLastItem) {
                    llContent.setBackground(resources.getDrawable(R.drawable.selector_specialist_scheme_item));
                } else {
                    llContent.setBackground(resources.getDrawable(R.drawable.selector_specialist_scheme_last_item));
                }

                tvContent.setText(dataBean.getPlan_title());
                tvMatchTitle.setText(dataBean.getMatch_event());
                tvMatchName.setText(dataBean.getMatch_title());
                tvTime.setText(dataBean.getPublished_at());

                boolean isShowTag = false;
                // When both flags are 1, the refund label replaces the free label because it is
                // set second.
                if (dataBean.getIs_free() == 1) {
                    tvSchemeTag.setText("免费");
                    isShowTag = true;
                }
                if (dataBean.getIs_refund() == 1) {
                    tvSchemeTag.setText("不中退");
                    isShowTag = true;
                }

                tvSchemeTag.setVisibility(isShowTag ? View.VISIBLE : View.GONE);

                // Free plans never show a price. Otherwise the raw price string is shown only if
                // it parses to a positive whole part: "12.5" gives 12 and is shown as "12.5",
                // "0.8" gives 0 and is hidden, and unparsable text gives 0 and is hidden.
                if (dataBean.getIs_free() == 1) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    if (str2Int(dataBean.getPrice()) > 0) {
                        tvMoney.setVisibility(View.VISIBLE);
                        tvMoney.setText(dataBean.getPrice());
                    } else {
                        tvMoney.setVisibility(View.GONE);
                    }
                }


                // Hidden only when the status is 0 and the text is empty. Any nonzero status or
                // any non-empty text shows it.
                if (dataBean.getStatus() == 0 && TextUtils.isEmpty(dataBean.getStatus_text())) {
                    tvRed.setVisibility(View.GONE);
                } else {
                    tvRed.setVisibility(View.VISIBLE);
                    ApiViewUtil.showSchemeStatus(tvRed, dataBean.getStatus(), dataBean.getStatus_text());
                }

                // Listeners are set again on every bind, so a recycled holder opens the plan for
                // the dataBean of this call.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeDetailActivity.start(mActivity, dataBean.getPlan_goods_id());
                    }
                });

                flMatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sport_id 1 goes through ActivityUtil, and every other value opens
                        // BBMatchDetailActivity. The match id is passed as a string.
                        if (dataBean.getSport_id() == 1) {
                            ActivityUtil.gotoMatchDetailActivity(mActivity, "" + dataBean.getMatch_id());
                        } else {
                            BBMatchDetailActivity.start(mActivity, "" + dataBean.getMatch_id());
                        }
                    }
                });
            }

            public int str2Int(String str) {
                return str2Int(str, 0);
            }

            /**
             * Parses through Float, so decimal strings are truncated toward zero. Any exception,
             * including the one null input raises, returns def.
             */
            public int str2Int(String str, int def) {
                int result = def;
                try {
                    result = Float.valueOf(str).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        }
    }
}
