/*
 * Exercises LoginActivity by typing into fields, clicking controls and reading toasts, the
 * server's request log, SPStaticUtils keys and LocalDataManager flags. click idles the main looper
 * so posted work runs, while Phone.pass is used wherever a server reply must arrive.
 * startedScreens drains every intent started so far, so each call returns only the screens opened
 * since the last drain. A new user's sign-in leads to UploadCloneActivity; after the first clone
 * is sent, sign-in leads to MainActivity.
 */
package com.ralvifen.ji

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.ui.activity.LoginActivity
import com.ralvifen.ji.ui.activity.UploadCloneActivity
import com.ralvifen.ji.ui.activity.WebViewActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The login screen against the backend stand-in: code, checks, sign-in and where it leads; the first clone after it. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun boot() = Phone.boot()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * A null text leaves the field empty.
     */
    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling runs the work the click posted; it does not wait for replies, which need
        // Phone.pass.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every register request for this phone counts, whether or not its code was right.
     */
    private fun registrations(phone: String) = Phone.server.received().filter { it.path == "user/register/" && it.fields["phone"] == phone }

    /**
     * generateSequence stops at the first null, so this empties the record of started intents.
     */
    private fun startedScreens() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun codeIsSentOnlyToAValidPhoneAndAWrongCodeIsRefused() {
        val login = loginScreen()
        login.type(R.id.b, "1370000")
        login.click(R.id.n)
        // A seven-digit number is refused on the device: a toast, and no code request reaches the
        // server.
        assertEquals("Enter a valid phone number", ShadowToast.getTextOfLatestToast())
        assertTrue(Phone.server.received().none { it.path == "sms/code/" && it.fields["phone"] == "1370000" })

        login.type(R.id.b, "13700000001")
        login.click(R.id.n)
        Phone.pass(1000)
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        assertTrue(Phone.server.received().any { it.path == "sms/code/" && it.fields["phone"] == "13700000001" })
        val button = login.findViewById<TextView>(R.id.n)
        // The countdown text must start at 5 and the button stays disabled meanwhile; the message
        // shows the actual text if this fails.
        assertTrue(button.text.toString(), button.text.startsWith("Resend in 5"))
        assertFalse(button.isEnabled)

        // Appending a digit to the real code makes it wrong while keeping the request the same in
        // every other way.
        login.type(R.id.c, Phone.server.lastSmsCode("13700000001") + "1")
        login.click(R.id.m)
        login.click(R.id.o)
        Phone.pass(1500)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // The wrong code still reaches register once, but no token, guide flag, new screen or
        // finish follows.
        assertEquals(1, registrations("13700000001").size)
        assertTrue(SPStaticUtils.getString("login_access").isNullOrEmpty())
        assertFalse(LocalDataManager.isGuide)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun newUserLogsInMakesTheFirstCloneAndLaterLogsInToMain() {
        val phone = "13700000002"
        // A fixed ANDROID_ID lets the test check that it is sent as the uid field.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val login = loginScreen()
        login.type(R.id.b, phone)
        login.click(R.id.o)
        // Submitting without a code only toasts; no request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        login.click(R.id.n)
        Phone.pass(1000)
        val code = Phone.server.lastSmsCode(phone)
        login.type(R.id.c, code)
        login.click(R.id.o)
        // With a code but without the agreement, nothing is sent.
        assertEquals("请阅读并同意服务协议", ShadowToast.getTextOfLatestToast())
        assertTrue(registrations(phone).isEmpty())

        login.click(R.id.m)
        login.click(R.id.o)
        Phone.pass(1500)
        assertEquals(code, registrations(phone).single().fields["phone_code"])
        assertEquals("a1b2c3d4e5f60718", registrations(phone).single().fields["uid"])
        // A first-time user gets the access and refresh tokens and the phone stored under these
        // keys, and both flags set.
        assertFalse(SPStaticUtils.getString("login_access").isNullOrEmpty())
        assertFalse(SPStaticUtils.getString("login_refresh").isNullOrEmpty())
        assertEquals(phone, SPStaticUtils.getString("login_phone"))
        assertTrue(LocalDataManager.isGuide)
        assertTrue(LocalDataManager.uploadClone)
        val upload = shadowOf(app).nextStartedActivity
        assertEquals(UploadCloneActivity::class.java.name, upload.component!!.className)
        // The upload screen is opened with the Int extra type 3.
        assertEquals(3, upload.getIntExtra("type", 0))

        // The first clone: the add tile asks for the camera and album, then the gallery hands back two photos.
        val clone = Robolectric.buildActivity(UploadCloneActivity::class.java, upload).setup().get()
        // Without permissions the first tap shows the rationale dialog; after confirming and
        // granting, the second tap goes on to the picker.
        clone.click(R.id.linear_camera)
        assertTrue(Phone.texts(clone).contains("用摄像头、相册权限用于上传图片"))
        Phone.tap(clone, "确定")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        clone.click(R.id.linear_camera)
        // The picker's static result listener is called directly with two photos, as the gallery
        // would call it.
        PictureSelectionConfig.listener.onResult(mutableListOf(photo(1), photo(2)))
        clone.type(R.id.edit_query, "小明")
        // Tapping the title submits the form; the loading text must show before the upload
        // answers.
        clone.findViewById<View>(R.id.title_text).performClick()
        assertTrue(Phone.texts(clone).contains("加载中.."))
        Phone.pass(2000)
        // The clone name typed above is sent as the name field of the last pictures upload.
        assertEquals("小明", Phone.server.received().last { it.path == "upload/pictures/" }.fields["name"])
        assertTrue(startedScreens().any { it.component?.className == MainActivity::class.java.name })
        assertTrue(clone.isFinishing)
        // The first-clone flag is cleared after the upload, so the next sign-in goes to
        // MainActivity.
        assertFalse(LocalDataManager.uploadClone)

        // signIn returns the login screen it used, which must finish once MainActivity starts.
        val again = Phone.signIn(phone)
        assertEquals(MainActivity::class.java.name, startedScreens().last().component!!.className)
        assertTrue(again.isFinishing)
        assertFalse(LocalDataManager.uploadClone)
    }

    private fun photo(n: Int): LocalMedia {
        // An 8x8 PNG is written to the cache; all three paths name the same file, so whichever one
        // the clone screen reads exists.
        val file = File(app.cacheDir, "photo$n.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return LocalMedia().apply { path = file.path; realPath = file.path; compressPath = file.path; mimeType = "image/png" }
    }

    @Test
    fun passwordModeSwitchesTheFormAndTheDocumentsOpen() {
        val login = loginScreen()
        login.click(R.id.r)
        // One switch puts the form in password mode, changes the hint and hides the code button;
        // the second switch restores them.
        assertEquals("密码登录", login.findViewById<TextView>(R.id.p).text)
        assertEquals("请输入密码", login.findViewById<EditText>(R.id.c).hint)
        assertEquals(View.GONE, login.findViewById<View>(R.id.n).visibility)
        login.click(R.id.r)
        assertEquals("短信验证码登录", login.findViewById<TextView>(R.id.p).text)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.n).visibility)

        login.click(R.id.s)
        login.click(R.id.t)
        // Both document taps start WebViewActivity; they are compared as a set, so the order of
        // the two starts does not matter.
        val pages = startedScreens()
        assertTrue(pages.all { it.component!!.className == WebViewActivity::class.java.name })
        assertEquals(setOf("用户服务协议" to "https://service.example/UserServicesAgreement.html", "隐私政策" to "https://service.example/privacy.html"),
            pages.map { it.getStringExtra("title") to it.getStringExtra("url") }.toSet())
    }
}
