/*
 * Runs a one-to-one chat screen with the contact whose id, name and photo arrive as intent extras.
 * getData reads them, and fetches the contact's profile through the presenter when the name is
 * missing. The history result is handed to fillHistory, which rebuilds msgList, scrolls to the end
 * and only then registers for live YIMMessage events, which receiveMsg handles. Outgoing text,
 * image, video, file, location and recorded voice go through IMManager; each successful or
 * optimistic send appends a ChatItemBean whose item type picks the row layout and what a tap on it
 * does. msgList is the state shared by all of these paths, and every change to it is followed by a
 * matching adapter notify call.
 */
package com.obvoro.cl.lawyer.chat.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.bean.IMUserInfo
import com.obvoro.cl.lawyer.cancelLoading
import com.obvoro.cl.lawyer.changeToYIMMessage
import com.obvoro.cl.lawyer.chat.IMAudioPlayListener
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.chat.mappreview.MapPreviewActivity
import com.obvoro.cl.lawyer.chat.selectlocationinmap.SelectLocationInMapActivity
import com.obvoro.cl.lawyer.clickCheckFast
import com.obvoro.cl.lawyer.databinding.ActivityChatBinding
import com.obvoro.cl.lawyer.dialog.DaShangDialog
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.fileselectorlib.bean.EssFile
import com.obvoro.cl.lawyer.showLoading
import com.obvoro.cl.lawyer.ui.FilePreviewActivity
import com.obvoro.cl.lawyer.ui.home.minepage.feedback.FeedbackActivity2
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.GsonUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.MyColorUtils
import com.obvoro.cl.lawyer.utils.PicSelectorUtils
import com.obvoro.cl.lawyer.utils.SpUtil
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.youme.imsdk.YIMHistoryMessage
import com.youme.imsdk.YIMMessage
import com.youme.imsdk.YIMMessageBodyAudio
import com.youme.imsdk.YIMMessageBodyCustom
import com.youme.imsdk.YIMMessageBodyFile
import com.youme.imsdk.callback.YIMEventCallback
import com.youme.imsdk.internal.SendVoiceMsgInfo
import io.abot.talking.XUM
import io.abot.talking.bean.ChatType
import io.abot.talking.bean.OperationCallback
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * setMIsAudioIng, setContactMsg and fillHistory are the public entry points; everything else is
 * driven by the listeners, lifecycle callbacks and activity results below.
 */
class ChatActivity : BaseActivity<ActivityChatBinding, ChatPresenter>() {

    /**
     * This is the conversation partner's IM id. A null or empty value stops every send path, and
     * it is the sender match key in receiveMsg.
     */
    private var mReceiverId: String? = null
    private var mReceiverName: String? = null
    private var mReceiverPhoto: String? = null
    /**
     * These are the rows of the chat list in display order, with the newest at the end. Indices
     * into this list are the positions passed to notifyItemInserted, notifyItemRemoved and
     * notifyItemChanged.
     */
    private val msgList = ArrayList<ChatItemBean>()
    private val mChatAdapter = ChatAdapter(msgList)
    /**
     * Set in initRecyclerView from the RecyclerView's existing layout manager. Reading it earlier
     * throws, so initRecyclerView must run before any history fill, send or keyboard event scrolls
     * the list.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Read once when the activity is created, so imId and avatar stay as they were then for the
     * life of this screen. The voice and video call buttons call UserInfo.getUser() again instead.
     */
    private val userInfo = UserInfo.getUser()

    /**
     * True while a recording started from the audio button is in progress. It changes only through
     * setMIsAudioIng, which also swaps the button's icon and text color to the red variants while
     * recording.
     */
    private var mIsAudioIng = false
    fun setMIsAudioIng(isAudioIng: Boolean) {
        mIsAudioIng = isAudioIng
        mRootView.audio.setCompoundDrawablesWithIntrinsicBounds(
            null,
            getDrawable(
                if (mIsAudioIng) R.mipmap.ic_chat_audio_red else R.mipmap.ic_chat_audio
            ),
            null,
            null
        )
        mRootView.audio.setTextColor(
            MyColorUtils.getColorLy(
                if (mIsAudioIng) R.color.red_DB1B3A else R.color.text_msg_33
            )
        )
    }

