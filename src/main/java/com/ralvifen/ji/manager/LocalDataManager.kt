/*
 * Keeps three boolean flags in SharedPreferences through SPStaticUtils. Each flag is read by a
 * getter property and written by a matching put function under its own key. A flag that was never
 * written reads as false, which is the default of SPStaticUtils.getBoolean.
 */
package com.ralvifen.ji.manager

import com.blankj.utilcode.util.SPStaticUtils

object LocalDataManager {
    private const val KEY_IS_GUIDE = "key_is_guide_page"
    private const val KEY_UPLOAD_CLONE = "key_upload_clone_page"

    private const val KEY_IS_AGREE = "key_is_agree"

    val isAgree: Boolean get() = SPStaticUtils.getBoolean(KEY_IS_AGREE)

    fun putIsAgree(isAgree: Boolean) {
        SPStaticUtils.put(KEY_IS_AGREE, isAgree)
    }

    val isGuide: Boolean get() = SPStaticUtils.getBoolean(KEY_IS_GUIDE)

    fun putIsGuide(isGuide: Boolean) {
        SPStaticUtils.put(KEY_IS_GUIDE, isGuide)
    }

    val uploadClone: Boolean get() = SPStaticUtils.getBoolean(KEY_UPLOAD_CLONE)

    fun putUploadClone(isUpload: Boolean) {
        SPStaticUtils.put(KEY_UPLOAD_CLONE, isUpload)
    }
}
