/*
 * Shows a web page inside the app under a title bar. The title and url come from intent extras,
 * and the back button closes the screen. setWebView turns on JavaScript, DOM storage and zoom, and
 * blocks mixed content. It then registers a JavaScriptMethods bridge named "Client" and loads the
 * url. That bridge lets the page show a loading indicator or close the activity. MyWebView keeps
 * same-host http(s) links in the WebView and sends every other link out through an ACTION_VIEW
 * intent.
 */
package com.ralvifen.ji.ui.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvifen.ji.R
import com.ralvifen.ji.databinding.ActivityWebViewBinding
import com.ralvifen.ji.viewmodel.CommonViewModel
import com.ralvifen.ji.widget.JavaScriptMethods
import com.ralvifen.library_base.base.BaseActivity

@Route(path = "/Main/WebViewActivity")
class WebViewActivity :
    BaseActivity<ActivityWebViewBinding, CommonViewModel>() {
    /**
     * The extra is cast to a non-null String. A missing title or url therefore throws on first
     * access, which happens in initView.
     */
    private val centerTitle:String by lazy{
        intent.extras?.get("title") as String
    }
    private val url:String by lazy{
        intent.extras?.get("url") as String
    }
    /**
     * Defaults to 0 and is only written to the log.
     */
    private val type:Int by lazy{
        intent.extras?.getInt("type",0) as Int
    }

    /**
     * All settings and the bridge are applied before loadUrl, so the first page loaded already has
     * them.
     */
    private fun setWebView(url: String) {
        mBinding.webview.settings.javaScriptEnabled = true
        mBinding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webview.settings.blockNetworkImage = false
        mBinding.webview.settings.displayZoomControls = false
        mBinding.webview.settings.useWideViewPort = true
        mBinding.webview.settings.loadWithOverviewMode = true
        mBinding.webview.settings.setSupportZoom(true)
        //设置内置的缩放控件，若为false则该webview不可缩放
        mBinding.webview.settings.builtInZoomControls = true
        mBinding.webview.settings.textZoom = 100
        mBinding.webview.settings.domStorageEnabled = true
        // Together with useWideViewPort and loadWithOverviewMode, this fits the page to the screen
        // width while builtInZoomControls still allows pinch zoom.
        mBinding.webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mBinding.webview.settings.loadWithOverviewMode = true
        //不允许混合模式：安全页面不加载 http 内容
        mBinding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        mBinding.webview.webViewClient = MyWebView()
        mBinding.webview.webChromeClient = MyWebViewSec()
        // Of the callbacks, only updatePopup (shows loading) and onBack (closes the activity) act.
        // The rest are empty, so those page calls do nothing here.
        mBinding.webview.addJavascriptInterface(
            JavaScriptMethods(
                this,
                mBinding.webview,
                object : JavaScriptMethods.Callback {
                    override fun posterSharingPopup(url: String) {

                    }

                    override fun updatePopup() {
                        startLoading()
                    }

                    override fun showWinReward(result: String) {

                    }

                    override fun lackOfBalance() {

                    }

                    override fun onBack(){
                        finish()
                    }

                }),
            "Client"
        )

        mBinding.webview.loadUrl(url)
    }

    override fun initView(view: View) {
        Log.d("WebViewActivity",centerTitle.toString())
        Log.d("WebViewActivity",url.toString())
        Log.d("WebViewActivity",type.toString())
        // Both views are looked up inside the title layout, and they must be set before the title
        // text and click listener below.
        ll_back = mBinding.llTitle.findViewById<LinearLayout>(R.id.ll_back)
        mTvTitle = mBinding.llTitle.findViewById<TextView>(R.id.tv_title_content)
        ll_back.setOnClickListener{finish()}
        mTvTitle.visibility = View.VISIBLE
        mTvTitle.text = centerTitle
        setWebView(url)
    }

    override fun initData() {

    }

    override fun initViewListener() {

    }

    override fun initObserver() {

    }

    lateinit var ll_back : LinearLayout
    lateinit var mTvTitle : TextView

    inner class MyWebView : WebViewClient() {
        /**
         * Compares the link's host to the host of the activity's starting url. Example: with a
         * start page on host A, an https link to host A loads here and returns true. A link to
         * host B, or a non-http scheme such as tel:, opens through ACTION_VIEW and also returns
         * true. If startActivity throws, the exception is swallowed and false lets the WebView
         * load the link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                // 只有与本页同一站点的链接留在本页（本页有 Client 接口），其他链接交给浏览器
                return if ((url.startsWith("http:")||url.startsWith("https:")) && Uri.parse(url).host == Uri.parse(this@WebViewActivity.url).host) {
                    view.loadUrl(url)
                    true
                } else {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    true
                }
            } catch (ignored: java.lang.Exception) {

            }
            return false
        }

        //WebView加载结束
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }
    /**
     * Only forwards progress changes to the default implementation, so nothing is displayed for
     * them.
     */
    class MyWebViewSec: WebChromeClient() {
        //WebView加载进度条变化
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
        }
    }
}
