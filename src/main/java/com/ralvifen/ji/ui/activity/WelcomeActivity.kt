/*
 * Splash screen that, once the user has agreed to the terms, waits two seconds and then opens one
 * of three screens. initView shows a consent popup when no agreement is stored; accepting stores
 * it and starts the timer, refusing closes the activity. An earlier agreement starts the timer at
 * once. The timer's onFinish picks the target from LocalDataManager flags and finishes this
 * activity, and onDestroy cancels the timer.
 */
package com.ralvifen.ji.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.ralvifen.ji.databinding.ActivityWelcomeBinding
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.popup.TipPopup
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.StringUtils
import com.lxj.xpopup.XPopup

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, CommonViewModel>() {

    fun startTimer() {
            timer.start()
    }

    /**
     * The timer is created on first use and lasts 2000 ms in total, ticking every 1000 ms with
     * nothing done per tick.
     */
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // The checks run in order, so uploadClone wins: with uploadClone true the upload
                // screen (arguments 0, 3) opens whatever isGuide holds.
                if (LocalDataManager.uploadClone) {
                    RouterManager.gotoUploadClone(0, 3)
                    finish()
                } else {
                    if (!LocalDataManager.isGuide) {//去引导页
                        RouterManager.gotoGuidePage()
                        finish()
                    } else {
                        RouterManager.gotoDetailMainActivity("", "")
                        finish()
                    }
                }
            }
        }
    }


    override fun initView(root: View) {
        // If shouldStart returns false, no popup or timer starts and the activity stays on this
        // screen.
        if (StringUtils.shouldStart()) {

            if (!LocalDataManager.isAgree) {
                // Back and outside touches cannot dismiss the popup, so the user must answer
                // through its callback.
                XPopup.Builder(this@WelcomeActivity).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).asCustom(TipPopup(this@WelcomeActivity) {
                        if (it) {
                            LocalDataManager.putIsAgree(true)
                            startTimer()
                        } else {
                            finish()
                        }

                    }).show()
            } else {
                startTimer()
            }


        }
    }

    override fun initViewListener() {
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun isTranslateStatusBar(): Boolean {
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onFinish from opening another screen after this activity is gone.
        timer.cancel()
    }

}
