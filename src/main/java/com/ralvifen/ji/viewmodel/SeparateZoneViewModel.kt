/*
 * Loads the style list filtered by newest, hot, limited-time free, free and category. It publishes
 * either the parsed HomeBean or an error message through LiveData. The request carries the saved
 * access token as a Bearer header, runs on the io scheduler and is observed on the main thread.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.HomeBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SeparateZoneViewModel : CommonViewModel() {

    val getStyleInfoEvent: MutableLiveData<HomeBean> = MutableLiveData()
    val getStylefoEventonError: MutableLiveData<String> = MutableLiveData()




    //风格列表
    fun postStyle(
        latest: String,
        is_hot: String,
        is_limit_free: String,
        is_free: String,
        category_id: String
    ) {
        val token = SPStaticUtils.getString("login_access")
        // All five filters are passed to getStyles unchanged as strings, in this order, and none
        // is checked or converted here.
        httpApi.getStyles(
            "Bearer $token",
            latest,
            is_hot,
            is_limit_free,
            is_free,
            category_id
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)

            }

            override fun onNext(t: ResponseBody) {
                super.onNext(t)

                // The body is read once into a string, since it cannot be read a second time for
                // parsing.
                val styleInfo = t.string()
                Log.d("Bearerlatest", styleInfo)
                val homeBean = JSON.parseObject(styleInfo, HomeBean::class.java)

                getStyleInfoEvent.postValue(homeBean)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTag", e.showCustomMsg)
                Log.d("CommonTag", e.showCustomMsg)
                // Any failure, whatever its cause, reaches observers only as the showCustomMsg
                // text.
                getStylefoEventonError.postValue(e.showCustomMsg)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }


}
