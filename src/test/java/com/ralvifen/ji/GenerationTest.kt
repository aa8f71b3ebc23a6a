/*
 * Tests portrait generation: the generation screen polling a running task, the finished-set
 * screen, and the large-image screen's save, make-dynamic and share actions. Each test boots Phone
 * and registers tabObserver on key_switch_bottom_tab with observeForever, so tabs records every
 * bottom-tab switch the screens post. generate() reaches the generation screen as a user would:
 * sign in with a clone, open a style's detail, press generate, then build GenerateAvatarActivity
 * from the started intent. Later polls are driven by calling ReportManager.get().postModelType()
 * and passing time. Blur state is read from each tile after the grid is laid out at 1080 by 4000.
 */
package com.ralvifen.ji

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.bean.MineDigitaBean
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.ui.activity.GenerateAvatar2Activity
import com.ralvifen.ji.ui.activity.GenerateAvatarActivity
import com.ralvifen.ji.ui.activity.GenerateLargeBlocksActivity
import com.ralvifen.ji.ui.activity.ProductionDynamicsActivity
import com.ralvifen.ji.viewmodel.MineDigitalViewModel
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
import java.io.File

/** Portrait generation and the large image. */
@RunWith(RobolectricTestRunner::class)
class GenerationTest {
    /**
     * JUnit makes a new test instance for each test, so tabs starts empty in every one.
     */
    private val tabs = ArrayList<Int>()
    private val tabObserver = androidx.lifecycle.Observer<Int> { tabs.add(it) }

    @Before
    fun boot() {
        Phone.boot()
        // observeForever delivers posts without a lifecycle owner, so switches posted by finishing
        // screens are still recorded.
        LiveEventBus.get("key_switch_bottom_tab", Int::class.java).observeForever(tabObserver)
    }

    /** Signs in with a trained clone, taps "generate" on the free style's detail and opens the generation screen it starts. */
    private fun generate(phone: String): GenerateAvatarActivity {
        Portraits.signIn(phone, clone = true)
        val detail = Portraits.detail(1, "汉服仕女")
        Phone.lastStarted()
        Phone.press(detail, "立即生成", 800)
        // The !! fails if pressing generate started nothing.
        val intent = Phone.lastStarted()!!
        return Robolectric.buildActivity(GenerateAvatarActivity::class.java, intent).setup().get().also { Phone.pass(1000) }
    }

