/*
 * Runs this screen group's REST calls and hands each result to the UI through a pair of LiveData
 * fields, one for success and one for errors. Each request method reads the stored login_access
 * token, sends it as a Bearer header through HttpApi on the io scheduler, and handles the answer
 * on the main thread. A response body is read as text, parsed with fastjson into a bean, and
 * routed by its status_code: 200 goes to the success LiveData, anything else posts the bean's
 * message to the error LiveData. A transport failure posts e.showCustomMsg to the same error
 * LiveData. PostTatesmodel and PostTatesmodelstyle add a repeating request driven by the shared
 * Timer, which onCleared also stops.
 */
package com.ralvifen.ji.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.bean.AppVersionBean
import com.ralvifen.ji.bean.AvatarBean
import com.ralvifen.ji.bean.FeedbackListBean
import com.ralvifen.ji.bean.GuidePageBean
import com.ralvifen.ji.bean.StytleTypesBean
import com.ralvifen.ji.bean.UnlockCloneBean
import com.ralvifen.ji.bean.VideoDemoBean
import com.ralvifen.ji.bean.VoiceTextBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.http.HttpApi
import com.ralvifen.ji.http.HttpApiManager
import com.ralvifen.library_base.base.BaseViewModel
import com.ralvifen.library_base.ext.showCustomMsg

import java.util.Timer
import java.util.TimerTask

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.apache.log4j.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Declared open so screen-specific view models can extend it and share these requests and LiveData
 * fields.
 */
open class CommonViewModel : BaseViewModel() {

    /**
     * Taken from the HttpApiManager singleton once, when the view model is built; every request
     * method below goes through this one instance.
     */
    val httpApi: HttpApi = HttpApiManager.get().httpApi
    /**
     * This one Timer backs the PostTatesmodel polling loop. java.util.Timer starts its thread when
     * constructed; the PostTatesmodelstyle callbacks and onCleared cancel it.
     */
    private val timermodel = Timer()

    /**
     * start is required by BaseViewModel; this class needs no setup, because every request is
     * started by an explicit call from the UI.
     */
    override fun start() {
    }

    /**
     * Runs when the owning lifecycle scope is destroyed; calling super first keeps BaseViewModel's
     * own cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        // Stops a PostTatesmodel loop that is still running, so its timer thread cannot keep
        // sending requests after the screen is gone.
        timermodel.cancel()
    }

    companion object {
        private const val pageSize = 20
        private val logger = Logger.getLogger(CommonViewModel::class.java)
    }

    /**
     * The fields come in pairs: the InfoEvent field carries the parsed success value and the
     * EventonError field carries a message. Both are posted with postValue, so observers get the
     * latest value on the main thread.
     */
    val getFeedbackInfoEvent = MutableLiveData<String>()
    val getFeedbackEventonError = MutableLiveData<String?>()

    /**
     * Filled by getFeedbackList with the whole parsed bean when status_code is 200.
     */
    val getFeedbackListInfoEvent = MutableLiveData<FeedbackListBean>()
    val getFeedbackListEventonError = MutableLiveData<String?>()

    /**
     * getGuidePage only posts server-side failures to getGuidePageEventonError; a transport error
     * on that call is logged and reaches no LiveData.
     */
    val getGuidePageInfoEvent = MutableLiveData<GuidePageBean>()
    val getGuidePageEventonError = MutableLiveData<String?>()

    /**
     * Written by getGuidePageModify, which parses its reply into the same GuidePageBean type that
     * getGuidePage uses.
     */
    val getGuidePageModifyInfoEvent = MutableLiveData<GuidePageBean>()
    val getGuidePageModifyEventonError = MutableLiveData<String?>()
    /**
     * getBalance parses its reply as VoiceTextBean, so observers of this field receive that type.
     */
    val getBalanceInfoEvent = MutableLiveData<VoiceTextBean>()
    val getBalanceEventonError = MutableLiveData<String?>()

    /**
     * Each successful getPicturePictureList call posts one page, so observers see pages one at a
     * time rather than a merged list.
     */
    val getPicturePictureListInfoEvent = MutableLiveData<UnlockCloneBean>()
    val getPicturePictureListEventonError = MutableLiveData<String?>()

    val getStytleTypesInfoEvent = MutableLiveData<StytleTypesBean>()
    val getStytleTypesEventonError = MutableLiveData<String?>()

    /**
     * getUserReportInfoEvent below reuses AppVersionBean, so observers of the two fields receive
     * the same type from different endpoints.
     */
    val getAppVersionInfoEvent = MutableLiveData<AppVersionBean>()
    val getAppVersionEventonError = MutableLiveData<String?>()

