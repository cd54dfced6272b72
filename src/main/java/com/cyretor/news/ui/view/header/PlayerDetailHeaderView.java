/*
 * Shows a player's header: both name fields, nationality with its flag icon, a remark, team info,
 * position text, a round avatar, and a blurred, tinted copy of the avatar as the background. Each
 * constructor inflates the layout into this FrameLayout and binds the annotated fields, so both
 * data methods can be called right after construction. loadData fills the views from a full player
 * record. emptyData fills them from a list entry and puts dash placeholders where that entry has
 * no data. Both store the avatar url, which the click handler opens in a full-screen preview.
 */
package com.cyretor.news.ui.view.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideUtil;
import com.previewlibrary.GPreviewBuilder;
import com.cyretor.news.R;
import com.cyretor.news.main.community.adapters.UpdatesAdapter;
import com.cyretor.news.net.entity.PlayerEntity;
import com.cyretor.news.net.entity.TeamPlayerEntity;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.image.GPreviewCustomFragment;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class PlayerDetailHeaderView extends FrameLayout {
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.player_detail_tip)
    TextView mTip;
    @BindView(R.id.player_detail_content)
    TextView mContent;
    @BindView(R.id.player_detail_name_zh)
    TextView mNameZh;
    @BindView(R.id.player_detail_name_en)
    TextView mNameEn;
    @BindView(R.id.player_detail_country)
    TextView mCountry;
    @BindView(R.id.player_detail_expand)
    TextView mExpand;
    @BindView(R.id.player_detail_icon)
    CircleImageView mIcon;
    @BindView(R.id.player_detail_country_icon)
    ImageView mCountryIcon;
    /**
     * Last record passed to loadData; it is stored even when its info is null.
     */
    PlayerEntity mEntity;
    @BindView(R.id.rl_player_detail)
    RelativeLayout rlPlayerDetail;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Avatar url shared by loadData, emptyData and onViewClicked; while it is null or empty,
     * clicks open no preview.
     */
    private String mUserImageUrl;

    public PlayerDetailHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlayerDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, the layout's children are added to this view and inflate returns
        // this view, so ButterKnife searches this header's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_player_detail_header, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * entity must be non-null. When entity.info is null, no view changes and mUserImageUrl keeps
     * its value from any earlier call.
     */
    public void loadData(PlayerEntity entity) {
        mEntity = entity;
        if (entity.info != null) {
            mNameZh.setText(entity.info.name_zh);
            mNameEn.setText(entity.info.name_en);
            // Null or empty remark, team info and position text become an empty string.
            mTip.setText(TextUtils.isEmpty(entity.info.player_remark) ? "" : entity.info.player_remark);
            mContent.setText(TextUtils.isEmpty(entity.info.team_info) ? "" : entity.info.team_info);
            mCountry.setText(entity.info.nationality);
            GlideUtil.loadImage(getContext(), entity.info.nationality_logo, mCountryIcon);
            mExpand.setText(TextUtils.isEmpty(entity.info.position_preferred_foot) ? "" : entity.info.position_preferred_foot);

            // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3.
            // ColorFilterTransformation then lays the ARGB color 0x66111111, a translucent
            // near-black, over the result, in the order MultiTransformation lists them.
            MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(0x66111111));
            mUserImageUrl = entity.info.player_logo;
            GlideUtil.loadImage(getContext(), entity.info.player_logo, mIcon, R.drawable.player_icon, R.drawable.player_icon);

            String originalUrl = entity.info.player_logo;
            // The background reuses the avatar url, so both images always come from the same
            // source picture.
            GlideApp.with(this).load(originalUrl).apply(RequestOptions.bitmapTransform(multi)).into(ivHeaderBg);
        }
    }

    public void emptyData(TeamPlayerEntity.PlayerListEntity entity){
        mUserImageUrl = entity.player_logo;
        // Uses a circle-cropped load with a single drawable, unlike the call in loadData.
        GlideUtil.loadImageCircle(getContext(), entity.player_logo, mIcon, R.drawable.player_icon);
        mNameZh.setText(entity.player_name);
        mNameEn.setText("-");
        // A non-empty birthday is shown with a suffix. Otherwise a dash placeholder fills the
        // text, as it does for team name, nationality and the fields a list entry lacks.
        mTip.setText(!TextUtils.isEmpty(entity.birthday) ? entity.birthday+"岁" : "-·-·-");
        mContent.setText(!TextUtils.isEmpty(entity.team_name_zh) ? entity.team_name_zh : "-/-");
        mCountry.setText(!TextUtils.isEmpty(entity.nationality) ? entity.nationality : "-");
        mExpand.setText("-/-");
    }

    /**
     * Runs on clicks of the view whose id is given numerically in the annotation. It does nothing
     * until a data method has stored a non-empty url.
     */
    @OnClick(2131297273)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(mUserImageUrl)) {
            // The avatar's on-screen rectangle and the url form the single item handed to the
            // preview.
            Rect bounds = new Rect();
            mIcon.getGlobalVisibleRect(bounds);
            List<UpdatesAdapter.UserViewInfo> dataList = new ArrayList<>();
            UpdatesAdapter.UserViewInfo viewInfo = new UpdatesAdapter.UserViewInfo(mUserImageUrl, bounds);
            dataList.add(viewInfo);

            // The cast requires this view's context to be an Activity. A one-item list opened at
            // index 0 makes the preview show only this avatar.
            GPreviewBuilder.from((Activity) getContext())
                    .setUserFragment(GPreviewCustomFragment.class)
                    .setData(dataList)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .setDrag(true)
                    .setSingleShowType(true)
                    .start();
        }
    }
}
