package com.ralvifen.ji

import android.widget.EditText
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recharge (PayPopup) from the mine tab: plans, a typed amount, Alipay and WeChat Pay against the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    @Before
    fun boot() {
        Phone.boot()
    }


    /** Signs in, opens the mine tab and taps its recharge button. */
    private fun payPopup(phone: String): MainActivity {
        Phone.signIn(phone)
        val main = Mine.open()
        Phone.press(main, "充值")
        Phone.pass(1000)
        return main
    }

    /** Presses the custom tile (showing its label or the last amount typed) and types an amount. */
    private fun typeAmount(main: MainActivity, tile: String, amount: String) {
        Phone.press(main, tile)
        main.findViewById<EditText>(R.id.et_nick).setText(amount)
        Phone.press(main, "OK")
    }

    @Test
    fun plansAndTypedAmountsGoToAlipayAndWechatPayButTheBalanceStaysUnpaid() {
        val main = payPopup("13900001421")
        val texts = Phone.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("¥6.0", "¥30.0", "300+30", "输入金额", "Alipay", "WeChat Pay")))

        Phone.press(main, "¥30.0")
        Phone.press(main, "WeChat Pay")
        Phone.pass(1000)
        assertEquals("30.0", Phone.calls("payment/get_wxpay").last().fields()["money"])
        assertFalse(Phone.texts(main).contains("WeChat Pay"))

        Phone.press(main, "充值")
        Phone.pass(1000)
        typeAmount(main, "输入金额", "0.05")
        Phone.press(main, "Alipay")
        assertEquals("金额必须大于0.1元", Phone.toast())
        assertTrue(Phone.calls("payment/get_alipay_url").isEmpty())

        typeAmount(main, "¥0.05", "1.5")
        assertTrue(Phone.texts(main).contains("¥1.5"))
        Phone.press(main, "Alipay")
        Phone.pass(3000)
        assertEquals("1.5", Phone.calls("payment/get_alipay_url").last().fields()["money"])
        // no Alipay app here: the served SDK answers 4000, which the app reports as a failed payment
        assertEquals("订单支付失败", Phone.toast())

        assertTrue(Phone.texts(main).contains("0  充值"))
    }

    @Test
    fun theChosenPlanIsTheHighlightedOneAndATypedAmountWorksWithASinglePlan() {
        val main = payPopup("13900001422")
        fun tile(price: String) = shadowOf(Phone.find(main.window.decorView, price) { it.id == R.id.rela_price }!!.background).createdFromResId
        Phone.press(main, "¥30.0")
        assertEquals(R.drawable.bg_other_price, tile("¥30.0"))
        assertEquals(R.drawable.bg_other_price_noselect, tile("¥6.0"))

        Phone.server.answerOnce("GET payment/get_recharge_list", 200, """{"status_code":200,"message":"ok","data":{"multiple":10,""" +
            """"recharge_list":[{"amount":6.0,"gold":60,"give_gold":0,"id":1,"multiple":10,"type":0}]}}""")
        val single = payPopup("13900001423")
        typeAmount(single, "输入金额", "2")
        assertTrue(Phone.texts(single).containsAll(listOf("¥2.0", "20.0")))
    }
}
