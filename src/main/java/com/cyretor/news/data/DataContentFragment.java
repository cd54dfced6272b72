/*
 * Shows one competition's data screen: a header with the competition logo, names and counts, a
 * season label that opens a picker, and a four-page pager kept in step with a tab strip. The
 * competition entity comes from the constructor or, after recreation, from the fragment arguments,
 * and setViews needs it to be present. The view model fetches header data by season id and pushes
 * it through LiveData to an observer that fills the header. Picking a season updates the entity's
 * current content, fetches the header again and posts a SeasonEvent so other subscribers can
 * react.
 */
package com.cyretor.news.data;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.king.common.base.ui.BaseFragment;
import com.king.common.event.RxBus;
import com.king.common.ui.utils.ScreenUtil;
import com.cyretor.news.R;
import com.cyretor.news.bean.CompetitionBaseEntity;
import com.cyretor.news.bean.Pickers;
import com.cyretor.news.data.match.DataMatchFragment;
import com.cyretor.news.data.season.DataPlayerSeasonFragment;
import com.cyretor.news.data.season.DataTeamSeasonFragment;
import com.cyretor.news.data.table.DataTableBSFragment;
import com.cyretor.news.data.table.DataTableFragment;
import com.cyretor.news.event.SeasonEvent;
import com.cyretor.news.net.entity.SeasonMenuEntity;
import com.cyretor.news.net.entity.TabEntity;
import com.cyretor.news.ui.view.DataTabLayout;
import com.cyretor.news.util.ApiViewUtil;

import java.util.ArrayList;

/**
 * The lint check is suppressed because of the constructor that takes the competition entity. The
 * entity is kept in the fragment arguments as well, so the no-argument constructor can recreate it.
 */
@SuppressLint("ValidFragment")
public class DataContentFragment extends BaseFragment {


    /**
     * Scoped to this fragment; its LiveData drives the header, and it is asked again whenever a
     * season is picked.
     */
    DataContentViewModel mViewModel;

    /**
     * Tab titles; their order must match the positions handled in the pager adapter's getItem, and
     * the array length is the page count.
     */
    String[] mTitles = {"积分榜", "球员榜", "球队榜", "赛程"};


    /**
     * Caches each page fragment by position, so getItem returns the same instance when the pager
     * asks for a position again.
     */
    SparseArrayCompat<Fragment> mDataSparse = new SparseArrayCompat<>();

