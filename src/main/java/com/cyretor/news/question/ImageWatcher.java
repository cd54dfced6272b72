package com.cyretor.news.question;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Image watcher widget. The app uses only its loading contract: a Loader fetches an image either
 * for the watcher (reporting through a LoadCallback) or straight into a given ImageView.
 */
public class ImageWatcher extends FrameLayout {

    public ImageWatcher(Context context) {
        super(context);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);

        void load(Context context, Uri uri, ImageView imageView, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);

        void onLoadStarted(Drawable placeholder);
    }
}
