/*
 * Wraps the YIMClient messaging SDK in one process-wide singleton that logs in with bounded
 * retries, sends and queries messages, manages voice playback and reports presence. Each method
 * forwards to YIMClient and turns its callback into a simple result for the caller: a message or
 * null, a path or an empty string, or a boolean through BaseListener. Shared state falls into two
 * groups. The login flag and retry counter are touched only by login. The
 * isPlaying/lastPlayAudioPath pair is touched only by startPlayAudio. A successful login pushes
 * the current user's profile to YIMClient and to XUM. Fetching history contacts also refreshes the
 * XUM call-user list.
 */
package com.obvoro.cl.lawyer.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.bean.IMUserInfo
import com.obvoro.cl.lawyer.chat.chat.LocationBean
import com.obvoro.cl.lawyer.service.IMService
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.GsonUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.ToastUtil
import com.tencent.lbssearch.httpresponse.Poi
import com.yc.toollib.tool.ToolAppManager
import com.youme.imsdk.ContactsSessionInfo
import com.youme.imsdk.YIMClient
import com.youme.imsdk.YIMExtraUserInfo
import com.youme.imsdk.YIMHistoryMessage
import com.youme.imsdk.YIMMessage
import com.youme.imsdk.YIMMessageBodyCustom
import com.youme.imsdk.YIMMessageBodyText
import com.youme.imsdk.callback.YIMEventCallback
import com.youme.imsdk.internal.SendMessage
import com.youme.imsdk.internal.UserStatusInfo
import io.abot.talking.XUM
import java.io.File
import org.json.JSONException
import org.json.JSONObject

object IMManager {
    /**
     * Handler on the main looper, used to delay login retries and to deliver the unread count on
     * the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set true only by a successful login callback and false by a failed one; logout leaves it
     * unchanged.
     */
    var imIsLogin = false
    /**
     * Attempt counter for the current login streak; -1 means idle, and login increments it before
     * each attempt.
     */
    var loginTryTimes = -1
    const val loginTryMaxTimes = 10

    //记录最后语音播放的路径
    var lastPlayAudioPath = ""

    //是否正在播放语音
    var isPlaying = false


    //登录IM服务
    fun login(listener: BaseListener.SimpleListener<Boolean>?) {
        // run is Kotlin's scope function, so this block executes at once on the caller's thread
        // with mainHandler as receiver, and each return below exits login itself.
        mainHandler.run {
            YIMClient.getInstance().setDownloadAudioMessageSwitch(false)
            val userId = UserInfo.getUser().imId
            // An empty imId stops login before the counter is touched, so no retry chain starts.
            if (TextUtils.isEmpty(userId)) {
                LogUtils.error("YOUMEIM", "账号不能为空")
                return
            }
            loginTryTimes++
            if (loginTryTimes > loginTryMaxTimes) {
                loginTryTimes = -1
                return
            }
            // The fourth step of a streak logs out first; both outcomes of the logout schedule the
            // next login one second later, and that call raises the counter to 4.
            if (loginTryTimes == 3) {
                LogUtils.error("YOUMEIM", "开始退出IM登录")
                YIMClient.getInstance().logout(object : YIMEventCallback.OperationCallback {
                    override fun onSuccess() {
                        mainHandler.postDelayed({ login(listener) }, 1000)
                    }

                    override fun onFailed(p0: Int) {
                        mainHandler.postDelayed({ login(listener) }, 1000)
                    }

                })
            } else {
                LogUtils.error("YOUMEIM", "开始登录IM")
                YIMClient.getInstance()
                    .login(userId, "123456", "", object : YIMEventCallback.ResultCallback<String> {
                        override fun onSuccess(returnValue: String) {
                            // Success ends the streak, so a later failure starts counting from 0
                            // again.
                            loginTryTimes = -1
                            imIsLogin = true
                            listener?.onSuccess(true)
                            upDataIMUserInfo()
                            // The !! throws if there is no current user, so login assumes a user
                            // with an imId is already loaded.
                            val user = UserInfo
                                .getUser()!!

                            // Lawyers are shown to XUM by real name plus the 律师 suffix, so a real
                            // name X becomes "X律师"; other users are shown by userName.
                            val userInfo = io.abot.talking.bean.UserInfo(
                                user.imId,
                                if (user.isLawyer()) "${user.getRealName()}律师" else user.userName,
                                user.avatar
                            )
                            XUM.getInstance().setUserInfo(userInfo)
                            LogUtils.error("YOUMEIM", "登录成功,$returnValue")
                        }

                        override fun onFailed(errorCode: Int, errorInfo: String) {
                            imIsLogin = false
                            // A failed attempt calls onSuccess(false) and then onFailed on the
                            // same listener, and the same listener is passed to the retry, so it
                            // can hear from every attempt in the streak.
                            listener?.onSuccess(false)
                            listener?.onFailed()
                            LogUtils.error("YOUMEIM", "登录失败,$errorInfo")
                            mainHandler.postDelayed({ login(listener) }, 1000)
                        }
                    })
            }
        }
    }

