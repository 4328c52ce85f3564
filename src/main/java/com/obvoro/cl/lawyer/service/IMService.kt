/*
 * Keeps the instant-messaging session alive as a foreground service and turns incoming messages
 * into app events and notifications. onCreate registers the callbacks first, then shows the
 * ongoing notification, then asks IMManager to log in. Each received message goes first to
 * checkIsVideoOrVoice. Text carrying call-signalling JSON is handed to recvMessageInterface and
 * goes no further. Any other message has its file or audio downloaded if it carries one, then is
 * posted on EventBus and shown as a notification, and after that the unread count is refreshed.
 * Reconnect and kick-off callbacks keep IMManager.imIsLogin in step, and onDestroy logs out and
 * clears notifications.
 */
package com.obvoro.cl.lawyer.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat

import com.obvoro.cl.lawyer.App
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.bean.event.IMMessageNorReadEvent
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.chat.chat.ChatActivity
import com.obvoro.cl.lawyer.talking.SendMessageClass
import com.obvoro.cl.lawyer.ui.login.login.LoginActivity
import com.obvoro.cl.lawyer.utils.FileUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.ToastUtil
import com.xm.codetection.util.Util
import com.yc.toollib.tool.ToolAppManager
import com.youme.imsdk.YIMClient
import com.youme.imsdk.YIMMessage
import com.youme.imsdk.YIMMessageBodyAudio
import com.youme.imsdk.YIMMessageBodyFile
import com.youme.imsdk.YIMMessageBodyText
import com.youme.imsdk.callback.YIMEventCallback

import io.abot.talking.AppInterface
import io.abot.talking.RecvMessage
import io.abot.talking.RecvMessageInterface
import io.abot.talking.XUM
import io.abot.talking.bean.CMD_TYPE
import io.abot.talking.bean.CMD_TYPE_SUB
import io.abot.talking.bean.ChatType
import io.abot.talking.bean.RTCEventInterface
import io.abot.talking.bean.TargetType
import io.abot.talking.bean.UserInfo
import io.abot.talking.utils.EnumUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AppInterface and RTCEventInterface so the XUM singleton can call back into the
 * running service; most RTC callbacks below are empty or only log.
 */
class IMService : Service(), AppInterface, RTCEventInterface {

    /**
     * Every client gets the same binder instance; MyBinder adds nothing to Binder, so binding
     * exposes no service methods through it.
     */
    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    inner class MyBinder : Binder()

    companion object {

        var imLoginSuccess = false
    }

    override fun onCreate() {
        super.onCreate()//创建服务
        // Callbacks are registered before login is requested below, so messages and reconnect
        // events that follow the login already have handlers; login gets a null listener, so its
        // result is not handled here.
        registerListener()
        val buildForgroundNotification = buildForgroundNotification()
        // Puts the service in the foreground with the cached ongoing notification built once by
        // buildForgroundNotification.
        startForeground(NOTIFATION__ID, buildForgroundNotification)
        LogUtils.error("YOUMEIM", "服务开启")
        IMManager.login(null)

    }

    val mBinder = MyBinder()

    /**
     * Action set on the broadcast behind the foreground notification, so the receiver can tell
     * that tap apart from other intents.
     */
    private val ACTION_OPEN_SELF = "ACTION_NOTIFATION_OPEN_SELF"

    /**
     * Channel id of the foreground notification; on Android O and above the channel is created at
     * most once per service instance, guarded by isCreateChannel.
     */
    private val SHOW_RUN_ID = "channel_showRunV1"

    private val NOTIFATION__ID = 1001

    private val NOTIFATION_ID_IM = 1002

    private val NOTIFICATION_CHANNEL_NAME = "BackgroundLocationV1"

    private val IM_CHANNEL_NAME = "ImNotificationV1"

    /**
     * Per-instance flag, so a new service instance creates the channel again; Android treats
     * re-creating an existing channel id as allowed rather than as an error.
     */
    private var isCreateChannel = false

    /**
     * Cache for the foreground notification; once built, the same object is returned on every
     * later call.
     */
    private var forgroundNotification: Notification? = null


    fun setRecvMessage(recvMessageInterface: RecvMessageInterface?) {
        this.recvMessageInterface = recvMessageInterface
    }

    /**
     * Receives the signalling commands parsed in checkIsVideoOrVoice; registerListener sets it to
     * the RecvMessage singleton, and it must be non-null before any command message arrives
     * because it is dereferenced with !!.
     */
    var recvMessageInterface: RecvMessageInterface? = null

    var multCId: String? = null
    var multParts: List<UserInfo>? = null


