/*
 * Issues GET requests for one page of bid orders and for republishing an order. Each method hands
 * its params and callback to RetrofitUtil.requestGet and returns the Disposable, so the caller can
 * cancel the request.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding.bidding

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import io.reactivex.disposables.Disposable

class BiddingModel : BaseModel() {
    fun getDataList(params: HashMap<String, String>, absCallBack: AbsCallBack<String>): Disposable{
        return    RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/fabiaoList", params, absCallBack)
    }

    fun republish(params: HashMap<String, String>, absCallBack: AbsCallBack<String>): Disposable{
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/fabu", params, absCallBack)

    }


}
