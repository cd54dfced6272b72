/*
 * A FrameLayout that hosts a grid of image cells, set up from XML attributes. init inflates the
 * content layout and binds its children. It then builds an UploadPictureAdapter whose mode, cell
 * size and column count come from the styled attributes. The public setters after init forward to
 * that adapter.
 */
package com.cyretor.news.ui.view.upload;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyretor.news.R;

import java.util.List;

public class UploadPictureRecyclerView extends FrameLayout {

    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;

    private UploadPictureAdapter mAdapter;

    private boolean isUpload;

    @BindView(R.id.view_content)
    LinearLayout mContent;

    public UploadPictureRecyclerView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public UploadPictureRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public UploadPictureRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Index 0 is read as the column count (default 5), index 1 as the cell size value (default
        // NORMAL_SIZE), and index 2 as the upload flag (default false).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadPictureRecyclerView);
        View view = View.inflate(context, R.layout.view_upload_picture, null);
        // Binding must run before mRecyclerView and mContent are used below.
        ButterKnife.bind(this, view);
        addView(view);
        isUpload = typedArray.getBoolean(2, false);
        int spanCount = typedArray.getInteger(0, 5);
        int type = typedArray.getInteger(1, UploadPictureAdapter.NORMAL_SIZE);
        mAdapter = new UploadPictureAdapter(context);
        mAdapter.setUpload(isUpload);
        // setSize is called before setAdapter so the first cells already use the chosen layout.
        mAdapter.setSize(type);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    /**
     * Switches mode after creation; the adapter refreshes itself.
     */
    public void isUpload(boolean isUpload) {
        this.isUpload = isUpload;
        mAdapter.setUpload(isUpload);
    }

    public void setMaxCount(int count) {
        mAdapter.setMaxCount(count);
    }

    public void setPath(List<String> paths) {
        mAdapter.setPath(paths);
    }

    public void setDealListener(UploadPictureAdapter.OnDealClickListener dealListener) {
        mAdapter.setAddListener(dealListener);
    }

    /**
     * 设置内边距
     */
    public void setViewPadding(int l, int t, int r, int b) {
        // Pads the inner content layout, not this FrameLayout, so the padding applies inside the
        // wrapper.
        mContent.setPadding(l, t, r, b);
    }
}
