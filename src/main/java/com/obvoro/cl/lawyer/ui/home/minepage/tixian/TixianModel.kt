/*
 * Wraps the two RetrofitUtil calls for the withdrawal screen: a balance lookup by user id, and a
 * GET to the withdrawal apply endpoint carrying a ReqTiXian. Each returns its Disposable.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.tixian

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.BalanceBean
import com.obvoro.cl.lawyer.bean.ReqTiXian
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil

import io.reactivex.disposables.Disposable

class TixianModel: BaseModel() {
    fun getBalance(userId: String?, listener: AbsCallBack<BalanceBean>): Disposable {
        return RetrofitUtil.getInstance().getBalance(userId, false, listener)
    }

    fun tixian(parameter: ReqTiXian, listener: AbsCallBack<String?>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/withdrawal/apply", parameter, true, listener)
    }
}
