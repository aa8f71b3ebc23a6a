/*
 * Collects a picture address, a voice id and typed text, then sends them through
 * ProductionViewModel.PostSynthesis. The four string extras seed the mutable picUrl, voiceid and
 * is_original_sound fields. Two picker activities, started for results 111 and 112, can replace
 * those fields in onActivityResult. The submit click checks the selection and shows a popup for
 * the first missing item. The observers then either move on to the in-production screen or show
 * the server's message.
 */
package com.ralvifen.ji.ui.activity

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityProductionDynamicsBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.ToolTipBoxPopup
import com.ralvifen.ji.viewmodel.ProductionViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import imageloader.ImageLoader
import com.lxj.xpopup.XPopup

/**
 * 制作动态
 *
 *
 */
@Route(path = "/Main/ProductionDynamicsActivity")
class ProductionDynamicsActivity : BaseActivity<ActivityProductionDynamicsBinding, ProductionViewModel>(), View.OnClickListener {

    /**
     * Each lazy extra is read once, on first use in initView, and the !! means the screen must be
     * started with all four string extras present.
     */
    private val url by lazy { intent?.getStringExtra("url")!! }
    private val voice_id by lazy { intent?.getStringExtra("voice_id")!! }
    private val alias by lazy { intent?.getStringExtra("alias")!! }
    private val is_sound by lazy { intent?.getStringExtra("is_sound")!! }
    /**
     * These three fields hold the current selection and are the only values sent on submit; the
     * extras just give their starting values.
     */
    private var picUrl = ""
    private var voiceid = ""
    private var is_original_sound = ""
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    override fun initData() {

    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "制作动态分身"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener { finish() }

        // Copying the extras into mutable fields lets onActivityResult replace the selection while
        // the lazy values stay fixed.
        picUrl = url
        voiceid = voice_id
        is_original_sound = is_sound

        getAdapter()
        mBinding.relativeLayout.setOnClickListener(this@ProductionDynamicsActivity)
        mBinding.textView1.setOnClickListener(this@ProductionDynamicsActivity)
        // A blank url hides the preview; otherwise the image loads with a corner radius of 12
        // passed to GlideRoundTransform.
        if (url.isNotBlank()) {
            mBinding.imageView1.visibility = View.VISIBLE
            ImageLoader.getInstance()
                .load(this, url, GlideRoundTransform(this, 12), mBinding.imageView1)
        } else {
            mBinding.imageView1.visibility = View.GONE
        }
        mBinding.imageView0.setOnClickListener(this@ProductionDynamicsActivity)
        // The label changes only for a non-blank alias, so a blank one leaves the layout's own
        // text.
        if (alias.isNotBlank()) {
            mBinding.textView0.text = alias
        }

        mBinding.textView1.setOnClickListener(this)

        // While a finger is on the text box, the parent may not intercept the touch, so the box
        // can scroll its own text. Focusability is turned off during a move and back on at lift,
        // when the parent gets touches again.
        mBinding.editText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_MOVE -> {
                    mBinding.editText.isFocusable = false
                }

                MotionEvent.ACTION_UP -> {
                    mBinding.editText.isFocusable = true
                    mBinding.editText.isFocusableInTouchMode = true
                    //当手指离开的时候  让父控件重新获取触摸权
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still runs its normal
            // touch handling.
            false
        }

    }

    private fun getAdapter() {

    }

    override fun initViewListener() {

    }

    override fun initObserver() {
        // A 200 status shows the message, opens the in-production screen and closes this one; any
        // other status only shows the message and keeps the input.
        mViewModel.getSynthesisEventonInfo.observe(this) { it ->
            if (it.status_code == 200) {
                showToast(it.message)
                RouterManager.gotoInProductionActivity()
                finish()
            } else {
                showToast(it.message)

            }
        }

        // Errors only show a toast; the screen stays open so the user can submit again.
        mViewModel.getSynthesisEventonError.observe(this) { errorMsg ->
            showToast(errorMsg)


        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.relativeLayout -> {
                // Both pickers get type 2. Their request codes 112 and 111 must match the checks
                // in onActivityResult, which also expect result codes 224 and 223.
                val intent = Intent(this, ChooseSoundAvatarActivity::class.java)
                intent.putExtra("type", 2)
                startActivityForResult(intent, 112)
            }

            R.id.imageView0 -> {
                val intent = Intent(this, DigitalImageListActivity::class.java)
                intent.putExtra("type", 2)
                startActivityForResult(intent, 111)

            }

            R.id.text_view1 -> {
                Log.d("CommonTag", picUrl)
                Log.d("CommonTag", voiceid)
                Log.d("CommonTag", mBinding.editText.text.toString())
                Log.d("CommonTag", is_original_sound)
                // Checks run in order: picture, voice, then text, and only the first failure is
                // shown. For example, with picUrl set but voiceid blank, the voice popup appears
                // and PostSynthesis is not called.
                if (picUrl.isBlank()) {
                    getPopup("请选择数字分身")

                    return
                }
                if (voiceid.isBlank()) {
                    getPopup("请选择声音分身")

                    return
                }
                if (mBinding.editText.text.toString().isBlank()) {
                    getPopup("文字不能为空")

                    return
                }
                // The text is read again at send time, so whatever is typed at the moment of the
                // click is what gets sent.
                mViewModel.PostSynthesis(
                    picUrl, voiceid, mBinding.editText.text.toString(), is_original_sound
                )
            }

        }
    }

    /**
     * Shows the message in a ToolTipBoxPopup through XPopup; the callback passed to it is empty.
     */
    private fun getPopup(content: String) {
        XPopup.Builder(this).asCustom(
            ToolTipBoxPopup(this, content) {
            }).show()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; any other result, such as a cancelled pick, leaves picUrl and the
        // preview as they were.
        if (requestCode == 111 && resultCode == 223) {
            val url: String? = data?.getStringExtra("pic_url")
            Log.d("CommonTag", "adapter删除点击" + url)
            // A blank pic_url hides the image and clears picUrl, so submitting then asks for a
            // picture again.
            picUrl = url!!
            if (url.isNotBlank()) {
                mBinding.imageView1.visibility = View.VISIBLE
                ImageLoader.getInstance()
                    .load(this, url, GlideRoundTransform(this, 12), mBinding.imageView1)
            } else {
                mBinding.imageView1.visibility = View.GONE
            }
        }
        // is_sound is always taken from the result. voice_id and alias replace the current values
        // only when non-blank, so a blank voice_id keeps the earlier voice.
        if (requestCode == 112 && resultCode == 224) {
            val voice_id: String? = data?.getStringExtra("voice_id")
            val pickedAlias: String? = data?.getStringExtra("alias")
            is_original_sound = data?.getStringExtra("is_sound")!!
            Log.d("CommonTag", "adapter删除点击" + pickedAlias)
            if (voice_id != null && voice_id.isNotBlank()) {
                voiceid = voice_id
            }
            if (pickedAlias?.isNotBlank() == true) {
                mBinding.textView0.text = pickedAlias
            }
        }
    }
}
