/*
 * Implements the preview library's image loader with Glide. Still images load as fit-center
 * bitmaps into a custom target, and GIFs load straight into the ImageView with no disk caching.
 * Both report readiness to the library's MySimpleTarget. Request lifetime is tied to the given
 * Fragment, and onStop and clearMemory forward to Glide.
 */
package com.ralvifen.library_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import com.previewlibrary.loader.IZoomMediaLoader
import com.previewlibrary.loader.MySimpleTarget

/**
 * 功能描述：图片加载
 */
class ImageLoader : IZoomMediaLoader {
    override fun displayImage(context: Fragment, path: String, imageView: ImageView?, simpleTarget: MySimpleTarget) {
        Glide.with(context).asBitmap()
            .load(path)
            .apply(RequestOptions().fitCenter())
            .into(object : SimpleTarget<Bitmap>() {
                // The library is notified before the bitmap is set; with a null imageView the
                // callback still runs, but nothing is shown.
                public override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    simpleTarget.onResourceReady()
                    imageView?.setImageBitmap(resource)
                }
            })

    }


    override fun displayGifImage(context: Fragment, path: String, imageView: ImageView?, simpleTarget: MySimpleTarget) {
        Glide.with(context).asGif().load(path)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()).listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    simpleTarget.onResourceReady()
                    // Returning false from both listener methods lets Glide go on to apply the
                    // result or the error to the target.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                    simpleTarget.onLoadFailed(null)
                    return false
                }
            }).into(imageView!!)
    }

    /**
     * Pauses Glide's requests for this Fragment.
     */
    override fun onStop(context: Fragment) {
        Glide.with(context).onStop()
    }

    override fun clearMemory(c: Context) {
        Glide.get(c).clearMemory()
    }
}
