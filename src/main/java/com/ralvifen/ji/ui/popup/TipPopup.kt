/*
 * Shows a centered consent dialog and reports true or false to the callback, then dismisses
 * itself. initView binds the views, wires the agree and disagree buttons, and turns the tip's HTML
 * into text whose links open a WebViewPopup. getClickableHtml parses the HTML and passes each
 * URLSpan to setLinkClickable, which swaps the span for a styled ClickableSpan over the same
 * range. When a link is clicked, getCompatUrl may map its url to userUrl. userUrl and policyUrl
 * also feed the two agreement text views, and getMaxWidth limits the dialog's width.
 */
package com.ralvifen.ji.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ralvifen.ji.R

import com.ralvifen.library_base.utils.DensityUtils

import com.lxj.xpopup.animator.PopupAnimator

import com.lxj.xpopup.XPopup

import callback.ResultCallback

@SuppressLint("ViewConstructor")
open class TipPopup(context: Context, val callback: ResultCallback<Boolean>) : CenterPopupView(context) {

    private lateinit var tv_confirm: TextView
    private lateinit var tv_disagree: TextView
    private lateinit var tv_tip: TextView
    private lateinit var cb_agree: CheckBox
    private lateinit var ll_user_agreement: LinearLayout
    private lateinit var tv_xieyi_user: TextView
    private lateinit var tv_xieyi_privacy: TextView
    /**
     * Both urls start empty and are set at the end of initView. Until then, getCompatUrl returns
     * links unchanged and the isNotBlank checks keep the agreement views from opening anything.
     */
    private var userUrl = ""
    private var policyUrl = ""


    override fun getImplLayoutId(): Int {
        return R.layout.rg_popup_tip
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    private fun getClickableHtml(html: String) : CharSequence{
        // Html.fromHtml turns each a tag into a URLSpan, and getSpans collects those spans over
        // the whole text.
        val spannedHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        // Each URLSpan is replaced in turn. Input without links comes back as parsed text with no
        // clickable spans.
        for (span in urls){
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    /**
     * Substring checks are case-sensitive; both keys give userUrl. An empty configured url leaves
     * the link url unchanged.
     */
    private fun getCompatUrl(url: String) : String {
        if (url.contains("user") && userUrl.isNotEmpty()) return userUrl
        if (url.contains("UserServicesAgreement") && userUrl.isNotEmpty()) return userUrl
        return url
    }

    private fun initView(){

        tv_confirm = findViewById(R.id.tv_confirm)
        tv_disagree = findViewById(R.id.tv_disagree)
        tv_tip = findViewById(R.id.tv_tip)
        cb_agree = findViewById(R.id.cb_agree)

        ll_user_agreement = findViewById(R.id.ll_user_agreement)
        tv_xieyi_user = findViewById(R.id.tv_xieyi_user)
        tv_xieyi_privacy = findViewById(R.id.tv_xieyi_privacy)

        // cb_agree starts unchecked whenever initView runs.
        cb_agree.isChecked = false
        // Both buttons call the callback before dismiss, so the result arrives while the popup is
        // still showing.
        tv_confirm.setOnClickListener {
            callback.onResult(true)
            dismiss()
        }
        tv_disagree.setOnClickListener {
            callback.onResult(false)
            dismiss()
        }
        tv_xieyi_user.setOnClickListener {
            // A click that DensityUtils.isFastClick reports as fast is ignored, and a blank
            // userUrl opens nothing.
            if(!DensityUtils.isFastClick()){
                if(userUrl.isNotBlank()){
                    XPopup.Builder(context)
                        .asCustom(WebViewPopup(context, userUrl) {})
                        .show()
                }
            }
        }
        tv_xieyi_privacy.setOnClickListener {
            if(!DensityUtils.isFastClick()){
                if(policyUrl.isNotBlank()){
                    XPopup.Builder(context)
                        .asCustom(WebViewPopup(context, policyUrl) {})
                        .show()
                }
            }
        }

        tv_tip.text = getClickableHtml("1、为保障平台安全和运营安全，我们会申请系统权限收集手机号码、IMEI、IMSI、应用列表等设备信息用于平台安全风控。<br><br>2、摄像头、麦克风、相册等敏感权限均不会默认开启，只有经过明示授权才会为实现功能或服务时使用，你均可以拒绝且不会影响你继续使用本软件。<br><br>我们非常重视您的个人信息保护，关于个人 信息保护收集和使用的详细信息，您可以点击<a href=\"https://app.example/privacy.html\">《隐私政策》</a> 和 <a href='https://app.example/UserServicesAgreement.html'>《用户协议》</a> 进行了解。")

        // Without LinkMovementMethod, the ClickableSpan objects would still draw but would not
        // receive taps.
        tv_tip.movementMethod = LinkMovementMethod.getInstance()

        // These urls are assigned after the tip text is built. Clicks read them only later,
        // through getCompatUrl and the agreement listeners, so this order still works.
        userUrl = "https://app.example/UserServicesAgreement.html"
        policyUrl = "https://app.example/privacy.html"

    }

    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan : URLSpan) {
        // Start, end and flags are read before removeSpan, because a span that has been removed no
        // longer reports its positions.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan = object : ClickableSpan() {
            // The clicked link's url goes through getCompatUrl and opens in a WebViewPopup with an
            // empty lambda.
            override fun onClick(view: View) {
                XPopup.Builder(context)
                    .asCustom(WebViewPopup(context, getCompatUrl(urlSpan.url)) {})
                    .show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Links are drawn in #E94B69 with no underline, overriding the defaults that super
                // applied.
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#E94B69")
            }
        }
        // Removing the URLSpan first leaves only the ClickableSpan over that range, so a tap
        // reaches this handler alone.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    override fun getMaxWidth(): Int {
        // The width is capped at 80% of XPopupUtils.getAppWidth(context); for example, 1080 gives 864.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    class TextAgreementClick : ClickableSpan() {
        override fun onClick(widget: View) {
            ToastUtils.showShort("点击服务协议")
        }

        override fun updateDrawState(p: TextPaint) {
            p.color = Color.RED
            p.isUnderlineText = false
        }
    }

    class TextPrivacyClick : ClickableSpan() {
        override fun onClick(widget: View) {
            ToastUtils.showShort("点击隐私协议")
        }

        override fun updateDrawState(p: TextPaint) {
            p.color = Color.RED
            p.isUnderlineText = false
        }
    }
}
