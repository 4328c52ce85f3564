/*
 * Forwards the bidding screen's list and republish requests to BiddingModel and hands each result
 * back to the BiddingFragment reached through mView. Each model call returns a Disposable that
 * addSubscribe registers with the presenter base. Success passes the raw response string through
 * unparsed. Failure passes the code and optional message through.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.net.AbsCallBack

import java.util.HashMap

class BiddingPresenter : BasePresenter<BiddingFragment, BiddingModel>() {


    fun getDataList(params: HashMap<String, String>) {
        addSubscribe(mModel.getDataList(params, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                // The safe call drops the result when mView.get() returns null, so a response
                // arriving after the view is gone updates nothing.
                mView.get()?.getDataListSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getDataListFailed(code, msg)
            }

        }))
    }

    /**
     * Same flow as getDataList, reporting to the republish callbacks instead.
     */
    fun republish(params: HashMap<String, String>) {
        addSubscribe(mModel.republish(params,object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.republishSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.republishFailed(code, msg)
            }

        }))
    }
}
