/*
 * setData keeps the entity and fills every view from it. Glide loads the avatar twice: once
 * through a blur and colour filter into the background, and once plain into the round head.
 * onViewClicked reads the kept entity, so a tap before setData, or for a user without an avatar,
 * does nothing. All three constructors share init, which inflates the layout into this view and
 * binds the fields.
 */
package com.cyretor.news.ui.view.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.previewlibrary.GPreviewBuilder;
import com.cyretor.news.R;
import com.cyretor.news.main.community.adapters.UpdatesAdapter;
import com.cyretor.news.net.entity.message.BBSUserInfoEntity;
import com.cyretor.news.util.image.GPreviewCustomFragment;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

/**
 * Top of the personal page: the avatar blurred as background, avatar, nickname, active days and
 * introduction. Tapping the avatar previews it.
 */
public class PersonalPageHeaderView extends FrameLayout {

    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_active_days)
    TextView tvActiveDays;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Null until setData; the avatar preview reads it.
     */
    private BBSUserInfoEntity mEntity;

    public PersonalPageHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PersonalPageHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersonalPageHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_personal_page_header, this, true);
        ButterKnife.bind(this);
    }

    /**
     * entity must not be null, since its avatar is read straight away. Each call replaces the
     * shown user and the one the preview uses.
     */
    public void setData(BBSUserInfoEntity entity) {
        mEntity = entity;
        String url = entity.getUser_avatar();
        // MultiTransformation applies its transformations in order, so the picture is blurred
        // first and the colour filter is laid over the blurred result.
        RequestOptions blur = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(0x66111111)));
        // If the load fails, the background shows the colour resource instead of a blurred
        // picture.
        Glide.with(this).load(url).error(R.color.color_333333).apply(blur).into(ivHeaderBg);
        // The default face shows while loading and stays there if the avatar cannot be loaded.
        Glide.with(this).load(url).placeholder(R.drawable.me_face).error(R.drawable.me_face).into(civHead);
        tvNickname.setText(entity.getUser_nickname());
        // Example: 12 active days shows "活跃12天".
        tvActiveDays.setText("活跃" + entity.getActive_days() + "天");
        // Null or empty info shows the fixed placeholder sentence.
        tvInfo.setText(TextUtils.isEmpty(entity.getInfo()) ? "这个人很懒，什么都没有留下" : entity.getInfo());
    }

    /**
     * Opens the avatar as a single-image preview from its on-screen bounds; nothing happens before
     * the user is loaded or without an avatar.
     */
    @OnClick(R.id.civ_head)
    public void onViewClicked() {
        if (mEntity == null || TextUtils.isEmpty(mEntity.getUser_avatar())) {
            return;
        }
        Rect rect = new Rect();
        // Fills rect with the visible part of the avatar in screen-level coordinates; the preview
        // uses it as the image's starting bounds.
        civHead.getGlobalVisibleRect(rect);
        List<UpdatesAdapter.UserViewInfo> infoList = new ArrayList<>();
        infoList.add(new UpdatesAdapter.UserViewInfo(mEntity.getUser_avatar(), rect));
        // The context is cast to Activity, so the host must be an Activity. The list holds one
        // image, which index 0 opens.
        GPreviewBuilder.from((Activity) getContext())
                .setUserFragment(GPreviewCustomFragment.class)
                .setData(infoList)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setDrag(true)
                .setSingleShowType(true)
                .start();
    }
}
