/*
 * Streams an HTTP response body into a file on an OkHttp worker thread and reports through
 * OnDownloadListener. download enqueues the call. onResponse copies the body in 8 KB chunks and
 * posts progress only when the whole-number percentage changes. It then posts success with the
 * file. A transport error, a non-2xx status or any exception while copying is posted as failure.
 * Every listener call goes through mainHandler, so listeners run on the main thread. One shared
 * OkHttpClient serves all downloads.
 */
package com.ralvifen.ji.widget

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads a URL into a file with OkHttp, reporting progress (0-100); every callback runs on the main thread.
 */
class DownloadUtil private constructor() {
    /**
     * A single instance is created with the class and returned by get.
     */
    companion object {
        private val instance = DownloadUtil()

        @JvmStatic
        fun get(): DownloadUtil = instance
    }

    /**
     * Shared by all downloads, so they use one client's connection pool and dispatcher.
     */
    private val okHttpClient = OkHttpClient()
    /**
     * Bound to the main looper, so each posted callback runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Writes url to saveDir/fileName (saveDir is created when missing). */
    fun download(url: String, saveDir: String, fileName: String, listener: OnDownloadListener) {
        val request = Request.Builder().url(url).build()
        // Returns at once, and the callbacks below run on an OkHttp thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            // Covers connection or transport errors, before any response is received.
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onDownloadFailed(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // Closes the response whether the copy finishes or throws.
                    response.use {
                        // A status outside 2xx, such as 404, becomes an IOException, which the
                        // catch below reports as a failure.
                        if (!it.isSuccessful) {
                            throw IOException("HTTP " + it.code)
                        }
                        // If the body is null, the exception lands in the same catch and is
                        // reported as a failure.
                        val body = it.body!!
                        // Returns -1 when the server sends no length, in which case progress stays
                        // 0.
                        val total = body.contentLength()
                        val dir = File(saveDir)
                        dir.mkdirs()
                        // FileOutputStream replaces an existing file of the same name.
                        val file = File(dir, fileName)
                        var sum = 0L
                        // Starts at -1, so the first chunk always posts a progress value, even 0.
                        var lastProgress = -1
                        body.byteStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(8192)
                                var len = input.read(buffer)
                                while (len != -1) {
                                    output.write(buffer, 0, len)
                                    sum += len
                                    // For example, with total 2,000,000 and sum 8,192, sum*100 is
                                    // 819,200, which divides to 0. At sum 1,000,000 it gives 50.
                                    // The multiplication is done in Long, so it does not overflow
                                    // for large files.
                                    val progress = if (total > 0) (sum * 100 / total).toInt() else 0
                                    if (progress != lastProgress) {
                                        lastProgress = progress
                                        // Captures this chunk's progress value, so later
                                        // iterations do not change what the posted callback sees.
                                        mainHandler.post { listener.onDownloading(progress) }
                                    }
                                    len = input.read(buffer)
                                }
                            }
                        }
                        // Posted only after both streams have closed, so the file is complete when
                        // the listener gets it.
                        mainHandler.post { listener.onDownloadSuccess(file) }
                    }
                } catch (e: Exception) {
                    // Also reports failures raised inside the copy, such as read or write errors
                    // and the HTTP status error.
                    mainHandler.post { listener.onDownloadFailed(e) }
                }
            }
        })
    }

    /**
     * The download reports through these callbacks, and all of them are called on the main thread.
     */
    interface OnDownloadListener {
        fun onDownloadSuccess(file: File)

        /**
         * Percentage from the formula in onResponse, sent only when it changes from the last
         * value.
         */
        fun onDownloading(progress: Int)

        /**
         * Receives the IOException from onFailure or any exception thrown while handling the
         * response.
         */
        fun onDownloadFailed(e: Exception)
    }
}
