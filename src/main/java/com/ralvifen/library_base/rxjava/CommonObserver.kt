/*
 * Adapts RxJava's Observer so subclasses implement only onSuccess, which receives each onNext
 * item; errors are logged through log4j, and subscription and completion are ignored.
 */
package com.ralvifen.library_base.rxjava

import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import org.apache.log4j.Logger

abstract class CommonObserver<T> : Observer<T> {
    override fun onError(e: Throwable) {
        logger.error("错误: ", e);
    }

    override fun onNext(response: T) {
        onSuccess(response)
    }

    override fun onSubscribe(d: Disposable) {

    }

    abstract fun onSuccess(data: T)
    override fun onComplete() {
    }

    companion object {
        private val logger = Logger.getLogger(CommonObserver::class.java)
    }
}
