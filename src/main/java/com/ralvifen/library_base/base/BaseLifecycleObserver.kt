package com.ralvifen.library_base.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Process lifecycle hooks that BaseApp implements: each default method is annotated, so
 * ProcessLifecycleOwner calls it (and an override) on that event.
 */
interface BaseLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreateEvent() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartEvent() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopEvent() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyEvent() {}
}
