/*
 * Tests the dynamic-avatar tab, the portrait picture list, the video synthesis screen and the
 * in-production screen under Robolectric. The Dyn object builds server state by calling the
 * server's own endpoints through Phone.call, such as a trained voice or a finished portrait. It
 * also opens activities with explicit intents, lays out RecyclerViews at a fixed size so row views
 * exist, and reads back started intents, toasts and received requests. Every test runs Dyn.before
 * first, which boots Phone and calls pollsToComplete(1) on the server. Tests that need a user call
 * Phone.signIn with their own number before opening screens.
 */
package com.ralvifen.ji

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.ui.activity.ChooseSoundAvatarActivity
import com.ralvifen.ji.ui.activity.DigitalImageListActivity
import com.ralvifen.ji.ui.activity.InProductionActivity
import com.ralvifen.ji.ui.activity.LoginActivity
import com.ralvifen.ji.ui.activity.ProductionDynamicsActivity
import com.ralvifen.ji.ui.dynamic.DynamicAvatarFragment
import com.ralvifen.ji.ui.mine.MineFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.yc.video.player.VideoPlayer
import host.Phone
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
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

/** Shared setup for the dynamic-avatar tests: server state made through the server's own API, and navigation. */
object Dyn {
    fun before() {
        Phone.boot()
        Phone.server.pollsToComplete(1)
    }

    /**
     * fastjson's JSONObject implements Map, so the cast holds for any reply whose top level is a
     * JSON object.
     */
    @Suppress("UNCHECKED_CAST")
    fun call(path: String, body: RequestBody? = null) = JSON.parseObject(Phone.call(path, body)) as Map<String, Any?>

    /**
     * Every upload part is named "file" and carries the same short body typed audio/wav; only the
     * file name varies.
     */
    private fun file(name: String) = MultipartBody.Part.createFormData("file", name, "RIFFdata".toRequestBody("audio/wav".toMediaType()))

    /** A voice uploaded and trained on the server; returns its id. */
    fun trainedVoice(alias: String): String {
        // The new voice's id is read from data.id of the upload reply, after a second call to the
        // same path with an is_train query. The cast throws if data is null.
        val reply = call("voice/user_voice/", MultipartBody.Builder().setType(MultipartBody.FORM).addPart(file("a.wav"))
            .addFormDataPart("duration", "3000").addFormDataPart("alias", alias).build())
        call("voice/user_voice/?is_train=")
        @Suppress("UNCHECKED_CAST") return (reply["data"] as Map<String, Any?>)["id"].toString()
    }

    /** A clone trained and one portrait generated from it; returns the portrait's url. */
    fun finishedPortrait(): String {
        // The order matters here: the clone upload yields the model name read from
        // upload/picturelist/, which is sent as lora to generatePortraits with nums 1. The first
        // record on history page 1 then holds the result, and its first generate_result pic_url is
        // returned. Indexing [0] throws if either list is empty.
        Phone.uploadClone("分身")
        @Suppress("UNCHECKED_CAST") val model = (call("upload/picturelist/")["data"] as Map<String, Any?>)["model_name"]
        call("inifinite/generatePortraits/", """{"lora":"$model","nums":1,"model_style":"油画"}""".toRequestBody("application/json".toMediaType()))
        @Suppress("UNCHECKED_CAST") val history = (call("inifinite/histories/?page=1&page_size=10")["data"] as List<Map<String, Any?>>)[0]
        @Suppress("UNCHECKED_CAST") return (history["generate_result"] as List<Map<String, Any?>>)[0]["pic_url"].toString()
    }

    /** A video made from [voice] on the server. */
    fun video(voice: String) = call("video/synthesis/", FormBody.Builder().add("image_url", Phone.server.baseUrl() + "media/p.png")
        .add("voice_id", voice).add("text", "你好").add("is_original_sound", "0").build())

    /**
     * Robolectric's nextStartedActivity removes the intent it returns from the queue, so each call
     * yields the next start. When the queue is empty it gives null, which the non-null Intent
     * return type turns into a NullPointerException.
     */
    fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Lays out a list and gives the view of its row. */
    fun rowOf(list: RecyclerView, row: Int): View {
        // A detached RecyclerView has no children until it is measured and laid out. An exact 1080
        // by 1920 gives it room to bind its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out area, and
        // the !! then throws.
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    /** Lays out a list and taps the given view of its row. */
    fun tapRow(list: RecyclerView, row: Int, id: Int? = null, long: Boolean = false) {
        val item = rowOf(list, row)
        // With no id the whole row is clicked; otherwise the row's child with that id, which must
        // exist.
        val view = if (id == null) item else item.findViewById(id)
        if (long) view.performLongClick() else view.performClick()
        // Time is passed after every tap, so callers do not wait on their own before checking
        // results.
        Phone.pass(100)
    }

    /** The pull-up gesture at the end of a list (the library's footer animation left out). */
    fun loadMore(layout: SmartRefreshLayout) =
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(layout) as OnLoadMoreListener).onLoadMore(layout)

