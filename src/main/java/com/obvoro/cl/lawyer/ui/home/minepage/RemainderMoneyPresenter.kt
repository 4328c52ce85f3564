/*
 * Loads the balance and history for the cached user and registers both requests through
 * addSubscribe. The balance is written back into UserInfo before the view is updated, so the
 * cached user holds the new value. A balance failure is silent. A history failure reaches the
 * view, which ends the refresh and shows the message.
 */
package com.obvoro.cl.lawyer.ui.home.minepage

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.BalanceBean
import com.obvoro.cl.lawyer.bean.BalanceHistoryBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.user.UserInfo

class RemainderMoneyPresenter:BasePresenter<RemainderMoneyActivity,RemainderMoneyModel>() {
    fun  getBalance(){
        addSubscribe(mModel.getBalance(UserInfo.getUser().userId,object :AbsCallBack<BalanceBean>(){
            override fun onSuccess(response: BalanceBean) {
                try {
                    var user=UserInfo.getUser()
                    // A missing data object gives a null balance, which is still saved and then
                    // shown.
                    var balance:Double?=response?.data?.balance
                    user.balance=balance
                    UserInfo.saveUser(user)
                    mView.get()?.getBalanceSuccess(balance)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailed(code: String, msg: String?) {
            }
        }))
    }
    fun  getHistory(){
        addSubscribe(mModel.getHistory(UserInfo.getUser().userId,object:AbsCallBack<BalanceHistoryBean>(){
            override fun onSuccess(response: BalanceHistoryBean) {
                mView.get()?.getBalanceHistorySuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getBalanceHistoryFailed(msg)
            }
        }))
    }
}
