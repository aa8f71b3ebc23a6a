/*
 * Drives a phone-number login screen. Clicks on the bound views go through onClick, which checks
 * the phone field and asks LoginViewModel to send a code or register. The observers set up in
 * initObserver react to the events that come back. A successful send-code event starts the
 * 60-second timer that counts down in n's text. A successful register event stores the returned
 * user fields with SPStaticUtils, then either routes to the clone upload page or requests guide
 * page data, whose own observer routes onward. The timer is cancelled in onDestroy.
 */
package com.ralvifen.ji.ui.activity

import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityLoginBinding
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.manager.WechatManager
import com.ralvifen.ji.viewmodel.LoginViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.ralvifen.library_base.utils.InputUtils

@Route(path = "/Main/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), View.OnClickListener {
    /**
     * Read lazily on first access. The !! throws at that point if the intent has no "logintype"
     * extra.
     */
    private val logintype: String by lazy { intent.getStringExtra("logintype")!! }
    val wechatManager: WechatManager = WechatManager.get()

    // 60 second countdown for resending the verification code
    private val timer by lazy {
        // Runs 60000 ms in total and ticks every 1000 ms. Integer division gives whole seconds, so
        // a tick at 42500 ms shows 42.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.n.isEnabled = false
                mBinding.n.isClickable = false
                mBinding.n.isPressed = true
                mBinding.n.text = getString(R.string.login_yzm_time, millisUntilFinished / 1000)
            }

            /**
             * Re-enables n and restores its original text, so another code can be requested once
             * the countdown ends.
             */
            override fun onFinish() {
                mBinding.n.isEnabled = true
                mBinding.n.isClickable = true
                mBinding.n.isPressed = false
                mBinding.n.text = getString(R.string.login_yzm)
            }
        }
    }

    override fun initObserver() {
        mViewModel.getSendCodeEventonError.observe(this) { exception ->
            showToast(exception.toString())
        }

        mViewModel.getSendCodeEventInfoEvent.observe(this) { bean ->
            showToast(bean.toString())
            // The countdown starts only on this success event. The error observer above shows a
            // toast and leaves n usable.
            startTimer()
        }

        mViewModel.getRegisterEventonError.observe(this) { exception ->
            showToast(exception.toString())
        }

        mViewModel.getRegisterInfoEvent.observe(this) { bean ->
            if (bean.status_code == 200) {
                // Even with status 200, each bean.data!! throws if data is null.
                SPStaticUtils.put("login_name", bean.data!!.username)
                SPStaticUtils.put("login_phone", bean.data!!.phone)
                SPStaticUtils.put("login_avatar", bean.data!!.avatar)
                SPStaticUtils.put("login_refresh", bean.data!!.refresh)
                SPStaticUtils.put("login_access", bean.data!!.access)
                // model_style_name is written only when non-null, so a null value leaves any
                // earlier stored value in place.
                if (bean.data!!.model_name != null) {
                    SPStaticUtils.put("model_style_name", bean.data!!.model_name)
                }
                // The first-clone flag is stored before branching, so it is saved on both paths.
                LocalDataManager.putUploadClone(bean.data!!.isIs_first_generate_clone)
                if (bean.data!!.isIs_first_generate_clone) {
                    // Finishes every activity except the newest before routing to the upload clone
                    // page. This branch does not call finish().
                    ActivityUtils.finishAllActivitiesExceptNewest()
                    RouterManager.gotoUploadClone(0, 3)
                    LocalDataManager.putIsGuide(true)
                } else {
                    LocalDataManager.putIsGuide(true)
                    // No navigation happens here. The screen moves on only when the
                    // getGuidePageInfoEvent observer receives a status 200 reply.
                    mViewModel.getGuidePage()
                }
            } else {
                showToast(bean.message)
            }

        }

        mViewModel.getGuidePageEventonError.observe(this) { exception ->
            showToast(exception.toString())
        }
        mViewModel.getGuidePageInfoEvent.observe(this) { bean ->
            if (bean.status_code == 200) {
                // Only the first element is checked. An empty list or a null key throws. Any key
                // other than "create_clone" leaves the user on this screen.
                if (bean.data!![0]?.key!! == "create_clone") {
                    ActivityUtils.finishAllActivitiesExceptNewest()
                    // Both values of the first element lead to the same route followed by
                    // finish().
                    if (bean.data!![0]?.value == 0) {
                        RouterManager.gotoDetailMainActivity("", "")
                        finish()
                    } else {
                        RouterManager.gotoDetailMainActivity("", "")
                        finish()
                    }
                }
            } else
                showToast(bean.toString())
        }

    }

    override fun initView(root: View) {
        mBinding.r.setOnClickListener(this)
        mBinding.n.setOnClickListener(this)
        mBinding.o.setOnClickListener(this)
        mBinding.d.setOnClickListener(this)
        mBinding.e.setOnClickListener(this)
        mBinding.s.setOnClickListener(this)
        mBinding.t.setOnClickListener(this)
        mBinding.k.setOnClickListener(this)
        mBinding.m.setOnClickListener(this)
        // The service is initialised once, during view setup.
        wechatManager.initService()
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.m -> {
                // m and d run the same toggle, so after either click exactly one of e and d is
                // visible.
                if (mBinding.e.visibility == View.VISIBLE) {
                    mBinding.e.visibility = View.GONE
                    mBinding.d.visibility = View.VISIBLE
                } else {
                    mBinding.e.visibility = View.VISIBLE
                    mBinding.d.visibility = View.GONE
                }
            }
            R.id.d -> {
                if (mBinding.e.visibility == View.VISIBLE) {
                    mBinding.e.visibility = View.GONE
                    mBinding.d.visibility = View.VISIBLE
                } else {
                    mBinding.e.visibility = View.VISIBLE
                    mBinding.d.visibility = View.GONE
                }
            }
            R.id.n -> {
                val phone = mBinding.b.text.toString().trim()
                // An empty field is rejected before InputUtils.isPhoneNum is called. Both cases
                // show the same toast.
                if (phone.isEmpty() || !InputUtils.isPhoneNum(phone)) {
                    showToast(getString(R.string.home_input_phone))
                    return
                }
                mViewModel.PostSendCode(phone)
            }
            R.id.o -> {
                val phone = mBinding.b.text.toString().trim()
                if (phone.isEmpty() || !InputUtils.isPhoneNum(phone)) {
                    showToast(getString(R.string.home_input_phone))
                    return
                }
                val code = mBinding.c.text.toString().trim()
                if (code.isEmpty()) {
                    showToast("请输入验证码")
                    return
                }
                // Registration is refused while e is visible and d is gone, which is the state
                // that a click on m or d switches away from.
                if (mBinding.e.visibility == View.VISIBLE && mBinding.d.visibility == View.GONE) {
                    showToast("请阅读并同意服务协议")
                    return
                }
                // In password mode, c's text is still passed here as the code argument.
                mViewModel.PostRegister(phone, code, this)
            }
            R.id.r -> {
                // The mode is chosen by comparing r's current text. If it matches neither string,
                // nothing changes. Password mode hides n and changes c's hint.
                if (mBinding.r.text.toString() == "用密码登录") {
                    mBinding.r.text = "短信验证码登录"
                    mBinding.p.text = "密码登录"
                    mBinding.n.visibility = View.GONE
                    mBinding.c.hint = "请输入密码"
                } else if (mBinding.r.text.toString() == "短信验证码登录") {
                    mBinding.r.text = "用密码登录"
                    mBinding.p.text = "短信验证码登录"
                    mBinding.n.visibility = View.VISIBLE
                    mBinding.c.hint = "请输入验证码"
                }
            }
            R.id.t -> {
                RouterManager.gotoWebView("隐私政策", "https://service.example/privacy.html")
            }
            R.id.s -> {
                RouterManager.gotoWebView("用户服务协议", "https://service.example/UserServicesAgreement.html")
            }
        }
    }

    override fun initViewListener() {

    }

    fun startTimer() {
        timer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to mBinding after the activity is destroyed.
        timer.cancel()
    }
}
