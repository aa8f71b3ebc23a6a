/*
 * Exercises the voice chooser and the recording screen. PickedAudio is a content provider under
 * picked.audio that answers the picker's document query: for document 2 it gives no file path, and
 * for any other document it gives the path of a file in app storage. VoiceTest signs in and trains
 * voices on the test server. It then drives play, stop, upload, recording, delete and choose,
 * checking both the screen and the requests the server received.
 */
package com.ralvifen.ji

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.ji.ui.activity.ChooseSoundAvatarActivity
import com.ralvifen.ji.ui.activity.MakeRecordingActivity
import com.ralvifen.ji.ui.activity.ProductionDynamicsActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The phone's audio picker: a document it hands back resolves to a file on the phone; document 2 shows no path column. */
class PickedAudio : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only the last path segment decides the answer; projection, selection and sort are ignored.
     * Document 2 gets a cursor with just a display-name column. Any other document gets a _data
     * column holding song.wav's absolute path.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        if (uri.lastPathSegment == "2") MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf("song.wav")) }
        else MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file.absolutePath)) }
    override fun getType(uri: Uri) = "audio/wav"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Computed on each read, so it always resolves against the application that is current
         * when it is used.
         */
        val file: File get() = File(RuntimeEnvironment.getApplication().filesDir, "song.wav")
    }
}