    /**
     * Wires XUM to this service and to the shared SendMessageClass and RecvMessage singletons,
     * then registers three YIMClient callbacks: messages, kick-off and reconnect.
     */
    fun registerListener() {
        LogUtils.error("YOUMEIM", "注册监听事件")
        //初始化通讯类
        XUM.getInstance().setAppInterface(this)
        XUM.getInstance().setRtcEventInterface(this)
        XUM.getInstance().setSendMessage(SendMessageClass.getInstance())
        setRecvMessage(RecvMessage.getInstance())

        YIMClient.getInstance().registerMsgEventCallback(object : YIMEventCallback.MessageEventCallback {
            override fun onRecvMessage(message: YIMMessage?) {
                // A null message is dropped with no event, notification or unread-count update.
                message ?: return
                LogUtils.error("YOUMEIM", "接收到一条消息11： " + (message.messageBody as? YIMMessageBodyText)?.messageContent + ",消息ID：" + message.messageID)
                // Signalling messages are consumed by checkIsVideoOrVoice and never reach
                // EventBus, notifications or the unread count.
                if (!checkIsVideoOrVoice(message)) {
                    // Plain text needs no download, so it is posted and notified at once.
                    if (message.messageType == 1) { //文本消息
                        LogUtils.error("YOUMEIM", "接收到一条文本消息： " + (message.messageBody as? YIMMessageBodyText)?.messageContent + ",消息ID：" + message.messageID)
                        EventBus.getDefault().post(message)
                        showNotification(message)
                    } else if (message.messageBody is YIMMessageBodyFile) { //文件消息
                        // Builds a unique local path from the current millis and the base name.
                        // For example, fileName "docs\\a.pdf" at 1234 ms gives
                        // BASE_DIR_IMAGE/1234a.pdf; a null name appends the text "null".
                        val saveFile = FileUtil.getInstance().BASE_DIR_IMAGE + File.separator + System.currentTimeMillis() + localFileName((message.messageBody as? YIMMessageBodyFile)?.fileName)
                        IMManager.downloadFile(message.messageID, saveFile, object : YIMEventCallback.DownloadFileCallback {
                            // The message is posted and notified whatever the code is; the
                            // localPath is set only when the download worked.
                            override fun onDownload(code: Int, downloadedMessage: YIMMessage?, savePath: String?) {
                                LogUtils.error("YOUMEIM,下载文件成功：", savePath)
                                if (code == 0) (message.messageBody as? YIMMessageBodyFile)?.localPath = savePath
                                EventBus.getDefault().post(message)
                                showNotification(message)
                            }
                        })
                    } else if (message.messageBody is YIMMessageBodyAudio) {    // 音频消息
                        val saveFile = FileUtil.getInstance().BASE_DIR_IMAGE + File.separator + System.currentTimeMillis() + localFileName((message.messageBody as? YIMMessageBodyFile)?.fileName)
                        // Audio is fetched with downloadAudioMessage instead; as with files, the
                        // message is posted and notified whatever the result code is, and
                        // localPath is set only on code 0.
                        IMManager.downloadAudioMessage(message.messageID, saveFile, object : YIMEventCallback.DownloadFileCallback {
                            override fun onDownload(code: Int, downloadedMessage: YIMMessage?, savePath: String?) {
                                LogUtils.error("YOUMEIM,下载音频文件成功：", savePath)
                                if (code == 0) (message.messageBody as? YIMMessageBodyAudio)?.localPath = savePath
                                EventBus.getDefault().post(message)
                                showNotification(message)
                            }
                        })
                    } else {
                        EventBus.getDefault().post(message)
                        showNotification(message)
                    }
                    // Runs right after the message is dispatched, so for files and audio it can
                    // finish before the download callback fires; the count is broadcast as
                    // IMMessageNorReadEvent.
                    IMManager.getNotReadMsgNum(object: BaseListener.SimpleListener<Int>() {
                        override fun onSuccess(t: Int) {
                            super.onSuccess(t)
                            EventBus.getDefault().post(IMMessageNorReadEvent(t))
                        }
                    })
                }


            }

            override fun onRecordVolume(volume: Float) {
            }

            override fun onRecvNewMessage(messageType: Int, message: String?) {
            }

            override fun onGetRecognizeSpeechText(type: Int, reqid: Long, speeckText: String?) {

            }
        })

        // On kick-off, stops this service through the current activity, which triggers onDestroy
        // and its logout. It then closes that activity's task stack and starts LoginActivity from
        // the application context, which needs FLAG_ACTIVITY_NEW_TASK because it is not an
        // activity.
        YIMClient.getInstance().registerKickOffCallback(object : YIMEventCallback.KickOffCallback {

            override fun onKickOff() {
                ToastUtil.ShowShortToast("您的账号在别的设备登录")
                LogUtils.error("YOUMEIM", "IM被踢下线")
                val intent = Intent(ToolAppManager.getAppManager().currentActivity(), IMService::class.java)
                ToolAppManager.getAppManager().currentActivity().stopService(intent)
                ToolAppManager.getAppManager().currentActivity().finishAffinity()
                val intent1 = Intent(App.applicationContext, LoginActivity::class.java)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.applicationContext.startActivity(intent1)
            }
        })

        YIMClient.getInstance().registerReconnectCallback(object : YIMEventCallback.ReconnectCallback {
            override fun onStartReconnect() {
                // Marks the session as down while the client reconnects, so onDestroy skips logout
                // during this window.
                IMManager.imIsLogin = false
            }

            //重登录结果事件
            override fun onRecvReconnectResult(code: Int) {
                LogUtils.error("YOUMEIM", when (code) {
                    0 -> "0重连成功"
                    1 -> "1-重连失败，再次重连"
                    2 -> "2.重连失败"
                    else -> ""
                })
                // Code 2 starts a fresh login through IMManager, code 0 restores imIsLogin, and
                // code 1 only logs.
                if (code == 2) {
                    IMManager.login(object : BaseListener.SimpleListener<Boolean>() {
                        override fun onSuccess(isSuccess: Boolean?) {
                            // Compared with false explicitly, so a null result shows no toast.
                            if (isSuccess == false) {
                                ToastUtil.ShowShortToast("游密IM重连失败")
                            }
                        }
                    })
                } else if (code == 0) {
                        IMManager.imIsLogin = true
                }

            }

        })


    }

