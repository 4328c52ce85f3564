/*
 * Passes load and clear requests from CrashActivity to CrashModel, and hands load results back to
 * the activity.
 */
package com.obvoro.cl.lawyer.crash

import android.os.Handler
import android.os.Looper
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.base.BasePresenter

class CrashActivityPresenter : BasePresenter<CrashActivity, CrashModel>() {

    fun getCrash() {
        mModel.getCrash(object : BaseListener<Map<Int, String>?> {
            override fun onSuccess(t: Map<Int, String>?) {
                // The model reports from a background thread, so both outcomes are posted to the
                // main looper, and a null mView.get() drops them.
                Handler(Looper.getMainLooper()).post { mView.get()?.setCrashSuccess(t) }
            }

            override fun onFailed() {
                Handler(Looper.getMainLooper()).post { mView.get()?.getCrashFailed() }
            }

        })
    }

    fun clearAll() {
        mModel.clearAllLog()
    }
}
