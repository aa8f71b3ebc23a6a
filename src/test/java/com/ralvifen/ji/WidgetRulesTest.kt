/*
 * Calls the app's helpers directly, as their callers do. DownloadUtil downloads into the dynamic
 * cache folder and reports through a listener. AlipayHandler turns an Alipay result map into a
 * toast and, on success, two bus events. MediaManager plays a sound and calls back at its end.
 * Download records every callback and whether it ran off the main looper, and the sound test
 * counts players through Robolectric's create listener while advancing the main looper by hand.
 */
package com.ralvifen.ji

import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.Message
import androidx.core.content.FileProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.manager.AlipayHandler
import com.ralvifen.ji.manager.AlipayManager
import com.ralvifen.ji.manager.StoragePathManager
import com.ralvifen.ji.widget.DownloadUtil
import com.ralvifen.ji.widget.MediaManager
import com.ralvifen.ji.widget.DownloadSaveImg2
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** The ji helpers with rules in them, used as their callers use them: download, Alipay result, sound player. */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    /**
     * The Robolectric application, read when the test instance is created.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun boot() {
        Phone.boot()
    }

    private class Download : DownloadUtil.OnDownloadListener {
        val progress = ArrayList<Int>()
        var file: File? = null
        var failure: Exception? = null
        var offMain = false
        /**
         * Flags any callback that arrives on another thread, since the test requires every
         * callback on the main looper.
         */
        private fun onMain() { if (Looper.myLooper() != Looper.getMainLooper()) offMain = true }
        override fun onDownloadSuccess(file: File) { onMain(); this.file = file }
        override fun onDownloading(progress: Int) { onMain(); this.progress.add(progress) }
        override fun onDownloadFailed(e: Exception) { onMain(); failure = e }
        /**
         * Waits at most 30 × 100 ms = 3 s, stopping early once either success or failure has been
         * reported.
         */
        fun await() = apply { for (i in 1..30) if (file == null && failure == null) Phone.pass(100) }
    }

    @Test
    fun downloadIntoTheSharedFolderReportsProgressOnTheMainThread() {
        // Run before asking for the path, which must then name a folder that already exists.
        App.getInstance().initLocalConfig()
        val dir = StoragePathManager.get().dynamicCachePath()
        assertTrue(File(dir).isDirectory)

        val done = Download()
        DownloadUtil.get().download(Phone.server.baseUrl() + "media/png/27AE60.png", dir, "a.png", done)
        done.await()
        assertNull(done.failure)
        assertEquals(File(dir, "a.png"), done.file)
        assertTrue(done.file!!.length() > 0)
        // The last progress value reported is 100, the completed download.
        assertEquals(100, done.progress.last())
        // The folder is the one the FileProvider hands to the installer.
        assertEquals(Uri.parse("content://com.ralvifen.ji.fileprovider/dynamic/a.png"),
            FileProvider.getUriForFile(app, "com.ralvifen.ji.fileprovider", done.file!!))

        val missing = Download()
        // A file the server does not have ends in a failure with no file set.
        DownloadUtil.get().download(Phone.server.baseUrl() + "media/none.mp4", dir, "b.mp4", missing)
        missing.await()
        assertTrue(missing.failure != null && missing.file == null)
        assertTrue(!done.offMain && !missing.offMain)

        // A picture save whose download fails posts no path.
        val save = DownloadSaveImg2.create()
        // A picture save whose download fails leaves savedPathEvent without a value.
        save.downloadImg(app, Phone.server.baseUrl() + "media/none.png")
        Phone.pass(1500)
        assertNull(save.savedPathEvent.value)
    }

    @Test
    fun alipayResultStatusDecidesWhatThePayerIsTold() {
        // Bound to the main looper, so each message is handled once Phone.pass lets time run.
        val handler = AlipayHandler(AlipayManager.get(), Looper.getMainLooper())
        val paid = ArrayList<Any>()
        // Both success events are collected, and the list must stay empty for every non-success
        // status.
        LiveEventBus.get<Any>("clone_production_photo").observeForever { paid.add(it) }
        LiveEventBus.get<Any>("payment_success_notification").observeForever { paid.add(it) }
        fun pay(result: Map<String, String>): String? {
            handler.sendMessage(Message.obtain().apply { what = 1; obj = result })
            Phone.pass(200)
            return Phone.toast()
        }
        assertEquals("支付取消", pay(mapOf("resultStatus" to "6001", "memo" to "用户取消", "result" to "")))
        assertEquals("订单支付失败", pay(mapOf("resultStatus" to "4000", "result" to "")))
        // A map without any resultStatus still toasts the generic failure.
        assertEquals("支付失败", pay(mapOf("memo" to "")))
        assertTrue(paid.isEmpty())
        // Status 9000 with a trade response toasts success and posts 200 on both keys, in that
        // order.
        assertEquals("支付成功", pay(mapOf("resultStatus" to "9000", "result" to "{\"alipay_trade_app_pay_response\":{}}")))
        assertEquals(listOf<Any>(200, 200), paid)
    }

    @Test
    fun soundPlaysToItsEndAndStopOrBadSourceNeverCrash() {
        val url = Phone.server.baseUrl() + "media/tone/1.wav"
        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        var ended = 0
        // Advances the main looper's clock, which drives the player's progress and completion.
        fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // The voice list's play button: stop what plays, play, and release the player at the end.
        fun play(source: String) {
            MediaManager.reset()
            MediaManager.playSound(app, source) { ended++; MediaManager.release() }
        }

        // Stop before anything played (the player outlives a test: start without one).
        MediaManager.release()
        MediaManager.reset()
        play(url)
        idle(300)
        assertTrue(players.single().isPlaying)
        // Resetting in the middle of playback stops it without firing the end callback, so ended
        // stays 0.
        MediaManager.reset()
        idle(1500)
        assertEquals(0, ended)

        play(url)
        // 10100 ms is enough for the tone to play out. The callback fires once and releases the
        // player.
        idle(10100)
        assertEquals(1, ended)
        // After the release, playing again creates a second player.
        play(url)
        idle(300)
        assertTrue(players[1].isPlaying)

        // A source the player cannot open ends at once, so the row leaves its playing state.
        play(Phone.server.baseUrl() + "media/unknown.wav")
        // The source that cannot be opened triggers the callback at once, and the player count
        // stays at two.
        assertEquals(2, ended)
        assertEquals(2, players.size)
        MediaManager.release()
    }
}
