/*
 * Has the same dialog shape as the nickname popup, but the confirmed text is parsed into a Float
 * before the callback sees it. name only fills the tv_names label when it is not empty. The number
 * is typed into the field with the et_nick id.
 */
package com.ralvifen.ji.ui.popup

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import callback.ResultCallback
import com.lxj.xpopup.core.CenterPopupView
import com.ralvifen.ji.R

/**
 * Reassigning name after onCreate does not update the label, because initView reads it only once.
 */
class UploadPricePopup(context: Context, var name: String, val callback: ResultCallback<Float>) : CenterPopupView(context),View.OnClickListener {

    private lateinit var et_nick: EditText
    private lateinit var tv_cancel: TextView
    private lateinit var tv_ok: TextView
    private lateinit var tv_names: TextView

    private fun initView() {
        et_nick = findViewById(R.id.et_nick)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_ok = findViewById(R.id.tv_ok)
        tv_names = findViewById(R.id.tv_names)

        tv_cancel.setOnClickListener(this)
        tv_ok.setOnClickListener(this)
        if(name!=""){
            tv_names.text = name
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_cancel->{
                //取消
                dismiss()
            }
            R.id.tv_ok->{
                //确认
                // Input that is not a number keeps the popup open
                val price = et_nick.text.toString().toFloatOrNull() ?: return
                callback.onResult(price)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popupwindow_price_nick
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
