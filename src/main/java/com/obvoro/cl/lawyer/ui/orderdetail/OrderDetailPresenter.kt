/*
 * Bridges OrderDetailModel and OrderDetailActivity. Each method starts one model request, hands
 * the returned Disposable to addSubscribe, and routes the callback to a matching success or
 * failure method on the view. The view is reached through mView.get(), so when that yields null
 * the result is dropped without effect.
 */
package com.obvoro.cl.lawyer.ui.orderdetail

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.ContactInfoBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class OrderDetailPresenter: BasePresenter<OrderDetailActivity,OrderDetailModel>() {

    /**
     * On success the parsed ContactInfoBean goes to getContactInfoSuccess; no failure method of
     * the view is called.
     */
    fun getOrderInfo(litigateId: String?) {
        addSubscribe(mModel.getOrderInfo(litigateId, object : AbsCallBack<ContactInfoBean>() {
            override fun onSuccess(response: ContactInfoBean) {
                mView.get()?.getContactInfoSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {

            }
        }))
    }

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
     * type is passed through unchanged as the request's type parameter, alongside the litigateId.
     */
    fun contactComplete(litigateId: String?, type: String) {
        addSubscribe(mModel.contactComplete(litigateId, type,object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.completeSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.completeFailed(code, msg)
            }
        }))
    }
}
