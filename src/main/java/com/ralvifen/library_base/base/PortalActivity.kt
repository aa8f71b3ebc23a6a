/*
 * Abstract activity base that also receives toolbar menu item clicks.
 */
package com.ralvifen.library_base.base

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

abstract class PortalActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VB, VM>(), Toolbar.OnMenuItemClickListener
