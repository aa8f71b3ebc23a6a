package com.ralvifen.ji.widget

import com.blankj.utilcode.util.SPStaticUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Version-check records kept in SharedPreferences.
 */
object CheckVersionUtils {

    /** Counts one more refusal of the update to this version today (one counter per version and day). */
    @JvmStatic
    fun saveTodayIgnoreTimes(version: String) {
        val key = "ignore_times_" + version + "_" + SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        SPStaticUtils.put(key, SPStaticUtils.getInt(key, 0) + 1)
    }
}
