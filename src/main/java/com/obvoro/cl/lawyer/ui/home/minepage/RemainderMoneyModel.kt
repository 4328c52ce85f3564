/*
 * A thin wrapper that sends balance and history requests to RetrofitUtil. It passes userId through
 * and passes false as the flag. The returned Disposable lets the presenter track each request.
 */
package com.obvoro.cl.lawyer.ui.home.minepage

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.BalanceBean
import com.obvoro.cl.lawyer.bean.BalanceHistoryBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import io.reactivex.disposables.Disposable

class RemainderMoneyModel:BaseModel() {
    fun  getBalance(userId:String?,listener:AbsCallBack<BalanceBean>):Disposable{
        return RetrofitUtil.getInstance().getBalance(userId,false,listener)
    }
    fun  getHistory(userId:String,absCallBack:AbsCallBack<BalanceHistoryBean>):Disposable{
      return   RetrofitUtil.getInstance().getHistory(userId, false, absCallBack)
    }
}