    /**
     * getData runs again here, so the lawyer check, receiver fields, header and history are all
     * read again on this existing instance.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //这次唤醒携带的参数
        getData()
    }

    companion object {
        /**
         * The three values go under the extra keys that getData reads back. All three are non-null
         * here, so a missing name in getData can only come from an intent built elsewhere.
         */
        fun startActivity(activity: Activity, receiverId: String, name: String, photoUrl: String) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("ReceiverId", receiverId)
            intent.putExtra("ReceiverName", name)
            intent.putExtra("ReceiverPhoto", photoUrl)
            activity.startActivity(intent)
        }
    }


    override fun setListener() {
        // This must come first because it assigns linearLayoutManager, which the handlers below
        // use for scrolling.
        initRecyclerView()
        // A child tap dispatches on the row's item type. Text rows open a picture preview only for
        // messageType 7, audio rows play the file, address rows open a map preview, video rows
        // play only when fileType is 3, and other-file rows open a file preview. Each branch casts
        // the body to the class that item type was built with, so pairing a type with another body
        // class throws here.
        mChatAdapter.setOnItemChildClickListener { _, _, position ->
            val msgBean = msgList[position]
            if (msgBean.itemType == ChatItemBean.TYPE_SELF || msgBean.itemType == ChatItemBean.TYPE_OTHER) {
                if (msgBean.mData.messageType == 7) {
                    //文件消息
                    val localMedia = LocalMedia()
                    localMedia.realPath = (msgBean.mData.messageBody as YIMMessageBodyFile).localPath
                    FilePreviewActivity.startActivityPic(this, localMedia)

                }
            } else if (msgBean.itemType == ChatItemBean.TYPE_SELF_AUDIO || msgBean.itemType == ChatItemBean.TYPE_OTHER_AUDIO) {
                //音频文件
                val localPath = (msgBean.mData.messageBody as YIMMessageBodyAudio).localPath
                // Both callbacks scan the adapter data for the first audio row whose localPath
                // equals the path. The return inside the inline forEachIndexed leaves the whole
                // callback, so later rows with the same path keep their old mAudioIsPlaying state.
                IMManager.startPlayAudio(
                    localPath,
                    object : IMAudioPlayListener {
                        override fun startPlay(path: String) {
                            mChatAdapter.data.forEachIndexed { i, it ->
                                if (it.itemType == ChatItemBean.TYPE_SELF_AUDIO || it.itemType == ChatItemBean.TYPE_OTHER_AUDIO) {
                                    if ((it.mData.messageBody as YIMMessageBodyAudio).localPath == path) {
                                        it.mAudioIsPlaying = true
                                        mChatAdapter.notifyItemChanged(i)
                                        return
                                    }
                                }
                            }
                        }

                        override fun stopPlay(path: String) {
                            mChatAdapter.data.forEachIndexed { i, it ->
                                if (it.itemType == ChatItemBean.TYPE_SELF_AUDIO || it.itemType == ChatItemBean.TYPE_OTHER_AUDIO) {
                                    if ((it.mData.messageBody as YIMMessageBodyAudio).localPath == path) {
                                        it.mAudioIsPlaying = false
                                        mChatAdapter.notifyItemChanged(i)
                                        return
                                    }
                                }
                            }
                        }

                    }
                )
            } else if (msgBean.itemType == ChatItemBean.TYPE_SELF_ADDRESS || msgBean.itemType == ChatItemBean.TYPE_OTHER_ADDRESS) {
                try {
                    // The custom body's bytes are decoded with the default charset and must form a
                    // JSON object with numeric latitude and longitude. For example,
                    // {"latitude":31.2,"longitude":121.5} opens the preview at that point. Missing
                    // keys or bad JSON only print the stack trace, and nothing opens.
                    val latLngStr = String((msgBean.mData.messageBody as YIMMessageBodyCustom).messageContent)
                    val latLngObject = JSONObject(latLngStr)
                    val latitude = latLngObject.getDouble("latitude")
                    val longitude = latLngObject.getDouble("longitude")
                    //查看定位预览
                    MapPreviewActivity.startActivity(this, LatLng(latitude, longitude))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else if (msgBean.itemType == ChatItemBean.TYPE_SELF_VIDEO || msgBean.itemType == ChatItemBean.TYPE_OTHER_VIDEO) {
                //视频文件
                val msgBody = msgBean.mData.messageBody as YIMMessageBodyFile
                // A video row whose body has any other fileType does nothing on tap.
                if (msgBody.fileType == 3) {
                    //视频
                    val localMedia = LocalMedia()
                    localMedia.realPath = msgBody.localPath
                    FilePreviewActivity.startActivityVideo(this, localMedia)
                }
            } else if (msgBean.itemType == ChatItemBean.TYPE_SELF_FILE_OTHER || msgBean.itemType == ChatItemBean.TYPE_OTHER_FILE_OTHER) {
                //其他文件
                val msgBody = msgBean.mData.messageBody as YIMMessageBodyFile
                FilePreviewActivity.startActivityFile(this, msgBody.localPath)
            }
        }

        //发送
        mRootView.send.clickCheckFast {
            // An empty field or a missing receiver leaves the button enabled and the text in
            // place.
            if (mRootView.msg.text.toString().isEmpty()) {
                return@clickCheckFast
            }
            if (mReceiverId.isNullOrEmpty()) {
                return@clickCheckFast
            }
            // The button stays disabled until the send callback in sendMsg enables it again, so a
            // second tap cannot start a second send. The field is cleared only after sendMsg,
            // because sendMsg reads the text when it starts the send.
            mRootView.send.isEnabled = false
            sendMsg()
            mRootView.msg.setText("")
        }

        // The keyboard send action hides the keyboard, then repeats the send button's checks and
        // steps. It returns false in every case, so the editor's default handling of the action
        // still runs.
        mRootView.msg.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                AppUtils.hideSoftKeyboard(this)
                if (mRootView.msg.text.toString().isEmpty()) {
                    return@setOnEditorActionListener false
                }
                if (mReceiverId.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                mRootView.send.isEnabled = false
                sendMsg()
                mRootView.msg.setText("")
            }
            return@setOnEditorActionListener false
        }

        mRootView.btLeft.clickCheckFast {
            finish()
        }

        // btRight opens DaShangDialog; getData hides and disables it when the current user
        // isLawyer.
        mRootView.btRight.clickCheckFast {
            daShang()
        }

        mRootView.pic.clickCheckFast {
            sendImage()
        }

        mRootView.video.clickCheckFast {
            sendVideo()
        }

        mRootView.file.clickCheckFast {
            // The file result is read in the requestCode 1 branch of onActivityResult, which takes
            // a path list from the returned intent and sends the first file.
            selectFile(1)
        }

        mRootView.btRight2.clickCheckFast {
            startActivity(Intent(this@ChatActivity, FeedbackActivity2::class.java))
        }

        // With storage and microphone permission, one tap starts recording to the receiver and the
        // next opens the send prompt. The flag flips right after either call, so it is already
        // false while the prompt is open, and both answers to the prompt end the recording. A
        // missing receiver or denied permission only shows a toast.
        mRootView.audio.clickCheckFast(3000) {
            AppUtils.requestPermission(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                if (it) {
                    if (!TextUtils.isEmpty(mReceiverId)) {
                        if (mIsAudioIng) {
                            showSendAudioSureDialog()
                        } else {
                            IMManager.startRecordAudioMessage(mReceiverId!!)
                        }
                        setMIsAudioIng(!mIsAudioIng)
                    } else {
                        showToast("连接失败")
                    }
                } else {
                    showToast("申请录音权限失败")
                }
            }
        }

        // Request code 100 routes the map picker's result to onActivityResult, which parses a Poi
        // from the "address" extra and passes it to sendLocation.
        mRootView.location.clickCheckFast {
            startActivityForResult(
                Intent(
                    this@ChatActivity,
                    SelectLocationInMapActivity::class.java
                ), 100
            )
        }

        // The voice and video call buttons differ only in ChatType. The call starts only when the
        // online query returns true; false or null shows a toast. Both call outcome callbacks are
        // empty, so a failed start gives no feedback.
        mRootView.sendVoice.clickCheckFast {
            IMManager.queryUserOnLineStatus(mReceiverId ?: "",
                object : BaseListener.SimpleListener<Boolean>() {
                    override fun onSuccess(isOnline: Boolean?) {
                        if (isOnline == true) {
                            val receiverUser =
                                io.abot.talking.bean.UserInfo(mReceiverId, mReceiverName, mReceiverPhoto)
                            XUM.getInstance().startPrivateChat(
                                UserInfo.getUser().imId,
                                receiverUser,
                                ChatType.VOICE,
                                "",
                                object : OperationCallback {
                                    override fun onFailed(errorCode: Int, errorMessage: String) {
                                    }

                                    override fun onSuccess(code: Int, message: String) {

                                    }
                                }
                            )
                        } else {
                            showToast("对方不在线")
                        }
                    }

                }
            )
        }

        mRootView.sendVideo.clickCheckFast {
            IMManager.queryUserOnLineStatus(mReceiverId ?: "",
                object : BaseListener.SimpleListener<Boolean>() {
                    override fun onSuccess(isOnline: Boolean?) {
                        if (isOnline == true) {
                            val receiverUser =
                                io.abot.talking.bean.UserInfo(mReceiverId, mReceiverName, mReceiverPhoto)
                            XUM.getInstance().startPrivateChat(
                                UserInfo.getUser().imId,
                                receiverUser,
                                ChatType.VIDEO,
                                "",
                                object : OperationCallback {
                                    override fun onFailed(errorCode: Int, errorMessage: String) {
                                    }

                                    override fun onSuccess(code: Int, message: String) {

                                    }
                                }
                            )
                        } else {
                            showToast("对方不在线")
                        }
                    }

                }
            )
        }

        // The overlay permission check runs one second after the listeners are set, through the
        // root view's handler.
        mRootView.root.postDelayed({
            checkOverFloat()
        }, 1000)
    }

    /**
     * This notice reappears on each resume until its single button is tapped once, which stores
     * the flag. onResume calls it only when overlay permission is held or the SDK is below 23.
     */
    private fun showNoticeBackRunDialog() {
        val hasShowed = SpUtil.getBoolean("NoticeBackRunDialog-hasShow", false)
        if (!hasShowed) {
            DialogUIUtils.showNormalAlter(
                this,
                "为防止信息或来电遗漏，请在“设置-后台耗电管理”选项中，打开允许后台活动开关。", "", "",
                "知道了", false,
                false, object : DialogUIUtils.OnNormalAlterClickListener {
                    override fun onSure() {
                        SpUtil.putBoolean("NoticeBackRunDialog-hasShow", true)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }


    /**
     * Prompts for the draw-over-other-apps permission on SDK 23 and later when it is missing. Each
     * refusal raises the stored counter. Once the counter is above 3, the negative button gets a
     * different label, and refusing also clears can-over-float-show, which ends future prompts.
     * Example: refusing at counts 0, 1, 2, 3 and 4 gives five prompts, the last with the other
     * label. Agreeing changes neither value, so the prompt returns next time if the permission is
     * still missing.
     */
    private fun checkOverFloat() {
        val showTimes = SpUtil.getInt("over-float-show-times", 0)
        var canShow = SpUtil.getBoolean("can-over-float-show", true)

        // 先判断是否有悬浮窗权限
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            if (!canShow) {
                return
            }

            DialogUIUtils.showNormalAlter(
                this,
                "为了您能更方便的接收对方的语音和视频通话,需要您打开‘律师悠悠‘的悬浮窗权限。", "",
                if (showTimes > 3) "不再询问" else "拒绝",
                "同意",
                false,
                false,
                object : DialogUIUtils.OnNormalAlterClickListener {
                    override fun onSure() {
                        // Opens the system overlay settings page for this package after a 200 ms
                        // delay, with request code 0.
                        mRootView.root.postDelayed({
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                            intent.data = Uri.parse("package:$packageName")
                            startActivityForResult(intent, 0)
                        }, 200)
                    }

                    override fun onCancel() {
                        if (showTimes > 3) {
                            SpUtil.putBoolean("can-over-float-show", false)
                        }

                        SpUtil.putInt("over-float-show-times", showTimes + 1)
                    }
                }
            )


        }
    }

    /**
     * A missing receiver id is passed as an empty string.
     */
    private fun daShang() {
        DaShangDialog(mReceiverId ?: "").show(supportFragmentManager, "dashang")
    }

    /**
     * Called while recording. Sure stops the recording and sends it, and cancel discards it
     * through cancleAudioMessage. Only status 0 with non-null voiceMsgInfo appends a row, built
     * locally from the info's local path, duration and send time. 2009 and 2010 only show a toast,
     * and any other code does nothing.
     */
    private fun showSendAudioSureDialog() {
        DialogUIUtils.showNormalAlter(
            this,
            "", "是否发送语音？", true, false,
            object : DialogUIUtils.OnNormalAlterClickListener {
                override fun onSure() {
                    IMManager.stopAndSendAudioMessage(object :
                        YIMEventCallback.AudioMsgEventCallback {
                        override fun onSendAudioMessageStatus(
                            errorcode: Int,
                            voiceMsgInfo: SendVoiceMsgInfo?
                        ) {
                            when (errorcode) {
                                2009 -> showToast("达到语音最大时长限制")
                                2010 -> showToast("语音时长太短")
                                0 -> if (voiceMsgInfo != null) {
                                    val message = YIMMessage()
                                    message.messageType = 5
                                    message.chatType = 1
                                    message.senderID = mReceiverId
                                    message.createTime = voiceMsgInfo.sendTime

                                    val msgBody = YIMMessageBodyAudio()
                                    message.senderID = mReceiverId
                                    msgBody.localPath = voiceMsgInfo.localPath
                                    msgBody.audioTime = voiceMsgInfo.duration

                                    message.messageBody = msgBody
                                    // TYPE_SELF_AUDIO with a YIMMessageBodyAudio body matches the
                                    // audio branch of the row click handler, which casts to that
                                    // class and plays localPath.
                                    val msgBean = ChatItemBean(ChatItemBean.TYPE_SELF_AUDIO, message)
                                    msgBean.mAvatar = userInfo.avatar
                                    msgList.add(msgBean)
                                    mChatAdapter.notifyItemInserted(msgList.size - 1)
                                    linearLayoutManager.scrollToPosition(msgList.size - 1)
                                }
                            }

                        }

                        override fun onStartSendAudioMessage(
                            requestID: Long,
                            errorcode: Int,
                            strText: String?,
                            strAudioPath: String?,
                            audioTime: Int
                        ) {
                        }
                    })
                }

                override fun onCancel() {
                    IMManager.cancleAudioMessage()
                }
            })
    }


    /**
     * The RecyclerView must already have a LinearLayoutManager, or the cast throws. This method
     * only attaches the adapter and keeps a reference to that manager.
     */
    private fun initRecyclerView() {
        mRootView.informationList.adapter = mChatAdapter
        linearLayoutManager = mRootView.informationList.layoutManager as LinearLayoutManager
    }


    override fun getData() {
        if (userInfo.isLawyer()) {
            mRootView.btRight.visibility = View.INVISIBLE
            mRootView.btRight.isEnabled = false
        } else {
            mRootView.btRight.visibility = View.VISIBLE
            mRootView.btRight.isEnabled = true
        }

        mReceiverId = intent.getStringExtra("ReceiverId")
        mReceiverName = intent.getStringExtra("ReceiverName")
        mReceiverPhoto = intent.getStringExtra("ReceiverPhoto")
        LogUtils.error("YOUMEIM", mReceiverId)
        // With an id but no name, the presenter's queryIMUserInfo is asked for the profile and
        // history is not requested here; setContactMsg requests it after taking the name and
        // photo. Every other case, including a missing id, calls getHistory, which does nothing
        // without an id, and sets the header to the name, which may be null.
        if (!TextUtils.isEmpty(mReceiverId) && TextUtils.isEmpty(mReceiverName)) {
            mPresenter.queryIMUserInfo(mReceiverId!!)
        } else {
            getHistory()
            mRootView.headerTitle.text = mReceiverName
        }
    }

    /**
     * A null profile keeps the current name, photo and header, but history is still requested
     * either way.
     */
    fun setContactMsg(bean: IMUserInfo?) {
        if (bean != null) {
            mReceiverName = bean.nickName
            mReceiverPhoto = bean.photo
            mRootView.headerTitle.text = bean.nickName
        }

        getHistory()
    }

    /**
     * Without a non-empty receiver id no history query is made. This class registers for live
     * events only in fillHistory.
     */
    private fun getHistory() {
        if (mReceiverId != null && mReceiverId!!.isNotEmpty()) {
            mPresenter.queryHistory(mReceiverId)
        }

    }

    /**
     * Rebuilds the whole list from history. A null history or message list keeps the current rows,
     * but registration and the read mark below still run. Text messages (messageType 1) whose text
     * contains all of cmd, sub_cmd and room_id get no row. Example: an own messageType 7 with
     * fileType 3 becomes TYPE_SELF_VIDEO, with fileType 0 becomes TYPE_SELF_FILE_OTHER, and with
     * fileType 2, as sendImage sets, stays TYPE_SELF, which a tap opens as a picture.
     */
    fun fillHistory(history: YIMHistoryMessage?) {
        val messageList = history?.messageList
        if (messageList != null) {
            LogUtils.error("YOUMEIM,历史记录", GsonUtil.objectToJson(history))
            msgList.clear()
            loop@ for (message in messageList) {
                if (message.messageType == 1) {
                    if (message.text.contains("cmd") &&
                        message.text.contains("sub_cmd") &&
                        message.text.contains("room_id")
                    ) {
                        continue@loop
                    }
                }
                // Messages from anyone but the current user take the other side's types. Any
                // message type not matched below keeps the plain text type for its side.
                var itemType = ChatItemBean.TYPE_SELF
                if (message.senderID == userInfo.imId) {
                    if (message.messageType == 7) {
                        itemType = ChatItemBean.TYPE_SELF
                        itemType = if (message.fileType == 3) {
                            ChatItemBean.TYPE_SELF_VIDEO
                        } else if (message.fileType == 0) {
                            ChatItemBean.TYPE_SELF_FILE_OTHER
                        } else {
                            ChatItemBean.TYPE_SELF
                        }
                    } else if (message.messageType == 5) {
                        itemType = ChatItemBean.TYPE_SELF_AUDIO
                    } else if (message.messageType == 2) {
                        itemType = ChatItemBean.TYPE_SELF_ADDRESS
                    }
                } else {
                    itemType = ChatItemBean.TYPE_OTHER
                    if (message.messageType == 7) {
                        itemType = ChatItemBean.TYPE_OTHER
                        itemType = if (message.fileType == 3) {
                            ChatItemBean.TYPE_OTHER_VIDEO
                        } else if (message.fileType == 0) {
                            ChatItemBean.TYPE_OTHER_FILE_OTHER
                        } else {
                            ChatItemBean.TYPE_OTHER
                        }
                    } else if (message.messageType == 5) {
                        itemType = ChatItemBean.TYPE_OTHER_AUDIO
                    } else if (message.messageType == 2) {
                        itemType = ChatItemBean.TYPE_OTHER_ADDRESS
                    }
                }
                // The history entry is converted with changeToYIMMessage before wrapping, so rows
                // from history and rows from live events hold the same message class.
                val item = ChatItemBean(itemType, message.changeToYIMMessage(message))

                // Own messages get the current user's avatar; others get the receiver photo, or an
                // empty string while it is unknown.
                if (message.senderID == userInfo.imId) {
                    item.mAvatar = userInfo.avatar
                } else {
                    item.mAvatar = mReceiverPhoto ?: ""
                }

                msgList.add(item)
            }
            mChatAdapter.notifyDataSetChanged()
            if (msgList.isNotEmpty()) {
                linearLayoutManager.scrollToPosition(msgList.size - 1)
            }
        }
        // Registration waits until history is filled, so live messages are appended after the
        // history items, not mixed in among them. The guard matters because history can be loaded
        // again through onNewIntent, which replaces the rows shown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The conversation is marked read after every history fill, with an empty id when none is
        // set.
        mPresenter.setAllMessageIsRead(mReceiverId ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(message: YIMMessage) {
        // Only messages from the open conversation's contact to the current user are added to the
        // list, and always as the other side's item types. The read-mark call further down runs for
        // every event, even ones that were skipped.
        if (message.receiveID == userInfo.imId && message.senderID == mReceiverId) {
            var itemType = ChatItemBean.TYPE_OTHER
            // For messageType 7 the type stays TYPE_OTHER unless the body is a file body with
            // fileType 3 or 0. A non-file body under type 7 also stays TYPE_OTHER.
            if (message.messageType == 7) {
                if (message.messageBody is YIMMessageBodyFile) {
                    itemType = ChatItemBean.TYPE_OTHER
                    when ((message.messageBody as YIMMessageBodyFile).fileType) {
                        3 -> {
                            itemType = ChatItemBean.TYPE_OTHER_VIDEO
                        }

                        0 -> {
                            itemType = ChatItemBean.TYPE_OTHER_FILE_OTHER
                        }
                    }

                }
            } else if (message.messageType == 5) {
                itemType = ChatItemBean.TYPE_OTHER_AUDIO
            } else if (message.messageType == 2) {
                itemType = ChatItemBean.TYPE_OTHER_ADDRESS
            }
            val item = ChatItemBean(itemType, message)
            item.mAvatar = mReceiverPhoto ?: ""

            msgList.add(item)
            mChatAdapter.notifyItemInserted(msgList.size - 1)
            // The list scrolls only when the user is near the bottom. After the insert the newest
            // index is size - 1: with 20 rows and row 17 last visible the gap is 2 and the list
            // scrolls, but with row 15 last visible the gap is 4 and the position is kept.
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            if ((msgList.size - 1 - lastVisibleItemPosition) < 3) {
                linearLayoutManager.scrollToPosition(msgList.size - 1)
            }
            // Removes the event if it was posted sticky, so a later registration does not deliver
            // this message again.
            EventBus.getDefault().removeStickyEvent(message)
        }
        mPresenter.setAllMessageIsRead(mReceiverId ?: "")
    }

    /**
     * The callback enables the send button again on success and on failure. A non-null message is
     * appended as a self text row; null shows a toast, and the typed text is already gone from the
     * field by then.
     */
    private fun sendMsg() {
        // The presenter's jiShu runs before every send path, text and media alike, even when the
        // send later fails.
        mPresenter.jiShu(mReceiverId ?: "")
        IMManager.sendMsg(mReceiverId!!, mRootView.msg.text.toString()) {
            mRootView.send.isEnabled = true
            if (it != null) {
                val item = ChatItemBean(ChatItemBean.TYPE_SELF, it)
                item.mAvatar = userInfo.avatar

                msgList.add(item)
                mChatAdapter.notifyItemInserted(msgList.size - 1)
                linearLayoutManager.scrollToPosition(msgList.size - 1)
            } else {
                showToast("发送失败")
            }

        }
    }

    /**
     * Picks one item from the picture selector; sendVideo makes the same call with the third
     * argument true.
     */
    private fun sendImage() {
        if (mReceiverId.isNullOrEmpty()) {
            return
        }
        PicSelectorUtils.selectPic(
            this, 1, false,
            object : PicSelectorUtils.SelectListener {
                override fun onSuccess(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        showLoading(this@ChatActivity)

                        mPresenter.jiShu(mReceiverId ?: "")

                        IMManager.sendImage(mReceiverId!!, result[0].realPath) {
                            cancelLoading(this@ChatActivity)
                            if (TextUtils.isEmpty(it)) {
                                // The callback reports failure as an empty result. The scan runs
                                // from the newest row backwards, so if the same picture was sent
                                // twice, only the later row is removed.
                                var deleteIndex = -1
                                for (i in msgList.size - 1 downTo 0) {
                                    val messageBody = msgList[i].mData.messageBody
                                    if (messageBody is YIMMessageBodyFile
                                        && messageBody.localPath == result[0].realPath
                                    ) {
                                        deleteIndex = i
                                        break
                                    }
                                }
                                msgList.removeAt(deleteIndex)
                                mChatAdapter.notifyItemRemoved(deleteIndex)
                            }
                        }

                        // An item built from the file just picked is appended right away, while
                        // the upload runs. If the callback reports failure, it removes the newest
                        // file item whose localPath is the picked file's.
                        val message = YIMMessage()
                        // The optimistic row uses fileType 2 and TYPE_SELF, which the click
                        // handler opens with the picture preview. The name and extension are cut
                        // from the path: /sdcard/DCIM/a.b.jpg gives a.b.jpg and jpg.
                        message.messageType = 7
                        message.chatType = 1
                        message.senderID = mReceiverId

                        val msgBody = YIMMessageBodyFile()
                        msgBody.fileType = 2
                        msgBody.fileName = result[0].realPath.substringAfterLast(File.separator)
                        msgBody.fileExtension = result[0].realPath.substringAfterLast(".")
                        msgBody.localPath = result[0].realPath


                        message.messageBody = msgBody
                        val item = ChatItemBean(
                            ChatItemBean.TYPE_SELF,
                            message
                        )
                        item.mAvatar = userInfo.avatar

                        msgList.add(item)
                        mChatAdapter.notifyItemInserted(msgList.size - 1)
                        linearLayoutManager.scrollToPosition(msgList.size - 1)
                    }
                }
            }
        )
    }

    /**
     * Follows the same flow as sendImage for one video: an optimistic TYPE_SELF_VIDEO row with
     * fileType 3, removed again when the callback reports an empty result.
     */
    private fun sendVideo() {
        if (mReceiverId.isNullOrEmpty()) {
            return
        }
        PicSelectorUtils.selectPic(
            this, 1, true,
            object : PicSelectorUtils.SelectListener {
                override fun onSuccess(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        showLoading(this@ChatActivity)

                        mPresenter.jiShu(mReceiverId ?: "")

                        IMManager.sendVideo(mReceiverId!!, result[0].realPath) {
                            cancelLoading(this@ChatActivity)
                            if (TextUtils.isEmpty(it)) {
                                var deleteIndex = -1
                                for (i in msgList.size - 1 downTo 0) {
                                    val messageBody = msgList[i].mData.messageBody
                                    if (messageBody is YIMMessageBodyFile
                                        && messageBody.localPath == result[0].realPath
                                    ) {
                                        deleteIndex = i
                                        break
                                    }
                                }
                                msgList.removeAt(deleteIndex)
                                mChatAdapter.notifyItemRemoved(deleteIndex)
                            }
                        }

                        val message = YIMMessage()
                        message.messageType = 7
                        message.chatType = 1
                        message.senderID = mReceiverId

                        val msgBody = YIMMessageBodyFile()
                        msgBody.fileType = 3
                        msgBody.fileName = result[0].realPath.substringAfterLast(File.separator)
                        msgBody.fileExtension = result[0].realPath.substringAfterLast(".")
                        msgBody.localPath = result[0].realPath

                        message.messageBody = msgBody
                        val item = ChatItemBean(
                            ChatItemBean.TYPE_SELF_VIDEO,
                            message
                        )
                        item.mAvatar = userInfo.avatar

                        msgList.add(item)
                        mChatAdapter.notifyItemInserted(msgList.size - 1)
                        linearLayoutManager.scrollToPosition(msgList.size - 1)
                    }
                }
            }
        )
    }

    /**
     * Shows loading until the send callback returns, and appends a TYPE_SELF_FILE_OTHER row with
     * fileType 0 as soon as the send starts, matching the rows fillHistory builds for fileType 0.
     */
    private fun sendFile(filePath: String) {
        if (mReceiverId.isNullOrEmpty()) {
            return
        }
        showLoading(this)

        mPresenter.jiShu(mReceiverId ?: "")

        IMManager.sendFile(mReceiverId!!, filePath) {
            cancelLoading(this@ChatActivity)
            if (TextUtils.isEmpty(it)) {
                var deleteIndex = -1
                for (i in msgList.size - 1 downTo 0) {
                    val messageBody = msgList[i].mData.messageBody
                    if (messageBody is YIMMessageBodyFile && messageBody.localPath == filePath) {
                        deleteIndex = i
                        break
                    }
                }
                msgList.removeAt(deleteIndex)
                mChatAdapter.notifyItemRemoved(deleteIndex)
            }
        }

        val message = YIMMessage()
        message.messageType = 7
        message.chatType = 1
        message.senderID = mReceiverId

        val msgBody = YIMMessageBodyFile()
        msgBody.fileType = 0
        // A path with no dot gives the whole path as the extension, because substringAfterLast
        // returns the original string when the delimiter is missing.
        msgBody.fileName = filePath.substringAfterLast(File.separator)
        msgBody.fileExtension = filePath.substringAfterLast(".")
        msgBody.localPath = filePath


        message.messageBody = msgBody
        val item = ChatItemBean(
            ChatItemBean.TYPE_SELF_FILE_OTHER,
            message
        )
        item.mAvatar = userInfo.avatar

        msgList.add(item)
        mChatAdapter.notifyItemInserted(msgList.size - 1)
        linearLayoutManager.scrollToPosition(msgList.size - 1)
    }

    /**
     * A row is added only on a successful send, as TYPE_SELF_ADDRESS, whose tap path expects a
     * custom body holding latitude and longitude JSON.
     */
    private fun sendLocation(pixData: Poi?) {
        if (pixData != null && !TextUtils.isEmpty(mReceiverId)) {
            mPresenter.jiShu(mReceiverId ?: "")
            IMManager.sendLocationMessage(mReceiverId!!, pixData) {
                if (it != null) {
                    val item = ChatItemBean(ChatItemBean.TYPE_SELF_ADDRESS, it)
                    item.mAvatar = userInfo.avatar

                    msgList.add(item)
                    mChatAdapter.notifyItemInserted(msgList.size - 1)
                    linearLayoutManager.scrollToPosition(msgList.size - 1)
                } else {
                    showToast("发送失败")
                }

            }
        }

    }

    private fun selectFile(selectType: Int) {
        PicSelectorUtils.selectIMFile(this, selectType, 1)
    }

    /**
     * Request code 10 is checked for any result code and shows XUM's floating window when overlay
     * permission is held. The file (1) and location (100) branches run only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
                XUM.getInstance().showFloatingWindow()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The selector returns the chosen paths as a string list. Only the first selected
                // file is sent.
                if (data != null && data.getStringArrayListExtra("extra_result_selection") != null) {
                    try {
                        val selectFilePathList =
                            data.getStringArrayListExtra("extra_result_selection")?.map { EssFile(it) }
                        if (selectFilePathList != null && selectFilePathList.isNotEmpty()) {
                            val firstFilePath = selectFilePathList[0]
                            val filePath = firstFilePath.absolutePath
                            sendFile(filePath)
                        }
                    } catch (e: Exception) {
                        LogUtils.error(e)
                    }
                }
            } else if (requestCode == 100) {
                if (data != null && data.hasExtra("address")) {
                    val sendLocationJson = data.getStringExtra("address")
                    if (!TextUtils.isEmpty(sendLocationJson)) {
                        // The extra holds a Poi serialized as JSON; sendLocation ignores a null
                        // parse result.
                        val locationBean = GsonUtil.parseJsonToBean(sendLocationJson, Poi::class.java)
                        sendLocation(locationBean)
                    }
                }
            }
        }

    }

    /**
     * 设置标题是否显示
     */
    override fun showHeader(): Boolean {
        // False turns the base header off; this screen sets its own headerTitle text instead.
        return false
    }

    /**
     * Stops any playing voice and discards an unfinished recording so neither runs on after the
     * screen is gone. Unregistering here pairs with the registration in fillHistory.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        IMManager.stopPlayAudio()
        IMManager.cancleAudioMessage()
    }

    override fun onKeyboardChanged(isShow: Boolean, keyboardHeight: Int) {
        if (isShow) {
            // Scrolls to the newest row 200 ms after the keyboard opens.
            mRootView.root.postDelayed({
                linearLayoutManager.scrollToPosition(msgList.size - 1)
            }, 200)
        }
    }

    override fun onResume() {
        super.onResume()

        // getUserBlank is called on every resume, including the first.
        mPresenter.getUserBlank()

        // One second after each resume, the background-activity notice is offered when overlay
        // permission is held, and always below SDK 23, where canDrawOverlays does not exist.
        mRootView.root.postDelayed({
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    showNoticeBackRunDialog()
                }
            } else {
                showNoticeBackRunDialog()
            }
        }, 1000)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtils.hideSoftKeyboard(this)

    }
}
