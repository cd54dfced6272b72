/*
 * Lists the provinces held by CityHelper's shared CityBean and opens the city picker for the one
 * the user taps. setViews gives the province list to ProvinceAdapter, and each ProvinceViewHolder
 * shows a province name. A tap opens the city screen with that ProvinceData and closes this one.
 * The screen reuses the city screen's activity layout and row layout.
 */
package com.cyretor.news.more.city;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.king.common.base.ui.IBaseActivity;
import com.king.common.base.ui.adapter.BaseAdapter;
import com.king.common.base.ui.viewholder.BaseViewHolder;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.bean.CityBean;
import com.cyretor.news.helper.CityHelper;
import com.cyretor.news.util.ActivityUtil;

import java.util.List;

public class ProvinceActivityI extends IBaseActivity {
    @BindView(R.id.city_recyclerview)
    RecyclerView mRecyClerView;
    ProvinceAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city;
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackTitle(mActivity, "选择城市");
    }

    @Override
    protected void setViews() {
        mAdapter = new ProvinceActivityI.ProvinceAdapter(mActivity);
        // The province list is read from the CityHelper singleton, so it must already hold a
        // loaded CityBean when this screen opens; otherwise this line throws.
        mAdapter.setDataList(CityHelper.getInstance().getCityBean().item);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyClerView.setAdapter(mAdapter);
    }

    class ProvinceAdapter extends BaseAdapter<CityBean.ProvinceData> {
        public ProvinceAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_city, parent, false);
            return new ProvinceActivityI.ProvinceViewHolder(mActivity, contactView);
        }

        @Override
        public int getItemType(int position) {
            // One row layout serves every position, so a single constant view type is reported.
            return 1;
        }
    }

    class ProvinceViewHolder extends BaseViewHolder<CityBean.ProvinceData> {
        @BindView(R.id.city_title)
        TextView mTitle;
        View mRootview;

        public ProvinceViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootview = itemView;
        }

        @Override
        public void bind(int position, List<CityBean.ProvinceData> itemList) {
            // Positions past the last index return without binding; for 34 provinces, position 34
            // is greater than 33.
            if (position > itemList.size() - 1) {
                return;
            }

            final CityBean.ProvinceData dataEntity = itemList.get(position);
            mTitle.setText(dataEntity.province);

            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This screen finishes as the city screen opens, which is why the city screen
                    // reopens the province list itself when going back.
                    ActivityUtil.gotoCityActivity(mActivity, dataEntity);
                    finish();
                }
            });
        }
    }
}
