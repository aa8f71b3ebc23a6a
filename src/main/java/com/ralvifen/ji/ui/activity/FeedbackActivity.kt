/*
 * Hosts a two-tab feedback screen: a pager whose first page is FeedbackFragment and whose second
 * is ProblemDynamicsFragment. mTitles supplies both the tab labels and the page count. The header
 * gets a title and a back button that finishes the activity. The right-side layout opens the phone
 * dialer with a fixed number.
 */
package com.ralvifen.ji.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityFeedbackBinding
import com.ralvifen.ji.ui.mine.FeedbackFragment
import com.ralvifen.ji.ui.mine.ProblemDynamicsFragment
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseActivity

@Route(path = "/Main/FeedbackActivity")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, CommonViewModel>() {

    /**
     * Its size drives getCount, the offscreen limit and the tab strip, so adding a title adds a
     * page. getItem returns ProblemDynamicsFragment for every position above 0.
     */
    private val mTitles = arrayOf("反馈问题", "问题动态")

    override fun initData() {

    }

    override fun initViewListener() {
    }

    override fun initObserver() {
    }

    override fun initView(root: View) {
        tvTitle = root.findViewById<TextView>(R.id.tv_title_content).apply {
            visibility = View.VISIBLE
            text = "问题反馈"
        }
        llBack = root.findViewById<LinearLayout>(R.id.ll_back).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        // size - 1 keeps every other page alive; with two titles the limit is 1, so both fragments
        // stay created while swiping.
        mBinding.pager.setOffscreenPageLimit(mTitles.size - 1)
        mBinding.pager.setAdapter(object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Any position other than 0 falls to the else branch.
                return if (position.equals(other = 0)) {
                    FeedbackFragment()
                } else {
                    ProblemDynamicsFragment()
                }
            }

            override fun getCount(): Int {
                return mTitles.size
            }
        })
        mBinding.tabLayout.setViewPager(mBinding.pager, mTitles)

        mBinding.rightLayout.setOnClickListener {
            val intent = Intent()
            // The dial action only opens the dialer with the number filled in; it does not place
            // the call, so no call permission is involved.
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:5550100"));
            startActivity(intent);
        }
    }

    private lateinit var llBack: LinearLayout

    private lateinit var tvTitle: TextView

}
