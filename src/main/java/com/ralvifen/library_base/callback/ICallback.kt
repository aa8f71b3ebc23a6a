/*
 * Result callback: success delivers a value, failure delivers an Exception.
 */
package com.ralvifen.library_base.callback

interface ICallback<T> {
    fun onSuccess(result: T)

    fun onError(msg: Exception)
}