    /** Whether a toast showed this text (the app's own toasts, or utilcode's with their own view). */
    fun toasted(text: String) = ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { toast ->
        fun walk(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        // A toast with no view adds no texts.
        toast.view?.let { walk(it) } ?: emptyList()
    }.contains(text)

    /**
     * The method is compared exactly, as "GET" or "POST", against every call Phone recorded for
     * the path.
     */
    fun received(method: String, path: String) = Phone.calls(path).filter { it.method() == method }
}

/** Dynamic-avatar tab, picture list and synthesis. */
@RunWith(RobolectricTestRunner::class)
class DynamicTest {
    @Before
    fun boot() = Dyn.before()

    @Test
    fun demoPlaysAndPausesOnTapAndTheButtonsOpenTheirScreens() {
        // With login_access removed the app is signed out, so each of the three buttons below
        // first starts LoginActivity.
        SPStaticUtils.remove("login_access")
        // The demo request count is taken before the main screen opens, so the later check shows
        // that showing the tab requested the demo again.
        val demos = Dyn.received("GET", "video/demo/").size
        val main = Dyn.open(MainActivity::class.java)
        // Posting 2 on key_switch_bottom_tab switches the main screen to the dynamic tab without
        // touching the bottom bar.
        LiveEventBus.get<Int>("key_switch_bottom_tab").post(2)
        Phone.pass(1000)
        val tab = main.supportFragmentManager.fragments.first { it is DynamicAvatarFragment }.requireView()
        assertTrue(Dyn.received("GET", "video/demo/").size > demos)

        // top_bar toggles playback. The first tap starts the player and the progress bar moves
        // above 0 within 1000 ms; the second tap pauses it.
        tab.findViewById<View>(R.id.top_bar).performClick()
        Phone.pass(1000)
        val player = tab.findViewById<VideoPlayer>(R.id.videoPlayer)
        assertTrue(player.isPlaying)
        assertTrue(tab.findViewById<ProgressBar>(R.id.progressBar).progress > 0)
        tab.findViewById<View>(R.id.top_bar).performClick()
        Phone.pass(200)
        assertFalse(player.isPlaying)

        for (id in listOf(R.id.btn_photo, R.id.cl_production, R.id.btn_get_photo)) {
            tab.findViewById<View>(id).performClick()
            assertEquals(LoginActivity::class.java.name, Dyn.next().component!!.className)
        }
        Phone.signIn("13900001301")
        // Clearing the queue drops starts left over from signing in, so each next() below matches
        // the button just tapped.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tab.findViewById<View>(R.id.btn_photo).performClick()
        assertEquals(ChooseSoundAvatarActivity::class.java.name, Dyn.next().component!!.className)
        tab.findViewById<View>(R.id.cl_production).performClick()
        assertEquals(ProductionDynamicsActivity::class.java.name, Dyn.next().component!!.className)
        tab.findViewById<View>(R.id.btn_get_photo).performClick()
        val list = Dyn.next()
        assertEquals(DigitalImageListActivity::class.java.name, list.component!!.className)
        // btn_get_photo opens the picture list with type 1, the mode that later opens the
        // synthesis screen instead of returning a result.
        assertEquals(1, list.getIntExtra("type", 0))
    }

    @Test
    fun pictureListReturnsTheTappedPortraitOrOpensTheSynthesisScreen() {
        Phone.signIn("13900001302")
        val portrait = Dyn.finishedPortrait()

        // Type 2 is the picking mode: tapping a portrait finishes the list with result code 223
        // and the url under pic_url.
        val picker = Dyn.open(DigitalImageListActivity::class.java, Intent().putExtra("type", 2))
        Phone.pass(1000)
        // A prompt with an OK button is dismissed before the grid is used.
        Phone.tap(picker, "OK")
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // Each history row holds its own nested RecyclerView of images, so the outer row and then
        // the inner cell are laid out through rowOf before the tap.
        val cells = Dyn.rowOf(grid, 0).findViewById<RecyclerView>(R.id.rv_generate_history_item)
        Dyn.tapRow(cells, 0, R.id.iv_image)
        assertTrue(picker.isFinishing)
        assertEquals(223, shadowOf(picker).resultCode)
        assertEquals(portrait, shadowOf(picker).resultIntent.getStringExtra("pic_url"))

        val list = Dyn.open(DigitalImageListActivity::class.java, Intent().putExtra("type", 1))
        Phone.pass(1000)
        val cells1 = Dyn.rowOf(list.findViewById(R.id.recyclerView), 0).findViewById<RecyclerView>(R.id.rv_generate_history_item)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Dyn.tapRow(cells1, 0, R.id.iv_image)
        val production = Dyn.next()
        assertEquals(ProductionDynamicsActivity::class.java.name, production.component!!.className)
        // In type 1 the same tap starts ProductionDynamicsActivity with the portrait's url as
        // "url".
        assertEquals(portrait, production.getStringExtra("url"))
    }