    //退出登录
    fun logout() {
        // Needs a current activity from ToolAppManager, which is used both to build the intent and
        // to stop IMService.
        val intent = Intent(ToolAppManager.getAppManager().currentActivity(), IMService::class.java)
        ToolAppManager.getAppManager().currentActivity().stopService(intent)
        // Both callbacks are empty, so the caller gets no result for the SDK logout.
        YIMClient.getInstance().logout(object : YIMEventCallback.OperationCallback {
            override fun onSuccess() {

            }

            override fun onFailed(p0: Int) {

            }
        })
    }

    //更改用户在IM服务上的个人信息
    fun setImUserInfo(info: YIMExtraUserInfo) {
        YIMClient.getInstance().setUserInfo(info)
    }

    //查询某人的IM信息
    fun queryIMUserInfo(userId: String, listener: (IMUserInfo?) -> Unit) {
        LogUtils.error("YOUMEIM", "开始查询用户信息")
        YIMClient.getInstance().getUserInfo(userId,
            object : YIMEventCallback.ResultCallback<YIMExtraUserInfo> {
                override fun onSuccess(p0: YIMExtraUserInfo?) {
                    // On success the listener always receives a non-null IMUserInfo, even when the
                    // SDK passes null, in which case its fields stay null; only failure yields
                    // null.
                    val recoverObj = IMUserInfo()
                    recoverObj.id = p0?.userID
                    recoverObj.nickName = p0?.nickName
                    recoverObj.photo = p0?.serverArea
                    listener(recoverObj)
                }

                override fun onFailed(p0: Int, p1: YIMExtraUserInfo?) {
                    listener(null)
                }
            })
    }

    //发送文本消息
    @SuppressLint("CheckResult")
    fun sendMsg(
        receiverId: String,
        msg: String,
        listener: (YIMMessage?) -> Unit = {}
    ) {
        // Empty inputs are rejected at once: the listener gets null synchronously and nothing is
        // sent.
        if (TextUtils.isEmpty(receiverId) || TextUtils.isEmpty(msg)) {
            listener(null)
            return
        }
        YIMClient.getInstance()
            .sendTextMessage(
                receiverId,
                1,
                msg,
                "",
                object : YIMEventCallback.ResultCallback<SendMessage> {
                    override fun onSuccess(msgInfo: SendMessage) {
                        // The message given to the caller is built locally from the sent text
                        // rather than taken from the SDK. Its attachParam holds the local send
                        // time in milliseconds as a string, and the SendMessage details appear
                        // only in the log.
                        val message = YIMMessage()
                        message.messageType = 1
                        val textMessage = YIMMessageBodyText()
                        textMessage.messageContent = msg
                        textMessage.attachParam = System.currentTimeMillis().toString()
                        message.messageBody = textMessage
                        listener(message)
                        LogUtils.error(
                            "YOUMEIM",
                            "发送文本消息 成功，requestID:"
                                    + msgInfo.requestId
                                    + ",sendTime:"
                                    + msgInfo.sendTime
                                    + ", reasonType: "
                                    + msgInfo.reasonType
                                    + ", isForbiddenRoom: "
                                    + msgInfo.isForbidRoom
                                    + ", endTime: "
                                    + msgInfo.endTime
                        )
                    }

                    override fun onFailed(errorCode: Int, msgInfo: SendMessage) {
                        listener(null)
                        LogUtils.error(
                            "YOUMEIM",
                            "发送文本消息 失败，requestID:"
                                    + msgInfo.requestId
                                    + ",sendTime:"
                                    + msgInfo.sendTime
                                    + ", reasonType: "
                                    + msgInfo.reasonType
                                    + ", isForbiddenRoom: "
                                    + msgInfo.isForbidRoom
                                    + ", endTime: "
                                    + msgInfo.endTime
                        )
                    }
                })
    }

