/*
 * Shows the signed-in user's purchased plans as a paged list with pull-to-refresh and load-more.
 * `setViews` registers view-model observers, builds the adapter, and wires refresh and load-more
 * listeners that call `recommendUserBuyPlan` with the page number and an append flag. It then
 * auto-refreshes to load page 1. The data observer reads the same `mIsMore` flag that the last
 * listener set, and uses it to replace or append the adapter's list. Each row is drawn by
 * `ItemViewHolder`, which fills in tags, labels, price and status, opens the detail screens, and
 * flips the follow state before the follow request returns, restoring it if the request fails.
 */
package com.cyretor.news.main.recommend.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.recommend.activity.SchemeDetailActivity;
import com.cyretor.news.main.recommend.activity.SpecialistActivity;
import com.cyretor.news.main.recommend.viewmodel.PurchasedViewModel;
import com.cyretor.news.match.detail.BBMatchDetailActivity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.main.recommend.entity.RecommendUserBuyPlanEntity;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.ApiViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PurchasedFragment extends BaseFragment {
    /**
     * Takes no arguments; all state starts from the field defaults below.
     */
    public static PurchasedFragment getInstance() {
        return new PurchasedFragment();
    }

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    PurchasedAdapter mAdapter;
    PurchasedViewModel mPurchasedViewModel;

    /**
     * Page of the last request. A refresh resets it to 1, and a load-more increments it before
     * asking. When a load-more page comes back empty it is decremented, so if page 3 is empty the
     * counter returns to 2 and the next load-more asks for page 3 again.
     */
    private int mCurPage = 1;
    /**
     * Set to false by a refresh and to true by a load-more. The data observer relies on it to
     * decide between replacing the list and appending to it.
     */
    private boolean mIsMore = false;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_purchased;
    }

    @Override
    protected void setViews() {
        // The observers touch `mAdapter`, which is assigned just after. No data can arrive before
        // then, because the first request only starts at `autoRefresh`.
        initViewModel();
        mAdapter = new PurchasedAdapter(getActivity());
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mAdapter);
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurPage = 1;
                mIsMore = false;
                mPurchasedViewModel.recommendUserBuyPlan(getActivity(), mCurPage, mIsMore);
            }
        });
        srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurPage++;
                mIsMore = true;
                mPurchasedViewModel.recommendUserBuyPlan(getActivity(), mCurPage, mIsMore);
            }
        });
        // Triggers the `onRefresh` listener above, so the first load goes through the same path as
        // a manual pull: page 1, replace mode.
        srlContent.autoRefresh();
    }

    @Override
    protected void setListeners() {

    }

    private void initViewModel() {
        mPurchasedViewModel = ViewModelProviders.of(this).get(PurchasedViewModel.class);
        // Only a false value ends the refresh animation; true is ignored here.
        mPurchasedViewModel.getShowProgressMutableLiveData().observe(this, aBoolean -> {
            if (!aBoolean) {
                srlContent.finishRefresh();
            }
        });
        // A true value ends the load-more footer. Refresh completion is handled separately, by the
        // progress observer above.
        mPurchasedViewModel.getLoadMoreFinishMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                srlContent.finishLoadMore();
            }
        });
        mPurchasedViewModel.getRecommendUserBuyPlanEntityMutableLiveData().observe(this, recommendUserBuyPlanEntity -> {
            List<RecommendUserBuyPlanEntity.DataBean> dataList = recommendUserBuyPlanEntity.getData();
            // Appending writes the new page into the adapter's own list and then passes that list
            // back to `setDataList`, so 10 shown rows plus a 10-row page give 20.
            if (mIsMore) {
                mAdapter.getDataList().addAll(dataList);
                dataList = mAdapter.getDataList();
            }
            mAdapter.setDataList(dataList);
            // an empty "load more" page rolls the page counter back
            if (mIsMore && (recommendUserBuyPlanEntity.getData() == null || recommendUserBuyPlanEntity.getData().size() == 0)) {
                mCurPage--;
            }
        });
    }

    /**
     * Has one view type, inflating `item_purchased` per row. The constructor sets the tip shown
     * when the list is empty.
     */
    public static class PurchasedAdapter extends BaseAdapter<RecommendUserBuyPlanEntity.DataBean> {
        public PurchasedAdapter(Activity activity) {
            super(activity);
            setEmptyTip("暂无已购方案");
        }

        @Override
        public int getItemType(int position) {
            // Every position returns the same type, so all rows share `ItemViewHolder`.
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            // Inflating against `parent` without attaching gives the row
            // `RecyclerView.LayoutParams`, which `bind` casts to set the margins.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchased, parent, false);
            return new ItemViewHolder(mActivity, view);
        }

        /**
         * Its annotated fields are filled by
         * `PurchasedFragment$PurchasedAdapter$ItemViewHolder_ViewBinding` from the views of
         * `item_purchased`.
         */
        public class ItemViewHolder extends BaseViewHolder<RecommendUserBuyPlanEntity.DataBean> {

            @BindView(R.id.view_specialist)
            View viewSpecialist;
            @BindView(R.id.civ_head)
            CircleImageView civHead;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_record)
            TextView tvRecord;
            @BindView(R.id.tv_series_winning)
            TextView tvSeriesWinning;
            @BindView(R.id.tv_speciality)
            TextView tvSpeciality;
            @BindView(R.id.ll_tag)
            LinearLayout llTag;
            @BindView(R.id.tv_jz)
            TextView tvJz;
            @BindView(R.id.tv_match_name)
            TextView tvMatchName;
            @BindView(R.id.tv_match_team_name)
            TextView tvMatchTeamName;
            @BindView(R.id.fl_match)
            FrameLayout flMatch;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_scheme_tag)
            TextView tvSchemeTag;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.fl_follow)
            FrameLayout flFollow;
            @BindView(R.id.tv_follow)
            TextView tv_follow;

            public ItemViewHolder(Activity activity, View view) {
                super(activity, view);
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void bind(int position, List<RecommendUserBuyPlanEntity.DataBean> list) {
                // A position past the end returns without binding, leaving the holder's previous
                // content on screen.
                if (position > list.size() - 1) return;
                if (position > list.size() - 1) return;
                // The first row gets a 12dp top margin and the others 0, so rows are separated
                // only by each row's 12dp bottom margin. Both branches set all four sides because
                // holders are reused across positions.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (position == 0)
                    layoutParams.setMargins(Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12), Utils.dp2px(12));
                else
                    layoutParams.setMargins(Utils.dp2px(12), 0, Utils.dp2px(12), Utils.dp2px(12));
                RecommendUserBuyPlanEntity.DataBean dataBean = list.get(position);
                // Tags drive the visibility and text of three labels; see `initTag`.
                initTag(dataBean.getTags());
                // The `tvJz` label shows the lottery text only when it is non-empty and is hidden
                // otherwise.
                if (!TextUtils.isEmpty(dataBean.getLottery())) {
                    tvJz.setVisibility(View.VISIBLE);
                    tvJz.setText(dataBean.getLottery());
                } else {
                    tvJz.setVisibility(View.GONE);
                }
                GlideApp.with(mActivity).load(dataBean.getPlan_user_avatar()).into(civHead);
                tvName.setText(dataBean.getPlan_user_name());

                // An `is_follow` of 1 means followed. The label text then depends on whether
                // `tv_follow` reports itself as selected.
                flFollow.setSelected(dataBean.getIs_follow() == 1);
                if (tv_follow.isSelected()) {
                    tv_follow.setText("已关注");
                } else {
                    tv_follow.setText("关注");
                }

                tvContent.setText(dataBean.getTitle());
                tvMatchName.setText(dataBean.getMatch_event());
                tvMatchTeamName.setText(dataBean.getMatch_title());
                tvTime.setText(dataBean.getBuy_time());
                // The free label takes priority: a plan with both `is_free` and `is_refund` equal
                // to 1 shows only the free tag.
                if (dataBean.getIs_free() == 1) {
                    tvSchemeTag.setText("免费");
                    tvSchemeTag.setVisibility(View.VISIBLE);
                } else if (dataBean.getIs_refund() == 1) {
                    tvSchemeTag.setText("不中退");
                    tvSchemeTag.setVisibility(View.VISIBLE);
                } else {
                    tvSchemeTag.setVisibility(View.GONE);
                }

                // The price string goes through `str2Int` only to decide visibility; the raw
                // string is what is displayed.
                if (str2Int(dataBean.getPrice()) > 0) {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText(dataBean.getPrice());
                } else {
                    tvMoney.setVisibility(View.GONE);
                }

                // Status 0 hides the badge. Any other status shows it only when `status_text`
                // exists, and `ApiViewUtil.showSchemeStatus` then styles it from the text's type.
                if (dataBean.getStatus() == 0) {
                    tvStatus.setVisibility(View.GONE);
                } else {
                    if (dataBean.getStatus_text() != null) {
                        tvStatus.setVisibility(View.VISIBLE);
                        ApiViewUtil.showSchemeStatus(tvStatus, dataBean.getStatus_text().getType(), dataBean.getStatus_text().getText());
                    } else {
                        tvStatus.setVisibility(View.GONE);
                    }
                }

                // Listeners are set again on every bind and capture this row's `dataBean`, so a
                // reused holder always acts on the row it currently shows.
                civHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialistActivity.start(mActivity, dataBean.getPlan_user_id());
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemeDetailActivity.start(mActivity, dataBean.getPlan_goods_id());
                    }
                });
                flMatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A `sport_id` of 1 opens `gotoMatchDetailActivity`; any other value opens
                        // `BBMatchDetailActivity`. In both cases the match id is passed as a
                        // string.
                        if (dataBean.getSport_id() == 1) {
                            ActivityUtil.gotoMatchDetailActivity(mActivity, "" + dataBean.getMatch_id());
                        } else {
                            BBMatchDetailActivity.start(mActivity, "" + dataBean.getMatch_id());
                        }
                    }
                });
                flFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both checks run before any state changes. With no network a toast is
                        // shown, and with an empty token the login screen opens; in either case
                        // the follow state is left as it was.
                        if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                            ToastUtil.showToast("网络未连接");
                            return;
                        }
                        if (TextUtils.isEmpty(SystemValue.token)) {
                            ActivityUtil.gotoLoginActivity(mActivity);
                            return;
                        }

                        // The old value is kept in `is_follow` before flipping. It picks which
                        // request runs (follow when it was 0, cancel otherwise) and is the value
                        // the error callbacks restore. Success does nothing, because the view
                        // already shows the new state.
                        int is_follow = dataBean.getIs_follow();
                        dataBean.setIs_follow(is_follow == 0 ? 1 : 0);
                        flFollow.setSelected(dataBean.getIs_follow() == 1);
                        if (tv_follow.isSelected()) {
                            tv_follow.setText("已关注");
                        } else {
                            tv_follow.setText("关注");
                        }
                        NewsRequestBusiness newsRequestBusiness = new NewsRequestBusiness();
                        if (is_follow == 0) {
                            newsRequestBusiness.recommendFollow("" + dataBean.getPlan_user_id(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
                                @Override
                                public void onError(ExceptionHandle.RespondThrowable throwable) {
                                    revertFollow(dataBean, is_follow, position);
                                }

                                @Override
                                public void onSuccess(BaseResponse<String> result, boolean analogData) {

                                }
                            });
                        } else {
                            newsRequestBusiness.recommendFollowCancel("" + dataBean.getPlan_user_id(), new BaseSubscriber<BaseResponse<String>>(mActivity) {
                                @Override
                                public void onError(ExceptionHandle.RespondThrowable throwable) {
                                    revertFollow(dataBean, is_follow, position);
                                }

                                @Override
                                public void onSuccess(BaseResponse<String> result, boolean analogData) {

                                }
                            });
                        }
                    }
                });
            }

            /**
             * Always restores the row's data. It updates the views only when this holder still
             * shows the clicked position. If the holder was reused for another row meanwhile, the
             * restored value appears when the original row is bound again.
             */
            private void revertFollow(RecommendUserBuyPlanEntity.DataBean dataBean, int is_follow, int position) {
                dataBean.setIs_follow(is_follow);
                if (getAdapterPosition() == position) {
                    flFollow.setSelected(is_follow == 1);
                    tv_follow.setText(tv_follow.isSelected() ? "已关注" : "关注");
                }
            }

            /**
             * Scans the tags once: type 13 sets the speciality label, 14 the winning-streak label
             * and 15 the record label, and other types are ignored. A later tag of the same type
             * overwrites the earlier text. A label is visible only if its type was seen, so a null
             * or empty list hides all three.
             */
            private void initTag(List<RecommendUserBuyPlanEntity.DataBean.TagBean> tags) {
                boolean hasSeriesWinning = false;
                boolean hasRecord = false;
                boolean hasSpeciality = false;
                if (tags != null) {
                    for (RecommendUserBuyPlanEntity.DataBean.TagBean tag : tags) {
                        switch (tag.getType()) {
                            case 13:
                                hasSpeciality = true;
                                tvSpeciality.setText(tag.getText());
                                break;
                            case 14:
                                hasSeriesWinning = true;
                                tvSeriesWinning.setText(tag.getText());
                                break;
                            case 15:
                                hasRecord = true;
                                tvRecord.setText(tag.getText());
                                break;
                            default:
                                break;
                        }
                    }
                    if (hasSeriesWinning) {
                        tvSeriesWinning.setVisibility(View.VISIBLE);
                    } else {
                        tvSeriesWinning.setVisibility(View.GONE);
                    }

                    if (hasRecord) {
                        tvRecord.setVisibility(View.VISIBLE);
                    } else {
                        tvRecord.setVisibility(View.GONE);
                    }
                    if (hasSpeciality) {
                        tvSpeciality.setVisibility(View.VISIBLE);
                    } else {
                        tvSpeciality.setVisibility(View.GONE);
                    }
                } else {
                    tvSeriesWinning.setVisibility(View.GONE);
                    tvRecord.setVisibility(View.GONE);
                    tvSpeciality.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Returns the adapter's own list rather than a copy, which is why the fragment's append
         * into it changes what the adapter holds.
         */
        @Override
        public List<RecommendUserBuyPlanEntity.DataBean> getDataList() {
            return mDataList;
        }
    }
}