    val getUserReportInfoEvent = MutableLiveData<AppVersionBean>()
    val getUserReportEventonError = MutableLiveData<String?>()
    /**
     * Fed by the no-argument getUserReport, which parses the reply as FeedbackListBean; the
     * getUserReport(content) overload writes to the pair above instead.
     */
    val getUserReportListInfoEvent = MutableLiveData<FeedbackListBean>()
    val getUserReportListEventonError = MutableLiveData<String?>()

    val getVideoDemoInfoEvent = MutableLiveData<VideoDemoBean>()
    val getVideoDemoEventonError = MutableLiveData<String?>()

    /**
     * getCancelAccount parses its reply as VideoDemoBean, the same type getVideoDemo uses.
     */
    val getCancelAccountInfoEvent = MutableLiveData<VideoDemoBean>()
    val getCancelAccountEventonError = MutableLiveData<String?>()

    /**
     * Submits feedback text. On success it posts only bean.message, a String, not the parsed bean.
     */
    fun PostFeedback(content: String) {
        // Read on every call rather than cached, so a token saved after this view model was built
        // is used by the next request.
        val login_access = SPStaticUtils.getString("login_access")

        // Wraps the text as a multipart/form-data request body part, which is the form
        // HttpApi.getFeedback takes.
        val content = content.toRequestBody(MultipartBody.FORM)
        httpApi.getFeedback("Bearer $login_access", content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                // Transport or HTTP-layer failures end here, after BaseObserver's own handling;
                // the readable message goes to the error LiveData.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getFeedbackEventonError.postValue(e.showCustomMsg)

                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    // string() consumes the body, so it can be read only once; the text is kept in
                    // message for both the log and the parse.
                    val message: String = responseBody.string()
                    Log.d("CommonTag", message)

                    // The reply is parsed as AvatarBean; only its status_code and message are used
                    // here.
                    val bean: AvatarBean = JSON.parseObject<AvatarBean>(
                        message,
                        AvatarBean::class.java
                    )
                    // Success is decided by the status_code inside the JSON, not by the HTTP
                    // status, so a reply carrying any other code takes the error branch.
                    if (bean.status_code == 200) {
                        getFeedbackInfoEvent.postValue(bean.message)
                    } else {
                        getFeedbackEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Sends one state request. It is the unit of work that PostTatesmodel repeats; it posts to no
     * LiveData and only logs the outcome.
     */
    fun PostTatesmodelstyle(run_state: String) {
        val login_access = SPStaticUtils.getString("login_access")

        // run_state is passed to HttpApi.gettates as a plain String, with the same Bearer header
        // as the other requests.
        httpApi.gettates("Bearer $login_access", run_state)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                // Logs the failure, then cancels the shared timer, so an error also ends the
                // polling loop.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    timermodel.cancel()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                // Any reply counts as an answer here: the body is logged and the timer cancelled
                // without parsing it or checking status_code.
                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTag", message)
                    // Because cancel applies to timermodel itself, the first answer stops all
                    // future ticks, including ticks already scheduled while this request was in
                    // flight.
                    timermodel.cancel()
                }
            })

    }

