/*
 * Shows a centered update dialog built from the first entry of `medias` and checks storage
 * permissions when it is created. When the user accepts, a URL containing "apk" is downloaded with
 * OkHttp. Other http URLs are handed to an outside viewer. The download is streamed on OkHttp's
 * worker thread into a fixed file under the dynamic cache path. Progress, the installer launch and
 * the dismiss are posted back through the Activity's UI thread. A failed request is retried once,
 * guarded by `isDownAgain`, and after that `ll_down` is shown; declining records the version with
 * CheckVersionUtils and dismisses.
 */
package com.ralvifen.ji.ui.popup

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ralvifen.ji.App
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.AppVersionBean
import com.ralvifen.ji.manager.StoragePathManager
import com.ralvifen.ji.widget.CheckVersionUtils
import com.ralvifen.library_base.utils.PermissionUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import callback.ResultCallback

/**
 * `medias` must hold at least one entry, because index 0 is read for the text, url and version
 * without a check.
 */
class VersionUpdatePopup (
    context: Context,
    val medias: List<AppVersionBean.DataBean>,
    val callback: ResultCallback<Boolean>,
) : CenterPopupView(context) {
    /**
     * These views are assigned in initView during onCreate, so touching them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tv_title:TextView
    private lateinit var tv_des:TextView
    private lateinit var ll_btn:LinearLayout
    private lateinit var tv_not_update:TextView
    private lateinit var tv_update:TextView
    private lateinit var progress_bar: ProgressBar
    private lateinit var tv_progress: TextView
    private lateinit var ll_accredit:LinearLayout
    private lateinit var tv_accredit:TextView
    private lateinit var ll_down:LinearLayout
    private lateinit var tv_down:TextView
    private lateinit var tv_version:TextView
    private lateinit var ll_pb:LinearLayout
    

    /**
     * Becomes true on the first failed request so that only one retry is made; nothing in this
     * class resets it, so any later failure goes straight to showing `ll_down`.
     */
    private var isDownAgain = false

    internal fun initDownload(mContext: Context, apkUrl: String) {
        if (!apkUrl.startsWith("http")) {
            return
        }
        /**
         * 根据URL创建okhttp需要的Request
         */
        if(apkUrl.contains("apk")){
            // A new client is built for each call, and enqueue runs the callbacks on an OkHttp
            // worker thread, which is why every view change below goes through runOnUiThread.
            OkHttpClient.Builder()
                .build()
                .newCall(Request.Builder()
                    .url(apkUrl)
                    .get()
                    .build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        /**
                         * 下载失败监听回调
                         */
                        // 替换结果未被使用，重试仍使用原地址
                        apkUrl.replace("https","http")
                        // The first failure retries with the same URL, and the second failure
                        // shows the `ll_down` row instead.
                        if(!isDownAgain){
                            isDownAgain = true
                            initDownload(context, apkUrl)
                        }else{
                            (mContext as Activity).runOnUiThread {
                                ll_down.setVisibility(View.VISIBLE)
                            }
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        /**
                         * 下载中
                         */
                        // An error answer (e.g. 404) is no package: it is not saved or installed.
                        if (!response.isSuccessful) {
                            response.close()
                            (mContext as Activity).runOnUiThread {
                                ll_down.setVisibility(View.VISIBLE)
                            }
                            return
                        }
                        // When a response is successful, its body is read as a stream, and
                        // contentLength gives the total size used for the progress percentage.
                        val inputStream: InputStream?
                        val body: ResponseBody = response.body!!
                        //下载文件的总大小
                        val fileLength = body.contentLength()
                        /**
                         * 下载输入流
                         */
                        inputStream = body.byteStream()
                        // saveFile blocks this worker thread until the whole body is written. The
                        // path must match the one installApk reads in saveFile, so both must
                        // change together.
                        saveFile(context, inputStream, storagePathManager.dynamicCachePath() + "/" + "zhiji.apk", fileLength)
                    }
                })
        } else{
            // The URL is handed to whatever app handles ACTION_VIEW, and the popup itself stays
            // open.
            val uri = Uri.parse(apkUrl)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            mContext.startActivity(intent)
        }
    }
    
    
    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_des = findViewById(R.id.tv_des)
        ll_btn = findViewById(R.id.rl_btn)
        tv_not_update = findViewById(R.id.tv_not_update)
        tv_update = findViewById(R.id.tv_update)
        progress_bar = findViewById(R.id.progress_bar)
        tv_progress = findViewById(R.id.tv_progress)
        ll_accredit = findViewById(R.id.ll_accredit)
        tv_accredit = findViewById(R.id.tv_accredit)
        ll_down = findViewById(R.id.ll_down)
        tv_down = findViewById(R.id.tv_down)
        tv_version = findViewById(R.id.tv_version)
        ll_pb = findViewById(R.id.ll_pb)
        // When permission is held, `ll_accredit` is hidden and App.initLocalConfig runs. Either
        // kind of denial shows `ll_accredit`, and any exception from the check is swallowed, so
        // the title and text below are still filled in.
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        try {
            PermissionUtils.checkMorePermissions(context, permissions, object : PermissionUtils.PermissionCallback {
                override fun onHasPermission() {
                    ll_accredit.visibility = View.GONE
                    
                    
                    App.getInstance().initLocalConfig()
                }

                override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                    ll_accredit.visibility = View.VISIBLE
                }

                override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                    ll_accredit.visibility = View.VISIBLE
                }
            })
        } catch (e: Exception) {
        }
        
        tv_title.text = "发现新版本"
        tv_des.text = medias.get(0).text
        // The buttons are swapped for the progress row before the download starts; `url!!` throws
        // if the first entry has no url.
        tv_update.setOnClickListener {
            ll_btn.visibility = View.GONE
            ll_pb.visibility = View.VISIBLE
            initDownload(context, medias.get(0).url!!)
        }
        // The version string is stored through CheckVersionUtils.saveTodayIgnoreTimes before the
        // dialog closes.
        tv_not_update.setOnClickListener {
            CheckVersionUtils.saveTodayIgnoreTimes(medias.get(0).version.toString())
            dismiss()
        }
    }
    /**
     * This is set at construction, so it is ready before onCreate triggers any download.
     */
    val storagePathManager = StoragePathManager.get()
    val MAX_SHOW_TIMES = 2
    
    private fun installApk(mContext: Context, apkFile: File){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
                val uri = FileProvider.getUriForFile(mContext, "com.ralvifen.ji.fileprovider", apkFile)
                val install = Intent(Intent.ACTION_VIEW)
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
                install.setDataAndType(uri, "application/vnd.android.package-archive")
                mContext.startActivity(install)
            } else {
                val install = Intent(Intent.ACTION_VIEW)
                install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(install)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private val TAG = "VersionUpdatePopup"
    /**
     * The target file is overwritten and filled in 10240-byte chunks, and every chunk posts a UI
     * update. For example, with fileLength 1,000,000 and 30 chunks read (307,200 bytes),
     * 307200*100/1000000 gives 30%, with the fraction truncated.
     */
    internal fun saveFile(mContext: Context, inputStream: InputStream,saveFile:String, fileLength:Long) {
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(File(saveFile))
            /**
             * 已经下载的大小
             */
            var hasDownLength: Long = 0
            /**
             * 每次读取到byte数组中的长度
             */
            var len: Int
            val buf = ByteArray(10240)
            while (inputStream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
                hasDownLength += len.toLong()
                // The value is copied into a val so that each posted lambda shows the count at its
                // own chunk, rather than the later value of the shared var.
                val finalHasDownLength = hasDownLength
                (mContext as Activity).runOnUiThread {
                    progress_bar.max = fileLength.toInt()
                    progress_bar.progress = finalHasDownLength.toInt()
                    tv_progress.text = (finalHasDownLength * 100 / fileLength).toInt().toString() +"%"
                }
            }
            // Install and dismiss are posted only after both streams are closed, so the installer
            // reads a complete file.
            inputStream.close()
            fos.close()
            (mContext as Activity).runOnUiThread {

                installApk(mContext, File(storagePathManager.dynamicCachePath() + "/" + "zhiji.apk"))
                dismiss()
            }

        } catch (e: Exception) {
            // Any error while reading or writing is printed, and `ll_down` is shown.
            e.printStackTrace()
            (mContext as Activity).runOnUiThread {
                ll_down.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 最大宽度为屏幕宽度
     */
    override fun getMaxWidth(): Int {
        // The factor is 1.0, so the dialog may use the full app width.
        return (XPopupUtils.getAppWidth(context) * 1.0f ).toInt()
    }

    override fun getImplLayoutId(): Int {
        // This layout must contain every id looked up in initView, or findViewById fails there.
        return R.layout.popup_version_update
    }

    override fun onCreate() {
        super.onCreate()
        // initView runs after super.onCreate, because the layout views exist only from that point.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
