/*
 * Instance-based variant of the same download-and-save flow that reports the saved file's absolute
 * path instead of showing a dialog or toast. Instances come only from create(), because the
 * constructor is private, and each keeps its own context, URL, bitmap and path. downloadImg
 * fetches and decodes the URL on Dispatchers.IO, and saveFile writes the bitmap under DCIM/Camera
 * and returns its absolute path into Path. A main-looper post then copies Path into savedFilePath
 * and posts it to savedPathEvent, so observers receive a value only when saving succeeded.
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
import androidx.lifecycle.MutableLiveData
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

class DownloadSaveImg2 private constructor(){

    private val TAG = "PictureActivity"
    private  var mBitmap: Bitmap? = null
    private  var mSaveDialog: ProgressDialog? = null
    private  var mSaveMessage: String = "失败"
    private lateinit var context: Context
    private lateinit var filePath: String

    /**
     * Readable from outside but written only in the main-thread post; it becomes null after a
     * failed attempt.
     */
    var savedFilePath: String? = null
        private set
    /**
     * Hands the result from the IO coroutine to the main-thread post.
     */
    private var Path:String? = null

    /**
     * Emits the absolute path of each successful save; failures emit nothing, so observers keep
     * the previous value.
     */
    val savedPathEvent: MutableLiveData<String> = MutableLiveData()

    private fun saveFile(bm: Bitmap?):String {
        val dirFile = File(Environment.getExternalStorageDirectory().path)
        if (!dirFile.exists()) { //判断文件夹是否存在,如果不存在就创建文件夹
            dirFile.mkdir()
        }
        val fileName: String = UUID.randomUUID().toString() + ".jpg"
        val myCaptureFile: File =
            File(Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName)
        val bos = BufferedOutputStream(FileOutputStream(myCaptureFile))
        bm?.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
        val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        localIntent.data = Uri.fromFile(myCaptureFile)
        context.sendBroadcast(localIntent);
        // For example, the storage root followed by /DCIM/Camera/ and the UUID name ending in
        // .jpg.
        return myCaptureFile.absolutePath

    }

    @SuppressLint("SetTextI18n")
    @DelicateCoroutinesApi
     fun downloadImg(contexts:Context, filePaths: String) {
        context = contexts
        filePath = filePaths

        GlobalScope.launch (Dispatchers.IO) {
            // Reset at the start of each run so that a failure cannot report the path from an
            // earlier successful save.
            Path = null
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    val mImageUrl = URL(filePath)
                    val inputStream: InputStream = mImageUrl.openStream()

                    mBitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close(); }
                // If the download or saveFile throws, Path stays null and no path is posted.
                Path = saveFile(mBitmap)
                mSaveMessage = "图片保存成功！"

            } catch (e: IOException) {
                mSaveMessage = "图片保存失败！"
                e.printStackTrace();
            } catch (e: Exception) {
                e.printStackTrace();
            }

            // Updates savedFilePath on the main thread, after the IO work has set or left Path.
            Handler(context.mainLooper).post {
                Log.d(TAG,"保存的文件路径：" + savedFilePath)
                savedFilePath = Path
                // A null Path skips posting entirely.
                savedFilePath?.let { savedPathEvent.postValue(it) }
            }
        }
    }

    companion object {
        /**
         * Each call returns a new, independent instance with its own LiveData.
         */
        fun create(): DownloadSaveImg2= DownloadSaveImg2()
    }
}
