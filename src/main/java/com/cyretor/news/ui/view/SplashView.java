/*
 * A three-page guide where ViewPager pages, the indicator and the button label all take their
 * count from GUIDE_IMAGES. The constructor inflates and binds the layout, then installs the
 * adapter and a page listener. From then on, showPage keeps the indicator and the label in step
 * with the selected page. onViewClicked either advances a page or, on the last page, hands over to
 * the Callback.
 */
package com.cyretor.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;

/**
 * The first-run guide: one image per page, page dots below, and a button that moves to the next
 * page and, on the last page, ends the guide through the callback.
 */
public class SplashView extends FrameLayout {

    /**
     * Order and number of guide pages. The adapter, the indicator count and the last-page checks
     * all read this array.
     */
    private static final int[] GUIDE_IMAGES = {
            R.drawable.splash_guide_blue,
            R.drawable.splash_guide_green,
            R.drawable.splash_guide_yellow
    };

    /**
     * These fields are filled by ButterKnife.bind in the constructor and are null before that.
     */
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.view_indicator)
    IndicatorView viewIndicator;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * May stay null; the last page's click then does nothing.
     */
    private Callback mCallback;

    public interface Callback {
        /**
         * The guide is finished.
         */
        void onNext();
    }

    public SplashView(@NonNull Context context) {
        this(context, null);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the layout to this view lets ButterKnife.bind(this) find the ids among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_splash, this, true);
        ButterKnife.bind(this);
        vpContent.setAdapter(new GuideAdapter());
        viewIndicator.setCount(GUIDE_IMAGES.length);
        // The label and indicator follow the page whether it changes by a swipe or by
        // setCurrentItem in onViewClicked.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The listener only reacts to later selections, so the first page's state is set here.
        showPage(0);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * With three images, a click on page 0 or 1 moves to the next page, and a click on page 2
     * calls onNext.
     */
    void onViewClicked() {
        int current = vpContent.getCurrentItem();
        if (current < GUIDE_IMAGES.length - 1) {
            vpContent.setCurrentItem(current + 1);
        } else if (mCallback != null) {
            mCallback.onNext();
        }
    }

    private void showPage(int position) {
        viewIndicator.setCurrent(position);
        // The last page shows the enter text; every earlier page shows the next text.
        tvNext.setText(position < GUIDE_IMAGES.length - 1 ? R.string.splash_guide_next : R.string.splash_guide_enter);
    }

    /**
     * A static class, so it holds no reference to the view. Each page is a new ImageView built on
     * demand.
     */
    private static class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The object returned by instantiateItem is the page view itself, so identity is the
            // test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(GUIDE_IMAGES[position]);
            // PagerAdapter expects instantiateItem to add the page to the container itself.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same ImageView that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
