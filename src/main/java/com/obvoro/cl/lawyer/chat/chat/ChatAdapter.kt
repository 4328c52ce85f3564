/*
 * Binds chat messages from the YIMMessage SDK to RecyclerView rows, picking a layout by each
 * ChatItemBean's itemType and filling it from the message body. convert routes text, file, video,
 * audio and location rows to setTextMsg, setFile or setLocationMsg, and wraps those calls so a
 * thrown exception is printed instead of ending the bind. When an image, video, file or audio
 * message has no usable local path, setFile starts a download through IMManager. The download
 * callback writes the new path back into the message body and, except for audio, rebinds the row,
 * so the second pass takes the local-path branch. The audio animation follows the item's
 * mAudioIsPlaying flag, so a change in playback shows after that flag is changed and the row is
 * rebound.
 */
package com.obvoro.cl.lawyer.chat.chat

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.media.Image
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.utils.AppUtils
import com.obvoro.cl.lawyer.utils.FileUtil
import com.obvoro.cl.lawyer.utils.ImageLoadUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.youme.imsdk.YIMMessage
import com.youme.imsdk.YIMMessageBodyAudio
import com.youme.imsdk.YIMMessageBodyCustom
import com.youme.imsdk.YIMMessageBodyFile
import com.youme.imsdk.YIMMessageBodyText
import com.youme.imsdk.callback.YIMEventCallback
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Describe:聊天
 */

class ChatAdapter(data: MutableList<ChatItemBean>) : BaseMultiItemQuickAdapter<ChatItemBean, BaseViewHolder>(data) {

    /**
     * Maps every ChatItemBean type constant to its row layout; each self/other pair has its own
     * layouts but shares the binding code in convert.
     */
    init {
        addItemType(ChatItemBean.TYPE_SELF, R.layout.item_chat_self)
        addItemType(ChatItemBean.TYPE_OTHER, R.layout.item_chat_other)


        addItemType(ChatItemBean.TYPE_SELF_ADDRESS, R.layout.item_chat_self_map)
        addItemType(ChatItemBean.TYPE_OTHER_ADDRESS, R.layout.item_chat_other_map)
        addItemType(ChatItemBean.TYPE_SELF_VIDEO, R.layout.item_chat_self_video)
        addItemType(ChatItemBean.TYPE_OTHER_VIDEO, R.layout.item_chat_other_video)
        addItemType(ChatItemBean.TYPE_SELF_AUDIO, R.layout.item_chat_self_audio)
        addItemType(ChatItemBean.TYPE_OTHER_AUDIO, R.layout.item_chat_other_audio)
        addItemType(ChatItemBean.TYPE_SELF_FILE_OTHER, R.layout.item_chat_self_file_other)
        addItemType(ChatItemBean.TYPE_OTHER_FILE_OTHER, R.layout.item_chat_other_file_other)

        // Taps on the image, video and text views go to whatever child-click listener is attached
        // to this adapter.
        addChildClickViewIds(R.id.image, R.id.video, R.id.msg)
    }


