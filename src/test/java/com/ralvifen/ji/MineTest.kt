package com.ralvifen.ji

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.ralvifen.ji.ui.activity.UnlockCloneActivity
import com.ralvifen.ji.ui.mine.MineDigitalAvatarFragment
import com.ralvifen.ji.ui.mine.MineDynamicAvatarFragment
import com.ralvifen.ji.ui.mine.MineFragment
import host.Phone
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The mine tab: profile header, rename, avatar, copy id, unlocked pictures, clone management; its inner tabs. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun boot() {
        Phone.boot()
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** One of the mine tab's inner pages. */
    private fun page(mine: androidx.fragment.app.Fragment, type: Class<*>) = mine.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()


    @Test
    fun profileRenameCopyIdAndTheRowsReachTheirScreens() {
        val guest = Mine.open()
        assertTrue(Phone.texts(guest).toString(), Phone.texts(guest).contains("点击登录"))
        Phone.press(guest, "解锁分身")
        assertTrue(nextStarted()!!.component!!.className.endsWith("LoginActivity"))

        Phone.signIn("13900001401")
        nextStarted()
        Phone.server.credit("13900001401", 50)
        val main = Mine.open()
        val texts = Phone.texts(main)
        assertTrue(texts.toString(), texts.contains("50  充值"))

        Phone.press(main, "Edit name")
        main.findViewById<EditText>(R.id.et_nick).setText("小明")
        Phone.press(main, "OK")
        Phone.pass(1000)
        assertTrue(Phone.texts(main).contains("小明"))
        assertEquals("小明", SPStaticUtils.getString("login_name"))
        assertEquals("小明", Phone.calls("user/updateusername/").last().fields()["username"])

        Phone.press(main, "Edit name")
        main.findViewById<EditText>(R.id.et_nick).setText("一二三四五六七八九十一二三四五六七")
        Phone.press(main, "OK")
        Phone.pass(1000)
        assertEquals("用户名不能超过16个字", Phone.toast())
        assertEquals("小明", SPStaticUtils.getString("login_name"))

        Phone.press(main, "Copy")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(main.findViewById<TextView>(R.id.tvUserId).text.toString(), clip.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", Phone.toast())

        Phone.press(main, "管理分身")
        assertTrue(nextStarted()!!.component!!.className.endsWith("ManagingDigitalAvatarsActivity"))
        Phone.press(main, "充值")
        assertTrue(Phone.texts(main).contains("Alipay"))
    }

    @Test
    fun avatarAsksPermissionThenUploadsThePickedPicture() {
        Phone.signIn("13900001402")
        nextStarted()
        val main = Mine.open()
        main.findViewById<View>(R.id.rl_upload_avatar).performClick()
        Phone.press(main, "确定")
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        nextStarted()

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        PictureSelectionConfig.listener = null
        main.findViewById<View>(R.id.rl_upload_avatar).performClick()
        Phone.press(main, "Cancel")
        assertTrue(!Phone.texts(main).contains("Choose from album"))
        assertNull(nextStarted())
        assertNull(PictureSelectionConfig.listener)

        main.findViewById<View>(R.id.rl_upload_avatar).performClick()
        Phone.press(main, "Choose from album")
        assertTrue(nextStarted()!!.component!!.className.contains("Picture"))
        val picked = File(app.cacheDir, "picked.png")
        picked.writeBytes(android.util.Base64.decode(PNG, 0))
        val media = LocalMedia()
        media.compressPath = picked.path
        media.realPath = picked.path
        PictureSelectionConfig.listener.onResult(listOf(media))
        Phone.pass(1500)
        assertEquals("picked.png", Phone.calls("upload/avatar/").last().fields()["file"])
        assertEquals("头像上传成功", Phone.toast())
        assertTrue(SPStaticUtils.getString("login_avatar").contains("media/upload/"))
    }

    @Test
    fun unlockedPicturesListPagesAndOpenTheStyle() {
        Phone.signIn("13900001403")
        nextStarted()
        Phone.server.credit("13900001403", 100)
        Mine.api("POST", "orders/purchase", mapOf("type" to "picture", "id" to "2"))

        val main = Mine.open()
        Phone.press(main, "解锁分身")
        val unlocked = Robolectric.buildActivity(UnlockCloneActivity::class.java, nextStarted()).setup().get()
        Phone.pass(1500)
        assertEquals("1", Phone.calls("orders/picture_purchase_list").last().fields()["page"])
        assertTrue(Phone.texts(unlocked).toString(), Phone.texts(unlocked).any { it.contains("江湖侠客") })
        // A page that failed is asked for again on the next pull.
        Phone.server.answerOnce("GET orders/picture_purchase_list", 500, "")
        repeat(2) {
            Dyn.loadMore(unlocked.findViewById(R.id.refresh_layout))
            Phone.pass(1500)
        }
        assertEquals(listOf("2", "2"), Phone.calls("orders/picture_purchase_list").takeLast(2).map { it.fields()["page"] })
        unlocked.findViewById<View>(R.id.rl_create).performClick()
        val detail = nextStarted()!!
        assertTrue(detail.component!!.className.endsWith("DetailGenerationActivity"))
        assertEquals("2", detail.getStringExtra("style_id"))
    }

    @Test
    fun innerTabsListOpenAndDeleteTheUsersWorkAndTheBusSelectsAPage() {
        Phone.signIn("13900001404")
        nextStarted()
        Phone.server.pollsToComplete(1)
        val png = android.util.Base64.decode(PNG, 0)
        Mine.api("POST", "upload/pictures/", mapOf("name" to "我"), png)
        val model = org.json.JSONObject(Mine.api("GET", "upload/picturelist/")).getJSONObject("data").getString("model_name")
        Mine.api("POST", "inifinite/generatePortraits/", json = """{"lora":"$model","nums":4,"model_style":"黑白肖像"}""")
        val voice = org.json.JSONObject(Mine.api("POST", "voice/user_voice/", mapOf("alias" to "我的声音"), png))
            .getJSONObject("data").getString("id")
        Mine.api("POST", "video/synthesis/", mapOf("voice_id" to voice, "image_url" to Phone.server.baseUrl() + "media/png/112233.png",
            "text" to "你好", "is_original_sound" to "1"))
        Mine.api("POST", "inifinite/favorite/", mapOf("style_id" to "4"))
        Phone.server.pollsToComplete(3)

        val main = Mine.open()
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }
        assertEquals("10", Phone.calls("inifinite/histories/").last().fields()["page_size"])
        assertEquals("1", Phone.calls("video/list/").last().fields()["page"])

        val portraits = page(mine, MineDigitalAvatarFragment::class.java)
        portraits.findViewById<View>(R.id.rl_create).performClick()
        assertTrue(nextStarted()!!.component!!.className.endsWith("GenerateAvatar2Activity"))
        portraits.findViewById<View>(R.id.ll_re_upload_audio).performClick()
        Phone.press(main, "确定")
        Phone.pass(1000)
        assertTrue(Phone.calls("inifinite/deleteHistories/").isNotEmpty())
        assertEquals(0, portraits.findViewById<RecyclerView>(R.id.avatarList).adapter!!.itemCount)

        LiveEventBus.get("mine_switch_tab", Int::class.java).post(1)
        Phone.pass(500)
        val pager = Mine.view(main).findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        val videos = page(mine, MineDynamicAvatarFragment::class.java)
        videos.findViewById<View>(R.id.rl_cover).performClick()
        assertTrue(nextStarted()!!.component!!.className.endsWith("DynamicCloneActivity"))
        videos.findViewById<View>(R.id.rl_cover).performLongClick()
        Phone.press(main, "确定")
        Phone.pass(1000)
        assertEquals("DELETE", Phone.calls("video/synthesis/").last().method())

        LiveEventBus.get("mine_switch_tab", Int::class.java).post(2)
        Phone.pass(500)
        assertEquals(2, pager.currentItem)
        Mine.tapRow(main, Phone.texts(main).first { it.contains("黑白肖像") })
        val detail = nextStarted()!!
        assertTrue(detail.component!!.className.endsWith("DetailGenerationActivity"))
        assertEquals("4", detail.getStringExtra("style_id"))
    }

    @Test
    fun innerListsBearAnEmptyAnswerAFailedPageAndAClosedTab() {
        Phone.signIn("13900001410")
        nextStarted()
        Phone.server.answerOnce("GET video/list/", 200, """{"status_code":200,"message":"获取视频列表成功","data":null}""")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        Phone.pass(500)
        Phone.press(screen.get(), "我的")
        Phone.pass(1500)
        val mine = screen.get().supportFragmentManager.fragments.first { it is MineFragment }
        assertEquals(View.VISIBLE, page(mine, MineDynamicAvatarFragment::class.java).findViewById<View>(R.id.placeholder_layout).visibility)

        // A failed later page is asked for again; closed, the tab no longer asks again on the bus.
        val pagesAsked = listOf("inifinite/histories/" to (MineDigitalAvatarFragment::class.java to R.id.avatarRefresh),
                "video/list/" to (MineDynamicAvatarFragment::class.java to R.id.dynamicAvatarRefresh)).map { (path, list) ->
            Phone.server.answerOnce("GET $path", 500, "")
            repeat(2) {
                Dyn.loadMore(page(mine, list.first).findViewById(list.second))
                Phone.pass(1500)
            }
            Phone.calls(path).takeLast(2).map { it.fields()["page"] }
        }
        screen.pause().stop().destroy()
        val paths = listOf("inifinite/histories/", "video/list/", "user/balance/")
        val asked = paths.map { Phone.calls(it).size }
        LiveEventBus.get("picture_production_photo", Int::class.java).post(200)
        LiveEventBus.get("video_generation_in_progress_", Int::class.java).post(200)
        LiveEventBus.get("payment_success_notification", Int::class.java).post(200)
        Phone.pass(1000)
        assertEquals(listOf(listOf("2", "2"), listOf("2", "2"), asked), pagesAsked + listOf(paths.map { Phone.calls(it).size }))
    }

    private companion object {
        /** A 1x1 PNG picture, as the gallery would hand it on. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}

/** Shared steps of the tests: the mine tab and its rows. */
internal object Mine {
    /** MainActivity with the bottom bar's mine tab tapped. */
    fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Phone.pass(500)
        Phone.press(main, "我的")
        Phone.pass(1500)
        return main
    }

    /** The mine tab's own view. */
    fun view(main: MainActivity): View = main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()

    /** Taps the list row showing the text. */
    fun tapRow(activity: Activity, text: String) {
        Phone.find(activity.window.decorView, text) { it.parent is RecyclerView }!!.performClick()
        Phone.pass(200)
    }

    /** A call of the signed-in user straight to the server, to set up data the screens then show; returns the reply. */
    fun api(method: String, path: String, fields: Map<String, String> = emptyMap(), file: ByteArray? = null, json: String? = null): String {
        val body = when {
            json != null -> json.toRequestBody("application/json".toMediaType())
            method == "GET" -> null
            else -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { (key, value) -> addFormDataPart(key, value) }
                if (file != null) addFormDataPart("file", "picked.png", file.toRequestBody("image/png".toMediaType()))
                if (fields.isEmpty() && file == null) addFormDataPart("none", "")
            }.build()
        }
        return Phone.call(path, body)
    }
}
