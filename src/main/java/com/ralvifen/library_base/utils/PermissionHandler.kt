/*
 * Requests one runtime permission at a time for an Activity and calls a single listener when it is
 * granted. The call comes at once if the permission is already held, or later when the Activity
 * forwards its permission result. Set the listener before askForPermission, since an
 * already-granted permission triggers the callback immediately.
 */
package com.ralvifen.library_base.utils

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHandler(activity: Activity) {
    /**
     * Request code stamped on every request; results carrying any other code are ignored.
     */
    private val CODE = 12
    private var activity: Activity? = null
    private var permissionAccorded: PermissionAccordedListener? = null

    interface PermissionAccordedListener {
        fun permissionAccorded()
    }

    private fun checkForPermission(activity: Activity, permission: String) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ActivityCompat.requestPermissions(activity
                        , arrayOf(permission), CODE)
            } else {
                ActivityCompat.requestPermissions(activity
                        , arrayOf(permission), CODE)
            }
        } else {
            if (permissionAccorded != null) permissionAccorded!!.permissionAccorded()
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray) {
        if (requestCode == CODE) {
            // Only the first result is read, matching the single permission per request; an empty
            // array, as for a cancelled request, or a denial calls nothing.
            if (grantResults.size != 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionAccorded != null) permissionAccorded!!.permissionAccorded()
                }
            }
        }
    }

    fun askForPermission(permission: String) {
        checkForPermission(activity!!, permission)
    }

    fun setPermissionListener(permissionListener: PermissionAccordedListener?): PermissionHandler? {
        permissionAccorded = permissionListener
        return this
    }

    init {
        this.activity = activity
    }
}
