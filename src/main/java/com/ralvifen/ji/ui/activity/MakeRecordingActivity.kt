package com.ralvifen.ji.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityMakeRecordingBinding
import com.ralvifen.ji.manager.RouterPath
import com.ralvifen.ji.ui.popup.UploadNamePopup
import com.ralvifen.ji.viewmodel.MakeRecordingViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.PermissionUtils
import java.io.File

/**
 * 录制声音: shows the text to read aloud, records the voice with MediaRecorder into the cache
 * folder, and once the user names the recording uploads it through MakeRecordingViewModel.
 * Opened from ChooseSoundAvatarActivity, which reloads its voice list when this screen closes.
 */
@Route(path = RouterPath.Main.MAKERECORDING)
class MakeRecordingActivity : BaseActivity<ActivityMakeRecordingBinding, MakeRecordingViewModel>() {
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null
    private var startTime = 0L
    private var duration = 0L

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "录制声音"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener { finish() }
        // relativeLayout0 starts and stops the recording; linearLayout0 names and uploads it.
        mBinding.relativeLayout0.setOnClickListener {
            if (recorder == null) startRecording() else stopRecording()
        }
        mBinding.linearLayout0.setOnClickListener { upload() }
        mViewModel.getUserVoiceText()
    }

    override fun initObserver() {
        mViewModel.geUserVoiceTextInfoEvent.observe(this) {
            mBinding.textView0.text = it
        }
        mViewModel.getUserVoiceTextEventonError.observe(this) {
            showToast(it)
        }
        mViewModel.geVoiceInfoEvent.observe(this) {
            stopLoading()
            showToast(it)
            finish()
        }
        mViewModel.getVoiceEventonError.observe(this) {
            stopLoading()
            showToast(it)
        }
    }

    /**
     * Each recording goes to a new file in the cache folder; the microphone permission is asked
     * for first when it is missing.
     */
    private fun startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtils.requestMorePermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            return
        }
        val file = File(cacheDir, "${System.currentTimeMillis()}.m4a")
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        audioFile = file
        startTime = SystemClock.elapsedRealtime()
        mBinding.textView1.text = "停止录音"
    }

    private fun stopRecording() {
        recorder?.apply {
            stop()
            release()
        }
        recorder = null
        duration = SystemClock.elapsedRealtime() - startTime
        mBinding.textView1.text = "重新录音"
        mBinding.textView3.text = "${duration / 1000}秒"
    }

    /**
     * The duration goes up in milliseconds, the name the user gives as the alias.
     */
    private fun upload() {
        if (recorder != null) {
            stopRecording()
        }
        val file = audioFile
        if (file == null) {
            showToast("请先录音")
            return
        }
        XPopup.Builder(this)
            .asCustom(UploadNamePopup(this, "请输入录音名称") { alias ->
                mViewModel.getVoice(Uri.fromFile(file), duration.toString(), alias)
                startLoading()
            }).show()
    }

    override fun initData() {
    }

    override fun initViewListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        recorder?.release()
        recorder = null
    }
}
