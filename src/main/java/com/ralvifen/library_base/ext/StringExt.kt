/*
 * Helpers that render HTML into Spanned text and serialize values to JSON with Gson.
 */
package com.ralvifen.library_base.ext

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned

import com.google.gson.Gson

@SuppressLint("InlinedApi")
fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
    // Before API 24 the flag is ignored, because the one-argument call is used.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, flag)
    } else {
        Html.fromHtml(this)
    }
}

fun Any?.toJson(): String = Gson().toJson(this)
