/*
 * Uploads a new avatar image and changes the username, reporting each server reply through
 * LiveData that a screen observes. Both calls read the saved access token at call time and send it
 * as a Bearer header. The avatar upload goes through OkHttpUtils with a callback. The rename goes
 * through the shared httpApi as an Rx stream that runs on the io scheduler and is observed on the
 * main thread. Both replies are parsed into AvatarBean.
 */
package com.ralvifen.ji.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.luck.picture.lib.entity.LocalMedia
import com.ralvifen.ji.bean.AvatarBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.widget.MyCallback
import com.ralvifen.library_base.BaseConstant
import com.ralvifen.library_base.ext.showCustomMsg
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.io.File
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MineViewModel : CommonViewModel() {

    val getAvatarEventonError: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the parsed upload reply; postValue lets it be set from whichever thread the callback
     * runs on.
     */
    val getAvatarEventonInfo: MutableLiveData<AvatarBean> = MutableLiveData()


    // 上传头像（取第一张图片的压缩文件）
    fun PostAvatarstyle(
        context: Context,
        mediaList: List<LocalMedia>
    ) {
        val token = SPStaticUtils.getString("login_access")
        // Only the first selected item is sent, using its compressed file rather than the
        // original. An empty list throws here before any request is made.
        val files = File(mediaList[0].compressPath)
        Log.d("CommonTag", files.path)
        OkHttpUtils.post()
            .url(BaseConstant.BASE_URL + "upload/avatar/")
            .addHeader("Authorization", "Bearer $token")
            .addFile("file", files.name, files)
            .build()
            .execute(object : MyCallback(context) {
                override fun paseData(result: String?) {
                    // fastjson maps the raw reply text straight to AvatarBean, without checking
                    // any status field first.
                    var data = JSON.parseObject(result, AvatarBean::class.java)
                    getAvatarEventonInfo.postValue(data)
                }
            })
    }


    val getUpdateusernameEventonInfo: MutableLiveData<AvatarBean> = MutableLiveData()
    val getUpdateusernameEventonError: MutableLiveData<String> = MutableLiveData()



    // 更新用户名
    fun PostUpdateusernamestyle(
        username: String
    ) {
        val token = SPStaticUtils.getString("login_access")
        httpApi.getUpdateusername(
            "Bearer $token",
            username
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

                // string() consumes the body, so the text is kept in a local and used for both the
                // log and the parse.
                val usernameInfo = t.string()
                Log.d("CommonTag", usernameInfo)
                val usernameBean = JSON.parseObject(usernameInfo, AvatarBean::class.java)
                getUpdateusernameEventonInfo.postValue(usernameBean)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTag1", e.showCustomMsg)
                // The showCustomMsg text goes to observers as is, with no branching on the HTTP
                // status.
                getUpdateusernameEventonError.postValue(e.showCustomMsg)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }
}
