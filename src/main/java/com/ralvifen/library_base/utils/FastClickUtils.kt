package com.ralvifen.library_base.utils

import android.os.SystemClock

/**
 * Guards against repeated taps: isFastClick() is true when the last accepted tap (anywhere in the
 * app) was less than MIN_CLICK_DELAY_TIME ago; such a tap is not recorded.
 */
object FastClickUtils {
    private const val MIN_CLICK_DELAY_TIME = 500L
    private var lastClickTime = -MIN_CLICK_DELAY_TIME

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastClickTime = now
        return false
    }
}
