/*
 * Stand-in for ZoomPreviewPicture (com.previewlibrary), not served by any registry: the image loader a preview screen
 * draws its pictures with (implemented by library_base utils/ImageLoader on Glide).
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context c);
}
