/*
 * Sends a synthesis request built from an image URL, a voice id, text and an original-sound flag,
 * and reports the outcome through two LiveData fields. Each argument becomes its own form-data
 * part, and the saved access token goes in a Bearer header. The call runs on the io scheduler,
 * with results delivered on the main thread. Success needs two checks: the transport must succeed,
 * and the parsed body's own status_code must be 200.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.ralvifen.ji.bean.AvatarBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.blankj.utilcode.util.SPStaticUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductionViewModel : CommonViewModel() {

    val getSynthesisEventonInfo: MutableLiveData<AvatarBean> = MutableLiveData()
    val getSynthesisEventonError: MutableLiveData<String> = MutableLiveData()



    // 合成
    fun PostSynthesis(
        image_url: String,
        voice_id: String,
        text: String,
        is_original_sound: String
    ) {
        val token = SPStaticUtils.getString("login_access")
        // All four values are sent as plain strings with the multipart form media type, and they
        // are passed to getSynthesis in this same order.
        val imageUrlPart: RequestBody = RequestBody.create(MultipartBody.FORM, image_url)
        val voiceIdPart: RequestBody = RequestBody.create(MultipartBody.FORM, voice_id)
        val textPart: RequestBody = RequestBody.create(MultipartBody.FORM, text)
        val isOriginalSoundPart: RequestBody =
            RequestBody.create(MultipartBody.FORM, is_original_sound)
        httpApi.getSynthesis(
            "Bearer $token",
            imageUrlPart,
            voiceIdPart,
            textPart,
            isOriginalSoundPart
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

                val synthesisInfo = t.string()
                Log.d("CommonTag", synthesisInfo)
                val synthesisBean = JSON.parseObject(synthesisInfo, AvatarBean::class.java)
                // The body's status_code is separate from the HTTP status. A reply that arrives
                // normally but carries, say, status_code 400 goes to the error LiveData with the
                // server's message.
                if (synthesisBean.status_code == 200) {
                    getSynthesisEventonInfo.postValue(synthesisBean)
                } else {
                    getSynthesisEventonError.postValue(synthesisBean.message)
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTag", e.showCustomMsg)
                // Transport and HTTP failures end up here instead, and observers receive the
                // showCustomMsg text.
                getSynthesisEventonError.postValue(e.showCustomMsg)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }
}
