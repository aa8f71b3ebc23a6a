/*
 * Builds MainActivity and checks its four-tab pager, the back-press exit and the exit popup from
 * PopupManager. Tab taps and bus posts are followed by idling the main looper, so posted switches
 * run before the pager is read. Leaving the app is checked through ShadowProcess, whose kill
 * record is cleared before each test.
 */
package com.ralvifen.ji

import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.manager.PopupManager
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** The main screen: its four tabs, switched from the bottom bar and by the bus, and leaving the app; popups over a screen. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before
    fun boot() {
        Phone.boot()
        // Without clearing, a kill recorded by one exit test would make wasKilled true in the
        // next.
        ShadowProcess.clearKilledProcesses()
    }

    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun bottomBarAndBusMessageSwitchTheFourTabs() {
        val main = mainScreen()
        val pager = main.mBinding.viewPager
        val bar = main.mBinding.recyclerView
        // The bar's children are read in order, so index i is the i-th tab.
        val tabs = (0 until bar.childCount).map { bar.getChildAt(it) }
        assertEquals(listOf("Home", "数字分身", "动态分身", "我的"), tabs.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals(0, pager.currentItem)
        // This order moves to each tab from a different one and ends back on the first.
        for (index in listOf(3, 1, 2, 0)) {
            bar.getChildAt(index).findViewById<View>(R.id.rl_nav).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
        }
        // A bus post with the tab index switches the pager just as a tap does.
        LiveEventBus.get<Int>("key_switch_bottom_tab").post(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun backTwiceLeavesTheApp() {
        val main = mainScreen()
        // The first back only toasts and keeps the screen; the second finishes it and kills the
        // process.
        main.onBackPressed()
        assertEquals("请再按一次返回退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun exitPopupAsksBeforeLeavingTheApp() {
        val main = mainScreen()
        PopupManager.get().showExitPopup(main)
        assertTrue(Phone.texts(main).containsAll(listOf("确定退出APP吗？", "我再看看", "残忍离开")))
        // The first button closes the popup and stays; the second finishes the screen and kills
        // the process.
        Phone.tap(main, "我再看看")
        assertFalse(Phone.texts(main).contains("确定退出APP吗？"))
        assertFalse(main.isFinishing)
        PopupManager.get().showExitPopup(main)
        Phone.tap(main, "残忍离开")
        assertTrue(main.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
