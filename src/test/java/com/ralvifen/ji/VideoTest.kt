/*
 * Checks the video screens against the test server. Videos are made there with a trained voice,
 * and then the history screen, the mine tab's list and the player screen read them. Dyn opens
 * activities, taps rows and reads requests, while Phone signs in and lets time pass so that
 * network answers and UI posts settle before each assertion. The history test is one long chain
 * (paging, opening, playing, saving, sharing, deleting), so each later step depends on the state
 * the earlier steps left in the same list.
 */
package com.ralvifen.ji

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.ui.activity.DynamicCloneActivity
import com.ralvifen.ji.ui.activity.DynamicHistoryActivity
import com.ralvifen.ji.ui.mine.MineDynamicAvatarFragment
import com.yc.video.player.VideoPlayer
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Videos: the history and the mine tab's list, the player screen with save and share, delete. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @Before
    fun boot() = Dyn.before()

    /** Videos made on the server: [finished] that finish at the first look, then one still being made. */
    private fun videos(finished: Int) {
        val voice = Dyn.trainedVoice("老王")
        repeat(finished) { Dyn.video(voice) }
        Phone.server.pollsToComplete(3)
        Dyn.video(voice)
    }

    @Test
    fun historyPagesOpensPlaysSavesSharesAndDeletes() {
        Phone.signIn("13900001307")
        // This makes eleven videos with a page size of 10. The first page holds the generating
        // video plus nine finished ones, and page 2 adds the last one at position 10.
        videos(10)
        val history = Dyn.open(DynamicHistoryActivity::class.java)
        Phone.pass(1000)
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(10, list.adapter!!.itemCount)
        val inserted = ArrayList<Pair<Int, Int>>()
        // Records every insert range, so that the load-more is proven to append one row at index
        // 10 rather than rebuild the list.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted.add(start to count) }
        })
        Dyn.loadMore(history.findViewById(R.id.refreshLayout))
        Phone.pass(2000)
        assertEquals("2", Dyn.received("GET", "video/list/").last().fields()["page"])
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(listOf(10 to 1), inserted)

        // Row 0 is the newest video, which is still generating, so tapping it only toasts. Row 1
        // is finished and opens the player screen.
        Dyn.tapRow(list, 0, R.id.rl_cover)
        assertEquals("视频还在生成中，请稍后", ShadowToast.getTextOfLatestToast())
        Dyn.tapRow(list, 1, R.id.rl_cover)
        val open = Dyn.next()
        assertEquals(DynamicCloneActivity::class.java.name, open.component!!.className)

        val clone = Dyn.open(DynamicCloneActivity::class.java, open)
        Phone.pass(1000)
        val player = clone.findViewById<VideoPlayer>(R.id.video_player)
        // The player starts on its own when the screen opens, and tapping the overlay pauses it.
        assertTrue(player.isPlaying)
        clone.findViewById<View>(R.id.overlay_view).performClick()
        assertFalse(player.isPlaying)

        clone.findViewById<View>(R.id.tv_save).performClick()
        Phone.pass(2000)
        // Saving writes exactly one non-empty file into the Audio folder under the app's music
        // directory, and makes one content resolver insert.
        val file = File(clone.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Audio").listFiles()!!.single()
        assertTrue(file.length() > 0)
        assertEquals(1, shadowOf(clone.contentResolver).insertStatements.size)

        clone.findViewById<View>(R.id.tv_share).performClick()
        // No WeChat package is installed in this environment, so sharing to it ends in the
        // not-installed toast.
        clone.findViewById<View>(R.id.tv_wechat).performClick()
        Phone.pass(500)
        assertTrue(Dyn.toasted("未安装微信"))

        // A long press and a confirm delete row 1. The ten videos left fit on page 1, so the
        // server's page 2 comes back empty.
        Dyn.tapRow(list, 1, R.id.rl_cover, long = true)
        Phone.tap(history, "确定")
        Phone.pass(1000)
        assertEquals(10, list.adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST") val left = (Dyn.call("video/list/?page=2&page_size=10")["data"] as Map<String, Any?>)["clone_video_list"] as List<*>
        assertTrue(left.isEmpty())
    }

    @Test
    fun mineTabListsTheVideosAndOpensAFinishedOne() {
        Phone.signIn("13900001308")
        videos(1)
        val main = Dyn.open(MainActivity::class.java)
        // These are the same event keys the app posts: bottom tab 3, then tab 1 of the mine page.
        // The page's fragment is then found among the child fragments.
        LiveEventBus.get<Int>("key_switch_bottom_tab").post(3)
        LiveEventBus.get<Int>("mine_switch_tab").post(1)
        Phone.pass(1500)
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is MineDynamicAvatarFragment }.requireView()
        val list = page.findViewById<RecyclerView>(R.id.dynamicAvatarList)
        // One finished video plus the generating one gives two rows, and row 1 is the finished
        // one.
        assertEquals(2, list.adapter!!.itemCount)
        // Earlier starts are cleared so that next() returns the start caused by this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Dyn.tapRow(list, 1, R.id.rl_cover)
        assertEquals(DynamicCloneActivity::class.java.name, Dyn.next().component!!.className)
    }

    @Test
    fun historyWithNoVideoListOrAVideoWithoutCoverStillShows() {
        Phone.signIn("13900024004")
        // A null video list must show the empty-state image instead of failing.
        Phone.server.answerOnce("GET video/list/", 200, """{"status_code":200,"message":"没有更多数据","data":{"is_generating":false,"clone_video_list":null}}""")
        val empty = Dyn.open(DynamicHistoryActivity::class.java)
        Phone.pass(1000)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.img_not_info).visibility)

        // A generating video whose video and image URLs are both null must still produce one
        // visible row.
        Phone.server.answerOnce("GET video/list/", 200, """{"status_code":200,"message":"获取视频列表成功","data":{"is_generating":true,"clone_video_list":""" +
            """[{"id":1,"create_time":"2026-12-17 08:00:00","video_url":null,"image_url":null,"estimate":60,"is_complete":false,"alias":"老王"}]}}""")
        val making = Dyn.open(DynamicHistoryActivity::class.java)
        Phone.pass(1000)
        val list = making.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, Dyn.rowOf(list, 0).visibility)
    }
}
