package com.ralvifen.ji

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.ui.activity.DetailGenerationActivity
import com.ralvifen.ji.ui.activity.GenerateAvatarActivity
import com.ralvifen.ji.ui.activity.ManagingDigitalAvatarsActivity
import host.Phone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowToast

/** Shared by the style detail and generation tests (issue 11): sign-in with a trained clone, the detail screen, taps, toasts. */
object Portraits {
    fun boot() {
        Phone.boot()
        SPStaticUtils.clear()
    }

    /** Signs in and, when asked, trains a clone on the server; then the app's picture-list poll (as the main screen runs it) stores the selection. */
    fun signIn(phone: String, clone: Boolean) {
        Phone.signIn(phone)
        poll(clone)
    }

    fun poll(clone: Boolean) {
        if (clone) {
            Phone.server.pollsToComplete(1)
            val picture = "png".toByteArray().toRequestBody("image/png".toMediaType())
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("images", "a.png", picture).build()
            val request = Request.Builder().url(Phone.server.baseUrl() + "upload/pictures/?name=me")
                .header("Authorization", "Bearer " + SPStaticUtils.getString("login_access")).post(body).build()
            OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
            Phone.server.pollsToComplete(3)
        }
        ReportManager.get().postPictureListType()
        Phone.pass(500)
    }

    /** The style detail as the home grid opens it. */
    fun detail(id: Int, name: String): DetailGenerationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailGenerationActivity::class.java)
            .putExtra("style_name", name).putExtra("path", Phone.server.baseUrl() + "media/png/C0392B.png")
            .putExtra("base_model", "Realistic").putExtra("style_id", id.toString())
        return Robolectric.buildActivity(DetailGenerationActivity::class.java, intent).setup().get().also { Phone.pass(800) }
    }

    fun lastStarted(): Intent? {
        var last: Intent? = null
        while (true) last = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return last
    }

    /** Taps the visible text as a finger would: the nearest view under it that takes clicks. */
    fun tap(activity: Activity, text: String) {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString() == text) {
                var target: View? = view
                while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
                if (target != null) return target
            }
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i))?.let { return it }
            return null
        }
        (find(activity.window.decorView) ?: throw AssertionError("no \"$text\" to tap: ${Phone.texts(activity)}")).performClick()
        Phone.pass(800)
    }

    /** Text of the latest toast, also for toasts that show their text in a custom view. */
    fun toast(): String? {
        val text = ShadowToast.getTextOfLatestToast()
        if (!text.isNullOrEmpty()) return text
        fun find(view: View?): String? = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(ShadowToast.getLatestToast()?.view)
    }

    fun calls(from: Int, path: String) = Phone.server.received().drop(from).filter { it.path() == path }
}

/** Issue 11, job 2 (and issue 8's favourite and purchase rules): the style detail, favourites, generate and unlock. */
@RunWith(RobolectricTestRunner::class)
class StyleDetailTest {
    @Before
    fun boot() = Portraits.boot()

    private fun label(detail: Activity) =
        listOf(R.id.descriptionText, R.id.titleText, R.id.subtitleText).map { detail.findViewById<TextView>(it).text.toString() }

    @Test
    fun detailShowsPriceAndLabelAndTogglesTheFavourite() {
        Portraits.signIn("13911000011", clone = false)
        val limited = Portraits.detail(3, "胶片写真")
        assertEquals(listOf("限免", "立即生成", "10"), label(limited))
        assertTrue(limited.findViewById<TextView>(R.id.subtitleText).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(listOf("未解锁", "立即解锁", "20"), label(Portraits.detail(2, "江湖侠客")))
        val free = Portraits.detail(1, "汉服仕女")
        assertEquals(listOf("免费", "立即生成"), label(free).take(2))
        assertEquals(View.GONE, free.findViewById<View>(R.id.middleLayout).visibility)

        val from = Phone.server.received().size
        assertTrue(Phone.texts(free).contains("Add to favourites"))
        Portraits.tap(free, "Add to favourites")
        assertEquals("1", Portraits.calls(from, "inifinite/favorite/").single().fields()["style_id"])
        assertEquals("收藏成功", Portraits.toast())
        assertTrue(Phone.texts(free).contains("In favourites"))
        // The server keeps it: a new detail screen shows the style as a favourite.
        val again = Portraits.detail(1, "汉服仕女")
        assertTrue(Phone.texts(again).contains("In favourites"))
        Portraits.tap(again, "In favourites")
        assertEquals("取消收藏成功", Portraits.toast())
        assertTrue(Phone.texts(again).contains("Add to favourites"))
        assertFalse(Phone.texts(Portraits.detail(1, "汉服仕女")).contains("In favourites"))
    }

    @Test
    fun generateNeedsATrainedCloneElseOpensCloneManagement() {
        Portraits.signIn("13911000012", clone = false)
        val free = Portraits.detail(1, "汉服仕女")
        Portraits.lastStarted()
        Portraits.tap(free, "立即生成")
        assertEquals(ManagingDigitalAvatarsActivity::class.java.name, Portraits.lastStarted()!!.component!!.className)
        assertEquals("请选择模型图片", Portraits.toast())
        assertFalse(free.isFinishing)

        Portraits.poll(clone = true)
        val model = SPStaticUtils.getString("model_style_name")
        assertTrue(model, model.startsWith("model_"))
        Portraits.tap(free, "立即生成")
        val generate = Portraits.lastStarted()!!
        assertEquals(GenerateAvatarActivity::class.java.name, generate.component!!.className)
        assertEquals(listOf("汉服仕女", "Realistic", model), listOf("model_style", "base_model", "loras").map { generate.getStringExtra(it) })
        assertEquals(4, generate.getIntExtra("nums", 0))
        assertTrue(free.isFinishing)
    }

    @Test
    fun lockedStyleIsBoughtOnlyWithEnoughBalance() {
        val phone = "13911000013"
        Portraits.signIn(phone, clone = true)
        val locked = Portraits.detail(2, "江湖侠客")
        val from = Phone.server.received().size
        Portraits.tap(locked, "立即解锁")
        assertTrue(Phone.texts(locked).contains("是否支付，解锁图片"))
        Portraits.tap(locked, "确定")
        val purchase = Portraits.calls(from, "orders/purchase").single().fields()
        assertEquals(listOf("picture", "2"), listOf(purchase["type"], purchase["id"]))
        // Too little balance: the app's message and the recharge popup; the style stays locked.
        assertEquals("余额不足,请充值", Portraits.toast())
        assertTrue(Phone.texts(locked).containsAll(listOf("Alipay", "WeChat Pay")))
        assertEquals(1, Portraits.calls(from, "payment/get_recharge_list").size)
        assertEquals("未解锁", label(Portraits.detail(2, "江湖侠客"))[0])

        Phone.server.credit(phone, 20)
        val paid = Portraits.detail(2, "江湖侠客")
        Portraits.lastStarted()
        Portraits.tap(paid, "立即解锁")
        Portraits.tap(paid, "确定")
        assertEquals("解锁成功", Portraits.toast())
        assertEquals(GenerateAvatarActivity::class.java.name, Portraits.lastStarted()!!.component!!.className)
        assertEquals(listOf("已解锁", "立即生成"), label(Portraits.detail(2, "江湖侠客")).take(2))
        // The balance was spent: a second locked style cannot be bought.
        val other = Portraits.detail(4, "黑白肖像")
        Portraits.tap(other, "立即解锁")
        Portraits.tap(other, "确定")
        assertEquals("余额不足,请充值", Portraits.toast())
    }
}
