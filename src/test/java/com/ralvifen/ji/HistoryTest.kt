/*
 * Drives the generation history screen against the server reached through Phone. Each test signs
 * in, makes portraits with direct calls, opens GenerateHistoryActivity and then counts the page
 * requests the screen makes. The mark field and pagesAsked work as a pair: a test stores the size
 * of the server's request log in mark, and pagesAsked then reports only later history requests as
 * page/page_size strings. Phone.pass advances time so that replies and list updates land before
 * each assertion.
 */
package com.ralvifen.ji

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.ui.activity.GenerateAvatar2Activity
import com.ralvifen.ji.ui.activity.GenerateHistoryActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import host.Phone
import okhttp3.MediaType.Companion.toMediaType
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

/** The generation history (paging, open, delete, reload on the bus). */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Before
    fun boot() = Phone.boot()

    /** A trained clone, then portraits of it: `done` that finish at their first listing, then `running` that do not. */
    private fun portraits(done: Int, running: Int) {
        // One poll to complete covers the clone and the first `done` portraits; the switch inside
        // the loop raises it so that the rest stay unfinished.
        Phone.server.pollsToComplete(1)
        Phone.uploadClone("me")
        // The clone's model name is read from the clone list and sent as the lora of each portrait
        // request.
        val model = JSON.parseObject(Phone.call("upload/picturelist/")).getJSONObject("data").getString("model_name")
        repeat(done + running) {
            // For portraits(10, 1), indices 0 to 9 are made with one poll and index 10 with 100,
            // so style10 is the one still running.
            if (it == done) Phone.server.pollsToComplete(100)
            // Style names run from style0 upward in making order; the history shows the newest
            // first, so the last one made is row 0.
            val json = """{"model_desc":"d","base_model":"Realistic","lora":"$model","nums":4,"model_style":"style$it","style_weight":1,"image_weight":1}"""
            Phone.call("inifinite/generatePortraits/", json.toRequestBody("application/json; charset=UTF-8".toMediaType()))
        }
    }

    /**
     * Index into the server's request log, set by each test once its setup calls are done so that
     * pagesAsked skips them.
     */
    private var mark = 0

    /**
     * Each history request becomes "page/page_size"; for example, the second page of ten is
     * "2/10".
     */
    private fun pagesAsked() = Phone.server.received().drop(mark).filter { it.path == "inifinite/histories/" }
        .map { it.fields["page"] + "/" + it.fields["page_size"] }

    /**
     * Only rows the list has laid out have a view holder, so the !! fails for a row that is out of
     * sight.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun historyPagesOpensFinishedRowsDeletesAndReloadsOnTheBus() {
        Phone.signIn("13912120002")
        portraits(10, 1)
        mark = Phone.server.received().size
        val history = Robolectric.buildActivity(GenerateHistoryActivity::class.java).setup().get()
        Phone.pass(1000)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        val refresh = history.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Eleven portraits at ten a page: page 1 holds style10 down to style1, page 2 holds only
        // style0, and page 3 is empty.
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(Phone.texts(history).containsAll(listOf("style10", "style9")))

        refresh.autoLoadMore()
        Phone.pass(1500)
        assertEquals(11, list.adapter!!.itemCount)
        // Row 10 is below the first screen, so it is scrolled in before its text can be read.
        list.scrollToPosition(10)
        Phone.pass(300)
        assertTrue(Phone.texts(history).contains("style0"))
        refresh.autoLoadMore()
        Phone.pass(1500)
        // The empty third page leaves the count at 11 and only shows the toast.
        assertEquals("没有更多数据了", Phone.toast())
        assertEquals(11, list.adapter!!.itemCount)
        refresh.autoRefresh()
        Phone.pass(1500)
        // screens left open by earlier tests of this JVM may ask again: count each page once in a row
        assertEquals(listOf("1/10", "2/10", "3/10", "1/10"), pagesAsked().filterIndexed { i, p -> i == 0 || p != pagesAsked()[i - 1] })
        // Refresh goes back to page 1 and replaces the eleven rows with its ten.
        assertEquals(10, list.adapter!!.itemCount)

        // the newest row is still being made; the next one is finished and opens its four pictures
        row(list, 0).findViewById<View>(R.id.rl_create).performClick()
        Phone.pass(300)
        // Tapping a running row starts nothing and only shows this toast.
        assertEquals("制作中", Phone.toast())
        row(list, 1).findViewById<View>(R.id.rl_create).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GenerateAvatar2Activity::class.java.name, opened.component!!.className)
        assertEquals("style9", opened.getStringExtra("style_name"))
        // pic_url4 is the last of the four pictures each request asked for (nums 4), and it must
        // point under the server's media path.
        assertTrue(opened.getStringExtra("pic_url4")!!.startsWith(Phone.server.baseUrl() + "media/"))

        // This control starts a delete that waits for the dialog's confirm button.
        row(list, 1).findViewById<View>(R.id.ll_re_upload_audio).performClick()
        Phone.tap(history, "确定")
        Phone.pass(1000)
        // The id is taken from the delete request the screen sent; a fresh page 1 from the server
        // must then no longer contain it.
        val deleted = Phone.server.received().last { it.path == "inifinite/deleteHistories/" }.fields["history_id"]
        assertFalse(JSON.parseObject(Phone.call("inifinite/histories/?page=1&page_size=10")).getJSONArray("data").any { (it as JSONObject)["id"] == deleted })
        // Row 1 was style9, so 10 rows become 9 and its name is gone from the screen.
        assertEquals(9, list.adapter!!.itemCount)
        assertFalse(Phone.texts(history).contains("style9"))

        // Request count before the bus post, so only the requests after it are checked.
        val asked = pagesAsked().size
        // A completed status posted on this key must make the screen ask for page 1 again.
        LiveEventBus.get("tates_list_model", String::class.java).post("""{"status_code":200,"data":{"status":"completed"}}""")
        Phone.pass(1000)
        assertTrue(pagesAsked().drop(asked).contains("1/10"))
        val reloaded = pagesAsked().size
        // The second key carries only the Int 200 and must also reload page 1.
        LiveEventBus.get("video_generation_in_progress_", Int::class.java).post(200)
        Phone.pass(1000)
        assertTrue(pagesAsked().drop(reloaded).contains("1/10"))
        // Eleven portraits minus the deleted one fill exactly one page of ten.
        assertEquals(10, list.adapter!!.itemCount)
    }

    @Test
    fun aFailedPageIsAskedAgainAndAClosedHistoryNoLongerReloads() {
        Phone.signIn("13900024005")
        // All eleven finish, so the first load shows ten and page 2 holds one.
        portraits(11, 0)
        val screen = Robolectric.buildActivity(GenerateHistoryActivity::class.java).setup()
        Phone.pass(1000)
        val refresh = screen.get().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Marked after the first page has loaded, so only the load-more requests below are
        // counted.
        mark = Phone.server.received().size
        // Only the next history GET gets a 500 with an empty body; later ones are answered
        // normally.
        Phone.server.answerOnce("GET inifinite/histories/", 500, "")
        refresh.autoLoadMore()
        Phone.pass(1500)
        // The failed load must still end the load-more state, or the second pull below would not
        // start.
        assertEquals(RefreshState.None, refresh.state)
        refresh.autoLoadMore()
        Phone.pass(1500)
        // Page 2 is asked for twice, because the failure does not advance the page number.
        assertEquals(listOf("2/10", "2/10"), pagesAsked())
        // The retry adds style0's row: 10 + 1.
        assertEquals(11, screen.get().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Once destroyed, the screen must ignore the bus; the mark taken just after this makes any
        // reload show up in pagesAsked.
        screen.pause().stop().destroy()
        mark = Phone.server.received().size
        LiveEventBus.get("video_generation_in_progress_", Int::class.java).post(200)
        Phone.pass(1000)
        assertTrue(pagesAsked().isEmpty())
    }
}
