/*
 * Wraps the WeChat open SDK behind IWxManager as a lazily created singleton. initService creates
 * the IWXAPI and registers the app. login, register and bind send an auth request, and payReq
 * sends a PayReq filled from server data. SDK replies come in through handleIntent, which hands
 * them to onResp on this same instance. Apart from the pay path, which initializes on demand,
 * requests go through api?. and do nothing until initService has run.
 */
package com.ralvifen.ji.manager

import android.content.Intent
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ralvifen.ji.bean.Order
import com.ralvifen.ji.bean.WechatPayBean
import com.ralvifen.ji.http.HttpApi
import com.ralvifen.ji.http.HttpApiManager
import com.ralvifen.ji.inter.service.IWxManager
import com.ralvifen.library_base.BaseApp

import com.jeremyliao.liveeventbus.LiveEventBus
import share.ShareManager

class WechatManager private constructor() : IWxManager, IWXAPIEventHandler {
    companion object {
        private var instance: WechatManager? = null

        @Synchronized
        fun get(): WechatManager {
            if (instance == null) {
                instance = WechatManager()
            }
            return instance!!
        }
    }
    private fun toast(message:String){
        ToastUtils.make().setDurationIsLong(true).show(message)
    }
    private var api: IWXAPI? = null

    /**
     * Stores what registerApp returned, not just whether initService ran. After a failed
     * registration it stays false while api is set, so the next wxPay calls initService again.
     */
    private var isWechatInitFlag: Boolean = false
    private var order : Order? = null
    private var payStatus = 0//0:未支付；1：支付成功；2：支付失败；3：取消支付
    private var httpApi: HttpApi = HttpApiManager.get().httpApi
    private var type = -1 // 0-注册 1-登录 2-绑定
    private fun wxPay(
        pay: WechatPayBean
    ) {
        val req = PayReq()
        // 如果没有注册过AppId,则进行注册
        if (isWechatInitFlag) {
            Log.d("isWechatInitFlag" , isWechatInitFlag.toString())
        }else {
            initService()
        }
        // The !! throws if the pay bean came back without data, before any request is sent.
        val data = pay.data!!
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepay_id
        req.packageValue = data.`package`
        req.nonceStr = data.noncestr
        // PayReq carries the timestamp as a string, so the numeric field from the bean is
        // converted here.
        req.timeStamp = data.timestamp.toString()
        req.sign = data.sign
        api?.sendReq(req)
    }

    /**
     * bind, login and register send the same auth request with the same scope and state; only the
     * value written to type tells them apart.
     */
    override fun bind() {
        type = 2
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api?.sendReq(req)
    }

    /**
     * Each call creates a new IWXAPI and replaces the stored one, so calling it twice registers
     * the app again.
     */
    override fun initService() {
        val api = WXAPIFactory.createWXAPI(
            BaseApp.appContext,
            "YOUR_WECHAT_APP_ID",
            true
        )
        isWechatInitFlag = api.registerApp("YOUR_WECHAT_APP_ID")
        this.api = api
    }

    override fun isWechatInit(): Boolean {
        // Returns true once initService has run, even if registration failed, unlike
        // isWechatInitFlag.
        return api != null
    }

    override fun isWechatInstall(): Boolean {
        return if (api == null) false else api!!.isWXAppInstalled
    }

    override fun login() {
        type = 1
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api?.sendReq(req)
    }

    override fun onReq(req: BaseReq) {

    }

    /**
     * Replies are sorted by command type: pay results are handled here, send-message results go to
     * ShareManager, and every other type is ignored.
     */
    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    payStatus = 1
                    toast("支付成功")
                    // On success, both event channels receive the value 200, so their subscribers
                    // learn of the payment without reading payStatus.
                    LiveEventBus.get<Any>("clone_production_photo").post(200)
                    LiveEventBus.get<Any>("payment_success_notification").post(200)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    payStatus = 3
                    toast("支付取消")
                }
                else -> {
                    payStatus = 2
                    toast("支付失败")
                }
            }
        } else if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ShareManager.getInstance().onResp(resp)
        }
    }

    override fun openMini(pay: WechatPayBean) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        req.path = ""               // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Asks WeChat to open the released build of the mini program, as opposed to a test or
        // preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api?.sendReq(req)
    }

    override fun payReq(pay: WechatPayBean) {
        wxPay(pay)
    }

    override fun register() {
        type = 0
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api?.sendReq(req)
    }

    /**
     * The activity that receives WeChat's callback intent must pass it here. The SDK then calls
     * onReq or onResp on this instance, and if api is still null the intent is dropped.
     */
    override fun handleIntent(intent: Intent) {
        api?.handleIntent(intent, this)
    }

}
