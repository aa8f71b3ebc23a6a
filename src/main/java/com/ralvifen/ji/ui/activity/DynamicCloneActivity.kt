/*
 * Plays a looping video given by the "video_url" extra, with "image_url" as the controller
 * thumbnail, and offers sharing, saving and tap-to-pause. initView sets up the controller and
 * gives the player a local caching-proxy URL. getVideoCover then grabs a frame and starts
 * playback, choosing a scale type from the frame's shape. The flag `isVideoPlaying` is shared by
 * the overlay tap handler and onResume, so a video the user paused stays paused after the activity
 * returns to the foreground. Saving first downloads the remote file into the app's external music
 * folder and then copies it to the album.
 */
package com.ralvifen.ji.ui.activity

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.yc.videocache.HttpProxyCacheServer
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityDynamicCloneBinding
import com.ralvifen.ji.ui.popup.SharePopup
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.ji.widget.DownloadUtil
import com.ralvifen.ji.widget.SaveUtils
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.FastClickUtils
import com.ralvifen.library_base.widget.ShortVideoController
import com.lxj.xpopup.XPopup
import imageloader.ImageLoader2
import share.ShareListener
import share.ShareManager
import java.io.File

@Route(path = "/Main/DynamicCloneActivity")
class DynamicCloneActivity : BaseActivity<ActivityDynamicCloneBinding, CommonViewModel>(), View.OnClickListener {
    /**
     * The extra must be present as a String, because the non-null cast throws otherwise. It is
     * first read in initView.
     */
    private val video_url by lazy { intent.extras?.get("video_url") as String }
    private val image_url by lazy { intent.extras?.get("image_url") as String }
    private var isFullScreen = false
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout

    override fun initData() {
    }

    override fun initObserver() {

    }

    /**
     * Shown while a save download runs, and dismissed on both success and failure.
     */
    private var mSaveDialog: ProgressDialog? = null
    /**
     * Obtained once for each activity instance and reused for every save.
     */
    val downloadUtil= DownloadUtil.get()

    /**
     * With an empty URL it returns before playback ever starts, because start() is only called
     * from the frame callbacks.
     */
    private fun getVideoCover() {
        if (TextUtils.isEmpty(video_url)) {
            return
        }

        // Loads one frame of the video and uses that frame's proportions to decide how to start
        // playback.
        ImageLoader2.loadFrame(this, video_url, 200, object : ImageLoader2.FrameCallback {


            override fun onResourceReady(bitmap: Bitmap?) {
                if (bitmap != null) {
                    // A 1920x1080 frame gives startVideo(0), and a 720x1280 frame gives
                    // startVideo(1). A null bitmap starts nothing.
                    if (bitmap.width > bitmap.height) {
                        startVideo(0)
                    } else {
                        startVideo(1)
                    }
                }
            }

            // Starts playback with type 0, which keeps the player's current scale.
            fun onLoadFailed() {
                startVideo(0)
            }
        })
    }

    /**
     * Shares the remote video URL rather than a saved file. It differs from shareWxShare only in
     * the platform value, and only a failure shows a message.
     */
    private fun shareWxCircle() {
        //分享的视频地址，用网络视频
        ShareManager
            .getInstance()
            .withActivity(this)
            .setPlatform(4)
            .setShareType(103)
            .setTitle("云帆视频分享")
            .setDesc("云帆")
            .setAVdioUrl(video_url)
            .setOnShareListener(object : ShareListener {
                override fun onCancleShare(sharePlatForm: Int, shareType: Int, message: String?) {
                }

                override fun onShareFailed(sharePlatForm: Int, shareType: Int, failedMessage: String?) {
                    ToastUtils.make().show(failedMessage, false)
                }

                override fun onShareSuccess(sharePlatForm: Int, shareType: Int) {
                }

            }).share()
    }

    /**
     * Same flow as shareWxCircle with platform value 3; cancel and success are ignored.
     */
    private fun shareWxShare() {
        //分享的视频地址，用网络视频
        ShareManager
            .getInstance()
            .withActivity(this)
            .setPlatform(3)
            .setShareType(103)
            .setTitle("云帆视频分享")
            .setDesc("云帆")
            .setAVdioUrl(video_url) //分享的视频地址，用网络视频
            .setOnShareListener(object : ShareListener {
                override fun onCancleShare(sharePlatForm: Int, shareType: Int, message: String?) {
                }

                override fun onShareFailed(sharePlatForm: Int, shareType: Int, failedMessage: String?) {
                    ToastUtils.make().show(failedMessage, false)
                }

                override fun onShareSuccess(sharePlatForm: Int, shareType: Int) {
                }

            }).share()
    }