    //查询历史消息
    fun queryHistoryMessage(
        id: String,
        listener: (YIMHistoryMessage?) -> Unit
    ) {
        //获取历史记录回调
        YIMClient.getInstance().queryHistoryMessage(id, 1, 0, 200, 0,
            object : YIMEventCallback.ResultCallback<YIMHistoryMessage> {
                //获取历史记录成功
                override fun onSuccess(p0: YIMHistoryMessage?) {
                    // The SDK result is passed through unchanged and may itself be null; failure
                    // also maps to null, so callers cannot tell the two apart.
                    listener(p0)
                }

                //获取历史记录失败
                override fun onFailed(p0: Int, p1: YIMHistoryMessage?) {
                    listener(null)
                }
            })
    }

    //拉取所有历史会话
    fun getHistoryContact(listener: (ArrayList<ContactsSessionInfo>?) -> Unit) {
        //获取历史记录
        YIMClient.getInstance()
            .getHistoryContact(object :
                YIMEventCallback.ResultCallback<ArrayList<ContactsSessionInfo>> {
                //获取历史记录成功
                override fun onSuccess(p0: ArrayList<ContactsSessionInfo>?) {
                    // The caller is notified first; then the same contact list refreshes the XUM
                    // call-user list.
                    listener(p0)
                    setCallUsers(p0)
                }

                //获取历史记录失败
                override fun onFailed(p0: Int, p1: ArrayList<ContactsSessionInfo>?) {
                    listener(null)
                }

            })
    }

    //通话模块可邀请的人：自己和会话联系人
    private fun setCallUsers(contacts: ArrayList<ContactsSessionInfo>?) {
        // The list starts with the current XUM user; if there is none, the function returns and
        // the group list is not updated at all.
        val users = mutableListOf(XUM.getInstance().currentChatStatus.currentUserInfo ?: return)
        contacts?.forEach { c ->
            queryIMUserInfo(c.strContactID) {
                // A failed lookup passes null, so that contact is still added, with its id as the
                // name and an empty photo.
                users.add(io.abot.talking.bean.UserInfo(c.strContactID, it?.nickName ?: c.strContactID, it?.photo ?: ""))
                // The group list is republished after every answered lookup, so with contacts A
                // and B XUM sees [self], then [self, first answer], then [self, A, B] in whatever
                // order the answers arrive.
                XUM.getInstance().setGroupUserInfo(users)
            }
        }
        // Publishes the list as it stands now, at least the current user, without waiting for the
        // lookups.
        XUM.getInstance().setGroupUserInfo(users)
    }

    //全部设为已读
    fun setMessageIsRead(contactId: String) {
        //设置消息为已读
        YIMClient.getInstance().setAllMessageRead(contactId, true)
    }

    //通过消息ID设置某条消息为已读
    fun setMessageIsReadByMsgId(messageId: Long) {
        //设置消息为已读
        YIMClient.getInstance().setMessageRead(messageId, true)
    }