    /**
     * Runs for each row as it is bound: it loads the avatar first, then dispatches on itemType,
     * and the when has a branch for every type registered in init.
     */
    override fun convert(helper: BaseViewHolder, item: ChatItemBean) {
        val v2TIMMessage = item.mData
        // Holds the message type number, not a body element; in the plain self/other rows 1
        // selects text and any other value goes to setFile.
        val firstElem = v2TIMMessage.messageType

        // The avatar is loaded for every row type, with the same default mipmap passed for both
        // fallback arguments.
        ImageLoadUtil.loadImage(
            helper.getView(R.id.photo),
            item.mAvatar,
            R.mipmap.ly_icon_default_photo,
            R.mipmap.ly_icon_default_photo
        )

        when {
            // Plain rows show either the text view or the image view, never both, because
            // setGone(id, true) hides a view.
            item.itemType == ChatItemBean.TYPE_SELF -> {
                // 1 为文本消息
                if (1 == firstElem) {
                    helper.setGone(R.id.image, true)
                    helper.setGone(R.id.msg, false)
                    setTextMsg(helper.getView(R.id.msg), v2TIMMessage)

                } else {
                    // A non-text body goes to setFile, which handles file and audio bodies and
                    // leaves other body types untouched; the image view is made visible first so
                    // an image body has somewhere to appear.
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.msg, true)
                    // setFile casts the body and looks up views by id, so catching here means a
                    // failure only leaves this row partly filled.
                    try {
                        setFile(helper, item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Other-side rows follow the same text/non-text rules as the self branch, only with
            // the other-side layout.
            item.itemType == ChatItemBean.TYPE_OTHER -> {
                if (1 == firstElem) {
                    helper.setGone(R.id.image, true)
                    helper.setGone(R.id.msg, false)
                    setTextMsg(helper.getView(R.id.msg), v2TIMMessage)

                } else {
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.msg, true)
                    try {
                        setFile(helper, item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


            // Video, audio and generic file rows all go straight to setFile, which decides what to
            // show from the body's runtime type and fileType, not from itemType.
            item.itemType == ChatItemBean.TYPE_OTHER_VIDEO -> {
                try {
                    setFile(helper, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            item.itemType == ChatItemBean.TYPE_SELF_VIDEO -> {
                try {
                    setFile(helper, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            item.itemType == ChatItemBean.TYPE_SELF_AUDIO || item.itemType == ChatItemBean.TYPE_OTHER_AUDIO -> {
                try {
                    setFile(helper, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            item.itemType == ChatItemBean.TYPE_OTHER_FILE_OTHER || item.itemType == ChatItemBean.TYPE_SELF_FILE_OTHER -> {
                try {
                    setFile(helper, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // Address rows carry a custom JSON body, not a file body, so they use a separate
            // parser.
            item.itemType == ChatItemBean.TYPE_SELF_ADDRESS || item.itemType == ChatItemBean.TYPE_OTHER_ADDRESS -> {
                try {
                    setLocationMsg(helper, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Requires the body to be a YIMMessageBodyText or the cast throws; convert calls this only
     * after the message type was found to be 1.
     */
    private fun setTextMsg(msgView: TextView, msg: YIMMessage) {
        // 文本消息
        val elem = (msg.messageBody as YIMMessageBodyText)
        msgView.text = elem.messageContent

    }


    private fun setLocationMsg(helper: BaseViewHolder, item: ChatItemBean) {
        try {
            val elem = (item.mData.messageBody as YIMMessageBodyCustom)
            // Kotlin's String(ByteArray) decodes the custom bytes as UTF-8 before JSON parsing.
            val desc = String(elem.messageContent)
            val obj = JSONObject(desc)
            // All three keys, address, latitude and longitude, must be present, because a missing
            // key throws before the text is set; the catch below then leaves the address view
            // unchanged.
            val address = obj.getString("address")
            var latitude: Double = obj.getDouble("latitude")
            var longitude: Double = obj.getDouble("longitude")
            helper.getView<TextView>(R.id.msg).text = address
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A YIMMessageBodyFile is split by fileType, a YIMMessageBodyAudio gets the playback animation
     * and duration, and any other body is left alone. An empty localPath starts a download whose
     * callback acts only on code 0 with a non-empty path, so a failed download leaves the loading
     * label showing.
     */
    private fun setFile(helper: BaseViewHolder, item: ChatItemBean) {
        //文件消息
        if (item.mData.messageBody is YIMMessageBodyFile) {
            // path and file read the same body; path decides between showing the local copy and
            // downloading it.
            val path = (item.mData.messageBody as YIMMessageBodyFile).localPath
            val file = item.mData.messageBody as YIMMessageBodyFile
            //  文件类型：0是文件  2是图片  3是视频
            if (file.fileType == 2) {
                //图片
                val msgView = helper.getView<ImageView>(R.id.image)

                // A local image is shown with the loading label hidden, after the view has been
                // sized from the image's own bounds.
                if (!TextUtils.isEmpty(path)) {
                    helper.setGone(R.id.msg, true)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.loadingText, true)
                    resetImageViewSie(path, msgView)
                    ImageLoadUtil.loadUrlRoundImage(msgView, path, 10)
                } else {
                    // ColorDrawable(0) is fully transparent, so any image left from a recycled row
                    // is cleared while the download runs.
                    msgView.setImageDrawable(ColorDrawable(0))

                    helper.setGone(R.id.msg, true)
                    helper.setGone(R.id.image, false)
                    helper.setGone(R.id.loadingText, false)
                    // The target is the image base directory, the current time in milliseconds and
                    // the sender's file name with its directory removed, e.g.
                    // <base>/<millis>photo.jpg; a null name adds the text null.
                    val tgt_path = FileUtil.getInstance().BASE_DIR_IMAGE + File.separator + System.currentTimeMillis() + fileNameOnly(file.fileName)
                    IMManager.downloadFile(item.mData.messageID,
                        tgt_path,
                        object : YIMEventCallback.DownloadFileCallback {
                            override fun onDownload(
                                code: Int,
                                message: YIMMessage,
                                downloadedPath: String
                            ) {
                                LogUtils.error("YOUMEIM,收到图片文件：", downloadedPath)
                                // A nonzero code or empty path is ignored; the row keeps its
                                // loading state, and a later bind finds the path still empty and
                                // downloads again.
                                if (code != 0 || TextUtils.isEmpty(downloadedPath)) return
                                file.localPath = downloadedPath
                                // Rebinds the row at the holder's layout position when the
                                // callback runs; the next convert sees the stored localPath and
                                // shows the image.
                                this@ChatAdapter.notifyItemChanged(helper.layoutPosition)
                            }
                        })
                }
            } else if (file.fileType == 3) {
                // Video rows pass the local path to the same round-image loader as images, and
                // show a black placeholder while downloading.
                val video = helper.getView<ImageView>(R.id.video)
                if (!TextUtils.isEmpty(path)) {
                    ImageLoadUtil.loadUrlRoundImage(video, path, 10)
                    helper.setGone(R.id.loadingText, true)
                } else {
                    helper.setGone(R.id.loadingText, false)
                    video.setImageDrawable(ColorDrawable(Color.BLACK))
                    val tgt_path = FileUtil.getInstance().BASE_DIR_IMAGE + File.separator + System.currentTimeMillis() + fileNameOnly(file.fileName)
                    IMManager.downloadFile(item.mData.messageID,
                        tgt_path,
                        object : YIMEventCallback.DownloadFileCallback {
                            override fun onDownload(
                                code: Int,
                                message: YIMMessage,
                                downloadedPath: String
                            ) {
                                LogUtils.error("YOUMEIM,收到视频文件：", downloadedPath)
                                if (code != 0 || TextUtils.isEmpty(downloadedPath)) return
                                file.localPath = downloadedPath
                                this@ChatAdapter.notifyItemChanged(
                                    helper.layoutPosition
                                )
                            }
                        })
                }
            } else if (file.fileType == 0) {
                // Generic files show only the last segment of the local path as their label, e.g.
                // /x/y/report.pdf shows report.pdf.
                val msgView = helper.getView<TextView>(R.id.msg)
                if (!TextUtils.isEmpty(path)) {
                    helper.setGone(R.id.loadingText, true)
                    msgView.text = path.substringAfterLast(File.separator)
                } else {
                    helper.setGone(R.id.loadingText, false)
                    // Unlike images and videos, this name puts an underscore between the time and
                    // the file name, and the millisecond count is converted to Int first.
                    val tgt_path = FileUtil.getInstance().BASE_DIR_IMAGE + File.separator + System.currentTimeMillis()
                        .toInt() + ("_" + fileNameOnly(file.fileName))
                    IMManager.downloadFile(item.mData.messageID,
                        tgt_path,
                        object : YIMEventCallback.DownloadFileCallback {
                            override fun onDownload(
                                code: Int,
                                message: YIMMessage,
                                downloadedPath: String
                            ) {
                                LogUtils.error("YOUMEIM,收到文件：", downloadedPath)
                                if (code != 0 || TextUtils.isEmpty(downloadedPath)) return
                                file.localPath = downloadedPath
                                this@ChatAdapter.notifyItemChanged(
                                    helper.layoutPosition
                                )
                            }
                        })
                }
            }
        } else if (item.mData.messageBody is YIMMessageBodyAudio) {
            //语音消息
            val animView = helper.getView<ImageView>(R.id.animPlay)
            // The animation is set from the flag on every bind, so a recycled row does not keep
            // another row's playing state.
            if (item.mAudioIsPlaying) {
                startPlayAudioAnimation(animView)
            } else {
                stopPlayAudioAnimation(animView)
            }

            val audioBody = item.mData.messageBody as YIMMessageBodyAudio
            val path = (item.mData.messageBody as YIMMessageBodyAudio).localPath
            val file = item.mData.messageBody as YIMMessageBodyAudio

            val duration = helper.getView<TextView>(R.id.duration)
            // An empty path or one starting with http counts as not yet downloaded; only a local
            // path shows the duration right away.
            if (!TextUtils.isEmpty(path) && (!path.startsWith("http"))) {
                duration.text = formatDuration(file.audioTime)
            } else {
                // Audio is always saved under a .wav name built from the time alone, without the
                // sender's file name.
                val tgt_path = FileUtil.getInstance().BASE_DIR_IMAGE + File.separator + System.currentTimeMillis() + ".wav"
                IMManager.downloadAudioMessage(item.mData.messageID, tgt_path,
                    object : YIMEventCallback.DownloadFileCallback {
                        override fun onDownload(
                            code: Int,
                            message: YIMMessage,
                            downloadedPath: String
                        ) {
                            LogUtils.error("YOUMEIM,收到录音文件：", downloadedPath)
                            // The path given to the callback is stored when the download worked.
                            // The duration view is updated directly without a rebind.
                            if (code == 0 && !TextUtils.isEmpty(downloadedPath)) audioBody.localPath = downloadedPath
                            // The duration is written even when the download failed, because
                            // audioTime comes from the message body, not from the file.
                            duration.text = formatDuration((item.mData.messageBody as YIMMessageBodyAudio).audioTime)
                        }
                    })
            }
        }
    }

    /** 只保留文件名本身，去掉其中的目录部分 */
    private fun fileNameOnly(name: String?): String = File(name.toString()).name

    private fun setVideoMsg(imageView: Image, msg: YIMMessage) {
        val elem = msg.messageBody as YIMMessageBodyAudio
        val duration = elem.audioTime
        val imageHeight = elem.param
        val imageWidth = elem.text
        val imageId = msg.messageID
    }


    /** 根据图像尺寸设置 View 的宽高 */
    private fun resetImageViewSie(
        imageFilePath: String,
        imageView: ImageView
    ) {
        // Decoding with inJustDecodeBounds reads only the image's width and height. An image wider
        // than 1.2 times its height gets a 200dp view width and any other gets 100dp, with the
        // height keeping the aspect ratio: 800×400 passes 800 > 480 and becomes 200dp by 100dp,
        // while 300×600 becomes 100dp by 200dp.
        val layoutParams = imageView.layoutParams
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val imageFile: File = File(imageFilePath)
        BitmapFactory.decodeFile(imageFilePath, options)

        options.inSampleSize = 1
        options.inJustDecodeBounds = false

        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        var imageViewWidth = imageWidth
        var imageViewHeight = imageHeight
        // When outWidth is 0, a 100dp by 120dp shape is assumed; it takes the narrow branch and
        // yields about 100dp by 120dp.
        if (imageWidth == 0) {
            imageViewWidth = AppUtils.dp2px(100.0f)
            imageViewHeight = (imageViewWidth * 1.2).toInt()
        }

        if (imageViewWidth > imageViewHeight * 1.2) {
            layoutParams.width = AppUtils.dp2px(100.0f) * 2
        } else {
            layoutParams.width = AppUtils.dp2px(100.0f)
        }
        // Pixel sizes are Ints, so the product is formed before dividing to keep the ratio from
        // being truncated to zero or one.
        layoutParams.height = layoutParams.width * imageViewHeight / imageViewWidth


        imageView.setLayoutParams(layoutParams)
    }

    /**
     * Formats a count of seconds as minutes with ' and seconds with ". Under 3 seconds gives an
     * empty string: 2 gives nothing, 45 gives 45", 125 gives 2'5" and 120 gives 2'.
     */
    private fun formatDuration(duration: Int): String {
        val minute = TimeUnit.SECONDS.toMinutes(duration.toLong())
            .toInt()
        // toSeconds on a seconds value returns it unchanged, so this is just the remainder after
        // whole minutes.
        val second = TimeUnit.SECONDS.toSeconds(
            (duration - minute * 60).toLong()
        )
            .toInt()
        val stringBuilder = StringBuilder()
        if (minute > 0 || second >= 3) {
            if (minute == 0) {
                stringBuilder.append(second.toString())
                stringBuilder.append("\"")
            } else {
                stringBuilder.append(minute)
                stringBuilder.append("'")
                stringBuilder.append(if (second > 0) second.toString() + "\"" else "")
            }
        }

        return stringBuilder.toString()
    }

    /**
     * The drawable must implement Animatable or the cast throws; start and stop both set the
     * resource first, so the view holds the animation whatever it showed before.
     */
    private fun startPlayAudioAnimation(view: ImageView) {
        view.setImageResource(R.drawable.audio_play_animation)
        val animDrawable = view.drawable as Animatable
        animDrawable.start()
    }

    private fun stopPlayAudioAnimation(view: ImageView) {
        view.setImageResource(R.drawable.audio_play_animation)
        val animDrawable = view.drawable as Animatable
        animDrawable.stop()
    }

}
