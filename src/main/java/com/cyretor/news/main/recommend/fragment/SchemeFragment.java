/*
 * Shows a paged list of plans for one match, with pull-to-refresh and load-more. The refresh and
 * load-more listeners set the page number and an append flag, then ask SchemeViewModel for that
 * page. The view model answers through three LiveData streams: two stop the refresh or load-more
 * spinners and one delivers the page. The list observer reads the same mIsMore flag the listener
 * set, so a request and its answer share that state. SchemeAdapter binds each row through
 * ItemViewHolder, which fills texts, the avatar, tag views and the price, and opens detail screens
 * on click.
 */
package com.cyretor.news.main.recommend.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.BaseFragment;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.fast.utils.image.GlideApp;
import com.cyretor.news.R;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.main.recommend.activity.SpecialistActivity;
import com.cyretor.news.main.recommend.entity.RecommendMatchPlanListEntity;
import com.cyretor.news.main.recommend.viewmodel.SchemeViewModel;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ApiViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.stat.StatService;

import java.util.List;

/**
 * 推荐方案 页面
 */
public class SchemeFragment extends BaseFragment {
    /**
     * Argument keys written by getInstance and read back in setViews.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    /**
     * Values for the type argument. Only FB_TYPE is tested, and it becomes true in the request, so
     * any other value sends false.
     */
    public static final int FB_TYPE = 1;
    public static final int BB_TYPE = 2;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    SchemeAdapter mAdapter;
    /**
     * Page last requested. It starts at 1 and is reset to 1 on every refresh.
     */
    private int mCurPage = 1;
    /**
     * True while the latest request is a load-more, which tells the list observer to append rather
     * than replace.
     */
    private boolean mIsMore = false;
    private String mMatchId;
    private int mType;
    SchemeViewModel mSchemeViewModel;

    /**
     * Stores the match id and type in the fragment's arguments, so setViews can read them back.
     */
    public static SchemeFragment getInstance(String id, int type) {
        SchemeFragment schemeFragment = new SchemeFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        args.putInt(EXTRA_TYPE, type);
        schemeFragment.setArguments(args);
        return schemeFragment;
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_scheme;
    }