/** Voices: the list, an audio file upload, a recording, play/stop, delete, choose. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    @Before
    fun boot() = Dyn.before()

    /**
     * Always reads from row 0, whichever row was tapped, and the tests only use it after acting on
     * the first row.
     */
    private fun row(list: RecyclerView, id: Int) = Dyn.rowOf(list, 0).findViewById<View>(id)

    /**
     * Fills the naming popup's nickname, confirms it, and waits a second so the upload request
     * reaches the server.
     */
    private fun name(activity: android.app.Activity, alias: String) {
        activity.findViewById<EditText>(R.id.et_nick).setText(alias)
        activity.findViewById<View>(R.id.tv_ok).performClick()
        Phone.pass(1000)
    }

    @Test
    fun voicesAreListedUploadedPlayedDeletedAndChosen() {
        Phone.signIn("13900001305")
        Dyn.trainedVoice("老王")
        val screen = Robolectric.buildActivity(ChooseSoundAvatarActivity::class.java).setup()
        val voices = screen.get()
        Phone.pass(1000)
        // Dismisses the prompt shown when the screen opens, before any row is tapped.
        Phone.tap(voices, "OK")
        assertTrue(Phone.texts(voices).contains("老王"))
        val list = voices.findViewById<RecyclerView>(R.id.recyclerView)

        // Stopping before anything played, then play and stop a row.
        Dyn.tapRow(list, 0, R.id.relativeLayout_delete)
        // relativeLayout_modify starts playback and shows the second play image.
        // relativeLayout_delete then stops it and shows the third.
        Dyn.tapRow(list, 0, R.id.relativeLayout_modify)
        assertEquals(View.VISIBLE, row(list, R.id.imageview_play_two).visibility)
        Dyn.tapRow(list, 0, R.id.relativeLayout_delete)
        assertEquals(View.VISIBLE, row(list, R.id.imageview_play_three).visibility)

        // An audio file from the phone's picker, named in the popup.
        Phone.server.pollsToComplete(3)
        // The file must have content before the pick, because the upload reads it through the path
        // the provider hands back.
        PickedAudio.file.writeBytes("RIFFsong".toByteArray())
        Robolectric.setupContentProvider(PickedAudio::class.java, "picked.audio")
        // Tapping the title starts the picker for a result. Feeding back document 1 makes the app
        // query PickedAudio and then open the naming popup.
        voices.findViewById<View>(R.id.title_view).performClick()
        val pick = shadowOf(voices).nextStartedActivityForResult
        shadowOf(voices).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.audio/1")))
        name(voices, "小李")
        val upload = Dyn.received("POST", "voice/user_voice/").last().fields()
        assertEquals("小李", upload["alias"])
        // The uploaded file name comes from the path the provider returned.
        assertEquals("song.wav", upload["file"])
        assertTrue(Phone.texts(voices).containsAll(listOf("小李", "老王")))
        fun state(row: Int) = shadowOf((Dyn.rowOf(list, row).findViewById<ImageView>(R.id.imageview_signal)).drawable).createdFromResId
        // Newest first: row 0 is the upload, still training because three polls were set before
        // it, and row 1 is the already trained voice.
        assertEquals(R.mipmap.mine_audio_generation, state(0))
        assertEquals(R.mipmap.mine_audio_complete, state(1))

        // A new recording made on the recording screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With the record permission granted beforehand, the panel tap starts the recording
        // screen. The chooser is then paused, as a covered activity would be.
        voices.findViewById<View>(R.id.first_panel).performClick()
        screen.pause()
        val recording = Dyn.open(MakeRecordingActivity::class.java, Dyn.next())
        Phone.pass(500)
        // The first tap starts recording and three seconds pass. The second tap stops it, and the
        // linear layout leads to the naming popup.
        recording.findViewById<View>(R.id.recording_relative_layout0).performClick()
        Phone.pass(3000)
        recording.findViewById<View>(R.id.recording_relative_layout0).performClick()
        recording.findViewById<View>(R.id.recording_linear_layout0).performClick()
        name(recording, "录音一")
        assertEquals("录音一", Dyn.received("POST", "voice/user_voice/").last().fields()["alias"])
        assertEquals("上传成功，声音训练中", ShadowToast.getTextOfLatestToast())
        // An accepted upload toasts that training has begun and closes the recording screen.
        assertTrue(recording.isFinishing)

        // Long press deletes the newest (the recording).
        screen.resume()
        // After resuming and a second of loading, the recording sits at row 0, newest first.
        Phone.pass(1000)
        Dyn.tapRow(list, 0, long = true)
        Phone.tap(voices, "确定")
        Phone.pass(1000)
        // The server's own list confirms that only the recording was removed and that the two
        // earlier voices keep their order.
        @Suppress("UNCHECKED_CAST") val kept = (Dyn.call("voice/user_voice/?is_train=")["data"] as List<Map<String, Any?>>).map { it["alias"] }
        assertEquals(listOf("小李", "老王"), kept)
        assertTrue(!Phone.texts(voices).contains("录音一"))

        // Choosing the trained voice opens the synthesis screen with it.
        Dyn.tapRow(list, 1)
        // Tapping the body of the trained row opens the synthesis screen with its alias and
        // is_sound set to 0.
        val production = Dyn.next()
        assertEquals(ProductionDynamicsActivity::class.java.name, production.component!!.className)
        assertEquals("老王", production.getStringExtra("alias"))
        assertEquals("0", production.getStringExtra("is_sound"))
    }

    @Test
    fun aTrainedVoiceIsReturnedToTheSynthesisScreen() {
        Phone.signIn("13900001306")
        val id = Dyn.trainedVoice("老张")
        // With type 2 the chooser returns a voice instead of opening synthesis: it finishes with
        // result code 224 and the voice's id.
        val voices = Dyn.open(ChooseSoundAvatarActivity::class.java, Intent().putExtra("type", 2))
        Phone.pass(1000)
        Dyn.tapRow(voices.findViewById(R.id.recyclerView), 0)
        assertEquals(224, shadowOf(voices).resultCode)
        assertEquals(id, shadowOf(voices).resultIntent.getStringExtra("voice_id"))
        assertTrue(voices.isFinishing)
    }

    @Test
    fun playingAfterThePlayingRowWasDeletedAndAPickWithoutPathNeverCrash() {
        Phone.signIn("13900024007")
        Dyn.trainedVoice("甲")
        Dyn.trainedVoice("乙")
        val voices = Dyn.open(ChooseSoundAvatarActivity::class.java)
        Phone.pass(1000)
        Phone.tap(voices, "OK")
        val list = voices.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 starts playing and is then deleted, so the row that was playing no longer exists
        // when row 0 is played.
        Dyn.tapRow(list, 1, R.id.relativeLayout_modify)
        Dyn.tapRow(list, 1, long = true)
        Phone.tap(voices, "确定")
        Phone.pass(1000)
        assertEquals(1, list.adapter!!.itemCount)
        Dyn.tapRow(list, 0, R.id.relativeLayout_modify)
        assertEquals(View.VISIBLE, row(list, R.id.imageview_play_two).visibility)

        // Document 2 has no _data column, so the pick yields no path. The test only requires that
        // the chooser stays up with its views in place.
        Robolectric.setupContentProvider(PickedAudio::class.java, "picked.audio")
        voices.findViewById<View>(R.id.title_view).performClick()
        val pick = shadowOf(voices).nextStartedActivityForResult
        shadowOf(voices).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.audio/2")))
        assertTrue(voices.findViewById<View>(R.id.et_nick) != null)
    }
}
