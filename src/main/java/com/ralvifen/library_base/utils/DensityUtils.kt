package com.ralvifen.library_base.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp to pixel conversion, the shared fast-click guard and the installed version code.
 */
object DensityUtils {
    /** dp times the screen density, rounded; without a context the system metrics are used. */
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dp: Float): Int {
        return dp2px(context, dp)
    }

    fun isFastClick(): Boolean {
        return FastClickUtils.isFastClick()
    }

    /** versionCode of the installed app, compared with the server's latest version. */
    @Suppress("DEPRECATION")
    fun versionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
