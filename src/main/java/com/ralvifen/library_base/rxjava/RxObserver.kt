package com.ralvifen.library_base.rxjava

import o7.b
import l7.s_2

abstract class RxObserver<T> : s_2<T> {
    /**
     * Errors are dropped here; subclasses only receive onSuccess for each item.
     */
    override fun onError(e: Throwable) {

    }

    override fun onNext(response: T) {
        onSuccess(response)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: b) {
    }

    abstract fun onSuccess(data: T)
}
