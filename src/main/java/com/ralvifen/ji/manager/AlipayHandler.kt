/*
 * Receives payment results on the looper it is given and turns them into state on the owning
 * AlipayManager, plus a toast. On success it also sends event-bus notifications. AlipayManager
 * posts a Message whose what is 1 and whose obj is the PayTask result map. This handler wraps that
 * map in AlipayResult, copies resultStatus into the manager and derives payStatus from it.
 */
package com.ralvifen.ji.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.ralvifen.ji.widget.AlipayResult
import com.jeremyliao.liveeventbus.LiveEventBus

class AlipayHandler(private val manager: AlipayManager,looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        Log.d("支付结果", "${msg.what}")
        // Only what == 1 is handled; a message with any other code is logged and then ignored.
        when (msg.what) {
            1 -> { // 支付宝支付回调
                @Suppress("UNCHECKED_CAST")
                val result = msg.obj as Map<String, String>
                val payResult = AlipayResult(result)
                Log.d("支付结果", "$payResult")
                manager.resultStatus = payResult.resultStatus
                // "9000" sets payStatus 1, "6001" sets 3, and "4000" or any unlisted code sets 2.
                // "6002" only shows a toast and leaves payStatus unchanged.
                when {
                    TextUtils.equals(manager.resultStatus, "9000") -> {
                        manager.payStatus = 1
                        manager.toast("支付成功")
                        // Only the success branch posts to the event bus, and it posts the value
                        // 200 to each of these two keys.
                        LiveEventBus.get<Any>("clone_production_photo").post(200)
                        LiveEventBus.get<Any>("payment_success_notification").post(200)
                    }
                    TextUtils.equals(manager.resultStatus, "4000") -> {
                        manager.payStatus = 2
                        manager.toast("订单支付失败")
                    }
                    TextUtils.equals(manager.resultStatus, "6001") -> {
                        manager.payStatus = 3
                        manager.toast("支付取消")
                    }
                    TextUtils.equals(manager.resultStatus, "6002") -> {
                        manager.toast("网络连接出错")
                    }
                    else -> {
                        manager.payStatus = 2
                        manager.toast("支付失败")
                    }
                }
            }
        }
    }
}
