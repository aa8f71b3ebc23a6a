/*
 * Shows a centered message box with one confirm button, which reports true to the callback and
 * then dismisses. onCreate calls initView, which binds both views and fills tv_content1 from
 * content1.
 */
package com.ralvifen.ji.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.ralvifen.ji.R

import callback.ResultCallback

@SuppressLint("ViewConstructor")
class ToolTipBoxPopup(context: Context, val content1: String, val callback: ResultCallback<Boolean>) : CenterPopupView(context) {

    private lateinit var tv_confirm: TextView
    private lateinit var tv_content1: TextView
    override fun getImplLayoutId(): Int {
        return R.layout.rg_popup_tool_tip_box
    }

    override fun onCreate() {
        super.onCreate()

        initView()
    }
    private fun initView(){

        tv_content1 = findViewById(R.id.tv_content1)
        tv_confirm = findViewById(R.id.tv_confirm)

        // Only an exactly empty content1 hides tv_content1 with GONE, so it takes no space. Any
        // other value, even whitespace alone, is shown as text.
        if(content1!=""){
            tv_content1.text = content1
        }else{
            tv_content1.visibility = GONE
        }
        tv_confirm.setOnClickListener {
            callback.onResult(true)
            dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
