/*
 * Wraps three GET requests that differ only in their endpoint path. Each sends the same query map
 * to RetrofitUtil with the caller's callback, and returns the Disposable so the presenter can
 * register it.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.mypriceorderitem

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil

import io.reactivex.disposables.Disposable

class MyPriceOrderItemModel : BaseModel() {

    /**
     * The fragment uses this request when mType is 1; getDataList1 and getDataList2 serve 2 and 3.
     */
    fun getDataList(map: HashMap<String, String>, absCallBack: AbsCallBack<OrderListBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/myPriceList", map, absCallBack)
    }

    fun getDataList1(map: HashMap<String, String>, absCallBack: AbsCallBack<OrderListBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/myPriceZ", map, absCallBack)
    }

    fun getDataList2(map: HashMap<String, String>, absCallBack: AbsCallBack<OrderListBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/myPriceDiu", map, absCallBack)
    }


}
