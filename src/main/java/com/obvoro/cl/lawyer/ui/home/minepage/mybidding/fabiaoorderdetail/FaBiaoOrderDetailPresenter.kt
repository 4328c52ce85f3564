/*
 * Connects FaBiaoOrderDetailActivity to FaBiaoOrderDetailModel for loading the price list and
 * cancelling the order. Each call registers its Disposable through addSubscribe and routes the
 * callback to the activity through mView.get(). A null result from get() skips the callback. The
 * price list arrives already parsed as a BaoJiaBean.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding.fabiaoorderdetail

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.BaoJiaBean
import com.obvoro.cl.lawyer.net.AbsCallBack

import java.util.HashMap

class FaBiaoOrderDetailPresenter : BasePresenter<FaBiaoOrderDetailActivity, FaBiaoOrderDetailModel>() {


    fun getPriceList(params: HashMap<String, String?>) {
        addSubscribe(mModel.getPriceList(params,
            object : AbsCallBack<BaoJiaBean>() {
                // The parsed bean goes to the view unchanged.
                override fun onSuccess(response: BaoJiaBean) {
                    mView.get()?.getPriceListSuccess(response)
                }

                override fun onFailed(code: String, msg: String?) {
                    mView.get()?.getPriceListFailed(code, msg)
                }

            }))
    }

    //取消订单
    fun cancelOrder(params: HashMap<String, String>) {
        addSubscribe(
            mModel.cancelOrder(
                params,
                object : AbsCallBack<String>() {
                    override fun onSuccess(response: String) {
                        // The response body is discarded; the view only learns that the cancel
                        // succeeded.
                        mView.get()?.cancelSuccess()
                    }

                    override fun onFailed(code: String, msg: String?) {
                        // Code and message pass through as received, including a null msg.
                        mView.get()?.cancelFailed(code, msg)
                    }
                })
        )
    }


}