    @BindView(R.id.right_tip)
    TextView mRightTip;
    @BindView(R.id.tv_match_name_zh)
    TextView tvMatchNameZh;
    @BindView(R.id.tv_match_name_en)
    TextView tvMatchNameEn;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_goal_num)
    TextView tvGoalNum;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_player_num)
    TextView tvPlayerNum;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.data_content_segment)
    DataTabLayout mContentSegment;
    @BindView(R.id.data_content_viewpager)
    ViewPager mViewPager;
    /**
     * Set by the second constructor or restored in onCreate; the season picker writes its
     * mCurContent.
     */
    SeasonMenuEntity.CompetitionEntity mCompetitionEntity;

    public DataContentFragment() {
    }

    /**
     * Keeps the entity both in the field and in the arguments, under the same key that onCreate
     * reads back, so the two keys must stay equal.
     */
    public DataContentFragment(SeasonMenuEntity.CompetitionEntity competitionEntity) {
        mCompetitionEntity = competitionEntity;
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompetitionEntity", competitionEntity);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A recreated fragment gets the entity back from its arguments.
        Bundle bundle = getArguments();
        // Fills the field only when the constructor did not, before super.onCreate runs; a missing
        // bundle leaves it null, and setViews then fails on its first use.
        if (null == mCompetitionEntity && null != bundle) {
            mCompetitionEntity = (SeasonMenuEntity.CompetitionEntity) bundle.getSerializable("CompetitionEntity");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideViewLayoutId() {
        return R.layout.fragment_data_content;
    }

    /**
     * Page to show; it may be set through setCurrentPosition before the views exist and is applied
     * at the end of setViews.
     */
    int mCurrentPosition;

    @Override
    protected void setViews() {
        mViewModel = ViewModelProviders.of(this).get(DataContentViewModel.class);

        ApiViewUtil.showTypeFace(tvNum,tvGoalNum,tvTeamNum,tvPlayerNum);

        // Each posted CompetitionBaseEntity refills the whole header; the observer is tied to this
        // fragment's lifecycle.
        mViewModel.getCompetitionBaseEntityMutableLiveData().observe(this, competitionBaseEntity -> {
            //加载赛事图标，缩放后画在白色圆形底上
            RequestBuilder<Bitmap> basicRequest = Glide.with(mActivity)
                    .asBitmap()
                    .load(competitionBaseEntity.getLogo())
                    .error(R.drawable.team_icon);

            basicRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    int width = ScreenUtil.dip2px(65);
                    int radius = width/2;

                    // Scale factor that makes the image's diagonal equal the circle's diameter, so
                    // all four corners stay inside the circle. Example: a width of 130 px and a
                    // 300 by 400 image give a diagonal of 500, temp 0.26, a scaled size of 78 by
                    // 104, and offsets of left 26 and top 13 that center it.
                    float temp = (float)width/(float)Math.sqrt(Math.pow(resource.getWidth(),2)+Math.pow(resource.getHeight(),2));
                    int scaleWidth = (int)(resource.getWidth()*temp);
                    int scaleHeight = (int)(resource.getHeight()*temp);
                    float left = (width-scaleWidth)/2;
                    float top = (width-scaleHeight)/2;
                    Matrix matrix = new Matrix();
                    matrix.postScale(temp,temp);
                    Bitmap bmp= Bitmap.createScaledBitmap(resource,scaleWidth,scaleHeight, true);
                    // A square ARGB_8888 bitmap, so the area outside the white circle stays
                    // transparent.
                    Bitmap output =  Bitmap.createBitmap(width, width,   Bitmap.Config.ARGB_8888);
                    Canvas canvas=new Canvas(output);
                    Paint paint =   new Paint();
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(radius, radius, radius, paint);
                    canvas.drawBitmap(bmp, left,top, paint);
                    ivLogo.setImageBitmap(output);
                }
            });

            tvMatchNameZh.setText(competitionBaseEntity.getName_zh());
            tvMatchNameEn.setText(competitionBaseEntity.getName_en());
            tvGoalNum.setText(competitionBaseEntity.getGoal_num());
            tvTeamNum.setText(competitionBaseEntity.getTeam_num());
            tvPlayerNum.setText(competitionBaseEntity.getPlayer_num());
            tvNum.setText(competitionBaseEntity.getMarket_num());
            tvUnit.setText(competitionBaseEntity.getMarket_unit());

        });
        // The observer is registered first, so the response to this request reaches it; this line
        // needs mCompetitionEntity to be set.
        mViewModel.competitionBase(mCompetitionEntity.getSeasonid());

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            customTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mContentSegment.setTabData(customTabEntities);

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment for that position is
                // attached yet, and the cache makes a repeated call hand back the same instance.
                Fragment fragment = mDataSparse.get(position);
                if (fragment == null) {
                    Log.i("caicai","DataContentFragment setAdapter");
                    switch (position) {
                        case 0:
                            // Only the first page depends on the type: type 1 gets
                            // DataTableFragment, and any other type gets DataTableBSFragment.
                            if (mCompetitionEntity.getType()==1){
                                fragment = DataTableFragment.newInstance(mCompetitionEntity);
                            }else {
                                fragment = DataTableBSFragment.newInstance(mCompetitionEntity);
                            }
                            break;
                        case 1:
                            fragment = DataPlayerSeasonFragment.newInstance(mCompetitionEntity);
                            break;
                        case 2:
                            fragment = DataTeamSeasonFragment.newInstance(mCompetitionEntity);
                            break;
                        case 3:
                            fragment = DataMatchFragment.newInstance(mCompetitionEntity);
                            break;

                        // Reached only for positions outside 0 to 3, which getCount, the title
                        // count of four, does not produce.
                        default:
                            fragment = DataTableFragment.newInstance(mCompetitionEntity);
                    }
                    mDataSparse.put(position,fragment);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        });
        // Applies a position stored earlier; the tab strip is set too, because the two are kept in
        // step only by the listeners in setListeners.
        mViewPager.setCurrentItem(mCurrentPosition);
        mContentSegment.setCurrentTab(mCurrentPosition);
        // The label shows the current season text, shortened by formatYear.
        mRightTip.setText(formatYear(mCompetitionEntity.mCurContent));
    }

    /**
     * Callable before or after setViews: the value is always stored, and the pager moves only once
     * it has an adapter and the index is within the page count. Example: with four pages, 3 moves
     * the pager and 4 does not.
     */
    public void setCurrentPosition(int currentPosition){
        mCurrentPosition = currentPosition;
        if (mViewPager==null||mViewPager.getAdapter()==null)return;
        if (mCurrentPosition>=0&&mCurrentPosition<mViewPager.getAdapter().getCount()){
            mViewPager.setCurrentItem(mCurrentPosition);
        }
    }

    @Override
    protected void setListeners() {
        // Errors while building or showing the picker are logged instead of propagating out of the
        // click.
        mRightTip.setOnClickListener(view -> {
            try {
                showPicker();
            }catch (Exception e){
                Log.e("DataContentFragment", "showPicker", e);
            }

        });

        // Tab taps move the pager and page changes move the tab, keeping both on the same index in
        // either direction.
        mContentSegment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mContentSegment.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Drops the first two characters of each dash-separated part, so 2019-2020 becomes 19-20. Text
     * without a dash is returned unchanged, and each part must be at least two characters long or
     * substring throws.
     */
    private String formatYear(String year){
        if (year.contains("-")){
            String[] substring = year.split("-");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <substring.length ; i++) {
                sb.append(substring[i].substring(2));
                if (i<substring.length-1)sb.append("-");
            }
            return sb.toString();

        }
        return year;


    }
    OptionsPickerView mOptionsPickerView;
    public void showPicker() {
        // Built once and reused; the picker list is given only at build time, so the next call
        // rebuilds the picker with the current list only after dismissPicker has run.
        if (mOptionsPickerView==null){
            mOptionsPickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override

                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // options1 indexes mPickerList, the list the picker was built with.
                    if (mCompetitionEntity.mPickerList==null)return;
                    mCompetitionEntity.mCurContent = mCompetitionEntity.mPickerList.get(options1).getShowConetnt();
                    mRightTip.setText(formatYear(mCompetitionEntity.mCurContent));
                    // Fetches the header again with the entity's season id; the SeasonEvent
                    // carries the competition id for other RxBus subscribers.
                    mViewModel.competitionBase(mCompetitionEntity.getSeasonid());

                    RxBus.getDefault().post(SeasonEvent.class,new SeasonEvent(mCompetitionEntity.competition_id));

                }
            })
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleText("")
                    .setTitleSize(18)
                    .setTitleColor(0xff43cd80)
                    .setSubmitColor(0xff333333)
                    .setCancelColor(0xff333333)
                    .setTitleBgColor(0xffffffff)
                    .setBgColor(0xffffffff)
                    .setDividerColor(0x00000000)
                    .setTextColorCenter(0xff333333)
                    .setContentTextSize(18)
                    .setLineSpacingMultiplier(2.0f)
                    .build();
            // The top bar lookup can fail if the picker layout lacks that id or uses another view
            // type; the catch keeps the picker usable with its default top bar.
            try {

                RelativeLayout rvTopbar = (RelativeLayout) mOptionsPickerView.findViewById(R.id.rv_topbar);
                rvTopbar.setBackgroundResource(R.drawable.bg_circle_ffffff_tl_tr_8dp);
            }catch (Exception e){
                e.printStackTrace();
            }
            mOptionsPickerView.setPicker(mCompetitionEntity.mPickerList);//条件选择器
        }
        if (mCompetitionEntity!=null){

            if (mCompetitionEntity.mPickerList!=null){
                // Preselects the entry whose display text matches the current season; when nothing
                // matches, indexOf gives -1 and the wheel keeps its position.
                Pickers select = null;
                for (Pickers pickers : mCompetitionEntity.mPickerList) {
                    if (pickers.getShowConetnt().equals(mCompetitionEntity.mCurContent)){
                        select = pickers;
                        break;
                    }
                }
                int i = mCompetitionEntity.mPickerList.indexOf(select);
                if (i!=-1)mOptionsPickerView.setSelectOptions(i);
            }
        }


        mOptionsPickerView.show();
    }

    /**
     * Dismisses and drops the picker, so the next showPicker builds a new one.
     */
    public void dismissPicker(){
        if (mOptionsPickerView!=null){
            mOptionsPickerView.dismiss();
            mOptionsPickerView = null;
        }
        mActivity = null;
    }
}
