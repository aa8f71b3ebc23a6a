/*
 * Provides a settings screen whose rows open web pages, feedback and report screens, or end the
 * session. Two paths do the same reset. The account row does it at once, on the device only. The
 * notify row first asks for confirmation, calls getCancelAccount, and resets only when the
 * observer sees status 200. The reset finishes every activity, blanks the stored login name,
 * phone, avatar and tokens, clears the guide flag, and opens the guide page.
 */
package com.ralvifen.ji.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivitySetupBinding
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity
import com.lxj.xpopup.XPopup

/**
 * 设置
 *
 *
 */
@Route(path = "/Main/SetupActivity")
class SetupActivity : BaseActivity<ActivitySetupBinding, CommonViewModel>(), View.OnClickListener {
    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    override fun initData() {

    }

    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "设置"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener { finish() }
        mBinding.accountRow.setOnClickListener(this)
        mBinding.aboutRow.setOnClickListener(this)
        mBinding.clearRow.setOnClickListener(this)
        mBinding.cacheRow.setOnClickListener(this)
        mBinding.passwordRow.setOnClickListener(this)
        mBinding.notifyRow.setOnClickListener(this)

    }

    override fun initViewListener() {

    }

    override fun initObserver() {
        // Only status 200 triggers the reset; any other status in this stream does nothing
        // visible, and errors arrive through the separate stream below.
        mViewModel.getCancelAccountInfoEvent.observe(this) { it ->
            if (it.status_code == 200) {
                ActivityUtils.finishAllActivities()
                SPStaticUtils.put("login_name", "")
                SPStaticUtils.put("login_phone", "")
                SPStaticUtils.put("login_avatar", "")
                SPStaticUtils.put("login_refresh", "")
                SPStaticUtils.put("login_access", "")
                LocalDataManager.putIsGuide(false)
                RouterManager.gotoGuidePage()
                finish()
            }
        }

        mViewModel.getCancelAccountEventonError.observe(this) { errorMsg ->
            showToast(errorMsg)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This row does the same reset as a successful cancellation but makes no server call,
            // so the account remains and only the local login data is cleared.
            R.id.account_row -> {
                // Activities are finished before the guide page is opened, so no earlier screen
                // stays behind it; the login keys are set to empty strings rather than removed.
                ActivityUtils.finishAllActivities()
                SPStaticUtils.put("login_name", "")
                SPStaticUtils.put("login_phone", "")
                SPStaticUtils.put("login_avatar", "")
                SPStaticUtils.put("login_refresh", "")
                SPStaticUtils.put("login_access", "")
                LocalDataManager.putIsGuide(false)
                RouterManager.gotoGuidePage()
                finish()
            }

            // The agreement and privacy rows open the in-app web view with a title and a page
            // address.
            R.id.about_row -> {
                RouterManager.gotoWebView(
                    "用户服务协议", "https://app.example/UserServicesAgreement.html"
                )
            }

            R.id.clear_row -> {
                RouterManager.gotoWebView(
                    "隐私政策", "https://app.example/privacy.html"
                )
            }

            R.id.cache_row -> {
                RouterManager.gotoFeedback()
            }

            R.id.password_row -> {
                RouterManager.gotoReportComplaints()
            }

            // Cancellation is requested only after the user confirms, and its result is handled by
            // the two observers in initObserver.
            R.id.notify_row -> {
                XPopup.Builder(this)
                    .asConfirm(
                        "", "是否注销账号"
                    ) {
                        mViewModel.getCancelAccount()
                    }.show()
            }
        }
    }
}
