/*
 * Shows a centered XPopup dialog with a title, optional body text and two buttons, and reports the
 * user's choice through a ResultCallback<Boolean>. getImplLayoutId supplies the layout, and
 * onCreate calls initView to bind the four TextViews and fill them from the constructor strings.
 * initView also hides the body when text is empty and the cancel button when cancelText is empty.
 * Confirm reports true and cancel reports false, and both then dismiss the popup.
 */
package com.ralvifen.ji.inter.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import callback.ResultCallback
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ralvifen.ji.R

class SimplePopup(
    context: Context,
    val title: String,
    val text: String,
    val confirmText: String,
    val cancelText: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {

    /**
     * These four views are assigned only in initView during onCreate, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tv_text: TextView
    private lateinit var tv_title: TextView
    private lateinit var tv_confirm: TextView
    private lateinit var tv_cancel: TextView

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_text = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_exit)
        tv_confirm = findViewById(R.id.tv_go)

        tv_title.text = title
        tv_text.text = text
        tv_cancel.text = cancelText
        tv_confirm.text = confirmText

        tv_text.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        tv_cancel.visibility = if (TextUtils.isEmpty(cancelText)) View.GONE else View.VISIBLE
        // The callback runs before dismiss() is called, so any popup it opens is requested while
        // this one is still showing.
        tv_confirm.setOnClickListener {
            callback.onResult(true)
            dismiss()
        }
        tv_cancel.setOnClickListener {
            callback.onResult(false)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_simple
    }

    /**
     * Caps the width at 0.8 × XPopupUtils.getAppWidth(context); for example, 1080 gives 864.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
