/*
 * Shows the user's voice avatar recordings in a refreshable vertical list and lets them play,
 * delete, upload or pick one. Each time the screen resumes, loadVoiceList asks the view model for
 * the list. The list observer in initObserver then rebuilds the adapter and registers the row
 * click handlers. A picked row is either returned to the caller with result code 224 or opened in
 * ProductionDynamicsActivity, depending on the "type" extra. Playback marks one row at a time by
 * setting its bean's type field (1 idle, 2 playing), tracked by playingPosition. positionLongClick
 * carries the index of a row whose deletion was confirmed through to the delete-result observer.
 */
package com.ralvifen.ji.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.ChooseSoundAvatarAdapter
import com.ralvifen.ji.adapter.ChooseSoundAvatarAdapter.OnItemClickListener
import com.ralvifen.ji.bean.ChooseSoundAvatarBean
import com.ralvifen.ji.databinding.ActivityChooseSoundAvatarBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.SoundChosePopup
import com.ralvifen.ji.ui.popup.ToolTipBoxPopup
import com.ralvifen.ji.ui.popup.UploadNamePopup
import com.ralvifen.ji.viewmodel.ChooseSoundAvatarViewModel
import com.ralvifen.ji.widget.MediaManager
import com.ralvifen.ji.widget.MyLinearLayoutManager
import com.ralvifen.library_base.base.BaseActivity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 *   声音分身
 */
