/*
 * Feeds WeChat's answers into the app's entry activities the way the SDK receives them. fromWeChat
 * packs a response into an intent carrying the message extras that handleIntent reads. Setup signs
 * in and opens the main activity on the mine tab. Resuming that tab registers the SDK, and its
 * balance text is what the payment test reads. Payment results go to the pay entry and share
 * results to the plain entry, and each entry finishes after toasting the outcome.
 */
package com.ralvifen.ji

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralvifen.ji.ui.activity.GenerateLargeBlocksActivity
import com.ralvifen.ji.wxapi.WXEntryActivity
import com.ralvifen.ji.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXAPIFactory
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
import org.robolectric.Shadows.shadowOf

/** WeChat's answers: the served WeChat SDK hands them to the entry activities through their intents. */
@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    /**
     * Shared by setup and the paid test, so the credit lands on the account that is signed in.
     */
    private val phone = "13900015201"
    /**
     * Kept so the mine tab's balance text can be read after a payment.
     */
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
    private fun fromWeChat(resp: BaseResp, entry: Class<out Activity> = WXPayEntryActivity::class.java): Intent {
        // The response writes its own fields into the bundle. The checksum extra is computed from
        // the same content, sdkVersion and package strings that go into the intent, so changing
        // one of them means changing that argument too.
        val extras = Bundle()
        resp.toBundle(extras)
        val content = "weixin://sendresp"
        val sdkVersion = 0x28000000
        val intent = Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
        // The command type comes from the response itself, so pay and send responses arrive as
        // different commands.
        return intent.putExtra("_wxapi_command_type", resp.type)
    }

    /**
     * Builds the pay entry from a PayResp that carries only the error code. It then waits a second
     * so the toast and any follow-up request can complete.
     */
    private fun payResult(errCode: Int): Activity {
        val resp = PayResp()
        resp.errCode = errCode
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(resp)).setup().get()
        Phone.pass(1000)
        return entry
    }

    @Test
    fun paidOrderShowsSuccessAndTheNewBalance() {
        // The credited 30 is the balance the mine tab must show after success, inside its "30  充值"
        // text.
        Phone.server.credit(phone, 30)

        val entry = payResult(BaseResp.ErrCode.ERR_OK)

        assertTrue(entry.isFinishing)
        assertEquals("支付成功", Phone.toast())
        assertTrue(Phone.texts(main).toString(), Phone.texts(main).contains("30  充值"))
    }

    @Test
    fun failedAndCancelledPaymentsSaySo() {
        // Each error code has its own toast, and no credit is needed for either path.
        payResult(BaseResp.ErrCode.ERR_COMM)
        assertEquals("支付失败", Phone.toast())
        payResult(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("支付取消", Phone.toast())
    }

    @Test
    fun shareSentToWeChatReportsWeChatsFailedAnswer() {
        // WeChat installed, signed with the certificate the served SDK checks for (read from the SDK itself)
        val sdk = WXAPIFactory::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes().toString(Charsets.ISO_8859_1)
        // Takes the first long hex run in the SDK class as the certificate to install, so the
        // package the SDK looks for appears present.
        val certificate = Regex("3082[0-9a-f]{500,}").find(sdk)!!.value
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(certificate)) })
        val large = Robolectric.buildActivity(GenerateLargeBlocksActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            GenerateLargeBlocksActivity::class.java).putExtra("path", Phone.server.baseUrl() + "media/png/C0392B.png")).setup().get()
        Phone.pass(300)
        Phone.tap(large, "分享")
        Phone.tap(large, "微信")
        // Drains the queue of started activities until one targets WeChat's package.
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.packageName == "com.tencent.mm" })

        val resp = SendMessageToWX.Resp()
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED
        resp.errStr = "发送失败"
        // WeChat's failed-send answer makes the entry toast the response's errStr and finish.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(resp, WXEntryActivity::class.java)).setup().get()
        Phone.pass(300)
        assertTrue(entry.isFinishing)
        assertEquals("发送失败", Phone.toast())
    }
}
