/*
 * Keeps one lazily fetched NotificationManager for the app and uses it to clear every notification
 * the app has posted.
 */
package com.obvoro.cl.lawyer.service

import android.app.NotificationManager
import android.content.Context

import com.obvoro.cl.lawyer.App

object NotificationUtils {
    private var manager: NotificationManager? = null
    val ID_MSG_IM = 1000

    val ACTION_OPEN_CHATF = "open_chat"

    val IM_CHANNEL_ID = "channel_IM"

    val IM_CHANNEL_NAME = "消息通知"
    /**
     * Looks up the system service only on the first call and returns the cached manager after
     * that.
     */
    fun getNotificationManager(): NotificationManager? {
        if (manager == null) {
            manager = App.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager
    }

    fun cancelAllNotification() {
        getNotificationManager()?.cancelAll()
    }
}
