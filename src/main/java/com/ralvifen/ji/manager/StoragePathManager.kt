package com.ralvifen.ji.manager

import com.ralvifen.library_base.BaseApp

import java.io.File

/**
 * Hands out the app's local folders. dynamicCachePath is the "dynamic" folder in the app's cache dir, which the
 * FileProvider com.ralvifen.ji.fileprovider exposes (downloaded update apk).
 */
class StoragePathManager private constructor() {
    companion object {
        private val instance = StoragePathManager()

        @JvmStatic
        fun get(): StoragePathManager = instance
    }

    /** The folder, created when missing. */
    fun dynamicCachePath(): String {
        val dir = File(BaseApp.appContext.cacheDir, "dynamic")
        dir.mkdirs()
        return dir.absolutePath
    }
}
