package com.ralvifen.ji

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** WeChat's answers: the served WeChat SDK hands them to the entry activities through their intents. */
@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    private val phone = "13900015201"
    private lateinit var main: MainActivity

    /** Signed in, on the mine tab (MainActivity.onResume registers the WeChat SDK). */
    @Before
    fun boot() {
        Phone.boot()
        Phone.signIn(phone)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LiveEventBus.get("key_switch_bottom_tab", Int::class.java).post(3)
        Phone.pass(1000)
    }

    /** The intent WeChat sends back to the app's entry activity, as the SDK's handleIntent reads it. */
    private fun fromWeChat(resp: BaseResp): Intent {
        val extras = Bundle()
        resp.toBundle(extras)
        val content = "weixin://sendresp"
        val sdkVersion = 0x28000000
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
        return intent.putExtra("_wxapi_command_type", resp.type)
    }

    private fun payResult(errCode: Int): Activity {
        val resp = PayResp()
        resp.errCode = errCode
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(resp)).setup().get()
        Phone.pass(1000)
        return entry
    }

    /** Text of the latest toast, also for toasts that show their text in a custom view. */
    private fun toast(): String? {
        val text = ShadowToast.getTextOfLatestToast()
        if (!text.isNullOrEmpty()) return text
        fun find(view: View?): String? = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(ShadowToast.getLatestToast()?.view)
    }

    @Test
    fun paidOrderShowsSuccessAndTheNewBalance() {
        Phone.server.credit(phone, 30)

        val entry = payResult(BaseResp.ErrCode.ERR_OK)

        assertTrue(entry.isFinishing)
        assertEquals("支付成功", toast())
        assertTrue(Phone.texts(main).toString(), Phone.texts(main).contains("30  充值"))
    }

    @Test
    fun failedAndCancelledPaymentsSaySo() {
        payResult(BaseResp.ErrCode.ERR_COMM)
        assertEquals("支付失败", toast())
        payResult(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("支付取消", toast())
    }
}
