/*
 * Drives the style detail screen against the test server. Portraits signs in and can train a clone
 * through the server's poll counter. It then runs the picture-list poll so the app stores its
 * model selection, and detail builds the detail activity with the extras the home grid passes.
 * Each test boots the phone, signs in with its own number, and reads labels, toasts and started
 * activities after letting time pass. Favourites, generation and unlocking all go through the
 * server, so building a fresh detail screen is how a test checks that a change was kept.
 */
package com.ralvifen.ji

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.manager.ReportManager
import com.ralvifen.ji.ui.activity.DetailGenerationActivity
import com.ralvifen.ji.ui.activity.GenerateAvatarActivity
import com.ralvifen.ji.ui.activity.ManagingDigitalAvatarsActivity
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

/** Shared by the style detail and generation tests: sign-in with a trained clone, the detail screen. */
object Portraits {
    /** Signs in and, when asked, trains a clone on the server; then the app's picture-list poll (as the main screen runs it) stores the selection. */
    fun signIn(phone: String, clone: Boolean) {
        Phone.signIn(phone)
        poll(clone)
    }

    /**
     * With a clone wanted, the poll count is set to 1 before the upload and to 3 after it. The
     * clone is then done on its first poll, while later jobs take three. The picture-list post
     * runs as the main screen would run it, and the 500 ms pass lets its answer arrive before
     * callers read stored preferences such as model_style_name.
     */
    fun poll(clone: Boolean) {
        if (clone) {
            Phone.server.pollsToComplete(1)
            Phone.uploadClone("me")
            Phone.server.pollsToComplete(3)
        }
        ReportManager.get().postPictureListType()
        Phone.pass(500)
    }

    /** The style detail as the home grid opens it. */
    fun detail(id: Int, name: String): DetailGenerationActivity {
        // The style id travels as a string and the picture path points at the test server. The
        // base_model extra reappears unchanged in the generate intent checked below.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailGenerationActivity::class.java)
            .putExtra("style_name", name).putExtra("path", Phone.server.baseUrl() + "media/png/C0392B.png")
            .putExtra("base_model", "Realistic").putExtra("style_id", id.toString())
        // setup() takes the activity through create, start and resume. The 800 ms pass then lets
        // the detail request answer before the caller reads labels.
        return Robolectric.buildActivity(DetailGenerationActivity::class.java, intent).setup().get().also { Phone.pass(800) }
    }

}

/** The style detail (with its favourite and purchase rules), favourites, generate and unlock. */
@RunWith(RobolectricTestRunner::class)
class StyleDetailTest {
    @Before
    fun boot() = Phone.boot()

    /**
     * Returns the description, title and subtitle texts in that order, and every label assertion
     * in this class compares against that order.
     */
    private fun label(detail: Activity) =
        listOf(R.id.descriptionText, R.id.titleText, R.id.subtitleText).map { detail.findViewById<TextView>(it).text.toString() }

    /**
     * Style 3 is free for a limited time, with its price of 10 struck through. Style 2 is locked
     * at 20. Style 1 is free and hides the middle layout entirely.
     */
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

