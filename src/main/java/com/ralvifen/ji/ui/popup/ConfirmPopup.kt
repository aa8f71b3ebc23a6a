/*
 * Shows a centered confirmation dialog with up to two text lines and confirm and cancel buttons,
 * inflated from rg_popup_confirm. The library inflates the layout named by getImplLayoutId before
 * onCreate, so initView binds the views there. Confirm sends true to the callback and closes the
 * dialog. Cancel only closes it, so the callback is never given false.
 */
package com.ralvifen.ji.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ralvifen.ji.R
import callback.ResultCallback

@SuppressLint("ViewConstructor")
class ConfirmPopup (
    context: Context,
    val content1: String,
    val content2: String,
    val callback: ResultCallback<Boolean>,
) :
    CenterPopupView(context) {

    private lateinit var tv_content1: TextView
    private lateinit var tv_content2: TextView
    private lateinit var tv_confirm: TextView
    private lateinit var tv_cancel: TextView

    private fun initView(){
        tv_content1 = findViewById(R.id.tv_content1)
        tv_content2 = findViewById(R.id.tv_content2)
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_cancel = findViewById(R.id.tv_cancel)

        // An empty string hides the line with GONE so it takes no space; passing "" as content1
        // leaves only the second line showing.
        if (content1 != ""){
            tv_content1.text = content1
        }else{
            tv_content1.visibility = View.GONE
        }

        if (content2 != ""){
            tv_content2.text = content2
        }else{
            tv_content2.visibility = View.GONE
        }

        tv_confirm.setOnClickListener {
            callback.onResult(true)
            dismiss()
        }
        tv_cancel.setOnClickListener { dismiss()   }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.rg_popup_confirm
    }


    override fun onCreate() {
        super.onCreate()
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
