package com.king.common.fast.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.king.common.R;

public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        GlideApp.with(context).load(resId).into(imageView);
    }

    /**
     * placeholderRes shows while loading, errorRes when the load fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        GlideApp.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadImageCircle(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * res shows while loading and when the load fails.
     */
    public static void loadImageCircle(Context context, String url, ImageView imageView, int res) {
        GlideApp.with(context).load(url).placeholder(res).error(res).circleCrop().into(imageView);
    }

    /**
     * Keeps both the original and the resized picture in the disk cache.
     */
    public static void loadImageDiskCache(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * A round avatar; a grey disc while loading or without a picture.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url)
                .placeholder(R.drawable.king_default_avatar)
                .error(R.drawable.king_default_avatar)
                .circleCrop()
                .into(imageView);
    }
}
