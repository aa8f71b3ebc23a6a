/*
 * Shows a bottom popup with three share choices and a cancel entry, and reports the chosen share
 * choice to the callback as an integer. onCreate calls initView, which binds the four text views
 * and registers this class as the click listener for each of them. onClick maps the clicked view's
 * id to a code.
 */
package com.ralvifen.ji.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.ralvifen.ji.R

import callback.ResultCallback

@SuppressLint("ViewConstructor")
class SharePopup(context: Context, val callback: ResultCallback<Int>) : BottomPopupView(context),
    View.OnClickListener {

    /**
     * These views exist only after onCreate has run initView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tv_wechat: TextView
    private lateinit var tv_wechat_moments: TextView
    private lateinit var tv_qq: TextView
    private lateinit var tv_cancellation: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.rg_popup_share
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView(){
        tv_wechat = findViewById(R.id.tv_wechat)
        tv_wechat_moments = findViewById(R.id.tv_wechat_moments)
        tv_qq = findViewById(R.id.tv_qq)

        tv_cancellation = findViewById(R.id.tv_cancellation)

        tv_wechat.setOnClickListener(this)
        tv_wechat_moments.setOnClickListener(this)
        tv_qq.setOnClickListener(this)

        tv_cancellation.setOnClickListener(this)
    }

    /**
     * Codes are 1 for tv_wechat, 2 for tv_wechat_moments and 3 for tv_qq, and each is sent before
     * dismiss runs. Cancelling dismisses without any callback, and a null view does nothing at
     * all.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_wechat ->{
                callback.onResult(1)
                dismiss()
            }
            R.id.tv_wechat_moments ->{
                callback.onResult(2)
                dismiss()
            }
            R.id.tv_qq ->{
                callback.onResult(3)
                dismiss()
            }
            R.id.tv_cancellation ->{
                dismiss()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
