package com.obvoro.cl.lawyer.chat.chat

import android.text.TextUtils
import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.IMUserInfo
import com.obvoro.cl.lawyer.bean.RespBlank
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.user.UserInfo
import com.youme.imsdk.YIMHistoryMessage

class ChatPresenter : BasePresenter<ChatActivity, ChatModel>() {
    fun queryIMUserInfo(contentId: String) {
        IMManager.queryIMUserInfo(contentId) {
            mView.get()?.setContactMsg(it)
        }
    }

    /**
    查询历史纪录
     */
    fun queryHistory(id: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        IMManager.queryHistoryMessage(id){
            mView.get()?.fillHistory(it)
        }
    }

    fun setAllMessageIsRead(contactId: String) {
        if (!TextUtils.isEmpty(contactId)){
            IMManager.setMessageIsRead(contactId)
        }

    }

    fun getUserBlank(){
        addSubscribe(mModel.getBalance(object : AbsCallBack<RespBlank>(){
            override fun onSuccess(response: RespBlank) {
                UserInfo.getUser().apply {
                    UserInfo.saveUser(this.apply {
                        balance = response.data.balance
                    })
                }
            }

            override fun onFailed(code: String, msg: String?) {}
        }))
    }

    fun jiShu(lawyerId: String){
        if (!UserInfo.getUser().isLawyer() && lawyerId.isNotEmpty()){
            addSubscribe(mModel.jiShu(lawyerId))
        }
    }
}
