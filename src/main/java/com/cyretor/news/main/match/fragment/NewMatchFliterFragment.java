/*
 * Shows a filter list of groups, each holding selectable items, with a side letter index that
 * scrolls the list, plus buttons to select all, invert, reset and confirm. The host must pass in
 * the group data with setFilterListBean before the views are set up, and the callback through
 * getInstance. The select-all and invert buttons change each item's select flag in place and
 * redraw the list. Confirm sends the items to the callback and then asks it to save. Reset instead
 * clears the stored competition ids in the shared MatchParamConst and closes the host activity.
 */
package com.cyretor.news.main.match.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.king.common.base.ui.BaseFragment;
import com.cyretor.news.R;
import com.cyretor.news.main.match.adapter.NewMatchFilterAdapter;
import com.cyretor.news.main.match.data.MatchParamConst;
import com.cyretor.news.main.match.entity.FilterComListEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class NewMatchFliterFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.wsb_content)
    WaveSideBar wsbContent;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_inverse)
    TextView tvInverse;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    NewMatchFilterAdapter mAdapter;

    /**
     * Bundle key for the filter name; only this name travels through the arguments, while the
     * callback and the group data are held in plain fields.
     */
    private static final String EXTRA_FILTER_NAME = "extra_filter_name";

    public static NewMatchFliterFragment getInstance(String filterName, Callback callback) {

        NewMatchFliterFragment fragment = new NewMatchFliterFragment();
        fragment.setCallback(callback);
        Bundle args = new Bundle();
        args.putString(EXTRA_FILTER_NAME, filterName);
        fragment.setArguments(args);
        return fragment;
    }

    Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    FilterComListEntity.FilterListBean mFilterListBean;

    /**
     * Must be called before setViews runs, because setViews reads this bean once to fill the
     * adapter and build the side index.
     */
    public void setFilterListBean(FilterComListEntity.FilterListBean filterListBean) {
        mFilterListBean = filterListBean;
    }

    /**
     * Needs setViews to have run already, since it uses mAdapter directly; a null bean or null
     * group list replaces the field but leaves the adapter showing its old data.
     */
    public void updateFilterListBean(FilterComListEntity.FilterListBean filterListBean) {
        mFilterListBean = filterListBean;
        if (mFilterListBean != null && mFilterListBean.getC() != null) {
            List<FilterComListEntity.FilterListBean.CBean> dataList = mFilterListBean.getC();
            mAdapter.setDataList(dataList);
        }
    }

    String mFilterName;

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_new_match_filter;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setViews() {
        // A missing name is stored as an empty string, so mFilterName is non-null whenever
        // arguments exist.
        if (getArguments() != null) {
            mFilterName = getArguments().getString(EXTRA_FILTER_NAME);
            mFilterName = (mFilterName == null) ? "" : mFilterName;
        }

        // The tapped index letter is passed to the adapter to find a row position. mAdapter is
        // read at tap time, so assigning it a few lines later is enough.
        wsbContent.setOnSelectIndexItemListener(index -> {
            int position = mAdapter.getCurrentPosition(index);
            rvContent.scrollToPosition(position);
        });
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewMatchFilterAdapter(getActivity());


        rvContent.setAdapter(mAdapter);
        if (mFilterListBean != null && mFilterListBean.getC() != null) {
            mAdapter.setDataList(mFilterListBean.getC());

            // Collect the distinct first letters of the groups for the side index bar
            Set<String> stringSet = new TreeSet<>();

            for (int i = 0; i < mFilterListBean.getC().size(); i++) {
                FilterComListEntity.FilterListBean.CBean CBean = mFilterListBean.getC().get(i);
                String string = "";
                // A null group or an empty key adds "", which sorts before every letter in the
                // index.
                if (CBean != null && CBean.getK() != null && CBean.getK().length() > 0) {
                    string = CBean.getK().charAt(0) + "";
                }
                stringSet.add(string);
            }
            String[] items = new String[stringSet.size()];
            List<String> list = new ArrayList<>(stringSet);
            for (int i = 0; i < items.length; i++) {
                items[i] = list.get(i);

            }
            wsbContent.setIndexItems(items);
        }

    }

    /**
     * Each button first records its mode through setCurrentSelected, which also highlights that
     * button, and then acts on it.
     */
    @OnClick({R.id.tv_all, R.id.tv_inverse, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                setCurrentSelected(0);
                setBatchSelect();
                break;
            case R.id.tv_inverse:
                setCurrentSelected(1);
                setBatchSelect();
                break;
            // Football and the other ball type keep separate id strings, so reset clears only the
            // one for the current type.
            case R.id.tv_reset:
                if (MatchParamConst.getInstance().isFootballType()) {
                    MatchParamConst.getInstance().setCompetition_ids("");
                } else {
                    MatchParamConst.getInstance().setBBCompetition_ids("");
                }

                // Reset closes the screen without telling the callback; the callback is reached
                // only through confirm.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_confirm:
                // Clears every button highlight before the results are handed back.
                setCurrentSelected(-1);
                if (mCallback != null) {
                    // The list holds every non-null item in every group, whether or not its select
                    // flag is set.
                    mCallback.onBatchSelected(selectItem());
                }
                if (mCallback != null) {
                    mCallback.onSaveFilter();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Flattens the groups into one list, skipping null groups, groups with a null item list and
     * null items. It requires mFilterListBean and its group list to be non-null.
     */
    private List<FilterComListEntity.FilterListBean.CBean.LBean> selectItem() {

        List<FilterComListEntity.FilterListBean.CBean.LBean> items = new ArrayList<>();
        for (int i = 0; i < mFilterListBean.getC().size(); i++) {
            if (mFilterListBean.getC().get(i) == null) {
                continue;
            }
            if (mFilterListBean.getC().get(i).getL() == null) {
                continue;
            }
            for (int j = 0; j < mFilterListBean.getC().get(i).getL().size(); j++) {
                FilterComListEntity.FilterListBean.CBean.LBean LBean = mFilterListBean.getC().get(i).getL().get(j);
                if (LBean == null) {
                    continue;
                }
                items.add(LBean);
            }
        }
        return items;
    }

    /**
     * Applies the mode in mCurrentSelected to every non-null item, walking the groups the same way
     * selectItem does. Like selectItem, it needs mFilterListBean and its group list to be
     * non-null.
     */
    private void setBatchSelect() {
        List<FilterComListEntity.FilterListBean.CBean.LBean> items = new ArrayList<>();
        for (int i = 0; i < mFilterListBean.getC().size(); i++) {
            if (mFilterListBean.getC().get(i) == null) {
                continue;
            }
            if (mFilterListBean.getC().get(i).getL() == null) {
                continue;
            }
            for (int j = 0; j < mFilterListBean.getC().get(i).getL().size(); j++) {
                FilterComListEntity.FilterListBean.CBean.LBean LBean = mFilterListBean.getC().get(i).getL().get(j);
                if (LBean == null) {
                    continue;
                }

                // Mode 0 sets every flag, mode 1 flips each one, and mode 2 clears them; -1 leaves
                // flags unchanged. For example, after invert the flags true, false, false become
                // false, true, true.
                switch (mCurrentSelected) {
                    case 0:
                        LBean.setSelect(true);
                        break;
                    case 1:
                        if (LBean.isSelect()) {
                            LBean.setSelect(false);
                        } else {
                            LBean.setSelect(true);
                        }
                        break;
                    case 2:
                        LBean.setSelect(false);
                        break;
                    default:

                        break;
                }

                items.add(LBean);
            }
        }
        // The flags were changed on the item objects themselves, so the whole list is redrawn to
        // show them.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Highlights at most one of the all, invert and reset buttons to match the mode, and -1
     * highlights none. Values outside -1 to 2 are stored but leave the highlights as they were.
     */
    public void setCurrentSelected(int currentSelected) {
        this.mCurrentSelected = currentSelected;
        switch (mCurrentSelected) {
            case -1:

                tvAll.setSelected(false);
                tvInverse.setSelected(false);
                tvReset.setSelected(false);
                break;
            case 0:

                tvAll.setSelected(true);
                tvInverse.setSelected(false);
                tvReset.setSelected(false);
                break;
            case 1:

                tvAll.setSelected(false);
                tvInverse.setSelected(true);
                tvReset.setSelected(false);
                break;
            case 2:

                tvAll.setSelected(false);
                tvInverse.setSelected(false);
                tvReset.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * The current batch mode: -1 none, 0 select all, 1 invert, 2 clear.
     */
    int mCurrentSelected = -1;


    /**
     * Implemented by the host; onBatchSelected receives the flattened item list, and then
     * onSaveFilter is called.
     */
    public interface Callback {
        void onSelected(FilterComListEntity.FilterListBean.CBean.LBean LBean);


        void onBatchSelected(List<FilterComListEntity.FilterListBean.CBean.LBean> list);

        void onSaveFilter();
    }


}
