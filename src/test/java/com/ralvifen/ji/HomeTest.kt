/*
 * Checks the home tab of MainActivity and the update popup that the version check opens. Each test
 * sets the server's replies through Phone.server, builds the screen with home(), and reads back
 * requests and started screens. Request counts start from an index taken first, so earlier traffic
 * in the same JVM is ignored. Phone.lastStarted() is called once without using its result to drain
 * earlier starts, so the next call sees only what a tap opened, or null. The grid and the banner
 * are measured and laid out by hand before their rows are searched or tapped.
 */
package com.ralvifen.ji

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.ralvifen.ji.manager.StoragePathManager
import com.ralvifen.ji.ui.activity.DetailGenerationActivity
import com.ralvifen.ji.ui.activity.LoginActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import host.Phone
import org.junit.After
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
import java.io.File

/** The home tab (banner, style grid, refresh, taps, guide) and the version check's update popup. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun boot() = Phone.boot()

    /**
     * Resets the offered version, so an update set by one test does not reach the next.
     */
    @After
    fun noUpdate() = Phone.server.appVersion(0, "", "当前已是最新版本")

    /**
     * The 1500 ms let the banner, style and guide requests answer before the caller looks at the
     * screen.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Phone.pass(1500) }

    /** The home grid's style requests (the digital tab beside it asks with filters instead). */
    private fun homeStyles(from: Int) = Phone.calls("inifinite/styles/", from).filter { it.fields().containsKey("base_model") }

    private fun grid(main: MainActivity): RecyclerView = main.findViewById<RecyclerView>(R.id.homeList).apply {
        // Laid out at 1080x4000 so that every style cell is bound as a child; cell() searches only
        // laid-out children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The grid cell showing this style name. */
    private fun cell(main: MainActivity, name: String): View {
        val list = grid(main)
        // single fails both when no cell and when two cells show the name.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.txt_home).text.toString() == name }
    }

    /** Taps the banner's page at this position (the banner also turns its pages by itself). */
    private fun tapBanner(main: MainActivity, position: Int) {
        val banner = main.findViewById<Banner<*, *>>(R.id.homeBanner)
        // The pager's item is the banner position plus one, so banner position 0 is pager item 1;
        // false skips the scroll animation.
        banner.setCurrentItem(position + 1, false)
        val pager = banner.viewPager2
        // ViewPager2 keeps its pages in an inner RecyclerView; measuring and laying it out creates
        // the holder for the current item.
        val pages = pager.getChildAt(0) as RecyclerView
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1080, 500)
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        Phone.pass(300)
    }

    @Test
    fun homeShowsBannerAndStylesRefreshesAndOpensTheTappedStyle() {
        // Request index taken before the screen opens, so the counts below include only this
        // screen's loads.
        val from = Phone.server.received().size
        val main = home()
        assertEquals(1, Phone.calls("home_page/banner/", from).size)
        // The one home style request asks for base_model Realistic.
        assertEquals("Realistic", homeStyles(from).single().fields()["base_model"])
        // realCount counts the three banners from the server, not the pager's extra items.
        assertEquals(3, main.findViewById<Banner<*, *>>(R.id.homeBanner).realCount)
        assertEquals(2, ((grid(main).layoutManager) as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        // Badges: free hides the price, limited free strikes it through, a paid style shows it plain.
        val limited = cell(main, "胶片写真")
        assertEquals("限免", limited.findViewById<TextView>(R.id.tv_free).text)
        // Strike-through is a paint flag, so the check masks it out of paintFlags.
        assertTrue(limited.findViewById<TextView>(R.id.tv_money).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.GONE, cell(main, "汉服仕女").findViewById<View>(R.id.tv_money).visibility)
        assertEquals(View.GONE, cell(main, "江湖侠客").findViewById<View>(R.id.ll_free).visibility)
        // The server's guide flag for the home page is still 0: the guide popup shows, and its button closes it.
        val guide = "选择你喜欢的数字分身进行制作"
        assertTrue(Phone.texts(main).contains(guide))
        Phone.press(main, "OK", 800)
        assertFalse(Phone.texts(main).contains(guide))

        // One pull-to-refresh must ask for the banner and the styles once each.
        val refreshed = Phone.server.received().size
        main.findViewById<SmartRefreshLayout>(R.id.srlMoment).autoRefresh()
        Phone.pass(1500)
        assertEquals(1, Phone.calls("home_page/banner/", refreshed).size)
        assertEquals(1, homeStyles(refreshed).size)

        // Logged out, a style or a clickable banner opens the login screen; signed in, the style detail.
        Phone.lastStarted()
        cell(main, "江湖侠客").performClick()
        assertEquals(LoginActivity::class.java.name, Phone.lastStarted()!!.component!!.className)
        tapBanner(main, 0)
        assertEquals(LoginActivity::class.java.name, Phone.lastStarted()!!.component!!.className)
        Phone.signIn("13911000001")
        Phone.lastStarted()
        cell(main, "江湖侠客").performClick()
        val detail = Phone.lastStarted()!!
        assertEquals(DetailGenerationActivity::class.java.name, detail.component!!.className)
        // The style id arrives as the string "2", not as an Int extra.
        assertEquals(listOf("江湖侠客", "2", "Realistic"), listOf("style_name", "style_id", "base_model").map { detail.getStringExtra(it) })
        tapBanner(main, 0)
        val banner = Phone.lastStarted()!!
        assertEquals(listOf("胶片写真", "3"), listOf("style_name", "style_id").map { banner.getStringExtra(it) })
        // The third banner is not clickable.
        tapBanner(main, 2)
        // null means the tap started nothing, since the previous read drained the earlier start.
        assertEquals(null, Phone.lastStarted())

        // A later refresh shows its own styles, and a tap opens the one shown.
        Phone.server.answerOnce("GET inifinite/styles/", 200, """{"status_code":200,"message":"获取风格成功","data":[{"id":9,"style_name":"新风格",""" +
            """"style_url":"${Phone.server.baseUrl()}media/png/112233.png","price":0,"label_status":"free"}]}""")
        main.findViewById<SmartRefreshLayout>(R.id.srlMoment).autoRefresh()
        Phone.pass(1500)
        assertEquals(1, grid(main).adapter!!.itemCount)
        cell(main, "新风格").performClick()
        assertEquals("9", Phone.lastStarted()!!.getStringExtra("style_id"))
    }

    @Test
    fun newerVersionOpensTheUpdatePopupAfterTheStorageGrant() {
        // The test only checks that a non-empty zhiji.apk lands in the cache path, whatever the
        // server serves at this link.
        val apk = Phone.server.baseUrl() + "media/png/27AE60.png?file=zhiji.apk"
        Phone.server.appVersion(2, apk, "修复了一些问题")
        val main = home()
        // No storage permission yet: the home screen asks for it, and the popup opens once it is granted.
        val request = shadowOf(main).lastRequestedPermission!!
        assertTrue(request.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        assertFalse(Phone.texts(main).contains("发现新版本"))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The result is delivered by hand, with the code and permissions of the recorded request,
        // after the grant is in place.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Phone.pass(300)
        assertTrue(Phone.texts(main).containsAll(listOf("发现新版本", "修复了一些问题", "Update", "Not now")))
        // No guide while an update is offered.
        assertFalse(Phone.texts(main).contains("选择你喜欢的数字分身进行制作"))

        Phone.lastStarted()
        // Read before Update, so the same view's text can be checked after the download.
        val progress = main.findViewById<TextView>(R.id.tv_progress)
        Phone.tap(main, "Update")
        Phone.pass(1500)
        val file = File(StoragePathManager.get().dynamicCachePath(), "zhiji.apk")
        assertTrue(file.length() > 0)
        assertEquals("100%", progress.text.toString())
        val install = Phone.lastStarted()!!
        // Once the file is complete, the installer is started with the APK MIME type and the popup
        // is gone.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertFalse(Phone.texts(main).contains("发现新版本"))

        // Granted already: the next start shows the popup at once, and "not now" closes it.
        val again = home()
        assertTrue(Phone.texts(again).contains("发现新版本"))
        Phone.tap(again, "Not now")
        assertFalse(Phone.texts(again).contains("发现新版本"))
    }

    @Test
    fun anUpdateWhoseDownloadIsNotFoundIsNotInstalled() {
        Phone.server.appVersion(2, Phone.server.baseUrl() + "media/missing.apk", "修复了一些问题")
        // Granted before start, so the popup opens at once without the permission round.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = home()
        // Any zhiji.apk left by an earlier test is removed, so exists() below reflects only this
        // download.
        val file = File(StoragePathManager.get().dynamicCachePath(), "zhiji.apk").apply { delete() }
        Phone.lastStarted()
        Phone.tap(main, "Update")
        Phone.pass(1500)
        // A not-found reply must leave no file, start no installer and show the failure text.
        assertFalse(file.exists())
        assertEquals(null, Phone.lastStarted())
        assertTrue(Phone.texts(main).contains("Download failed"))
    }

    @Test
    fun eachGuideShowsUntilItsOkAndTheServerKeepsItSeen() {
        Phone.signIn("13911000002")
        // Maps each bottom-bar tab label to the guide text that tab shows on the first visit.
        val guides = mapOf("Home" to "选择你喜欢的数字分身进行制作", "动态分身" to "选择你喜欢的声音分身进行制作")
        val main = home()
        for ((tab, guide) in guides) {
            // Pressing the tab's label on the bottom bar and waiting brings up that tab's guide.
            Phone.press(main.mBinding.recyclerView, tab, 1000)
            assertTrue(Phone.texts(main).contains(guide))
            Phone.press(main, "OK", 800)
            assertFalse(Phone.texts(main).contains(guide))
        }
        // The server returns the guide flags as a list of key/value objects; each visited key must
        // now be 1.
        val stored = JSON.parseObject(Phone.call("user/guide_page/")).getJSONArray("data").map { it as Map<*, *> }
        assertEquals(listOf(1, 1), listOf("home_page", "dynamic_clone").map { key -> stored.single { it["key"] == key }["value"] })

        val next = home()
        // A new MainActivity that visits both tabs must show neither guide.
        for (tab in guides.keys) Phone.press(next.mBinding.recyclerView, tab, 1000)
        assertFalse(Phone.texts(next).any { it in guides.values })
    }
}
