/*
 * Collects a report text and submits it. The submit button checks the trimmed text, then sends it
 * through the view model and starts the loading indicator. A status 200 response shows the server
 * message, stops loading and closes the hosting activity. An error response shows its message and
 * stops loading.
 */
package com.ralvifen.ji.ui.mine

import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ralvifen.ji.databinding.FragmentReportComplaintsBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.EmptyUtils
import com.ralvifen.library_base.utils.StringUtils

/**
 * 举报投诉
 */
class ReportComplaintsFragment :
    BaseFragment<FragmentReportComplaintsBinding, CommonViewModel>() {
    override fun initObserver() {
        mViewModel.getUserReportInfoEvent.observe(this) {
            // Only status 200 is handled here; any other status code gets no toast, no loading
            // change and no close.
            if(it.status_code==200){
                showToast(it.message)
                stopLoading()
                activity?.finish()
            }
        }
        mViewModel.getUserReportEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }

    }

    override fun initData() {
    }

    override fun initView(view: View) {
        // Caps the input's height at the screen height minus 300dp, so the rest of the layout
        // keeps that much room.
        val height = StringUtils.getScreenHeight(context) - StringUtils.dp2px(context, 300f)
        mBinding.etFeedback.setMaxHeight(height);

        mBinding.submitTextView.setOnClickListener {
            // Trimmed first, so whitespace-only text counts as empty and gets a centered toast
            // instead of a request.
            val isEmpty: Boolean =  EmptyUtils.isEmpty(mBinding.etFeedback.text.toString().trim())
            if (isEmpty){
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("请详细描述您的举报问题")
            }else{
                mViewModel.getUserReport(mBinding.etFeedback.text.toString().trim())
                startLoading()
            }
        }

    }

    override fun initViewListener() {
    }

}
