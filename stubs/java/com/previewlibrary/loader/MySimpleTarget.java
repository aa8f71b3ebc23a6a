/*
 * Stand-in for ZoomPreviewPicture (com.previewlibrary), not served by any registry: told when an IZoomMediaLoader's
 * picture has loaded or failed.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
