package com.obvoro.cl.lawyer.chat.chatlist

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.ContactsSessionInfoBean
import com.obvoro.cl.lawyer.utils.DateUtil
import com.obvoro.cl.lawyer.utils.ImageLoadUtil

class ChatListAdapter(data: MutableList<ContactsSessionInfoBean>) : BaseQuickAdapter<ContactsSessionInfoBean, BaseViewHolder>(R.layout.item_chat_list, data) {

    override fun convert(holder: BaseViewHolder, item: ContactsSessionInfoBean) {
        holder.setText(R.id.name, item.mContactName)
        when (item.mContact.iMessageType) {
            1 -> {
                val strMessageContent = item.mContact.strMessageContent
                holder.setText(
                    R.id.msg,
                    if (strMessageContent.contains("cmd") && strMessageContent.contains("sub_cmd") && strMessageContent.contains(
                            "room_id"
                        )
                    ){
                        ""
                    }
                    else strMessageContent
                )
            }
            2 -> holder.setText(R.id.msg, "[位置]")
            else -> {
                val strLocalPath = item.mContact.strLocalPath
                var msg = "[文件]"
                if (!TextUtils.isEmpty(strLocalPath)) {
                    msg = when (strLocalPath.substringAfterLast(".").lowercase()) {
                        "bmp", "gif", "jpg", "png", "jpeg" -> "[图片]"
                        "rm", "3gp", "avi", "mp4", "rmvb" -> "[视频]"
                        "aac", "amr", "ape", "mp3", "wav", "flac" -> "[语音]"
                        else -> "[文件]"
                    }
                }
                holder.setText(R.id.msg, msg)
            }
        }
        holder.setText(R.id.num, item.mContact.iNotReadMsgNum.toString())
        holder.setVisible(R.id.num, item.mContact.iNotReadMsgNum > 0)
        holder.setText(R.id.time, DateUtil.getYearDate(item.mContact.iCreateTime * 1000L))
        val photo = holder.getView<ImageView>(R.id.photo)
        if (item.mContactAvatar != photo.tag) {
            ImageLoadUtil.loadImage(photo, item.mContactAvatar, R.mipmap.ly_icon_default_photo, R.mipmap.ly_icon_default_photo)
            photo.tag = item.mContactAvatar
        }
    }
}
