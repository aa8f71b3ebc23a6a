/*
 * Adapts RxJava's Observer so subclasses implement only onSuccess, which gets every onNext item;
 * errors go to a log4j logger, and subscribe and complete events do nothing.
 */
package com.ralvifen.library_base.utils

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
