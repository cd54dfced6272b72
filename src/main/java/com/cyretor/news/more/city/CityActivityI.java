/*
 * Shows the cities of one province in a list and hands the chosen city back to the user info
 * screen. getData reads the province from the intent extra, and setViews gives its cities.item
 * list to CityAdapter. Each CityViewHolder shows a city name, and when its row is tapped it posts
 * that city on RxBus, tagged with UserInfoActivity. Leaving by the toolbar back arrow or the back
 * key reopens the province list.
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
import com.king.common.event.RxBus;
import com.king.common.ui.utils.ToolbarUtility;
import com.cyretor.news.R;
import com.cyretor.news.bean.CityBean;
import com.cyretor.news.user.info.UserInfoActivity;
import com.cyretor.news.util.ActivityUtil;

import java.util.List;

/**
 * 城市
 */
public class CityActivityI extends IBaseActivity {
    /**
     * Intent extra key under which the caller puts a serializable CityBean.ProvinceData.
     */
    public static final String EXTRA_PROVINCE_DATA = "EXTRA_PROVINCE_DATA";
    @BindView(R.id.city_recyclerview)
    RecyclerView mRecyClerView;
    CityAdapter mAdapter;

    CityBean.ProvinceData mProvinceData;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city;
    }

    @Override
    protected void getData() {
        super.getData();
        if (getIntent() != null) {
            mProvinceData = (CityBean.ProvinceData) getIntent().getSerializableExtra(EXTRA_PROVINCE_DATA);
        }
    }

    @Override
    protected void init() {
        ToolbarUtility.initBackTitle(mActivity, "选择城市", new ToolbarUtility.OnBackListener() {
            @Override
            public void onBackFinish() {
                ActivityUtil.gotoProvinceActivity(mActivity);
                finish();
            }
        });
    }

    @Override
    protected void setViews() {
        mAdapter = new CityAdapter(mActivity);
        // mProvinceData must already hold the province from the intent here; without the extra it
        // stays null and this line throws.
        mAdapter.setDataList(mProvinceData.cities.item);
        mRecyClerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyClerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // ProvinceActivityI finishes itself when it opens this screen, so after finishing, the
        // province list is started again explicitly.
        super.onBackPressed();
        ActivityUtil.gotoProvinceActivity(mActivity);
        finish();
    }

    class CityAdapter extends BaseAdapter<CityBean.CityData> {
        public CityAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder creatViewHolder(ViewGroup parent, int viewType) {
            View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_city, parent, false);
            return new CityActivityI.CityViewHolder(mActivity, contactView);
        }

        @Override
        public int getItemType(int position) {
            // Every row uses the same layout, so one constant view type is reported.
            return 1;
        }
    }

    class CityViewHolder extends BaseViewHolder<CityBean.CityData> {
        @BindView(R.id.city_title)
        TextView mTitle;
        View mRootview;

        public CityViewHolder(Activity activity, View itemView) {
            super(activity, itemView);
            mRootview = itemView;
        }

        @Override
        public void bind(int position, List<CityBean.CityData> itemList) {
            // Rows past the end of the list are left unbound; with 3 cities, position 3 is greater
            // than 2 and returns here.
            if (position > itemList.size() - 1) {
                return;
            }

            final CityBean.CityData dataEntity = itemList.get(position);
            mTitle.setText(dataEntity.city);

            mRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The city is stamped with its province's id before posting, so the event
                    // carries both; finish then closes the picker.
                    dataEntity.provinceid = mProvinceData.provinceid;
                    RxBus.getDefault().post(UserInfoActivity.class, dataEntity);
                    finish();
                }
            });
        }
    }
}
