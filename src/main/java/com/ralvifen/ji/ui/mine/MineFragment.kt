/*
 * Shows the user's profile screen: a title bar with a settings icon, the name, avatar, balance and
 * user ID, and a tab strip over three child pages. Most taps first look for a stored
 * "login_access" value through SPStaticUtils and send the user to login when it is missing or
 * empty. Name and avatar changes go through popups and the picture selector to MineViewModel. The
 * view model's LiveData results are handled in initObserver, which updates the views and the
 * stored "login_name" and "login_avatar" values. onResume reloads those stored values and the
 * balance each time the page is shown, and a payment event observer refreshes the balance while
 * the view exists.
 */
package com.ralvifen.ji.ui.mine

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.CustomCameraType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.FragmentMineBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.PayPopup
import com.ralvifen.ji.ui.popup.UploadAvatarPopup
import com.ralvifen.ji.ui.popup.UploadNamePopup
import com.ralvifen.ji.viewmodel.MineViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.PermissionUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import imageloader.ImageEngineFactory
import imageloader.ImageLoader2
import imageoptions.ImageOptions
import com.lxj.xpopup.XPopup
import callback.ResultCallback

/**
 * Acts as its own click listener, so every registered click target is dispatched by view id in
 * onClick.
 */
class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>(), View.OnClickListener {

    companion object {
        val TAG = "MineFragment"

        fun newInstance() = MineFragment()
    }

    /**
     * Tab labels whose size sets the page count and the offscreen limit; a fourth title would show
     * another collections page, because getItem sends every position above 1 there.
     */
    private val mTitles = arrayOf("数字分身", "动态分身", "我的收藏")
    /**
     * Holds the name sent in the last rename request so the success observer can show and store
     * it; it is set before the request is posted.
     */
    private var username: String = ""
    /**
     * Refreshes the balance on any payment notification, whatever value is posted; it is a field
     * so the same instance can be removed in onDestroyView.
     */
    private val paymentObserver = Observer<Int> { mViewModel.getBalance() }

    private var tv_title_right: TextView? = null
    private lateinit var ivTitleRight: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout


