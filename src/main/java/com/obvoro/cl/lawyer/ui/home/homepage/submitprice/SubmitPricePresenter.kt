/*
 * Connects the activity to the model. Each method passes the map to the model, registers the
 * returned Disposable with addSubscribe, and forwards success or failure to the matching activity
 * method. Results go through mView.get() with a safe call, so when it returns null the result is
 * dropped.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.submitprice

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack

/**
 * 报价
 */
class SubmitPricePresenter : BasePresenter<SubmitPriceActivity, SubmitPriceModel>() {

    fun getList(params: HashMap<String, String>) {
        addSubscribe(
            mModel.getList(
                params,
                object : AbsCallBack<OrderListBean>() {
                    override fun onSuccess(response: OrderListBean) {
                        mView.get()?.getPriceListSuccess(response)
                    }

                    // getPriceListFailed has an empty body, so a failed load leaves the list as it
                    // was.
                    override fun onFailed(code: String, msg: String?) {
                        mView.get()?.getPriceListFailed(code, msg)
                    }

                }
            )
        )
    }

    fun submitPrice(params: HashMap<String, String>) {
        addSubscribe(
            mModel.submitPrice(
                params,
                object : AbsCallBack<String>() {
                    override fun onSuccess(response: String) {
                        mView.get()?.submitSuccess(response)
                    }

                    // The activity picks the toast text from the code, showing msg only for "105".
                    override fun onFailed(code: String, msg: String?) {
                        mView.get()?.submitFailed(code, msg)
                    }

                }
            )
        )
    }
}