@Route(path = "/Main/ChooseSoundAvatarActivity")
class ChooseSoundAvatarActivity :
    BaseActivity<ActivityChooseSoundAvatarBinding, ChooseSoundAvatarViewModel>(), View.OnClickListener, OnItemClickListener {
    /**
     * Stays null until the first list result arrives, and is replaced by a new adapter on every
     * reload, so it must not be held across loads.
     */
    var chooseSoundAvatarAdapter: ChooseSoundAvatarAdapter? = null
    /**
     * Set by both delete paths (long click and onItemdeleteClick) when deletion is confirmed, and
     * read by the delete-result observer to remove that row.
     */
    private var positionLongClick: Int = 0

    /**
     * Read from the launching intent, 0 when absent. When it is 2, choosing a row returns the
     * choice to the caller instead of starting a new screen. It is also passed to every adapter.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    /**
     * Request code that onActivityResult matches to recognise the audio picker's result.
     */
    private val PICK_AUDIO_REQUEST = 123


    /**
     * Backing list cleared and refilled on every list result before it goes to the adapter through
     * setNewData.
     */
    private val voiceList: MutableList<ChooseSoundAvatarBean.DataBean> by lazy {
        ArrayList()
    }
    /**
     * Created once and reattached to the RecyclerView on every reload.
     */
    private val linearLayoutManager: MyLinearLayoutManager by lazy {
        MyLinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }
    /**
     * Index of the row currently marked as playing (type 2); -1 means no row is marked since this
     * screen was created or the list was last loaded.
     */
    private var playingPosition = -1

    /**
     * The loading indicator started here is stopped by either the list result observer or the list
     * error observer.
     */
    private fun loadVoiceList() {
        mViewModel.getVoice("")
        startLoading()
    }

    // 获取文件路径
    @SuppressLint("Range")
    private fun getRealPathFromURI(uri: Uri): String {
        // Asks the resolver for the file path column of the picked audio.
        val proj = arrayOf(MediaStore.Audio.Media.DATA)
        val cursor = contentResolver.query(uri, proj, null, null, null)
        // takeIf drops the -1 that getColumnIndex gives for a missing column, so no read is
        // attempted with a bad index.
        val columnIndex = cursor?.getColumnIndex(MediaStore.Audio.Media.DATA)?.takeIf { it >= 0 }
        cursor?.moveToFirst()
        val filePath = columnIndex?.let { cursor?.getString(it) }
        cursor?.close()
        // Returns an empty string when the query gave no cursor, the column was missing or the
        // value was null.
        return filePath ?: ""
    }

    // 在选择音频文件时调用此方法
    // 配置文件选择器
    private fun openFilePicker() {
        // Requests any audio MIME type, limited to content that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "audio/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // If no app can handle the chooser, the exception is swallowed and the tap has no effect.
        try {
            startActivityForResult(
                Intent.createChooser(intent, "Select Audio"),
                PICK_AUDIO_REQUEST
            )
        } catch (ex: ActivityNotFoundException) {
            // Activity to handle file selection not found
        }
    }



    override fun initData() {

    }

    /**
     * Shows the shared title bar's title and back button, wires both panels to onClick and sets up
     * pull-to-refresh.
     */
    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.apply {
            visibility = View.VISIBLE
            text = "声音分身"
        }
        llBack = root.findViewById(R.id.ll_back)
        llBack.apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        mBinding.apply {
            firstPanel.setOnClickListener(this@ChooseSoundAvatarActivity)
            titleView.setOnClickListener(this@ChooseSoundAvatarActivity)
            initRefreshLayout(mBinding.srlMoment, true)
            // Pull-to-refresh reloads the same list as loadVoiceList does.
            mBinding.srlMoment.setOnRefreshListener { mViewModel.getVoice("") }

        }

        // This hint popup is shown each time initView runs; its callback does nothing.
        XPopup.Builder(this)
            .asCustom(
                ToolTipBoxPopup(
                    this,
                    "选择你喜欢的声音分身进行制作"
                )
                {}
            )
            .show()
    }

    override fun initViewListener() {
    }

    /**
     * Registers all view model and event bus observers, tied to this activity's lifecycle.
     */
    override fun initObserver() {
        mViewModel.getVoiceInfoEvent.observe(this) {
            stopLoading()
            mBinding.apply {
                srlMoment.finishRefresh()
            }
            // Every row starts idle (type 1), which clears any playing mark left in the beans.
            it.data!!.forEach { dataBean ->
                dataBean?.apply {
                    type = 1
                }
            }
            // The old playing index is meaningless for the new list, so it is reset along with the
            // data.
            playingPosition = -1
            voiceList.clear()
            voiceList.addAll(it.data!!)
            // A new adapter is built on each load, carrying the screen's type.
            chooseSoundAvatarAdapter = ChooseSoundAvatarAdapter(type)
            mBinding.recyclerView.layoutManager = linearLayoutManager
            mBinding.recyclerView.adapter = chooseSoundAvatarAdapter
            chooseSoundAvatarAdapter?.setNewData(voiceList)
            // Routes the adapter's play, stop and delete callbacks to onItemStartClick,
            // onItemStopClick and onItemdeleteClick.
            chooseSoundAvatarAdapter!!.itemClickListener = this
            chooseSoundAvatarAdapter?.notifyDataSetChanged()
            chooseSoundAvatarAdapter!!.apply {
                // 设置长按事件
                setOnItemLongClickListener { _, _, position ->
                    // 在这里处理长按事件
                    // 弹出确认对话框等
                    XPopup.Builder(this@ChooseSoundAvatarActivity)
                        .asConfirm("", "是否删除该录音模型") {
                            // Only after the user confirms is the delete request sent and the row
                            // index stored for the result observer.
                            mViewModel.getVoiceDelete(chooseSoundAvatarAdapter!!.data[position].id.toString())
                            positionLongClick = position
                        }.show()
                    true // 返回true表示消耗此事件，false则继续向上传递
                }
                // The branch depends on the row's train_status: 3 shows SoundChosePopup, 2 uses
                // the voice directly with is_sound "0", and any other value asks for confirmation
                // first and then uses it with is_sound "1".
                setOnItemClickListener { _, view, position ->
                    if (chooseSoundAvatarAdapter!!.data[position].train_status == 3) {
                        XPopup.Builder(this@ChooseSoundAvatarActivity)
                            .popupAnimation(PopupAnimation.TranslateFromTop) // 指定Popup的动画效果
                            .enableShowWhenAppBackground(true)
                            .enableDrag(false)
                            .asCustom(
                                SoundChosePopup(
                                    this@ChooseSoundAvatarActivity,
                                ) {}
                            )
                            .show()
                    } else if (chooseSoundAvatarAdapter!!.data[position].train_status == 2) {
                        // Example: type 2, train_status 2 and row id 57 give result 224 carrying
                        // voice_id "57", the row's alias and is_sound "0", and this screen closes.
                        if (type == 2) {
                            val intent = Intent(
                                this@ChooseSoundAvatarActivity,
                                ProductionDynamicsActivity::class.java
                            )
                            intent.putExtra(
                                "voice_id",
                                chooseSoundAvatarAdapter!!.data[position].id.toString()
                            )
                            intent.putExtra("alias", chooseSoundAvatarAdapter!!.data[position].alias)
                            intent.putExtra("is_sound", "0")
                            // The intent is used only as a result carrier here;
                            // ProductionDynamicsActivity is not started in this branch.
                            this@ChooseSoundAvatarActivity.setResult(224, intent)
                            finish()
                        } else {
                            val intent = Intent(
                                this@ChooseSoundAvatarActivity,
                                ProductionDynamicsActivity::class.java
                            )
                            intent.putExtra(
                                "voice_id",
                                chooseSoundAvatarAdapter!!.data[position].id.toString()
                            )
                            // Only the branch that starts the activity adds an empty "url" extra;
                            // the result branch leaves it out.
                            intent.putExtra("url", "")
                            intent.putExtra("is_sound", "0")
                            intent.putExtra(
                                "alias",
                                chooseSoundAvatarAdapter!!.data[position].alias
                            )
                            this@ChooseSoundAvatarActivity.startActivity(intent)
                        }


                    } else {
                        // Reached for any train_status other than 2 or 3; the extras match the
                        // status 2 path except that is_sound is "1".
                        XPopup.Builder(this@ChooseSoundAvatarActivity)
                            .asConfirm("", "声音分身生成中，可用原音频进行动态分身生成") {
                                if (type == 2) {
                                    val intent = Intent(
                                        this@ChooseSoundAvatarActivity,
                                        ProductionDynamicsActivity::class.java
                                    )
                                    intent.putExtra(
                                        "voice_id",
                                        chooseSoundAvatarAdapter!!.data[position].id.toString()
                                    )
                                    intent.putExtra(
                                        "alias",
                                        chooseSoundAvatarAdapter!!.data[position].alias
                                    )
                                    intent.putExtra("is_sound", "1")
                                    this@ChooseSoundAvatarActivity.setResult(224, intent)
                                    finish()
                                } else {
                                    val intent = Intent(
                                        this@ChooseSoundAvatarActivity,
                                        ProductionDynamicsActivity::class.java
                                    )
                                    intent.putExtra(
                                        "voice_id",
                                        chooseSoundAvatarAdapter!!.data[position].id.toString()
                                    )
                                    intent.putExtra("url", "")
                                    intent.putExtra("is_sound", "1")
                                    intent.putExtra(
                                        "alias",
                                        chooseSoundAvatarAdapter!!.data[position].alias
                                    )
                                    this@ChooseSoundAvatarActivity.startActivity(intent)
                                }
                            }.show()
                    }

                }
            }
        }
        // A failed list load shows the message and stops the loading indicator; the refresh
        // spinner is not finished here.
        mViewModel.getVoiceEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }
        // Only status_code 200 removes the row; other codes leave the list unchanged.
        mViewModel.getVoiceDeleteInfoEvent.observe(this) {
            if (it.status_code == 200) {
                chooseSoundAvatarAdapter?.apply {
                    removeAt(positionLongClick)
                }
                // Keeps playingPosition on the same bean after removal. Example: playing row 4 and
                // deleting row 2 leaves it at 3, while deleting row 4 itself clears it to -1.
                if (playingPosition == positionLongClick) {
                    playingPosition = -1
                } else if (playingPosition > positionLongClick) {
                    playingPosition--
                }
            }

        }
        mViewModel.getVoiceDeleteEventonError.observe(this) {
            showToast(it)
        }
        // After this event the message is shown and the whole list is loaded again.
        mViewModel.geVoiceInfoEvent.observe(this) {
            showToast(it.toString())
            stopLoading()
            loadVoiceList()
        }
        mViewModel.getVoicessEventonError.observe(this) {
            showToast(it.toString())
            stopLoading()
        }
        // Any value posted under "in_production", including null, closes this screen.
        LiveEventBus.get<Int>("in_production", Int::class.java)
            .observe(this, object : Observer<Int?> {
                override fun onChanged(t: Int?) {
                    finish()
                }
            })

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == PICK_AUDIO_REQUEST && resultCode == Activity.RESULT_OK) {
            val selectedAudioUri: Uri = data?.data!!
            val audioFilePath = getRealPathFromURI(selectedAudioUri)
            Log.d("CommonTag", audioFilePath.toString())
            // Asks for a name. The entered text, the resolved path and "1000" go to getVoice, and
            // the loading indicator is started.
            XPopup.Builder(this@ChooseSoundAvatarActivity)
                .asCustom(
                    UploadNamePopup(
                        this@ChooseSoundAvatarActivity, "请输入录音名称"
                    ) { result ->
                        mViewModel.getVoice(audioFilePath, "1000", result)
                        startLoading()
                    }
                ).show()

        }
    }

    /**
     * title_view opens the audio picker, and first_panel goes to the recording screen through
     * RouterManager.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_view -> {
                openFilePicker()

            }

            R.id.first_panel -> {
                RouterManager.gotoMakeRecordingActivity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any playback started from this screen when it is destroyed.
        MediaManager.reset()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemStartClick(position: Int, url: String) {
        // Only one row is marked playing at a time. Example: playingPosition = 0 and row 3 is
        // tapped, so row 3 becomes 2, row 0 goes back to 1, and playingPosition becomes 3.
        if (playingPosition != -1) {
            // Tapping the playing row again keeps it at 2 and only redraws it.
            if (playingPosition == position) {
                chooseSoundAvatarAdapter?.data?.get(position)?.type = 2
                chooseSoundAvatarAdapter?.notifyItemChanged(position)
            } else {
                chooseSoundAvatarAdapter?.data?.get(position)?.type = 2
                chooseSoundAvatarAdapter?.data?.get(playingPosition)?.type = 1
                chooseSoundAvatarAdapter?.notifyItemChanged(position)
                chooseSoundAvatarAdapter?.notifyItemChanged(playingPosition)
                playingPosition = position
            }
        } else {
            chooseSoundAvatarAdapter?.data?.get(position)?.type = 2
            playingPosition = position
            chooseSoundAvatarAdapter?.notifyItemChanged(position)
        }
        // Any current playback is reset before the tapped row's url is played.
        MediaManager.reset()
        MediaManager.playSound(this, url) {
            // playingPosition follows the playing row when rows are deleted, and is -1 after a reload.
            if (playingPosition != -1) {
                chooseSoundAvatarAdapter?.data?.get(playingPosition)?.type = 1
                chooseSoundAvatarAdapter?.notifyItemChanged(playingPosition)
            }
            MediaManager.release()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemStopClick(position: Int, url: String) {
        // Clears the row held in playingPosition rather than the tapped position, because
        // playingPosition is the row that was marked as playing.
        chooseSoundAvatarAdapter?.data?.getOrNull(playingPosition)?.type = 1
        // The media player is reset after the row is redrawn as idle.
        chooseSoundAvatarAdapter?.notifyItemChanged(playingPosition)
        MediaManager.reset()
    }

    override fun onItemdeleteClick(position: Int) {
        XPopup.Builder(this)
            .asConfirm("", "是否删除该录音模型") {
                // Same confirm-then-delete flow as the long click, and it also records the index
                // for the delete-result observer.
                mViewModel.getVoiceDelete(chooseSoundAvatarAdapter!!.data[position].id.toString())
                positionLongClick = position
            }.show()

    }

    override fun onResume() {
        super.onResume()
        // Runs on first show as well as on every return, so the list is fetched each time the
        // screen comes back to the front.
        loadVoiceList()
    }

}
