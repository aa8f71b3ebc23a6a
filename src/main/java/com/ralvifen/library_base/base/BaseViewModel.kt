/*
 * Base view model with observable slots for caught exceptions and unsuccessful responses, plus an
 * abstract start entry point.
 */
package com.ralvifen.library_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val exception: MutableLiveData<Exception> = MutableLiveData<Exception>()
    val errorResponse: MutableLiveData<ResponseBean<*>> = MutableLiveData<ResponseBean<*>>()

    abstract fun start()
}
