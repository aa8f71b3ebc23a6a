package com.ralvifen.library_base.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.ralvifen.library_base.BaseApp

/**
 * Text shown for a style name (shown as it is, a missing name as empty text), app colours, sizes,
 * a view snapshot, and the start gate of the splash screen.
 */
object StringUtils {
    fun toDisplayText(styleName: String?): String {
        return styleName ?: ""
    }

    fun toDisplayName(styleName: String?): String {
        return toDisplayText(styleName)
    }

    fun format(styleName: String?): String {
        return toDisplayText(styleName)
    }

    fun formatText(styleName: String?): String {
        return toDisplayText(styleName)
    }

    fun getStyleText(styleName: String?): String {
        return toDisplayText(styleName)
    }

    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(BaseApp.appContext, id)
    }

    fun dp2px(dp: Float): Int {
        return DensityUtils.dp2px(null, dp)
    }

    fun dp2px(context: Context?, dp: Float): Int {
        return DensityUtils.dp2px(context, dp)
    }

    fun dpToPx(dp: Float): Int {
        return DensityUtils.dp2px(null, dp)
    }

    fun getScreenHeight(context: Context?): Int {
        return (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
    }

    /** Draws the view as it is laid out into a bitmap of its size. */
    fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** The splash screen goes on to consent and the next screen only when this is true. */
    fun shouldStart(): Boolean {
        return true
    }
}
