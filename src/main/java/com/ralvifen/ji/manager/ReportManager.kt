/*
 * Runs a process-wide set of polling loops that ask the server about generation and training jobs.
 * It turns the answers into saved preferences, toasts, LiveEventBus posts and a notice popup. Each
 * Post* starter cancels its own Timer and starts a new one. The new Timer fires the matching
 * request at once and then every 15 or 20 seconds, and several observers cancel and null that
 * Timer when a job reaches a final state or the call fails. Requests run on the io scheduler,
 * results are handled on the main thread, and the bearer token is read from the login_access
 * preference on every call.
 */
package com.ralvifen.ji.manager

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.accessibility.AccessibilityManager
import com.alibaba.fastjson.JSON
import callback.ResultCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.ralvifen.ji.MainActivity
import com.ralvifen.ji.bean.MonitorgenerateBean
import com.ralvifen.ji.bean.NotifyBean
import com.ralvifen.ji.bean.PicturelistBean
import com.ralvifen.ji.bean.RemainTimeBean
import com.ralvifen.ji.bean.StatesBean
import com.ralvifen.ji.http.BaseObserver
import com.ralvifen.ji.http.HttpApi
import com.ralvifen.ji.http.HttpApiManager
import com.ralvifen.ji.ui.activity.ProductionDynamicsActivity
import com.ralvifen.ji.ui.popup.NoticePopup
import com.ralvifen.library_base.BaseApp
import com.ralvifen.library_base.ext.showCustomMsg
import com.ralvifen.library_base.rxjava.RxObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

/**
 * Singleton with a private constructor, so get() is the only way to obtain the shared instance and
 * its timers.
 */
class ReportManager private constructor() {
    /**
     * One Timer per polling loop; a null field means that loop was stopped or never started,
     * because the stopping code cancels, purges and then nulls it.
     */
    private  var timerTates : Timer?= null
    private  var timerPictureList : Timer?= null
    private  var timerModel : Timer?= null
    private  var timerModelNotice : Timer?= null

    private  var timerGenerateRemainTime : Timer?= null
    /**
     * Subscription of the heartbeat interval; startPollingHearBeat treats a non-null, undisposed
     * value as an already running loop.
     */
    private var pollingHearBeatDisposable: Disposable? = null
    /**
     * Disposed together with the interval in stopPollingHearBeat, and checked on every heartbeat
     * tick.
     */
    private   var heartBeatDisposable: Disposable? = null
    private val httpApi: HttpApi = HttpApiManager.get().httpApi
    /**
     * Counts completed model runs seen by postModelType; the value is only logged.
     */
    private var completedCount = 0
    companion object {
        private const val TAG: String = "ReportManager"
        private var instance: ReportManager? = null
        /**
         * Synchronized so that concurrent first calls create a single instance; every later call
         * returns the cached one.
         */
        @Synchronized
        fun get(): ReportManager {
            instance?:run{
                instance = ReportManager()
            }
            return instance!!
        }

    }

    /**
     * Bound to the looper of the thread that first touches it, so that thread must have a Looper;
     * otherwise myLooper() is null and the !! throws.
     */
    private val mHandler by lazy { Handler(Looper.myLooper()!!) }

    /**
     * Interval between accessibility checks: 1000 * 5 = 5000 ms.
     */
    val DELAY: Long = 1000 * 5

    /**
     * Self-repeating task: each run calls the scan below, and the scan posts this same Runnable
     * again.
     */
    private val mAccessibilityTask: Runnable by lazy { Runnable {
        getInstalledAccessibilityServiceList()
    }}

