package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

/**
 * The project's image loader on Glide: loads a URL into an ImageView through a bitmap transformation
 * (e.g. GlideRoundTransform). ImageLoader2 extends it with more forms.
 */
open class ImageLoader {
    companion object {
        private val instance = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = instance
    }

    fun load(context: Context, url: String?, transform: Transformation<Bitmap>, imageView: ImageView) {
        Glide.with(context).load(url).transform(transform).into(imageView)
    }
}
