/*
 * Shows the user's report list in a vertical list with pull-to-refresh. initView sends the first
 * request, and refresh repeats it. Each response ends the refresh, builds a new adapter and layout
 * manager over its data, and hides the empty view. An error response shows its message and stops
 * the loading indicator.
 */
package com.ralvifen.ji.ui.mine

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.ProblemDynamicsAdapter
import com.ralvifen.ji.bean.FeedbackListBean
import com.ralvifen.ji.databinding.FragmentProblemHandlingBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment

/**
 * 问题处理
 */
class ProblemHandlingFragment :
    BaseFragment<FragmentProblemHandlingBinding, CommonViewModel>() {

    var problemDynamicsAdapter: ProblemDynamicsAdapter? = null
    private var mData: List<FeedbackListBean.DataBean>? = null;
    override fun initObserver() {
        mViewModel.getUserReportListInfoEvent.observe(this) {
            Log.d("CommonTagBalance", it.data?.size.toString())

            mBinding.refreshLayout.finishRefresh() //请求结束停止刷新
            mData = it.data
            val manager = LinearLayoutManager(context)
            // Uses the same adapter class and item layout as the feedback list, only fed with
            // report data.
            problemDynamicsAdapter = ProblemDynamicsAdapter(context, mData, R.layout.item_my_text)
            mBinding.recyclerView.layoutManager = manager
            mBinding.recyclerView.adapter = problemDynamicsAdapter

            // Hidden on every response, including one whose data is empty or null, since no size
            // check comes first.
            mBinding.titleView.findViewById<LinearLayout>(R.id.emptyViewLayout).visibility =
                View.GONE
        }

        mViewModel.getUserReportListEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }

    }


    override fun initView(view: View) {
        mViewModel.getUserReport()
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.getUserReport() }
    }

    override fun initData() {
    }

    override fun initViewListener() {
    }

}
