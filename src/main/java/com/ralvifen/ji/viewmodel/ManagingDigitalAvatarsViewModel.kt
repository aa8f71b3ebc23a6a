/*
 * Loads, uploads, deletes and changes the status of digital avatar images for the signed-in user,
 * and reports each outcome through paired success and error LiveData fields that the UI observes.
 * Three of the calls go through the inherited httpApi as RxJava streams that run on the IO
 * scheduler and deliver on the main thread. The upload instead builds a multipart request with
 * OkHttpUtils and a callback bound to a Context. Every call reads the access token from
 * SPStaticUtils under "login_access" at call time and sends it as a Bearer header, so whatever
 * token is stored at that moment is used.
 */
package com.ralvifen.ji.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.luck.picture.lib.entity.LocalMedia
import com.ralvifen.ji.bean.PicturelistBean
import com.ralvifen.ji.bean.PicturesBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.widget.MyCallback
import com.ralvifen.library_base.BaseConstant
import com.ralvifen.library_base.ext.getShowCustomMsg
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.HttpException

import java.io.File
import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

/**
 * Each method starts its own request. Results of overlapping calls land on the same LiveData
 * field, where a later postValue can replace an earlier value before observers see it.
 */
class ManagingDigitalAvatarsViewModel : CommonViewModel(){
    //获取的数字人形象列表
    val getPicturelistInfoEvent = MutableLiveData<PicturelistBean>()
    /**
     * Receives the server message for list replies whose status_code is not 200, and the converted
     * error text for failures other than a 401. A 401 posts nothing here.
     */
    val getPicturelistEventonError = MutableLiveData<String?>()

    //上传数字人形象
    val getPicturesInfoEvent = MutableLiveData<PicturesBean>()
    //删除数字人形象
    val getDelpictureInfoEvent = MutableLiveData<PicturelistBean>()
    /**
     * Fed only from onError. A reply that parses is posted to getDelpictureInfoEvent whatever its
     * status_code, so observers of that field must check status_code themselves.
     */
    val getDelpicturetEventonError = MutableLiveData<String?>()

    //更新数字人形象状态
    val getPicturestatusInfoEvent = MutableLiveData<PicturelistBean>()
    val getPicturestatusEventonError = MutableLiveData<String?>()

    //删除数字人形象
    fun postDelpicture(
        key: String,
    ) {
        val login_access = SPStaticUtils.getString("login_access")
        httpApi.getDelpicture("Bearer " + login_access, key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    // string() reads the whole body into memory and can be consumed only once, so
                    // the text is kept in a local before parsing.
                    val string = responseBody.string()
                    val Info = JSON.parseObject(
                        string,
                        PicturelistBean::class.java
                    )
                    // Posted without a status_code check, unlike postPicturelist, so a rejection
                    // reported in the body arrives here as a success event.
                    getDelpictureInfoEvent.postValue(Info)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getDelpicturetEventonError.postValue(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    //获取数字人形象列表
    fun postPicturelist(
    ) {
        val login_access = SPStaticUtils.getString("login_access")
        httpApi.getPicturelist("Bearer " + login_access)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val string = responseBody.string()
                    Log.d("CommonTag", string)
                    val Info = JSON.parseObject(
                        string,
                        PicturelistBean::class.java
                    )
                    // Only a body status_code of 200 counts as success. For example, an HTTP 200
                    // reply carrying status_code 403 forwards its message to the error field
                    // instead.
                    if (Info.status_code==200){
                        getPicturelistInfoEvent.postValue(Info)
                    } else{
                        getPicturelistEventonError.postValue(Info.message)
                    }


                }

                override fun onError(e: Throwable) {
                    super.onError(e)


                    if (e is HttpException) {
                        // A 401 tears the session down instead of reporting an error, so the list
                        // screen's error observer is not notified in this case.
                        if (e.code() == 401) {
                            // Closes all open activities before the stored credentials are blanked
                            // and the login route is opened with a toast.
                            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                            // Blanks name, phone, avatar, refresh token and access token. Until
                            // login stores a new token, later requests from these methods send
                            // "Bearer " followed by an empty string.
                            SPStaticUtils.put("login_name", "")
                            SPStaticUtils.put("login_phone", "")
                            SPStaticUtils.put("login_avatar", "")
                            SPStaticUtils.put("login_refresh", "")
                            SPStaticUtils.put("login_access", "")
                            RouterManager.gotoLogin("退出")
                            ToastUtils.make().show("登录超时，请重新登录")
                        } else {
                            getPicturelistEventonError.postValue(getShowCustomMsg(e))

                        }
                    } else {
                        getPicturelistEventonError.postValue(getShowCustomMsg(e))
                    }

                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * @param name 数字人形象名字
     */
    fun postPictures(mediaList:List<LocalMedia>,name:String,context: Context){
        // Sends every selected item's compressed file in one multipart request under the field
        // "images", with the avatar name in the query string. For example, the name "my avatar" is
        // encoded as "my+avatar".
        val login_access = SPStaticUtils.getString("login_access")
        val files=HashMap<String,File>()
        // The map key is the file name. If two selected items have compressed files with the same
        // name, they collapse into one entry, and only the later one is uploaded.
        mediaList.indices.forEach {
            val imgFile = File(mediaList[it].compressPath)
            val imgName = imgFile.name
            files.put(imgName,imgFile)

        }
        // 上传耗时较长，超时设为300秒
        OkHttpUtils
            .initClient(
                OkHttpClient.Builder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS).build()
            )

        // The avatar name is URL-encoded into the query string of the upload address.
        OkHttpUtils
            .post()
            .url(BaseConstant.BASE_URL + "upload/pictures/?name="+URLEncoder.encode(name, "UTF-8"))
            .addHeader("Authorization",  "Bearer "+login_access)
            .files("images",files)
            .build()
            .execute(object : MyCallback(context) {
                // MyCallback calls this with the response text. The parsed PicturesBean is posted
                // as is, with no status_code check, and this class has no separate error field for
                // uploads.
                override fun paseData(res: String?) {


                    val Info = JSON.parseObject(
                        res,
                        PicturesBean::class.java
                    )
                    getPicturesInfoEvent.postValue(Info)

                }
            })
    }

    //更新数字人形象状态
    fun postPicturestatus(
        key: String,
        status:String
    ) {
        val login_access = SPStaticUtils.getString("login_access")
        httpApi.getPicturestatus("Bearer " + login_access,key,status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val string = responseBody.string()
                    val Info = JSON.parseObject(
                        string,
                        PicturelistBean::class.java
                    )
                    // As with deletion, the bean is posted whatever its status_code. Only
                    // transport or HTTP failures reach getPicturestatusEventonError.
                    getPicturestatusInfoEvent.postValue(Info)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getPicturestatusEventonError.postValue(getShowCustomMsg(e))
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
}
