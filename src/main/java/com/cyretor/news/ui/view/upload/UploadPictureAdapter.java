/*
 * Supplies a grid of image paths in one of two modes chosen by setUpload. In upload mode each
 * image cell has a close button, and a trailing add cell appears until mMaxCount paths are set. In
 * display mode the cells only show images. In both modes, tapping an image opens the viewer with
 * its position and the whole path list. Add and delete taps go to OnDealClickListener, and a
 * delete also removes the path from the list given to setPath.
 */
package com.cyretor.news.ui.view.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.king.common.fast.utils.image.GlideUtil;
import com.cyretor.news.R;
import com.cyretor.news.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadPictureAdapter extends RecyclerView.Adapter {

    /**
     * This value selects the standard cell layout; setSize maps every other value to the big
     * layout.
     */
    public static final int NORMAL_SIZE = 1100;

    private boolean isUpload;

    private Context mActivity;

    private List<String> mPath = new ArrayList<>();

    /**
     * Caps the item count, so with the default of 9 any tenth path or later is not shown.
     */
    private int mMaxCount = 9;

    private int mLayoutRes = R.layout.viewholder_upload_image;

    private OnDealClickListener mAddListener;

    UploadPictureAdapter(Context activity) {
        mActivity = activity;
    }

    void setMaxCount(int count) {
        mMaxCount = count;
        notifyDataSetChanged();
    }

    /**
     * Only changes the layout for cells created later and does not refresh, so call it before
     * holders exist.
     */
    void setSize(int size) {
        if (size == NORMAL_SIZE) {
            mLayoutRes = R.layout.viewholder_upload_image;
        } else {
            mLayoutRes = R.layout.viewholder_upload_image_big;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(
                mLayoutRes, parent, false);
        // The holder class depends on isUpload when the cell is created, and onBindViewHolder
        // casts using the same flag.
        if (isUpload) {
            return new UploadViewHolder(view);
        } else {
            return new DisplayViewHolder(view);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isUpload) {
            ((UploadViewHolder) holder).bind(position);
        } else {
            ((DisplayViewHolder) holder).bind(position);
        }
    }

    /**
     * With a max of 9, three paths in upload mode give 4 items (3 images plus the add cell). Nine
     * or more paths give 9 items and no add cell. In display mode, three paths give 3 items.
     */
    public int getItemCount() {
        if (mPath.size() >= mMaxCount) {
            return mMaxCount;
        } else {
            if (isUpload) {
                return mPath.size() + 1;
            } else {
                return mPath.size();
            }
        }
    }

    void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so deletes made through a close button remove items from
     * that same list.
     */
    void setPath(List<String> paths) {
        mPath = paths;
        notifyDataSetChanged();
    }

    void setAddListener(OnDealClickListener listener) {
        mAddListener = listener;
    }

    private class UploadViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ImageView resultImage;

        RelativeLayout resultLayout;

        RelativeLayout closeImage;

        UploadViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.holder_icon);
            resultImage = view.findViewById(R.id.holder_result_image);
            closeImage = view.findViewById(R.id.holder_result_close);
            resultLayout = view.findViewById(R.id.holder_result_layout);
            // Upload cells show the result layout with its close button and hide the plain icon;
            // display cells do the reverse.
            image.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        }

        public void bind(int position) {
            // The index one past the last path is the add cell, which getItemCount provides only
            // in upload mode below the cap.
            if (position == mPath.size()) {
                // CENTER keeps the add icon at its own size, while photos use CENTER_CROP to fill
                // the cell.
                resultImage.setScaleType(ImageView.ScaleType.CENTER);
                resultImage.setImageResource(R.drawable.icon_common_addpic);
                closeImage.setVisibility(View.GONE);
                resultImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAddListener != null) {
                            mAddListener.onAddClick();
                        }
                    }
                });
            } else {
                resultImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                resultImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.gotoImgShowActivity(mActivity, null, position, mPath);
                    }
                });
                closeImage.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(mActivity, mPath.get(position), resultImage);
            }
            // Reports the path before removing it, then refreshes the whole list so later cells
            // move up one position.
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddListener != null) {
                        mAddListener.onDeleteClick(mPath.get(position));
                    }
                    mPath.remove(position);
                    UploadPictureAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    private class DisplayViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ImageView resultImage;

        RelativeLayout resultLayout;

        RelativeLayout closeImage;

        DisplayViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.holder_icon);
            resultImage = view.findViewById(R.id.holder_result_image);
            closeImage = view.findViewById(R.id.holder_result_close);
            resultLayout = view.findViewById(R.id.holder_result_layout);
            image.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            closeImage.setVisibility(View.GONE);
        }

        public void bind(int position) {
            // A white background sits behind the image while it loads.
            image.setBackgroundResource(R.color.common_white);
            GlideUtil.loadImage(mActivity, mPath.get(position), image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.gotoImgShowActivity(mActivity, null, position, mPath);
                }
            });
        }
    }

    /**
     * Used in upload mode: onAddClick comes from the add cell, and onDeleteClick carries the path
     * being removed.
     */
    public interface OnDealClickListener {
        void onAddClick();

        void onDeleteClick(String url);
    }
}
