/*
 * Shows two tabs under the shared title bar, a report-and-complaints page and a problem-handling
 * page, inside a ViewPager. A FragmentStatePagerAdapter creates the fragments by position. The tab
 * strip is bound to the pager and uses mTitles as labels.
 */
package com.ralvifen.ji.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityReportComplaintsBinding
import com.ralvifen.ji.ui.mine.ProblemHandlingFragment
import com.ralvifen.ji.ui.mine.ReportComplaintsFragment
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity

/**
 * 举报投诉
 *
 *
 */
@Route(path = "/Main/ReportComplaintsActivity")
class ReportComplaintsActivity : BaseActivity<ActivityReportComplaintsBinding, CommonViewModel>() {

    private lateinit var tvTitle: TextView
    private lateinit var llBack: LinearLayout
    /**
     * The size of this array sets the page count and the tab labels, so its order must match the
     * positions in getItem.
     */
    private val mTitles = arrayOf(
        "举报投诉", "问题处理"
    )

    override fun initData() {
    }


    override fun initView(root: View) {
        tvTitle = root.findViewById(R.id.tv_title_content)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = "举报投诉"
        llBack = root.findViewById(R.id.ll_back)
        llBack.visibility = View.VISIBLE
        llBack.setOnClickListener { finish() }


        // With two titles the limit is 1, so both pages stay alive and switching tabs does not
        // rebuild the other one.
        mBinding.viewPager.offscreenPageLimit = mTitles.size - 1
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            // Position 0 gives ReportComplaintsFragment and every other position gives
            // ProblemHandlingFragment, so a third title would need its own branch here.
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    ReportComplaintsFragment()
                } else ProblemHandlingFragment()
            }

            override fun getCount(): Int {
                return mTitles.size
            }
        }
        //和ViewPager关联
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles)
    }

    override fun initViewListener() {
    }

    override fun initObserver() {
    }


}
