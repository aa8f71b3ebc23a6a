package com.ralvifen.ji.http

import com.ralvifen.library_base.base.ResponseBean

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import org.apache.log4j.Logger

/**
 * Default callbacks for Observer. Implementers override only what they need. Errors are logged through
 * log4j and not rethrown.
 */
interface BaseObserver<T> :  Observer<T> {

    companion object {
        private val logger = Logger.getLogger(BaseObserver::class.java)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: T) {
        // Only ResponseBean responses have their code examined.
        if (response is ResponseBean<*>){
            when(response.code){

            }
        }
    }

    override fun onError(e: Throwable) {
        logger.error("错误: ",e)
    }

    override fun onComplete() {

    }
}
