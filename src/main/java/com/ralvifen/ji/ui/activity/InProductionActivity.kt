/*
 * Shows an in-production screen that, once its view is set up, posts 200 on the
 * video_generation_in_progress_ bus channel and starts a short countdown. When the countdown
 * finishes, a popup appears that cannot be dismissed with back. Confirming it posts to three bus
 * channels, sets RESULT_OK and closes the screen. The timer is cancelled in onDestroy.
 */
package com.ralvifen.ji.ui.activity

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityInProductionBinding
import com.ralvifen.ji.ui.popup.ToolTipBoxPopup
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

/**
 * 制作中
 */
@Route(path = "/Main/InProductionActivity")
class InProductionActivity : BaseActivity<ActivityInProductionBinding, CommonViewModel>() {
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout

    private val timer: CountDownTimer by lazy {
        // The timer runs 1500 ms with a 1000 ms tick interval, so onFinish fires about 1.5 s after
        // start; the ticks do no work.
        object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                XPopup.Builder(this@InProductionActivity).dismissOnBackPressed(false)
                    .asCustom(ToolTipBoxPopup(this@InProductionActivity, "点击查看动态分身") {
                        LiveEventBus.get<Int>("in_production").post(200)
                        LiveEventBus.get<Int>("key_switch_bottom_tab").post(3)
                        LiveEventBus.get<Int>("mine_switch_tab").post(1)
                        // The result is set before finish so the caller receives RESULT_OK;
                        // leaving through the header back button sets none.
                        setResult(Activity.RESULT_OK)
                        finish()
                    })
                    .show()
            }

        }
    }

    override fun initView(root: View) {
        //设置左边title文字
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "制作中"
        //设置左边返回
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener {
            finish()
        }

        startTimer()

        LiveEventBus.get<Int>("video_generation_in_progress_").post(200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from showing the popup after the screen is gone, for example
        // when the user leaves within the 1.5 s.
        timer.cancel()
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    override fun initViewListener() {

    }

    fun startTimer() {
        timer.start()
    }

}
