package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import imageoptions.ImageOptions

/**
 * The fuller form of the project's Glide image loader: plain, transformed and option-driven loads,
 * and a still frame of a video (for covers and for the video's shape).
 */
class ImageLoader2 : ImageLoader() {
    companion object {
        private val instance = ImageLoader2()

        @JvmStatic
        fun getInstance(): ImageLoader2 = instance

        /** The frame at frameTimeMillis of the video at url; a failed load hands on null. */
        @JvmStatic
        fun loadFrame(context: Context, url: String?, frameTimeMillis: Int, callback: FrameCallback) {
            loadVideoFrame(context, url, frameTimeMillis, object : ResourceCallback {
                override fun onResourceReady(bitmap: Bitmap?) {
                    callback.onResourceReady(bitmap)
                }

                override fun onLoadFailed() {
                    callback.onResourceReady(null)
                }
            })
        }

        /** The frame at frameTimeMillis of the video at url. */
        @JvmStatic
        fun loadVideoFrame(context: Context, url: String?, frameTimeMillis: Int, callback: ResourceCallback) {
            Glide.with(context).asBitmap().load(url)
                .apply(RequestOptions.frameOf(frameTimeMillis * 1000L))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback.onResourceReady(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback.onLoadFailed()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    interface FrameCallback {
        fun onResourceReady(bitmap: Bitmap?)
    }

    interface ResourceCallback {
        fun onResourceReady(bitmap: Bitmap?)
        fun onLoadFailed()
    }

    fun loadImage(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) {
        load(context, url, transform, imageView)
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun load(context: Context, url: String?, options: ImageOptions, imageView: ImageView) {
        Glide.with(context).load(url).apply(options.requestOptions).into(imageView)
    }
}
