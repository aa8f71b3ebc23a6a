package com.ralvifen.ji

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.ji.ui.activity.GenerateAvatar2Activity
import com.ralvifen.ji.ui.activity.GenerateLargeBlocksActivity
import com.ralvifen.ji.ui.activity.ProductionDynamicsActivity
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

/** Issue 11, job 4: a finished portrait set and the large image. */
@RunWith(RobolectricTestRunner::class)
class GenerationTest {
    @Before
    fun boot() = Portraits.boot()

    private fun tiles(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun blurred(screen: android.app.Activity) =
        tiles(screen.findViewById(R.id.recyclerView)).map { it.findViewById<View>(R.id.img_generate_avatar_blur).visibility == View.VISIBLE }

    @Test
    fun finishedSetOpensTheLargeImageWhichSavesMakesADynamicAndShares() {
        val urls = listOf("C0392B", "8E44AD", "D35400", "2C3E50").map { Phone.server.baseUrl() + "media/png/$it.png" }
        val set = Intent(RuntimeEnvironment.getApplication(), GenerateAvatar2Activity::class.java).putExtra("style_name", "汉服仕女")
        urls.forEachIndexed { i, url -> set.putExtra("pic_url${i + 1}", url) }
        val finished = Robolectric.buildActivity(GenerateAvatar2Activity::class.java, set).setup().get()
        Phone.pass(300)
        assertTrue(Phone.texts(finished).contains("汉服仕女"))
        assertEquals(listOf(false, false, false, false), blurred(finished))
        Portraits.lastStarted()
        tiles(finished.findViewById(R.id.recyclerView))[2].performClick()
        val open = Portraits.lastStarted()!!
        assertEquals(urls[2], open.getStringExtra("path"))

        val large = Robolectric.buildActivity(GenerateLargeBlocksActivity::class.java, open).setup().get()
        Phone.pass(300)
        // The phone's camera folder, as a phone has it.
        val camera = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
        Portraits.tap(large, "保存图片")
        Phone.pass(1500)
        assertEquals("图片保存成功！", Portraits.toast())
        assertTrue(camera.listFiles()!!.single { it.name.endsWith(".jpg") }.length() > 0)

        Portraits.tap(large, "制作动态分身")
        val dynamic = Portraits.lastStarted()!!
        assertEquals(ProductionDynamicsActivity::class.java.name, dynamic.component!!.className)
        assertEquals(urls[2], dynamic.getStringExtra("url"))

        Portraits.tap(large, "分享")
        assertTrue(Phone.texts(large).containsAll(listOf("微信", "朋友圈")))
        Portraits.tap(large, "微信")
        assertFalse(Phone.texts(large).contains("朋友圈"))
        assertEquals("未安装微信", Portraits.toast())
    }
}
