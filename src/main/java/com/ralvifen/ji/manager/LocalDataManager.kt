package com.ralvifen.ji.manager

import com.blankj.utilcode.util.SPStaticUtils

/**
 * Boolean flags stored through SPStaticUtils under fixed keys. Renaming a key strands the values
 * already saved.
 */
object LocalDataManager {
    private const val KEY_IS_GUIDE = "key_is_guide_page"
    private const val KEY_UPLOAD_CLONE = "key_upload_clone_page"

    private const val KEY_IS_AGREE = "key_is_agree"

    fun getIsAgree(): Boolean = SPStaticUtils.a(KEY_IS_AGREE)

    fun putIsAgree(isAgree: Boolean) {
        SPStaticUtils.l(KEY_IS_AGREE, isAgree)
    }

    fun getIsGuide(): Boolean = SPStaticUtils.a(KEY_IS_GUIDE)

    fun putIsGuide(isGuide: Boolean) {
        SPStaticUtils.l(KEY_IS_GUIDE, isGuide)
    }

    fun getUploadClone(): Boolean = SPStaticUtils.a(KEY_UPLOAD_CLONE)

    fun putUploadClone(isUpload: Boolean) {
        SPStaticUtils.l(KEY_UPLOAD_CLONE, isUpload)
    }
}
