/*
 * Singleton that asks for confirmation before the app exits. showExitPopup builds a SimplePopup
 * through XPopup with empty body text, so the body is hidden. The confirm button only dismisses
 * the popup. The cancel button reports false, which finishes all activities, finishes the given
 * context's Activity and kills the process.
 */
package com.ralvifen.ji.manager

import android.app.Activity
import android.content.Context
import android.os.Process
import callback.ResultCallback
import com.blankj.utilcode.util.ActivityUtils
import com.ralvifen.ji.inter.dialog.SimplePopup
import com.ralvifen.ji.inter.service.IPopupManager
import com.ralvifen.library_base.BaseApp
import org.apache.log4j.Logger
import com.lxj.xpopup.XPopup

class PopupManager private constructor(val context: Context) : IPopupManager {

    /**
     * The context must be an Activity, because the cast in exitApp throws ClassCastException for
     * any other Context.
     */
    override fun showExitPopup(context: Context) {
        fun exitApp() {
            ActivityUtils.finishAllActivities();
            (context as Activity).finish();
            Process.killProcess(Process.myPid());
        }

        XPopup.Builder(context).asCustom(SimplePopup(context, "确定退出APP吗？", "", "我再看看", "残忍离开", ResultCallback<Boolean> {
            if (it == false) {
                exitApp()
            }
        })).show()

    }

    companion object {
        private val logger = Logger.getLogger(PopupManager::class.java)
        private var instance: PopupManager? = null

        @Synchronized
        fun get(): PopupManager {
            if (instance == null) {
                // Built with the application context, which is separate from the Context passed to
                // showExitPopup.
                instance = PopupManager(BaseApp.appContext)
            }
            return instance!!
        }

    }
}