    /**
     * Builds the list by walking every installed service and every package name it declares, then
     * schedules the next scan. When no services are installed, the early return skips the re-post
     * at the end, so the loop stops until startAccessibilityService is called again.
     */
    private fun getInstalledAccessibilityServiceList(): List<AccessibilityServiceInfo> {
        val accessibilityServiceList: MutableList<AccessibilityServiceInfo> = ArrayList()
        val accessibilityManager = BaseApp.appContext.applicationContext.getSystemService(
            Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val installedAccessibilityServiceList = accessibilityManager.installedAccessibilityServiceList
        if (installedAccessibilityServiceList.isEmpty()) {
            return accessibilityServiceList
        }
        for (index in installedAccessibilityServiceList.indices) {
            val value = installedAccessibilityServiceList[index]
             val packageNames = value.packageNames
            if (packageNames != null) {
                for (ps in packageNames.indices) {
                    // Only services whose packageNames include "com.ralvifen.ji" are kept, and services
                    // with null packageNames are skipped. A service listing that package twice is
                    // added twice.
                    if ("com.ralvifen.ji" == packageNames[ps]) accessibilityServiceList.add(value)
                }
            }
        }
        // Reached only when at least one service is installed; the next scan runs 5 s later on
        // mHandler.
        mHandler.postDelayed(mAccessibilityTask, DELAY) //轮询间隔
        return accessibilityServiceList
    }

    /**
     * 流程：开启
     */
    fun startAccessibilityService() {
        // Removing first leaves at most one pending task, so repeated starts do not stack parallel
        // loops.
        mHandler.removeCallbacks(mAccessibilityTask)
        mHandler.post(mAccessibilityTask)
    }


    /**
     * 流程：关闭
     */
    fun stopAccessibilityService() {
        mHandler.removeCallbacks(mAccessibilityTask)
    }
    /**
     * 流程：启动轮询心跳，间隔时间为60秒
     */
    fun startPollingHearBeat() {
        // Defaults to one heartbeat tick every 60 seconds.
        startPollingHearBeat(60L)
    }

    /**
     * 流程：关闭轮询心跳
     */
    fun stopPollingHearBeat() {
        // heartBeatDisposable is disposed only while the interval is still active; after the first
        // stop, further calls do nothing.
        if (null != pollingHearBeatDisposable) {
            if (!pollingHearBeatDisposable!!.isDisposed) {
                pollingHearBeatDisposable!!.dispose()
                heartBeatDisposable?.dispose()
            }
        }
    }

    /**
     * 流程：启动轮询心跳
     *
     * @param periodSeconds 间隔时间（秒）
     */
    fun startPollingHearBeat(periodSeconds: Long) {
        // A live subscription means the heartbeat is already running, so a second start is
        // ignored. After a stop, the disposed value lets a new interval be created.
        if (null != pollingHearBeatDisposable) {
            if (!pollingHearBeatDisposable!!.isDisposed) {
                return
            }
        }
        // interval emits 0, 1, 2, … with the first tick after periodSeconds, e.g. at 60 s, 120 s,
        // …; ticks are moved to the main thread before onSuccess.
        Observable.interval(periodSeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stored so that the start guard and stopPollingHearBeat can see and dispose
                    // this subscription.
                    pollingHearBeatDisposable = d
                }
                override fun onSuccess(data: Long) {

                    heartBeatDisposable?.isDisposed?.let {
                        if (it){
                            return
                        }
                    }

                }



            })

    }




    /**
     * Starts model-generation polling: postModelType runs at once and every 15 s. Each tick sends
     * nothing while model_style_list_run_state is empty.
     */
    fun PostModel() {
        timerModel?.cancel()
        timerModel = Timer()
        // Fixed-rate scheduling keeps ticks at 0 s, 15 s, 30 s from the start. run() executes on
        // the Timer's own thread, while the request result is delivered on the main thread.
        timerModel!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                postModelType()
            }
        }, 0, 15000)

    }


    fun PostNotice() {
        // One notice loop per manager: the previous timer stops before the next one starts.
        timerModelNotice?.cancel()
        timerModelNotice = Timer()
        // The notice request fires immediately and then every 15 s until its observer sees an
        // error or the timer is replaced.
        timerModelNotice!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                postNoticeType()
            }
        }, 0, 15000)

    }

    /**
     * Remaining-time polling every 20 s. Its observer never cancels this Timer, so the loop runs
     * until this method replaces it.
     */
    fun PostGenerateRemainTime() {
        timerGenerateRemainTime?.cancel()
        // cancel ends the old Timer's thread and pending task; purge and the null assignment drop
        // it before a fresh Timer is created.
        timerGenerateRemainTime?.purge()
        timerGenerateRemainTime = null
        timerGenerateRemainTime = Timer()
        timerGenerateRemainTime!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                postGenerateRemainTime()
            }
        }, 0, 20000)

    }
    fun PostPictureList() {
        timerPictureList?.cancel()
        timerPictureList?.purge()
        timerPictureList = null
        timerPictureList = Timer()
        timerPictureList!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                postPictureListType()
            }
        }, 0, 20000)

    }

    /**
     * run_state is captured by the task, so every 15 s tick queries the same value until the loop
     * is cancelled or PostTates is called again.
     */
    fun PostTates(run_state: String) {
        timerTates?.cancel()
        timerTates = Timer()
        timerTates!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                postTatestype(run_state)
            }
        }, 0, 15000)

    }
    /**
     * Maps each news type to its label in list order, skips unknown types and keeps duplicates.
     * For example, [picture, video, picture] gives 图片、视频、图片. When no type matches, the fixed text
     * 列表为空 is returned.
     */
    fun buildSentence(newsList: List<NotifyBean.DataBean.NewsListBean>): String {
        val typeList = ArrayList<String>()

        for (news in newsList) {
            when (news.type) {
                "picture" -> typeList.add("图片")
                "clone" -> typeList.add("分身")
                "video" -> typeList.add("视频")
                "voice" -> typeList.add("声音")
            }
        }
        return if (typeList.isEmpty()) "列表为空" else typeList.joinToString("、")
    }
    /**
     * Fetches generation time estimates and rebroadcasts the raw JSON to subscribers of
     * in_generate_remain_time.
     */
    fun postGenerateRemainTime() {
        val accessToken = SPStaticUtils.getString("login_access")
        httpApi.getGenerateRemainTime("Bearer $accessToken").subscribeOn(
            Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<ResponseBody> {
            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("GenerateRemainTime", e.showCustomMsg)
            }

            override fun onNext(responseBody:  ResponseBody) {
                super.onNext(responseBody)
                // string() consumes the body, so it is read once here and the same text is used
                // for logging, parsing and posting.
                val string =  responseBody.string()
                Log.d("GenerateRemainTime", string)
                val remainTimeBean = JSON.parseObject(string, RemainTimeBean::class.java)
                // Posts once per estimate whose type is clone, picture or video. Two such entries
                // post the same string twice, while other types and an empty or null list post
                // nothing.
                if (remainTimeBean.data?.estimate_list != null){
                    val estimateList = remainTimeBean?.data?.estimate_list!!
                    if (estimateList.size > 0) {
                        for (i in estimateList.indices) {
                            if (estimateList[i].type == "clone"){
                                LiveEventBus.get<Any>("in_generate_remain_time").post(string)
                            }else if (estimateList[i].type == "picture"){
                                LiveEventBus.get<Any>("in_generate_remain_time").post(string)
                            } else if (estimateList[i].type == "video"){
                                LiveEventBus.get<Any>("in_generate_remain_time").post(string)
                            }
                        }
                      }

                }
            }

            override fun onComplete() {
                super.onComplete()

            }
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)

            }

        })

    }
    /**
     * Polls the status of the run whose id is stored in model_style_list_run_state; an empty
     * stored value skips the request on this tick.
     */
    fun postModelType() {
        if (SPStaticUtils.getString("model_style_list_run_state") != ""){
            val accessToken = SPStaticUtils.getString("login_access")

            httpApi.getMonitorgenerate("Bearer $accessToken", SPStaticUtils.getString("model_style_list_run_state")).subscribeOn(
                Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<ResponseBody> {
                // Any request failure ends the run: the stored id is cleared, listeners on
                // tates_list_model_shibai are told, and timerModel is stopped.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("CommonTag", e.showCustomMsg)
                    ToastUtils.make().show("模版生成失败请重新生成")
                    SPStaticUtils.put("model_style_list_run_state", "")
                    LiveEventBus.get<Any>("tates_list_model_shibai").post("生成失败")
                    timerModel?.cancel()
                    timerModel?.purge()
                    timerModel = null
                }

                override fun onNext(responseBody:  ResponseBody) {
                    super.onNext(responseBody)
                    val string =  responseBody.string()
                    Log.d("CommonTag", string)
                    val monitorBean = JSON.parseObject(string, MonitorgenerateBean::class.java)
                    if (monitorBean.data != null){
                        // completed and failed are final, and both clear the stored id and stop
                        // timerModel. Any other status, or null data, leaves the loop polling on
                        // the next 15 s tick.
                        if (monitorBean?.data!!.status =="completed"){
                            Log.d("CommonTag", "模版生成成功")
                            // 产出成果成功回调
                            LiveEventBus.get<Any>("tates_list_model").post(string)
                            completedCount++
                            Log.d("CommonTag", completedCount.toString())
                            SPStaticUtils.put("model_style_list_run_state", "")
                            timerModel?.cancel()
                            timerModel?.purge()
                            timerModel = null
                        }else if (monitorBean?.data!!.status =="failed") {
                            ToastUtils.make().show("生成失败，请重新上传人物正脸照")
                            LiveEventBus.get<Any>("tates_list_model_shibai").post("生成失败")
                            SPStaticUtils.put("model_style_list_run_state", "")
                            // 产出成果失败回调
                            timerModel?.cancel()
                            timerModel?.purge()
                            timerModel = null

                        }
                    }

                }

                override fun onComplete() {
                    super.onComplete()

                }
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }

            })
        }

    }

    /**
     * 产出成果成功回调
     *
     */
    fun postNoticeType() {
        // The top activity is read when the request starts, not when the response arrives. It
        // hosts the popup and is the context for every navigation from the popup callback.
        val activity =   ActivityUtils.getTopActivity()
        val accessToken = SPStaticUtils.getString("login_access")
        httpApi.getGenerateNotify("Bearer $accessToken").subscribeOn(
            Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<ResponseBody> {

            // Only a failed notify request stops the notice loop; successful responses leave it
            // polling every 15 s.
            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTagNotify", e.showCustomMsg)
                timerModelNotice?.cancel()
                timerModelNotice?.purge()
                timerModelNotice = null
            }

            override fun onNext(responseBody:  ResponseBody) {
                super.onNext(responseBody)
                val string =  responseBody.string()
                Log.d("CommonTagNotify", string)
                var voiceAlias  = ""
                var voiceId  = ""
                var type = 0
                var cloneStatus = ""
                val notifyBean = JSON.parseObject(string, NotifyBean::class.java)
                    // A popup appears only when status_code is 200 and the data reports news; any
                    // other response is parsed and then ignored.
                    if (notifyBean.status_code ==200){
                        if (notifyBean.data!!.isHas_news){
                                val news_list = notifyBean?.data!!.news_list!!
                                val sentence = buildSentence(news_list)
                                var picture = false
                                var video = false
                                    // Every clone entry posts clone_production_photo, while the
                                    // picture and video flags limit those posts to one per
                                    // response. cloneStatus becomes failed if any clone entry
                                    // failed. Each non-failed clone stores its id in
                                    // model_style_name, so the last one wins. For voice entries,
                                    // the last entry's id and alias are kept for the popup.
                                    for (i in news_list.indices) {
                                        if (news_list[i].type == "clone"){

                                            if (news_list[i].status == "failed"){
                                                cloneStatus = "failed"
                                            }else{
                                                SPStaticUtils.put("model_style_name",news_list[i].id )
                                            }
                                            LiveEventBus.get<Any>("clone_production_photo").post(200)

                                        }
                                        if (!picture && news_list[i].type == "picture") {
                                            LiveEventBus.get<Any>("picture_production_photo").post(200)
                                            picture = true
                                        }
                                        if (!video && news_list[i].type == "video") {
                                            LiveEventBus.get<Any>("video_generation_in_progress_").post(200)
                                            video = true
                                        }
                                        if (news_list[i].type == "voice") {
                                            voiceId = news_list[i].id!!
                                            voiceAlias = news_list[i].alias!!
                                        }
                                    }
                                    // news_type selects the popup type: clone 1, picture 2, video
                                    // 3, voice 4, anything else 0.
                                    type = when (notifyBean?.data!!.news_type) {
                                        "clone" -> 1
                                        "picture" -> 2
                                        "video" -> 3
                                        "voice" -> 4
                                        else -> 0
                                    }
                                    // The popup slides in from the top, can show while the app is
                                    // in the background, and cannot be dragged away.
                                    XPopup.Builder(activity)
                                        .popupAnimation(PopupAnimation.TranslateFromTop)
                                        .enableShowWhenAppBackground(true)
                                        .enableDrag(false)
                                        .asCustom(NoticePopup(activity,sentence,type,notifyBean.data!!.news_count,cloneStatus,ResultCallback<Int?> { result ->
                                                if (result == 1){
                                                    RouterManager.gotoManagingDigitalAvatarsActivity("")
                                                }else if (result == 2){
                                                    MainActivity.start(activity, 3)
                                                    LiveEventBus.get<Any>("key_switch_bottom_tab").post(3)
                                                    LiveEventBus.get<Any>("mine_switch_tab").post(0)
                                                }else if (result == 3){
                                                    MainActivity.start(activity, 3)

                                                    LiveEventBus.get<Any>("key_switch_bottom_tab").post(3)
                                                    LiveEventBus.get<Any>("mine_switch_tab").post(1)
                                                }else if (result == 4){
                                                    val intent = Intent(
                                                        activity,
                                                        ProductionDynamicsActivity::class.java
                                                    )
                                                    // voiceId and voiceAlias come from the last voice
                                                    // entry in the loop; without a voice entry, they
                                                    // keep their initial values.
                                                    intent.putExtra("voice_id", voiceId)
                                                    intent.putExtra("url", "")
                                                    intent.putExtra("is_sound", "0")
                                                    intent.putExtra("alias", voiceAlias)
                                                    activity.startActivity(intent)
                                                }
                                        })
                                        )
                                        .show()

                        }
                    }
            }

            override fun onComplete() {
                super.onComplete()

            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)

            }

        })
    }


    /**
     * Checks picture-training progress, records the result in model_style_name and has_select, and
     * stops timerPictureList once the outcome is final.
     */
    fun postPictureListType() {
        val accessToken = SPStaticUtils.getString("login_access")
        httpApi.getPicturelist("Bearer $accessToken").subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<ResponseBody> {

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTag", e.showCustomMsg)
                timerPictureList?.cancel()
                timerPictureList?.purge()
                timerPictureList = null


            }

            override fun onNext(responseBody:  ResponseBody) {
                super.onNext(responseBody)
                val string =  responseBody.string()
                Log.d("CommonTag", string)
                val pictureListBean = JSON.parseObject(string, PicturelistBean::class.java)

                    // has_select records the outcome: 1 when a group has status 1 or 2, 2 when no
                    // group's first picture has status 1, and 3 when data is missing or
                    // status_code is not 200.
                    if (pictureListBean?.data != null && pictureListBean?.status_code == 200 ) {
                        // 是否有图片处于状态 1
                        var found = 0

                        var mNumber = 0
                        val len = pictureListBean?.data!!.img_arr!!.size
                        // Only the first picture of each group is checked, so every group needs at
                        // least one picture. For example, groups with first-picture statuses 1, 0,
                        // 1 give found = 1 and mNumber = 2.
                        for (i in 0 until len) {
                            val bean = pictureListBean.data!!.img_arr!![i].pictures!![0]
                            if (bean.status == 1) {
                                found = 1
                                mNumber = i; //没数据时为0；有数据时取最后一个数据
                            }

                        }
                        // This is the group's own string status, which is separate from the
                        // picture's int status; getOrNull yields null when the group list is
                        // empty.
                        val status = pictureListBean!!.data!!.img_arr!!.getOrNull(mNumber)?.status


                        if (found == 1) {
                            // Status 1 saves the model name, or clears it when null, but keeps the
                            // timer running, so the next 20 s tick checks again.
                            if (status == "1") {
                                if (pictureListBean!!.data!!.img_arr!![mNumber!!].model_name != null) {
                                    Log.d("CommonTag", pictureListBean!!.data!!.img_arr!![mNumber!!].model_name!!)

                                    Log.d("CommonTag", status!!)
                                    SPStaticUtils.put("model_style_name",
                                        pictureListBean!!.data!!.img_arr!![mNumber!!].model_name
                                    )

                                } else {
                                    SPStaticUtils.put("model_style_name", "")

                                    Log.d("CommonTag", "训练中为空")
                                }
                                SPStaticUtils.put("has_select", 1)


                            } else if (status == "2") {
                                if (pictureListBean!!.data!!.img_arr!![mNumber!!].model_name != null) {
                                    Log.d("CommonTag", pictureListBean!!.data!!.img_arr!![mNumber!!].model_name!!)

                                    Log.d("CommonTag", status!!)

                                    SPStaticUtils.put("model_style_name",
                                        pictureListBean!!.data!!.img_arr!![mNumber!!].model_name
                                    )
                                    Log.d("CommonTag", SPStaticUtils.getString("model_style_name"))


                                } else {
                                    SPStaticUtils.put("model_style_name", "")

                                }
                                Log.d("CommonTag", "已完成训练model_name不为空")
                                timerPictureList?.cancel()
                                timerPictureList?.purge()
                                timerPictureList = null
                                SPStaticUtils.put("has_select", 1)
                            }

                        } else {
                            // No group's first picture is in status 1: the name is cleared and
                            // polling ends.
                            SPStaticUtils.put("model_style_name", "")
                            SPStaticUtils.put("has_select", 2)
                            timerPictureList?.cancel()
                            timerPictureList?.purge()
                            timerPictureList = null
                        }

                    }else{
                        // A missing data field or a non-200 status_code also ends polling, with
                        // has_select 3.
                        SPStaticUtils.put("model_style_name", "")
                        SPStaticUtils.put("has_select", 3)
                        timerPictureList?.cancel()
                        timerPictureList?.purge()
                        timerPictureList = null
                    }


            }

            override fun onComplete() {
                super.onComplete()

            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)

            }

        })
    }
    /**
     * Polls the training state for run_state and stores the trained model name when the run
     * completes.
     */
    fun postTatestype(run_state: String) {
        val accessToken = SPStaticUtils.getString("login_access")
        httpApi.gettates("Bearer $accessToken", run_state).subscribeOn(Schedulers.io())
            .observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<ResponseBody> {

            // A request failure clears both model_style_name and model_style_name_run_state, shows
            // the error with a re-upload prompt, and stops timerTates.
            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("CommonTag", e.showCustomMsg)
                ToastUtils.make().show(e.showCustomMsg+"请重新上传")
                SPStaticUtils.put("model_style_name", "")

                SPStaticUtils.put("model_style_name_run_state", "")
                timerTates?.cancel()
                timerTates?.purge()
                timerTates = null

            }

            override fun onNext(responseBody:  ResponseBody) {
                super.onNext(responseBody)
                val string =  responseBody.string()
                Log.d("CommonTag", string)
                val statesBean = JSON.parseObject(string, StatesBean::class.java)
                    if (statesBean.data != null){
                        // On completed, a null models_name leaves the previous model_style_name in
                        // place, and model_style_name_run_state is not touched. On failed, both
                        // are cleared. Other statuses keep polling every 15 s.
                        if (statesBean!!.data!!.status == "completed") {
                            ToastUtils.make().show("个人图片训练成功")
                            if (statesBean.data!!.models_name != null){
                                SPStaticUtils.put("model_style_name", statesBean.data!!.models_name!!)

                            }
                            timerTates?.cancel()
                            timerTates?.purge()
                            timerTates = null
                        } else if (statesBean!!.data!!.status == "failed") {
                            ToastUtils.make().show("生成失败，请重新上传人物正脸照")
                            SPStaticUtils.put("model_style_name", "")

                            SPStaticUtils.put("model_style_name_run_state", "")
                            timerTates?.cancel()
                            timerTates?.purge()
                            timerTates = null
                        }
                    }

            }

            override fun onComplete() {
                super.onComplete()

            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)

            }

        })
    }
}
