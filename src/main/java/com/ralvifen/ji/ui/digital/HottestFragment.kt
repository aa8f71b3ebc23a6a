/*
 * Fragment bound to FragmentHottestBinding with CommonViewModel, whose lifecycle hooks are all
 * empty, so it adds no behaviour beyond BaseFragment.
 */
package com.ralvifen.ji.ui.digital

import android.view.View
import com.ralvifen.ji.databinding.FragmentHottestBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment

class HottestFragment : BaseFragment<FragmentHottestBinding, CommonViewModel>()  {
    override fun initView(view: View) {
    }

    override fun initViewListener() {
    }

    override fun initData() {

    }

    override fun initObserver() {
    }
}