    //发送图片
    fun sendImage(
        receiverId: String,
        imagePath: String,
        listener: (String) -> Unit = {}
    ) {
        // Keeps the text after the last separator, so "/sdcard/pics/a.jpg" becomes "a.jpg"; a path
        // with no separator is kept whole.
        val fileName = imagePath.substringAfterLast(File.separator)
        JSONObject().apply {
            put("fileName", fileName)
        }.also {
            YIMClient.getInstance()
                .sendFile(
                    receiverId,
                    1,
                    imagePath,
                    it.toString(), 2,
                    object : YIMEventCallback.ResultCallback<SendMessage> {
                        override fun onSuccess(p0: SendMessage?) {
                            // Success returns the original path and failure returns an empty
                            // string, so callers tell the outcomes apart by emptiness.
                            listener(imagePath)
                            LogUtils.error(
                                "YOUMEIM",
                                "发送图片消息 成功，requestID:"
                                        + p0?.requestId
                                        + ",sendTime:"
                                        + p0?.sendTime
                                        + ", reasonType: "
                                        + p0?.reasonType
                                        + ", isForbiddenRoom: "
                                        + p0?.isForbidRoom
                                        + ", endTime: "
                                        + p0?.endTime
                            )
                        }

                        override fun onFailed(p0: Int, p1: SendMessage?) {
                            listener("")
                            ToastUtil.ShowShortToast("发送失败")
                        }

                    })
        }
    }

    //发送视频
    fun sendVideo(
        receiverId: String,
        imagePath: String,
        listener: (String) -> Unit = {}
    ) {
        // Same file-name extraction and {"fileName": …} extra as sendImage; only the numeric
        // argument differs.
        val fileName = imagePath.substringAfterLast(File.separator)
        JSONObject().apply {
            put("fileName", fileName)
        }.also {
            YIMClient.getInstance()
                .sendFile(
                    receiverId,
                    1,
                    imagePath,
                    it.toString(), 3,
                    object : YIMEventCallback.ResultCallback<SendMessage> {
                        override fun onSuccess(p0: SendMessage?) {
                            // The path is echoed back on success, with an empty string and a toast
                            // on failure, the same contract as sendImage.
                            listener(imagePath)
                        }

                        override fun onFailed(p0: Int, p1: SendMessage?) {
                            listener("")
                            ToastUtil.ShowShortToast("发送视频失败")
                        }

                    })
        }
    }

    //发送文件
    @Throws(JSONException::class)
    fun sendFile(
        receiverId: String,
        filePath: String,
        listener: (String) -> Unit = {}
    ) {
        val fileName = filePath.substringAfterLast(File.separator)
        JSONObject().apply {
            put("fileName", fileName)
        }.also {
            YIMClient.getInstance()
                .sendFile(
                    receiverId, 1,
                    filePath,
                    it.toString(), 0,
                    object : YIMEventCallback.ResultCallback<SendMessage> {
                        override fun onSuccess(p0: SendMessage?) {
                            // The caller gets filePath back on success and an empty string on
                            // failure.
                            listener(filePath)
                        }

                        override fun onFailed(p0: Int, p1: SendMessage?) {
                            listener("")
                            ToastUtil.ShowShortToast("发送文件失败")
                        }

                    })
        }
    }

