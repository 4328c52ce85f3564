/*
 * Pairs one YIMMessage with the row type that selects its layout in ChatAdapter, plus display
 * fields the adapter reads while binding.
 */
package com.obvoro.cl.lawyer.chat.chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.youme.imsdk.YIMMessage

/**
 * Describe:聊天数据类型
 */

class ChatItemBean(override val itemType: Int, val mData: YIMMessage) : MultiItemEntity {

    var mName = ""
    var mAvatar = ""
    /**
     * ChatAdapter reads this on every bind to start or stop the audio animation.
     */
    var mAudioIsPlaying = false

    /**
     * Self and other types come in pairs.
     */
    companion object {
        val TYPE_SELF = 0
        val TYPE_OTHER = 1

        val TYPE_SELF_VIDEO = 10
        val TYPE_OTHER_VIDEO = 11

        val TYPE_OTHER_AUDIO = 12
        val TYPE_SELF_AUDIO = 13

        val TYPE_SELF_FILE_OTHER = 14

        val TYPE_OTHER_FILE_OTHER = 15

        val TYPE_SELF_ADDRESS = 16
        val TYPE_OTHER_ADDRESS = 17
    }

}
