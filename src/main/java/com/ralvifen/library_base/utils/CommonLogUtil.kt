package com.ralvifen.library_base.utils

import android.util.Log

/**
 * Error-level logging, with a default tag when none is given.
 */
object CommonLogUtil {
    private const val TAG = "CommonLogUtil"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
