/*
 * Loads a not-yet-started order by its order number. It builds the query map, registers the model
 * request with addSubscribe, and sends the success bean or the failure code and message to the
 * activity if the activity still exists.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.orderdetailnotstart

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class OrderDetailNotStartPresenter: BasePresenter<OrderDetailNotStartActivity, OrderDetailNotStartModel>() {
    fun getOrderDetail(msg: String?) {
        val map: HashMap<String, String> = HashMap()
        // A null order number becomes an empty "orderNum" value, so the parameter is still sent
        // with the request.
        map["orderNum"] = msg ?: ""
        addSubscribe(mModel.getOrderDetail(map, object : AbsCallBack<XieZuoOrderBean>() {
            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getOrderDetailFailed(code,msg)
            }

            override fun onSuccess(response: XieZuoOrderBean) {
                mView.get()?.getOrderDetailSuccess(response)
            }
        }))
    }
}
