/*
 * Each test signs in and reaches SetupActivity the way the app does, through the mine tab's
 * settings icon, then presses settings rows by their text. A press does not run the screen it
 * opens. The test pops the started intent from Robolectric's queue and builds that activity
 * itself, so stale starts must be drained before the intent it wants is read. Server requests are
 * checked through Phone.calls, after Phone.pass has moved time on.
 */
package com.ralvifen.ji

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.EditText
import com.blankj.utilcode.util.SPStaticUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.ui.activity.FeedbackActivity
import com.ralvifen.ji.ui.activity.ReportComplaintsActivity
import com.ralvifen.ji.ui.activity.SetupActivity
import com.ralvifen.ji.ui.activity.WebViewActivity
import com.ralvifen.ji.widget.JavaScriptMethods
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** Settings: log out, cancel the account, the agreement pages, feedback and reports; the web page screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * This is read on each access because Robolectric gives each test its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun boot() {
        Phone.boot()
    }

    /**
     * Returns and removes the oldest queued start, or null when nothing is queued.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity


    /** Signs in and opens settings from the mine tab's settings icon, as the app does. */
    private fun settings(phone: String): SetupActivity {
        Phone.signIn(phone)
        // Drops any start left queued by signing in, so the intent read at the end of this helper
        // is the one the icon click made.
        nextStarted()
        val main = Mine.open()
        Mine.view(main).findViewById<android.view.View>(R.id.iv_title_right).performClick()
        return Robolectric.buildActivity(SetupActivity::class.java, nextStarted()).setup().get()
    }

    @Test
    fun logOutAndCancelAccountClearTheUserAndReturnToTheGuide() {
        val setup = settings("13900001411")
        Phone.press(setup, "退出")
        // No time passes before these checks, so logging out clears the login and starts the guide
        // within the press itself.
        assertEquals("", SPStaticUtils.getString("login_access"))
        assertFalse(LocalDataManager.isGuide)
        assertTrue(nextStarted()!!.component!!.className.endsWith("GuidePageActivity"))
        assertTrue(setup.isFinishing)

        // A second sign-in in the same test, with another number, because logging out cleared the
        // first.
        val again = settings("13900001412")
        Phone.press(again, "注销账号")
        // The first press only asks for confirmation. The request goes out only after "确定".
        assertTrue(Phone.calls("user/cancel_account/").isEmpty())
        Phone.press(again, "确定")
        // This lets the cancel request finish before its single call and the cleared login are
        // checked.
        Phone.pass(1000)
        assertEquals(1, Phone.calls("user/cancel_account/").size)
        assertEquals("", SPStaticUtils.getString("login_access"))
        assertTrue(nextStarted()!!.component!!.className.endsWith("GuidePageActivity"))
    }

    @Test
    fun agreementPagesOpenInTheWebScreenWhoseBridgeCanCloseIt() {
        val setup = settings("13900001413")
        Phone.press(setup, "用户服务协议")
        val agreement = nextStarted()!!
        assertEquals("用户服务协议", agreement.getStringExtra("title"))
        // Both rows are pressed before either page is built, so each nextStarted call reads the
        // intent of the row just pressed.
        Phone.press(setup, "隐私政策")
        val privacy = nextStarted()!!
        assertEquals("隐私政策", privacy.getStringExtra("title"))

        val page = Robolectric.buildActivity(WebViewActivity::class.java, privacy).setup().get()
        assertTrue(Phone.texts(page).contains("隐私政策"))
        val web = page.findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals(privacy.getStringExtra("url"), shadowOf(web).lastLoadedUrl)
        // Plain-http content stays out of the page; a link to another site opens in the browser, not beside the bridge.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // Both cases below return true. A link to another host is started as an outside intent and
        // leaves the WebView's URL unchanged. A same-host URL is loaded in the WebView itself.
        val client = shadowOf(web).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/page"))
        assertEquals(privacy.getStringExtra("url"), shadowOf(web).lastLoadedUrl)
        assertEquals("https://elsewhere.example/page", nextStarted()!!.dataString)
        // This builds a URL on the page's own host by swapping only the path, here to /other.html.
        val sameSite = Uri.parse(privacy.getStringExtra("url")).buildUpon().path("/other.html").build().toString()
        assertTrue(client.shouldOverrideUrlLoading(web, sameSite))
        assertEquals(sameSite, shadowOf(web).lastLoadedUrl)
        // The page's bridge is registered under the name "Client", and the test calls it as
        // JavaScript would.
        val bridge = shadowOf(web).getJavascriptInterface("Client") as JavaScriptMethods
        // A page calls the bridge on the WebView's own thread: the loading popup shows on the main thread.
        thread { bridge.showUpdatePopup() }.join()
        // The popup is posted to the main thread, so time must pass before it is attached as a
        // direct child of the content view.
        Phone.pass(100)
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is LoadingPopupView })
        bridge.backToApp()
        assertTrue(page.isFinishing)

        // The agreement intent builds a second page, whose back view closes it without the bridge.
        val other = Robolectric.buildActivity(WebViewActivity::class.java, agreement).setup().get()
        other.findViewById<android.view.View>(R.id.ll_back).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun feedbackAndReportsAreSentAndListed() {
        val setup = settings("13900001414")
        Phone.press(setup, "问题反馈")
        val feedbackIntent = nextStarted()!!
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, feedbackIntent).setup().get()
        Phone.pass(500)
        // The first Submit with empty input only shows a toast.
        Phone.press(feedback, "Submit")
        assertEquals("请详细描述您的问题", Phone.toast())
        feedback.findViewById<EditText>(R.id.feedbackInput).setText("生成太慢")
        Phone.press(feedback, "Submit")
        Phone.pass(1000)
        // Not every call on this path need be a POST. The filter keeps the submission.
        assertEquals("生成太慢", Phone.calls("user/user_feedback/").last { it.method() == "POST" }.fields()["content"])
        assertEquals("反馈提交成功", Phone.toast())
        assertTrue(feedback.isFinishing)
        // A fresh screen from the same intent loads the list, which should now hold the new entry
        // with its "未处理" status.
        val list = Robolectric.buildActivity(FeedbackActivity::class.java, feedbackIntent).setup().get()
        Phone.pass(1000)
        assertTrue(Phone.texts(list).toString(), Phone.texts(list).containsAll(listOf("生成太慢", "未处理")))

        // The settings screen is still usable after the feedback screens finished, so it opens the
        // report screen next.
        Phone.press(setup, "举报投诉")
        val reportIntent = nextStarted()!!
        val report = Robolectric.buildActivity(ReportComplaintsActivity::class.java, reportIntent).setup().get()
        Phone.pass(500)
        report.findViewById<EditText>(R.id.etFeedback).setText("图片不当")
        Phone.press(report, "Submit")
        Phone.pass(1000)
        assertEquals("举报提交成功", Phone.toast())
        assertTrue(report.isFinishing)
        val reports = Robolectric.buildActivity(ReportComplaintsActivity::class.java, reportIntent).setup().get()
        Phone.pass(1000)
        assertTrue(Phone.texts(reports).toString(), Phone.texts(reports).contains("图片不当"))
    }
}
