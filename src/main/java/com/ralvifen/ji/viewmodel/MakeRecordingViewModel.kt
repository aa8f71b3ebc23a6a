/*
 * Fetches the text the user is asked to read aloud and uploads a recorded audio file with its
 * duration and name. Each request sends the saved "login_access" token as a Bearer header. Calls
 * run on the IO scheduler and reply on the main thread. Each reply body is parsed with fastjson
 * and split on status_code: 200 posts a string to the success LiveData, while any other status or
 * a failed call posts a message to the paired error LiveData. All four fields hold plain strings,
 * so observers never see the parsed beans.
 */
package com.ralvifen.ji.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.MakeRecordingBean
import com.ralvifen.ji.bean.VoiceTextBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers

class  MakeRecordingViewModel : CommonViewModel(){

    /**
     * 上传音频成功的livedata
     */
    val geVoiceInfoEvent = MutableLiveData<String>()

    /**
     * 上传音频失败的livedata
     */
    val getVoiceEventonError = MutableLiveData<String>()

    /**
     * 发音文本成功的livedata
     */
    val geUserVoiceTextInfoEvent = MutableLiveData<String>()

    /**
     * 发音文本失败的livedata
     */
    val getUserVoiceTextEventonError = MutableLiveData<String>()



    /**
     * 获取发音文本
     */
    fun getUserVoiceText() {
        // The token is read fresh on each call, so a later login takes effect on the next request.
        val access = SPStaticUtils.getString("login_access")
        httpApi.getUserVoiceText("Bearer $access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getUserVoiceTextEventonError.postValue(e.showCustomMsg)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val jsonString = responseBody.string()
                    Log.d("CommonTag", jsonString)
                    // 解析 JSON 字符串为 VoiceTextBean 对象
                    val voiceText = JSON.parseObject(jsonString, VoiceTextBean::class.java)
                    if(voiceText.status_code == 200){
                        // Only the data field is forwarded; the status and message are dropped
                        // once status_code is 200.
                        geUserVoiceTextInfoEvent.postValue(voiceText.data)
                    }else{
                        getUserVoiceTextEventonError.postValue(voiceText.message)
                    }
                }
            })
    }


    /**
     * 上传音频
     * cacheUri：音频文件
     * duration：音频时长
     * alias：音频名称
     */
    fun getVoice(cacheUri: Uri, duration: String, alias: String) {
        val access = SPStaticUtils.getString("login_access")

        // Only the Uri's path is used to locate the file, and its scheme and authority are
        // ignored.
        val file: File = File(cacheUri.path)
        Log.d("CommonTag", file.path)
        val fileName=file.name
        // 将 File 转换为 RequestBody
        val contentType: MediaType? = MultipartBody.FORM
        // The part is named "file" and keeps the file's own name. asRequestBody reads the file
        // when the request body is written, not here, so the file must still exist when the upload
        // runs on the IO thread.
        val audio = MultipartBody.Part.createFormData("file",fileName,file.asRequestBody(contentType))
        // duration is sent as the raw string given, so "12" is sent as "12" with no unit
        // conversion or validation.
        val durationPart = duration.toRequestBody(contentType)
        val aliasPart = alias.toRequestBody(contentType)

        httpApi.getVoice("Bearer $access", audio, durationPart, aliasPart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    // A failed upload, for example a timeout, posts showCustomMsg text to the same
                    // error field used for server rejections.
                    getVoiceEventonError.postValue(e.showCustomMsg)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val jsonString = responseBody.string()
                    Log.d("CommonTag", jsonString)
                    // 解析 JSON 字符串为 MakeRecordingBean 对象
                    val recording = JSON.parseObject(jsonString, MakeRecordingBean::class.java)
                    if(recording.status_code == 200){
                        // On success the event carries the server's message text, not any fields
                        // of the parsed MakeRecordingBean.
                        geVoiceInfoEvent.postValue(recording.message)
                    }else{
                        getVoiceEventonError.postValue(recording.message)
                    }
                }
            })
    }
}
