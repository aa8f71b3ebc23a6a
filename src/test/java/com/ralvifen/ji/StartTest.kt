/*
 * Drives WelcomeActivity from a fresh boot: its consent popup, the documents the popup links to,
 * and the delayed move to the guide page, then GuidePageActivity's two buttons. Started screens
 * are read from Robolectric's queue rather than run, and Phone.pass moves time so that the
 * splash's delayed start fires. LocalDataManager flags show what each choice saved. The first test
 * builds a second splash in the same run to show that saved consent skips the popup.
 */
package com.ralvifen.ji

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.ui.activity.GuidePageActivity
import com.ralvifen.ji.ui.activity.LoginActivity
import com.ralvifen.ji.ui.activity.WelcomeActivity
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The program's start: App, then the launcher activity, as a new user and as a returning one; then the guide page. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun boot() = Phone.boot()

    private fun splash() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    /**
     * This returns null when nothing was started, which the disagree case relies on.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Walks the view tree depth-first and collects every WebView, to find the document popup's
     * page and to show that it is gone once closed.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Sends a down and then an up near the window's bottom-left corner, two pixels in from each
     * edge, with both times set to zero.
     */
    private fun touchOutside(activity: android.app.Activity) {
        val decor = activity.window.decorView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2f, decor.height - 2f, 0))
        }
    }

    @Test
    fun firstStartAsksConsentThenOpensTheGuide() {
        val welcome = splash()
        val texts = Phone.texts(welcome)
        assertTrue(texts.toString(), texts.contains("Agree"))
        // Neither back nor a touch outside removes the consent popup. Only its buttons answer it.
        welcome.onBackPressedDispatcher.onBackPressed()
        touchOutside(welcome)
        assertTrue(Phone.texts(welcome).contains("Agree"))

        Phone.tap(welcome, "Agree")
        assertTrue(LocalDataManager.isAgree)
        // Time moves on 2.5 s so the splash's delayed start to the guide can run.
        Phone.pass(2500)
        val next = nextScreen()
        assertEquals(GuidePageActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)

        // Consent is now saved, so a second splash shows no popup but still leads to the guide.
        val again = splash()
        assertFalse(Phone.texts(again).contains("Agree"))
        Phone.pass(2500)
        assertEquals(GuidePageActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun consentDocumentsOpenInAWebPopupAndDisagreeingClosesTheSplash() {
        ShadowSystemClock.advanceBy(Duration.ofHours(1)) // the app's tap guard keeps an earlier test's last tap time
        val welcome = splash()
        val urls = ArrayList<String>()
        // The two labels under the notice, then the two links inside it (《隐私政策》, 《用户协议》).
        val tip = welcome.findViewById<TextView>(R.id.tv_tip)
        // The tip's clickable spans are sorted by their start, so they run in text order.
        val links = (tip.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) } }
        // Four openings: the two labels under the notice, then each span clicked with the tip as
        // its widget.
        val opens = listOf({ Phone.tap(welcome, "用户服务协议") }, { Phone.tap(welcome, "隐私政策") }) + links.map { { it.onClick(tip) } }
        for ((i, open) in opens.withIndex()) {
            open()
            urls.add(shadowOf(webViews(welcome.window.decorView).single()).lastLoadedUrl)
            // The second popup is closed by touching outside, the others by back. Either way its
            // WebView must leave the window.
            if (i == 1) touchOutside(welcome) else welcome.onBackPressedDispatcher.onBackPressed()
            assertTrue(webViews(welcome.window.decorView).isEmpty())
            Phone.pass(600)
        }
        val (agreement, privacy) = listOf("https://app.example/UserServicesAgreement.html", "https://app.example/privacy.html")
        // The labels open the agreement and then the privacy page. The spans, in text order, open
        // privacy and then the agreement.
        assertEquals(listOf(agreement, privacy, privacy, agreement), urls)

        // Disagree finishes the splash without saving consent, and even after the delay nothing is
        // started.
        Phone.tap(welcome, "Disagree")
        assertTrue(welcome.isFinishing)
        assertFalse(LocalDataManager.isAgree)
        Phone.pass(2500)
        assertNull(nextScreen())
    }

    @Test
    fun guidePageOpensLoginOrTheMainScreenWithoutLogin() {
        // Log in starts LoginActivity but keeps the guide open. Look around first starts the main
        // screen, finishes the guide and leaves isGuide false.
        val guide = Robolectric.buildActivity(GuidePageActivity::class.java).setup().get()
        Phone.tap(guide, "Log in")
        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        assertFalse(guide.isFinishing)
        Phone.tap(guide, "Look around first")
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(guide.isFinishing)
        assertFalse(LocalDataManager.isGuide)
    }
}
