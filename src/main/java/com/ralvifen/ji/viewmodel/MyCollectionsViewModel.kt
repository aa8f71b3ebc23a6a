/*
 * Fetches the current user's favorites list and publishes the reply through LiveData for the
 * screen. The request carries the saved access token as a Bearer header, runs on the io scheduler
 * and is observed on the main thread. A successful body is parsed into MyCollectionsBean, and any
 * failure posts an error message. An HTTP 401 also wipes the stored login data, so the app treats
 * the user as signed out.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.MyCollectionsBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.HttpException
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MyCollectionsViewModel : CommonViewModel() {
    val getListfavoriteInfoEvent: MutableLiveData<MyCollectionsBean> = MutableLiveData()
    val getListfavoriteEventonError: MutableLiveData<String> = MutableLiveData()


    //我的收藏
    fun postListfavorite() {
        // The token is read on every call, so a value saved after an earlier call is the one sent.
        val token = SPStaticUtils.getString("login_access")
        httpApi.getListfavorite(
            "Bearer $token",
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
                // The body can be read only once, so the text is kept for both the log and the
                // parse.
                val collectionsInfo = t.string()
                Log.d("CommonTag", collectionsInfo)
                val collectionsBean = JSON.parseObject(collectionsInfo, MyCollectionsBean::class.java)
                getListfavoriteInfoEvent.postValue(collectionsBean)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTag1", e.showCustomMsg)
                // Only HttpException carries a status code; other failures, such as network
                // errors, fall to the else branch.
                if (e is HttpException) {
                    // 如果e是HttpException，获取HTTP状态码
                    val statusCode = e.code()
                    // 使用statusCode来处理不同的HTTP状态码
                    Log.d("CommonTag", "HTTP Status Code: $statusCode")
                    // For example, a 401 clears the session and then posts the message, while a
                    // 500 only posts the message.
                    if (statusCode == 401){
                        // 401：清除本地保存的昵称、手机号、头像、refresh和access
                        SPStaticUtils.put("login_name","")
                        SPStaticUtils.put("login_phone","")
                        SPStaticUtils.put("login_avatar","")
                        SPStaticUtils.put("login_refresh","")
                        SPStaticUtils.put("login_access","")
                        // The guide flag is reset together with the five login fields, so every
                        // piece of stored session state returns to its signed-out value.
                        LocalDataManager.putIsGuide(false)
                        getListfavoriteEventonError.postValue(e.showCustomMsg)
                    }else{
                        getListfavoriteEventonError.postValue(e.showCustomMsg)
                    }
                } else {
                    // 如果不是HttpException，执行其他错误处理
                    Log.d("CommonTag", e.showCustomMsg)
                    getListfavoriteEventonError.postValue(e.showCustomMsg)
                }

            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }




}
