package com.ralvifen.ji

import android.content.Intent
import androidx.viewpager.widget.ViewPager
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

    /** Opens the notification as the push SDK does and returns the main screen it leads to. */
    private fun openNotification(title: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        val notification = Intent(app, ThirdPushPopupActivity::class.java)
            .putExtra("title", title).putExtra("summary", "点击查看").putExtra("id", "7")
        val popup = Robolectric.buildActivity(ThirdPushPopupActivity::class.java, notification).setup().get()
        assertTrue(popup.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Phone.pass(1000)
        return main
    }

    @Test
    fun videoNoticeOpensTheMineTabOnItsVideoPage() {
        val main = openNotification("动态分身制作完成")

        assertEquals(3, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        assertEquals(1, mine.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun cloneNoticeOpensCloneManagement() {
        val main = openNotification("分身制作完成")

        assertEquals(3, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val started = generateSequence { shadowOf(main.application).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), ManagingDigitalAvatarsActivity::class.java.name in started)
    }
}
