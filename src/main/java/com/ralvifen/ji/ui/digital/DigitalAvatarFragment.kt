/*
 * Top-level digital avatar tab: a title bar whose right-hand "generation history" action opens
 * login when no access token is stored, and a pager of four UpToDateFragment pages linked to a tab
 * strip. Labels come from mTitles, and getItem builds a page for each of them.
 */
package com.ralvifen.ji.ui.digital

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.FragmentDigitalavatarBinding
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment

class DigitalAvatarFragment : BaseFragment<FragmentDigitalavatarBinding, CommonViewModel>() {
    private val list: MutableList<Fragment> = ArrayList()
    /**
     * The order must match the positions in getItem, and its size sets the page count (four).
     */
    private val mTitles = arrayOf("最新", "最热", "限免", "免费")
    private lateinit var tvTitle: TextView
    private lateinit var tv_title_right: TextView
    private lateinit var llBack: LinearLayout
    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "数字分身"
        llBack = view.findViewById(R.id.ll_back)
        // The back button is hidden on this screen.
        llBack.visibility = View.GONE
        tv_title_right = view.findViewById(R.id.tv_title_right)
        tv_title_right.visibility = View.VISIBLE
        tv_title_right.text = "生成历史"
        tv_title_right.setOnClickListener {
            // A missing or empty stored access token counts as logged out.
            if (SPStaticUtils.getString("login_access").isNullOrEmpty()) {//未登录

                RouterManager.gotoLogin("")
            } else {
                RouterManager.gotoGenerateHistoryActivity()
            }
        }

        // Uses childFragmentManager so the pages are nested in this fragment. getItem builds a new
        // page on each call, which this adapter type may do again after dropping an off-screen
        // page.
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        UpToDateFragment.newInstance("最新")
                    }
                    1 -> {
                        UpToDateFragment.newInstance("最热")
                    }
                    2 -> {
                        UpToDateFragment.newInstance("限免")
                    }
                    else -> {
                        UpToDateFragment.newInstance("免费")
                    }
                }

            }

            override fun getCount(): Int {
                return mTitles.size
            }
        }

        // Runs after the adapter is set, so the tabs and pages share the four titles in mTitles.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles)
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initViewListener() {
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        val TAG = "DigitalAvatarFragment"

        /**
         * Takes no arguments and needs no bundle.
         */
        fun newInstance(): DigitalAvatarFragment {
            return DigitalAvatarFragment()
        }
    }
}
