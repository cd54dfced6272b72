package com.king.common.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Root fragment. The view of provideViewLayoutId() is inflated and bound in onCreate, so a
 * subclass's onCreate work already sees its bound views; onCreateView hands out that same view,
 * and setViews() then setListeners() run in onViewCreated, once for each root view. The views are
 * unbound in onDetach.
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    protected Unbinder mUnbinder;

    /**
     * Whether setViews() and setListeners() have run for the current root view.
     */
    private boolean mViewsSet;

    /**
     * The host activity, an AppCompatActivity.
     */
    protected AppCompatActivity mActivity;

    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated against a throw-away parent so the root keeps the size its layout gives it.
        mRootView = LayoutInflater.from(mContext).inflate(provideViewLayoutId(), new FrameLayout(mContext), false);
        bindView();
        mViewsSet = false;
    }

    /**
     * Binds the ButterKnife views of the root view.
     */
    protected void bindView() {
        mUnbinder = ButterKnife.bind(this, mRootView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view given out before (the fragment's view was destroyed and is made again) leaves its
        // old parent first.
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A root view handed out again (a pager page coming back) keeps what setViews set up: the
        // subclasses register with EventBus there and unregister only in onDestroy.
        if (!mViewsSet) {
            mViewsSet = true;
            setViews();
            setListeners();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int provideViewLayoutId();

    protected abstract void setViews();

    protected abstract void setListeners();
}
