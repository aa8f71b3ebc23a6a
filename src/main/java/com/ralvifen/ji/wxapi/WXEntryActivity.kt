/*
 * Activity that takes the intent it was launched with, passes it to the IWxManager from
 * WechatManager.get() and finishes right away, so it never stays on screen. onResp turns a share
 * result into a toast, and openApp logs the extInfo of an app-extend message.
 */
package com.ralvifen.ji.wxapi

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.ralvifen.ji.inter.service.IWxManager
import com.ralvifen.ji.manager.WechatManager

class WXEntryActivity : AppCompatActivity() {
    companion object {
    }
    private var wechatManager: IWxManager = WechatManager.get()



    fun openApp(showReq: ShowMessageFromWX.Req) {
        // The as-cast throws ClassCastException when the message carries any other type of media
        // object.
        val obj = showReq.message.mediaObject as WXAppExtendObject
        LogUtils.dTag("obj.extInfo", "obj.extInfo=" + obj.extInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wechatManager.handleIntent(intent)
        finish()
    }

    fun onResp(baseResp: BaseResp) {
        LogUtils.dTag("onResp","------微信onResp="+baseResp.errCode+",errStr="+baseResp.openId)
        //获取发送以及分享状态，通过resp中的code 判断是否分享成功
        if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Only share results are sorted by code: ERR_OK shows nothing, denied and cancelled
            // each get their own toast, and every other code shows the unknown-error toast.
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {

                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> ToastUtils.make().show("微信分享失败", false)
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.make().show("取消微信分享", false)
                else -> ToastUtils.make().show("微信分享未知错误", false)
            }
        } else if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {

        } else {
            Toast.makeText(this, "微信onResp", Toast.LENGTH_SHORT).show()

        }
        // Runs for every response type, so the screen closes whatever the result.
        finish()
    }


}
