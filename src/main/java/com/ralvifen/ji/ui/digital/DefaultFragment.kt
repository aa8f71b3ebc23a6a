/*
 * Fragment bound to FragmentDefaultBinding with CommonViewModel, whose four BaseFragment hooks
 * have empty bodies, so it adds no behaviour of its own.
 */
package com.ralvifen.ji.ui.digital

import android.view.View
import com.ralvifen.ji.databinding.FragmentDefaultBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment

class DefaultFragment : BaseFragment<FragmentDefaultBinding, CommonViewModel>() {
    override fun initView(view: View) {

    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initViewListener() {

    }
}
