/*
 * Robolectric tests of the clone screens run against Phone and its server: each test signs in,
 * uploads clones, drives ManagingDigitalAvatarsActivity or UploadCloneActivity, and checks the
 * views as well as the requests and the clone list the server holds. pollsToComplete is set before
 * uploads; with 100, the clones are still shown as training.
 */
package com.ralvifen.ji

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SPStaticUtils
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.ralvifen.ji.manager.LocalDataManager
import com.ralvifen.ji.ui.activity.ManagingDigitalAvatarsActivity
import com.ralvifen.ji.ui.activity.UploadCloneActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import host.Phone
import okhttp3.FormBody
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

/** The clone pictures screen and uploading a new clone. */
@RunWith(RobolectricTestRunner::class)
class CloneTest {
    @Before
    fun boot() = Phone.boot()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Uploads a clone as the upload screen does; returns its key. */
    private fun upload(name: String): String = JSON.parseObject(Phone.uploadClone(name)).getJSONObject("data").getJSONObject("urls").keys.single()

    /**
     * Reads data.img_arr of the list reply as JSON objects, so the tests check the server's state
     * rather than the screen.
     */
    private fun clones() = JSON.parseObject(Phone.call("upload/picturelist/")).getJSONObject("data").getJSONArray("img_arr").map { it as JSONObject }

    /**
     * The create_clone extra is passed empty; Phone.pass(1000) runs before any assertion, so the
     * screen's first list load is in place.
     */
    private fun managing() = Robolectric.buildActivity(ManagingDigitalAvatarsActivity::class.java,
        Intent(app, ManagingDigitalAvatarsActivity::class.java).putExtra("create_clone", "")).setup().get().also { Phone.pass(1000) }

    private fun item(screen: ManagingDigitalAvatarsActivity, position: Int): View =
        screen.findViewById<RecyclerView>(R.id.avatars_recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A 4-byte file in the cache directory; path, realPath and compressPath all point at it and
     * isCompressed is set, so whichever path the upload reads exists.
     */
    private fun picture(name: String) = LocalMedia().apply {
        val file = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        path = file.path
        realPath = file.path
        compressPath = file.path
        isCompressed = true
        mimeType = "image/jpeg"
    }

    /** Picks two pictures (the host has no gallery: the picker's result is handed in as the library calls back), names the clone, sends it. */
    private fun send(upload: UploadCloneActivity, name: String) {
        // Permissions are granted first, so pressing Add picture goes on to the picker instead of
        // the explanation dialog seen in the second test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        Phone.press(upload, "Add picture")
        PictureSelectionConfig.listener.onResult(mutableListOf(picture("a.jpg"), picture("b.jpg")))
        upload.findViewById<EditText>(R.id.edit_query).setText(name)
        Phone.tap(upload, "生成分身")
        Phone.pass(2000)
    }

    @Test
    fun clonesShowTheirStateAndAreSelectedDeletedAndAdded() {
        Phone.signIn("13912120003")
        Phone.server.pollsToComplete(1)
        val first = upload("阿一")
        val second = upload("阿二")
        // The first two uploads use 1 and the third 100, so only the third is still training: one
        // training text, and a minutes-and-seconds estimate on row 2 while row 0 shows none.
        Phone.server.pollsToComplete(100)
        val third = upload("阿三")
        val screen = managing()
        val texts = Phone.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("阿一", "阿二", "阿三")))
        assertEquals(1, texts.count { it == "正在训练中，请稍候" })
        assertEquals(View.GONE, item(screen, 0).findViewById<View>(R.id.tv_estimate).visibility)
        assertTrue(item(screen, 2).findViewById<TextView>(R.id.tv_estimate).text.matches(Regex("\\d+分\\d+秒")))
        assertEquals("model_$first", SPStaticUtils.getString("model_style_name"))

