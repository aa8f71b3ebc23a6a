/*
 * A centered confirm dialog that shows the given title and reports confirmation through the
 * callback. The cancel button only dismisses and never calls the callback. The confirm button
 * calls onResult(true) and then dismisses. getMaxWidth limits the dialog's width.
 */
package com.ralvifen.ji.ui.popup

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

import com.ralvifen.ji.R
import com.ralvifen.library_base.utils.DensityUtils
import org.apache.log4j.Logger
import callback.ResultCallback

class PermissionDisabledPopup(
    context: Context,
    val title: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    companion object {
        private val logger = Logger.getLogger(PermissionDisabledPopup::class.java)
    }

    private lateinit var tv_title: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView


    override fun onCreate() {
        tv_title = findViewById(R.id.tv_title)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_title.text = title
        tv_cancel.setOnClickListener {
            dismiss()
        }
        tv_confirm.setOnClickListener {
            // A tap that DensityUtils.isFastClick flags returns early, with no callback and no
            // dismiss.
            if (DensityUtils.isFastClick()) {
                return@setOnClickListener
            }
            callback.onResult(true)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lq_permission_disabled_popup
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 80% of XPopupUtils.getAppWidth(context). For example, 1080 gives 864.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun getPopupAnimator(): com.lxj.xpopup.animator.PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
