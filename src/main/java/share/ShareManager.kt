/*
 * Sends one share to WeChat through its SDK and reports the result to the caller's listener. A
 * Builder collects platform, share type, text, media and listener; share() maps the platform to a
 * chat or moments scene, checks for the WeChat app, builds the media object and sends the request.
 * The sending Builder is kept in pending until onResp receives WeChat's answer, which clears it
 * and calls the listener. Failures known before sending are reported at once through failed().
 */
package share

import android.app.Activity
import android.graphics.Bitmap

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The project's share helper: a builder that sends an image (type 102), a video (type 103) or else a web page to a
 * WeChat chat (platform 3) or to WeChat moments (platform 4) through the WeChat SDK. The result comes back through
 * the builder's listener: at once when the request cannot be sent (no WeChat app, unknown platform), later from
 * WeChat's answer (onResp).
 */
class ShareManager private constructor() {
    companion object {
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val THUMB_SIZE = 150
        private val instance = ShareManager()

        @JvmStatic
        fun getInstance(): ShareManager = instance
    }

    /** The share waiting for WeChat's answer. */
    private var pending: Builder? = null

    fun withActivity(activity: Activity): Builder = Builder(activity)

    fun from(activity: Activity): Builder = withActivity(activity)

    /** WeChat's answer to the last share. */
    fun onResp(resp: BaseResp) {
        // An answer with no pending share, or a share without a listener, is dropped; pending is
        // cleared first so one answer is handled only once.
        val builder = pending ?: return
        pending = null
        val listener = builder.listener ?: return
        // ERR_OK means success and ERR_USER_CANCEL cancellation; every other code goes to
        // onShareFailed with WeChat's error text.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> listener.onShareSuccess(builder.platform, builder.shareType)
            BaseResp.ErrCode.ERR_USER_CANCEL -> listener.onCancleShare(builder.platform, builder.shareType, resp.errStr)
            else -> listener.onShareFailed(builder.platform, builder.shareType, resp.errStr)
        }
    }

    inner class Builder(private val activity: Activity) {
        var platform = 0
        var shareType = 0
        var listener: ShareListener? = null
        private var title: String? = null
        private var desc: String? = null
        private var avdioUrl: String? = null
        private var imageBitmap: Bitmap? = null
        private var webUrl: String? = null

        fun setPlatform(platform: Int) = apply { this.platform = platform }

        fun setShareType(shareType: Int) = apply { this.shareType = shareType }

        fun setTitle(title: String) = apply { this.title = title }

        fun setDesc(desc: String) = apply { this.desc = desc }

        fun setAVdioUrl(avdioUrl: String) = apply { this.avdioUrl = avdioUrl }

        fun setImageBitmap(imageBitmap: Bitmap) = apply { this.imageBitmap = imageBitmap }

        fun setWebUrl(webUrl: String) = apply { this.webUrl = webUrl }

        fun setOnShareListener(listener: ShareListener) = apply { this.listener = listener }

        fun share() {
            // Only platforms 3 and 4 have a scene; any other value reports a failure and sends
            // nothing.
            val scene = when (platform) {
                3 -> SendMessageToWX.Req.WXSceneSession
                4 -> SendMessageToWX.Req.WXSceneTimeline
                else -> return failed("不支持的分享平台")
            }
            val api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true)
            if (!api.isWXAppInstalled) {
                return failed("未安装微信")
            }
            api.registerApp(WX_APP_ID)
            val message = WXMediaMessage(
                when (shareType) {
                    // 102 wraps imageBitmap, 103 the video URL, and every other type a web page at
                    // webUrl.
                    102 -> WXImageObject(imageBitmap)
                    103 -> WXVideoObject().apply { videoUrl = avdioUrl }
                    else -> WXWebpageObject(webUrl)
                }
            )
            message.title = title
            message.description = desc
            imageBitmap?.let {
                // The thumbnail is 150 px wide with the aspect ratio kept: a 600 by 300 bitmap
                // gives 150 * 300 / 600 = 75 px high; both coercions keep zero sizes out.
                message.setThumbImage(
                    Bitmap.createScaledBitmap(it, THUMB_SIZE, (THUMB_SIZE * it.height / it.width.coerceAtLeast(1)).coerceAtLeast(1), true)
                )
            }
            val req = SendMessageToWX.Req()
            req.transaction = "share" + System.currentTimeMillis()
            req.message = message
            req.scene = scene
            // pending is set before sendReq so that onResp finds this builder; if the request is
            // not sent, it is cleared and the failure reported.
            pending = this
            if (!api.sendReq(req)) {
                pending = null
                failed("微信分享失败")
            }
        }

        private fun failed(message: String) {
            listener?.onShareFailed(platform, shareType, message)
        }
    }
}
