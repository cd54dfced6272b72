/*
 * Shows a header frame holding an auto-scrolling image banner built from a BannerListEntity's
 * banner list. Construction inflates the header layout into this frame and binds the banner and
 * card views. loadData then installs one page per banner item, a two-drawable page indicator and a
 * click handler, and starts the auto-turning. A tap opens either a web page or a recommendation
 * screen, depending on the item's code, and onStart and onStop resume and pause the turning.
 */
package com.cyretor.news.ui.view.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.king.common.fast.utils.image.GlideApp;
import com.cyretor.news.R;
import com.cyretor.news.bean.BannerListEntity;
import com.cyretor.news.bean.RecommendPlanUserEntity;
import com.cyretor.news.main.community.utils.Utils;
import com.cyretor.news.main.recommend.activity.RecommendAllActivity;
import com.cyretor.news.web.WebViewActivityI;

import java.util.List;

public class FindHeaderView extends FrameLayout {

    @BindView(R.id.vp_header_content)
    ConvenientBanner vpHeaderContent;
    @BindView(R.id.cv_content)
    CardView cvContent;

    public FindHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FindHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this. Inflating with attachToRoot true makes the layout's root a
     * child of this frame, so binding against that view finds the banner and the card by id.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_find_header, this, true);
        ButterKnife.bind(this, view);
    }

    public void loadData(final BannerListEntity data ) {
        // 赋值
        if(data == null || data.getBanner() == null || data.getBanner().size() == 0){
            // A null entity or an empty banner list leaves whatever pages the banner already shows
            // and does not call startTurning again.
            return;
        }
        // The same final list feeds both the pages and the click handler, so a click position
        // indexes the item that was shown.
        final List<BannerListEntity.BannerBean>  list = data.getBanner();

        vpHeaderContent.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new Holder(itemView) {
                    ImageView ivContent;
                    @Override
                    protected void initView(View itemView) {
                        // Caching the image view here means updateUI does not search the item view
                        // on every bind.
                        ivContent =  itemView.findViewById(R.id.iv_content);
                    }
                    @Override
                    public void updateUI(Object data) {
                        if (data instanceof BannerListEntity.BannerBean) {
                            BannerListEntity.BannerBean bean = (BannerListEntity.BannerBean) data;
                            // Items that are not a BannerBean are skipped. The request size is
                            // screen width minus 30dp by 120dp, so on a 1080px-wide screen where
                            // dp2px(30) returns 90 and dp2px(120) returns 360, it is 990 by 360
                            // pixels.
                            GlideApp.with(getContext()).load(bean.getImage()).override(Utils.getScreenWidth()  - Utils.dp2px(30), Utils.dp2px(120))
                                    .fitCenter()
                                    .dontAnimate()
                                    .placeholder(R.drawable.failed_to_load_1)
                                    .into(ivContent);
                        }
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_find_banner_item;
            }
        }, list).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.bg_indicator_banner_nor, R.drawable.bg_indicator_banner_press}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is checked against the list size before indexing, so an
                // out-of-range position is ignored.
                if (position >= 0 && position < list.size()) {
                    BannerListEntity.BannerBean bean = list.get(position);

                    // Code "h5" opens the item's url with its title in the web view. Any other
                    // code, including null, goes to RecommendAllActivity, which needs an Activity,
                    // so with a non-Activity context the tap does nothing.
                    if ("h5".equals(bean.getCode())) {
                        WebViewActivityI.startActivity(getContext(), bean.getUrl(), bean.getTitle());
                    } else {
                        if (getContext() instanceof Activity){
                            RecommendAllActivity.start((Activity) getContext(),bean.getCode());
                        }
                    }
                }
            }
        }).startTurning();
    }


    public void loadData(RecommendPlanUserEntity data) {

    }

    /**
     * Resumes auto-turning, and onStop pauses it; neither checks whether loadData has installed
     * any pages.
     */
    public void onStart() {
        vpHeaderContent.startTurning();
    }

    public void onStop() {
        vpHeaderContent.stopTurning();
    }

}