    /**
     * 检测是否是音视频数据，是直接返回True 不是直接返回Fasle
     */
    internal fun checkIsVideoOrVoice(message: YIMMessage): Boolean {
        Log.d("TAG", "@@@onRecvMessage:   enter,sendId=" + message.senderID)
        // These defaults are what recvMessageInterface receives when the JSON below fails to
        // parse, because the exception is swallowed and dispatch still happens.
        var cmd = CMD_TYPE.SEND
        var subCmd = CMD_TYPE_SUB.VOICE
        var targetType = TargetType.Private
        var isContainsCmd = false
        val msgType = message.messageType

        // Only text messages (type 1) can carry commands; any other type returns false and takes
        // the normal path in onRecvMessage.
        if (1 == msgType) {
            // chatType 1 maps to Private and 2 maps to Group; any other value keeps the Private
            // default.
            when (message.chatType) {
                1 -> targetType = TargetType.Private
                2 -> targetType = TargetType.Group
            }
            // Unchecked cast: a type-1 message whose body is not YIMMessageBodyText throws
            // ClassCastException here.
            val content = (message.messageBody as YIMMessageBodyText).messageContent
            val sendId = message.senderID
            val chatId = message.receiveID
            // Detection is a substring test for all three keys, not a JSON parse. Ordinary text
            // that happens to contain "cmd", "sub_cmd" and "room_id" is therefore treated as a
            // command and hidden from chat.
            isContainsCmd = content.contains("cmd") && content.contains("sub_cmd") && content.contains("room_id")
            Log.i("TAG", "@@@REC   content:$content")
            if (isContainsCmd) {
                // Command messages are marked read here, since they never reach the EventBus or
                // unread-count steps in onRecvMessage.
                IMManager.setMessageIsReadByMsgId(message.messageID)
                var targetPotrait = ""
                var subContent = ""
                var targetNickName = ""
                try {
                    val json = JSONObject(content)
                    // Both codes arrive as JSON strings and are parsed to ints before the enum
                    // lookup. A non-numeric value or an unknown code is caught by the handler
                    // below.
                    cmd = EnumUtils.getByCode(Integer.parseInt(json.getString("cmd")), CMD_TYPE::class.java) as CMD_TYPE
                    subCmd = EnumUtils.getByCode(Integer.parseInt(json.getString("sub_cmd")), CMD_TYPE_SUB::class.java) as CMD_TYPE_SUB
                    // The inner "content" field is itself a JSON string carrying the sender's
                    // nickname and avatar; its raw text is passed on as subContent.
                    subContent = json.getString("content")
                    val contentJson = JSONObject(subContent)
                    targetNickName = contentJson.getString("sender_nickName")
                    targetPotrait = contentJson.getString("sender_avatar")


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // If parsing stopped early, nickname and avatar stay empty strings, but the sender
                // id is always real.
                val senderInfo = UserInfo(sendId, targetNickName, targetPotrait)

                // Group commands are addressed by receiveID (the group) and private ones by the
                // sender's id.
                if (targetType == TargetType.Group) {
                    recvMessageInterface!!.onRecvMessage(chatId, senderInfo, targetType, cmd, subCmd, subContent)
                } else {
                    recvMessageInterface!!.onRecvMessage(sendId, senderInfo, targetType, cmd, subCmd, subContent)
                }

            }
        } else {
            Log.d("TAG", "onRecvMessage:   unkonw msgType:$msgType")
        }
        // Reports only whether the keys were found; a message that matched but failed to parse
        // still returns true and is consumed.
        return isContainsCmd
    }


    /**
     * Keeps only the last path segment after normalising backslashes, e.g. "a\\b\\c.pdf" becomes
     * "c.pdf"; null stays null.
     */
    private fun localFileName(name: String?): String? {
        return name?.let { File(it.replace('\\', '/')).name }
    }

    override fun bringTop() {
    }

    override fun onDestroy() {
        super.onDestroy()//销毁的是否调用
        // Logs out only while the session is believed up; reconnect and kick-off paths keep
        // imIsLogin current for this check.
        if (IMManager.imIsLogin) {

            IMManager.logout()
        }
        // Clears every notification posted through that manager, including a pending IM message
        // alert.
        NotificationUtils.getNotificationManager()?.cancelAll()
        LogUtils.error("YOUMEIM", "服务关闭")
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Keeps the Service default, which is START_STICKY for apps targeting API 5 and above, so
        // the system may restart the service after killing it.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 构建前台服务的通知通道
     */
    private fun buildForgroundNotification(): Notification {

        // Built only on the first call; later calls skip straight to the return.
        if (forgroundNotification == null) {

            val builder: Notification.Builder

            //启动页面的广播意图
            val broadCaseIntent = Intent(baseContext, OpenSelfNotifationBroadCastRecever::class.java)
            broadCaseIntent.action = ACTION_OPEN_SELF
            //发送广播
            val builtIntent = PendingIntent.getBroadcast(App.getContext(), 0, broadCaseIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!isCreateChannel) {
                    // IMPORTANCE_LOW lets the ongoing notification appear without sound, and
                    // silencing and badge suppression are set on the channel because Android O and
                    // above ignore per-notification sound.
                    val notificationChannel = NotificationChannel(SHOW_RUN_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
                    notificationChannel.enableLights(false)
                    notificationChannel.lightColor = Color.BLUE
                    notificationChannel.setSound(null, null)
                    //是否在应用角标上显示
                    notificationChannel.setShowBadge(false)

                    val notificationManager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(notificationChannel)
                    isCreateChannel = true
                }

                builder = Notification.Builder(App.getContext(), SHOW_RUN_ID)
                        .setContentIntent(builtIntent)

            } else {
                builder = Notification.Builder(App.getContext())
                        .setContentIntent(builtIntent)
                // Below Android O there is no channel, so sound is silenced on the builder
                // instead.
                builder.setSound(null)

            }
            builder.setSmallIcon(R.mipmap.icon_app)
                    .setContentTitle(App.getContext().resources.getString(R.string.app_name))
                    .setContentText("找律师运行中")
                    .setAutoCancel(false)
                    //设置是否正在运行返回true可设置设置常驻通知栏
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setWhen(System.currentTimeMillis())

            forgroundNotification = builder.build()
            // FLAG_NO_CLEAR is added on top of setOngoing so a clear-all from the shade does not
            // remove the service notification.
            forgroundNotification!!.flags = forgroundNotification!!.flags or Notification.FLAG_NO_CLEAR

        }
        return forgroundNotification!!

    }

    fun showIMMsgNotification(message: YIMMessage) {

        // Runs asynchronously after the sender profile lookup. Cancelling and reposting under the
        // single ID_MSG_IM keeps one message alert visible, always for the latest sender.
        IMManager.queryIMUserInfo(message.senderID) {
            NotificationUtils.getNotificationManager()?.cancel(NotificationUtils.ID_MSG_IM)
            val intent = Intent(App.getContext(), ChatActivity::class.java)
            intent.action = NotificationUtils.ACTION_OPEN_CHATF
            intent.putExtra("ReceiverId", it?.id)
            intent.putExtra("ReceiverName", it?.nickName)
            intent.putExtra("ReceiverPhoto", it?.photo)
            // If the lookup yields null, the extras are null and the title falls back to the
            // generic text.
            val nickName = it?.nickName?:"新消息"
            // Request code 0 with FLAG_UPDATE_CURRENT means each new message replaces the extras
            // of one shared PendingIntent, so a tap opens the latest sender's chat.
            val activity = PendingIntent.getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            //创建 通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //必须设置channel id
                val notificationChannel = NotificationChannel(NotificationUtils.IM_CHANNEL_ID, NotificationUtils.IM_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
                // High importance allows a heads-up alert, while vibration and lights are turned
                // off at channel level.
                notificationChannel.enableVibration(false)
                notificationChannel.enableLights(false)
                NotificationUtils.getNotificationManager()?.createNotificationChannel(notificationChannel)

                NotificationUtils.getNotificationManager()?.notify(NotificationUtils.ID_MSG_IM, getChannelNotification(nickName , "收到新的消息",activity , NotificationUtils.IM_CHANNEL_ID).build())
            } else {
                // Pre-O path: NotificationCompat without a channel, with the same title, text and
                // tap action.
                val builder = NotificationCompat.Builder(App.getContext())
                        .setContentTitle(nickName)
                        .setContentText("收到新的消息")
                        .setSmallIcon(R.mipmap.icon_app)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                        .setContentIntent(activity)

                NotificationUtils.getNotificationManager()?.notify(NotificationUtils.ID_MSG_IM, builder.build())
            }
        }

    }

    /**
     * Only reached on Android O and above, where the channel's settings take over from setDefaults
     * and setPriority.
     */
    private fun getChannelNotification(title: String, content: String, pendingIntent: PendingIntent, channelId: String): Notification.Builder {
        return Notification.Builder(App.getContext(), channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon_app)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
    }

        /**
         * Suppresses the alert whenever the foreground activity's class name ends in ChatActivity,
         * whichever conversation that activity shows.
         */
        fun showNotification(message : YIMMessage) {
            val className = ToolAppManager.getAppManager().currentActivity().javaClass.name
            if (!className.endsWith("ChatActivity")) {
                showIMMsgNotification(message)
            }
        }

    /**
     * Most RTC callbacks from here on are left empty; call results and hang-ups are only logged.
     */
    override fun onOtherEvent(amessage: Int, code: Int, message: String?, error: String?) {

    }

    override fun onCallResult(code: Int, message: String, myself: UserInfo, participants: Array<out UserInfo>?, channelID: String, chatType: ChatType, isVideoCall: Boolean) {
        Log.w("", "RTCEventInterface onCallResult code: $code message:$message")

    }

    override fun onReconnect(status: Int) {

    }

    override fun onHangUp(code: Int, movedPeer: Long, Message: String?, myself: UserInfo?, participants: Array<out UserInfo>?, chatType: ChatType?, video: Boolean, error: String?) {
        Log.w("TAG", "RTCEventInterface onHangUp code: $code String:$Message")
    }

    override fun onJoinChannel(channelID: String, userID: String, code: Int, message: String?) {

    }

    override fun onQOSEvent(eventType: Int, userid: String, qos: Int) {

    }

    override fun onQOSEvaluate(mosvalue: Int) {

    }

    override fun onLogAction(channelID: String, userID: String, iData: JSONObject) {

    }

    override fun onGroupCall(code: Int, outDetail: String?, channelID: String?, myself: UserInfo?, participants: Array<out UserInfo>?, isFinish: Boolean) {

    }

    override fun showDialog(dialogInfo: AppInterface.AppDialogInfo) {
        // Ignores dialogInfo and only shows a toast with fixed text.
        Util.showToast(this, "showDialog")

    }

    override fun delayOverlayDialog(jump: Boolean) {
        // When jump is true, opens the overlay-permission settings page for this package from the
        // current activity; the result returns to that activity with request code 10.
        if (jump) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName"))
            ToolAppManager.getAppManager().currentActivity().startActivityForResult(intent, 10)
        }
    }

    override fun setIconForNotification(builder: NotificationCompat.Builder?) {
        // Uses the round launcher icon, unlike the service's own notifications, which use
        // icon_app.
        builder?.setSmallIcon(R.mipmap.ic_launcher_round)

    }

    override fun toast(context: Context, message: String?) {
        Util.showToast1(context, message)
    }

    override fun hasRequestedPermission(permission: String): Boolean {
        // Looks up the "data" preferences keyed by the permission string; a permission never
        // recorded reads as false.
        val sp = getSharedPreferences("data", Context.MODE_PRIVATE)
        return sp.getBoolean(permission, false)
    }

    override fun setRequestedPermission(permission: String) {
        val sp = getSharedPreferences("data", Context.MODE_PRIVATE)
        val edit = sp.edit()
        // Only ever writes true, so once a permission is recorded as requested it stays that way.
        edit.putBoolean(permission, true)
        edit.apply()
    }
}
