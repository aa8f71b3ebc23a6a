/*
 * Reads a whole file into memory and returns its bytes as one Base64 string with no line breaks.
 * It returns null when the path is null or empty, or when any read step throws.
 */
package com.ralvifen.library_base.utils

import android.text.TextUtils
import android.util.Base64

import java.io.FileInputStream
import java.io.IOException

class Base64Utils {

    companion object {
        /**
         * 功能描述：图片转Base64
         * 参 数：path：文件路径
         * 返回值: String
         */
        fun imageToBase64(path: String?): String? {
            if (TextUtils.isEmpty(path)) {
                return null
            }
            var inputStream: FileInputStream? = null
            var byteArray: ByteArray
            var data: String? = null
            try {
                inputStream = FileInputStream(path)
                // The buffer is sized from available() and then filled by a single read call.
                byteArray = ByteArray(inputStream.available())
                inputStream.read(byteArray)
                data = Base64.encodeToString(byteArray, Base64.NO_WRAP)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Closing runs in finally, so the stream is released whether or not encoding
                    // succeeded; a failure to close is only printed.
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return data
        }
    }
}
