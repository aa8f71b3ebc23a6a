/*
 * Shows the user's feedback entries in a vertical list. initView requests the list once. Each
 * response stores its data in mData and builds a new adapter and layout manager around it. An
 * error response shows its message and stops the loading indicator.
 */
package com.ralvifen.ji.ui.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.ji.R
import com.ralvifen.ji.adapter.ProblemDynamicsAdapter
import com.ralvifen.ji.bean.FeedbackListBean
import com.ralvifen.ji.databinding.FragmentProblemDynamicsBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment

/**
 * 问题动态
 */
class ProblemDynamicsFragment :
    BaseFragment<FragmentProblemDynamicsBinding, CommonViewModel>() {

    var problemDynamicsAdapter: ProblemDynamicsAdapter? = null
    private var mData: List<FeedbackListBean.DataBean>? = null;
    override fun initObserver() {
        mViewModel.getFeedbackListInfoEvent.observe(this) {
            mData = it.data

            val manager = LinearLayoutManager(context)
            // Builds a fresh adapter on every response rather than updating the old one, so each
            // response fully replaces the list on screen.
            problemDynamicsAdapter = ProblemDynamicsAdapter(context, mData, R.layout.item_my_text)
            mBinding.recyclerView.layoutManager = manager
            mBinding.recyclerView.adapter = problemDynamicsAdapter


        }
        mViewModel.getFeedbackListEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }

    }

    override fun initData() {
    }

    override fun initView(view: View) {
        mViewModel.getFeedbackList()
    }

    override fun initViewListener() {
    }

}
