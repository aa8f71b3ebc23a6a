package com.ralvifen.library_base.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for several runtime permissions at once, and reports whether they are held, were turned
 * down, or were turned down with "don't ask again" (no rationale to show any more).
 */
object PermissionUtils {
    interface PermissionCallback {
        fun onHasPermission()
        fun onUserHasAlreadyTurnedDown(vararg permission: String)
        fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String)
    }

    /** The answer arrives in the activity's onRequestPermissionsResult with requestCode. */
    fun requestMorePermissions(context: Context?, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(context as Activity, permissions, requestCode)
    }

    fun checkMorePermissions(context: Context, permissions: Array<String>, callback: PermissionCallback) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (denied.isEmpty()) {
            callback.onHasPermission()
        } else if (context is Activity && denied.any { ActivityCompat.shouldShowRequestPermissionRationale(context, it) }) {
            callback.onUserHasAlreadyTurnedDown(*denied)
        } else {
            callback.onUserHasAlreadyTurnedDownAndDontAsk(*denied)
        }
    }
}
