/*
 * Each test calls a RouterManager route, takes the intent that route started from Robolectric's
 * record of started activities, and builds that activity with it. The shared open helper then
 * checks that the screen's visible texts include the expected title and that clicking the back
 * view finishes it.
 */
package com.ralvifen.ji

import android.app.Activity
import android.view.View
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.ji.ui.activity.DynamicallyGeneratedTypeActivity
import com.ralvifen.ji.ui.activity.StyleSplitActivity
import com.ralvifen.ji.ui.activity.YourDigitalAvatarActivity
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

/** The screens no caller opens yet, opened through RouterManager: their title bar shows the title and back closes them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun boot() {
        Phone.boot()
    }

    /**
     * The route runs first so that its start is queued, and the screen is built from that exact
     * intent so it keeps the route's extras, such as the "铠甲" passed to gotoStyleSplitActivity.
     */
    private fun <T : Activity> open(route: () -> Unit, screen: Class<T>, title: String) {
        route()
        // nextStartedActivity removes the intent it returns, so each open call reads the start its
        // own route made.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        assertTrue(Phone.texts(activity).toString(), Phone.texts(activity).contains(title))
        activity.findViewById<View>(R.id.ll_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun routedScreensShowTheirTitleAndGoBack() {
        open({ RouterManager.gotoStyleSplitActivity("铠甲") }, StyleSplitActivity::class.java, "铠甲")
        // This route takes no argument, yet "铠甲风" is expected, so that title comes from the screen
        // itself.
        open({ RouterManager.gotoDynamicallyGeneratedTypeActivity() }, DynamicallyGeneratedTypeActivity::class.java, "铠甲风")
        open({ RouterManager.gotoYourDigitalAvatarActivity() }, YourDigitalAvatarActivity::class.java, "你的数字分身")
    }
}
