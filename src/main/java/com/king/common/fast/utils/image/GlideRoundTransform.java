/*
 * A Glide bitmap transformation that can center-crop to the requested output size and then rounds
 * the corners. The radius is converted from dp to px once, in the constructor. equals, hashCode
 * and updateDiskCacheKey all come from the same pair of values (px radius and crop flag), so Glide
 * gives two instances with equal settings the same cache entry.
 */
package com.king.common.fast.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.king.common.utils.DrawableUtil;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of a picture by radius dp, after a center crop to the target size when
 * centerCrop is true.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.king.common.fast.utils.image.GlideRoundTransform";

    private final boolean mCenterCrop;
    private final int mRadius;

    public GlideRoundTransform(Context context, boolean centerCrop, int radius) {
        mCenterCrop = centerCrop;
        // The conversion happens here, so the stored radius, and with it equality and the cache
        // key, depends on the density of the context passed in.
        mRadius = DrawableUtil.dip2px(context, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the edges of the target size; without it, the
        // source bitmap is rounded at its own size.
        Bitmap source = mCenterCrop ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
        return TransformationUtils.roundedCorners(pool, source, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform
                && ((GlideRoundTransform) o).mCenterCrop == mCenterCrop
                && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 31 + (mCenterCrop ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Five bytes: the four-byte radius followed by one byte for the crop flag, so settings
        // that differ only in cropping get different disk keys.
        messageDigest.update(ByteBuffer.allocate(5).putInt(mRadius).put((byte) (mCenterCrop ? 1 : 0)).array());
    }
}
