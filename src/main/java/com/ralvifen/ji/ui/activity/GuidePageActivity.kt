/*
 * Entry guide screen with two text actions. The primary one opens login and leaves this screen in
 * the back stack. The secondary one, drawn underlined, opens the detail main screen with empty
 * arguments and then finishes this one.
 */
package com.ralvifen.ji.ui.activity

import android.graphics.Paint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityGuidePageBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity

@Route(path = "/Main/GuidePageActivity")
class GuidePageActivity : BaseActivity<ActivityGuidePageBinding, CommonViewModel>(),
    View.OnClickListener {
    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initView(root: View) {
        mBinding.secondaryText.setOnClickListener(this)
        mBinding.primaryText.setOnClickListener(this)

        mBinding.secondaryText.paint.apply {
            // Assigning flags replaces all existing paint flags, so anti-aliasing has to be turned
            // on again after it, as the next line does.
            flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            isAntiAlias = true //抗锯齿
        }
    }

    override fun initViewListener() {
    }

    override fun isTranslateStatusBar() = true

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.primary_text -> {
                RouterManager.gotoLogin("")
            }

            R.id.secondary_text -> {
                RouterManager.gotoDetailMainActivity("","")
                finish()
            }

        }
    }
}
