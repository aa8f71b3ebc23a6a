/*
 * Exposes one Boolean LiveData, onBackgroundEvent, and leaves the start hook empty.
 */
package com.ralvifen.ji.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralvifen.library_base.base.BaseViewModel

class GlobalViewModel:BaseViewModel() {
    val onBackgroundEvent: MutableLiveData<Boolean> = MutableLiveData()
    override fun start() {

    }

}
