/*
 * Shares a bitmap as a WeChat image message. It registers the app id, builds the message from the
 * full bitmap plus a small scaled thumbnail, and sends it to the scene the caller picks.
 */
package com.obvoro.cl.lawyer.share

import android.content.Context
import android.graphics.Bitmap
import com.obvoro.cl.lawyer.utils.ToastUtil
import com.sc.pay.Config
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sharing through the WeChat OpenSDK.
 */
object ShareUtils {

    /**
     * Sends the bitmap to WeChat; scene 0 is a chat (WXSceneSession), 1 the moments timeline.
     * Without WeChat installed only a toast is shown.
     */
    @JvmStatic
    fun shareImageToWx(context: Context, bitmap: Bitmap, scene: Int) {
        // true asks the SDK to check the app signature; the app id is registered before any
        // request is sent.
        val api = WXAPIFactory.createWXAPI(context, Config.WX_APP_ID, true)
        api.registerApp(Config.WX_APP_ID)
        if (!api.isWXAppInstalled) {
            ToastUtil.ShowShortToast("您还未安装微信客户端")
            return
        }
        val msg = WXMediaMessage(WXImageObject(bitmap))
        // Scaled to exactly 150 by 150, so a non-square image is stretched in the thumbnail.
        val thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        msg.setThumbImage(thumb)
        thumb.recycle()
        val req = SendMessageToWX.Req()
        // Millisecond time keeps the transaction tag distinct between shares.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }
}
