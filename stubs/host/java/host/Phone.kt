package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaRecorder
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.ralvifen.ji.R
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.ui.activity.LoginActivity
import com.ralvifen.library_base.utils.FastClickUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Timer

/**
 * Stand-in for the phone (the host the app runs on), over Robolectric: starts the backend stand-in once and
 * points the app's server setting (ji.base_url) at it, lets the main looper run as time passes, and reads what a
 * screen shows: its visible texts, and a screenshot PNG. It also stands in for three parts of the phone that
 * Robolectric lacks: the media decoder (any source that opens plays 10 s), the microphone ([Microphone]) and the
 * camera folder (DCIM/Camera).
 */
object Phone {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("ji.base_url", it.baseUrl()) }
    }

    /**
     * Each test is a fresh install and start of the app, but ARouter and utilcode keep the first Application (and
     * its stored preferences) in statics that a real process would not outlive: hand them this run's Application,
     * with empty preferences. A new process also has none of the last run's threads and caches: the polling timers
     * of ReportManager, FileProvider's path cache (built from the last run's folders) and the event bus's
     * observers (screens of the last run that were never closed) go, and the tap guard forgets the last run's
     * taps (its clock starts again). Also starts the backend stand-in (once), with its renderer at the default speed.
     */
    fun boot() {
        server.pollsToComplete(3)
        val polls = ReportManager.get()
        polls.javaClass.declaredFields.filter { it.type == Timer::class.java }.forEach {
            it.isAccessible = true
            (it.get(polls) as Timer?)?.cancel()
        }
        LiveEventBusCore.get().let { bus -> bus.javaClass.getDeclaredField("bus").apply { isAccessible = true }.let { (it.get(bus) as MutableMap<*, *>).clear() } }
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -500L)
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
        SPStaticUtils.clear()
        ShadowMediaPlayer.setMediaInfoProvider { source -> if (opens(source)) ShadowMediaPlayer.MediaInfo(10000, 0) else null }
        File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs()
    }

    /** Whether a media source opens: a file that exists, or a URL that answers. */
    private fun opens(source: DataSource): Boolean {
        val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
        if (!path.startsWith("http")) return File(path.removePrefix("file://")).exists()
        return runCatching { (URL(path).openConnection() as HttpURLConnection).responseCode < 400 }.getOrDefault(false)
    }

    /** Lets the given time pass on the main thread, running what the app posted for it. */
    fun pass(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Signs in as a person does on the login screen: phone number, "send code", the code the SMS stand-in
     * printed, the agreement box, "log in". Returns the login screen.
     */
    fun signIn(phone: String = "13800000000"): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.b).setText(phone)
        login.findViewById<View>(R.id.n).performClick()
        pass(1000)
        login.findViewById<EditText>(R.id.c).setText(server.lastSmsCode(phone))
        login.findViewById<View>(R.id.m).performClick()
        login.findViewById<View>(R.id.o).performClick()
        pass(1500)
        return login
    }

    /** The texts a person sees on the activity's window, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Taps the visible view that shows the given text, as a finger would. */
    fun tap(activity: Activity, text: String) {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(activity.window.decorView) ?: throw AssertionError("no \"$text\" on screen: ${texts(activity)}")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The visible text view showing the text, or the nearest view around it that passes the test; the topmost first. */
    fun find(root: View, text: String, test: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) {
            var view: View? = root
            while (view != null && !test(view)) view = view.parent as? View
            return view
        }
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) find(root.getChildAt(i), text, test)?.let { return it }
        return null
    }

    /** Presses the text inside root as a finger does: the click goes to the nearest view that takes clicks. */
    fun press(root: View, text: String, millis: Long = 300) {
        (find(root, text) { it.hasOnClickListeners() } ?: throw AssertionError("nothing to press at \"$text\"")).performClick()
        pass(millis)
    }

    fun press(activity: Activity, text: String, millis: Long = 300) = press(activity.window.decorView, text, millis)

    /** The last screen the app started, dropping those started before it. */
    fun lastStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).let { phone ->
        phone.nextStartedActivity.also { phone.clearNextStartedActivities() } // the newest comes first
    }

    /** The text of the latest toast, also when it shows its text in a view of its own (utilcode's ToastUtils). */
    fun toast(): String? {
        ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it }
        fun find(view: View?): String? = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(ShadowToast.getLatestToast()?.view)
    }

    /** Calls the server as the app does, with the signed-in user's token (POST with a body, else GET); returns the reply's text. */
    fun call(path: String, body: RequestBody? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).method(if (body == null) "GET" else "POST", body)
            .header("Authorization", "Bearer " + SPStaticUtils.getString("login_access")).build()
        return OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw AssertionError("$path answered ${it.code}")
            it.body!!.string()
        }
    }

    /** Uploads a clone's pictures as the upload screen does, for the signed-in user: the server starts training it. */
    fun uploadClone(name: String, pictures: Int = 1): String = call("upload/pictures/?name=$name", MultipartBody.Builder().setType(MultipartBody.FORM)
        .apply { repeat(pictures) { addFormDataPart("images", "$name$it.png", "png".toByteArray().toRequestBody("image/png".toMediaType())) } }.build())

    /** The requests the server got at the path, after the first `from` of all it got. */
    fun calls(path: String, from: Int = 0) = server.received().drop(from).filter { it.path() == path }

    /** Draws the activity's window into target/screens/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/** The phone's microphone (registered in robolectric.properties): a stopped recording leaves a short M4A file where MediaRecorder was told to write. */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(byteArrayOf(0, 0, 0, 16) + "ftypM4A ".toByteArray() + ByteArray(4) + byteArrayOf(0, 0, 0, 8) + "mdat".toByteArray())
    }
}
