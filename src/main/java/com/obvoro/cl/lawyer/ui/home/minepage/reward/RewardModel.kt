/*
 * Loads the reward detail history for the user who is cached locally. It sends that user's userId
 * as the only GET parameter.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.reward

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.DashangHistoryBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo

import io.reactivex.disposables.Disposable

import java.util.HashMap

class RewardModel : BaseModel() {
    fun getHistory(listener: AbsCallBack<DashangHistoryBean>): Disposable {
        val maps = HashMap<String, String>()
        maps["userId"] = UserInfo.getUser().userId
        // Unlike the other requests, this one passes false as the flag argument.
        return RetrofitUtil.getInstance().requestGet("ls/api/reward/rewardDetail", maps, false, listener)
    }
}