    /**
     * Fetches version data and posts the whole AppVersionBean on status_code 200, so observers can
     * read any of its fields.
     */
    fun getAppVersion() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getAppVersion("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getAppVersionEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    val bean: AppVersionBean = JSON.parseObject(
                        message,
                        AppVersionBean::class.java
                    )
                    // Example: a reply with status_code 200 posts the bean to
                    // getAppVersionInfoEvent; a reply with any other code posts only its message
                    // text to getAppVersionEventonError.
                    if (bean.status_code == 200) {
                        getAppVersionInfoEvent.postValue(bean)
                    } else {
                        getAppVersionEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Same request-and-route flow as getAppVersion, with the reply parsed as VoiceTextBean and
     * written to the balance pair.
     */
    fun getBalance() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getBalance("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getBalanceEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    val bean: VoiceTextBean = JSON.parseObject(
                        message,
                        VoiceTextBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getBalanceInfoEvent.postValue(bean)
                    } else {
                        getBalanceEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Calls the cancel-account endpoint with only the Bearer header and reports through the
     * getCancelAccount LiveData pair.
     */
    fun getCancelAccount() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getCancelAccount("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getCancelAccountEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    val bean: VideoDemoBean = JSON.parseObject(
                        message,
                        VideoDemoBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getCancelAccountInfoEvent.postValue(bean)
                    } else {
                        getCancelAccountEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Loads the user's feedback entries; the whole FeedbackListBean goes to observers on
     * status_code 200.
     */
    fun getFeedbackList() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getFeedbackList("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getFeedbackListEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTag", message)

                    val bean: FeedbackListBean = JSON.parseObject(
                        message,
                        FeedbackListBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getFeedbackListInfoEvent.postValue(bean)
                    } else {
                        getFeedbackListEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Loads the guide page; unlike the other calls, its onError does not post to LiveData.
     */
    fun getGuidePage() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getGuidePage("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                // After logging, nothing is posted, so a UI waiting on either guide-page LiveData
                // gets no signal when this request fails to reach the server.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)

                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTag", message)

                    val bean: GuidePageBean = JSON.parseObject(
                        message,
                        GuidePageBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getGuidePageInfoEvent.postValue(bean)
                    } else {
                        getGuidePageEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Sends one key and value pair to the guide-page modify endpoint and reports through the
     * getGuidePageModify LiveData pair.
     */
    fun getGuidePageModify(key: String, value: String) {
        val login_access = SPStaticUtils.getString("login_access")
        // Both parts are wrapped as multipart/form-data request bodies; the local names shadow the
        // String parameters from here on.
        val key = key.toRequestBody(MultipartBody.FORM)
        val value = value.toRequestBody(MultipartBody.FORM)
        httpApi.getGuidePageModify("Bearer $login_access", key, value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    getGuidePageModifyEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTag", message)

                    val bean: GuidePageBean = JSON.parseObject(
                        message,
                        GuidePageBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getGuidePageModifyInfoEvent.postValue(bean)
                    } else {
                        getGuidePageModifyEventonError.postValue(bean.message)
                    }


                }
            })

    }

    /**
     * Requests one page of the picture list; page is passed through unchanged, so which value is
     * the first page depends on the server.
     */
    fun getPicturePictureList(page: Int) {
        val login_access = SPStaticUtils.getString("login_access")

        // The page size sent is the literal 10, so each call asks for at most ten items per page.
        httpApi.getPicturePictureList("Bearer $login_access", page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getPicturePictureListEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    val bean: UnlockCloneBean = JSON.parseObject(
                        message,
                        UnlockCloneBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getPicturePictureListInfoEvent.postValue(bean)
                    } else {
                        getPicturePictureListEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Fetches the style types and posts the parsed StytleTypesBean on status_code 200.
     */
    fun getStytleTypes() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getStytleTypes("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getStytleTypesEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    val bean: StytleTypesBean = JSON.parseObject(
                        message,
                        StytleTypesBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getStytleTypesInfoEvent.postValue(bean)
                    } else {
                        getStytleTypesEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Submits a report. This overload writes to the getUserReport pair and parses the reply as
     * AppVersionBean.
     */
    fun getUserReport(content: String) {
        val login_access = SPStaticUtils.getString("login_access")

        // content is passed to HttpApi as a plain String, unlike PostFeedback, which wraps its
        // text in a form request body first.
        httpApi.getUserReport("Bearer $login_access", content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getUserReportEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    val bean: AppVersionBean = JSON.parseObject(
                        message,
                        AppVersionBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getUserReportInfoEvent.postValue(bean)
                    } else {
                        getUserReportEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Fetches the demo video data and reports through the getVideoDemo LiveData pair.
     */
    fun getVideoDemo() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getVideoDemo("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getVideoDemoEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    val bean: VideoDemoBean = JSON.parseObject(
                        message,
                        VideoDemoBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getVideoDemoInfoEvent.postValue(bean)
                    } else {
                        getVideoDemoEventonError.postValue(bean.message)
                    }

                }
            })

    }

    /**
     * Overloads getUserReport with no arguments; it calls a different HttpApi.getUserReport
     * signature and writes to the report-list pair, not the report pair.
     */
    fun getUserReport() {
        val login_access = SPStaticUtils.getString("login_access")

        httpApi.getUserReport("Bearer $login_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTagBalance", e.showCustomMsg)
                    getUserReportListEventonError.postValue(e.showCustomMsg)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onNext(responseBody: ResponseBody) {
                    super.onNext(responseBody)
                    val message: String = responseBody.string()
                    Log.d("CommonTagBalance", message)

                    // The reply is parsed as FeedbackListBean, so the report list and the feedback
                    // list share one bean type.
                    val bean: FeedbackListBean = JSON.parseObject(
                        message,
                        FeedbackListBean::class.java
                    )
                    if (bean.status_code == 200) {
                        getUserReportListInfoEvent.postValue(bean)
                    } else {
                        getUserReportListEventonError.postValue(bean.message)
                    }

                }
            })

    }

    // Posts the state every 5 seconds until the first response or error cancels the timer.
    fun PostTatesmodel(run_state: String) {
        // With delay 0 the first tick runs at once on the timer's thread. Each tick only
        // subscribes, and the network call runs on Schedulers.io. If replies take longer than 5000
        // ms, several requests can be in flight before the first answer cancels the timer. A
        // cancelled java.util.Timer rejects new tasks with IllegalStateException, so the loop can
        // start only while timermodel has not been cancelled.
        timermodel.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                PostTatesmodelstyle(run_state)
            }
        }, 0, 5000)
    }

}
