/*
 * Fetches the home banner and the style list for the signed-in user and publishes each outcome
 * through paired success and error LiveData fields that the screen observes. Both requests read
 * the token saved under "login_access", send it as a Bearer header through httpApi, run the call
 * on the IO scheduler and handle the reply on the main thread. Each reply arrives as a raw body
 * that is read to text and parsed with fastjson. The banner call then splits on status_code, while
 * the style call posts whatever it parsed.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.BannerBean
import com.ralvifen.ji.bean.HomeBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.library_base.ext.showCustomMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.HttpException
import io.reactivex.schedulers.Schedulers

class  HomeViewModel : CommonViewModel(){

    /**
     * 定义获取成功的livedata
     */
    val getStyleInfoEvent = MutableLiveData<HomeBean>()

    /**
     * 定义获取失败的livedata
     */
    val getStylefoEventonError = MutableLiveData<String>()

    /**
     * 获取Banner信息成功的livedata
     */
    val getHomePageBannerInfoEvent = MutableLiveData<BannerBean>()
    /**
     * 定义获取Banner失败的livedata
     */
    val getHomePageBannerfoEventonError = MutableLiveData<String>()

    /**
     * 获取主页Banner
     */
    fun GetHomePageBanner() {
        // The token is read again on every call, so a token saved after login is used by the next
        // request without recreating this view model.
        val access = SPStaticUtils.getString("login_access")
        httpApi.getHomePageBanner("Bearer $access")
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
                    // Transport and HTTP failures reach observers as showCustomMsg text, on the
                    // same field that also receives server-side rejections from onNext.
                    getHomePageBannerfoEventonError.postValue(e.showCustomMsg)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    // string() reads the whole body and can be consumed only once, so the text is
                    // kept in jsonString and reused for both the log and the parser.
                    val jsonString = responseBody.string()
                    Log.d("CommonTag", jsonString)
                    // 解析 JSON 字符串为 BannerBean 对象
                    val bannerBean = JSON.parseObject(jsonString, BannerBean::class.java)
                    // A reply can succeed at the HTTP level and still carry a non-200 status_code
                    // in its JSON; for example, a body with status_code 401 sends its message to
                    // the error event, not to the banner event.
                    if(bannerBean.status_code == 200){
                        getHomePageBannerInfoEvent.postValue(bannerBean)
                    }else{
                        getHomePageBannerfoEventonError.postValue(bannerBean.message)
                    }
                }
            })
    }


    /**
     * 请求风格
     */
    fun postStyle(type: String) {
        val access = SPStaticUtils.getString("login_access")
        httpApi.getStyle("Bearer $access", type)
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
                    // 处理HTTP错误
                    if (e is HttpException) {
                        // 获取HTTP状态码
                        val statusCode = e.code()
                        Log.d("CommonTag", "HTTP Status Code: $statusCode")

                        // A 401 only shows a toast asking the user to log in again; nothing is
                        // posted to getStylefoEventonError, so observers of that field never see
                        // this case.
                        if (statusCode == 401) {
                            ToastUtils.make().show("登录超时，请重新登录")
                        }else{
                            getStylefoEventonError.postValue(e.showCustomMsg)
                        }
                    } else {
                        Log.d("CommonTag", e.showCustomMsg)
                        getStylefoEventonError.postValue(e.showCustomMsg)
                    }
                }


                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val jsonString = responseBody.string()
                    Log.d("CommonTag", jsonString)
                    // 解析 JSON 字符串为 HomeBean 对象
                    val homeBean = JSON.parseObject(jsonString, HomeBean::class.java)
                    // Unlike the banner request, no status_code check is made here, so observers
                    // receive the parsed HomeBean whatever status it carries.
                    getStyleInfoEvent.postValue(homeBean)
                }
            })
    }
}
