/*
 * Fragment counterpart of the activity contract, adding an onSwitchTab hook alongside the setup,
 * toast and loading-indicator methods.
 */
package com.ralvifen.library_base.base

import android.view.View

interface IBaseFragment {

    fun initView(view: View)

    fun initData()

    fun initObserver()

    fun initViewListener()

    fun onSwitchTab()

    fun showToast(message: String?)

    fun showToastLong(message: String?)

    fun startLoading()

    fun startLoading(title: String?)

    fun startLoading(title: String?,delayMillis: Long)

    fun stopLoading()
}
