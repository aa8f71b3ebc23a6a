/*
 * Loads the user's video history ten entries per page and deletes history entries. Each call goes
 * through the inherited httpApi as an RxJava stream run on the IO scheduler and observed on the
 * main thread. Results go to paired success and error LiveData: the history list arrives as raw
 * JSON text, and a deletion as the server's message. Both calls read the access token from
 * SPStaticUtils at call time. A 401 on the history call clears the stored login data and the guide
 * flag before the error is posted.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.MineDigitaBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.library_base.ext.getShowCustomMsg

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

import retrofit2.HttpException

import java.net.HttpURLConnection
import io.reactivex.schedulers.Schedulers

class MineDigitalViewModel : CommonViewModel(){
    //获取的视频历史记录
    val getHistoriesInfoEvent = MutableLiveData<String>()
    val getHistoriesEventonError = MutableLiveData<String?>()
    //删除的视频历史记录
    val getDeleteHistoriesInfoEvent = MutableLiveData<String?>()
    val getDeleteHistoriesEventonError = MutableLiveData<String?>()

    /** 获取视频历史记录 */
    fun postHistories(page:Int) {
        val login_access = SPStaticUtils.getString("login_access")
        // The page size is fixed at 10, and the page argument is forwarded unchanged.
        httpApi.getHistories("Bearer " + login_access,page,10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val string = responseBody.string()
                    Log.d("CommonTag",string)
                    val Info = JSON.parseObject(
                        string,
                        MineDigitaBean::class.java
                    )

                    // The body is parsed only to read status_code and message. On 200 the original
                    // string, not Info, is posted.
                    if (Info.status_code == 200) {
                        getHistoriesInfoEvent.postValue(string)
                    } else {
                        getHistoriesEventonError.postValue(Info.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag",getShowCustomMsg(e))
                    // 捕捉请求异常
                    if (e is HttpException) {
                        val code = e.code()
                        Log.d("CommonTag", code.toString())
                        // 根据不同的HTTP状态码处理错误
                        when (code) {
                            // HTTP 204 is posted as the literal text "204" on the error field, so
                            // observers can tell this case apart only by comparing against that
                            // exact string.
                            HttpURLConnection.HTTP_NO_CONTENT -> getHistoriesEventonError.postValue("204")
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // 请求未授权，需要重新登录
                                SPStaticUtils.put("login_name", "")
                                SPStaticUtils.put("login_phone", "")
                                SPStaticUtils.put("login_avatar", "")
                                SPStaticUtils.put("login_refresh", "")
                                SPStaticUtils.put("login_access", "")
                                // This path does not close activities or open login. It resets the
                                // guide flag and then still posts the error message, so the
                                // observer of getHistoriesEventonError receives the 401 like any
                                // other failure.
                                LocalDataManager.putIsGuide(false)
                                getHistoriesEventonError.postValue(getShowCustomMsg(e))
                            }
                            else -> getHistoriesEventonError.postValue(getShowCustomMsg(e))
                        }
                    } else {
                        Log.d("CommonTag",getShowCustomMsg(e))
                        getHistoriesEventonError.postValue(getShowCustomMsg(e))
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }


    /**
     * 删除视频历史记录
     * @param ids 视频历史记录ID
     * */
    fun postDeleteHistories(ids:String) {
        val login_access = SPStaticUtils.getString("login_access")
        httpApi.getDeleteHistories("Bearer " + login_access,ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val string = responseBody.string()
                    Log.d("CommonTag",string)
                    val Info = JSON.parseObject(
                        string,
                        MineDigitaBean::class.java
                    )

                    if (Info.status_code == 200) {
                        // Success is signalled by posting the server's message, so observers
                        // should rely on which field fired, not on the message text, which may be
                        // null.
                        getDeleteHistoriesInfoEvent.postValue(Info.message)
                    } else {
                        getDeleteHistoriesEventonError.postValue(Info.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag",getShowCustomMsg(e))
                    // Every failure, including a 401, only posts the converted message. No stored
                    // login data is cleared on this path.
                    getDeleteHistoriesEventonError.postValue(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
}
