/*
 * Displays a swipeable pager of images loaded by URL, with an optional caption that follows the
 * current page. getData reads the URL list, caption list and starting index from the intent;
 * setViews installs the adapter, jumps to that index and updates the caption on each page change.
 * The caption list is read by the same index as the URL list, so it must be at least as long as
 * the pages it labels.
 */
package com.cyretor.news.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.king.common.base.ui.BaseActivity;
import com.king.common.fast.utils.image.GlideApp;
import com.cyretor.news.R;
import com.cyretor.news.ui.widget.EnhancedImageView;

import java.util.ArrayList;

public class ImageDetailActivityI extends BaseActivity {
    public final static String ETAR_IAMGE_URL="ETAR_IAMGE_URL";
    public final static String ETAR_IAMGE_TITLE="ETAR_IAMGE_TITLE";
    public final static String ETAR_IAMGE_POSTION="ETAR_IAMGE_POSTION";
    ArrayList<String> mImageUrls;
    ArrayList<String> mTitles;
    int pos;
    @BindView(R.id.image_back)
    ImageView mBackView;
    @BindView(R.id.viewpager_banner)
    ViewPager mViewPager;
    @BindView(R.id.image_title)
    TextView mTitleView;
    ViewPagerAdapter mAdapter;
    @Override
    protected void getData() {
        super.getData();
        if (getIntent()!=null){
            mImageUrls= getIntent().getStringArrayListExtra(ETAR_IAMGE_URL);
            mTitles= getIntent().getStringArrayListExtra(ETAR_IAMGE_TITLE);
            // Defaults to the first image when no position is passed.
            pos= getIntent().getIntExtra(ETAR_IAMGE_POSTION,0);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setViews() {
        mAdapter = new ViewPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // pos must be a valid index into the URL list.
        mViewPager.setCurrentItem(pos);
        if(mTitles!=null){
            // The caption for the starting page is set here directly, since only later page
            // changes are handled by the listener below.
            mTitleView.setText(mTitles.get(pos));
        }
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(mTitles!=null){
                    // Throws if the caption list is shorter than the URL list and the user reaches
                    // a page with no caption.
                    mTitleView.setText(mTitles.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_detail;
    }
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Requires the URL extra to be present; a null list throws here when the pager asks
            // for its size.
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a freshly inflated view; pages are not reused between positions.
            View inflate = View.inflate(mActivity, R.layout.view_image_detail_item, null);
            EnhancedImageView imageView = inflate.findViewById(R.id.common_imageview);
            inflate.setTag(mImageUrls.get(position));
            GlideApp.with(mActivity)
                    .load(mImageUrls.get(position))
                    .into(imageView);
            // The same view is added to the pager and returned as the page key, which lets
            // isViewFromObject compare by identity and destroyItem remove it directly.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }
}
