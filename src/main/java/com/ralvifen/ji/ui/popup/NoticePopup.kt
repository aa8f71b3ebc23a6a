/*
 * Shows a positioned notice banner saying that a generated item named by content failed or is
 * ready, and reports type to the callback when tapped. onCreate fills in the text and then starts
 * a 13-second countdown that dismisses the banner. onDestroy cancels the countdown so dismiss is
 * not called afterwards.
 */
package com.ralvifen.ji.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ralvifen.ji.R
import callback.ResultCallback

@SuppressLint("ViewConstructor")
class NoticePopup (
    context: Context,
    val content: String,
    val type: Int,
    val news_count: Int,
    val cloneStatus: String,
    val callback: ResultCallback<Int>,
) :
    PositionPopupView(context) , View.OnClickListener {

    private lateinit var cv: CardView
    private lateinit var rela_item: RelativeLayout
    private lateinit var tv_content: TextView

    private fun initView(){
        cv = findViewById(R.id.cv)
        rela_item = findViewById(R.id.rela_item)
        tv_content = findViewById(R.id.tv_content)
        cv.setOnClickListener(this)
        tv_content.setOnClickListener(this)

        // Only the exact string "failed" picks the failure text; any other status, even an empty
        // one, shows the ready message with news_count inserted.
        if (cloneStatus == "failed"){
            tv_content.text = "你的"+content+"制作失败，点击立即查看"
        }else{
            tv_content.text = "你的"+content+"已制作完成"+news_count+"个，点击立即查看"
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.rg_popup_notice
    }


    override fun onCreate() {
        super.onCreate()
        initView()
        startTimer() //计时13s自动销毁
    }


    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /** 13秒的计时器自动销毁 */
    private val timer by lazy {
        // Runs for 13 seconds with one-second ticks that do nothing; only onFinish acts. Because
        // it is lazy, it is built on the first startTimer call.
        object : CountDownTimer(13 * 1000L, 1 * 1000L) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 1.0f).toInt()
    }

    fun startTimer() {
        // 开始计时
        timer.start()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Card and text taps hand back the type given to the constructor, then close the
            // banner.
            R.id.cv,R.id.tv_content ,R.id.rela_item->{
                callback.onResult(type)
                dismiss()
            }
        }
    }


}