    //发送位置信息
    fun sendLocationMessage(
        receiverId: String,
        poi: Poi,
        listener: (YIMMessage?) -> Unit = {}
    ) {
        // Without a receiver or coordinates the listener gets null synchronously and nothing is
        // sent.
        if (TextUtils.isEmpty(receiverId) || poi.latLng == null) {
            listener(null)
            return
        }
        val locationBean = LocationBean(
            title = poi.title,
            latitude = poi.latLng.latitude,
            longitude = poi.latLng.longitude
        )
        val locationStr = GsonUtil.objectToJson(locationBean)
        LogUtils.error("位置信息", locationStr)
        // Encoding to Base64 and decoding straight back yields the UTF-8 bytes of the JSON, so mes
        // is the plain JSON payload; the round trip only feeds the log below.
        val ms = Base64.encodeToString(locationStr.encodeToByteArray(), Base64.DEFAULT)
        val mes = Base64.decode(ms, Base64.DEFAULT)
        LogUtils.error("位置信息反编码成base64格式的真实位置信息", String(mes, Charsets.UTF_8))
        YIMClient.getInstance()
            .sendCustomMessage(
                receiverId,
                1,
                mes,
                mes.size,
                object : YIMEventCallback.ResultCallback<SendMessage> {
                    override fun onSuccess(p0: SendMessage?) {
                        val message = YIMMessage()
                        // The echoed message has its sender set to the receiver id, and its id and
                        // time come from SendMessage when present; the body is the same JSON bytes
                        // that were sent.
                        message.messageType = 2
                        message.setSenderID(receiverId)
                        message.meesageID = p0?.requestId ?: 0L
                        message.createTime = p0?.sendTime ?: (System.currentTimeMillis().toInt())
                        val bodyCustom = YIMMessageBodyCustom()
                        bodyCustom.messageContent = mes
                        message.messageBody = bodyCustom
                        listener(message)
                        LogUtils.error(
                            "YOUMEIM",
                            "发送位置消息 成功，requestID:"
                                    + p0?.requestId
                                    + ",sendTime:"
                                    + p0?.sendTime
                                    + ", reasonType: "
                                    + p0?.reasonType
                                    + ", isForbiddenRoom: "
                                    + p0?.isForbidRoom
                                    + ", endTime: "
                                    + p0?.endTime
                        )
                    }

                    override fun onFailed(p0: Int, p1: SendMessage?) {
                        listener(null)
                    }
                })
    }

    //开始录制语音
    fun startRecordAudioMessage(receiverId: String) {
        val path = "" //不填路径则默认保存到SDK默认路径
        YIMClient.getInstance()
            .startRecordAudioMessage(receiverId, 1, path, false, false)
    }

    //取消录音并删除录音文件
    fun cancleAudioMessage() {
        // Cancelling discards the recording that startRecordAudioMessage began, so nothing is
        // sent.
        YIMClient.getInstance().cancleAudioMessage()
    }

    //录制语音结束并发送语音消息给指定用户
    fun stopAndSendAudioMessage(listener: YIMEventCallback.AudioMsgEventCallback) {
        // Completion, including the sent message, is reported only through the SDK callback passed
        // in; this wrapper adds nothing.
        YIMClient.getInstance().stopAndSendAudioMessage(listener)
    }

    //下载文件
    fun downloadFile(
        serial: Long,
        savePath: String,
        listener: YIMEventCallback.DownloadFileCallback
    ) {
        // A thin pass-through: serial identifies the message, and progress and the result arrive
        // on the given callback.
        YIMClient.getInstance().downloadFile(serial, savePath, listener)
    }

    //下载语音文件
    fun downloadAudioMessage(
        serial: Long,
        savePath: String,
        listener: YIMEventCallback.DownloadFileCallback
    ) {
        YIMClient.getInstance().downloadAudioMessage(serial, savePath, listener)
    }

    //停止播放语音
    fun stopPlayAudio() {
        // Only the SDK is told to stop; isPlaying and the listener are not updated here, unlike
        // the toggle inside startPlayAudio.
        YIMClient.getInstance().stopPlayAudio()
    }

