/*
 * Shows a specialist's profile header: a blurred, darkened backdrop made from the avatar, the
 * round avatar itself, the name, fan count, intro text and a follow toggle. loadData fills the
 * views from a user entity and installs the follow click handler. That handler flips the button at
 * once, tells the Callback, and sends a follow or unfollow request through NewsRequestBusiness,
 * restoring the previous state if the request fails. setFollow lets outside code sync the button
 * and fan count for a given user id, and tapping the avatar opens a full-screen preview of it. The
 * view's context must be an Activity, because the request subscribers and the preview cast it to
 * one.
 */
package com.cyretor.news.main.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.king.common.data.constant.SystemValue;
import com.king.common.fast.utils.image.GlideApp;
import com.king.common.net.interior.BaseResponse;
import com.king.common.net.interior.BaseSubscriber;
import com.king.common.net.interior.ExceptionHandle;
import com.king.common.utils.TelephoneUtil;
import com.king.common.utils.ToastUtil;
import com.previewlibrary.GPreviewBuilder;
import com.cyretor.news.NewsApplication;
import com.cyretor.news.R;
import com.cyretor.news.main.community.adapters.UpdatesAdapter;
import com.cyretor.news.main.recommend.entity.RecommendSpecialistPlanUserEntity;
import com.cyretor.news.net.business.NewsRequestBusiness;
import com.cyretor.news.ui.widget.CircleImageView;
import com.cyretor.news.util.ActivityUtil;
import com.cyretor.news.util.image.GPreviewCustomFragment;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class SpecialistHeaderView extends FrameLayout {
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    /**
     * Optional listener; while it is null, follow changes are simply not reported.
     */
    Callback mCallback;
    /**
     * Entity from the last loadData, read by setFollow, by fan-count updates and by the avatar
     * preview, so all three do nothing before loadData.
     */
    RecommendSpecialistPlanUserEntity mEntity;

    public SpecialistHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SpecialistHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpecialistHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_specialist_header, this, true);
        ButterKnife.bind(this, root);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void loadData(RecommendSpecialistPlanUserEntity recommendSpecialistPlanUserEntity) {
        mEntity = recommendSpecialistPlanUserEntity;
        // The blur and colour filter apply only to the backdrop, while the same URL loads
        // untransformed into the round avatar.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation(new BlurTransformation(25, 3), new ColorFilterTransformation(0x66111111)));

        String url = recommendSpecialistPlanUserEntity.getAvatar();
        // If loading fails, the backdrop falls back to a solid colour and the avatar to a
        // placeholder drawable.
        GlideApp.with(this).load(url).error(R.color.color_333333).apply(requestOptions).into(ivHeaderBg);
        GlideApp.with(this).load(url).error(R.drawable.player_icon).into(civHead);
        tvName.setText(recommendSpecialistPlanUserEntity.getName());
        tvFans.setText(recommendSpecialistPlanUserEntity.getFans() + "粉丝");
        tvContent.setText(recommendSpecialistPlanUserEntity.getInfo());

        // isNotify is false here, so the fan count from the entity is shown as it is, with no
        // adjustment.
        setTvFollow(tvFollow, recommendSpecialistPlanUserEntity.getIs_subscribe(), false);
        // This replaces any listener set by an earlier loadData. The handler captures this call's
        // entity, so it uses that entity's user id even if mEntity changes later.
        tvFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network and login are checked first, and failing either leaves the button
                // unchanged and sends no request.
                if (!TelephoneUtil.isNetworkAvailable(NewsApplication.getContext())) {
                    ToastUtil.showToast("网络未连接");
                    return;
                }
                if (TextUtils.isEmpty(SystemValue.token)) {
                    ActivityUtil.gotoLoginActivity(getContext());
                    return;
                }
                // The selected state is the current follow state. The button is flipped before the
                // server answers, and the fan count is left alone because isNotify is false.
                boolean isSelected = tvFollow.isSelected();
                setTvFollow(tvFollow, isSelected ? 0 : 1, false);
                // The callback receives the new state; for example, tapping a button that is not
                // yet followed reports true.
                if (mCallback != null) {
                    mCallback.onFollowClick(recommendSpecialistPlanUserEntity.getUser_id(), !isSelected);
                }
                NewsRequestBusiness newsRequestBusiness = new NewsRequestBusiness();
                if (!isSelected) {
                    // The user id is sent as a decimal string. Success needs no action, since the
                    // button already shows the new state.
                    newsRequestBusiness.recommendFollow(recommendSpecialistPlanUserEntity.getUser_id() + "", new BaseSubscriber<BaseResponse<String>>((Activity) getContext()) {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse, boolean resultNull) {

                        }

                        @Override
                        public void onError(ExceptionHandle.RespondThrowable e) {
                            // A failure undoes the early flip and reports the restored state, not
                            // followed, to the callback.
                            setTvFollow(tvFollow, 0, false);
                            if (mCallback != null) {
                                mCallback.onFollowClick(recommendSpecialistPlanUserEntity.getUser_id(), false);
                            }
                        }
                    });
                } else {
                    newsRequestBusiness.recommendFollowCancel(recommendSpecialistPlanUserEntity.getUser_id() + "", new BaseSubscriber<BaseResponse<String>>((Activity) getContext()) {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse, boolean resultNull) {

                        }

                        @Override
                        public void onError(ExceptionHandle.RespondThrowable e) {
                            // This mirrors the follow case: on failure the button returns to
                            // followed and the callback is told true.
                            setTvFollow(tvFollow, 1, false);
                            if (mCallback != null) {
                                mCallback.onFollowClick(recommendSpecialistPlanUserEntity.getUser_id(), true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Status 1 means followed; any other value counts as not followed and shows the follow icon on
     * the left. With isNotify true and an entity loaded, the fan count moves by one and is stored
     * back in the entity, so 10 fans becomes 11 on follow and 9 on unfollow.
     */
    private void setTvFollow(TextView tvFollow, int status, boolean isNotify) {
        if (status == 1) {
            tvFollow.setSelected(true);
            tvFollow.setText("已关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("关注");
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.tj_follow_3), null, null, null);
        }
        if (mEntity != null && isNotify) {
            if (status == 1) {
                mEntity.setFans(mEntity.getFans() + 1);
            } else {
                mEntity.setFans(mEntity.getFans() - 1);
            }
            tvFans.setText(mEntity.getFans() + "粉丝");
        }
    }

    /**
     * Reports a follow change as the user id plus the new follow state.
     */
    public interface Callback {
        void onFollowClick(int userId, boolean isSelected);
    }

    /**
     * Ignored unless the id matches the loaded entity's user, so an update for another user leaves
     * this header alone. Unlike the click path, it also adjusts the fan count.
     */
    public void setFollow(int followUserId, boolean isFollow) {
        if (mEntity != null && mEntity.getUser_id() == followUserId) {
            setTvFollow(tvFollow, isFollow ? 1 : 0, true);
        }
    }

    @OnClick(R.id.civ_head)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.civ_head) {
            // A preview needs a non-empty avatar URL. The avatar's on-screen rectangle is passed
            // to the preview together with that URL.
            if (mEntity != null && !TextUtils.isEmpty(mEntity.getAvatar())) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                List<UpdatesAdapter.UserViewInfo> userViewInfoList = new ArrayList<>();
                UpdatesAdapter.UserViewInfo userViewInfo = new UpdatesAdapter.UserViewInfo(mEntity.getAvatar(), rect);
                userViewInfoList.add(userViewInfo);
                // Opens the single image at index 0 in the custom preview fragment.
                GPreviewBuilder.from((Activity) getContext())
                        .setUserFragment(GPreviewCustomFragment.class)
                        .setData(userViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setSingleShowType(true)
                        .start();
            }
        }
    }
}
