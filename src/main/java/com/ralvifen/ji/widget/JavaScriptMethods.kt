/*
 * Bridge object handed to a WebView's JavaScript. Each @JavascriptInterface method that page
 * script calls is forwarded to the matching Callback method, so the host screen can react to back,
 * win-reward, update, poster-sharing and low-balance requests. The callback is a public mutable
 * property, and every forwarding method does nothing while it is null.
 */
package com.ralvifen.ji.widget

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Description: 用于传递给js调用的方法
 */
class JavaScriptMethods(private var mContext: Context?, private var mWebView: WebView?, callback: Callback) {

     /**
      * Initialised from the constructor argument; setting it to null later silences all forwarded
      * calls.
      */
     var callback:Callback?

    init {
        this.callback = callback
    }

    /**
     * Js与Android交互的回调方法
     */
    interface Callback {
        fun onBack()
        fun showWinReward(result: String)
        fun updatePopup()
        fun posterSharingPopup(url: String)
        fun lackOfBalance()
    }

    /**
     * html调用app返回
     */
    @JavascriptInterface
    fun backToApp() {
        // WebView invokes JavascriptInterface methods on a background thread, so Callback
        // implementations must move any UI work to the main thread themselves.
        if (callback != null) {
            callback?.onBack()
        }
    }

    /**
     * @description 中奖弹框
     * @param result 中奖结果
     * @return void
     */
    @JavascriptInterface
    fun showWinReward(result: String) {
        if (callback != null) {
            // The string the page passed is forwarded unchanged.
            callback?.showWinReward(result)
        }
    }

    /**
     * @description 更新弹框
     * @return void
     */
    @JavascriptInterface
    fun showUpdatePopup() {
        if (callback != null) {
            callback?.updatePopup()
        }
    }

    /**
     * @description 海报分享
     * @param url 海报链接
     * @return void
     */
    @JavascriptInterface
    fun showPosterSharingPopup(url: String) {
        if (callback != null) {
            // The url argument is handed over exactly as the page sent it.
            callback?.posterSharingPopup(url)
        }
    }

    /**
     * @description 余额不足
     * @return void
     */
    @JavascriptInterface
    fun lackOfBalance() {
        if (callback != null) {
            callback?.lackOfBalance()
        }
    }

    @JavascriptInterface
    fun getHotelData(method: String) {
    }

}
