/*
 * Connects RechargeActivity to RechargeActivityModel. Successful responses reach the view only
 * while mView.get() is non-null. The pay request passes its type back with the response so the
 * activity knows how to parse it. A createOrder failure is only logged, and the user sees no
 * message.
 */
package com.obvoro.cl.lawyer.ui.home.minepage

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.RespCreatOrder
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.utils.LogUtils

class RechargeActivityPresenter:BasePresenter<RechargeActivity,RechargeActivityModel>() {
    fun  createOrder(price:Double){
        mModel.createOrder(price,object :AbsCallBack<RespCreatOrder>(){
            override fun onSuccess(response: RespCreatOrder) {
                mView.get()?.createOrderSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                LogUtils.error(msg)
            }
        })
    }
    fun  pay(orderid:String?,type:Int){
        // The disposable from pay is registered through addSubscribe.
        addSubscribe(mModel.pay(orderid,type,object :AbsCallBack<String>(){
            override fun onSuccess(response: String) {
                mView.get()?.payInfoSuccess(response,type)
            }

            override fun onFailed(code: String, msg: String?) {
            }
        }))
    }
}
