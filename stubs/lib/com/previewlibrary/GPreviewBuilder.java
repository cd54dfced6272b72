/* Stand-in for ZoomPreviewPicture 2.3.7 (com.ycjiang:ImagePreview), which is not served. */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens GPreviewActivity on a list of images. The fling, drag and show-type switches belong to the
 * library's zoom gestures, which the preview here does not have, so they are taken and not used.
 */
public class GPreviewBuilder {

    private final Activity mActivity;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        mIntent.putExtra(GPreviewActivity.KEY_CLASS, fragmentClass);
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        mIntent.putParcelableArrayListExtra(GPreviewActivity.KEY_IMAGES, new ArrayList<IThumbViewInfo>(images));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(GPreviewActivity.KEY_POSITION, index);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        return this;
    }

    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
    }
}