        // The current count of received requests marks a starting point, so the check below only
        // looks at the favourite request made after it.
        val from = Phone.server.received().size
        assertTrue(Phone.texts(free).contains("Add to favourites"))
        Phone.press(free, "Add to favourites", 800)
        assertEquals("1", Phone.calls("inifinite/favorite/", from).single().fields()["style_id"])
        assertEquals("收藏成功", Phone.toast())
        assertTrue(Phone.texts(free).contains("In favourites"))
        // The server keeps it: a new detail screen shows the style as a favourite.
        val again = Portraits.detail(1, "汉服仕女")
        assertTrue(Phone.texts(again).contains("In favourites"))
        Phone.press(again, "In favourites", 800)
        assertEquals("取消收藏成功", Phone.toast())
        assertTrue(Phone.texts(again).contains("Add to favourites"))
        // A third screen, built after the removal, confirms that the removal also reached the
        // server.
        assertFalse(Phone.texts(Portraits.detail(1, "汉服仕女")).contains("In favourites"))
    }

    @Test
    fun generateNeedsATrainedCloneElseOpensCloneManagement() {
        Portraits.signIn("13911000012", clone = false)
        val free = Portraits.detail(1, "汉服仕女")
        // The returned intent is dropped, so that the next lastStarted call is measured from this
        // point and reflects only the press below.
        Phone.lastStarted()
        Phone.press(free, "立即生成", 800)
        // Without a trained clone, the press opens clone management with a prompt and leaves the
        // detail screen open.
        assertEquals(ManagingDigitalAvatarsActivity::class.java.name, Phone.lastStarted()!!.component!!.className)
        assertEquals("请选择模型图片", Phone.toast())
        assertFalse(free.isFinishing)

        // Training a clone and polling again stores a model name starting with model_, and the
        // generate intent must carry that name as its loras extra.
        Portraits.poll(clone = true)
        val model = SPStaticUtils.getString("model_style_name")
        assertTrue(model, model.startsWith("model_"))
        Phone.press(free, "立即生成", 800)
        val generate = Phone.lastStarted()!!
        assertEquals(GenerateAvatarActivity::class.java.name, generate.component!!.className)
        assertEquals(listOf("汉服仕女", "Realistic", model), listOf("model_style", "base_model", "loras").map { generate.getStringExtra(it) })
        // Four images are requested, and the detail screen finishes once generation has been
        // started.
        assertEquals(4, generate.getIntExtra("nums", 0))
        assertTrue(free.isFinishing)
    }

    @Test
    fun lockedStyleIsBoughtOnlyWithEnoughBalance() {
        val phone = "13911000013"
        Portraits.signIn(phone, clone = true)
        val locked = Portraits.detail(2, "江湖侠客")
        // Requests received before this point are left out of both the purchase check and the
        // recharge-list check.
        val from = Phone.server.received().size
        Phone.press(locked, "立即解锁", 800)
        assertTrue(Phone.texts(locked).contains("是否支付，解锁图片"))
        Phone.press(locked, "确定", 800)
        val purchase = Phone.calls("orders/purchase", from).single().fields()
        assertEquals(listOf("picture", "2"), listOf(purchase["type"], purchase["id"]))
        // Too little balance: the app's message and the recharge popup; the style stays locked.
        assertEquals("余额不足,请充值", Phone.toast())
        assertTrue(Phone.texts(locked).containsAll(listOf("Alipay", "WeChat Pay")))
        // Exactly one recharge-list request is made, the one the popup needs.
        assertEquals(1, Phone.calls("payment/get_recharge_list", from).size)
        assertEquals("未解锁", label(Portraits.detail(2, "江湖侠客"))[0])

        // This adds exactly style 2's price of 20 to a balance that was too small. After the
        // purchase, what remains is again too little, as the style-4 attempt below shows.
        Phone.server.credit(phone, 20)
        val paid = Portraits.detail(2, "江湖侠客")
        Phone.lastStarted()
        Phone.press(paid, "立即解锁", 800)
        Phone.press(paid, "确定", 800)
        assertEquals("解锁成功", Phone.toast())
        // A successful unlock goes straight to the generate screen, without a second press.
        assertEquals(GenerateAvatarActivity::class.java.name, Phone.lastStarted()!!.component!!.className)
        assertEquals(listOf("已解锁", "立即生成"), label(Portraits.detail(2, "江湖侠客")).take(2))
        // The balance was spent: a second locked style cannot be bought.
        val other = Portraits.detail(4, "黑白肖像")
        Phone.press(other, "立即解锁", 800)
        Phone.press(other, "确定", 800)
        assertEquals("余额不足,请充值", Phone.toast())
    }

    @Test
    fun onlyTheLaterSamplesAreCoveredAndAnEmptyDetailSaysSo() {
        Portraits.signIn("13911000014", clone = false)
        val list = Portraits.detail(1, "汉服仕女").findViewById<RecyclerView>(R.id.detailRecyclerView)
        // Rows 0 to 3 are read: the first two samples show without the overlay and the next two
        // are covered.
        val overlay = (0..3).map { Dyn.rowOf(list, it).findViewById<View>(R.id.v_detail_generation).visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), overlay)

        // A single empty description list makes the next detail screen toast that the data is
        // empty, while later requests get normal answers.
        Phone.server.answerOnce("GET inifinite/picDescriptions/", 200, """{"status_code":200,"message":"ok","data":[]}""")
        Portraits.detail(1, "汉服仕女")
        assertEquals("数据为空", Phone.toast())
    }
}
