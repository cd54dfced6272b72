/*
 * Shows the odds detail screen for one match as two linked lists: companies on the left and the
 * odds history of the selected company on the right. The arguments set the match, the odds type,
 * the company selected at the start and the ball type. The odds type picks the page title, the
 * header layout on the right and the row type passed to the right adapter. The view model sends
 * loading state, the company list and each company's odds through LiveData. Each company's odds
 * are cached in a SparseArray, so choosing that company again shows them without another request.
 */
package com.cyretor.news.main.match.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.common.base.ui.BaseActivity;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.main.match.adapter.IndexDetailLeftAdapter;
import com.cyretor.news.main.match.adapter.IndexDetailRightAdapter;
import com.cyretor.news.main.match.entity.MatchCompListEntity;
import com.cyretor.news.main.match.entity.MatchCompObbsEntity;
import com.cyretor.news.main.match.viewmodel.NewMatchIndexDetailViewModel;
import com.cyretor.news.repository.cache.GlobalCacheConst;

/**
 * 分析赔率详情页
 */
public class NewMatchIndexDetailFragment extends BaseFragment {

    /**
     * Public, unlike the other argument keys below, so the same key name can be used outside this
     * class.
     */
    public static final String EXTRA_BALL_TYPE = "extra_ball_type";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.fl_right_title)
    FrameLayout flRightTitle;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    private static final String EXTRA_MATCH_ID = "extra_match_id";
    private static final String EXTRA_OBBS_TYPE = "extra_obbs_type";
    private static final String EXTRA_SELECTED_COMP_ID = "extra_selected_comp_id";

    IndexDetailLeftAdapter mIndexDetailLeftAdapter;
    IndexDetailRightAdapter mIndexDetailRightAdapter;


    /**
     * Packs the arguments into a Bundle, which initParams reads back when the view is set up.
     */
    public static NewMatchIndexDetailFragment getInstance(int matchId, String obbsType, int selectedCompId, int ballType) {
        NewMatchIndexDetailFragment newMatchIndexDetailFragment = new NewMatchIndexDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_ID, matchId);
        bundle.putString(EXTRA_OBBS_TYPE, obbsType);
        bundle.putInt(EXTRA_SELECTED_COMP_ID, selectedCompId);
        bundle.putInt(EXTRA_BALL_TYPE, ballType);
        newMatchIndexDetailFragment.setArguments(bundle);
        return newMatchIndexDetailFragment;
    }

    NewMatchIndexDetailViewModel mIndexDetailViewModel;

    int mMatchId;
    String mObbsType;
    /**
     * Starts as the company id from the arguments and changes on every left-list click. It is also
     * the key used to cache the next odds response.
     */
    int mSelectedCompId;
    int mBallType;

    /**
     * Odds per company id. Each entry is filled when a response arrives and read on later clicks
     * to skip the request.
     */
    SparseArray<MatchCompObbsEntity> mMatchCompObbsEntitySparseArray = new SparseArray<>();

    /**
     * Right-list row type: 0 for "asia", 1 for "eu" and 2 for "bs". It stays 0 for any other odds
     * type.
     */
    int mType;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_index_detail;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void setViews() {
        // Must run first, because mType and mBallType are passed to the right adapter below.
        initParams();

        // Only the left list loses its item animations, so changing the selected company does not
        // make its rows flash.
        closeDefaultAnimator(rvLeft);

        mIndexDetailViewModel = ViewModelProviders.of(this).get(NewMatchIndexDetailViewModel.class);
        rvLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        rvRight.setLayoutManager(new LinearLayoutManager(mActivity));
        mIndexDetailLeftAdapter = new IndexDetailLeftAdapter(getActivity());
        mIndexDetailRightAdapter = new IndexDetailRightAdapter(getActivity(), mType, mBallType);
        rvLeft.setAdapter(mIndexDetailLeftAdapter);
        rvRight.setAdapter(mIndexDetailRightAdapter);


        // A cached company refreshes the right list at once and scrolls it to the top. Otherwise a
        // request goes out, and its result reaches the odds observer below.
        mIndexDetailLeftAdapter.setOnItemClickListener(new IndexDetailLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index, int compId) {
                mSelectedCompId = compId;
                MatchCompObbsEntity matchCompObbsEntity = mMatchCompObbsEntitySparseArray.get(compId);
                if (matchCompObbsEntity == null) {
                    mIndexDetailViewModel.matchCompObbs(mActivity, mMatchId, mObbsType, compId);
                } else {
                    mIndexDetailRightAdapter.setDataList(matchCompObbsEntity.getObbs_list());
                    rvRight.scrollToPosition(0);
                }
            }
        });


        // The loading dialog is shown only when the host is a BaseActivity; any other host gets no
        // loading indicator.
        mIndexDetailViewModel.getShowProgressMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (mActivity != null && mActivity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) mActivity;
                    if (isShow) {
                        baseActivity.showLoading();
                    } else {
                        baseActivity.dismissLoading();
                    }
                }
            }
        });


        // Marks the company whose id matches mSelectedCompId and scrolls to it. If no company
        // matches, none is marked and the list stays at the top.
        mIndexDetailViewModel.getMatchCompListEntityMutableLiveData().observe(this, new Observer<MatchCompListEntity>() {
            @Override
            public void onChanged(MatchCompListEntity entity) {
                mIndexDetailLeftAdapter.setDataList(entity.getComp_list());
                for (MatchCompListEntity.CompListBean bean : entity.getComp_list()) {
                    if (bean.getComp_id() == mSelectedCompId) {
                        mIndexDetailLeftAdapter.setSelectedCompListBean(bean);
                        rvLeft.scrollToPosition(entity.getComp_list().indexOf(bean));
                        break;
                    }
                }
            }
        });


        mIndexDetailViewModel.getMatchCompObbsEntityMutableLiveData().observe(this, new Observer<MatchCompObbsEntity>() {
            @Override
            public void onChanged(MatchCompObbsEntity matchCompObbsEntity) {
                // Cached under the id selected when the response arrives, not the id that was
                // requested.
                mMatchCompObbsEntitySparseArray.put(mSelectedCompId, matchCompObbsEntity);
                mIndexDetailRightAdapter.setDataList(matchCompObbsEntity.getObbs_list());
                rvRight.scrollToPosition(0);
            }
        });


        // Loads the company list, passing the selected id so the view model knows which company
        // the screen opens on.
        mIndexDetailViewModel.matchCompList(mActivity, mMatchId, mObbsType, mSelectedCompId);
    }

    /**
     * Without arguments the fields keep 0 and null. A null odds type skips the title and the
     * header entirely.
     */
    private void initParams() {
        if (getArguments() != null) {
            mMatchId = getArguments().getInt(EXTRA_MATCH_ID);
            mObbsType = getArguments().getString(EXTRA_OBBS_TYPE);
            mSelectedCompId = getArguments().getInt(EXTRA_SELECTED_COMP_ID);
            mBallType = getArguments().getInt(EXTRA_BALL_TYPE);
        }

        View view = null;
        if (mObbsType != null) {
            // Example: "eu" sets mType to 1, shows the European odds title and inflates its
            // header. The header's centre column is then hidden for basketball and shown for any
            // other ball type.
            switch (mObbsType) {
                case "asia":
                    mType = 0;
                    title.setText("亚指详情");
                    view = LayoutInflater.from(getContext()).inflate(R.layout.viewholder_index_detail_right_asia_title, flRightTitle, false);

                    break;
                case "eu":
                    mType = 1;
                    title.setText("欧指详情");
                    view = LayoutInflater.from(getContext()).inflate(R.layout.viewholder_index_detail_right_eu_title, flRightTitle, false);
                    TextView tvCenter = view.findViewById(R.id.tv_center);
                    if (mBallType == GlobalCacheConst.BallType.BASKETBALL.getType()) {
                        tvCenter.setVisibility(View.GONE);
                    } else {
                        tvCenter.setVisibility(View.VISIBLE);
                    }
                    break;
                case "bs":
                    mType = 2;
                    title.setText("大小球详情");
                    view = LayoutInflater.from(getContext()).inflate(R.layout.viewholder_index_detail_right_bs_title, flRightTitle, false);
                    break;
            }


            // The header is inflated without attaching it (false), so it is added to the container
            // here.
            flRightTitle.addView(view);
        }
    }


    /**
     * Sets every animation duration to zero and turns off change animations, so data refreshes
     * redraw rows without fading. The cast expects the list's item animator to be a
     * SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView rvQuestion) {
        rvQuestion.getItemAnimator().setAddDuration(0);
        rvQuestion.getItemAnimator().setChangeDuration(0);
        rvQuestion.getItemAnimator().setMoveDuration(0);
        rvQuestion.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rvQuestion.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Closes the host activity, not just this fragment.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
