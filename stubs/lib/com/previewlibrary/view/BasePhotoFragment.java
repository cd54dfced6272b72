/* Stand-in for ZoomPreviewPicture 2.3.7 (com.ycjiang:ImagePreview), which is not served. */
package com.previewlibrary.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One page of the preview: shows the image of its IThumbViewInfo; a tap closes the preview.
 * Apps subclass it to change the page.
 */
public class BasePhotoFragment extends Fragment {

    static final String KEY_ITEM = "key_item";

    /** A page of the given class (BasePhotoFragment itself when null) for this image. */
    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, IThumbViewInfo item) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass != null ? fragmentClass.getDeclaredConstructor().newInstance() : new BasePhotoFragment();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + fragmentClass, e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    public IThumbViewInfo getBeanViewInfo() {
        return getArguments() != null ? getArguments().getParcelable(KEY_ITEM) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> requireActivity().finish());
        IThumbViewInfo info = getBeanViewInfo();
        if (info != null) {
            Glide.with(this).load(info.getUrl()).into(image);
        }
        return image;
    }
}
