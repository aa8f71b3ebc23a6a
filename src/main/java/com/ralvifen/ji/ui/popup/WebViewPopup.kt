/*
 * Shows a centered popup whose WebView loads `url` with JavaScript enabled and mixed content
 * allowed. The popup is limited to 90% of the app width and 80% of its height. The settings are
 * applied and the page is loaded once, in onCreate, after popup_webview is inflated.
 */
package com.ralvifen.ji.ui.popup

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ralvifen.ji.R

import callback.ResultCallback

class WebViewPopup (
    context: Context,
    val url: String,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {
    
    private lateinit var webView:WebView

    private fun initView(){
        webView = findViewById(R.id.webview)
        val settings = webView.getSettings()
        settings.javaScriptEnabled = true
        // 设置js可以直接打开窗口，如window.open（），默认是false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        // 设置适应屏幕
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.setLoadWithOverviewMode(true)

        // 允许Http/https混合加载
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to an outside browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
    
    /**
     * 最大宽度为屏幕宽度的90%
     */
    override fun getMaxWidth(): Int {
        // For example, an app width of 1080 px gives at most 972 px.
        return (XPopupUtils.getAppWidth(context) * 0.9f ).toInt()
    }

    override fun getMaxHeight(): Int {
        // For example, an app height of 2000 px gives at most 1600 px.
        return (XPopupUtils.getAppHeight(context) * 0.8f ).toInt()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_webview
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
