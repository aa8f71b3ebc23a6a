/*
 * Plays a looping demo video, with a progress bar that a timer keeps up to date, and sends
 * title-bar taps to other screens or to login. initView wires the views and asks the view model
 * for the demo. A successful demo result stores both URLs and builds the player through
 * getVideoPlayerDemo. Each time the player reports state 3, PostTates restarts a 100 ms poll that
 * copies the position into the progress bar. Top-bar taps toggle pause and start, and a pause also
 * cancels the poll. onResume asks for guide-page info, and its observer shows the dynamic_clone
 * popup at most once per fragment instance.
 */
package com.ralvifen.ji.ui.dynamic

import imageloader.ImageLoader2
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.yc.video.player.OnVideoStateListener
import com.yc.video.tool.PlayerUtils
import com.yc.videocache.HttpProxyCacheServer
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.FragmentDynamicavatarBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.DynamicAvaterPopup
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.DensityUtils
import com.ralvifen.library_base.widget.ShortVideoController
import com.lxj.xpopup.XPopup
import java.util.Timer
import java.util.TimerTask

class DynamicAvatarFragment : BaseFragment<FragmentDynamicavatarBinding, CommonViewModel>(), View.OnClickListener {

    companion object {
        val TAG = "DynamicAvatarFragment"
        fun newInstance(): DynamicAvatarFragment {
            return DynamicAvatarFragment()
        }
    }

