package com.ralvifen.ji

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.ui.activity.ManagingDigitalAvatarsActivity
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The background polls MainActivity.onResume starts through ReportManager: notices, remaining times, the clone state. */
@RunWith(RobolectricTestRunner::class)
class PollTest {
    @Before
    fun boot() {
        Phone.boot()
        // The notice pops up over ActivityUtils' top activity: utilcode must track this run's Application (a real
        // process has only one; its provider set it for the first run's).
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun finishedCloneShowsTheNoticeWhoseTapOpensCloneManagement() {
        Phone.signIn("13900015001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Phone.pass(1000)
        Phone.server.pollsToComplete(1)
        Phone.uploadClone("first", 2)

        ReportManager.get().postPictureListType()
        ReportManager.get().postNoticeType()
        Phone.pass(1500)

        assertEquals(1, SPStaticUtils.getInt("has_select"))
        assertTrue(SPStaticUtils.getString("model_style_name").startsWith("model_clone"))
        val notice = "你的分身已制作完成1个，点击立即查看"
        assertTrue(Phone.texts(main).toString(), Phone.texts(main).contains(notice))
        Phone.lastStarted()
        Phone.tap(main, notice)
        assertEquals(ManagingDigitalAvatarsActivity::class.java.name, Phone.lastStarted()!!.component!!.className)
        assertTrue(!Phone.texts(main).contains(notice))
    }

    @Test
    fun runningCloneReportsItsRemainingTimeAndNoModelYet() {
        Phone.signIn("13900015002")
        Phone.server.pollsToComplete(1000)
        Phone.uploadClone("second", 2)
        val posted = ArrayList<String>()
        LiveEventBus.get("in_generate_remain_time", String::class.java).observeForever { posted.add(it) }

        ReportManager.get().postGenerateRemainTime()
        ReportManager.get().postPictureListType()
        Phone.pass(1500)

        assertEquals(posted.toString(), 1, posted.size)
        assertTrue(posted[0], posted[0].contains("\"type\":\"clone\"") && posted[0].contains("分"))
        assertEquals(1, SPStaticUtils.getInt("has_select"))
        assertEquals("", SPStaticUtils.getString("model_style_name"))
    }

    @Test
    fun resumingMainAgainKeepsOneNoticePoll() {
        Phone.signIn("13900015003")
        val before = Phone.server.received().size
        // A person resumes the screen seconds apart, not within the instant before the last poll went out.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Phone.pass(500)
        controller.pause().resume()
        Phone.pass(500)
        controller.pause().resume()
        Phone.pass(16000)

        val notices = Phone.server.received().drop(before).count { it.path() == "sms/generate_notify/" }
        assertEquals(4, notices) // one at each resume, then one loop's next tick 15 s later
    }
}
