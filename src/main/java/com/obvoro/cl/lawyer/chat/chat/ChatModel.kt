/*
 * Sends the chat screen's GET requests through RetrofitUtil, each with the current user's id from
 * UserInfo, and returns the Disposable so the caller can cancel the request.
 */
package com.obvoro.cl.lawyer.chat.chat

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.RespBlank
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import io.reactivex.disposables.Disposable

class ChatModel : BaseModel() {

    /**
     * The balance response goes only to the caller's listener.
     */
    fun getBalance(listener: AbsCallBack<RespBlank>): Disposable {
        val params = HashMap<String, String>()
        params["userid"] = UserInfo.getUser().userId
        return RetrofitUtil.getInstance().requestGet("ls/api/vip/balance", params, true, listener)
    }

    /**
     * Sends userid and lawyerid; both callbacks are empty, so the response is dropped and the
     * caller gets only the Disposable.
     */
    fun jiShu(lawyerId: String): Disposable {
        val params = HashMap<String, String>()
        params["userid"] = UserInfo.getUser().userId
        params["lawyerid"] = lawyerId
        return RetrofitUtil.getInstance().requestGet(
            "ls/api/consult/lawyer",
            params,
            false,
            object : AbsCallBack<String>() {
                override fun onSuccess(response: String) {

                }

                override fun onFailed(code: String, msg: String?) {

                }
            })
    }

}
