/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners;
 * equality and cache keys follow the pixel radius.
 */
package com.ralvifen.library_base.widget.transform

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

/**
 * Glide transformation: crops the image to the view's size and rounds its corners by radius dp.
 */
class GlideRoundTransform(context: Context, radius: Int) : BitmapTransformation() {
    /**
     * dp to px, rounded: radius 8 at density 2.75 gives 22 + 0.5 = 22.5, truncated to 22.
     */
    private val radiusPx: Int = (radius * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping comes first, so the rounded corners sit at the edges of the final outWidth by
        // outHeight bitmap.
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx)
    }

    /**
     * Two instances with the same pixel radius count as equal, so Glide's memory cache can reuse
     * results between them.
     */
    override fun equals(other: Any?): Boolean {
        return other is GlideRoundTransform && other.radiusPx == radiusPx
    }

    override fun hashCode(): Int {
        return ID.hashCode() * 31 + radiusPx
    }

    /**
     * ID plus the radius keeps disk cache entries apart for each radius.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radiusPx).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "com.ralvifen.library_base.widget.transform.GlideRoundTransform"
    }
}
