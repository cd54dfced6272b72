/*
 * Title bar inflated from view_match_detail_title, with a left back icon, three text fields and a
 * bell icon. Each constructor runs init, which binds the views with ButterKnife, so the setters
 * can be used right after construction. Tapping the back icon finishes the host Activity, and
 * tapping the bell forwards to an optional Callback.
 */
package com.cyretor.news.ui.view;

import android.app.Activity;
import android.content.Context;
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

import com.cyretor.news.R;

public class MatchDetailTitleView extends FrameLayout {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_ring)
    ImageView ivRing;
    /**
     * Taken from the constructor's context by a cast, so the view must be created with an Activity
     * context; any other context fails the cast with ClassCastException.
     */
    Activity mActivity;
    /**
     * May stay null, in which case taps on the bell do nothing.
     */
    Callback mCallback;

    public interface Callback {
        void onRingClick();
    }

    public MatchDetailTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MatchDetailTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchDetailTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mActivity = (Activity) context;
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // inflate returns this view, which then serves as the binding source.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_match_detail_title, this, true));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * true picks bs_small_bell_2 and false picks bs_small_bell_1; the drawable is set as the
     * background, not as the image.
     */
    public void setRingResource(boolean isShowNotify) {
        ivRing.setBackgroundResource(isShowNotify ? R.drawable.bs_small_bell_2 : R.drawable.bs_small_bell_1);
    }

    public void setRingVisibility(boolean isVisibility) {
        // false uses INVISIBLE rather than GONE, so the bell keeps its space and the titles do not
        // shift.
        ivRing.setVisibility(isVisibility ? VISIBLE : INVISIBLE);
    }

    public void setContent(String leftText, String centerText, String rightText) {
        tvLeftTitle.setText(leftText);
        tvTitle.setText(centerText);
        tvRightTitle.setText(rightText);
    }

    @OnClick({R.id.iv_left, R.id.iv_ring})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                mActivity.finish();
                break;
            case R.id.iv_ring:
                if (mCallback != null) {
                    mCallback.onRingClick();
                }
                break;
        }
    }
}
