package com.ralvifen.ji

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.activity.ManagingDigitalAvatarsActivity
import com.ralvifen.ji.ui.activity.ThirdPushPopupActivity
import com.ralvifen.ji.ui.mine.MineFragment
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push notification: the push stand-in opens ThirdPushPopupActivity, which opens the main screen routed by the title. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Before
    fun boot() {
        Phone.boot()
        Phone.signIn("13900015101")
    }

    /** Opens the notification as the push SDK does and returns the intent for the main screen it leads to. */
    private fun push(title: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        Phone.lastStarted() // drops earlier starts
        val notification = Intent(app, ThirdPushPopupActivity::class.java)
            .putExtra("title", title).putExtra("summary", "点击查看").putExtra("id", "7")
        val popup = Robolectric.buildActivity(ThirdPushPopupActivity::class.java, notification).setup().get()
        assertTrue(popup.isFinishing)
        return toMain()
    }

    private fun toMain(): Intent = Phone.lastStarted()!!.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }

    /** The main screen a push opens on a cold start. */
    private fun openNotification(title: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, push(title)).setup().get().also { Phone.pass(1000) }

    /** The main tab, and the mine tab's inner tab. */
    private fun tabs(main: MainActivity) = main.mBinding.viewPager.currentItem to
        main.supportFragmentManager.fragments.first { it is MineFragment }.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem

    @Test
    fun noticeOrPushWhileTheMainScreenRunsRoutesItThere() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        Phone.pass(1000)
        // A video made while the app runs: its notice pops up over the main screen.
        Phone.server.pollsToComplete(1)
        Dyn.video(Dyn.trainedVoice("小李"))
        ReportManager.get().postNoticeType()
        Phone.pass(1500)
        // main is singleTask: a screen that starts it while it runs reaches it through onNewIntent.
        Phone.lastStarted()
        Phone.tap(main, Phone.texts(main).single { it.endsWith("点击立即查看") })
        screen.newIntent(toMain())
        Phone.pass(500)
        assertEquals(3 to 1, tabs(main))

        RouterManager.gotoDetailMainActivity("", "")
        screen.newIntent(toMain())
        Phone.pass(500)
        assertEquals(0, main.mBinding.viewPager.currentItem)

        screen.newIntent(push("动态分身制作完成"))
        Phone.pass(500)
        assertEquals(3 to 1, tabs(main))
    }

    @Test
    fun videoNoticeOpensTheMineTabOnItsVideoPage() {
        assertEquals(3 to 1, tabs(openNotification("动态分身制作完成")))
    }

    @Test
    fun cloneNoticeOpensCloneManagement() {
        val main = openNotification("分身制作完成")

        assertEquals(3, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), ManagingDigitalAvatarsActivity::class.java.name in started)
    }
}
