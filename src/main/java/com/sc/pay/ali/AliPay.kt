/*
 * Runs an Alipay order and reports success, cancel or failure to the listener, always by posting
 * to the main thread, even when the install check fails at once.
 */
package com.sc.pay.ali

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.sc.pay.PayPlatform
import com.sc.pay.PayResultListener

/**
 * 支付宝支付: PayTask runs on a worker thread, the result is reported on the main thread.
 * Only resultStatus 9000 counts as paid.
 */
object AliPay {

    private var appId = ""

    fun setAliAppID(aliAppID: String) {
        appId = aliAppID
    }

    fun payV2(activity: Activity, orderInfo: String, listener: PayResultListener) {
        val handler = Handler(Looper.getMainLooper())
        val installed = try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // read as not installed.
            activity.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!installed) {
            handler.post { listener.failed(PayPlatform.ALI, "未安装支付宝") }
            return
        }
        Thread {
            // payV2 blocks until the payment flow ends, so it runs on its own thread.
            val result = PayTask(activity).payV2(orderInfo, true)
            handler.post {
                // Any other status, including a missing key, goes to failed with memo, or with an
                // empty string when memo is missing.
                when (result["resultStatus"]) {
                    "9000" -> listener.success(PayPlatform.ALI)
                    "6001" -> listener.cancel(PayPlatform.ALI)
                    else -> listener.failed(PayPlatform.ALI, result["memo"] ?: "")
                }
            }
        }.start()
    }
}
