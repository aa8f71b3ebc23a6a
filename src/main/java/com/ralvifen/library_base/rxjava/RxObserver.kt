/*
 * Adapts RxJava's Observer so subclasses implement only onSuccess, fed by each onNext item;
 * errors, completion and the subscription's Disposable are all discarded.
 */
package com.ralvifen.library_base.rxjava

import io.reactivex.disposables.Disposable
import io.reactivex.Observer

abstract class RxObserver<T> : Observer<T> {
    override fun onError(e: Throwable) {

    }

    override fun onNext(response: T) {
        onSuccess(response)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    abstract fun onSuccess(data: T)
}