    /**
     * Only type 1, a frame taller than it is wide, changes the screen scale type before starting.
     */
    private fun startVideo(videoType: Int) {
        if (videoType == 1) {
            mBinding.videoPlayer.setScreenScaleType(5)
        }
        mBinding.videoPlayer.start()
    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "动态分身"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }
        val controller = ShortVideoController(this)
        controller.setBottomViewType(2)

        // The thumbnail goes into the controller's thumb view before the controller is attached to
        // the player.
        ImageLoader2.getInstance().loadImage(this, image_url, controller.getThumb())
        mBinding.videoPlayer.setController(controller)
        // Routing the URL through HttpProxyCacheServer makes the player read through a local cache
        // rather than the remote address. A new proxy instance is made on each initView.
        val proxy = HttpProxyCacheServer(this)
        Log.d("mUrl", video_url)
        val proxyUrl = proxy.getProxyUrl(video_url)
        mBinding.videoPlayer.setUrl(proxyUrl)
        mBinding.videoPlayer.setLooping(true)
        // The URL and looping are set before this call, because playback begins inside its
        // callback.
        getVideoCover()
        mBinding.overlayView.setOnClickListener(this)
        mBinding.headerLayout.setOnClickListener(this)
        mBinding.contentLayout.setOnClickListener(this)
    }

    /**
     * Starts as true, is flipped by overlay taps and is read by onResume.
     */
    private var isVideoPlaying = true
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_share -> {

                // The popup reports 1 for shareWxShare and 2 for shareWxCircle; any other value
                // does nothing.
                XPopup.Builder(this)
                    .asCustom(SharePopup(this) {it ->
                        when (it) {
                            1 -> {
                                shareWxShare()
                                showToast("微信")
                            }

                            2 -> {
                                shareWxCircle()
                                showToast("朋友圈")
                            }
                        }
                    }).show()
            }
            R.id.tv_save -> {
                // The millisecond timestamp prefix gives each save its own file name, so a new
                // save never overwrites an earlier download.
                val destFileName = "${System.currentTimeMillis()}temp.mp4"
                mSaveDialog = ProgressDialog.show(this, "保存视频", "视频正在保存中，请稍等...", true)
                // getExternalFilesDir returns null when shared storage is unavailable, and the
                // non-null assertion then throws before the download starts.
                val saveDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.path + "/Audio/"
                downloadUtil.download(video_url,  saveDir,  destFileName, object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {

                        // The album copy reads the same saveDir plus destFileName path that the
                        // download wrote to; its result is only logged.
                        if (SaveUtils.saveVideoToAlbum(
                                this@DynamicCloneActivity,
                                saveDir + destFileName
                            )
                        ) {
                            Log.d("isVideoSaved", "视频保存成功")
                        } else {
                            Log.d("isVideoSaved", "无法保存视频")
                        }
                        mSaveDialog?.dismiss()
                    }

                    override fun onDownloading(progress: Int) {
                    }

                    // A failed download only closes the dialog; the user sees no message.
                    override fun onDownloadFailed(e: Exception) {
                        mSaveDialog?.dismiss()
                    }
                })
            }
            R.id.overlay_view -> {
                // Rapid repeat taps are ignored, so a double tap cannot pause and then resume at
                // once.
                if (FastClickUtils.isFastClick()) {
                    return
                }
                // The cover image is shown while paused and hidden while playing, so the flag and
                // the cover always change together.
                if (isVideoPlaying) {
                    // 暂停视频播放，并显示封面图片
                    mBinding.coverImage.visibility = View.VISIBLE
                    isVideoPlaying = false
                    if (mBinding.videoPlayer != null) {
                        mBinding.videoPlayer.pause()
                    }
                } else {
                    // 开始视频播放，并隐藏封面图片
                    mBinding.coverImage.visibility = View.GONE
                    isVideoPlaying = true
                    if (mBinding.videoPlayer != null) {
                        mBinding.videoPlayer.start()
                    }
                }
            }
        }
    }

    override fun initViewListener() {
    }

    /**
     * Frees the player when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mBinding.videoPlayer != null) {
            mBinding.videoPlayer.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause of the activity pauses the video but leaves `isVideoPlaying` unchanged.
        if (mBinding.videoPlayer != null) {
            mBinding.videoPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts only if the user had not paused through the overlay; the flag keeps a manual
        // pause in place across backgrounding.
        if (mBinding.videoPlayer != null && isVideoPlaying) {
            mBinding.videoPlayer.start()
        }
    }
}
