/*
 * Fetches the user's finished dynamic avatar videos ten per page and asks the server to
 * re-synthesize one video. Both calls use the inherited httpApi on the IO scheduler, with results
 * delivered on the main thread. The list arrives as a parsed VideoListBean. The re-synthesis reply
 * is parsed into the same bean type only to read status_code and message. Each call reads the
 * access token from SPStaticUtils. A 401 on the list call clears the stored session keys and the
 * guide flag before reporting the error.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.VideoListBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.library_base.ext.getShowCustomMsg

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

import retrofit2.HttpException

import java.net.HttpURLConnection
import io.reactivex.schedulers.Schedulers

class MineDynamicAvatarViewModel : CommonViewModel() {
    //获取的已完成的动态形象
    val getVideoListInfoEvent = MutableLiveData<VideoListBean>()
    val getVideoListEventonError = MutableLiveData<String?>()
    //重新合成的动态形象
    val getSynthesisInfoEvent = MutableLiveData<String?>()
    val getSynthesisEventonError = MutableLiveData<String?>()

    /** 获取已完成的动态形象 */
    fun getVideoList(page: Int) {
        val login_access = SPStaticUtils.getString("login_access")
        // The page size is fixed at 10, and page is forwarded unchanged.
        httpApi.getVideoList("Bearer " + login_access,page,10)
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
                        VideoListBean::class.java
                    )
                    // A reply with HTTP 200 but a body status_code other than 200, such as 500, is
                    // treated as a failure, and only its message is kept.
                    if (Info.status_code == 200) {
                        getVideoListInfoEvent.postValue(Info)
                    } else {
                        getVideoListEventonError.postValue(Info.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // 捕捉请求异常
                    Log.d("CommonTag",getShowCustomMsg(e))
                    if (e is HttpException) {
                        val code = e.code()
                        Log.d("CommonTag", "HTTP Status Code: $code")
                        // 根据不同的HTTP状态码处理错误
                        when (code) {
                            // A 204 has no case of its own here and falls to the else branch as an
                            // ordinary error message.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // 请求未授权，需要重新登录
                                SPStaticUtils.put("login_name", "")
                                SPStaticUtils.put("login_phone", "")
                                SPStaticUtils.put("login_avatar", "")
                                SPStaticUtils.put("login_refresh", "")
                                SPStaticUtils.put("login_access", "")
                                // Clears the same five login keys as the history screen and resets
                                // the guide flag. No navigation happens here, only the error post
                                // below.
                                LocalDataManager.putIsGuide(false)
                                getVideoListEventonError.postValue(getShowCustomMsg(e))
                            }
                            else -> getVideoListEventonError.postValue(getShowCustomMsg(e))
                        }
                    } else {
                        Log.d("CommonTag",getShowCustomMsg(e))
                        getVideoListEventonError.postValue(getShowCustomMsg(e))
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /** 重新合成动态形象
     * @param video_id 视频ID
     * */
    fun getSynthesis(video_id:String) {
        val login_access = SPStaticUtils.getString("login_access")
        httpApi.getSynthesis("Bearer " + login_access,video_id)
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
                    // VideoListBean is reused because only status_code and message are read from
                    // this reply.
                    val Info = JSON.parseObject(
                        string,
                        VideoListBean::class.java
                    )
                    if (Info.status_code==200){
                        getSynthesisInfoEvent.postValue(Info.message)
                    } else{
                        getSynthesisEventonError.postValue(Info.message)
                    }


                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag",getShowCustomMsg(e))
                    // Any failure, including a 401, only posts the converted message. The stored
                    // session is left untouched on this path.
                    getSynthesisEventonError.postValue(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
}
