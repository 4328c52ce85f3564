/*
 * Forwards the history request to the model and relays the result to RewardActivity through a weak
 * view reference. The failure code is dropped, so only the message is passed on.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.reward

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.DashangHistoryBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class RewardPresenter : BasePresenter<RewardActivity, RewardModel>() {
    fun getHistory() {
        addSubscribe(mModel.getHistory(object : AbsCallBack<DashangHistoryBean>() {
            override fun onSuccess(response: DashangHistoryBean) {
                mView.get()?.getHistorySuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getHistoryFailed(msg)
            }

        }))
    }
}
