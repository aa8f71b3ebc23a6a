/*
 * Shows a two-column grid of picture entries loaded through the view model, and lets the user
 * select one entry for training, delete entries and open the upload screen. initView builds the
 * adapter and requests the list. initObserver then reacts to the list, delete, status and
 * guide-page responses, and to two LiveEventBus channels. Each dialog records row indexes in
 * positionLongClick, positionClick and positionunselectClick before it sends a request, and the
 * matching response handler reads them back to update those rows. getAdapter must run before any
 * response arrives, because the handlers dereference picturelistAdapter with !!.
 */
package com.ralvifen.ji.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.PicturelistAdapter
import com.ralvifen.ji.bean.PicturelistBean
import com.ralvifen.ji.bean.RemainTimeBean
import com.ralvifen.ji.databinding.ActivityManagingDigitalAvatarsBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.ConfirmPopup
import com.ralvifen.ji.viewmodel.ManagingDigitalAvatarsViewModel
import com.ralvifen.ji.widget.DownloadSaveImg2
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.DensityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import java.io.File
import org.apache.log4j.Logger

@Route(path = "/Main/ManagingDigitalAvatarsActivity")
class ManagingDigitalAvatarsActivity :
    BaseActivity<ActivityManagingDigitalAvatarsBinding, ManagingDigitalAvatarsViewModel>(),
    View.OnClickListener {

    /**
     * Holds the logger and the request code passed to requestPermissions in
     * getcheckSelfPermission.
     */
    companion object{
        private val logger = Logger.getLogger(ManagingDigitalAvatarsActivity::class.java)
        const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1
    }

    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    /**
     * Read lazily from the intent. The !! throws if the extra is absent, and that first read
     * happens in initView when it checks isNotBlank.
     */
    private val create_clone: String by lazy { intent.getStringExtra("create_clone")!! }
    private val mediaLists: MutableList<String> by lazy { ArrayList<String>() }
    /**
     * Entries from the latest successful list response. They are handed to the adapter once in
     * getAdapter and refilled in place on each load, followed by notifyDataSetChanged.
     */
    private val picturelist: MutableList<PicturelistBean.DataBean.ImgArrBean> by lazy { ArrayList<PicturelistBean.DataBean.ImgArrBean>() }
    /**
     * Size baseline used to detect a new upload. 0 means no list has been seen yet, -1 is set
     * after an unsuccessful list response, and a successful delete resets it to the adapter's row
     * count.
     */
    var picturelistsize = 0
    var picturelistAdapter: PicturelistAdapter? = null
    /**
     * Set to 1 when a delete empties the list and to 2 when a newly selected entry has status "0".
     */
    var deleteList = 0
    /**
     * Row index sent for deletion. The delete response removes this row.
     */
    var positionLongClick = 0
    /**
     * Row being selected. The status response marks its first picture as 1.
     */
    var positionClick = 0
    val downloadSaveImg2: DownloadSaveImg2 = DownloadSaveImg2.create()
    var downloadSaveImageview: String = ""
    val downloadSaveImg: DownloadSaveImg2 = DownloadSaveImg2.create()
    var downloadSaveImageview2: String = ""
    var downloadName: String = ""
    /**
     * Row whose first picture held status 1 before a selection request. The status response resets
     * it to 0.
     */
    var positionunselectClick = 0

    /**
     * Sets up a two-column grid with the spacing decoration and binds picturelist. The item click
     * listener is attached later, on each successful list load.
     */
    private fun getAdapter() {
        picturelistAdapter = PicturelistAdapter()
        val layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.addItemDecoration(decoration)
        mBinding.recyclerView.adapter = picturelistAdapter
        picturelistAdapter!!.setNewData(picturelist)
        // Deletion needs at least two rows, so the last remaining entry cannot be removed.
        // Returning true consumes the long press.
        picturelistAdapter!!.setOnItemLongClickListener { adapter, view, position ->
            if (picturelistAdapter!!.data.size > 1) {
                XPopup.Builder(this)
                    .asConfirm(
                        "",
                        "是否删除该图片"
                    ) {
                        // The row index is stored so that the delete response can remove the same
                        // row.
                        mViewModel.postDelpicture(picturelistAdapter!!.data[position].key!!)
                        positionLongClick = position
                    }
                    .show()
            } else if (picturelistAdapter!!.data.size <= 1) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                    .setDurationIsLong(true)
                    .show("当前只有一个分身，暂时无法删除")
            }

            true
        }
    }

    /**
     * Even layout positions form the left column, with 20dp on the outer left and 6dp on the inner
     * right; odd positions mirror this. The two columns are therefore 12dp apart. For example,
     * position 3 is odd and gets left 6dp and right 20dp.
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = DensityUtils.dp2px(this@ManagingDigitalAvatarsActivity, 20f)
                outRect.right = DensityUtils.dp2px(this@ManagingDigitalAvatarsActivity, 6f)
                outRect.top = 0
                outRect.bottom = 0
            } else {
                outRect.left = DensityUtils.dp2px(this@ManagingDigitalAvatarsActivity, 6f)
                outRect.right = DensityUtils.dp2px(this@ManagingDigitalAvatarsActivity, 20f)
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

    /**
     * Requests write-storage permission only if it is not already granted. The grant result is not
     * handled in this class.
     */
    private fun getcheckSelfPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 权限未授予
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                ManagingDigitalAvatarsActivity.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
            )
        }
    }
    /**
     * Deletes the file at the path if it exists and logs one of three outcomes: deleted, delete
     * failed, or file not found.
     */
    fun deleteDownloadedImage(imagePath: String) {
        val file = File(imagePath)
        if (file.exists()) {
            val deleted = file.delete()
            if (deleted) {
                Log.d("MainActivity", "已成功删除图片：$imagePath")
            } else {
                Log.d("MainActivity", "删除图片失败：$imagePath")
            }
        } else {
            Log.d("MainActivity", "图片不存在：$imagePath")
        }
    }


    override fun initObserver() {

        // Handles a list response. Refresh and loading always stop first; only status 200 with
        // non-null data replaces the list.
        mViewModel.getPicturelistInfoEvent.observe(this) { bean ->
            mBinding.refreshLayout.finishRefresh()
            stopLoading()
            if (bean.status_code == 200 && bean.data != null) {
                picturelist.clear()
                picturelist.addAll(bean.data?.img_arr!!.toMutableList())
                // Removing before adding keeps a single copy of the decoration and makes the
                // offsets get computed again for the new rows.
                mBinding.recyclerView.removeItemDecoration(decoration)
                mBinding.recyclerView.addItemDecoration(decoration)
                picturelistAdapter?.notifyDataSetChanged()
                // A picturelistsize of 0 (or -1 after a failed load) means there is no baseline yet, so
                // the first list only records its size. Later loads compare against it to detect a new upload.
                if (picturelistsize <= 0) {
                    picturelistsize = picturelist?.size!!

                } else if (picturelist?.size!! > picturelistsize) {
                    val data = picturelistAdapter!!.data
                    // The prompt is offered only if the new row's first picture is not already
                    // selected.
                    if (data[data.size - 1].pictures!![0].status != 1) {
                        // isFastClick suppresses the prompt when it is triggered again too
                        // quickly.
                        if (!DensityUtils.isFastClick()) {
                            XPopup.Builder(this)
                                .asCustom(ConfirmPopup(
                                    this, "图片已成功上传", "是否选中图片进行训练"
                                ) {
                                    // Records the currently selected index so the status response can
                                    // reset it to 0 when the new item becomes 1; with none selected it
                                    // is the new item itself.
                                    positionunselectClick = data.size - 1
                                    // Any row that is already selected overrides the default, so
                                    // the status response deselects that row instead.
                                    for (i in 0 until data!!.size) {
                                        if (picturelistAdapter!!.data[i].pictures!![0].status == 1) {
                                            positionunselectClick = i
                                        }
                                    }
                                    mViewModel.postPicturestatus(picturelistAdapter!!.data[data.size - 1].key!!, "1")
                                    positionClick = data.size - 1
                                })
                                .show()
                        }
                    }
                    // The baseline moves up so that the same upload does not prompt again on the
                    // next refresh.
                    picturelistsize = picturelist?.size!!
                }
                // Finds the selected row and stores its model name; if several rows have status 1,
                // the last one wins. When create_clone is "9", it also shows a toast for every row
                // that is training or has failed.
                for (i in 0 until picturelistAdapter!!.data.size) {
                    if (picturelistAdapter!!.data[i].pictures?.get(0)!!.status == 1) {
                        positionunselectClick = i
                        SPStaticUtils.put("model_style_name", bean.data?.img_arr?.get(i)?.model_name?:"")
                    }
                    if (create_clone == "9") {
                        if (picturelistAdapter!!.data[i].status == "1") {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                                .setDurationIsLong(true)
                                .show("正在训练中，请稍候")
                        } else if (picturelistAdapter!!.data[i].status == "failed") {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                                .setDurationIsLong(true)
                                .show("训练失败，请重新上传")
                        }
                    }
                }
                // Re-registered on every successful load. A failed row offers deletion; otherwise,
                // an unselected row offers selection.
                picturelistAdapter!!.setOnItemClickListener { adapter, view, position ->
                    if ( picturelistAdapter!!.data[position].status == "failed") {
                        XPopup.Builder(this)
                            .asConfirm(
                                "", "生成失败，请重新上传人物正脸照，是否删除该图片"
                            ) {
                                mViewModel.postDelpicture(picturelistAdapter!!.data[position].key!!)
                                positionLongClick = position
                            }
                            .show()
                    } else {
                        if (picturelistAdapter!!.data[position].pictures!![0].status != 1) {
                            if (DensityUtils.isFastClick()) {
                                return@setOnItemClickListener
                            }
                            XPopup.Builder(this)
                                .asConfirm(
                                    "", "是否选中图片"
                                ) {
                                    // With no item selected, the unselect index is the tapped item itself.
                                    positionunselectClick = position
                                    // If another row is selected, it becomes the row to deselect.
                                    // For example, with row 2 selected and row 5 tapped, the
                                    // indexes become 2 and 5.
                                    for (i in 0 until picturelistAdapter!!.data.size) {
                                        if (picturelistAdapter!!.data[i].pictures!![0].status == 1) {
                                            positionunselectClick = i
                                        }
                                    }
                                    mViewModel.postPicturestatus(picturelistAdapter!!.data[position].key!!, "1")
                                    positionClick = position
                                }
                                .show()
                        }
                    }
                }
            } else {
                // Any negative baseline makes the next successful load act as the first one and
                // only record its size.
                picturelistsize = -1
            }
        }

        mViewModel.getPicturelistEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }

        mViewModel.getDelpictureInfoEvent.observe(this) { bean ->
            if (bean.status_code == 200) {
                // Removes the row recorded by the long-press or failed-item dialog.
                picturelistAdapter?.removeAt(positionLongClick)
                picturelistsize = picturelistAdapter?.data?.size!!
                // The cached model name is cleared once no entries remain.
                if (picturelistAdapter?.data?.size == 0) {
                    deleteList = 1
                    showToast("图库为空请尽快上传图片")
                    SPStaticUtils.put("model_style_name", "")
                }
            } else {
                showToast(bean.message)
            }
            stopLoading()
        }

        mViewModel.getDelpicturetEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }

        // Applies a selection after the server accepts it: the old row is set to 0, then the new
        // row to 1. When no row was selected, both indexes are the same row, and the later
        // assignment leaves it at 1.
        mViewModel.getPicturestatusInfoEvent.observe(this) { bean ->
            if (bean.status_code == 200) {
                picturelistAdapter!!.data[positionunselectClick].pictures!![0].status =
                    0
                picturelistAdapter!!.data[positionClick].pictures!![0].status =
                    1
                picturelistAdapter!!.notifyItemChanged(positionunselectClick)
                picturelistAdapter!!.notifyItemChanged(positionClick)
                // The row's own status decides the cached model name. "1" clears it, "2" stores
                // the row's model_name, and "0" only sets deleteList.
                if (picturelistAdapter!!.data[positionClick].status == "0") {
                    deleteList = 2
                } else if (picturelistAdapter!!.data[positionClick].status == "1") {
                    SPStaticUtils.put("model_style_name", "")
                } else if (picturelistAdapter!!.data[positionClick].status == "2") {
                    SPStaticUtils.put("model_style_name", picturelistAdapter!!.data[positionClick].model_name!!)
                }
            } else {
                showToast(bean.message)
            }
            stopLoading()
        }

        mViewModel.getPicturestatusEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }
        // The guide-page response only ends the loading state.
        mViewModel.getGuidePageModifyInfoEvent.observe(this) { bean ->
            stopLoading()
        }
        mViewModel.getGuidePageModifyEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }
        // A value of 200 on this channel reloads the list, which lets the growth check above
        // detect the upload. Other values are ignored.
        LiveEventBus.get("clone_production_photo", Int::class.java).observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                when (t) {
                    200 -> {
                        mViewModel.postPicturelist()
                    }

                    else -> {}
                }
            }
        })
        // The payload is JSON. For each estimate of type "clone", the row whose key equals the
        // estimate id receives the estimate, and only that row is redrawn.
        LiveEventBus.get("in_generate_remain_time", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(t: String?) {
                    val remainTimeBean = JSON.parseObject(t, RemainTimeBean::class.java)
                    if (remainTimeBean.data?.estimate_list != null && remainTimeBean.data?.estimate_list!!.size > 0) {
                        for (i in 0 until remainTimeBean.data?.estimate_list!!.size) {
                            when (remainTimeBean.data?.estimate_list!![i].type) {
                                "clone" -> {
                                    for (e in 0 until picturelistAdapter?.data!!.size) {
                                        if (remainTimeBean.data?.estimate_list!![i].id == picturelistAdapter?.data!![e].key) {
                                            picturelistAdapter?.data?.get(e)?.estimate = remainTimeBean.data?.estimate_list!![i].estimate
                                            picturelistAdapter?.notifyItemChanged(e)
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            })

    }

    /**
     * Sets up the title bar, builds the grid, and requests the list both on entry and on every
     * pull-to-refresh.
     */
    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "管理分身"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }
        getAdapter()
        mBinding.textView1.setOnClickListener(this)
        mViewModel.postPicturelist()
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.postPicturelist()
        }
        // The guide-page update is sent only when the create_clone extra is not blank.
        if (create_clone.isNotBlank()) {
            mViewModel.getGuidePageModify(create_clone, "1")
        }
    }

    /**
     * The upload screen receives the current row count as its first argument.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textView1 -> {
                if (picturelist != null) {
                    RouterManager.gotoUploadClone(picturelistAdapter!!.data.size, 0)
                } else {
                    RouterManager.gotoUploadClone(0, 0)
                }
            }
        }
    }

    override fun initData() {}

    override fun initViewListener() {}
}
