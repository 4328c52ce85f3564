/*
 * Extension helpers: a click listener that throttles rapid taps, a converter from IM SDK history
 * records to message objects, a splitter that drops empty pieces, and Activity wrappers over the
 * LoadingUtil singleton. Apart from that singleton, only each throttled listener keeps state, its
 * own last-click time.
 */
package com.obvoro.cl.lawyer

import android.app.Activity
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.obvoro.cl.lawyer.utils.LoadingUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.youme.imsdk.YIMHistoryMessageBody
import com.youme.imsdk.YIMMessage
import com.youme.imsdk.YIMMessageBodyAudio
import com.youme.imsdk.YIMMessageBodyCustom
import com.youme.imsdk.YIMMessageBodyFile
import com.youme.imsdk.YIMMessageBodyText

/**
 * 防止快速点击
 */
fun View.clickCheckFast(minTime: Long = 1000, listener: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Held per listener object, so each view throttles on its own; starting at 0 lets the
        // first click through.
        private var lastTime: Long = 0
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict. With minTime 1000 and clicks at 5000 and 5800 ms, the gap
            // is 800, so the second click is dropped and lastTime stays 5000. A click at 6000
            // gives exactly 1000 and is dropped too.
            if (currentTime - lastTime > minTime) {
                lastTime = currentTime
                listener()
            }else{
                LogUtils.error("点击过快")
            }
        }
    })
}

/**
 * Copies the time, type and read flag from historyMsgBody, then builds a body chosen by
 * messageType. An unmatched type returns the message with no body set.
 */
fun YIMHistoryMessageBody.changeToYIMMessage(historyMsgBody: YIMHistoryMessageBody): YIMMessage {
    var message = YIMMessage()
    message.createTime = historyMsgBody.createTime
    message.messageType = historyMsgBody.messageType
    message.isRead = historyMsgBody.isRead

    when (historyMsgBody.messageType) {
        1 -> {
            val yimMessageBodyText = YIMMessageBodyText()
            yimMessageBodyText.messageContent = historyMsgBody.text
            message.messageBody = yimMessageBodyText
        }
        // Types 4, 6 and 7 build the same file body, with the same four fields copied.
        4 -> {
            val yimMessageBodyFile = YIMMessageBodyFile()
            yimMessageBodyFile.localPath = historyMsgBody.localPath
            yimMessageBodyFile.fileExtension = historyMsgBody.fileExtension
            yimMessageBodyFile.fileName = historyMsgBody.fileName
            yimMessageBodyFile.fileType = historyMsgBody.fileType
            message.messageBody = yimMessageBodyFile
        }
        7 -> {
            val yimMessageBodyFile = YIMMessageBodyFile()
            yimMessageBodyFile.localPath = historyMsgBody.localPath
            yimMessageBodyFile.fileExtension = historyMsgBody.fileExtension
            yimMessageBodyFile.fileName = historyMsgBody.fileName
            yimMessageBodyFile.fileType = historyMsgBody.fileType
            message.messageBody = yimMessageBodyFile
        }
        5 -> {
            val yimMessageBodyAudio = YIMMessageBodyAudio()
            yimMessageBodyAudio.localPath = historyMsgBody.localPath
            yimMessageBodyAudio.audioTime = historyMsgBody.duration
            message.messageBody = yimMessageBodyAudio
        }
        6 -> {
            val file = YIMMessageBodyFile()
            file.localPath = historyMsgBody.localPath
            file.fileExtension = historyMsgBody.fileExtension
            file.fileName = historyMsgBody.fileName
            file.fileType = historyMsgBody.fileType
            message.messageBody = file
        }
        2 -> {
            val yimMessageBodyCustom = YIMMessageBodyCustom()
            LogUtils.error("位置信息历史记录",String(historyMsgBody.customMesssageContent))
            // The custom content's bytes are carried over as they are.
            yimMessageBodyCustom.messageContent = historyMsgBody.customMesssageContent
            message.messageBody = yimMessageBodyCustom
        }
    }
    return message
}

/**
 * Returns an empty list when the receiver or the separator is null or empty. Otherwise it splits
 * and drops empty pieces: "a,,b" with "," gives [a, b], and "abc" with "," gives [abc].
 */
fun String?.splitBy(string: String?): ArrayList<String> {
    val result = ArrayList<String>()
    if(TextUtils.isEmpty(this)) {
        return result
    }
    if(TextUtils.isEmpty(string)) {
        return result
    }
    if (this?.contains(string!!)==true){
        for (s in this.split(string!!)){
            if (!TextUtils.isEmpty(s)){
                result.add(s)
            }
        }
    }else{
        result.add(this!!)
    }
    return result
}

fun Activity.showLoading(){
    LoadingUtil.getInstance().showLoading()
}

fun Activity.cancelLoading(){
    LoadingUtil.getInstance().cancelLoading()
}

/**
 * An extension compiles to a static method whose first parameter is the receiver. That signature
 * matches this wrapper's, so the wrapper needs a distinct JvmName.
 */
@JvmName("showLoadingFor") fun showLoading(activity: Activity) = activity.showLoading()

@JvmName("cancelLoadingFor") fun cancelLoading(activity: Activity) = activity.cancelLoading()

/**
 * Named for the same clash with the splitBy extension.
 */
@JvmName("splitText") fun splitBy(text: String?, separator: String?) = text.splitBy(separator)
