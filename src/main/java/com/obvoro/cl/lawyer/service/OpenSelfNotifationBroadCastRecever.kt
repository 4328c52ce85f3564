/*
 * Brings the app to the front when its broadcast arrives. If the activity tracker reports a
 * current activity, that activity is reopened; otherwise the package's launcher entry is started.
 * A failure to start either intent is printed and swallowed.
 */
package com.obvoro.cl.lawyer.service

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.yc.toollib.tool.ToolAppManager

class OpenSelfNotifationBroadCastRecever :BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (context == null) {
            return
        }
        val packName = context.getPackageName()
        val topActivity: Activity? =
            ToolAppManager.getAppManager().currentActivity()
        if (null != topActivity) {
            // 回到当前界面
            val componentName = topActivity.componentName
            val action = Intent()
            action.component = componentName
            // NEW_TASK is needed when starting an activity from a receiver context. SINGLE_TOP
            // reuses the activity if it already sits on top, instead of creating a second
            // instance.
            action.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            try {
                context.startActivity(action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // Null when the package has no launcher activity, and in that case nothing is
                // started.
                val homeIntent: Intent? =
                    context.getPackageManager().getLaunchIntentForPackage(packName)
                if (null != homeIntent) {
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(homeIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
