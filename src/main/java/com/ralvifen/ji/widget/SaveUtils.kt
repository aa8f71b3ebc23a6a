/*
 * Copies a video file into the shared videos collection through the content resolver: a row is
 * inserted first, then the bytes are streamed into it, and the row is removed again if the copy
 * throws.
 */
package com.ralvifen.ji.widget

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.File

/**
 * Saves downloaded media to the gallery.
 */
object SaveUtils {

    /** Copies the mp4 file at path into the gallery's videos (Movies); false when that fails. */
    @JvmStatic
    fun saveVideoToAlbum(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.isFile) {
            return false
        }
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        // RELATIVE_PATH is only set from Android 10 (Q) on; below that no Movies folder is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            resolver.openOutputStream(uri)!!.use { output -> file.inputStream().use { it.copyTo(output) } }
            true
        } catch (e: Exception) {
            Log.e("SaveUtils", "saveVideoToAlbum failed: $path", e)
            // Removing the inserted row keeps a half-written entry out of the gallery; a null
            // output stream also ends up here.
            resolver.delete(uri, null, null)
            false
        }
    }
}
