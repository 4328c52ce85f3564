/*
 * Presenter for TixianActivity that sends requests through TixianModel and passes each reply back
 * to the view via mView.get(), which may return null, so every view call is skipped in that case.
 * getBalance reads the current user's id from UserInfo. On success it writes the returned balance
 * into the stored user before it tells the view. tixian only reports success or failure.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.tixian

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.BalanceBean
import com.obvoro.cl.lawyer.bean.ReqTiXian
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.user.UserInfo

class TixianPresenter : BasePresenter<TixianActivity, TixianModel>() {

    fun getBalance() {
        addSubscribe(mModel.getBalance(UserInfo.getUser().userId, object : AbsCallBack<BalanceBean>() {
            override fun onSuccess(response: BalanceBean) {
                // Any exception while updating the stored user or calling the view is printed and
                // swallowed, so the view gets no call in that case.
                try {
                    val user = UserInfo.getUser()
                    val balance = response?.data?.balance
                    user.balance = balance
                    UserInfo.saveUser(user)
                    mView.get()?.getBalanceSuccess(balance)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(code: String, msg: String?) {

            }
        }))
    }

    fun tixian(price: String, realname: String, userId: String, zhifubao: String) {
        // The four arguments go into ReqTiXian in the order received: price, realname, userId,
        // zhifubao.
        addSubscribe(mModel.tixian(ReqTiXian(price, realname, userId, zhifubao), object : AbsCallBack<String?>() {
            override fun onSuccess(response: String?) {
                mView.get()?.tixianSuccess()
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.tixianFailed()
            }
        }))
    }
}
