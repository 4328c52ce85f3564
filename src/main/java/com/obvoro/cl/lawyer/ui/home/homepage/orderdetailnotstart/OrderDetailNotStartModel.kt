/*
 * Fetches one order's detail. It sends the caller's query map as a GET to the detail-by-number
 * endpoint through the shared RetrofitUtil and returns the Disposable so the presenter can
 * register it.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.orderdetailnotstart

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import io.reactivex.disposables.Disposable

class OrderDetailNotStartModel : BaseModel() {
    fun getOrderDetail(map: java.util.HashMap<String, String>, callBack:AbsCallBack<XieZuoOrderBean>): Disposable? {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/detailByNum", map,callBack)
    }
}
