/*
 * Like ICallback, but a failure arrives as a plain message string.
 */
package com.ralvifen.library_base.callback

interface SyncCallback<T> {
    fun onSuccess(result: T)

    fun onError(msg: String)
}
