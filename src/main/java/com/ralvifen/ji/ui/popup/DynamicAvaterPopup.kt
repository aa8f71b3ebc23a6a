/*
 * Shows a full-width centered popup from rg_popup_dynamic_avater with a close icon and a separate
 * close area, both handled by onClick. onCreate binds the views once the library has inflated the
 * layout. The icon only dismisses the popup, while the area reports 1 to the callback before
 * dismissing.
 */
package com.ralvifen.ji.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ralvifen.ji.R
import callback.ResultCallback

@SuppressLint("ViewConstructor")
class DynamicAvaterPopup (
    context: Context,
    val callback: ResultCallback<Int>,
) :
    CenterPopupView(context) , View.OnClickListener {

    private lateinit var iv_close: ImageView
    private lateinit var linear_close: LinearLayout

    private fun initView(){
        iv_close = findViewById(R.id.iv_close)
        linear_close = findViewById(R.id.linear_close)
        iv_close.setOnClickListener(this)
        linear_close.setOnClickListener(this)
    }


    /**
     * App width times 1.0 lets the popup span the full app width; for example, an app width of
     * 1080 px gives 1080.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 1.0f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.rg_popup_dynamic_avater
    }


    override fun onCreate() {
        super.onCreate()
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close ->{
                dismiss()
            }
            R.id.linear_close ->{
                callback.onResult(1)
                dismiss()
            }
        }
    }


}
