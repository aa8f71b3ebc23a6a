package com.ralvifen.ji

import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.ui.activity.GuidePageActivity
import com.ralvifen.ji.ui.activity.WelcomeActivity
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

/** The program's start: App, then the launcher activity, as a new user and as a returning one. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun boot() {
        Phone.boot()
    }

    @Test
    fun firstStartAsksConsentThenOpensTheGuide() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val texts = Phone.texts(welcome)
        assertTrue(texts.toString(), texts.contains("Agree"))
        welcome.onBackPressedDispatcher.onBackPressed()
        assertTrue(Phone.texts(welcome).contains("Agree"))

        Phone.tap(welcome, "Agree")
        assertTrue(LocalDataManager.isAgree)
        Phone.pass(2500)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GuidePageActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun signInStoresTheTokens() {
        Phone.signIn("13900000001")
        assertFalse(SPStaticUtils.getString("login_access").isNullOrEmpty())
    }
}
