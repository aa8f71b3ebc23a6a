/*
 * Screen width in pixels, read from the system display metrics on each access.
 */
package com.ralvifen.library_base.utils

import android.content.res.Resources

/**
 * Screen size in pixels.
 */
object SizeUtils {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
