package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.t_2
import com.ralvifen.ji.bean.HomeBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import o7.b
import okhttp3.ResponseBody

/**
 * Fetches the style list. The five filter values are passed to the request unchanged, as strings.
 */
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
        val token = t_2.f("login_access")
        getHttpApi().getStyles(
            "Bearer $token",
            latest,
            is_hot,
            is_limit_free,
            is_free,
            category_id
        ).subscribeOn(
            i8.a_2.b()
        ).observeOn(
            n7.a_2.a()
        ).subscribe(object : BaseObserver<ResponseBody> {
            override fun onSubscribe(d: b) {
                super.onSubscribe(d)

            }

            override fun onNext(t: ResponseBody) {
                super.onNext(t)

                // string() consumes the body, so it is read once and reused for logging and
                // parsing.
                val loginInfo = t.string()
                Log.d("Bearerlatest", loginInfo)
                val loginBean = JSON.parseObject(loginInfo, HomeBean::class.java)
                loginBean.data

                // The whole HomeBean is posted without any status check; observers decide whether
                // it holds usable data.
                getStyleInfoEvent.postValue(loginBean)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTag", e.showCustomMsg)
                Log.d("CommonTag", e.showCustomMsg)
                getStylefoEventonError.postValue(e.showCustomMsg)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }


}
