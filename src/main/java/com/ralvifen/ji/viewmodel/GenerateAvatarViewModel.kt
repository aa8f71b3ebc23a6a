/*
 * Builds a JSON request that asks the server to generate portraits from a description, base model,
 * LoRA, count, style and two weights. It sends the request with the stored Bearer token. The
 * parsed ModelsBean goes to one LiveData, and transport errors go to a paired error field, on the
 * main thread.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.ModelsBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class GenerateAvatarViewModel :CommonViewModel(){
    val getGenerateInfoEvent: MutableLiveData<ModelsBean> = MutableLiveData()
    val getGeneratefoEventonError: MutableLiveData<String> = MutableLiveData()

    /**
     * Some parameter names differ from the JSON keys: loras goes under "lora", w_param under
     * "style_weight" and h_param under "image_weight". For example, w_param 0.8 is sent as
     * "style_weight": 0.8.
     */
    fun getGeneratePortraits(model_desc: String, base_model: String, loras: String, nums: Int, model_style: String,w_param: Float,h_param: Float) {
        val jsonBody = JSONObject()
        jsonBody.put("model_desc", model_desc)
        jsonBody.put("base_model", base_model)
        jsonBody.put("lora", loras)
        jsonBody.put("nums", nums)
        jsonBody.put("model_style", model_style)
        jsonBody.put("style_weight", w_param)
        jsonBody.put("image_weight", h_param)
        val body: RequestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), jsonBody.toString())

        val token = SPStaticUtils.getString("login_access")

        httpApi.getGeneratePortraits("Bearer $token", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getGeneratefoEventonError.postValue(e.showCustomMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    val body = data.string()
                    Log.d("CommonTag", body)
                    val bean = JSON.parseObject(body, ModelsBean::class.java)


                    // The bean is posted without a status_code check. Observers must inspect it
                    // themselves to detect server-side failures.
                    getGenerateInfoEvent.postValue(bean)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })

    }
}