        Phone.pass(1000) // past the fast-click guard
        // Tapping row 1 and confirming posts status 1 for its key; afterwards only that clone's
        // first picture has status 1.
        item(screen, 1).performClick()
        Phone.tap(screen, "确定")
        Phone.pass(1000)
        assertEquals(mapOf("key" to second, "status" to "1"), Phone.server.received().last { it.path == "upload/picturestatus/" }.fields)
        assertEquals("model_$second", SPStaticUtils.getString("model_style_name"))
        assertEquals(listOf(0, 1, 0), clones().map { (it.getJSONArray("pictures")[0] as JSONObject).getIntValue("status") })

        // Long-press and confirm deletes row 2: the delete request carries only its key, and the
        // server keeps first and second in order.
        item(screen, 2).performLongClick()
        Phone.tap(screen, "确定")
        Phone.pass(1000)
        assertEquals(mapOf("key" to third), Phone.server.received().last { it.path == "upload/delpicture/" }.fields)
        assertFalse(Phone.texts(screen).contains("阿三"))
        assertEquals(listOf(first, second), clones().map { it.getString("key") })

        Phone.lastStarted()
        Phone.tap(screen, "Upload pictures")
        val next = Phone.lastStarted()!!
        assertEquals(UploadCloneActivity::class.java.name, next.component!!.className)
        // datasize is the count of clones still listed, two after the delete.
        assertEquals(2, next.getIntExtra("datasize", -1))
    }

    @Test
    fun uploadAsksPermissionsChecksPicturesAndNameThenTrains() {
        Phone.signIn("13912120004")
        Phone.server.pollsToComplete(100)
        val screen = managing()
        Phone.lastStarted()
        Phone.tap(screen, "Upload pictures")
        val upload = Robolectric.buildActivity(UploadCloneActivity::class.java, Phone.lastStarted()).setup().get()
        assertEquals(listOf(R.id.first_row, R.id.second_row), listOf(upload.mBinding.firstRow.id, upload.mBinding.secondRow.id))

        // Without permissions, the press shows the explanation text, and confirming it requests a
        // set that includes CAMERA.
        Phone.press(upload, "Add picture")
        assertTrue(Phone.texts(upload).contains("用摄像头、相册权限用于上传图片"))
        Phone.tap(upload, "确定")
        assertTrue(shadowOf(upload).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        Phone.press(upload, "Add picture")
        // One picture gives the first toast; two pictures without a name give the second; only
        // with a name is the upload sent.
        PictureSelectionConfig.listener.onResult(mutableListOf(picture("a.jpg")))
        Phone.tap(upload, "生成分身")
        assertEquals("上传图片至少需要拍两张", Phone.toast())
        PictureSelectionConfig.listener.onResult(mutableListOf(picture("a.jpg"), picture("b.jpg")))
        Phone.tap(upload, "生成分身")
        assertEquals("请输入分身名称", Phone.toast())
        upload.findViewById<EditText>(R.id.edit_query).setText("小明")
        Phone.tap(upload, "生成分身")
        Phone.pass(2000)

        val sent = Phone.server.received().last { it.path == "upload/pictures/" }.fields
        assertEquals("小明", sent["name"])
        // Image names are compared as a set, so their order in the comma-joined field does not
        // matter.
        assertEquals(setOf("a.jpg", "b.jpg"), sent["images"]!!.split(",").toSet())
        // After sending, the upload screen finishes, and the managing screen, built before it,
        // lists the new clone as training.
        assertTrue(upload.isFinishing)
        assertEquals(listOf("1"), clones().map { it.getString("status") })
        assertTrue(Phone.texts(screen).containsAll(listOf("小明", "正在训练中，请稍候")))

        // With datasize 3, the tap at once yields a toast, with no picture picked.
        val full = Robolectric.buildActivity(UploadCloneActivity::class.java,
            Intent(app, UploadCloneActivity::class.java).putExtra("datasize", 3)).setup().get()
        Phone.tap(full, "生成分身")
        assertEquals("图片上传已达上限", Phone.toast())
    }

    @Test
    fun firstCloneGoesHomeTheLastCannotBeDeletedAndANewUploadIsOfferedForSelection() {
        Phone.signIn("13912120005")
        // This sign-in starts UploadCloneActivity straight away, with LocalDataManager.uploadClone
        // set.
        val first = Phone.lastStarted()!!
        assertEquals(UploadCloneActivity::class.java.name, first.component!!.className)
        assertTrue(LocalDataManager.uploadClone)
        Phone.server.pollsToComplete(1)
        send(Robolectric.buildActivity(UploadCloneActivity::class.java, first).setup().get(), "头一个")
        // Started intents are drained until null, since MainActivity need not be the last one;
        // uploadClone is cleared afterwards.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component!!.className == MainActivity::class.java.name })
        assertFalse(LocalDataManager.uploadClone)

        val screen = managing()
        // Requests are counted here, so drop(asked) looks only at those sent after the long press.
        val asked = Phone.server.received().size
        item(screen, 0).performLongClick()
        Phone.pass(300)
        // With a single clone, a long press gives a toast and no delete request is sent.
        assertEquals("当前只有一个分身，暂时无法删除", Phone.toast())
        assertTrue(Phone.server.received().drop(asked).none { it.path == "upload/delpicture/" })

        Phone.tap(screen, "Upload pictures")
        val second = Robolectric.buildActivity(UploadCloneActivity::class.java, Phone.lastStarted()).setup().get()
        Phone.pass(1000) // past the fast-click guard
        send(second, "第二个")
        // After the second upload, the managing screen offers the new clone for selection; OK
        // posts status 1 for the newest key and saves it as the style.
        assertTrue(Phone.texts(screen).contains("是否选中图片进行训练"))
        Phone.tap(screen, "OK")
        Phone.pass(1000)
        val newest = clones().last().getString("key")
        assertEquals(mapOf("key" to newest, "status" to "1"), Phone.server.received().last { it.path == "upload/picturestatus/" }.fields)
        assertEquals("model_$newest", SPStaticUtils.getString("model_style_name"))
    }

    @Test
    fun aCloneTrainingAgainAfterAFailureSaysSoAndTheSelectedLastCloneCanGo() {
        Phone.signIn("13900024008")
        Phone.server.pollsToComplete(100)
        val key = upload("训练")
        val url = clones().single().getJSONArray("pictures").getJSONObject(0).getString("pic_url")
        // The next list reply is answered once with the same key and picture but status failed, so
        // the first load shows the failed label; the refresh then gets the server's own list,
        // where the clone is training.
        Phone.server.answerOnce("GET upload/picturelist/", 200, """{"status_code":200,"message":"ok","data":{"model_name":"","img_arr":""" +
            """[{"key":"$key","name":"训练","status":"failed","estimate":"","pictures":[{"pic_url":"$url","status":0}]}]}}""")
        val failed = managing()
        val label = { item(failed, 0).findViewById<TextView>(R.id.text_pixa).text.toString() }
        assertEquals("训练失败", label())
        failed.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        Phone.pass(1500)
        assertEquals(app.getString(R.string.training), label())

        // Two trained clones, the last selected: it is deleted, then the one left is selected.
        Phone.signIn("13900024009")
        Phone.server.pollsToComplete(1)
        upload("阿一")
        val second = upload("阿二")
        // The second clone is selected on the server before the screen opens, so the long press on
        // row 1 deletes the selected one.
        Phone.call("upload/picturestatus/", FormBody.Builder().add("key", second).add("status", "1").build())
        val screen = managing()
        item(screen, 1).performLongClick()
        Phone.tap(screen, "确定")
        Phone.pass(1000)
        item(screen, 0).performClick()
        Phone.tap(screen, "确定")
        Phone.pass(1000)
        assertEquals(1, clones().single().getJSONArray("pictures").getJSONObject(0).getIntValue("status"))
    }
}
