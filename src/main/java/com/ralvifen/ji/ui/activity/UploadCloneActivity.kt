/*
 * Lets the user pick up to nine photos or videos, shows them in a two-column grid, and submits
 * them with a typed name through the view model. The adapter's camera item calls onUploadVideo.
 * That method checks permissions first, then opens the gallery through onUploadPhone, whose result
 * replaces the contents of mediaList in place. The adapter holds that same list, so a notify is
 * enough to refresh the grid. Tapping title_text validates the input, starts the upload and shows
 * loading. The observer in initObserver stops loading and either routes on, based on type, or
 * shows the server message.
 */
package com.ralvifen.ji.ui.activity

import engine.PictureEngine
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.ManagingDigitalAdapter
import com.ralvifen.ji.databinding.ActivityUploadCloneBinding
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.ManagingDigitalAvatarsViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.DensityUtils
import com.ralvifen.library_base.utils.PermissionUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import org.apache.log4j.Logger

@Route(path = "/Main/UploadCloneActivity")
class UploadCloneActivity :
    BaseActivity<ActivityUploadCloneBinding, ManagingDigitalAvatarsViewModel>(),
    ManagingDigitalAdapter.OnCameraItemClickListener, View.OnClickListener {

    /**
     * This same list object is handed to ManagingDigitalAdapter and passed to the picker as
     * selectionData. It is only ever mutated, never reassigned, so both always see the current
     * selection.
     */
    private val mediaList: MutableList<LocalMedia> by lazy{
        ArrayList()
    }
    private lateinit var tvTitle:TextView
    private lateinit var llBack:LinearLayout
    /**
     * Read from the intent on first use, defaulting to 0. Only the value 3 changes what happens
     * after a successful upload.
     */
    private val type:Int by lazy{
        intent.getIntExtra("type",0)
    }
    companion object {
        const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1 // 请求权限码
        private val logger: Logger = Logger.getLogger(UploadCloneActivity::class.java)
    }

    /**
     * Returns true only when the SDK is below M or all three permissions are already granted. For
     * example, if only CAMERA is denied, applyList is [CAMERA] and the result is false. With type
     * 1 it only checks. With any other type it also asks for the missing permissions (request code
     * 0), but it still returns false, so the caller must run again after the user grants them.
     */
    private fun checkPermission(type: Int): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
            val applyList: MutableList<String> = ArrayList()
            for (permission in permissions) {
                val checkSelfPermission =
                    ContextCompat.checkSelfPermission(this, permission)
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    applyList.add(permission)
                }
            }
            if (applyList.isNotEmpty()) {
                if (1 != type) {
                    PermissionUtils.requestMorePermissions(
                        this,
                        applyList.toTypedArray(),
                        0)
                }
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * 获取权限
     */
    private fun getcheckSelfPermission() {
        // Checks only WRITE_EXTERNAL_STORAGE. The confirm action requests it with
        // MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE rather than the code 0 used by
        // checkPermission.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            XPopup.Builder(this)
                .asConfirm(
                    "",
                    "是否开启权限用于头像上传"
                ) {
                    ActivityCompat.requestPermissions(
                        this@UploadCloneActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                    )
                }
        }
    }

    /**
     * Limits are at most 9 items in total and at most 1 video of up to 15 seconds. Images are
     * compressed at quality 80. Passing mediaList as selectionData keeps earlier picks checked
     * when the gallery reopens.
     */
    private fun onUploadPhone() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .imageEngine(PictureEngine.createEngine())
            .isWeChatStyle(true)
            .maxSelectNum(9)
            .selectionMode(PictureConfig.MULTIPLE)
            .isMultipleSkipCrop(true)
            .freeStyleCropEnabled(true)
            .isPreviewImage(true)
            .rotateEnabled(false)
            .selectionData(mediaList)
            .compressQuality(80)
            .isCompress(true)
            .renameCropFileName("${System.currentTimeMillis()}.jpg")
            .maxVideoSelectNum(1)
            .videoMaxSecond(15)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    logger.info(result)
                    Log.d("CommonTag", result.size.toString())
                    // The result replaces the whole selection instead of being appended, so items
                    // the user deselected in the picker drop out of the grid.
                    mediaList.clear()
                    mediaList.addAll(result)
                    // Removing before adding keeps exactly one instance of the decoration
                    // attached. Adding the same decoration again would apply its offsets twice.
                    mBinding.recyclerView.removeItemDecoration(decoration)
                    mBinding.recyclerView.addItemDecoration(decoration)
                    managingDigitalAdapter?.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }


    override fun initView(view: View) {
        tvTitle=view.findViewById(R.id.tv_title_content)
        tvTitle.visibility=View.VISIBLE
        tvTitle.text="制作数字分身"
        llBack=view.findViewById(R.id.ll_back)
        llBack.visibility=View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }
        mBinding.titleText.setOnClickListener(this)
        // The adapter must exist before its itemCameraClickListener is set below. It shares
        // mediaList, which is still empty at this point.
        managingDigitalAdapter = ManagingDigitalAdapter(this,mediaList)
        val manager = GridLayoutManager(this, 2)
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(decoration)
        mBinding.recyclerView.adapter = managingDigitalAdapter
        managingDigitalAdapter!!.itemCameraClickListener = this
    }

    /**
     * The number of entries the caller already has, defaulting to 0. A value of 3 or more blocks
     * any further upload.
     */
    private val datasize by lazy{
        intent.getIntExtra("datasize",0)
    }

    override fun onClick(v: View?) {
        // Checks run in this order: the datasize limit, at least two picked items, then a
        // non-empty name. For example, datasize 1 with three photos and a blank name shows the
        // name toast and sends nothing.
        when(v?.id){
            R.id.title_text ->{
                if(datasize<3){
                    if(mediaList.size>=2){
                        if (mediaList.size < 2) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                                .show("上传图片至少需要拍两张")
                        }
                        else if(mBinding.queryInput.text.toString()==""){
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                                .show("请输入分身名称")
                        }
                        else{
                            // The upload runs asynchronously. The loading shown here is stopped in
                            // the getPicturesInfoEvent observer, whatever the outcome.
                            mViewModel.postPictures(mediaList,mBinding.queryInput.text.toString(),this)
                            startLoading()
                        }
                    }else{
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                            .show("上传图片至少需要拍两张")
                    }
                }else{
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                        .show("图片上传已达上限")
                }

            }
        }
    }

    /**
     * Assumes the two-span grid set in initView. Even positions (left column) get 20dp outside and
     * 6dp inside, and odd positions mirror that. This leaves 12dp between the columns and 20dp at
     * each edge.
     */
    public val decoration : RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if(parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = DensityUtils.dpToPx(this@UploadCloneActivity,20f)
                outRect.right = DensityUtils.dpToPx(this@UploadCloneActivity,6f)
                outRect.top = 0
                outRect.bottom = 0
            }else{
                outRect.left = DensityUtils.dpToPx(this@UploadCloneActivity,6f)
                outRect.right = DensityUtils.dpToPx(this@UploadCloneActivity,20f)
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

    /**
     * Called from the adapter's camera item. If permissions are missing, confirming the popup only
     * requests them through checkPermission(2). The gallery does not open by itself afterwards, so
     * the user has to tap again.
     */
    override fun onUploadVideo() {
        if (checkPermission(1)) {
            onUploadPhone()
        } else {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .asConfirm(
                    "",
                    "用摄像头、相册权限用于上传图片"
                ) {
                    checkPermission(2)
                }.show()
        }
    }

    override fun initData() {

    }

    override fun initObserver() {
        mViewModel.getPicturesInfoEvent.observe(this, {
            // Success needs status_code 200 and non-null data. Both success paths reset the
            // upload-clone flag and finish. Type 3 opens the detail main screen and posts 1 to
            // key_switch_bottom_tab. Any other type posts 200 to clone_production_photo.
            if (it.status_code == 200 && it.data != null) {
                if(type ==3){
                    RouterManager.gotoDetailMainActivity("","")
                    LiveEventBus.get<Int>("key_switch_bottom_tab").post(1)
                    LocalDataManager.putUploadClone(false)
                    finish()
                }else{
                    LiveEventBus.get<Int>("clone_production_photo").post(200);
                    LocalDataManager.putUploadClone(false)
                    finish()
                }
            } else {

                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                    .show(it.message)
            }

            stopLoading()
        })
    }

    override fun initViewListener() {

    }

    /**
     * Nullable and assigned in initView. onResult reaches it with ?. and initView with !!.
     */
    var managingDigitalAdapter : ManagingDigitalAdapter? = null
}
