/*
 * Turns each fragment action into a model request and passes the result back to
 * XieZuoContractFragment. Every call registers its Disposable through addSubscribe. Each callback
 * sends onSuccess to the view's matching success method and onFailed to its failed method. The
 * view is read through mView.get() with a safe call, so a result that arrives after the fragment
 * reference is gone is dropped.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract.xiezuocontract

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.net.AbsCallBack

class XieZuoContractPresenter : BasePresenter<XieZuoContractFragment, XieZuoContractModel>() {
    fun getContactList(mPage: Int, mType: Int?, userId: String ) {
        // The raw response string goes to the fragment unparsed, and any parsing happens there.
        addSubscribe(mModel.getContactList(mPage, mType, userId, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.getContactSucces(response)
            }

            // Both the code and the message are passed on, so the fragment can branch on the code.
            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getContactFailed(code, msg)
            }
        }))
    }
    /**
     * Confirms receipt of payment for the given order, and a null id is sent as an empty string.
     */
    fun sureShoukuan(litigateId: String?) {
        addSubscribe(mModel.sureShoukuan(litigateId, object : AbsCallBack<String>(){
            override fun onSuccess(response: String) {
                mView.get()?.sureShoukuanSucces(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.sureShoukuanFailed(code, msg)
            }

        }))
    }

    /**
     * Starts work on an order, and the outcome goes to startSucces or startFailed.
     */
    fun startDealOrder(litigateId: String?) {
        addSubscribe(mModel.startDealOrder(litigateId, object : AbsCallBack<String>(){
            override fun onSuccess(response: String) {
                mView.get()?.startSucces(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.startFailed(code, msg)
            }

        }))
    }

    /**
     * Marks an order complete, sending type through the model as a query parameter.
     */
    fun contactComplete(litigateId: String?, type: String) {
        addSubscribe(mModel.contactComplete(litigateId, type, object : AbsCallBack<String>(){
            override fun onSuccess(response: String) {
                mView.get()?.completeSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.completeFailed(code, msg)
            }

        }))
    }
}
