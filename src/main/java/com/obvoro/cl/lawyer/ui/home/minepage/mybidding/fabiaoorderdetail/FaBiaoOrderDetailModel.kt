/*
 * Builds the two GET requests behind the published-order detail screen: the price list, returned
 * as a BaoJiaBean, and the cancel call, whose reply stays a raw string. Each returns the request's
 * Disposable for the presenter to track.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybidding.fabiaoorderdetail

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.BaoJiaBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil

import io.reactivex.disposables.Disposable

import java.util.HashMap

class FaBiaoOrderDetailModel : BaseModel() {

    /**
     * Unlike cancelOrder, the map allows null values here.
     */
    fun getPriceList(
        params: HashMap<String, String?>,
        absCallBack: AbsCallBack<BaoJiaBean>
    ): Disposable {
        // Passes an extra false argument to requestGet, which cancelOrder's overload leaves out.
        return RetrofitUtil.getInstance()
            .requestGet("ls/api/litigatePrice/litigatePriceList", params, false, absCallBack)
    }

    //取消订单
    fun cancelOrder(
        params: HashMap<String, String>,
        absCallBack: AbsCallBack<String>
    ): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/quxiao", params, absCallBack)
    }

}
