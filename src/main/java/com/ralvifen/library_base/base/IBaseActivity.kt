/*
 * Screen contract for activities: view setup from a root view, data loading, observers and
 * listeners, plus toast and loading-indicator helpers.
 */
package com.ralvifen.library_base.base

import android.view.View

interface IBaseActivity {

    fun initView(root: View)

    fun initData()

    fun initObserver()

    fun initViewListener()

    fun showToast(message: String?)

    fun showToastLong(message: String?)

    fun startLoading()

    fun startLoading(title: String?)

    fun startLoading(title: String?, delayMillis: Long)

    fun stopLoading()
}
