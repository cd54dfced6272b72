/*
 * Adapts Glide to the ImageWatcher.Loader interface. The first load fetches a Drawable into a
 * SimpleTarget and passes Glide's started, ready and failed events on to the LoadCallback. The
 * second load hands the request straight to Glide, which places the image into the given
 * ImageView.
 */
package com.cyretor.news.question;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.king.common.fast.utils.image.GlideApp;

public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback callback) {
        // Because SimpleTarget is not tied to a view, the Drawable reaches the caller only through
        // these callbacks. The request's lifetime follows the Context given to with().
        GlideApp.with(context).load(uri).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                callback.onLoadStarted(placeholder);
            }
        });
    }

    @Override
    public void load(Context context, Uri uri, ImageView imageView, final ImageWatcher.LoadCallback callback) {
        // Glide manages the ImageView itself here, including cancelling a previous request on the
        // same view.
        GlideApp.with(context).load(uri).into(imageView);
    }
}
