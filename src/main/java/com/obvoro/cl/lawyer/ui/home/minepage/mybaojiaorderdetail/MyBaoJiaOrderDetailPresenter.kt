/*
 * Connects MyBaoJiaOrderDetailActivity to its model: each public method starts one model request,
 * registers the returned Disposable through addSubscribe, and routes the callback to a matching
 * success or failure method on the activity. Results go through mView.get(), so a view that is no
 * longer available receives nothing. No state is kept here between calls, so requests are
 * independent and may overlap.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybaojiaorderdetail

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.BaoJiaBean
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean
import com.obvoro.cl.lawyer.net.AbsCallBack

import java.util.HashMap

class MyBaoJiaOrderDetailPresenter : BasePresenter<MyBaoJiaOrderDetailActivity, MyBaoJiaOrderDetailModel>() {

    /**
     * Forwards the whole list response, so any filtering or display is left to
     * getPriceListSuccess.
     */
    fun getPriceList(params: HashMap<String, String?>) {
        addSubscribe(mModel.getPriceList(params, object : AbsCallBack<BaoJiaBean>() {
            override fun onSuccess(response: BaoJiaBean) {
                mView.get()?.getPriceListSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getPriceListFailed(code, msg)
            }
        }))
    }

    fun cancelOrder(params: HashMap<String, String?>) {
        addSubscribe(mModel.cancelOrder(params, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                // The response string is discarded, so the view learns only that the call
                // succeeded, unlike sureShoukuan and startDealOrder, which pass the string on.
                mView.get()?.cancelSuccess()
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.cancelFailed(code, msg)
            }
        }))
    }

    fun getOrderDetail(msg: String) {
        // The argument becomes the orderNum parameter; for example, getOrderDetail("A1") sends
        // orderNum=A1.
        val map = HashMap<String, String?>()
        map["orderNum"] = msg

        addSubscribe(mModel.getOrderDetail(map, object : AbsCallBack<XieZuoOrderBean>() {
            override fun onSuccess(response: XieZuoOrderBean) {
                mView.get()?.getOrderDetailSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
            }
        }))
    }

    /**
     * litigateId may be null here, because the model turns it into an empty string before sending.
     */
    fun sureShoukuan(litigateId: String?) {
        addSubscribe(mModel.sureShoukuan(litigateId, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.sureShoukuanSucces(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.sureShoukuanFailed(code, msg)
            }
        }))
    }

    fun startDealOrder(litigateId: String?) {
        addSubscribe(mModel.startDealOrder(litigateId, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.startSucces(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.startFailed(code, msg)
            }
        }))
    }

    /**
     * type is passed through as given, and the view receives the server's response string on
     * success.
     */
    fun contactComplete(litigateId: String?, type: String) {
        addSubscribe(mModel.contactComplete(litigateId,type,object : AbsCallBack<String>(){
            override fun onSuccess(response: String) {
                mView.get()?.completeSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.completeFailed(code,msg)
            }
        }))
    }
}
