/*
 * Application that owns one app-wide ViewModelStore, initialises MMKV and follows the whole
 * process's lifecycle to keep appBackground current. onCreate must run before anything reads
 * appContext or the store, because both are lateinit and are only assigned there. View models
 * fetched through getAppViewModel live in that store, so each class gets one instance that
 * outlives any single activity.
 */
package com.ralvifen.library_base

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.tencent.mmkv.MMKV
import com.ralvifen.library_base.base.BaseLifecycleObserver
import com.ralvifen.library_base.utils.CommonLogUtil

open class BaseApp: Application(),ViewModelStoreOwner,
    BaseLifecycleObserver {
    private var mFactory: ViewModelProvider.Factory? = null

    private lateinit var mAppViewModelStore: ViewModelStore
    companion object {
        lateinit var appContext : BaseApp
        //风控SDK是否已初始化
        var isInitRiskSdk = false
        //人脸SDK初始化状态
        var mIsInitFace = false
        //应用是否在后台
        var appBackground = false
    }
    /**
     * Creates the AndroidViewModelFactory on the first call and returns that same factory on every
     * later call.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory as ViewModelProvider.Factory
    }
    override fun onCreate() {
        super.onCreate()
        mAppViewModelStore = ViewModelStore()
        appContext = this
        MMKV.initialize(this)
        // Registers this object for process-level events, which arrive for the app as a whole
        // rather than once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
    fun <T : ViewModel> getAppViewModel(modelClass: Class<T>): T {
        return getAppViewModelProvider().get(modelClass)
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        // Passing this as the owner makes the provider use mAppViewModelStore through
        // getViewModelStore.
        return ViewModelProvider(this, getAppFactory())
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreateEvent() {
        super.onCreateEvent()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStartEvent() {
        super.onStartEvent()
    }
    override fun onResumeEvent() {

        // Cleared on resume and set on stop, so the flag is true only between the app leaving the
        // foreground and coming back.
        appBackground = false
        CommonLogUtil.e("应用活跃")
        super.onResumeEvent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPauseEvent() {
        super.onPauseEvent()
    }
    override fun onStopEvent() {
        appBackground = true
        CommonLogUtil.e("应用切换到后台")
        super.onStopEvent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroyEvent() {
        super.onDestroyEvent()
    }


}
