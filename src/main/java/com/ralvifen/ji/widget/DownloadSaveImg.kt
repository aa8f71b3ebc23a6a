/*
 * Downloads an image from a URL string on a background coroutine, writes it to DCIM/Camera under
 * external storage with a random UUID file name, and asks the media scanner to index it.
 * downloadImg stores the context and URL in companion-level fields, shows a progress dialog, then
 * decodes the stream into mBitmap on Dispatchers.IO and passes it to saveFile. When that finishes
 * or throws, a Handler on the context's main looper dismisses the dialog and shows the result
 * message as a toast. All state lives in the companion object, so every call shares the same
 * bitmap, dialog and message.
 */
package com.ralvifen.ji.widget

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.UUID

class DownloadSaveImg {

    companion object {
        private const val TAG = "PictureActivity"
        private var mBitmap: Bitmap? = null
        private var mSaveDialog: ProgressDialog? = null
        /**
         * Starts as the failure text and is overwritten only on success or on an IOException, so
         * any other exception leaves the message from the previous call.
         */
        private var mSaveMessage: String = "失败"
        lateinit var context: Context
        lateinit var filePath: String

        private fun saveFile(bm: Bitmap?) {
            // This is the storage root itself, so mkdir never creates DCIM/Camera; if that folder
            // is missing, FileOutputStream throws FileNotFoundException, which is an IOException
            // caught in downloadImg.
            val dirFile = File(Environment.getExternalStorageDirectory().path)
            if (!dirFile.exists()) { //判断文件夹是否存在,如果不存在就创建文件夹
                dirFile.mkdir()
            }
            // A fresh UUID per save means repeated saves of the same URL never overwrite each
            // other.
            val fileName: String = UUID.randomUUID().toString() + ".jpg"
            val myCaptureFile: File =
                File(Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName)
            val bos = BufferedOutputStream(FileOutputStream(myCaptureFile))
            // With a null bitmap nothing is written, but the empty file has already been created
            // and is still flushed, closed and scanned.
            bm?.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            localIntent.data = Uri.fromFile(myCaptureFile)
            context.sendBroadcast(localIntent);

        }

        @SuppressLint("SetTextI18n")
        @DelicateCoroutinesApi
        fun downloadImg(contexts:Context, filePaths: String) {
            context = contexts
            filePath = filePaths
            // Shown on the caller's thread before the coroutine starts and dismissed only in the
            // main-looper post below.
            mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
            GlobalScope.launch (Dispatchers.IO) {
                try {

                    // An empty URL skips the download, so saveFile receives whatever mBitmap holds
                    // from an earlier call, or null.
                    if (!TextUtils.isEmpty(filePath)) {
                        val mImageUrl = URL(filePath)
                        val inputStream: InputStream = mImageUrl.openStream()

                        mBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close(); }

                    saveFile(mBitmap)
                    mSaveMessage = "图片保存成功！";

                } catch (e: IOException) {
                    mSaveMessage = "图片保存失败！";
                    e.printStackTrace();
                } catch (e: Exception) {
                    e.printStackTrace();
                }

                // Dialog and Toast calls need the UI thread, so this runs on the main looper after
                // both the success and the failure paths.
                Handler(context.mainLooper).post {
                    if (mSaveDialog != null) {
                        mSaveDialog?.dismiss();
                    }
                    Log.d(TAG, mSaveMessage);
                    Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
