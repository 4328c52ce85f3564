/*
 * Turns PayActivity actions into PayModel requests and registers each Disposable with
 * addSubscribe. Results go back to the activity through mView.get() and are dropped if that yields
 * null.
 */
package com.obvoro.cl.lawyer.ui.pay

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.CreatPayOrderBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class PayPresenter: BasePresenter<PayActivity,PayModel>() {

    /**
     * Sends type exactly as given, with no offset, so the activity's "3" reaches the server as
     * payType 3.
     */
    fun payXianXia(orderid: String, type: String, userId: String) {
        addSubscribe(mModel.payXianXia(HashMap<String,String>().apply {
            this["orderid"] = orderid
            this["payType"] = type
            this["userId"] = userId
        }, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.payXianXiaSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.payXianXiaFailed(code, msg)
            }
        }))
    }

    fun creatPayOrder(mOrderNum: String) {
        addSubscribe(mModel.creatPayOrder(HashMap<String,String>().apply {
            this["litigateId"] = mOrderNum
        },object : AbsCallBack<CreatPayOrderBean>() {
            override fun onSuccess(response: CreatPayOrderBean) {
                mView.get()?.creatPayOrderSuccess(response)
            }
            override fun onFailed(code: String, msg: String?) {
                mView.get()?.creatPayOrderFailed(code,msg)
            }
        }))
    }

    /**
     * Worked mapping: wx 1 becomes 0, ali 2 becomes 1 and qianBao 3 becomes 2. The raw response
     * string goes to getPayInfoSuccess, where the activity still branches on its own unshifted
     * payType.
     */
    fun pay(orderid: String?, type: Int) {
        // the server's payType codes start at 0
        addSubscribe(mModel.pay(orderid, type - 1, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.getPayInfoSuccess(response)
            }
            override fun onFailed(code: String, msg: String?) {

            }
        }))
    }
}
