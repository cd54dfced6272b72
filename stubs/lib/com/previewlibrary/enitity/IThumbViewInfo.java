/* Stand-in for ZoomPreviewPicture 2.3.7 (com.ycjiang:ImagePreview), which is not served. */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One image to preview: its address, and where its thumbnail sits on screen.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