    //开始播放语音
    fun startPlayAudio(
        audioPath: String?,
        listener: IMAudioPlayListener? = null
    ) {
        if (audioPath.isNullOrEmpty()) return
        // Acts as a toggle. If "a.amr" is playing and "a.amr" is requested again, playback stops,
        // stopPlay("a.amr") fires, and the method returns. If "b.amr" is requested instead,
        // "a.amr" is stopped and reported, and "b.amr" starts.
        if (isPlaying) {
            YIMClient.getInstance().stopPlayAudio()
            listener?.stopPlay(lastPlayAudioPath)
            isPlaying = false
            if (TextUtils.equals(audioPath, lastPlayAudioPath)) {
                return
            }
            lastPlayAudioPath = audioPath
        }
        // State is updated and startPlay is reported before the SDK call, so the UI shows playing
        // at once.
        isPlaying = true
        lastPlayAudioPath = audioPath
        listener?.startPlay(audioPath)
        YIMClient.getInstance()
            .startPlayAudio(audioPath, object : YIMEventCallback.ResultCallback<String?> {
                override fun onSuccess(p0: String?) {
                    // Completion and failure both clear isPlaying and report the finished path,
                    // falling back to the last requested path when the SDK gives none.
                    listener?.stopPlay(p0 ?: lastPlayAudioPath)
                    isPlaying = false
                    LogUtils.error("YOUMI，录音播放成功${p0}")
                }

                override fun onFailed(p0: Int, p1: String?) {
                    listener?.stopPlay(p1 ?: lastPlayAudioPath)
                    isPlaying = false
                    LogUtils.error("YOUMI，录音播放失败")
                }
            })
    }

    @SuppressLint("CheckResult")
    fun queryUserOnLineStatus(userId: String, listener: BaseListener.SimpleListener<Boolean>?) {
        YIMClient.getInstance().queryUserStatus(userId,
            object : YIMEventCallback.ResultCallback<UserStatusInfo> {
                override fun onSuccess(p0: UserStatusInfo?) {
                    // isOnline may be null if the SDK returns no status, and that null reaches
                    // onSuccess as is.
                    listener?.onSuccess(p0?.isOnline)
                }

                override fun onFailed(p0: Int, p1: UserStatusInfo?) {
                    listener?.onFailed()
                }
            })
    }

    @SuppressLint("CheckResult")
    fun queryUserOnLineStatusByPhoneNum(
        userId: String,
        listener: BaseListener.SimpleListener<Boolean>?
    ) {
        // The id goes through getIMID, so a phone number is queried as the IM id unchanged. On
        // failure the listener is never called.
        YIMClient.getInstance().queryUserStatus(getIMID(userId),
            object : YIMEventCallback.ResultCallback<UserStatusInfo> {
                override fun onSuccess(p0: UserStatusInfo?) {
                    listener?.onSuccess(p0?.isOnline)
                }

                override fun onFailed(p0: Int, p1: UserStatusInfo?) {

                }
            })
    }

    @SuppressLint("CheckResult")
    fun getNotReadMsgNum(listener: BaseListener.SimpleListener<Int>) {
        // Reuses getHistoryContact, so reading the count also refreshes the XUM call users. A null
        // list counts as 0, and counts of 2, 0 and 5 give 7.
        getHistoryContact {
            var notReadMsgNum = 0
            it?.forEach {
                notReadMsgNum += it.iNotReadMsgNum
            }
            // The total is posted to the main looper, so the listener always runs on the main
            // thread.
            Handler(Looper.getMainLooper()).post {
                listener.onSuccess(notReadMsgNum)
            }
        }
    }

    /**
     * Returns the id unchanged, or an empty string for null, so "13800000000" stays "13800000000".
     */
    fun getIMID(userId: String?) = "${userId ?: ""}"

    /**
     * 同步IM用户信息
     */
    fun upDataIMUserInfo() {
        val user = UserInfo
            .getUser()!!
        // Prefers the real name and falls back to userName when it is empty.
        val userName =
            user.getRealName().run { if (TextUtils.isEmpty(this)) user.userName else this }
        // The avatar is sent both as a constructor argument and inside the JSON extra under
        // "photo". Like login, this assumes a current user, since !! throws otherwise.
        YIMExtraUserInfo(
            userName,
            user.avatar,
            "",
            "",
            1,
            1,
            user.mType, "", "", JSONObject().apply {
                put(
                    "photo",
                    user.avatar
                )
            }.toString()
        ).run {
            IMManager.setImUserInfo(this)
        }
    }
}