    @Override
    protected void setViews() {
        // With no arguments, mType stays 0 and mMatchId stays null, so requests go out with false
        // and a null id.
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRA_TYPE);
            mMatchId = getArguments().getString(EXTRA_ID);
        }
        // The view model and its observers are set up before the listeners and autoRefresh,
        // because the refresh listener calls mSchemeViewModel.
        initViewModel();
        mAdapter = new SchemeAdapter(getActivity());
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mAdapter);
        // 刷新、更多
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 and marks the answer as a replacement of the
                // whole list.
                mCurPage = 1;
                mIsMore = false;
                mSchemeViewModel.recommendMatchPlanList(getActivity(), mType == FB_TYPE, mMatchId, mCurPage, mIsMore);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page and marks the answer for appending. For
                // example, going from 2 to 3: if page 3 comes back empty, the list observer moves
                // mCurPage back to 2.
                mCurPage++;
                mIsMore = true;
                mSchemeViewModel.recommendMatchPlanList(getActivity(), mType == FB_TYPE, mMatchId, mCurPage, mIsMore);
            }
        });
        // 自动刷新
        srlContent.autoRefresh();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same view model and its LiveData serve the fragment for
        // its whole lifetime.
        mSchemeViewModel = ViewModelProviders.of(this).get(SchemeViewModel.class);
        // 加载中
        mSchemeViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // 结束刷新
                if (!show) {
                    // Only a false value ends the refresh spinner; true is ignored.
                    srlContent.finishRefresh();
                }
            }
        });
        // 加载更多完成
        mSchemeViewModel.getLoadMoreFinishMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finish) {
                // Only true ends the load-more spinner.
                if (finish) {
                    srlContent.finishLoadMore();
                }
            }
        });
        // 列表
        mSchemeViewModel.getRecommendMatchPlanListEntityMutableLiveData().observe(this, new Observer<RecommendMatchPlanListEntity>() {
            @Override
            public void onChanged(RecommendMatchPlanListEntity schemeListEntity) {
                // Example: after page 1 shows 10 rows, a load-more answer with 10 rows is
                // appended, giving 20 rows. A refresh answer replaces the list outright, even when
                // it is empty or null.
                List<RecommendMatchPlanListEntity.DataBean> dataList = schemeListEntity.getData();
                // 本页是否无数据
                boolean isEmptyPage = dataList == null || dataList.size() == 0;
                if (mIsMore) {
                    // getDataList returns the adapter's own list, so addAll grows it in place
                    // before the same list is handed back to setDataList.
                    List<RecommendMatchPlanListEntity.DataBean> mList = mAdapter.getDataList();
                    if (dataList != null) {
                        mList.addAll(dataList);
                    }
                    dataList = mList;
                }
                mAdapter.setDataList(dataList);
                // An empty load-more page undoes the page increment, so the next load-more asks
                // for the same page number again.
                if (mIsMore && isEmptyPage) {
                    mCurPage--;
                }
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Begins a timed custom event under the same id that onPause ends, so each visible period
        // is reported as one span.
        StatService.trackCustomBeginEvent(getContext(), "match_details_programme", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackCustomEndEvent(getContext(), "match_details_programme", "onPause");
    }

    /**
     * Adapter for the plan rows. It has a single row type and creates one ItemViewHolder per
     * inflated item_scheme layout.
     */
    public static class SchemeAdapter extends BaseAdapter<RecommendMatchPlanListEntity.DataBean> {

        public SchemeAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, since RecyclerView
            // attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheme, parent, false);
            return new ItemViewHolder(mActivity, view);
        }

        @Override
        public List<RecommendMatchPlanListEntity.DataBean> getDataList() {
            // Returns the list field itself rather than a copy; the list observer relies on this
            // when appending.
            return mDataList;
        }

        @Override
        public int getItemType(int position) {
            // Every position reports type 1, so all rows use one holder kind.
            return 1;
        }

        public class ItemViewHolder extends BaseViewHolder<RecommendMatchPlanListEntity.DataBean> {
            @BindView(R.id.tv_recent_rate)
            TextView tvRecentRate;
            @BindView(R.id.civ_head)
            CircleImageView civHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_record)
            TextView tvRecord;
            @BindView(R.id.tv_winning)
            TextView tvWinning;
            @BindView(R.id.tv_speciality)
            TextView tvSpeciality;
            @BindView(R.id.ll_tag)
            LinearLayout llTag;
            @BindView(R.id.tv_recent_title)
            TextView tvRecentTitle;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_scheme_tag)
            TextView tvSchemeTag;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.view_specialist)
            View viewSpecialist;
            @BindView(R.id.tv_red)
            TextView tvRed;

            /**
             * tvRecentRate is used right after super, so it must already be assigned by the time
             * super returns.
             */
            public ItemViewHolder(Activity activity, View itemView) {
                super(activity, itemView);
                ApiViewUtil.showTypeFace(tvRecentRate);
            }

            @Override
            public void bind(int position, List<RecommendMatchPlanListEntity.DataBean> schemeListEntity) {
                // A position past the end of the list returns without touching the views. For
                // example, position 5 in a 5-item list.
                if (position > schemeListEntity.size() - 1) {
                    return;
                }
                final RecommendMatchPlanListEntity.DataBean bean = schemeListEntity.get(position);
                // me_face is shown while the avatar loads and also if loading fails.
                GlideApp.with(mActivity).load(bean.getUser_avatar()).placeholder(R.drawable.me_face).error(R.drawable.me_face).into(civHead);
                tvName.setText(bean.getUser_nickname());
                tvTime.setText(bean.getCreated_at());
                tvContent.setText(bean.getPlan_title());
                tvRecentTitle.setText(bean.getOrder_title());
                tvRecentRate.setText(bean.getOrder_text());
                // 方案包类型
                if (bean.getIs_free() == 1) {//免费
                    // Free is tested first, so a plan flagged as both free and refundable shows
                    // the free label. Both labels share the same red style.
                    tvSchemeTag.setBackgroundResource(R.drawable.bg_circle_fff3f2_2dp);
                    tvSchemeTag.setTextColor(mActivity.getResources().getColor(R.color.common_red));
                    tvSchemeTag.setText("免费");
                    tvSchemeTag.setVisibility(View.VISIBLE);
                } else if (bean.getIs_refund() == 1) {//不中退
                    tvSchemeTag.setBackgroundResource(R.drawable.bg_circle_fff3f2_2dp);
                    tvSchemeTag.setTextColor(mActivity.getResources().getColor(R.color.common_red));
                    tvSchemeTag.setText("不中退");
                    tvSchemeTag.setVisibility(View.VISIBLE);
                } else {
                    // With neither flag set the label is hidden, so a recycled row does not keep
                    // an earlier one.
                    tvSchemeTag.setVisibility(View.GONE);
                }
                // 方案标签
                initTag(bean.getTags());
                // 方案状态
                initSchemeStatusTag(bean.getSlave_tags());
                // 显示方案价格
                if (tvRed.getVisibility() == View.VISIBLE) {
                    // Reads tvRed's visibility as set by initSchemeStatusTag just above, so that
                    // call must stay before this block. A shown status label hides the price.
                    tvMoney.setVisibility(View.GONE);
                } else if (str2Int(bean.getPrice()) > 0) {
                    // The price string is parsed by str2Int only for the test and is shown as
                    // given. For example, "18" is shown while "0" is hidden.
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText(bean.getPrice());
                } else {//方案价格为零
                    tvMoney.setVisibility(View.GONE);
                }
                // 跳专家库
                civHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listeners are set again on each bind and capture this row's bean, so a
                        // recycled view opens the item it currently shows.
                        SpecialistActivity.start(mActivity, bean.getPlan_user_id());
                    }
                });
                // view onClick
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳方案详情
                        SchemeDetailActivity.start(mActivity, bean.getPlan_goods_id());
                    }
                });
            }

            /**
             * @param tags
             * @desc 初始化专家标签
             */
            private void initTag(List<RecommendMatchPlanListEntity.DataBean.TagBean> tags) {
                // Each of the three tag views is shown only if a tag of its type appears in the
                // list. With several tags of one type, the last one's text stays. A null list
                // hides all three.
                if (tags != null) {
                    boolean hasWinning = false, hasRecord = false, isSpeciality = false;
                    for (RecommendMatchPlanListEntity.DataBean.TagBean tagBean : tags) {
                        // Types other than 13, 14 and 15 are ignored.
                        switch (tagBean.getType()) {
                            case 13:
                                isSpeciality = true;
                                tvSpeciality.setText(tagBean.getText());
                                break;
                            case 14:
                                hasWinning = true;
                                tvWinning.setText(tagBean.getText());
                                break;
                            case 15:
                                hasRecord = true;
                                tvRecord.setText(tagBean.getText());
                                break;
                        }
                    }
                    if (hasWinning) {
                        tvWinning.setVisibility(View.VISIBLE);
                    } else {
                        tvWinning.setVisibility(View.GONE);
                    }
                    if (hasRecord) {
                        tvRecord.setVisibility(View.VISIBLE);
                    } else {
                        tvRecord.setVisibility(View.GONE);
                    }
                    if (isSpeciality) {
                        tvSpeciality.setVisibility(View.VISIBLE);
                    } else {
                        tvSpeciality.setVisibility(View.GONE);
                    }
                } else {
                    tvWinning.setVisibility(View.GONE);
                    tvRecord.setVisibility(View.GONE);
                    tvSpeciality.setVisibility(View.GONE);
                }
            }

            /**
             * @param slaveTags
             * @desc 方案状态标签
             */
            private void initSchemeStatusTag(List<RecommendMatchPlanListEntity.DataBean.TagBean> slaveTags) {
                // tvRed is shown when at least one tag passes isSchemeStatus. Each such tag is
                // passed to showSchemeStatus with tvRed in list order, so a later match is applied
                // over an earlier one. A null list, or a list with no match, hides tvRed.
                if (slaveTags != null) {
                    boolean hasTag = false;
                    for (RecommendMatchPlanListEntity.DataBean.TagBean tagBean : slaveTags) {
                        if (ApiViewUtil.isSchemeStatus(tagBean.getType())) {
                            hasTag = true;
                            ApiViewUtil.showSchemeStatus(tvRed, tagBean.getType(), tagBean.getText());
                        }
                    }
                    if (hasTag) {
                        tvRed.setVisibility(View.VISIBLE);
                    } else {
                        tvRed.setVisibility(View.GONE);
                    }
                } else {
                    tvRed.setVisibility(View.GONE);
                }
            }

        }
    }
}
