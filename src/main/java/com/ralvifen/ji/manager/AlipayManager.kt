/*
 * Singleton that starts an Alipay app payment and hands the result to AlipayHandler. payReq
 * rejects a null or empty order string with a toast and returns. Otherwise it runs PayTask.payV2
 * on a new background thread and sends the result map to the main-looper handler as a what = 1
 * message. The handler then writes resultStatus and payStatus back into this instance.
 */
package com.ralvifen.ji.manager

import android.app.Activity
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.ralvifen.ji.bean.Order
import com.ralvifen.ji.bean.VoiceTextBean
import com.ralvifen.ji.http.HttpApi
import com.ralvifen.ji.http.HttpApiManager
import com.ralvifen.ji.inter.service.IAlipayManager

class AlipayManager private constructor() : IAlipayManager {


    private var httpApi: HttpApi = HttpApiManager.get().httpApi
    /**
     * Holds the last status string copied from AlipayResult; it stays empty until the first
     * payment result arrives.
     */
    internal var resultStatus: String = ""
    /**
     * Stays 0 until a result arrives; AlipayHandler then sets it to 1, 2 or 3.
     */
    internal var payStatus: Int = 0

    companion object {
        private const val SDK_PAY_FLAG = 1
        private const val SDK_AUTH_FLAG = 2

        private var instance: AlipayManager? = null

        /**
         * Synchronized, so concurrent first calls still create only one instance.
         */
        @Synchronized
        fun get(): AlipayManager {
            if (instance == null) {
                instance = AlipayManager()
            }
            return instance!!
        }

    }

    /**
     * Created on first access, which happens in the background thread's sendMessage; the main
     * looper makes handleMessage run on the UI thread.
     */
    private val handler by lazy {
        AlipayHandler(this, Looper.getMainLooper())
    }


    private var order: Order? = null

    internal fun toast(msg: String) {
        ToastUtils.make().setDurationIsLong(true).show(msg)
    }


    //支付宝app
    override fun payReq(activity: Activity, pay: VoiceTextBean) {
        if (pay.data.isNullOrEmpty()) {
            toast("支付参数有误")
            return
        }
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(pay.data, true)
            val msg = Message()
            // The message code must be 1, because AlipayHandler ignores every other value.
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(runnable).start()
    }


}