    /**
     * Sets up the title bar (title shown, back hidden, settings icon), the pager with its tab
     * strip, and the click targets handled in onClick.
     */
    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "我的"
        llBack = view.findViewById(R.id.ll_back)
        llBack.visibility = View.GONE
        ivTitleRight = view.findViewById(R.id.iv_title_right)
        ivTitleRight.visibility = View.VISIBLE
        ivTitleRight.setImageResource(R.mipmap.iv_setting)
        ivTitleRight.setOnClickListener(View.OnClickListener {
            // The settings icon opens settings only when a login token is stored; a missing or
            // empty value leads to login instead.
            val loginAccess = SPStaticUtils.getString("login_access")
            if (loginAccess == null || loginAccess.isEmpty()) {
                RouterManager.gotoLogin("")
            } else {
                RouterManager.gotoSetupActivity()
            }
        })
        // With three titles the limit is 2, so all three child pages stay created while the user
        // swipes between them.
        mBinding.viewPager.offscreenPageLimit = mTitles.size - 1
        // Uses the child fragment manager, so the pages belong to this fragment; getItem builds a
        // new page for each position it is asked for.
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        MineDigitalAvatarFragment()
                    }

                    1 -> {
                        MineDynamicAvatarFragment()
                    }

                    else -> {
                        MyCollectionsFragment()
                    }
                }
            }

            override fun getCount(): Int {
                return mTitles.size
            }
        }
        // Binds the tab strip to the pager with the same titles, so tab index and page index
        // always match.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles)

        mBinding.layoutDigitalManagement.setOnClickListener(this)
        mBinding.ivAvatar.setOnClickListener(this)
        mBinding.layoutUploadName.setOnClickListener(this)
        mBinding.layoutRecharge.setOnClickListener(this)
        mBinding.layoutCopyId.setOnClickListener(this)
        mBinding.layoutUnlockClone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch repeats the stored login check before acting; ids not listed here do
        // nothing.
        when (v?.id) {
            R.id.rl_upload_name -> {//修改昵称
                val loginAccess = SPStaticUtils.getString("login_access")
                if (loginAccess.isNullOrEmpty()) {
                    RouterManager.gotoLogin("")
                } else {
                    // The popup callback stores the entered name in username and then posts it;
                    // the shown and stored names change only when getUpdateusernameEventonInfo
                    // reports 200.
                    XPopup.Builder(context)
                        .asCustom(
                            UploadNamePopup(
                                requireContext(), ""
                            ) { it ->
                                username = it
                                mViewModel.PostUpdateusernamestyle(it)
                            }
                        )
                        .show()
                }
            }

            R.id.rl_upload_avatar -> {//修改头像
                val loginAccess = SPStaticUtils.getString("login_access")
                if (loginAccess.isNullOrEmpty()) {
                    RouterManager.gotoLogin("")
                } else {
                    // checkPermission(1) only checks and never requests, so if storage or camera
                    // access is missing it returns false and the explanation dialog appears
                    // instead.
                    if (checkPermission(1)) {
                        XPopup.Builder(context)
                            .asCustom(
                                UploadAvatarPopup(
                                    requireContext()
                                ) { it ->
                                    if (it) {
                                        selectAvatar()
                                    } else {
                                        pickFromGallery()
                                    }
                                }
                            )
                            .show()
                    } else {
                        XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .asConfirm("", "用摄像头、相册权限用于更新头像") {
                                // Passing 2 makes checkPermission request the missing permissions;
                                // its return value is ignored, so the avatar popup opens only on a
                                // later tap after access is granted.
                                checkPermission(2)
                            }
                            .show()
                    }
                }
            }

            R.id.tv_balence_info -> {
                val loginAccess = SPStaticUtils.getString("login_access")
                if (loginAccess.isNullOrEmpty()) {
                    RouterManager.gotoLogin("")
                } else {
                    XPopup.Builder(context)
                        .asCustom(PayPopup("2", requireContext()))
                        .show()
                }
            }


            R.id.rl_create_digital_sl -> {
                val loginAccess = SPStaticUtils.getString("login_access")
                if (loginAccess.isNullOrEmpty()) {
                    RouterManager.gotoLogin("")
                } else {
                    RouterManager.gotoUnlockClone()
                }
            }

            R.id.rl_copy_id -> {
                val loginAccess = SPStaticUtils.getString("login_access")
                if (loginAccess.isNullOrEmpty()) {
                    RouterManager.gotoLogin("")
                } else {
                    // Copies whatever text the user ID view currently shows as a plain-text clip
                    // labelled "Label", then confirms with a toast.
                    val id = mBinding.tvUserId.text.toString()
                    val clipboardManager =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", id)
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtils.make().show("已复制到剪切板")
                }
            }

            R.id.rl_digital_management -> {
                val loginAccess = SPStaticUtils.getString("login_access")
                if (loginAccess.isNullOrEmpty()) {
                    RouterManager.gotoLogin("")
                } else {
                    RouterManager.gotoManagingDigitalAvatarsActivity("")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to this page, so the balance, name and avatar pick up values stored
        // while the page was hidden.
        mViewModel.getBalance()
        // Falls back to a tap-to-login prompt when no name is stored.
        if (SPStaticUtils.getString("login_name").isNullOrEmpty()) {
            mBinding.tvUsername.text = "点击登录"
        } else {
            val name: String = SPStaticUtils.getString("login_name")
            mBinding.tvUsername.text = name
        }


        // Without a stored avatar URL the bundled default image is shown; otherwise the URL is
        // loaded with default image options.
        if (SPStaticUtils.getString("login_avatar").isNullOrEmpty()) {
            mBinding.ivAvatar.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            val url: String = SPStaticUtils.getString("login_avatar")
            ImageLoader2.getInstance().load(requireActivity(), url, ImageOptions(), mBinding.ivAvatar)
        }
    }

    override fun initViewListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LiveEventBus.get("payment_success_notification", Int::class.java).removeObserver(paymentObserver)
    }


    override fun initData() {
        // A post of a page index to "mine_switch_tab" selects that page; for example, 2 shows the
        // collections tab. The observer follows the fragment's lifecycle, not the view's.
        LiveEventBus.get("mine_switch_tab", Int::class.java).observe(this@MineFragment) {
            mBinding.viewPager.currentItem = it
        }

        // Removed in onDestroyView, since initData runs again with each new view.
        LiveEventBus.get("payment_success_notification", Int::class.java).observeForever(paymentObserver)

    }

    override fun initObserver() {
        // Upload errors show the error text and end the loading indicator started in the picker
        // callbacks.
        mViewModel.getAvatarEventonError.observe(this@MineFragment) {
            showToast(it.toString())
            stopLoading()
        }
        mViewModel.getAvatarEventonInfo.observe(this@MineFragment) {
            val url = it.data
            // mediaList is emptied on every upload response, so the next gallery pick starts with
            // nothing preselected.
            mediaList.clear()

            // Only a 200 status with data saves the new URL under "login_avatar" and reloads the
            // avatar from that stored value; any other status shows the server message in a long,
            // centred toast.
            if (it.status_code == 200 && it.data != null) {
                showToast(it.message)
                SPStaticUtils.put(
                    "login_avatar", url!!.url
                )
                val urls = SPStaticUtils.getString("login_avatar")
                ImageLoader2.getInstance()
                    .load(requireActivity(), urls, ImageOptions(), mBinding.ivAvatar)
            } else {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                    .setDurationIsLong(true).show(it.message)
            }
            stopLoading()
        }

        mViewModel.getUpdateusernameEventonError.observe(this@MineFragment) {
            // Only the "204" error string shows the naming-rule message and stops loading; other
            // error values are ignored here.
            if (it == "204") {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                    .setDurationIsLong(true).show("用户名不符合规范，请重新修改")
                stopLoading()
            }
        }



        mViewModel.getUpdateusernameEventonInfo.observe(this@MineFragment) {


            // On 200 the name captured when the popup returned becomes both the shown and the
            // stored name; otherwise the server message is shown and the old name stays.
            if (it.status_code == 200) {
                mBinding.tvUsername.text = username
                SPStaticUtils.put(
                    "login_name", username
                )
            } else {
                showToast(it.message)
            }
            stopLoading()
        }


        mViewModel.getBalanceInfoEvent.observe(this@MineFragment) {
            // For example, a balance of 50 is shown as "50  充值", with two spaces before the
            // recharge label.
            mBinding.tvBalance.text = it.data.toString() + "  充值"
        }

        mViewModel.getBalanceEventonError.observe(this@MineFragment) {
        }
    }

    /**
     * Opens the gallery for a single item, with cropping skipped in multiple mode, compression at
     * quality 80 and no videos; the current mediaList is passed as the preselected data, and the
     * crop file name comes from the time the selector is built.
     */
    private fun pickFromGallery() {
        PictureSelector.create(this@MineFragment).openGallery(PictureMimeType.ofAll())
            .imageEngine(ImageEngineFactory.engine())
            .isWeChatStyle(true).maxSelectNum(1).selectionMode(PictureConfig.MULTIPLE)
            .isMultipleSkipCrop(true).freeStyleCropEnabled(true)
            .isPreviewImage(true)
            .rotateEnabled(false).selectionData(mediaList)
            .compressQuality(80).isCompress(true)
            .renameCropFileName(System.currentTimeMillis().toString() + ".jpg").maxVideoSelectNum(0)
            .videoMaxSecond(15)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Replaces mediaList with the selection, shows loading and uploads; the loading is
                // ended by the avatar observers in initObserver.
                override fun onResult(result: List<LocalMedia>) {

                    Log.d("CommonTag", result.size.toString())
                    mediaList.clear()
                    mediaList.addAll(result)
                    startLoading()
                    mViewModel.PostAvatarstyle(
                        context!!, mediaList
                    )
                }

                // Cancelling leaves mediaList and the loading state unchanged.
                override fun onCancel() {

                }
            })
    }

    /**
     * Shared by both pickers and the upload response handler; it is created on first use and
     * reused for the fragment's lifetime.
     */
    private val mediaList by lazy {
        ArrayList<LocalMedia>()
    }

    /**
     * Opens the custom camera for photo capture only, with compression at quality 80 and
     * auto-rotation.
     */
    private fun selectAvatar() {
        PictureSelector.create(this@MineFragment).openCamera(PictureMimeType.ofImage())
            .imageEngine(ImageEngineFactory.engine()).isUseCustomCamera(true)
            .isCameraAroundState(true).isCompress(true).compressQuality(80)
            .isAutoRotating(true).setButtonFeatures(CustomCameraType.BUTTON_STATE_ONLY_CAPTURE).forResult(object : OnResultCallbackListener<LocalMedia> {
                // Follows the same upload path as the gallery: the captured items replace
                // mediaList before PostAvatarstyle is called.
                override fun onResult(result: List<LocalMedia>) {
                    mediaList.clear()
                    mediaList.addAll(result)
                    val path: String = if (result[0]!!.compressPath.isNotEmpty()) {
                        result[0]!!.compressPath
                    } else {
                        result[0]!!.realPath
                    }
                    startLoading()
                    mViewModel.PostAvatarstyle(
                        context!!, mediaList
                    )
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 检查存储与相机权限，type 不为 1 时申请缺少的权限
     */
    private fun checkPermission(type: Int): Boolean {
        // Below API 23 there are no runtime permissions, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            val arrayList = ArrayList<String>()
            for (s in permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), s)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    arrayList.add(s)
                }
            }
            // Any missing permission makes the result false whatever the type, and only a type
            // other than 1 also asks for them, with request code 0; for example, with only the
            // camera missing, type 2 requests CAMERA alone and returns false.
            if (arrayList.isNotEmpty()) {
                if (type != 1) {
                    PermissionUtils.requestMorePermissions(
                        context, arrayList.toTypedArray(), 0
                    )
                }
                return false
            }
        }
        return true
    }

}