    @Test
    fun synthesisNeedsPictureVoiceAndTextThenShowsInProductionAndRoutesToTheMineList() {
        Phone.signIn("13900001303")
        val voice = Dyn.trainedVoice("阿明")
        val main = Dyn.open(MainActivity::class.java)
        // Opened from the voice list with a trained voice and no picture.
        val production = Dyn.open(ProductionDynamicsActivity::class.java,
            Intent().putExtra("voice_id", voice).putExtra("url", "").putExtra("is_sound", "0").putExtra("alias", "阿明"))
        // The number of synthesis posts before any tap is the baseline: the empty-text tap must
        // add none and the complete tap exactly one.
        val posted = Dyn.received("POST", "video/synthesis/").size
        assertTrue(Phone.texts(production).contains("阿明"))
        // With no picture chosen, the synthesis button shows a "请选择数字分身" prompt, which is
        // dismissed with OK.
        production.findViewById<View>(R.id.text_view1).performClick()
        assertTrue(Phone.texts(production).contains("请选择数字分身"))
        Phone.tap(production, "OK")

        production.findViewById<View>(R.id.imageView0).performClick()
        // nextStartedActivityForResult keeps the request, so receiveResult can hand the picked url
        // back to this screen with code 223, as the picker's type 2 mode does.
        val pick = shadowOf(production).nextStartedActivityForResult
        assertEquals(DigitalImageListActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(production).receiveResult(pick.intent, 223, Intent().putExtra("pic_url", Phone.server.baseUrl() + "media/p.png"))
        production.findViewById<View>(R.id.text_view1).performClick()
        assertTrue(Phone.texts(production).contains("文字不能为空"))
        Phone.tap(production, "OK")
        // Empty text is rejected before any request, so the post count is unchanged.
        assertEquals(posted, Dyn.received("POST", "video/synthesis/").size)

        production.findViewById<EditText>(R.id.edit_text).setText("大家好")
        production.findViewById<View>(R.id.text_view1).performClick()
        Phone.pass(1000)
        assertEquals(posted + 1, Dyn.received("POST", "video/synthesis/").size)
        // The fields of the last synthesis post must carry the voice id, the typed text and the
        // image url from the picker result.
        val sent = Dyn.received("POST", "video/synthesis/").last().fields()
        assertEquals(voice, sent["voice_id"])
        assertEquals("大家好", sent["text"])
        assertEquals(Phone.server.baseUrl() + "media/p.png", sent["image_url"])
        assertEquals("视频合成中", ShadowToast.getTextOfLatestToast())
        assertTrue(production.isFinishing)

        // The finishing synthesis screen started InProductionActivity, and that intent is used
        // here to open it.
        val inProduction = Dyn.open(InProductionActivity::class.java, Dyn.next())
        Phone.pass(1600)
        assertTrue(Phone.texts(inProduction).contains("点击查看动态分身"))
        // OK finishes the screen and routes the main screen to pager item 3, whose MineFragment
        // shows its own pager at item 1.
        Phone.tap(inProduction, "OK")
        Phone.pass(500)
        assertTrue(inProduction.isFinishing)
        assertEquals(3, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        val pages = mine.requireView().findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pages.currentItem)
    }

    @Test
    fun pictureListWithNoDataShowsItsEmptyViewAndAClosedListNoLongerReloads() {
        Phone.signIn("13900024002")
        // Only the first histories GET gets a success status with null data, which must leave
        // content_layout visible.
        Phone.server.answerOnce("GET inifinite/histories/", 200, """{"status_code":200,"message":"没有更多数据","data":null}""")
        val screen = Robolectric.buildActivity(DigitalImageListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DigitalImageListActivity::class.java).putExtra("type", 1)).setup()
        Phone.pass(1000)
        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.content_layout).visibility)

        screen.pause().stop().destroy()
        // The count is taken after destroy, so the event posted below must not make the closed
        // list request histories again.
        val asked = Dyn.received("GET", "inifinite/histories/").size
        LiveEventBus.get<Int>("video_generation_in_progress_").post(200)
        Phone.pass(1000)
        assertEquals(asked, Dyn.received("GET", "inifinite/histories/").size)
    }

    @Test
    fun leavingThePlayingDemoEndsItsProgressPoll() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        LiveEventBus.get<Int>("key_switch_bottom_tab").post(2)
        Phone.pass(1000)
        val tab = screen.get().supportFragmentManager.fragments.first { it is DynamicAvatarFragment }.requireView()
        tab.findViewById<View>(R.id.top_bar).performClick()
        Phone.pass(1000)
        assertTrue(tab.findViewById<VideoPlayer>(R.id.videoPlayer).isPlaying)
        // The default uncaught exception handler is replaced for the teardown and the 500 ms after
        // it, so an exception thrown on any thread is collected. The finally block puts the
        // previous handler back even when the assertion fails.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            screen.pause().stop().destroy()
            Phone.pass(500)
            // An empty list means no thread threw once the playing screen was destroyed.
            assertEquals(emptyList<Throwable>(), crashes.toList())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
