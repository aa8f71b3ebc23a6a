/*
 * Fetches the user's voice list, deletes a voice and uploads a recorded audio file with its
 * duration and alias, each through an authenticated request built on httpApi. Every request runs
 * on the IO scheduler and is observed on the main thread. Each call reports back only through its
 * own pair of LiveData fields: one for success and one for an error string. In the success path
 * the response body is parsed with fastjson, and the status_code inside the JSON, not the HTTP
 * status, decides which field of the pair gets the value.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.ChooseSoundAvatarBean
import com.ralvifen.ji.bean.MakeRecordingBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.io.File
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ChooseSoundAvatarViewModel:CommonViewModel() {
    /**
     * The list call writes to this pair. The error field gets either the throwable's showCustomMsg
     * text or the server's message when status_code is not 200.
     */
    val getVoiceInfoEvent: MutableLiveData<ChooseSoundAvatarBean> = MutableLiveData()
    val getVoiceEventonError: MutableLiveData<String> = MutableLiveData()

    val getVoiceDeleteInfoEvent: MutableLiveData<ChooseSoundAvatarBean> = MutableLiveData()
    val getVoiceDeleteEventonError: MutableLiveData<String> = MutableLiveData()

    /**
     * Reads the token saved under "login_access" and sends it as a Bearer header. Observers of
     * getVoiceInfoEvent and getVoiceEventonError are the only way to get the result.
     */
    fun getVoice(is_train: String) {
        val token = SPStaticUtils.getString("login_access")
        // the list is always requested with an empty filter
        httpApi.getVoiceList("Bearer $token", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getVoiceEventonError.postValue(e.showCustomMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    // An OkHttp ResponseBody can be read only once, so the text is kept in one
                    // string that is both logged and parsed.
                    val body = data.string()
                    Log.d("CommonTag", body)
                    val bean = JSON.parseObject(body, ChooseSoundAvatarBean::class.java)
                    // For example, a body with status_code 500 still arrives through onNext, so
                    // its message goes to getVoiceEventonError rather than onError.
                    if (bean.status_code == 200) {
                        getVoiceInfoEvent.postValue(bean)
                    } else {
                        getVoiceEventonError.postValue(bean.message)
                    }

                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * The delete response is parsed into the same bean type as the list and goes to the delete
     * pair of LiveData, so list observers are not triggered.
     */
    fun getVoiceDelete(voice_id: String) {
        val token = SPStaticUtils.getString("login_access")
        httpApi.getVoiceDelete("Bearer $token", voice_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getVoiceDeleteEventonError.postValue(e.showCustomMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    val body = data.string()
                    Log.d("CommonTag", body)
                    val bean = JSON.parseObject(body, ChooseSoundAvatarBean::class.java)
                    if (bean.status_code == 200) {
                        getVoiceDeleteInfoEvent.postValue(bean)
                    } else {
                        getVoiceDeleteEventonError.postValue(bean.message)
                    }

                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * This pair serves the upload overload of getVoice. On success it carries only the server's
     * message string, not a bean.
     */
    val geVoiceInfoEvent: MutableLiveData<String> = MutableLiveData()
    val getVoicessEventonError: MutableLiveData<String> = MutableLiveData()

    /**
     * This overload is told apart from the list call by its three String parameters. The path is a
     * local file path, not a content URI; for "/cache/a.m4a" the part is sent with the filename
     * "a.m4a".
     */
    fun getVoice(cacheUri: String, duration: String, alias: String) {
        val token = SPStaticUtils.getString("login_access")
        val file = File(cacheUri)
        Log.d("CommonTag", file.path)
        val filename = file.name
        val requestFile: RequestBody =
            RequestBody.create(MultipartBody.FORM, file);
        // The server receives the audio under the form field name "file"; duration and alias
        // follow as separate plain form fields.
        val filePart = MultipartBody.Part.createFormData("file", filename, requestFile)
        val durationPart: RequestBody =
            RequestBody.create(MultipartBody.FORM, duration)
        val aliasPart: RequestBody =
            RequestBody.create(MultipartBody.FORM, alias)
        httpApi.getVoice("Bearer $token",   filePart, durationPart, aliasPart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getVoicessEventonError.postValue(e.showCustomMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    val body = data.string()
                    Log.d("CommonTag", body)
                    // Success and failure both deliver message text here. Observers can tell them
                    // apart only by which LiveData fires.
                    val bean = JSON.parseObject(body, MakeRecordingBean::class.java)
                    if (bean.status_code == 200) {
                        geVoiceInfoEvent.postValue(bean.message)
                    } else {
                        getVoicessEventonError.postValue(bean.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

}
