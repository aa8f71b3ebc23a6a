/*
 * Loads the list of style types when the view is created and turns it into tabs and pages. The
 * getStytleTypesInfoEvent observer adds one tab per type name. It creates one SeparateZoneFragment
 * per type with that type's id and this fragment's own type argument. It binds the pages to the
 * view pager through HomeFragmentVPFragmentAdapter, then links the tab layout to the pager.
 */
package com.ralvifen.ji.ui.digital

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ralvifen.ji.bean.StytleTypesBean
import com.ralvifen.ji.databinding.FragmentUpToDateBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.ji.widget.HomeFragmentVPFragmentAdapter
import com.ralvifen.library_base.base.BaseFragment

class UpToDateFragment : BaseFragment<FragmentUpToDateBinding, CommonViewModel>() {

    companion object {
        val TYPE_ALL = "all"
        val TYPE_MISS = "missed"
        /**
         * The type string is passed unchanged to every child page as its types argument, where it
         * picks the request flag.
         */
        fun newInstance(type: String): UpToDateFragment {
            val fragment = UpToDateFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViewListener() {

    }

    override fun initView(view: View) {
        mViewModel.getStytleTypes()
    }

    override fun initObserver() {
        mViewModel.getStytleTypesInfoEvent.observe(this, Observer {
            val titles: ArrayList<String> = ArrayList()
            for (i in it.data!!.indices) {
                titles.add(it.data!![i]?.name!!)
            }
            for (i in titles.indices) {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[i].toString()))
            }
            val fragments = ArrayList<Fragment>()

            // Pages are built in the same order as titles, so page i and tab i refer to the same
            // type.
            for (i in it.data!!.indices) {
                fragments.add(SeparateZoneFragment.newInstance(it.data!![i]?.id.toString(), getType()))
            }
            val adapter = HomeFragmentVPFragmentAdapter(childFragmentManager, fragments, titles)
            mBinding.viewPager.adapter = adapter
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        })
        mViewModel.getStytleTypesEventonError.observe(this, Observer {

        })

    }

    override fun initData() {

    }

    private fun getType(): String {
        return arguments?.getString("type", TYPE_ALL) ?: TYPE_ALL
    }

}
