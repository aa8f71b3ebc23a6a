/*
 * Displays a generated image taken from the path intent extra with rounded corners, and offers
 * actions on it through onClick, which dispatches on the tapped view's id. Those actions are
 * saving the file at path, opening the production-dynamics screen with path, or opening a share
 * popup. The popup's callback passes an integer choice, and choices 1 and 2 call shareWxShare and
 * shareWxCircle. Those two build the same share request from a fresh bitmap of firstBlock and
 * differ only in the number passed to setPlatform. A failed share shows its message as a toast.
 */
package com.ralvifen.ji.ui.activity

import imageloader.ImageLoader2
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityGenerateLargeBlocksBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.SharePopup
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.ji.widget.DownloadSaveImg
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.lxj.xpopup.XPopup
import share.ShareCallback
import share.ShareManager
import com.blankj.utilcode.util.ToastUtils

/**
 * 生成大片
 */
@Route(path = "/Main/GenerateLargeBlocksActivity")
class GenerateLargeBlocksActivity : BaseActivity<ActivityGenerateLargeBlocksBinding, CommonViewModel>(),
    View.OnClickListener {
    /**
     * Both extras are read on first access and asserted non-null with !!, so a start intent
     * lacking one throws a NullPointerException at that access; path is first read in initView,
     * when the image is loaded.
     */
    private val base_model: String by lazy { intent.getStringExtra("base_model")!! }
    private val path: String by lazy { intent.getStringExtra("path")!! }
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout


    override fun initData() {

    }

    override fun initObserver() {
    }

    override fun initView(root: View) {
        //设置左边title文字
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "生成大片"
        //设置左边返回
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        // The header back button only finishes this screen and sets no result.
        llBack.setOnClickListener {
            finish()
        }

        // Shows the image at path in iconView, with corners rounded by GlideRoundTransform using
        // 8.
        ImageLoader2.getInstance().loadImage(this, path, GlideRoundTransform(this, 8), mBinding.iconView)

        // These views share this activity as their listener, so every tap on them lands in onClick
        // and is told apart there by view id.
        mBinding.titleText.setOnClickListener(this)
        mBinding.subtitleText.setOnClickListener(this)
        mBinding.thirdBlock.setOnClickListener(this)
        mBinding.fourthBlock.setOnClickListener(this)

        Log.d("sssssssss", StringUtils.dpToPx(32f).toString())
    }

    override fun initViewListener() {

    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.matchback_ll -> {
                finish()
            }

            R.id.third_block -> { //创作动态
                RouterManager.gotoProductionDynamicsActivity(path)
            }

            R.id.title_text -> { //保存到本地
                DownloadSaveImg.downloadImg(this@GenerateLargeBlocksActivity, path)
            }

            R.id.fourth_block -> { //分享作品
                // The lambda receives the choice made in SharePopup, and only 1 and 2 lead to a
                // share call here.
                XPopup.Builder(this@GenerateLargeBlocksActivity).asCustom(SharePopup(this) {
                    when (it) {
                        1 -> {
                            shareWxShare()
                        }

                        2 -> {
                            shareWxCircle()
                        }

                        3 -> {

                        }

                        4 -> {

                        }
                    }
                }).show()
            }

        }
    }

    /**
     * 分享图片
     */
    private fun shareWxShare() {
        // The shared bitmap is a snapshot of firstBlock as it is drawn at tap time. It is not the
        // file at path.
        val bitmap = StringUtils.viewToBitmap(mBinding.firstBlock)
        // The whole request, including the listener below, is configured in one chain before
        // share() is called at its end, so results of this request reach that callback object.
        ShareManager.getInstance().from(this).setPlatform(3)
            .setShareType(102)
            .setTitle("分享")
            .setDesc("分享一张图片试试看")
            .setImageBitmap(bitmap)
            .setWebUrl("https://image.baidu.com/")
            .setOnShareListener(object : ShareCallback {
                override fun onCancleShare(
                    sharePlatForm: Int,
                    shareType: Int,
                    message: String?
                ) {
                }

                override fun onShareFailed(
                    sharePlatForm: Int,
                    shareType: Int,
                    failedMessage: String?
                ) {
                    // Cancel and success are ignored, so only a failure gives the user feedback;
                    // failedMessage is declared nullable.
                    ToastUtils.make().show(failedMessage, false)
                }

                override fun onShareSuccess(sharePlatForm: Int, shareType: Int) {
                }

            }).share()
    }

    /**
     * 分享朋友圈
     */
    private fun shareWxCircle() {
        // As in shareWxShare, the snapshot is taken anew on each tap, so it reflects firstBlock as
        // currently drawn.
        val bitmap = StringUtils.viewToBitmap(mBinding.firstBlock)
        // Apart from the value passed to setPlatform, this request matches the one in shareWxShare
        // field for field.
        ShareManager.getInstance().from(this).setPlatform(4)
            .setShareType(102)
            .setTitle("分享")
            .setDesc("分享一张图片试试看")
            .setImageBitmap(bitmap)
            .setWebUrl("https://image.baidu.com/")
            .setOnShareListener(object : ShareCallback {
                override fun onCancleShare(
                    sharePlatForm: Int,
                    shareType: Int,
                    message: String?
                ) {
                }

                override fun onShareFailed(
                    sharePlatForm: Int,
                    shareType: Int,
                    failedMessage: String?
                ) {
                    ToastUtils.make().show(failedMessage, false)
                }

                override fun onShareSuccess(sharePlatForm: Int, shareType: Int) {
                }

            }).share()
    }
}
