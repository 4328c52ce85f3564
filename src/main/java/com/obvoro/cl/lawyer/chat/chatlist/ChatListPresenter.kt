package com.obvoro.cl.lawyer.chat.chatlist

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.chat.IMManager

class ChatListPresenter : BasePresenter<ChatListActivity, ChatListModel>() {

    fun getContacts() {
        IMManager.getHistoryContact {
            mView.get()?.fillContacts(it)
        }
    }

    fun queryContactInfo(strContactID: String) {
        IMManager.queryIMUserInfo(strContactID) {
            mView.get()?.updateContactInfo(it)
        }
    }
}