    override fun initViewListener() {
    }
    private lateinit var llBack:LinearLayout
    /**
     * Stays 0 until the guide popup has been shown, then becomes 1, so later guide results from
     * onResume never stack a second popup.
     */
    private var types:Int = 0
    private lateinit var tvTitle:TextView
    private lateinit var tv_title_right:TextView
    /**
     * The progress poll, or null when none is running; PostTates replaces it, and the top-bar
     * pause and onDestroyView cancel it.
     */
    private var timerTates: Timer? = null
    /**
     * Only top-bar taps set this; player state callbacks never change it. It starts false, so the
     * first tap takes the start branch.
     */
    private var isVideoPlaying: Boolean = false
    /**
     * Both URLs stay empty until a successful getVideoDemoInfoEvent fills them, just before
     * getVideoPlayerDemo runs.
     */
    private var video_url = ""
    private var image_url = ""
    override fun initData() {
    }
    /**
     * Returns at once while video_url is still empty; otherwise it asks ImageLoader2 for a frame
     * of the video.
     */
    private fun getVideoCover() {
        if (TextUtils.isEmpty(video_url)) return
        ImageLoader2.loadVideoFrame(requireContext(), video_url, 200, object : ImageLoader2.ResourceCallback {
            override fun onResourceReady(bitmap: Bitmap?) {
                if (bitmap != null) {
                    val videoWidth = bitmap.width
                    val videoHeight = bitmap.height
                }
            }

            override fun onLoadFailed() {

            }
        })
    }
    /**
     * Runs on every successful demo result, and each run builds a new controller and a new
     * HttpProxyCacheServer. The player is given the proxy URL for video_url, not the raw URL, and
     * the controller thumbnail is loaded from image_url.
     */
    private fun getVideoPlayerDemo() {
        val controller = ShortVideoController(requireContext())
        controller.setBottomViewType(2)
        ImageLoader2.getInstance().loadImage(requireContext(), image_url, controller.getThumb())
        mBinding.videoPlayer.setController(controller)
        val httpProxyCacheServer = HttpProxyCacheServer(requireContext())
        Log.d("onPlayState",video_url)
        val proxyPath = httpProxyCacheServer.getProxyUrl(video_url)
        mBinding.videoPlayer.setUrl(proxyPath);
        mBinding.videoPlayer.setLooping(true);
        mBinding.videoPlayer.setScreenScaleType(5);
        getVideoCover()
        mBinding.videoPlayer.setOnStateChangeListener(object :OnVideoStateListener{
            // Only state 3 (start the poll, hide the controller) and state 7 (show the controller)
            // do more than log.
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    5 -> Log.d("onPlayState","正在缓冲")
                    6 -> Log.d("onPlayState","暂停缓冲")
                    -1 -> Log.d("onPlayState","播放错误")
                    0 -> Log.d("onPlayState","播放未开始")
                    4 -> Log.d("onPlayState","暂停播放")
                    2 -> Log.d("onPlayState","播放准备就绪")
                    1 -> Log.d("onPlayState","播放准备中")
                    7 -> {
                        Log.d("onPlayState","播放完成")
                        controller.show()
                    }
                    3 -> {
                        Log.d("onPlayState","正在播放")
                        // A return to state 3, for example after a pause, calls this again;
                        // PostTates cancels the old timer first, so only one poll runs at a time.
                        PostTates()
                        controller.hide()
                    }
                    8 -> Log.d("onPlayState","开始播放中止")
                    else -> {

                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })
    }
    /**
     * Polls on the Timer's own thread every 100 ms, starting at once. The bar's max is set to the
     * duration, so progress comes out equal to the current position.
     */
    fun PostTates(){
        // a timer still running from an earlier play start is replaced
        timerTates?.cancel()
        timerTates = Timer();

        timerTates!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Log.d("onPlayState",PlayerUtils.formatTime(mBinding.videoPlayer.getDuration()))
                Log.d("onPlayState",PlayerUtils.formatTime(mBinding.videoPlayer.getCurrentPosition()))
                mBinding.progressBar.setMax(mBinding.videoPlayer.getDuration().toInt());
                // Example: position 3000, duration 12000, max 12000 gives 3000 / 12000 × 12000 =
                // 3000. With duration 0 the double division gives NaN or infinity, which the zero
                // max turns to NaN, and toInt() then yields 0.
                val progress = (mBinding.videoPlayer.getCurrentPosition() * 1.0
                        / mBinding.videoPlayer.getDuration()
                        * mBinding.progressBar.getMax()).toInt()
                // The value is computed on the timer thread, and setProgress is posted to the UI
                // thread.
                requireActivity().runOnUiThread {
                    mBinding.progressBar.setProgress(progress)
                }

            }
        }, 0, 100);
    }
    override fun initObserver() {
        // Needs at least three entries in data. The `!!` throws if data or the third entry's key
        // is null. Any status other than 200 toasts the whole response.
        mViewModel.getGuidePageInfoEvent.observe(this) {
            if(it.status_code == 200){
                if (it.data!![2]?.key!! == "dynamic_clone"&&it.data!![2]?.value ==0){
                    if (types==0) {
                        XPopup.Builder(context).asCustom(
                            DynamicAvaterPopup(
                                requireContext()
                            ) {
                                // The popup callback marks dynamic_clone as 1 on the server side
                                // of the view model.
                                mViewModel.getGuidePageModify("dynamic_clone", "1")
                            }
                        ).show()
                        types=1
                    }
                }
            }else{
                showToast(it.toString())
            }
        }
        mViewModel.getGuidePageEventonError.observe(this) {
            showToast(it.toString())
        }

        mViewModel.getGuidePageModifyInfoEvent.observe(this) {
        }
        mViewModel.getGuidePageModifyEventonError.observe(this) {
            showToast(it)
        }
        mViewModel.getVideoDemoInfoEvent.observe(this) {
            if(it.status_code == 200){
                // The `!!` throws if data or either URL is null. A status other than 200 is
                // ignored here, with no toast.
                video_url = it.data?.video_url!!
                image_url = it.data?.image_url!!
                getVideoPlayerDemo()
            }
        }
        mViewModel.getVideoDemoEventonError.observe(this) {
            showToast(it)
        }

    }

    /**
     * Sets up the title bar with the back area hidden and the right text shown, then asks for the
     * demo video and resets the bar to 0.
     */
    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "动态分身"

        llBack = view.findViewById(R.id.ll_back)
        llBack.visibility = View.GONE


        tv_title_right = view.findViewById(R.id.tv_title_right)
        tv_title_right.visibility = View.VISIBLE

        tv_title_right.text = "生成历史"
        //生成历史
        tv_title_right.setOnClickListener {
            // An empty login_access entry counts as logged out, and the tap goes to login instead
            // of history.
            if(SPStaticUtils.getString("login_access").isNullOrEmpty()){
                RouterManager.gotoLogin("")
            }else{
                RouterManager.gotoDynamicHistory()
            }

        }
        mBinding.imageView.setOnClickListener(this)
        mBinding.topBar.setOnClickListener(this)
        mBinding.detailLayout.setOnClickListener(this)
        mBinding.infoLayout.setOnClickListener(this)
        mViewModel.getVideoDemo()
        mBinding.progressBar.setProgress(0);
    }
    /**
     * Each navigation case sends to login when login_access is empty; otherwise it routes to its
     * screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_photo -> {
                if(SPStaticUtils.getString("login_access").isNullOrEmpty()){
                    RouterManager.gotoLogin("")
                }else{
                    RouterManager.gotoChooseSoundAvatarActivity()
                }

            }
            R.id.cl_production -> {
                if(SPStaticUtils.getString("login_access").isNullOrEmpty()){
                    RouterManager.gotoLogin("")
                }else{
                    RouterManager.gotoProductionDynamicsActivity("")
                }
            }
            R.id.btn_get_photo -> {
                if(SPStaticUtils.getString("login_access").isNullOrEmpty()){
                    RouterManager.gotoLogin("")
                }else{
                    RouterManager.gotoDigitalImageList(1)
                }
            }
            R.id.top_bar -> {
                // Taps that isFastClick rejects do nothing, so they neither toggle the flag nor
                // touch the player.
                if (DensityUtils.isFastClick()) return
                // Pausing also stops the poll, so the bar freezes. Starting does not create a
                // timer itself; the poll comes back when the player reports state 3.
                if (isVideoPlaying) {
                    isVideoPlaying = false
                    if (mBinding.videoPlayer != null) mBinding.videoPlayer.pause()
                    if (timerTates != null) {
                        timerTates!!.cancel()
                        timerTates!!.purge()
                        timerTates = null

                    }
                } else {
                    isVideoPlaying = true
                    if (mBinding.videoPlayer != null) mBinding.videoPlayer.start()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaves isVideoPlaying and the timer alone, so after the user returns, the next top-bar
        // tap still takes the pause branch if the flag was true.
        if (mBinding.videoPlayer != null) mBinding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the guide observer can fire many times; the types flag limits
        // the popup to one showing.
        mViewModel?.getGuidePage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The poll reads this view's binding and activity, so it ends with the view.
        timerTates?.cancel()
        timerTates = null
    }
    /**
     * Only 1 starts the player; any other value does nothing.
     */
    private fun startVideo(videoType: Int) {
        when (videoType) {
            1 -> mBinding.videoPlayer.start()
        }
    }
}
