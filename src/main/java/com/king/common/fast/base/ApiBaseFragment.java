/*
 * Inflates the layout a subclass names in layoutId() and binds its ButterKnife views in
 * onCreateView. It then calls initView() from onViewCreated, so initView can use the bound views.
 * The binding is released in onDestroy.
 */
package com.king.common.fast.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment of the fast screens: onCreateView inflates layoutId() and binds it; initView() runs in
 * onViewCreated with the views bound.
 */
public abstract class ApiBaseFragment extends Fragment {

    protected Activity mActivity;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Holds the host activity from attach on; it is null before onAttach runs.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so that a later onDestroy does not unbind a second time.
            mUnbinder = null;
        }
    }

    public abstract int layoutId();

    protected abstract void initView();
}
