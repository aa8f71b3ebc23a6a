/*
 * Sends a purchase request for a picture, loads a picture description, marks a style as favorite
 * and fetches the LoRA list. Every call runs on the IO scheduler and hands results to the main
 * thread through LiveData pairs, one for results and one for errors. Only the purchase call checks
 * status_code in the body and branches on HTTP error codes. The other three post whatever bean
 * fastjson parses. Every call except the LoRA list sends the token from "login_access" as a Bearer
 * header.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.DetailGenerationBean
import com.ralvifen.ji.bean.LoRasBean
import com.ralvifen.ji.bean.VoiceTextBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DetailGenerationViewModel :CommonViewModel(){

    /**
     * Sends picture and id as form parts and parses the reply as VoiceTextBean. The outcome goes
     * to getPurchaseInfoEvent or getPurchaseEventonError.
     */
    fun  PostPurchase(picture:String,id:String){
        val token = SPStaticUtils.getString("login_access")
        val typePart = RequestBody.create(MultipartBody.FORM, picture);
        val idPart: RequestBody =
            RequestBody.create(MultipartBody.FORM, id)
        httpApi.getPurchase("Bearer $token", typePart,idPart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.toString())
                    // Error routing: an HttpException with code 204 posts the literal "204", code
                    // 401 posts nothing, and any other code or non-HTTP failure posts
                    // showCustomMsg.
                    if (e is HttpException) {
                       var code= e.code()
                        Log.d("CommonTag", code.toString())
                        when(code){
                            204 -> {
                                // A fixed string lets observers match this case exactly instead of
                                // parsing a message.
                                getPurchaseEventonError.postValue("204")

                            }
                            401 -> {
                                // unauthorized: no error is posted
                            }
                            else->{
                                getPurchaseEventonError.postValue(e.showCustomMsg)
                            }
                        }

                    }else{
                        Log.d("CommonTag", e.showCustomMsg)
                        getPurchaseEventonError.postValue(e.showCustomMsg)
                    }}

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    val body = data.string()
                    Log.d("CommonTag", body)
                    val bean = JSON.parseObject(body, VoiceTextBean::class.java)
                    // A body status_code other than 200 sends the server message to the error
                    // field even though the HTTP call succeeded.
                    if (bean.status_code == 200) {

                        getPurchaseInfoEvent.postValue(bean)
                    } else {
                        getPurchaseEventonError.postValue(bean.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * The first three pairs of fields serve getPicdesc, postLoRas and postFavorite. The purchase
     * pair follows below.
     */
    val gePicdescInfoEvent: MutableLiveData<DetailGenerationBean> = MutableLiveData()
    val getPicdescfoEventonError: MutableLiveData<String> = MutableLiveData()

    val getLoRasInfoEvent: MutableLiveData<LoRasBean> = MutableLiveData()
    val getLoRasfoEventonError: MutableLiveData<String> = MutableLiveData()

    val getFavoritefoEvent: MutableLiveData<DetailGenerationBean> = MutableLiveData()
    val getFavoriteEventonError: MutableLiveData<String> = MutableLiveData()


    val getPurchaseInfoEvent: MutableLiveData<VoiceTextBean> = MutableLiveData()
    val getPurchaseEventonError: MutableLiveData<String> = MutableLiveData()
    /**
     * The description bean is posted as parsed. No status_code check is made, so server-side
     * failures also reach gePicdescInfoEvent.
     */
    fun getPicdesc(id: String) {
        val token = SPStaticUtils.getString("login_access")
        httpApi.getPicdesc("Bearer $token", id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getPicdescfoEventonError.postValue(e.showCustomMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    val body = data.string()
                    Log.d("CommonTag", body)
                    val bean = JSON.parseObject(body, DetailGenerationBean::class.java)
                    gePicdescInfoEvent.postValue(bean)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
    fun postFavorite(style_id: String) {
        val token = SPStaticUtils.getString("login_access")
        // A non-numeric id such as "12a" throws NumberFormatException here, before any request.
        // Neither LiveData fires and the exception reaches the caller.
        val styleId = style_id.toInt()
        httpApi.getFavorite("Bearer $token", styleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getFavoriteEventonError.postValue(e.showCustomMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    val body = data.string()
                    Log.d("CommonTag", body)
                    val bean = JSON.parseObject(body, DetailGenerationBean::class.java)
                    // Like getPicdesc, this posts the parsed bean without a status check.
                    getFavoritefoEvent.postValue(bean)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
    /**
     * This call passes no token, unlike the other requests here. Its result is posted as a
     * LoRasBean without a status check.
     */
    fun postLoRas() {
        httpApi.getLoRas()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getLoRasfoEventonError.postValue(e.showCustomMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: ResponseBody) {
                    super.onNext(data)
                    val body = data.string()
                    Log.d("CommonTag", body)
                    val bean = JSON.parseObject(body, LoRasBean::class.java)
                    getLoRasInfoEvent.postValue(bean)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
}
