/*
 * Shows a screen with a title and a back button that finishes the activity; loading, observers and
 * listeners are all left empty.
 */
package com.ralvifen.ji.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityDynamicallyGeneratedTypeBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity

@Route(path = "/Main/DynamicallyGeneratedTypeActivity")
class DynamicallyGeneratedTypeActivity :
    BaseActivity<ActivityDynamicallyGeneratedTypeBinding, CommonViewModel>() {


    override fun initViewListener() {

    }

    override fun initData() {
    }

    override fun initObserver() {

    }

    /**
     * Visibility is set explicitly so the title and back control show regardless of how the shared
     * header layout declares them.
     */
    override fun initView(root: View) {
        tvTitle = root.findViewById<TextView>(R.id.tv_title_content).apply {
            visibility = View.VISIBLE
            text = "铠甲风"
        }

        llBack = root.findViewById<LinearLayout>(R.id.ll_back).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }

    }


    private lateinit var llBack: LinearLayout

    //头文字
    private lateinit var tvTitle: TextView
}
