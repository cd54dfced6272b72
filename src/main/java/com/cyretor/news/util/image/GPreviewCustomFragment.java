package com.cyretor.news.util.image;

import com.previewlibrary.view.BasePhotoFragment;

/**
 * The page the image preview (GPreviewBuilder.setUserFragment) shows for each picture; it keeps
 * the library page as it is: the picture, closed by a tap.
 */
public class GPreviewCustomFragment extends BasePhotoFragment {
}
