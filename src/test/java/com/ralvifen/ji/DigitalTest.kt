/*
 * Drives the digital-avatar tab of MainActivity under Robolectric against the test server held by
 * Phone. Each filter page and category grid is reached by walking fragment managers:
 * MainActivity's fragments give the single DigitalAvatarFragment, its child fragments give the
 * UpToDateFragment with the matching "type" argument, and that page's child fragments give the
 * SeparateZoneFragment with the matching "id" argument. The one test covers the category tabs and
 * the style names for each filter, login gating while signed out, and the query flags each page
 * sends. It also covers the detail and history screens once signed in, a rebuild after switching
 * tabs, and a refresh answered with null data.
 */
package com.ralvifen.ji

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.ji.ui.activity.DetailGenerationActivity
import com.ralvifen.ji.ui.activity.GenerateHistoryActivity
import com.ralvifen.ji.ui.activity.LoginActivity
import com.ralvifen.ji.ui.digital.DigitalAvatarFragment
import com.ralvifen.ji.ui.digital.SeparateZoneFragment
import com.ralvifen.ji.ui.digital.UpToDateFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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

/** The digital-avatar tab, its four filter pages with category tabs and style grids. */
@RunWith(RobolectricTestRunner::class)
class DigitalTest {
    @Before
    fun boot() = Phone.boot()

    /**
     * single() throws unless exactly one DigitalAvatarFragment is attached, so this works only
     * after the tab has been pressed and its fragment added.
     */
    private fun digital(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DigitalAvatarFragment>().single()

    /**
     * Filter pages are told apart only by their "type" argument, such as "最新" or "免费". single with
     * a predicate fails if none or several match, so the page must already be attached to the
     * tab's child fragment manager.
     */
    private fun page(main: MainActivity, type: String) =
        digital(main).childFragmentManager.fragments.filterIsInstance<UpToDateFragment>().single { it.arguments?.getString("type") == type }

    /**
     * Categories are matched by the "id" argument as a string such as "1" or "2", and only among
     * one filter page's own child fragments.
     */
    private fun zone(page: Fragment, category: String) =
        page.childFragmentManager.fragments.filterIsInstance<SeparateZoneFragment>().single { it.arguments?.getString("id") == category }

    /** The style names shown in the grid of one category of one filter page. */
    private fun names(main: MainActivity, type: String, category: String): List<String> {
        // Reads only the rows the RecyclerView has laid out as children, not the adapter's items,
        // so a grid that has not been laid out gives an empty list.
        val grid = zone(page(main, type), category).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.txt_home).text.toString() }
    }

    /**
     * Keeps only style requests that carry a "latest" field and returns their field maps, so a
     * whole query can be checked with one map equality.
     */
    private fun styleQueries() = Phone.server.received().filter { it.path == "inifinite/styles/" && it.fields.containsKey("latest") }
        .map { it.fields }

    @Test
    fun filterPagesShowTheirStylesByCategoryAndOpenDetailAndHistory() {
        // setup() runs create, start and resume, so the main screen is live before the tab is
        // pressed.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Phone.press(main.window.decorView, "数字分身")
        Phone.pass(1500)
        val tab = digital(main).requireView()
        // Filtering the expected list by the texts on screen makes a failure show, in order, which
        // category tabs are missing.
        assertEquals(listOf("古风", "写真", "职场", "节日"),
            listOf("古风", "写真", "职场", "节日").filter { name -> Phone.texts(main).contains(name) })
        assertEquals(listOf("江湖侠客", "汉服仕女"), names(main, "最新", "1"))
        assertEquals(listOf("黑白肖像", "胶片写真"), names(main, "最新", "2"))
        // Category 2 lists the same two styles in opposite orders under "最新" and "最热", so the
        // order in each grid is part of what is checked.
        assertEquals(listOf("胶片写真", "黑白肖像"), names(main, "最热", "2"))

        // logged out: a style and the history both ask for a login
        zone(page(main, "最新"), "1").requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        Phone.pass(300)
        assertEquals(LoginActivity::class.java.name, Phone.lastStarted()?.component?.className)
        Phone.press(tab, "生成历史")
        assertEquals(LoginActivity::class.java.name, Phone.lastStarted()?.component?.className)

        // The press is limited to the TabLayout, so a matching label elsewhere in the tab is not
        // hit.
        Phone.press(tab.findViewById(R.id.tabLayout), "免费")
        Phone.pass(1500)
        assertEquals(listOf("汉服仕女"), names(main, "免费", "1"))
        assertEquals(listOf("胶片写真"), names(main, "限免", "2"))
        val sent = styleQueries()
        // Each filter page must have sent a query for category 1 with its own flag set to "1" and
        // the other three flags empty. For example, the "最热" page expects latest "", is_hot "1",
        // is_limit_free "", is_free "" and category_id "1", because the trailing pair replaces
        // that flag's empty value in the map.
        for ((flag, type) in listOf("latest" to "最新", "is_hot" to "最热", "is_limit_free" to "限免", "is_free" to "免费")) {
            val query = mapOf("latest" to "", "is_hot" to "", "is_limit_free" to "", "is_free" to "", "category_id" to "1") + (flag to "1")
            assert(sent.contains(query)) { "$type page sent no $query in $sent" }
        }

        Phone.signIn("13912120001")
        Phone.lastStarted()
        // Signed in, tapping the style by its name in category 1 of the free page must start the
        // detail screen with that style's name and id as extras.
        Phone.press(zone(page(main, "免费"), "1").requireView(), "汉服仕女")
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailGenerationActivity::class.java.name, detail.component!!.className)
        assertEquals("汉服仕女", detail.getStringExtra("style_name"))
        assertEquals("1", detail.getStringExtra("style_id"))
        Phone.press(tab, "生成历史")
        assertEquals(GenerateHistoryActivity::class.java.name, Phone.lastStarted()?.component?.className)

        // A round trip through the other tabs builds the digital tab's view again, with its filters and categories.
        for (name in listOf("动态分身", "我的", "Home", "数字分身", "我的", "数字分身")) Phone.press(main.mBinding.recyclerView, name, 1000)
        assertTrue(Phone.texts(main).containsAll(listOf("最新", "最热", "限免", "免费", "古风", "写真", "职场", "节日")))

        // A refresh answered with no style list keeps the styles shown.
        Phone.press(main.mBinding.recyclerView, "数字分身", 1000)
        val zone = zone(page(main, "最新"), "1").requireView()
        val grid = zone.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, grid.adapter!!.itemCount)
        // answerOnce changes only the next styles GET, giving a success status with null data, so
        // the refresh below is the request that receives it.
        Phone.server.answerOnce("GET inifinite/styles/", 200, """{"status_code":200,"message":"暂无相关风格","data":null}""")
        zone.findViewById<SmartRefreshLayout>(R.id.srlMoment).autoRefresh()
        Phone.pass(1500)
        // The count staying at 2 shows that a reply with null data leaves the adapter's items as
        // they were.
        assertEquals(2, grid.adapter!!.itemCount)
    }
}
