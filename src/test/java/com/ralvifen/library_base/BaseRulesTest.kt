/*
 * Checks under Robolectric the base library's rules that screens rest on: one tap per half second
 * across both tap guards, the style-text helpers, the failure-to-message mapping, a pager that
 * ignores swipes, and the loading popup of a failing request. Phone.boot resets the app's statics
 * before each test, and time moves only as the main looper is idled.
 */
package com.ralvifen.library_base

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParseException
import com.ralvifen.ji.R
import com.ralvifen.ji.ui.activity.ReportComplaintsActivity
import com.ralvifen.library_base.ext.getShowCustomMsg
import com.ralvifen.library_base.ext.showCustomMsg
import com.ralvifen.library_base.utils.DensityUtils
import com.ralvifen.library_base.utils.FastClickUtils
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.NoScrollViewPager
import host.Phone
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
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
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.time.Duration

/** Rules of library_base that the screens rest on: tap guard, texts, error messages, the pager, the loading popup. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    /**
     * Boot sets the tap guard's last click to -500, so the first tap of each test is never taken
     * as fast.
     */
    @Before
    fun boot() = Phone.boot()

    @Test
    fun oneTapCountsPerHalfSecondAcrossBothGuards() {
        assertFalse(DensityUtils.isFastClick())
        assertTrue(FastClickUtils.isFastClick())
        // The tap that DensityUtils counted also blocks FastClickUtils. At 499 ms the window is
        // still open, and the rejected tap here does not restart it: one more millisecond, 500 ms
        // after the counted tap, frees the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertTrue(DensityUtils.isFastClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertFalse(FastClickUtils.isFastClick())
    }

    @Test
    fun styleTextsShowTheNameAndNothingForNone() {
        val helpers = listOf(StringUtils::toDisplayText, StringUtils::toDisplayName, StringUtils::format,
            StringUtils::formatText, StringUtils::getStyleText)
        // Each helper returns a style name unchanged and turns null into an empty string, not the
        // text "null".
        assertEquals(List(5) { "古典" }, helpers.map { it("古典") })
        assertEquals(List(5) { "" }, helpers.map { it(null) })
    }

    @Test
    fun failuresShowTheirMessage() {
        val http = HttpException(Response.error<Any>(500, "".toResponseBody()))
        // Network faults get their own texts, a 500 reply and malformed replies get the
        // server-error text, and anything else shows its own message; a RuntimeException with no
        // message shows the four letters "null".
        val cases = mapOf(
            http to "Server error, try again later",
            UnknownHostException("api") to "Network unavailable",
            SocketTimeoutException("read") to "Connection timed out",
            JsonParseException("x") to "Server error, try again later",
            JSONException("x") to "Server error, try again later",
            ParseException("x", 0) to "Server error, try again later",
            ProtocolException("x") to "Network protocol error",
            IllegalStateException("余额不足") to "余额不足",
            RuntimeException() to "null",
        )
        for ((e, text) in cases) {
            assertEquals(text, e.showCustomMsg)
            assertEquals(text, getShowCustomMsg(e))
        }
    }

    @Test
    fun noScrollPagerIgnoresSwipesButTurnsByCode() {
        val context = RuntimeEnvironment.getApplication()
        // Gives the pager three pages, shows it in an activity, drags from near the right edge two
        // thirds of its width to the left over 110 ms, and returns the page it settles on.
        fun swipe(pager: ViewPager): Int {
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
                    View(context).also { container.addView(it) }
            }
            // A drag can only move a pager that has a laid-out width; idling runs that layout.
            Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(pager)
            shadowOf(Looper.getMainLooper()).idle()
            val start = SystemClock.uptimeMillis()
            var x = pager.width - 10f
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 200f, 0))
            for (i in 1..10) {
                // Ten steps of width/15 move the finger two thirds of the width, e.g. 320 px on a
                // 480 px pager.
                x -= pager.width / 15f
                pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, 200f, 0))
            }
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x, 200f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return pager.currentItem
        }
        // The same swipe turns a plain pager.
        assertEquals(1, swipe(ViewPager(context)))
        val pager = NoScrollViewPager(context)
        // The same drag leaves NoScrollViewPager on its first page, but setting the item in code
        // still turns it.
        assertEquals(0, swipe(pager))
        pager.currentItem = 2
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun fragmentShowsItsLoadingPopupUntilTheAnswerAndThenTheError() {
        // Not signed in: the report screen sends anyway and the server refuses it (HTTP 401).
        val report = Robolectric.buildActivity(ReportComplaintsActivity::class.java).setup().get()
        // Lets the screen's start-up work run, then drops earlier toasts so the checks below see
        // only this request's.
        Phone.pass(500)
        ShadowToast.reset()
        report.findViewById<EditText>(R.id.etFeedback).setText("图片不当")
        report.findViewById<View>(R.id.submitTextView).performClick()
        assertTrue(Phone.texts(report).contains("加载中.."))
        // Waits up to 30 steps of 100 ms for the failure toast and passes no more time once it has
        // appeared.
        for (i in 1..30) if (ShadowToast.shownToastCount() == 0) Phone.pass(100)
        // The refusal arrives as an HttpException, so it shows the same text as the 500 case
        // above.
        assertEquals("Server error, try again later", ShadowToast.getTextOfLatestToast())
        // After the error the popup is gone and the screen stays open for another try; the server
        // still got the typed text in the POST's content field.
        assertFalse(Phone.texts(report).contains("加载中.."))
        assertFalse(report.isFinishing)
        assertEquals("图片不当", Phone.server.received().last { it.method() == "POST" }.fields()["content"])
    }
}
