/*
 * Drives phone-number login. One request asks the server to send a verification code, and another
 * submits the phone, that code and two device identifiers. Neither call reads a saved token. Each
 * reply is read as raw text, parsed with fastjson and routed by its status_code: 200 goes to the
 * success LiveData, and any other value sends the server message to the matching error LiveData.
 * Transport failures also land on the error LiveData, as showCustomMsg text.
 */
package com.ralvifen.ji.viewmodel

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.ralvifen.ji.bean.LoginBean
import com.ralvifen.ji.bean.SendCodeBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers

/**
 * 登录视图模型
 */
class  LoginViewModel : CommonViewModel(){

    /**
     * 获取验证码失败的livedata
     */
    val getSendCodeEventonError = MutableLiveData<String>()

    /**
     * 获取验证成功的livedata
     */
    val getSendCodeEventInfoEvent = MutableLiveData<String>()

    /**
     * 登录成功的livedata
     */
    val getRegisterInfoEvent = MutableLiveData<LoginBean>()

    /**
     * 登录失败的livedata
     */
    val getRegisterEventonError = MutableLiveData<String>()

    /**
     * 登录
     * phone:账号
     * phone_code:验证码
     * equipment_id:uid 设备唯一id
     * equipment_sn:序列号 设备sn
     */
    fun PostRegister(phone: String, phone_code: String,context: Context) {
        // equipment_id is the device's ANDROID_ID. equipment_sn is Build.SERIAL, which can
        // be Build.UNKNOWN when the serial cannot be read.
        val myUid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val equipment_sn = Build.SERIAL
        Log.d("生成随机", "$myUid")
        Log.d("生成随机", "$equipment_sn")

        // Settings.Secure.getString can return null, and the string template then sends the
        // literal text "null" as the device id; equipment_sn is passed unchanged.
        httpApi.getRegister(phone,phone_code,"$myUid",equipment_sn)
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
                    // Network and HTTP failures share getRegisterEventonError with server
                    // rejections, so one observer covers both.
                    getRegisterEventonError.postValue(e.showCustomMsg)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    // The body can be read only once, so the text is held here for the log and for
                    // parsing.
                    val jsonString = responseBody.string()
                    Log.d("CommonTag", jsonString)
                    // 解析 JSON 字符串为 LoginBean 对象
                    val user = JSON.parseObject(jsonString, LoginBean::class.java)
                    // Only status_code 200 counts as a login. Any other value, such as 400, posts
                    // the server's message to getRegisterEventonError and leaves
                    // getRegisterInfoEvent unchanged.
                    if(user.status_code == 200){
                        getRegisterInfoEvent.postValue(user)
                    }else{
                        getRegisterEventonError.postValue(user.message)
                    }
                }
            })
    }



    /**
     * 获取验证码
     */
    fun PostSendCode(phone: String) {
        // The request carries only the phone number, with no Authorization header.
        httpApi.getSendCode(phone)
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
                    // A failed call posts showCustomMsg text, so the screen shows the same kind of
                    // message as a server rejection.
                    getSendCodeEventonError.postValue(e.showCustomMsg)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val jsonString = responseBody.string()
                    Log.d("CommonTag", jsonString)
                    // 解析 JSON 字符串为 SendCodeBean 对象
                    val sendCode = JSON.parseObject(jsonString, SendCodeBean::class.java)
                    // Only status 200 counts as sent; a rejection's text goes to the error event.
                    if (sendCode.status_code == 200) {
                        // The success event carries only the message string, so observers get
                        // display text rather than the parsed bean.
                        getSendCodeEventInfoEvent.postValue(sendCode.message)
                    } else {
                        getSendCodeEventonError.postValue(sendCode.message)
                    }
                }
            })
    }
}
