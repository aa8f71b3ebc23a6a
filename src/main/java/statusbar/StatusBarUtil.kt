package statusbar

import android.app.Activity
import android.graphics.Color

import com.blankj.utilcode.util.BarUtils

/**
 * The project's status-bar helper: background (translucent or a colour) and icon style, on utilcode's BarUtils.
 */
object StatusBarUtil {

    /** A translucent bar lets the content draw behind it; otherwise the bar turns black. */
    @JvmStatic
    fun setTranslucent(activity: Activity, translucent: Boolean) {
        if (translucent) {
            BarUtils.transparentStatusBar(activity)
        } else {
            BarUtils.setStatusBarColor(activity, Color.BLACK)
        }
    }

    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        BarUtils.setStatusBarColor(activity, color)
    }

    /** Dark icons, for a light background. */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        BarUtils.setStatusBarLightMode(activity, true)
    }

    /** Light icons, for a dark background. */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        BarUtils.setStatusBarLightMode(activity, false)
    }
}
