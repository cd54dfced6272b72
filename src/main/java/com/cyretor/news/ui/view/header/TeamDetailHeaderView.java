/*
 * Shows a team header: on construction it inflates its layout into itself and binds the child
 * views. loadData then fills them from a TeamDetailEntity with the logo, a blurred and tinted copy
 * of the logo as background, names, remarks, venue and the follow button. The entity and a
 * Callback are stored so that a tap on the follow button reports through clickFollow, while
 * loadFollow can redraw the follow state later. loadFollow reads is_follow from the same entity
 * object given to loadData, so loadData must run first, and changing that object is what
 * loadFollow shows.
 */
package com.cyretor.news.ui.view.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.net.entity.TeamDetailEntity;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class TeamDetailHeaderView extends FrameLayout {

    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.team_detail_icon)
    ImageView mIcon;
    @BindView(R.id.team_detail_name_zh)
    TextView mNameZh;
    @BindView(R.id.team_detail_name_en)
    TextView mNameEn;
    @BindView(R.id.team_detail_tip)
    TextView mTip;

    @BindView(R.id.team_detail_floww)
    TextView mFollow;
    @BindView(R.id.team_detail_honor)
    TextView mHonor;
    @BindView(R.id.team_detail_rank)
    TextView mRank;
    @BindView(R.id.team_detail_home)
    TextView mHome;
    @BindView(R.id.team_honor_layout)
    LinearLayout mHonorLayout;
    @BindView(R.id.team_rank_layout)
    LinearLayout mRankLayout;
    @BindView(R.id.team_home_layout)
    LinearLayout mHomeLayout;

    /**
     * Set by loadData; loadFollow reads its is_follow, so it reflects changes made to this same
     * object.
     */
    private TeamDetailEntity mEntity;
    /**
     * May be null; the follow click handler checks it before calling.
     */
    private Callback mCallback;

    public TeamDetailHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TeamDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TeamDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the layout's root becomes a child of this FrameLayout, and the
        // returned view is this, so binding searches this view's subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_team_detail_header, this, true);
        ButterKnife.bind(this, view);
    }

    public void loadData(TeamDetailEntity entity,Callback callback) {
        mEntity = entity;
        mCallback = callback;
        GlideUtil.loadImage(getContext(), entity.team_logo, mIcon, R.color.transparent, R.drawable.team_icon);

        // The same logo is loaded a second time, blurred and then tinted by a color filter, to
        // form the header background behind the text.
        MultiTransformation transformation = new MultiTransformation<Bitmap>(
          new BlurTransformation(25, 3),
          new ColorFilterTransformation(0x66111111));
        GlideApp.with(this)
          .load(entity.team_logo)
          .apply(RequestOptions.bitmapTransform(transformation))
          .into(ivHeaderBg);

        mNameZh.setText(entity.team_name_zh);
        mNameEn.setText(entity.team_name_en);
        // A null or empty remark is passed as an empty string.
        mTip.setText(TextUtils.isEmpty(entity.ranking_remark) ? "" : entity.ranking_remark);
        // When national is 1 the honor, rank and home rows are all hidden; any other value shows
        // all three.
        mHonorLayout.setVisibility(entity.national==1 ? View.GONE : View.VISIBLE);
        mRankLayout.setVisibility(entity.national==1 ? View.GONE : View.VISIBLE);
        mHomeLayout.setVisibility(entity.national==1 ? View.GONE : View.VISIBLE);
        // A null or empty analysis remark is likewise passed as an empty string.
        mHonor.setText(TextUtils.isEmpty(entity.analysis_remark)? "" : entity.analysis_remark);
        mRank.setText(entity.analysis);
        mHome.setText(entity.venue_name);
        // is_follow of 1 selects the button, shows the followed label and removes any icon; any
        // other value deselects it and shows the follow label with tj_follow_3 on its left side.
        if (entity.is_follow == 1) {
            mFollow.setSelected(true);
            mFollow.setText("已关注");
            mFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mFollow.setSelected(false);
            mFollow.setText("关注");
            Drawable drawable = getResources().getDrawable(R.drawable.tj_follow_3);
            mFollow.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        // Each loadData call replaces the previous listener; it reads mCallback at click time, so
        // the callback from the latest call is the one notified.
        mFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback!=null){
                    mCallback.clickFollow();
                }
            }
        });
    }

    /**
     * Repeats only the follow-state branch of loadData for the stored entity, without reloading
     * images or text; mEntity must already have been set by loadData.
     */
    public void loadFollow(){
        if (mEntity.is_follow == 1) {
            mFollow.setSelected(true);
            mFollow.setText("已关注");
            mFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mFollow.setSelected(false);
            mFollow.setText("关注");
            Drawable drawable = getResources().getDrawable(R.drawable.tj_follow_3);
            mFollow.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
    }

    /**
     * Implemented by the host to react to a follow tap; the view only reports the tap and does not
     * change is_follow or the button itself.
     */
    public interface Callback{
        public void clickFollow();
    }
}
