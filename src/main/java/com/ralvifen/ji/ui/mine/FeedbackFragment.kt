/*
 * Feedback entry screen: tapping the label posts the trimmed text through the view model and
 * starts loading. The view model's success or error event then shows its message as a toast and
 * stops loading, and only success closes the host activity.
 */
package com.ralvifen.ji.ui.mine

import android.view.View
import com.ralvifen.ji.databinding.FragmentFeedbackBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.library_base.base.BaseFragment
import com.ralvifen.library_base.utils.EmptyUtils
import com.ralvifen.library_base.utils.StringUtils

class FeedbackFragment :
    BaseFragment<FragmentFeedbackBinding, CommonViewModel>() {
    override fun initObserver() {
        mViewModel.getFeedbackInfoEvent.observe(this) {
            showToast(it)
            stopLoading()
            // With a null activity, for example after detaching, nothing is closed.
            activity?.finish()
        }
        mViewModel.getFeedbackEventonError.observe(this) {
            showToast(it)
            stopLoading()
        }
    }

    override fun initView(view: View) {
        // Input may grow up to the screen height minus 300dp
        val height: Int = (StringUtils.getScreenHeight(context)
                - StringUtils.dp2px(context, 300.0f))
        mBinding.feedbackInput.maxHeight = height
        mBinding.feedbackLabel.setOnClickListener {
            // Trimming first means whitespace-only input counts as empty, so it only shows a toast
            // and sends nothing.
            val isEmpty = EmptyUtils.isEmpty(mBinding.feedbackInput.getText().toString().trim())
            if (isEmpty) {
                showToast("请详细描述您的问题")
            } else {
                mViewModel.PostFeedback(mBinding.feedbackInput.getText().toString().trim())
                startLoading()
            }

        }
    }

    override fun initViewListener() {

    }

    override fun initData() {
    }
}