    private fun tiles(list: RecyclerView): List<View> {
        // A 4000-pixel height leaves room for all four tiles to be laid out as children; a shorter
        // list could leave some tiles out of the returned views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Gives one boolean per laid-out tile, true while its blur overlay is VISIBLE.
     */
    private fun blurred(screen: android.app.Activity) =
        tiles(screen.findViewById(R.id.recyclerView)).map { it.findViewById<View>(R.id.img_generate_avatar_blur).visibility == View.VISIBLE }

    @Test
    fun generationShowsBlurredPlaceholdersThenTheFourResults() {
        // from is the request count before the test acts, so calls(path, from) only sees requests
        // this test caused.
        val from = Phone.server.received().size
        val screen = generate("13911000021")
        // The single generatePortraits request carries its body as a JSON string in the "json"
        // field. model_style is the style name, base_model is "Realistic", nums is 4, and lora is
        // a name starting with "model_".
        val json = JSON.parseObject(Phone.calls("inifinite/generatePortraits/", from).single().fields()["json"])
        assertEquals(listOf("汉服仕女", "Realistic", 4), listOf(json["model_style"], json["base_model"], json["nums"]))
        assertTrue(json.getString("lora").startsWith("model_"))
        // The first poll (of the three the renderer needs): still running, four blurred placeholders under the spinner.
        assertEquals(1, Phone.calls("inifinite/monitorgenerate/", from).size)
        assertEquals(listOf(true, true, true, true), blurred(screen))
        assertTrue(Phone.texts(screen).contains("正在生成中"))
        // While the task runs, tapping a tile only toasts the running message instead of opening
        // the large image.
        tiles(screen.findViewById(R.id.recyclerView))[0].findViewById<View>(R.id.img_generate_avatar).performClick()
        assertEquals("正在生成中", Phone.toast())

        // The next polls (the 15 s ticks) complete the task: the four results, clear.
        repeat(2) {
            ReportManager.get().postModelType()
            Phone.pass(800)
        }
        // All polls send one task_key, so the later polls follow the same task rather than a new
        // one.
        assertEquals(1, Phone.calls("inifinite/monitorgenerate/", from).map { it.fields()["task_key"] }.toSet().size)
        assertEquals(listOf(false, false, false, false), blurred(screen))
        assertFalse(Phone.texts(screen).contains("正在生成中"))
        // Four distinct urls, all under the server's media path, show that each tile got its own
        // result.
        val results = screen.stringsList.map { it.pic_url!! }
        assertEquals(4, results.toSet().size)
        assertTrue(results.all { it.startsWith(Phone.server.baseUrl() + "media/") })
        Phone.lastStarted()
        // Tile 1 opens the large image with that result's url as "path".
        tiles(screen.findViewById(R.id.recyclerView))[1].findViewById<View>(R.id.img_generate_avatar).performClick()
        val large = Phone.lastStarted()!!
        assertEquals(GenerateLargeBlocksActivity::class.java.name, large.component!!.className)
        assertEquals(results[1], large.getStringExtra("path"))

        // "Continue with another style?" (shown 3 s after opening): OK goes to the digital-avatar tab.
        assertTrue(Phone.texts(screen).contains("是否继续生成其他风格图片"))
        Phone.press(screen, "OK", 800)
        // OK posts tab 1 exactly once and finishes the screen.
        assertEquals(listOf(1), tabs)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun failedTaskOffersTheRetry() {
        val from = Phone.server.received().size
        val screen = generate("13911000022")
        // The user deletes the running record from the history: the next poll reports the task failed.
        val history = MineDigitalViewModel()
        history.postHistories(1)
        Phone.pass(500)
        val id = JSON.parseObject(history.getHistoriesInfoEvent.value, MineDigitaBean::class.java).data!![0].id!!
        history.postDeleteHistories(id)
        Phone.pass(500)
        ReportManager.get().postModelType()
        Phone.pass(800)
        assertEquals("生成失败", Phone.toast())
        assertTrue(Phone.texts(screen).contains("Generate again"))
        assertFalse(Phone.texts(screen).contains("正在生成中"))

        Phone.press(screen, "Generate again", 800)
        // "Generate again" sends a second generatePortraits request and puts the four tiles back
        // to blurred placeholders.
        assertEquals(2, Phone.calls("inifinite/generatePortraits/", from).size)
        assertFalse(Phone.texts(screen).contains("Generate again"))
        assertTrue(Phone.texts(screen).contains("正在生成中"))
        assertEquals(listOf(true, true, true, true), blurred(screen))

        Phone.lastStarted()
        Phone.press(screen, "Done", 800)
        // "Done" starts MainActivity, posts tab 1 once and finishes the screen.
        assertEquals(MainActivity::class.java.name, Phone.lastStarted()!!.component!!.className)
        assertEquals(listOf(1), tabs)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun finishedSetOpensTheLargeImageWhichSavesMakesADynamicAndShares() {
        // The four urls point at png files under the server's media path and are passed as
        // pic_url1 through pic_url4.
        val urls = listOf("C0392B", "8E44AD", "D35400", "2C3E50").map { Phone.server.baseUrl() + "media/png/$it.png" }
        val set = Intent(RuntimeEnvironment.getApplication(), GenerateAvatar2Activity::class.java).putExtra("style_name", "汉服仕女")
        urls.forEachIndexed { i, url -> set.putExtra("pic_url${i + 1}", url) }
        val finished = Robolectric.buildActivity(GenerateAvatar2Activity::class.java, set).setup().get()
        Phone.pass(300)
        assertTrue(Phone.texts(finished).contains("汉服仕女"))
        assertEquals(listOf(false, false, false, false), blurred(finished))
        Phone.lastStarted()
        // Here the whole tile is clicked rather than its image view, and tile 2 opens with
        // urls[2].
        tiles(finished.findViewById(R.id.recyclerView))[2].performClick()
        val open = Phone.lastStarted()!!
        assertEquals(urls[2], open.getStringExtra("path"))

        val large = Robolectric.buildActivity(GenerateLargeBlocksActivity::class.java, open).setup().get()
        Phone.pass(300)
        Phone.press(large, "保存图片", 800)
        Phone.pass(1500)
        assertEquals("图片保存成功！", Phone.toast())
        // Saving writes one .jpg into DCIM/Camera under external storage, and the file must not be
        // empty. single throws if there are no .jpg files or several.
        assertTrue(File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles()!!.single { it.name.endsWith(".jpg") }.length() > 0)

        Phone.press(large, "制作动态分身", 800)
        val dynamic = Phone.lastStarted()!!
        assertEquals(ProductionDynamicsActivity::class.java.name, dynamic.component!!.className)
        // "制作动态分身" opens ProductionDynamicsActivity with the same url under "url".
        assertEquals(urls[2], dynamic.getStringExtra("url"))

        Phone.press(large, "分享", 800)
        assertTrue(Phone.texts(large).containsAll(listOf("微信", "朋友圈")))
        // Share opens a panel with two targets. Choosing the first closes the panel and, with that
        // app absent, shows the not-installed toast.
        Phone.press(large, "微信", 800)
        assertFalse(Phone.texts(large).contains("朋友圈"))
        assertEquals("未安装微信", Phone.toast())
    }
}
